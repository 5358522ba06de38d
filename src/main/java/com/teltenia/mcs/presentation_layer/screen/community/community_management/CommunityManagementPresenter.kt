/*
 * Loads the current user's communities, sorts them newest first and renders a loading, loaded or
 * error state through viewState. The error button retries the load. Community changes are copied
 * into the matching list entry. A button opens the community-creation screen. The list,
 * threadWrapper, feedManager and router come from FeedListPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_management

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.screen.community.community_create_new.CommunityCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

@InjectViewState
class CommunityManagementPresenter : FeedListPresenter<FeedListView>() {

    /**
     * Loading starts as soon as the presenter is built, not when a view attaches.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewState.render(FeedListViewState.LoadingState)
        // Clearing here drops old items before a reload.
        list.clear()
        addDisposable(threadWrapper { feedManager.loadMyUserCommunities() }.subscribe(
            { response: ApiResponse<List<CommunityPreview>> ->
                if (response.isSuccessful && response.value != null) {
                    list.clear()
                    // For example, creation dates 1, 3, 2 end up ordered 3, 2, 1.
                    list.addAll(response.value.sortedByDescending { it.dateCreated })
                    // A successful but empty result is shown as an error carrying the
                    // empty-communities message.
                    if (list.isNotEmpty())
                        viewState.render(FeedListViewState.NewsLoadedState(feeds = list))
                    else
                        viewState.render(FeedListViewState.NewsErrorState(errorMessage = getString(R.string.err_empty_communities)))
                } else {
                    // Uses the server's display message when present; otherwise it falls back to
                    // the generic unknown-error text.
                    viewState.render(FeedListViewState.NewsErrorState(errorMessage = response.error?.displayMessage ?: getString(R.string.err_unknown)))
                }
            }
        ) { x: Throwable ->
            viewState.render(FeedListViewState.NewsErrorState(errorMessage = x.localizedMessage ?: getString(R.string.err_unknown)))
        })
    }

    /**
     * After the base handling, reloads the whole list from scratch.
     */
    override fun onErrorButtonInListClicked() {
        super.onErrorButtonInListClicked()
        loadData()
    }

    /**
     * Copies membership, member count and favorite flag onto the entry whose id matches. Only
     * CommunityPreview entries are changed. If nothing matches, the list stays the same but is
     * still re-rendered.
     */
    override fun onCommunityPreviewChanged(preview: CommunityPreview) {
        super.onCommunityPreviewChanged(preview)
        (list.firstOrNull { it.getId() == preview.communityId } as? CommunityPreview)?.let { _preview ->
            _preview.userIsMember = preview.userIsMember
            _preview.countMembers = preview.countMembers
            _preview.setFavorite(preview.isFavorite())
        }
        viewState.render(FeedListViewState.NewsLoadedState(feeds = list))
    }

    fun onCreateCommunityButtonClicked() {
        router.navigateTo(CommunityCreateNewFragment.getScreen())
    }
}
