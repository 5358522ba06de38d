/*
 * Declares the calls a presenter can make on the post detail screen, on top of those inherited
 * from BaseFragmentView. Each call is tagged with a Moxy state strategy that decides whether the
 * view state keeps it for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.post_detail

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.post_detail.PostItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface PostDetailView : BaseFragmentView {

    /**
     * AddToEndSingle on every method here means the view state keeps only the latest call of each
     * one and replays it to any view that reattaches.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateMainImageView(imageUrl: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateView(items: List<PostItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearNewComment()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setNewCommentButtonVisible(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setError(error: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun answerOnComment(bitrixUserId: String, userFullName: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setCommentInputVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun scrollToComment(commentId: String)
}
