/*
 * Shows a PPE item's name and an editable size in a list row, and writes size edits back into the
 * item. Rows come only from create, which inflates the layout without attaching it because
 * RecyclerView adds rows itself. bind fills both fields, showing an empty string for a null name
 * or size, then listens for size edits.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.presentation_layer.custom_view.rounded_edit_text.RoundedEditTextView

import kotlinx.android.synthetic.main.item_ppe_edit.view.*

class PpeItemEditViewHolder private constructor(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {
    interface ViewHolderListener{
        fun onTextChanged(ppeItem: PPEItem)
    }

    fun bind(ppeItem: PPEItem, listener: ViewHolderListener?) = with(itemView){
        iprNameTextView.text = ppeItem.name ?: ""
        sizeEditText.setText(ppeItem.size ?: "")
        sizeEditText.setTextChangeListener(object : RoundedEditTextView.TextChangeListener{
            override fun onTextChanged(text: String) {
                // The item is updated in place before the listener is told, so the listener sees
                // the new size.
                ppeItem.size = text
                listener?.onTextChanged(ppeItem)
            }
        })
    }

    companion object {
        fun create(parentView: ViewGroup): PpeItemEditViewHolder {
            val rootView = LayoutInflater.from(parentView.context)
                .inflate(R.layout.item_ppe_edit, parentView, false)
            return PpeItemEditViewHolder(rootView)
        }
    }
}
