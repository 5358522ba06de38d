/*
 * Shows the full news feed as a searchable, pull-to-refresh, endlessly scrolling list and passes
 * every user action to FeedAllListPresenter. onViewCreated connects the adapter's item callbacks,
 * the scroll listener, the refresh gesture, the clear button and the search box to presenter
 * methods. The presenter answers through render, which shows progress, error or the list according
 * to the state it gets. It also calls updateCurrentSearch to reset the search box. The fragment
 * applies its own theme to everything it inflates and colors the system bars to match.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

import kotlinx.android.synthetic.main.fragment_feed_all_list.view.*

class FeedAllListFragment : BaseFragment(), FeedAllListView {

    companion object {

        /**
         * A new screen object is built on every access, and each one creates a fresh fragment for
         * navigation.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = FeedAllListFragment()
            }
    }

    // Filled in by the MVP library with the instance returned from providePresenter, not assigned
    // in this class.
    @InjectPresenter
    lateinit var presenter: FeedAllListPresenter


    private val adapter = FeedAdapter()

    override fun getLayoutId(): Int? = R.layout.fragment_feed_all_list

    @ProvidePresenter
    fun providePresenter() = FeedAllListPresenter()

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base


    // Clones the inflater with a Theme_Nlmk wrapper, so the views this fragment inflates use that
    // theme whatever the activity's theme is.
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }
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

        val manager = SafeLinearLayoutManager(context)
        rootView.feedRecyclerView.layoutManager = manager
        rootView.feedRecyclerView.adapter = adapter
        rootView.feedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 40 items, 40 / 1.3 ≈ 30.8, so scrolling down with the last visible
                // position at 31 or higher fires the request. Repeat calls while a page is loading
                // are ignored by the presenter.
                val itemCount = manager.itemCount
                // Requests the next page while scrolling down past roughly three quarters of the list
                if (manager.findLastVisibleItemPosition() >= itemCount / 1.3 && dy > 0) {
                    presenter.onScrolledToLastItem()
                }
            }
        })
        rootView.swipeRefreshLayout.setOnRefreshListener {
            presenter.onSwipeToUpdateList()
        }
        rootView.clearSearchButton.setOnClickListener {
            presenter.onClearSearchButtonClicked()
        }
        val editText = rootView.searchEditText
        // Each edit shows the clear button only when text is present and passes the text on. The
        // presenter does the debouncing and the minimum-length check.
        editText.addTextListener { text ->
            rootView.clearSearchButton.setVisibleOrGone(text.isNotEmpty())
            presenter.onSearchTextChanged(text)
        }
    }

    override fun updateCurrentSearch(search: String) {
        rootView.searchEditText.setText(search)
    }

    // States other than these three leave the screen unchanged. Only the error and loaded states
    // stop the swipe-refresh spinner, so a pull-to-refresh keeps spinning through LoadingState
    // until a result arrives.
    override fun render(state: FeedListViewState) {
        if (state is FeedListViewState.LoadingState) {
            setProgressVisibility(true)
            setErrorVisibility(false)
        } else if (state is FeedListViewState.NewsErrorState) {
            // The error text view is looked up by id inside rootView each time an error is shown.
            rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
            setErrorVisibility(true)
            setProgressVisibility(false)
            rootView.swipeRefreshLayout.isRefreshing = false
        } else if (state is FeedListViewState.NewsLoadedState) {
            setErrorVisibility(false)
            setProgressVisibility(false)
            rootView.swipeRefreshLayout.isRefreshing = false
            // The presenter passes its own list instance every time, so the adapter receives the
            // same growing list after each page.
            adapter.setData(state.feeds)
        }
    }


    @ColorRes
    override fun getWindowBackgroundColor() = R.color.transparentBg

    // Colors both system bars with the theme background color. If the fragment has no activity or
    // window, nothing is set.
    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        val color = ContextCompat.getColor(requireContext(), requireContext().getNlmkBackgroundColor())
        activity?.window?.statusBarColor = color
        activity?.window?.navigationBarColor = color
    }

}
