/*
 * Displays one HazardKind as a row with its name and a close button. create inflates
 * item_closable_hazard_kind without attaching it to the parent, and bind fills in the text and
 * reports close clicks with the bound item.
 */
package com.teltenia.mcs.presentation_layer.adapter.closable_hazard_kinds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind

class ClosableHazardKindViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(
        item: HazardKind,
        listener: ((HazardKind) -> Unit)?
    ) {
        itemView.apply {
            findViewById<TextView>(R.id.hazard_kind_name_text_view).text = item.name
            // Each bind sets a new click listener in place of the old one, so a recycled row
            // reports the item it shows now; with a null listener a click does nothing.
            findViewById<ImageButton>(R.id.hazard_kind_close_button).setOnClickListener {
                listener?.invoke(item)
            }
        }
    }

    companion object {
        fun create(parentView: ViewGroup): ClosableHazardKindViewHolder {
            return ClosableHazardKindViewHolder(
                LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_closable_hazard_kind, parentView, false)
            )
        }
    }
}
