/*
 * Binds one settings row: it shows the name, sets a switch from the item's checked and enabled
 * flags, and gives the row a drag handle that asks the adapter to start dragging this row on touch
 * down.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.settings

import android.annotation.SuppressLint
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.services.ServiceSettings
import com.teltenia.mcs.databinding.ItemServicesSettingsBinding

class ServicesSettingsViewHolder(
    private val binding: ItemServicesSettingsBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        serviceSettings: ServiceSettings,
        dragListener: ((viewHolder: RecyclerView.ViewHolder) -> Unit)?,
        itemChangeListener: ((item: ServiceSettings) -> Unit)?
    ) {
        with(binding) {
            txtServiceCategory.text = serviceSettings.name

            // The listener is cleared first, so setting isChecked for the newly bound item does
            // not fire the listener left from an earlier bind.
            switchCategory.setOnCheckedChangeListener(null)
            switchCategory.isChecked = serviceSettings.isSwitchChecked
            switchCategory.isEnabled = serviceSettings.isSwitchEnabled
            // A user toggle changes isVisible, not isSwitchChecked, and then reports the changed
            // item.
            switchCategory.setOnCheckedChangeListener { _, isChecked ->
                serviceSettings.isVisible = isChecked
                itemChangeListener?.invoke(serviceSettings)
            }

            ivDrag.setOnTouchListener { view, motionEvent ->
                view.performClick()
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    dragListener?.invoke(this@ServicesSettingsViewHolder)
                }
                // Returning false leaves the touch event unconsumed.
                false
            }
        }
    }


}
