/*
 * Declares what the blog screen can be told to show, on top of the feed list contract: the blog's
 * details, the subscribe state and its button progress, the subscriber count and the favorites
 * flag.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

interface BlogMainView : FeedListView {
    /**
     * AddToEndSingleStrategy on every method here keeps only the latest call of each for replay to
     * a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBlogView(blog: BlogDetail, userIsModerator: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsSubscriber(isMembership: Boolean, userIsModerator: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsSubscriberButtonProgress(isProgress: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displaySubscribersCount(count: Int, isMembership: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun displayIsFavorites(isFavorites: Boolean)
}
