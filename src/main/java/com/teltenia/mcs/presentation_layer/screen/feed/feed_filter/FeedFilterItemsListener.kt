/*
 * Callback contract that hands a list of filter items to whatever implements it.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter

import com.teltenia.mcs.data_layer.model.feed.FilterItem

interface FeedFilterItemsListener {
    fun onItemsSelected(items: List<FilterItem>)
}
