/*
 * Four states the feed search list can show: loading, results as FeedSearchModel items, no
 * results, and the start state before searching.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel

sealed class FeedSearchListViewState {
    object LoadingState : FeedSearchListViewState()
    class NewsLoadedState (val feeds: List<FeedSearchModel>): FeedSearchListViewState()
    object NewsEmptyState : FeedSearchListViewState()
    object NewsStartState : FeedSearchListViewState()
}
