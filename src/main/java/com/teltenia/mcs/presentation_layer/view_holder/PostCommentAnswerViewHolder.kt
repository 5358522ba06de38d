/*
 * Inflates a nested comment row and fills it from a PostItemAnswer: author avatar, name, formatted
 * date, HTML text with image tags removed, like counter and like state. The companion's create
 * inflates the layout, and bind must be called for each item to display it. Bind also replaces the
 * click listeners on the answer and like buttons so they report to the given
 * PostItemViewHolder.Listener. The date pattern is built once per holder from the default locale
 * and a localized string resource placed as a quoted literal.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.post_detail.PostItemAnswer
import com.teltenia.mcs.databinding.ItemNestedCommentBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.fromHtml
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.withoutImageTags
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * View holder ответа на комментарий поста.
 */
class PostCommentAnswerViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        /**
         * Создать ViewHolder
         *
         * @param parentView UI компонент контейнера
         * @return Элемент ViewHolder для отображения ответа на комментарий
         */
        fun create(parentView: ViewGroup): PostCommentAnswerViewHolder {
            // attachToRoot is false because RecyclerView attaches the returned view itself; the
            // parent is passed only so the layout params are resolved.
            val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_nested_comment, parentView, false)
            return PostCommentAnswerViewHolder(view)
        }
    }

    // UI компоненты
    private val binding = ItemNestedCommentBinding.bind(rootView)

    /**
     * Формат даты
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy, '${rootView.resources.getString(R.string.`in`)}' HH:mm", Locale.getDefault())


    fun bind(comment: PostItemAnswer, listener: PostItemViewHolder.Listener?) {

        val binding = this.binding

        // UI компоненты
        App.photoManager
                .loadImage(LoadPhotoConfig(comment.authorFullImageUrl, R.dimen.postSmallImageSize, R.drawable.ic_avatar), binding.commentOwnerImage)
        binding.commentOwnerFullName.text = comment.authorFullName
        // A null dateCreated is formatted as 0 milliseconds, so the row shows the epoch start
        // instead of staying empty.
        binding.commentDate.text = dateFormat.format(comment.dateCreated ?: 0L)
        // Image tags are removed before the HTML is parsed, and a null text gives an empty string.
        binding.commentContentText.text = comment.text?.withoutImageTags()?.fromHtml()
                ?: ""

        // A count of zero or below hides the counter; for example, countLike 3 shows "3".
        binding.commentLikeCount.visibility = if (comment.countLike > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val likeCount = String.format(Locale.getDefault(), "%d", comment.countLike)
        binding.commentLikeCount.text = likeCount

        // The click listener is still set when canComment is false, but a hidden button can't be
        // tapped.
        binding.commentAnswerButton.setVisibleOrGone(comment.canComment)
        binding.commentAnswerButton.setOnClickListener {
            listener?.onAnswerOnCommentClicked(comment)
        }

        val icon = if (comment.isLiked) {
            R.drawable.ic_favorite
        } else {
            R.drawable.ic_favorite_border
        }
        binding.commentLikeIcon.setImageResource(icon)
        // The closure captures this comment, and each bind replaces the listener, so a recycled
        // row reports its current item.
        binding.commentLikeButton.setOnClickListener {
            // A null or non-numeric sourceId such as "abc" leaves the value at 0 and only logs;
            // the listener is still called, with 0.
            var sourceIdInt = 0
            comment.sourceId?.let {
                try {

                    sourceIdInt = it.toInt()
                } catch (e: NumberFormatException) {
                    Log.e("PostCommentViewHolder", "Ошибка преобразования sourceId в Int: $it", e)

                }
            }
            // The desired new state is passed, the inverse of the current one. The icon is not
            // changed here and only updates on the next bind with new data.
            listener?.onCommentLikeButtonClicked(sourceIdInt, !comment.isLiked)
        }

    }

}
