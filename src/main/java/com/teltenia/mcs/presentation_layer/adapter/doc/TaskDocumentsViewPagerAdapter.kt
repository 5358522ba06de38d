/*
 * Backs a pager where each page is one inner list of DocForApprovalState, so data [[a, b], [c]]
 * gives two pages and page 1 binds [c]. The listener set by setListener is handed to every page
 * when it binds.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemRecyclerBinding
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.view_holder.DocForApprovalViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.doc.TaskDocumentsViewHolder

class TaskDocumentsViewPagerAdapter : RecyclerView.Adapter<TaskDocumentsViewHolder>() {

    private var lists: List<List<DocForApprovalState>> = listOf()
    private var listener: DocForApprovalViewHolder.ViewHolderListener? = null

    fun setData(data: List<List<DocForApprovalState>>){
        // notifyDataSetChanged rebinds every page with no diffing, since this plain adapter keeps
        // no previous list to compare against.
        lists = data
        notifyDataSetChanged()
    }
    fun setListener(listener: DocForApprovalViewHolder.ViewHolderListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDocumentsViewHolder {
        val binding = ItemRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskDocumentsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    override fun onBindViewHolder(holder: TaskDocumentsViewHolder, position: Int) {
        // With no listener set, the page is left unbound, and setListener triggers no rebind, so
        // the listener must be set before setData.
        listener?.let {
            holder.bind(lists[position], it)
        }
    }
}
