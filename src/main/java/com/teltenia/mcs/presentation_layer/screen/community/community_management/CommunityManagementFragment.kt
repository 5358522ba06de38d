/*
 * Shows the current user's communities in a collapsing-title list, with a header that holds a
 * create-community button. The presenter sends FeedListViewState values to render, which switches
 * the progress and error views and fills the adapter. Clicks on adapter items and on the create
 * button are passed back to the presenter. Views inflate through a themed copy of the inflater, so
 * they pick up Theme_Nlmk.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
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
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class CommunityManagementFragment : CollapsingTitleRecyclerFragment(), FeedListView {

    companion object {
        fun getScreen() = FragmentScreen { CommunityManagementFragment() }
    }

    /**
     * Moxy fills this through the presenter binder, and since it is lateinit, reading it before
     * binding throws.
     */
    @InjectPresenter
    lateinit var presenter: CommunityManagementPresenter
    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()
    override fun getErrorLayoutId() = R.layout.inc_error_base

    /**
     * There is one adapter per fragment instance, and onViewCreated attaches its click listener.
     */
    private val adapter = FeedAdapter()

    /**
     * Sets up the toolbar, routes the adapter's callbacks and configures the recycler. It then
     * inflates the controls header and wires the create button found in rootView; if that id is
     * absent, the call on the looked-up view throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.communities_control)
        // Each callback forwards straight to the presenter; note that the subscribe button maps to
        // onRubricSubscribeClicked.
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(feedModel: FeedModel) = presenter.onFeedModelClicked(feedModel)
            override fun onPostLastCommentClick(feedModel: FeedModel) = presenter.onPostLastCommentClick(feedModel)
            override fun onNewsLikeButtonClicked(postPreview: PostPreview) = presenter.onNewsLikeButtonClicked(postPreview)
            override fun onFavoriteButtonClicked(postPreview: PostPreview) = presenter.onFavoriteButtonClicked(postPreview)
            override fun onSubscribeButtonClicked(postPreview: PostPreview) = presenter.onRubricSubscribeClicked(postPreview)
        })
        setRecyclerPadding(R.dimen.paddingXS)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        initTopScrollingLayout(R.layout.inc_community_management_controls)
        rootView.findViewById<View>(R.id.createCommunityButton).setOnClickListener { presenter.onCreateCommunityButtonClicked() }
    }

    /**
     * cloneInContext gives an inflater whose context wraps the fragment's context with Theme_Nlmk,
     * so every view this fragment inflates resolves attributes from that theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        return original.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    /**
     * Loading shows only the progress view. Loaded hides progress and error and replaces the
     * adapter data. Error hides progress, shows the error layout and writes the message into
     * error_text_view.
     */
    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsLoadedState -> {
                setProgressVisibility(false)
                setErrorVisibility(false)
                // The presenter passes its own shared list here.
                adapter.setData(state.feeds)
            }
            is FeedListViewState.NewsErrorState -> {
                setProgressVisibility(false)
                setErrorVisibility(true)
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
            }
        }
    }
}
