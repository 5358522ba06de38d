/*
 * Shows favorite blog previews as a scrolling feed under a collapsing title. The injected
 * presenter drives the screen by calling render with a loading, error or loaded state. The
 * fragment sends each click from the feed adapter back to that presenter. One adapter is created
 * per fragment instance and attached to the list in onViewCreated, so the data that render sets
 * lands in the adapter already on screen. The fragment also gets its own theme by wrapping the
 * inflater's context.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_favorites_list

import android.content.Context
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

class BlogFavoritesListFragment : CollapsingTitleRecyclerFragment(), FeedListView {

    /**
     * This is a lateinit property, so reading it before the library assigns it throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: BlogFavoritesListPresenter

    /**
     * Kept as a field so render pushes data into the same adapter that onViewCreated attached.
     */
    private val adapter = FeedAdapter()


    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()


    /**
     * This layout must contain error_text_view, because render looks that view up when it shows an
     * error.
     */
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(isVisible = true)
        setTitle(R.string.favorite_blog)

        // The listener is set before initAdapter, and each callback only hands the clicked item to
        // the presenter.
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
                // A subscribe click goes to the presenter's rubric subscription handler.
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

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        //Локальная тема во фрагменте
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the context in a local theme makes views inflated for this fragment use that
        // theme, not the activity's.
        val contextThemeWrapper: Context =
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        // cloneInContext returns an inflater that uses the themed context.
        return inflater.cloneInContext(contextThemeWrapper)
    }

    /**
     * Every branch sets both progress and error visibility, which clears whatever the previous
     * state left showing.
     */
    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                setProgressVisibility(false)
                // The text view is looked up on each error render inside the base error layout.
                val errorTextView: TextView = rootView.findViewById(R.id.error_text_view)
                errorTextView.text = state.errorMessage
                setErrorVisibility(true)
            }
            is FeedListViewState.NewsLoadedState -> {
                setProgressVisibility(false)
                setErrorVisibility(false)
                // The loaded list replaces the adapter's data, and this presenter sends only
                // non-empty lists here.
                adapter.setData(state.feeds)
            }
        }
    }

    companion object {
        /**
         * The lambda builds a new fragment each time the router opens this screen.
         */
        fun getScreen() = FragmentScreen { BlogFavoritesListFragment() }
    }
}
