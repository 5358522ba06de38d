/*
 * Binds one discrepancy warning into a RecyclerView row and picks one of four row layouts by the
 * item's place in the list. The caller first gets a holder from the outer create with a
 * ViewHolderType, which maps each type to a subclass that differs only in the layout it inflates.
 * It then calls bind, which all subclasses share, for each item. Since bind finds views by id on
 * every call, all four layouts need title_text_view, date_text_view, typeTextView,
 * status_text_view, inconsistencyLayout and updatingProgressBar.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible

sealed class DiscrepancyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(discrepancy: DiscrepancyModel,
             onDiscrepancyClick: (DiscrepancyModel) -> Unit) {

        // A null or empty title makes the title view gone. The else branch must show it again,
        // because a recycled row may still be hidden from an earlier bind.
        if (discrepancy.discrepancyWarningTitle.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.title_text_view).setVisibleOrGone(false)
        } else {
            itemView.findViewById<TextView>(R.id.title_text_view).setVisibleOrGone(true)
            itemView.findViewById<TextView>(R.id.title_text_view).text = discrepancy.discrepancyWarningTitle
        }

        // A null date sets the text to null, which clears the old value instead of keeping it.
        itemView.findViewById<TextView>(R.id.date_text_view).text = discrepancy.discrepancyWarningDate?.formatIsoDateYearFull()
        itemView.findViewById<TextView>(R.id.typeTextView).text = discrepancy.discrepancyWarningType.checkFieldForNull()
        // The raw status is mapped to a DiscrepancyStatus here for the label and again below for
        // the colour. Both use the same input, so the two agree.
        itemView.findViewById<TextView>(R.id.status_text_view).text = itemView.context.getString(DiscrepancyStatus.fromNetworkValue(discrepancy.discrepancyWarningStatus).nameRes)
        itemView.findViewById<TextView>(R.id.status_text_view).setTextColor(ContextCompat.getColor(itemView.context,
                when (DiscrepancyStatus.fromNetworkValue(discrepancy.discrepancyWarningStatus)) {
                    DiscrepancyStatus.REFUSED -> R.color.red
                    DiscrepancyStatus.APPROVED -> R.color.colorPrimary
                    DiscrepancyStatus.ON_APPROVAL -> R.color.colorPrimaryInactive
                    DiscrepancyStatus.CLARIFY -> R.color.yellowSecondary
                    else -> R.color.grayTextColor
                }))

        // While the item is updating, the content is made invisible but keeps its space, so the
        // row height does not jump, and the progress bar shows in its place. When it is not
        // updating, the bar is gone.
        itemView.findViewById<ConstraintLayout>(R.id.inconsistencyLayout).setVisibleOrInvisible(!discrepancy.isUpdating)
        itemView.findViewById<ProgressBar>(R.id.updatingProgressBar).setVisibleOrGone(discrepancy.isUpdating)

        // The listener is set again on each bind, so a click reports the item bound last, not one
        // from before the row was recycled.
        itemView.setOnClickListener { onDiscrepancyClick.invoke(discrepancy) }
    }


    class First(view: View) : DiscrepancyViewHolder(view) {

        companion object {
            /**
             * Inflating with attachToRoot false lets the RecyclerView attach the view itself,
             * while the parent's layout params still apply.
             */
            fun create(rootView: ViewGroup): First {
                val view = LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_env_control_inconsistency_first, rootView, false)
                return First(view)
            }
        }
    }

    class Middle(view: View) : DiscrepancyViewHolder(view) {

        companion object {
            fun create(rootView: ViewGroup): Middle {
                val view = LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_env_control_inconsistency_middle, rootView, false)
                return Middle(view)
            }
        }
    }

    class Last(view: View) : DiscrepancyViewHolder(view) {

        companion object {
            fun create(rootView: ViewGroup): Last {
                val view = LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_env_control_inconsistency_last, rootView, false)
                return Last(view)
            }
        }
    }

    /**
     * This row is used when a single item is both the first and the last.
     */
    class FirstLast(view: View) : DiscrepancyViewHolder(view) {

        companion object {
            fun create(rootView: ViewGroup): FirstLast {
                val view = LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_env_control_inconsistency_first_last, rootView, false)
                return FirstLast(view)
            }
        }
    }


    companion object {
        /**
         * The when covers every ViewHolderType without an else, so a new enum value will not
         * compile until it gets a branch here.
         */
        fun create(rootView: ViewGroup, type: ViewHolderType): DiscrepancyViewHolder {
            return when (type) {
                ViewHolderType.FIRST -> First.create(rootView)
                ViewHolderType.MIDDLE -> Middle.create(rootView)
                ViewHolderType.LAST -> Last.create(rootView)
                ViewHolderType.FIRST_LAST -> FirstLast.create(rootView)
            }
        }
    }
}
