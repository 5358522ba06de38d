/*
 * Fills one hardware malfunction request card and reports taps with the request number. The status
 * drives both the tinted status label and the caption shown over the second date. Missing
 * equipment, text, unit and responsibility area fall back to orDash. With a null status, neither
 * the status label nor the second-date views are touched, so on a recycled holder they keep what
 * an earlier bind set.
 */
package com.teltenia.mcs.presentation_layer.view_holder.hardware_malfunction

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.databinding.ItemMalfunctionRequestBinding
import com.teltenia.mcs.domain_layer.utils.DateUtils
import com.teltenia.mcs.presentation_layer.utils.orDash

class MalfunctionRequestViewHolder(
    private val binding: ItemMalfunctionRequestBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(request: MalfunctionRequest, onClickListener: (String) -> Unit) {
        with(binding) {
            // A null number yields the prefix alone.
            requestId.text = "\u2116" + request.number.orEmpty()
            requestDate.text = DateUtils.formatIsoDateToRussia(request.dateCreated)
            request.malfunctionRequestStatus?.let { status ->
                val color = ContextCompat.getColor(root.context, status.color)
                // The status icon goes in the start slot at its intrinsic size; passing 0 for the
                // other three slots clears them.
                requestStatus.setCompoundDrawablesWithIntrinsicBounds(status.icon, 0, 0, 0)
                // The icon is tinted with the same resolved color as the text; getOrNull skips
                // tinting when no drawable is there.
                requestStatus.compoundDrawables.getOrNull(0)?.setTint(color)
                requestStatus.text = status.title
                requestStatus.setTextColor(color)
            }
            requestEquipment.text = request.equipment.orDash()
            requestText.text = request.text.orDash()
            requestUnit.text = request.unit.orDash()
            requestResponsibilityArea.text = request.responsibilityArea.orDash()
            request.malfunctionRequestStatus?.let { status ->
                requestSecondDate.isVisible = true
                requestSecondDateTitle.isVisible = true
                // Created and Completed share the elimination-date caption and InProgress uses the
                // planned-date caption; any other status hides both views and returns an empty
                // caption.
                requestSecondDateTitle.text = when (status) {
                    MalfunctionRequestStatus.Created -> root.context.getString(R.string.malfunction_request_elimination_date)
                    MalfunctionRequestStatus.InProgress -> root.context.getString(R.string.planned_elimination_date)
                    MalfunctionRequestStatus.Completed -> root.context.getString(R.string.malfunction_request_elimination_date)
                    else -> {
                        requestSecondDate.isVisible = false
                        requestSecondDateTitle.isVisible = false
                        ""
                    }
                }
                requestSecondDate.text = DateUtils.formatIsoDateToRussia(request.planningDate)

                // These two lines run after the when and set the final visibility from
                // planningDate alone, whatever the branch above set.
                requestSecondDate.isVisible = !request.planningDate.isNullOrBlank()
                requestSecondDateTitle.isVisible = !request.planningDate.isNullOrBlank()
            }
            root.setOnClickListener {
                // A missing number is passed to the callback as an empty string.
                onClickListener.invoke(request.number ?: "")
            }
        }
    }
}
