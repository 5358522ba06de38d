/*
 * Renders one environmental-control act as a RecyclerView row. The companion `create` turns a
 * `ViewHolderType` into one of four subclasses, and each subclass inflates its own layout. The
 * shared `bind` then fills every layout through the same view ids, so each of the four layouts
 * must contain all of those ids. `bind` sets the title, date, inspectors, department, and a status
 * label coloured by status. It also switches between content and progress bar according to
 * `isUpdating` and installs the click callback.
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
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible

/**
 * Subclasses differ only in the layout they inflate; `bind` is shared and never checks which
 * subclass it runs on.
 */
sealed class ActViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    class First(view: View) : ActViewHolder(view) {
        companion object {
            /**
             * Inflating with `attachToRoot` false is required because the RecyclerView attaches
             * item views itself; the parent is passed only so layout params are resolved.
             */
            fun create(rootView: ViewGroup) = First(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_env_control_act_first, rootView, false),
            )
        }
    }
    class FirstLast(view: View) : ActViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = FirstLast(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_env_control_act_first_last, rootView, false),
            )
        }
    }
    class Middle(view: View) : ActViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = Middle(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_env_control_act_middle, rootView, false),
            )
        }
    }
    class Last(view: View) : ActViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = Last(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_env_control_act_last, rootView, false),
            )
        }
    }

    fun bind(act: ActModel, onActClick: (act: ActModel) -> Unit) {

        // Both branches set visibility because holders are recycled: a row whose previous act had
        // no title would otherwise stay hidden when it is rebound to an act that has one.
        if (!act.title.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.title_text_view).apply {
                visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.title_text_view).text = act.title.checkFieldForNull()
            }
        } else {
            itemView.findViewById<TextView>(R.id.title_text_view).apply {
                visibility = View.GONE
            }
        }
        // The safe call skips formatting when `date` is null, so the null reaches
        // `checkFieldForNull` the same way as the other optional fields.
        itemView.findViewById<TextView>(R.id.date_text_view).text = act.date?.formatIsoDateYearFull().checkFieldForNull()
        itemView.findViewById<TextView>(R.id.inspectorTextView).text = act.inspectorsText.checkFieldForNull()
        itemView.findViewById<TextView>(R.id.divisionTextView).text = act.departmentName.checkFieldForNull()
        itemView.findViewById<TextView>(R.id.status_text_view).text =
            act.statusType?.let { itemView.context.getString(it.nameRes) }
                .checkFieldForNull()
        // APPROVED maps to the primary colour, REFUSED to red and ON_APPROVAL to the inactive
        // primary colour. A null status or any other status falls back to gray.
        itemView.findViewById<TextView>(R.id.status_text_view).setTextColor(
            ContextCompat.getColor(
                itemView.context,
                when (act.statusType) {
                    ActStatus.APPROVED -> R.color.colorPrimary
                    ActStatus.REFUSED -> R.color.red
                    ActStatus.ON_APPROVAL -> R.color.colorPrimaryInactive
                    else -> R.color.grayTextColor
                },
            ),
        )

        // While the act is updating, the content is hidden and a progress bar is shown instead
        itemView.findViewById<ConstraintLayout>(R.id.mainActLayout).setVisibleOrInvisible(
            !act.isUpdating,
        )
        itemView.findViewById<ProgressBar>(R.id.updatingProgressBar).setVisibleOrGone(act.isUpdating)

        // The listener is replaced on every bind, so a click always reports the act most recently
        // bound to this holder, not one it showed before recycling.
        itemView.setOnClickListener { onActClick(act) }
    }

    companion object {
        /**
         * The `when` has no `else`, so adding a `ViewHolderType` value forces a new branch here
         * before the code compiles.
         */
        fun create(rootView: ViewGroup, type: ViewHolderType): ActViewHolder = when (type) {
            ViewHolderType.FIRST -> First.create(rootView)
            ViewHolderType.MIDDLE -> Middle.create(rootView)
            ViewHolderType.LAST -> Last.create(rootView)
            ViewHolderType.FIRST_LAST -> FirstLast.create(rootView)
        }
    }

}
