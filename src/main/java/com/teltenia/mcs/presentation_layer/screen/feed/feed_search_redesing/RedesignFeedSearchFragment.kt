/*
 * Shows a feed search screen with a search bar, a swipe-to-refresh result list and a message area
 * for the start and no-results cases. getScreen stores a FeedSearchConfig in the arguments, and
 * providePresenter and onViewCreated both read it back. Search text, swipes and adapter item taps
 * go to the presenter. Results come back through the RedesignFeedSearchView methods, mainly
 * updateList, which sets the messages, spinner and adapter contents from a
 * FeedSearchListViewState.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchMainTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.databinding.FragmentFeedSearchRedesignBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedSearchAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedSearchViewHolder

class RedesignFeedSearchFragment :
    BaseVBFragment<FragmentFeedSearchRedesignBinding>(), RedesignFeedSearchView {

    companion object {
        private const val CONFIG = "config"
        /**
         * The FragmentFactory is not used; the config goes into the arguments Bundle as
         * Serializable so it is kept when the system recreates the fragment, and it is read back
         * under the same CONFIG key.
         */
        fun getScreen(config: FeedSearchConfig) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory) =
                RedesignFeedSearchFragment().also {
                    val bundle = Bundle()
                    bundle.putSerializable(CONFIG, config)
                    it.arguments = bundle
                }
        }
    }

    @InjectPresenter
    lateinit var presenter: RedesignFeedSearchPresenter

    /**
     * Called by the MVP library to build this fragment's presenter; the arguments must hold a
     * FeedSearchConfig, otherwise the cast throws because null cannot be cast to the non-null
     * type.
     */
    @ProvidePresenter
    fun providePresenter(): RedesignFeedSearchPresenter {
        val config = arguments?.getSerializable(CONFIG) as FeedSearchConfig
        return RedesignFeedSearchPresenter(config)
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedSearchRedesignBinding =
        FragmentFeedSearchRedesignBinding::inflate

    override fun getWindowBackgroundColor(): Int {
        val context = requireContext()
        return context.getNlmkBackgroundColor()
    }

    private val emptyText = ""

    /**
     * Created with the fragment rather than with its view, so the same adapter and its data
     * outlive a view rebuild, while the listener and the recycler attachment are redone each time
     * onViewCreated runs.
     */
    private val adapter = FeedSearchAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initView()
        val config = arguments?.getSerializable(CONFIG) as FeedSearchConfig
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(config.withBottomNav)
        // Item, like, favourite and subscribe taps are forwarded to the presenter, with the
        // subscribe button going to onRubricSubscribeClicked.
        adapter.setListener(object : FeedSearchViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(postPreview: FeedSearchModel) {
                presenter.onFeedSearchItemClicked(postPreview)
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

            override fun onMainTitleButtonClicked(mainTitle: FeedSearchMainTitle) {
            }

        })
        contentBinding.newsSearchBar.doOnTextChanged { text, _, _, _ ->
            presenter.onSearchTextChanged(text.toString())
        }
        contentBinding.newsSearchRecycler.layoutManager = SafeLinearLayoutManager(context)
        contentBinding.newsSearchRecycler.adapter = adapter
        // Pulling down asks the presenter to reload; the spinner is turned off only when
        // updateList receives an empty or loaded state.
        contentBinding.newsSearchSwipe.setOnRefreshListener {
            presenter.onSwipeToUpdateList()
        }
    }

    /**
     * Wrapping the inflater's context in Theme_Nlmk makes every view this fragment inflates use
     * that theme, whatever the hosting activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        )
        return themedInflater
    }

    /**
     * Only the recycler is toggled here and is hidden while progress is visible; this method shows
     * no progress indicator of its own.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        contentBinding.newsSearchRecycler.setVisibleOrGone(!isVisible)
    }

    override fun updateCurrentSearch(search: String) {
        contentBinding.newsSearchBar.text = search
    }

    override fun setEditTextSearchHint(hint: String) {
        contentBinding.newsSearchBar.hint = hint
    }

    override fun setScreenTitle(text: String) {
        contentBinding.newsSearchTitle.text = text
    }

    private fun hideMessage() {
        with(contentBinding.newsSearchMessageTitle) {
            text = emptyText
            isVisible = false
        }
        with(contentBinding.newsSearchMessageDescription) {
            text = emptyText
            isVisible = false
        }
    }

    /**
     * The description is made INVISIBLE rather than gone, so it keeps its space below the title;
     * its text is left as it was.
     */
    private fun showDefaultScreenMessage() {
        with(contentBinding.newsSearchMessageTitle) {
            text = resources.getString(R.string.start_input)
            isVisible = true
        }
        with(contentBinding.newsSearchMessageDescription) {
            visibility = View.INVISIBLE
        }
    }

    private fun showSearchNoResultsMessage() {
        with(contentBinding.newsSearchMessageTitle) {
            text = resources.getString(R.string.no_results)
            isVisible = true
        }

        with(contentBinding.newsSearchMessageDescription) {
            text = resources.getString(R.string.services_search_no_results)
            isVisible = true
        }
    }

    /**
     * Example: LoadingState clears the messages and starts the refresh spinner; a following
     * NewsLoadedState with three feeds stops the spinner and hands the three items to the adapter,
     * leaving the messages hidden. NewsEmptyState instead shows the no-results title and
     * description and empties the list.
     */
    override fun updateList(state: FeedSearchListViewState) {
        when (state) {
            FeedSearchListViewState.LoadingState -> {
                hideMessage()
                with(contentBinding.newsSearchMessageDescription) {
                    isVisible = false
                }
                contentBinding.newsSearchSwipe.isRefreshing = true
            }
            FeedSearchListViewState.NewsEmptyState -> {
                showSearchNoResultsMessage()
                adapter.setData(emptyList())
                contentBinding.newsSearchSwipe.isRefreshing = false
            }
            is FeedSearchListViewState.NewsLoadedState -> {
                contentBinding.newsSearchSwipe.isRefreshing = false
                adapter.setData(state.feeds)
            }
            FeedSearchListViewState.NewsStartState -> {
                adapter.setData(listOf())
                showDefaultScreenMessage()
            }
        }
    }

    override fun setSearchTypeScrollViewVisibility(isVisible: Boolean) {
    }
}
