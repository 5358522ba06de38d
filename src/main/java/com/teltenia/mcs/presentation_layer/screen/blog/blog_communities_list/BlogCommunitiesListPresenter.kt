/*
 * Loads a user's communities once, when the presenter is built, and turns the result into
 * FeedListViewState values for the view. init shows the loading state and then starts the request
 * through feedManager inside threadWrapper. A good response is sorted newest first, added to the
 * shared list and rendered. An empty list, a failed response or a thrown error each end in an
 * error state with a message.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_communities_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class BlogCommunitiesListPresenter(private val bitrixUserId: String?) :
    FeedListPresenter<FeedListView>() {

    /**
     * addDisposable holds the subscription, so the presenter keeps it.
     */
    private fun loadData() {
        addDisposable(
            threadWrapper {
                feedManager.loadUserCommunities(bitrixUserId)
            }.subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    // newest communities first
                    list.addAll(response.value?.sortedByDescending { it.dateCreated }!!)
                    // The check looks at the whole list after the add, so an empty response shows
                    // an error only if the list had nothing before.
                    if (list.isNotEmpty()) {
                        onSuccess(list)
                    } else {
                        onError(getString(R.string.err_empty_communities))
                    }
                } else {
                    // A failure with no display message falls back to the general err_unknown
                    // text.
                    onError(response.error?.displayMessage ?: getString(R.string.err_unknown))
                }
            }, { e ->
                onError(e.message ?: getString(R.string.err_unknown))
            })
        )
    }

    /**
     * The loading state is rendered before the request starts, so the view shows progress first.
     */
    init {
        viewState.render(FeedListViewState.LoadingState)
        loadData()
    }

    private fun onSuccess(response: List<FeedModel>) {
        viewState.render(FeedListViewState.NewsLoadedState(response))
    }

    private fun onError(errorMessage: String) {
        viewState.render(FeedListViewState.NewsErrorState(errorMessage = errorMessage))
    }
}
