/*
 * Binds a PushModel.Push row by filling the notification cell's title, body, short date and tinted
 * icon, wiring a tap to OnPushClicked and showing the unread badge. bindPushViewed reruns only the
 * badge step for partial updates.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.data_layer.model.push.PushModel
import com.teltenia.mcs.databinding.ItemPushDataBinding
import com.teltenia.mcs.extension.formatDate

class PushViewHolder(
    private val binding: ItemPushDataBinding,
    private val listener: (PushAdapterAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(model: PushModel) {
        // Throws IllegalArgumentException for any other PushModel subtype.
        require(model is PushModel.Push)

        val pushData = model.pushData

        binding.notificationCell.run {
            title = pushData.title
            subtitle = pushData.body
            date = pushData.date.formatDate(outPattern = "dd.MM")
            // Icon tinted with the active accent color
            val color = ContextCompat.getColor(context, R.color.nlmk_blue_active)
            val drawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.icon_act_24)?.let {
                // Wrapping and mutate give this row its own drawable copy, so tinting it does not
                // recolour other users of the same resource; a null result leaves the icon empty.
                DrawableCompat.wrap(it).mutate().apply { DrawableCompat.setTint(this, color) }
            }
            icon = drawable
            setOnClickListener { listener(PushAdapterAction.OnPushClicked(pushData)) }
        }

        displayBadge(pushData)
    }

    fun bindPushViewed(pushData: PushData) {
        displayBadge(pushData)
    }

    private fun displayBadge(pushData: PushData) {
        binding.notificationCell.run {
            // The badge shows only while the push is unread.
            isBadgeVisible = !pushData.isViewed
            badgeBackgroundColor = R.color.nlmk_blue_active
        }
    }
}
