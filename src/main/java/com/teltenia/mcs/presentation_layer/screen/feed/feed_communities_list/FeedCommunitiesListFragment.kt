/*
 * Shows a feed list screen: a RecyclerView backed by FeedAdapter whose item actions, near-end
 * scrolling and swipe-to-refresh are all forwarded to the presenter, while the presenter pushes
 * FeedListViewState values back through render. Setup runs in lifecycle order: onGetLayoutInflater
 * themes the inflater, onCreateView adds the error layout into listErrorContainer, and
 * onViewCreated wires the list and listeners. render and the two visibility setters keep the
 * progress overlay, the error container and the list in step.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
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
import com.teltenia.mcs.presentation_layer.utils.nlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class FeedCommunitiesListFragment: BaseFragment(), FeedCommunitiesListView {

    /**
     * Set by the presenter binder before use; being lateinit, reading it earlier throws.
     */
    @InjectPresenter
    lateinit var presenter: FeedCommunitiesListPresenter

    /**
     * The binder calls this to create the presenter, so every new presenter starts from a
     * no-argument constructor.
     */
    @ProvidePresenter
    fun providePresenter(): FeedCommunitiesListPresenter = FeedCommunitiesListPresenter()

    /**
     * Created with the fragment instance, not the view, so the same adapter is reattached if the
     * view is rebuilt.
     */
    private val adapter = FeedAdapter()

    override fun getLayoutId(): Int? = R.layout.fragment_feed_communities_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        rootView.findViewById<FrameLayout>(R.id.progressBarLayout).setOnClickListener { } // Prevent views below from clicks
        // Every callback only forwards to the presenter; note that the subscribe action maps to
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
        val manager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.feedRecyclerView).layoutManager = manager
        rootView.findViewById<RecyclerView>(R.id.feedRecyclerView).adapter = adapter
        // Paging trigger: with itemCount 13 the threshold is 13/1.3 = 10, so once position 10 or
        // later is visible while scrolling down (dy > 0), the presenter is asked for more. Every
        // further downward scroll event past that point calls it again.
        rootView.findViewById<RecyclerView>(R.id.feedRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = manager.itemCount
                if(manager.findLastVisibleItemPosition() >= (itemCount/1.3) && dy > 0) {
                    presenter.onScrolledToLastItem()
                }
            }
        })
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.onSwipeToUpdateList()
        }
        setByNameCheckboxListener()
        setByPublicationCheckboxListener()
    }

    // Inflate views with the app theme
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run after super, which inflates getLayoutId, so that listErrorContainer exists;
        // render's error branch later finds error_text_view inside this added layout.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        inflater.inflate(
            R.layout.inc_error_base,
            view?.findViewById<FrameLayout>(R.id.listErrorContainer),
            true
        )
        return view
    }

    /**
     * Loading clears any error, while the error and loaded states both stop the swipe spinner.
     * Only the loaded state replaces adapter data, so an error leaves the previous items in the
     * adapter. Any other state is ignored.
     */
    override fun render(state: FeedListViewState) {
        when(state) {
            is FeedListViewState.LoadingState -> {
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                rootView.findViewById<TextView>(R.id.error_text_view).setText(state.errorMessage)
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
            else -> {}
        }
    }

    override fun updateCurrentSearch(search: String) {
    }

    override fun setClearButtonVisibility(isVisible: Boolean) {

    }

    /**
     * Both checkbox setters ignore isChecked and only rerun the listener setup.
     */
    override fun setByNameCheckboxState(isChecked: Boolean) {
        setByNameCheckboxListener()
        setByPublicationCheckboxListener()
    }

    override fun setByPublicationCheckboxState(isChecked: Boolean) {
        setByNameCheckboxListener()
        setByPublicationCheckboxListener()
    }

    private fun setByNameCheckboxListener() {

    }

    private fun setByPublicationCheckboxListener() {

    }

    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.progressBarLayout).setVisibleOrGone(isVisible)
    }

    /**
     * Showing the error hides the whole SwipeRefreshLayout and showing the list hides the error
     * container, so exactly one of them is visible.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setVisibleOrGone(isVisible.not()) // Скрыть контент экрана если произошла ошибка
        rootView.findViewById<FrameLayout>(R.id.listErrorContainer).setVisibleOrGone(isVisible)
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.transparentBg
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // Resolves the themed background resource into a color and applies it to both system bars.
        // The calls are skipped if the fragment has no activity. Dark status bar icons are
        // requested only when the presenter reports a light theme.
        val color = ContextCompat.getColor(
            requireContext(),
            requireContext().nlmkBackgroundColor
        )
        activity?.window?.statusBarColor = color
        activity?.window?.navigationBarColor = color
        activity?.setLightStatusBars(!presenter.isDarkTheme())
    }

    companion object {
        /**
         * Each createFragment call builds a new fragment and does not use the supplied factory.
         */
        fun getScreen(): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory)= FeedCommunitiesListFragment()
            }
    }

}
