/*
 * Shows the answers to a comment as a collapsible list: setData shows at most the first two,
 * showMore reveals the rest, and rollUp goes back to the first two. Positions and count come from
 * displayedList, and showMore and rollUp send range notifications instead of full refreshes, so
 * they rely on the list last set through setData.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.post_detail.PostItemAnswer
import com.teltenia.mcs.presentation_layer.view_holder.PostCommentAnswerViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.PostItemViewHolder

class PostCommentAnswerAdapter : RecyclerView.Adapter<PostCommentAnswerViewHolder>() {

    private var listener: PostItemViewHolder.Listener? = null
    private var fullList: List<PostItemAnswer> = emptyList()
    private var displayedList: List<PostItemAnswer> = emptyList()
    private var onClick: (PostItemAnswer) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostCommentAnswerViewHolder {
        return PostCommentAnswerViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PostCommentAnswerViewHolder, position: Int) {
        holder.bind(displayedList[position], listener)
    }

    override fun getItemCount(): Int {
        return displayedList.size
    }

    fun setData(answers: List<PostItemAnswer>) {
        fullList = answers
        // fullList keeps every answer so that showMore and rollUp can switch between them.
        displayedList = answers.take(COUNT_DISPLAYED_ANSWERS)
        notifyDataSetChanged()
    }

    fun showMore() {
        // With five answers, displayedList grows from 2 to 5 items and positions 2 to 4 are
        // reported as inserted.
        displayedList = fullList
        // only the answers beyond the initially displayed ones are inserted
        notifyItemRangeInserted(COUNT_DISPLAYED_ANSWERS, displayedList.size - COUNT_DISPLAYED_ANSWERS)
    }

    fun rollUp() {
        val previousSize = displayedList.size
        displayedList = fullList.take(COUNT_DISPLAYED_ANSWERS)
        // Going from five shown back to two removes a range of 3 starting at position 2; calling
        // it when only two are shown reports a range of size 0.
        notifyItemRangeRemoved(COUNT_DISPLAYED_ANSWERS, previousSize - displayedList.size)
    }

    fun setListener(listener: PostItemViewHolder.Listener?) {
        this.listener = listener
    }

    companion object {
        const val COUNT_DISPLAYED_ANSWERS = 2
    }
}
