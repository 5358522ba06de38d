/*
 * Shows the user's favorite communities as a feed list inside a collapsing-title recycler screen.
 * When the view is created, it sets up the toolbar, title and bottom menu, and routes every
 * adapter callback to the injected presenter. It then attaches the layout manager and the adapter.
 * The presenter pushes FeedListViewState values into render, which toggles the progress and error
 * views and hands loaded feeds to the adapter. getScreen wraps the fragment for Cicerone
 * navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_favorites_list

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.LoadingState
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.NewsErrorState
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState.NewsLoadedState
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class CommunityFavoritesListFragment : CollapsingTitleRecyclerFragment(),
    FeedListView {

    companion object {
        /**
         * The lambda runs when the navigator needs the fragment, so each navigation gets a new
         * fragment instance.
         */
        fun getScreen() = FragmentScreen {
            CommunityFavoritesListFragment()
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    /**
     * Assigned through the binder's bind; any read before that throws
     * UninitializedPropertyAccessException, so the adapter callbacks must not fire earlier.
     */
    @InjectPresenter
    lateinit var presenter: CommunityFavoritesListPresenter

    /**
     * One adapter lives for the whole fragment instance, and initAdapter reattaches it each time
     * onViewCreated runs.
     */
    private val adapter: FeedAdapter = FeedAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.favorite_communities)

        // Each click forwards unchanged to the presenter; the subscribe click goes to
        // onRubricSubscribeClicked, not to a community-specific handler.
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(feedModel: FeedModel) {
                presenter.onFeedModelClicked(feedModel)
            }

            override fun onNewsLikeButtonClicked(postPreview: PostPreview) {
                presenter.onNewsLikeButtonClicked(postPreview)
            }

            override fun onFavoriteButtonClicked(postPreview: PostPreview) {
                presenter.onFavoriteButtonClicked(postPreview)
            }

            override fun onSubscribeButtonClicked(postPreview: PostPreview) {
                presenter.onRubricSubscribeClicked(postPreview)
            }

            override fun onPostLastCommentClick(feedModel: FeedModel) {
                presenter.onPostLastCommentClick(feedModel)
            }
        })

        setRecyclerPadding(R.dimen.paddingXS)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
    }

    /**
     * Only the three states below are handled, and any other FeedListViewState subtype leaves the
     * views as they are.
     */
    override fun render(state: FeedListViewState) {

        // The error view is hidden while loading, so a retry does not keep an earlier error on
        // screen.
        if (state is LoadingState) {
            setProgressVisibility(true)
            setErrorVisibility(false)

        } else if (state is NewsErrorState) {
            setProgressVisibility(false)
            // The error layout from getErrorLayoutId() must contain R.id.error_text_view. The
            // declared non-null type makes a missing view throw here.
            val errorTextView: TextView = rootView.findViewById(R.id.error_text_view)
            errorTextView.text = state.errorMessage
            setErrorVisibility(true)

        } else if (state is NewsLoadedState) {
            // Both overlays are cleared before the data is set, so a success after an error shows
            // only the list.
            setProgressVisibility(false)
            setErrorVisibility(false)

            adapter.setData(state.feeds)
        }
    }
}
