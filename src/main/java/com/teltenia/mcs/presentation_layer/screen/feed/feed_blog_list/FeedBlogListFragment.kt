/*
 * Shows a scrollable feed list whose content and status are driven by a Moxy presenter.
 * onViewCreated wires the adapter's item callbacks, paging on scroll and swipe-to-refresh straight
 * to presenter methods. The presenter answers through render, which switches among the progress
 * overlay, the error container and the list, and hands loaded feeds to the adapter. The layout
 * inflater is re-themed before the view is created, so the whole screen inflates with Theme_Nlmk.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.extension.setLightStatusBars
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class FeedBlogListFragment : BaseFragment(), FeedBlogListView {

    companion object {
        /**
         * Each call to createFragment builds a new FeedBlogListFragment, so navigating to this
         * screen never reuses an existing instance.
         */
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return FeedBlogListFragment()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_feed_blog_list

    /**
     * Moxy assigns this through FeedBlogListFragment$$PresentersBinder; reading it before that
     * binding throws, because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: FeedBlogListPresenter

    /**
     * The binder's providePresenter delegates here when Moxy needs to create the presenter.
     */
    @ProvidePresenter
    fun providePresenter(): FeedBlogListPresenter {
        return FeedBlogListPresenter()
    }

    /**
     * The adapter is created once per fragment instance rather than per view, and onViewCreated
     * attaches this same adapter to the RecyclerView.
     */
    private val adapter = FeedAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

        // A clickable overlay consumes touches, so while it is visible taps do not reach the list
        // beneath it.
        rootView.findViewById<FrameLayout>(R.id.progressBarLayout).setOnClickListener {
            // Empty listener makes the layout clickable
        }

        // Every view holder callback goes straight to the presenter; the subscribe button maps to
        // onRubricSubscribeClicked.
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(feedModel: FeedModel) = presenter.onFeedModelClicked(feedModel)

            override fun onNewsLikeButtonClicked(postPreview: PostPreview) = presenter.onNewsLikeButtonClicked(postPreview)

            override fun onFavoriteButtonClicked(postPreview: PostPreview) = presenter.onFavoriteButtonClicked(postPreview)

            override fun onSubscribeButtonClicked(postPreview: PostPreview) = presenter.onRubricSubscribeClicked(postPreview)

            override fun onPostLastCommentClick(feedModel: FeedModel) = presenter.onPostLastCommentClick(feedModel)
        })
        // The manager is kept in a local so the scroll listener can read its item count and last
        // visible position.
        val manager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.feedRecyclerView).layoutManager = manager
        rootView.findViewById<RecyclerView>(R.id.feedRecyclerView).adapter = adapter

        rootView.findViewById<RecyclerView>(R.id.feedRecyclerView).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val itemCount = manager.itemCount
                    // Only downward scrolls (dy > 0) count. With 40 items the threshold is 40 /
                    // 1.3 ≈ 30.77, so last visible position 31 triggers paging. With an empty list
                    // the last visible position is -1, which stays below 0. Every further scroll
                    // event past the threshold calls the presenter again.
                    if (manager.findLastVisibleItemPosition() >= itemCount / 1.3 && dy > 0) {
                        presenter.onScrolledToLastItem()
                    }
                }
            }
        )

        // The refresh spinner is cleared only by render's error and loaded states; LoadingState
        // leaves it running.
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.onSwipeToUpdateList()
        }

        setByNameCheckboxListener()
        setByPublicationCheckboxListener()
    }

    /**
     * Views inflated by this fragment, including in onCreateView, get Theme_Nlmk on top of the
     * host context's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This must run after the base inflates the fragment layout, because listErrorContainer is
        // looked up inside that view; attachToRoot true adds the error layout directly into the
        // container.
        inflater.inflate(R.layout.inc_error_base, view?.findViewById<FrameLayout>(R.id.listErrorContainer), true)

        return view
    }

    /**
     * Each state sets both progress and error visibility. Only NewsLoadedState replaces the
     * adapter's data, so the list keeps its old items during loading and on error.
     */
    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                // The message is written before the container becomes visible.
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

    override fun setClearButtonVisibility(isVisible: Boolean) {
        // Not impl
    }

    override fun updateCurrentSearch(search: String) {
        // Not impl
    }

    private fun setByNameCheckboxListener() {

    }

    private fun setByPublicationCheckboxListener() {

    }

    override fun setByNameCheckboxState(isChecked: Boolean) {
        setByNameCheckboxListener()
        setByPublicationCheckboxListener()
    }

    override fun setByPublicationCheckboxState(isChecked: Boolean) {
        setByNameCheckboxListener()
        setByPublicationCheckboxListener()
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.progressBarLayout).setVisibleOrGone(isVisible)
    }

    /**
     * The error container and the swipe-refresh list are mutually exclusive: showing one hides the
     * other.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setVisibleOrGone(!isVisible)
        rootView.findViewById<FrameLayout>(R.id.listErrorContainer).setVisibleOrGone(isVisible)
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // The status and navigation bars both take the screen's background color. The
        // light-status-bar flag is set only when the presenter reports a non-dark theme.
        val color = ContextCompat.getColor(requireContext(), requireContext().getNlmkBackgroundColor())
        activity?.window?.statusBarColor = color
        activity?.window?.navigationBarColor = color
        activity?.setLightStatusBars(!presenter.isDarkTheme())
    }

    override fun getWindowBackgroundColor() = R.color.transparentBg
}
