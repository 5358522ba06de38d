/*
 * Shows post tags as strings, inflating ItemPostTagBinding for each row and passing the tag and
 * the click callback to PostTagViewHolder.bind. setData replaces the list and redraws every row.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemPostTagBinding
import com.teltenia.mcs.presentation_layer.view_holder.PostTagViewHolder

class PostTagAdapter : RecyclerView.Adapter<PostTagViewHolder>() {

    private var list = emptyList<String>()
    /**
     * Defaults to a no-op, so rows bound before setListener still get something callable. Because
     * it is read at bind time, a later listener reaches rows when they are next bound.
     */
    private var onClick: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostTagViewHolder {
        val binding = ItemPostTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostTagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PostTagViewHolder, position: Int) {
        holder.bind(list[position], onClick)
    }

    fun setData(tags: List<String>) {
        list = tags
        notifyDataSetChanged()
    }

    fun setListener(listener: (String) -> Unit) {
        onClick = listener
    }
}
