/*
 * Shows idea collaborators in a RecyclerView: setData copies the given items into the adapter's
 * own list and redraws every row. Each bind passes the item at that position and the current
 * listener to the view holder. getItem and getItemCount both read the private list, so the
 * differ's list plays no part in what is shown.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.presentation_layer.diff_util.IdeaCollaboratorDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.IdeaCollabaratorViewHolder

class IdeaCollaboratorsAdapter :
    ListAdapter<IdeaCollaborator, IdeaCollabaratorViewHolder>(
        IdeaCollaboratorDiffUtil()
    ) {

    /**
     * Filled only by setData, which clears and refills it, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val list: MutableList<IdeaCollaborator> = mutableListOf()
    private var listener: IdeaCollabaratorViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdeaCollabaratorViewHolder {
        return IdeaCollabaratorViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: IdeaCollabaratorViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): IdeaCollaborator {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<IdeaCollaborator>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun setListener(listener: IdeaCollabaratorViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
