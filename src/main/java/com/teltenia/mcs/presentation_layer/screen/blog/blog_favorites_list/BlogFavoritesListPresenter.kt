/*
 * Loads favorite blog previews once, while the presenter is being built, and reports the result
 * through render. It shows loading first. A non-empty list then becomes a loaded state. An empty
 * list, a failed response or a thrown error becomes an error state. The subscription is passed to
 * addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_favorites_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class BlogFavoritesListPresenter: FeedListPresenter<FeedListView>() {

    init {
        // Loading is rendered before the request starts, so a view that attaches later still gets
        // it through the view state.
        viewState.render(FeedListViewState.LoadingState)
        val disposable = threadWrapper { feedManager.loadFavoriteBlogPreviews() }
            .subscribe({ response ->
                if (response.isSuccessful && response.value != null) {
                    // A successful but empty list gets its own error message instead of an empty
                    // feed.
                    if (response.value?.isNotEmpty()!!) {
                        viewState.render(FeedListViewState.NewsLoadedState(response.value))
                    } else {
                        viewState.render(FeedListViewState.NewsErrorState(getString(R.string.err_empty_blog_list)))
                    }
                } else {
                    // If the response has no error or no display message, the generic
                    // unknown-error text is used.
                    viewState.render(FeedListViewState.NewsErrorState(
                            response.error?.displayMessage ?: getString(R.string.err_unknown)))
                }
            }, { throwable ->
                viewState.render(FeedListViewState.NewsErrorState(throwable.message ?: getString(R.string.err_unknown)))
            })
        addDisposable(disposable)
    }
}
