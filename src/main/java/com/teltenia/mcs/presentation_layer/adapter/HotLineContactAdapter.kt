/*
 * Lists HotLineContact entries through a ListAdapter diffed by HotLineContactDiffUtil. A tap on a
 * whole row reports that row's contact to the listener.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.presentation_layer.diff_util.HotLineContactDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.HotLineContactViewHolder

class HotLineContactAdapter(
    private val listener: HotLineContactViewHolder.ViewHolderListener
) : ListAdapter<HotLineContact, HotLineContactViewHolder>(HotLineContactDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotLineContactViewHolder {
        val viewHolder = HotLineContactViewHolder.create(parent)
        // The click reads the holder's position when tapped, so reused holders report the item
        // they currently show. NO_POSITION is skipped because the row is being removed or not yet
        // laid out.
        viewHolder.itemView.setOnClickListener {
            if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                listener.onHotLineContactClicked(getItem(viewHolder.absoluteAdapterPosition))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: HotLineContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
