/*
 * Declares the company-news filter screen's view: the shared fragment view calls plus two list
 * updates whose latest values are kept for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedFilterCompanyNews : BaseFragmentView {
    /**
     * Only the newest list and count are replayed to a reattached view.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateList(list: List<FilterItem>, checkedList: List<FilterItem>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateSelectedItemsCount(count: Int)
}
