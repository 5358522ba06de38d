/*
 * Declares the filter screen's view contract: four methods that each receive a list of FilterItem,
 * added to the calls inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedFilterMainView : BaseFragmentView {
    /**
     * Under AddToEndSingleStrategy, an attaching view is given only the newest list passed to each
     * of these methods.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCompanyNews(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDestinations(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCommunities(list: List<FilterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBlogs(list: List<FilterItem>)
}
