/*
 * Shows a feed as a scrolling list and turns user actions into presenter calls, while the
 * presenter drives the screen back through render. A subclass supplies the presenter, and the
 * fragment owns one adapter that is attached in onViewCreated and detached in onDestroyView. Item
 * clicks, scrolling near the end and swipe-to-refresh all go to the presenter. Each
 * FeedListViewState passed to render sets the progress, error and refresh indicators and, when
 * loaded, hands the feeds to the adapter.
 */
package com.teltenia.mcs.presentation_layer.screen.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

abstract class FeedListFragment :
    BaseFragment(),
    FeedListView {

    /**
     * Supplied by each subclass; it must be ready before the view is created, since every list
     * callback below calls it.
     */
    abstract var presenter: FeedListPresenter<FeedListView>

    override fun getWindowBackgroundColor(): Int = R.color.transparentBg

    /**
     * Created once per fragment instance, so the same adapter is reattached each time the view is
     * recreated.
     */
    private val adapter: FeedAdapter = FeedAdapter()

    override fun getLayoutId(): Int? = R.layout.fragment_feed_typed_list
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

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

        // Kept in a local so the scroll listener can read the item count and last visible position
        // from the same manager.
        val manager = SafeLinearLayoutManager(context)

        rootView.findViewById<RecyclerView>(R.id.feed_recycler_view).layoutManager = manager
        rootView.findViewById<RecyclerView>(R.id.feed_recycler_view).adapter = adapter

        rootView.findViewById<RecyclerView>(R.id.feed_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val itemCount = manager.itemCount

                // Ask for more items once scrolling down past about 77% of the list
                if (manager.findLastVisibleItemPosition() >= itemCount / 1.3 && dy > 0) {
                    // With 20 items the threshold is 20 / 1.3 ≈ 15.4, so positions 16 to 19
                    // qualify; this runs on every downward scroll event past that point, not once.
                    presenter.onScrolledToLastItem()
                }
            }
        })

        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.onSwipeToUpdateList()
        }
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached from the old RecyclerView before
        // teardown; onViewCreated attaches it again.
        view?.findViewById<RecyclerView>(R.id.feed_recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        // Views this fragment inflates get the R.style.Theme_Nlmk theme over the host context's
        // theme.
        val wrappedContext = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return layoutInflater.cloneInContext(wrappedContext)
    }

    override fun render(state: FeedListViewState) {
        // Every branch sets both progress and error visibility, so nothing from the previous state
        // stays shown; only the error and loaded states stop the refresh spinner.
        when(state) {
            is FeedListViewState.LoadingState -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setErrorVisibility(true)
                setProgressVisibility(false)
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }
            is FeedListViewState.NewsLoadedState -> {
                setErrorVisibility(false)
                setProgressVisibility(false)
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                adapter.setData(state.feeds)
            }
        }
    }
}
