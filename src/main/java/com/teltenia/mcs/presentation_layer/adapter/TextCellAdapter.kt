/*
 * Shows plain strings as text cells inflated from ItemTextCellBinding, each with an optional click
 * callback. The rows come from ListAdapter's own submitted list, compared with TextCellDiffUtil.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.databinding.ItemTextCellBinding
import com.teltenia.mcs.presentation_layer.view_holder.TextCellViewHolder

class TextCellAdapter :
    ListAdapter<String, TextCellViewHolder>(TextCellDiffUtil()) {

    /**
     * Null until setListener is called; each bind passes whatever value is current at that moment.
     */
    private var listener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextCellViewHolder {
        return TextCellViewHolder(
            binding = ItemTextCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TextCellViewHolder, position: Int) {
        holder.bind(
            string = getItem(position),
            onClickListener = listener
        )
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
