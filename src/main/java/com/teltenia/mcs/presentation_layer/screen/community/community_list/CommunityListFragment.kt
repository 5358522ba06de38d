/*
 * Shows one subject's communities as a paged list and hands all decisions to
 * CommunityListPresenter. Search text, the toolbar search button, item callbacks and a scroll
 * threshold are forwarded as presenter calls. The presenter answers through render with a
 * FeedListViewState, which switches the progress and error views and replaces the adapter data.
 * The subject travels in the fragment arguments written by getScreen and is read back in
 * providePresenter, so the fragment has to be created through getScreen.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class CommunityListFragment : CollapsingTitleRecyclerFragment(), FeedListView {

    @InjectPresenter
    lateinit var presenter: CommunityListPresenter

    private val adapter: FeedAdapter = FeedAdapter()

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    @ProvidePresenter
    fun providePresenter(): CommunityListPresenter {
        // The non-null cast needs arguments built by getScreen; if SUBJECT is missing, arguments
        // is null or the value is null and the cast throws.
        val subject = arguments?.getSerializable(SUBJECT) as CommunitySubject
        return CommunityListPresenter(subject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(true)

        initMenu(R.menu.search_menu_button)
        initSearchViewTextListener(R.id.navSearch) { searchQuery ->
            presenter.onSearchStringChanged(searchQuery)
        }

        // Each item action is forwarded unchanged to the matching presenter method, so the adapter
        // keeps no logic of its own.
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(feedModel: FeedModel) = presenter.onFeedModelClicked(feedModel)
            override fun onNewsLikeButtonClicked(postPreview: PostPreview) = presenter.onNewsLikeButtonClicked(postPreview)
            override fun onFavoriteButtonClicked(postPreview: PostPreview) = presenter.onFavoriteButtonClicked(postPreview)
            override fun onSubscribeButtonClicked(postPreview: PostPreview) = presenter.onRubricSubscribeClicked(postPreview)
            override fun onPostLastCommentClick(feedModel: FeedModel) {
                presenter.onPostLastCommentClick(feedModel)
            }
        })
        // Kept in a local so the scroll listener below can read item counts from the same manager
        // the RecyclerView uses.
        val manager = SafeLinearLayoutManager(context)
        setRecyclerPadding(R.dimen.paddingXS)
        initLayoutManager(manager)
        initAdapter(adapter)

        rootView.findViewById<RecyclerView>(R.id.recyclerView).run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val totalItemCount = manager.itemCount
                    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    // This asks for the next page once the last visible position reaches about
                    // three quarters of the list. With 26 items, 26 / 1.3 = 20.0, so position 20
                    // triggers it. It fires on every downward scroll event past that point, and
                    // the presenter's isLoading check drops the repeats. The check dy > 0 ignores
                    // upward scrolls and events where dy is 0.
                    if (lastVisibleItemPosition >= totalItemCount / 1.3 && dy > 0) {
                        presenter.onScrolledToLastItem()
                    }
                }
            })
        }
    }

    /**
     * The cloned inflater carries the Theme_Nlmk wrapper, so every view this fragment inflates is
     * styled by that theme rather than the activity theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // вносим изменения в сам инфлейтер для создания view под фрагментом
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navSearch -> {
                presenter.onSearchButtonClicked()
            }
        }
        // Returns true for every item, including ids other than navSearch, so every menu selection
        // counts as handled here.
        return true
    }

    /**
     * The error layout must contain error_text_view, which render writes error messages into.
     */
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                // The full-screen progress appears only on the first load; when a later page
                // loads, the existing rows stay visible.
                if (adapter.itemCount == 0) {
                    setProgressVisibility(true)
                }
                setErrorVisibility(false)
            }

            is FeedListViewState.NewsErrorState -> {
                setProgressVisibility(false)
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setErrorVisibility(true)
            }

            is FeedListViewState.NewsLoadedState -> {
                setProgressVisibility(false)
                setErrorVisibility(false)
                // The adapter is given the presenter's list itself on a successful load, or an
                // empty list after a reset.
                adapter.setData(state.feeds)
            }
        }
    }

    companion object {
        /**
         * The Cicerone screen factory makes a new fragment each time it is invoked;
         * CommunitySubject must be Serializable for bundleOf and getSerializable.
         */
        fun getScreen(subject: CommunitySubject) = FragmentScreen {
            CommunityListFragment().apply {
                arguments = bundleOf(SUBJECT to subject)
            }
        }

        private const val SUBJECT = "subject"
    }
}
