/*
 * Adds one call to BaseFragmentView, which hands the post's comment list to the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.news_comments

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface NewsCommentsView :BaseFragmentView{
    /**
     * Only the newest list is kept for replay, as UpdateCommentsViewCommand shows.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCommentsView(list: List<Comment>)
}
