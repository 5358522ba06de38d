/*
 * Fills one task row in a list from a ZniListModel card and sends the row's two button taps back
 * through ViewHolderListener with the card's ZniModel. The status type picks the key text's icon
 * and color and decides which date is shown. While the card is updating, the right-edge swipe
 * panel is detached and a progress bar replaces the detail button. Swiping is allowed only when an
 * estimate is available and the resolved type is ZNI.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel
import com.teltenia.mcs.databinding.ItemZniForJiraTaskBinding
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateFullOrEmpty
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.setVisibleOrGone

class ZniStatusViewHolder(
    private val binding: ItemZniForJiraTaskBinding,
    private val zniType: ZniType,
    private val listener: ViewHolderListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val DEFAULT_MARGIN = 0f
        private const val LEFT_MARGIN = 16f
        private const val TOP_MARGIN = 24f
    }

    interface ViewHolderListener {
        fun onRatingButtonClick(zniStatusModel: ZniModel)
        fun onDetailButtonClick(zniStatusModel: ZniModel)
    }

    fun bind(model: ZniListModel) {
        // Any other ZniListModel subtype throws IllegalArgumentException here; after this check,
        // model is smart-cast, so model.zni is reachable.
        require(model is ZniListModel.ZniCard)
        val zni = model.zni

        with(binding) {
            nameTaskText.text = zni.key.checkFieldForNull()
            with(nameTaskText) {
                val color = root.context.getCompatColor(zni.zniFields.getStatusType().getColorResource())
                setCompoundDrawablesWithIntrinsicBounds(
                    root.context.getCompatDrawable(zni.zniFields.getStatusType().getDrawableResource()),
                    null, null, null
                )
                setTextColor(color)
            }
            // REJECTED never shows a date, DONE shows the completion date, and every other status
            // shows the planned date; in the last two cases a null date hides the field.
            when (zni.zniFields.getStatusType()) {
                ZniStatus.REJECTED -> {
                    timeText.setVisibleOrGone(false)
                }
                ZniStatus.DONE -> {
                    timeText.setVisibleOrGone(zni.zniFields.completeDate != null)
                    timeText.text = zni.zniFields.completeDate.formatIsoDateFullOrEmpty()
                }
                else -> {
                    timeText.setVisibleOrGone(zni.zniFields.planedDate != null)
                    timeText.text = zni.zniFields.planedDate.formatIsoDateFullOrEmpty()
                }
            }
            descriptionTaskText.text = zni.zniFields.title.checkFieldForNull()

            // Listeners are replaced on every bind, so a recycled holder reports the zni it
            // currently shows, not an earlier one.
            estimateTask.setOnClickListener { listener.onRatingButtonClick(zni) }
            zniButton.setOnClickListener { listener.onDetailButtonClick(zni) }

            statusText.text = zni.zniFields.status.checkFieldForNull()

            if (zni.isUpdating) {
                //Если ZNI в процессе обновления, подавляем возможность раскрытия карточки
                swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null)
                zniButton.visibility = View.INVISIBLE
                zniProgressBar.visibility = View.VISIBLE
            } else {
                // Reattaching bottomWrapper is needed because a recycled holder may still have a
                // null drag view left by an updating card.
                swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomWrapper)
                zniButton.visibility = View.VISIBLE
                zniProgressBar.visibility = View.GONE
            }

            // The card's own type wins over the holder's default type
            val currentZniType = zni.zniFields.zniType ?: zniType
            val drawableRes = currentZniType.getMediumIconRes()
            typeImage.setImageDrawable(itemView.context.getCompatDrawable(drawableRes))

            // For example, a card with an estimate available but a type other than ZNI still
            // cannot be swiped.
            swipeLayout.isSwipeEnabled = zni.isAvailableEstimate && (currentZniType == ZniType.ZNI)
        }
    }
}
