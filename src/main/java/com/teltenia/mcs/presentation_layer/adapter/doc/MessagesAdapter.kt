/*
 * Lists Document items as rows of the ItemBlueTextBinding layout, using the same DocumentDiffUtil
 * comparison as DocumentsAdapter but its own MessagesViewHolder.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.doc.Document
import com.teltenia.mcs.databinding.ItemBlueTextBinding
import com.teltenia.mcs.presentation_layer.diff_util.DocumentDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.doc.MessagesViewHolder

class MessagesAdapter : ListAdapter<Document, MessagesViewHolder>(DocumentDiffUtil()) {

   fun setData(list: List<Document>){
       submitList(list)
   }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so its layout params apply.
        val binding = ItemBlueTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessagesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
