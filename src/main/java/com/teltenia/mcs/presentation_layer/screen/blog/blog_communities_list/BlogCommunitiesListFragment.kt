/*
 * Shows a user's communities as feed cards in a recycler list under a collapsing title. getScreen
 * stores the user id in the fragment arguments, and providePresenter reads it back to build the
 * presenter. The presenter pushes FeedListViewState values into render, which switches between
 * progress, error and list. Taps in the adapter's items go back to the presenter through the
 * listener set in onViewCreated. The layout inflater is rebuilt on a fixed theme, so every view
 * this fragment inflates uses that theme.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_communities_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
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

class BlogCommunitiesListFragment : CollapsingTitleRecyclerFragment(), FeedListView {
    companion object {

        /**
         * getScreen and providePresenter must use this same key, or the presenter gets a null id.
         */
        private const val BITRIX_USER_ID = "bitrixUserId"

        /**
         * A null id is stored as it is, and the presenter is then built with null.
         */
        fun getScreen(bitrixUserId: String?) = FragmentScreen {
            BlogCommunitiesListFragment().apply {
                arguments = Bundle().apply {
                    putString(BITRIX_USER_ID, bitrixUserId)
                }
            }
        }
    }

    /**
     * The binder's bind sets this field, so reading it before Moxy has bound the presenter throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: BlogCommunitiesListPresenter

    /**
     * Moxy calls this through the binder, so the id comes from the arguments that getScreen put
     * in.
     */
    @ProvidePresenter
    fun providePresenter() =
        BlogCommunitiesListPresenter(arguments?.getString(BITRIX_USER_ID))

    /**
     * The adapter is created with the fragment object, so it outlives each view made in
     * onViewCreated.
     */
    private val adapter = FeedAdapter()

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.communities)
        // Each card callback goes straight to the presenter; the subscribe button goes to
        // onRubricSubscribeClicked.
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
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingXS)
    }

    /**
     * Wrapping the context in ContextThemeWrapper with R.style.Theme_Nlmk makes inflated views
     * take that theme, not the host activity's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    /**
     * Each branch sets both the progress and the error visibility, so no indicator is left over
     * from the state before.
     */
    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                // The message is put into error_text_view, which must exist in the layout from
                // getErrorLayoutId.
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setErrorVisibility(true)
                setProgressVisibility(false)
            }
            is FeedListViewState.NewsLoadedState -> {
                setErrorVisibility(false)
                setProgressVisibility(false)
                adapter.setData(state.feeds)
            }
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }
}
