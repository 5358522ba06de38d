/*
 * Shows one selectable reject reason as a checkbox row. The factory always returns the single
 * DocRejectReason subclass. onBind sets the label and the check state and forwards clicks with the
 * bound item. changeSelectedState changes only the checkmark, so a partial refresh keeps the text
 * and the listener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemDocRejectReasonBinding
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectReasonState

sealed class DocRejectReasonViewHolder(private val binding: ItemDocRejectReasonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parentView: ViewGroup): DocRejectReasonViewHolder {
            return DocRejectReason.create(parentView)
        }

    }

    fun onBind(item: DocRejectReasonState, listener: Listener) {
        binding.checkBox.run {
            // On a tap, CompoundButton toggles itself first and then runs this listener with the
            // item captured at bind time.
            setOnClickListener {
                listener.onClick(item)
            }
            text = item.name
            isChecked = item.isSelected
        }
    }

    fun changeSelectedState(item: DocRejectReasonState) =
        binding.checkBox.apply {
            // The checkbox is written only when its state differs from item.isSelected, so
            // unchanged rows are left alone.
            if (isChecked != item.isSelected) isChecked = item.isSelected
        }

    interface Listener {
        fun onClick(docRejectReason: DocRejectReasonState)
    }

    class DocRejectReason(binding: ItemDocRejectReasonBinding) :
        DocRejectReasonViewHolder(binding) {

        companion object {

            fun create(parentView: ViewGroup): DocRejectReason {
                val binding = ItemDocRejectReasonBinding.inflate(
                    LayoutInflater.from(
                        parentView.context,
                    ), parentView, false
                )
                return DocRejectReason(binding)
            }

        }

    }

}
