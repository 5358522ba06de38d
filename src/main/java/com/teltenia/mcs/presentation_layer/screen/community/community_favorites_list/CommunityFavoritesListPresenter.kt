/*
 * Loads the user's favorite communities once, when the presenter is constructed, and renders the
 * result into the FeedListView. It renders LoadingState first, then subscribes to
 * feedManager.getFavoriteCommunities() through threadWrapper. Each outcome (success, empty result,
 * failed response or stream error) is mapped to a loaded state or an error state. Later preview
 * changes patch the matching item in the inherited list and render it again.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_favorites_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.LoadingState
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.NewsErrorState
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.NewsLoadedState

@InjectViewState
class CommunityFavoritesListPresenter: FeedListPresenter<FeedListView>() {

    init {
        // This runs in init, before any view is attached; the Moxy viewState holds the command
        // until a view attaches.
        viewState.render(LoadingState)

        addDisposable(
            threadWrapper { feedManager.getFavoriteCommunities() }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        // An empty result is shown as an error message rather than as an empty
                        // list.
                        if (!response.value.isEmpty()) {
                            // communities with the most members first
                            val sortedList =
                                response.value.sortedByDescending { it.countMembers }

                            // sortedByDescending returns a new list and is stable, so members
                            // counts 5, 40, 40 from communities A, B, C give B, C, A.
                            viewState.render(NewsLoadedState(sortedList))
                        } else {
                            val empty = getString(R.string.err_empty_communities)
                            viewState.render(NewsErrorState(empty))
                        }
                    } else {
                        // A failed response shows the error's displayMessage, and falls back to
                        // err_unknown when the error or its message is null.
                        val errorMessage = response.error?.displayMessage ?:
                                getString(R.string.err_unknown)
                        viewState.render(NewsErrorState(errorMessage))
                    }
                }, {
                    // An error thrown in the stream shows its localizedMessage, or err_unknown
                    // when that message is null.
                    viewState.render(
                        NewsErrorState(
                            it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    )
                })
        )
    }

    /**
     * The inherited handling runs first; afterwards only an item in list whose id equals
     * preview.communityId and which is a CommunityPreview gets its members, count and favorite
     * flag copied.
     */
    override fun onCommunityPreviewChanged(preview: CommunityPreview) {
        super.onCommunityPreviewChanged(preview)

        val targetCommunity =
            list.find { it.getId() == preview.communityId } as? CommunityPreview

        targetCommunity?.apply {
            this.userIsMember = preview.userIsMember
            this.countMembers = preview.countMembers
            this.setFavorite(preview.isFavorite())
        }

        // The list is rendered again even when no item matched.
        viewState.render(NewsLoadedState(list))
    }


}
