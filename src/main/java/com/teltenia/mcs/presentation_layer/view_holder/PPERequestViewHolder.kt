/*
 * Renders one PPE request row with its status, request number, planned and actual receipt dates, a
 * progress indicator and swipe-to-delete. create inflates the row. init then finds the SwipeLayout
 * once and wraps it in a PpeRequestSwipeDeleteListener that lasts as long as the holder. Each bind
 * resets the row's swipe state and gives that listener a delete action for the current request.
 * Clicks and deletions go to the optional ViewHolderListener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.extension.setVisibleOrGone
import java.text.SimpleDateFormat
import java.util.Locale

class PPERequestViewHolder private constructor(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * Created once per holder in init because it needs the inflated swipe layout. bind only swaps
     * the action it runs.
     */
    private val swipeListener: PpeRequestSwipeDeleteListener

    init {
        val swipeLayout = rootView.findViewById<SwipeLayout>(R.id.ppe_request_swipeLayout)
        swipeListener = PpeRequestSwipeDeleteListener(swipeLayout)
    }

    fun bind(ppeRequest: PPERequestModel, listener: ViewHolderListener?) {
        with(itemView) {
            findViewById<TextView>(R.id.requestStateTextView).text = ppeRequest.status
            // A null id is passed as an empty string, so the number text still renders.
            findViewById<TextView>(R.id.requestNumberTextView).text =
                context.getString(
                    R.string.request_number_x,
                    ppeRequest.id ?: ""
                )

            // The planned-date row is hidden when the timeslot is missing or formats to an empty
            // string. The actual-date row follows the same rule.
            val plannedDateOfReceipt = ppeRequest.prefIssueTimeslot?.getFormattedDate() ?: ""
            findViewById<LinearLayout>(R.id.plannedDateOfReceiptLayout).setVisibleOrGone(plannedDateOfReceipt.isNotEmpty())
            findViewById<TextView>(R.id.plannedDateOfReceiptTextView).text = plannedDateOfReceipt

            val actualDateOfReceipt = ppeRequest.factIssueTimeslot?.getFormattedDate() ?: ""
            findViewById<LinearLayout>(R.id.actualDateOfReceiptLayout).setVisibleOrGone(actualDateOfReceipt.isNotEmpty())
            findViewById<TextView>(R.id.actualDateOfReceiptTextView).text = actualDateOfReceipt

            findViewById<LinearLayout>(R.id.clickLayout).setOnClickListener {
                listener?.onPpeRequestClicked(ppeRequest)
            }

            // Closes the swipe layout without animation, so a recycled row does not appear swiped
            // open from the request it showed before.
            findViewById<SwipeLayout>(R.id.ppe_request_swipeLayout).close(false)
            // The progress bar follows the request's isProgress flag on every bind.
            findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(ppeRequest.isProgress)
            // The lambda captures this bind's ppeRequest, so a delete always targets the request
            // currently shown.
            swipeListener.bind {
                listener?.onPpeRequestDeleted(ppeRequest)
            }
        }
    }

    interface ViewHolderListener {
        fun onPpeRequestClicked(ppeRequest: PPERequestModel)
        fun onPpeRequestDeleted(ppeRequest: PPERequestModel)
    }

    companion object {
        /**
         * The row is inflated against the parent for layout parameters but not attached, and
         * RecyclerView attaches it later.
         */
        fun create(parentView: ViewGroup): PPERequestViewHolder {
            val itemView = LayoutInflater.from(parentView.context).inflate(
                R.layout.item_ppe_request,
                parentView,
                false
            )
            return PPERequestViewHolder(itemView)
        }
    }
}
