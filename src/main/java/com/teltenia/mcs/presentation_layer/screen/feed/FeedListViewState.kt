/*
 * Lists the three states the feed list can render: loading, a loaded feed list, or an error with
 * an optional message.
 */
package com.teltenia.mcs.presentation_layer.screen.feed

import com.teltenia.mcs.data_layer.model.feed.FeedModel

sealed class FeedListViewState {
    object LoadingState : FeedListViewState()

    class NewsLoadedState(val feeds: List<FeedModel>) : FeedListViewState()

    class NewsErrorState(val errorMessage: String?) : FeedListViewState()
}
