/*
 * Binds a SelectableHazardKind to a row with a name and a checkbox, using one of four layouts
 * chosen by the row's place in the list. create picks the layout, and bind makes a click anywhere
 * on the row toggle the selection.
 */
package com.teltenia.mcs.presentation_layer.adapter.selectable_hazard_kinds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType

class SelectableHazardKindViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(item: SelectableHazardKind, listener: (() -> Unit)?) {
        itemView.findViewById<TextView>(R.id.hazard_kind_name_text_view).text = item.kind.name
        itemView.findViewById<CheckBox>(R.id.hazard_kind_checkbox).isChecked = item.isSelected
        // The click changes the item itself and updates the checkbox directly. It then calls the
        // listener with no arguments, so callers read the new state from the items.
        itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            itemView.findViewById<CheckBox>(R.id.hazard_kind_checkbox).isChecked = item.isSelected
            listener?.invoke()
        }
    }

    companion object {
        fun create(parentView: ViewGroup, type: ViewHolderType): SelectableHazardKindViewHolder {
            val layoutRes = when (type) {
                ViewHolderType.FIRST -> R.layout.item_hazard_kind_first
                ViewHolderType.MIDDLE -> R.layout.item_hazard_kind_middle
                ViewHolderType.LAST -> R.layout.item_hazard_kind_last
                ViewHolderType.FIRST_LAST -> R.layout.item_hazard_kind_first_last
            }

            return SelectableHazardKindViewHolder(
                LayoutInflater.from(parentView.context).inflate(layoutRes, parentView, false)
            )
        }
    }
}
