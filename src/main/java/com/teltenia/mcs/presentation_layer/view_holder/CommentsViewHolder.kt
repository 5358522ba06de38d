/*
 * Shows one feed comment. bind loads the author's avatar through the app-wide photo manager and
 * fills the name, date and HTML-rendered text via view binding. It also toggles the answer button
 * and forwards clicks to an optional listener. The private constructor leaves create as the only
 * way to build a holder.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.databinding.ItemCommentBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.fromHtml
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.withoutImageTags
import java.text.SimpleDateFormat
import java.util.Locale

class CommentsViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val binding = ItemCommentBinding.bind(rootView)
    /**
     * The pattern puts a quoted literal word between the date and the time; one formatter per
     * holder is reused across binds.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy, 'в' HH:mm", Locale.getDefault())

    fun bind(comment: Comment, listener: ViewHolderListener?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                comment.author?.getFullImageUrl(),
                R.dimen.postSmallImageSize,
                R.drawable.person_image_bg
            ),
            binding.commentOwnerImage
        )
        binding.commentOwnerFullName.text = comment.author?.getFullName()
        binding.commentDate.text =
            dateFormat.format(comment.dateCreated ?: 0L)
        // Image tags are stripped before fromHtml, so inline images never reach the text view;
        // null text clears it.
        binding.commentContentText.text = comment.text?.withoutImageTags()?.fromHtml()
        // A null canComment counts as allowed, so the answer button shows.
        binding.commentAnswerButton.setVisibleOrGone(comment.canComment ?: true)
        binding.commentClickLayout.setOnClickListener {
            // With a null listener the tap does nothing, although the layout still takes clicks.
            listener?.onCommentClicked(comment)
        }
    }

    companion object {
        fun create(parentView: ViewGroup): CommentsViewHolder {
            val view = LayoutInflater.from(parentView.context)
                .inflate(R.layout.item_comment, parentView, false)
            return CommentsViewHolder(view)
        }
    }

    interface ViewHolderListener {
        fun onCommentClicked(comment: Comment)
    }
}
