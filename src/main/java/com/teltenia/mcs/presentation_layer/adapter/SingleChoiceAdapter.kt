/*
 * Lists plain strings as tappable rows and reports the tapped row's position, not its text, to the
 * clickItem function given at construction.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.diff_util.SingleChoiceDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SingleChoiceViewHolder

class SingleChoiceAdapter(
    private val clickItem: (position: Int) -> Unit
) : ListAdapter<String, SingleChoiceViewHolder>(SingleChoiceDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceViewHolder {
        val holder = SingleChoiceViewHolder.crete(parent)
        // The listener is set once per holder and reads the position when tapped. A value of -1
        // means the holder has no adapter position, so such taps are ignored.
        holder.itemView.setOnClickListener {
            if (holder.absoluteAdapterPosition != -1) {
                clickItem(holder.absoluteAdapterPosition)
            }

        }
        return holder
    }

    override fun onBindViewHolder(holder: SingleChoiceViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }
}
