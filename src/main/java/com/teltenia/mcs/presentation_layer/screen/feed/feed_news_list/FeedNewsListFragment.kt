/*
 * Shows a searchable, filterable news feed and passes every user action to FeedNewsListPresenter,
 * which answers through render, setFiltersDescriptionView and updateCurrentSearch. Scrolling does
 * two jobs: near the end of the list it asks for more items, and once scrolling has stopped for
 * five seconds it reports the mostly visible posts as viewed. That delayed report is held in one
 * main-thread Handler. Its queue is cleared on each new scroll, on loading, on a programmatic
 * search change, on pause and when the view is destroyed, so a pending report is dropped in those
 * cases.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.extension.setLightStatusBars
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.getVisibleItemsWithPercentage
import com.teltenia.mcs.extension.setAccentColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class FeedNewsListFragment : BaseFragment(), FeedNewsListView {

    /**
     * Assigned by the presenter binder's bind with the instance from providePresenter; as
     * lateinit, reading it before that throws.
     */
    @InjectPresenter
    lateinit var presenter: FeedNewsListPresenter

    @ProvidePresenter
    fun providePresenter(): FeedNewsListPresenter {
        return FeedNewsListPresenter()
    }

    /**
     * One adapter for the fragment's whole life; each loaded state replaces all of its data
     * through setData.
     */
    private val adapter = FeedAdapter()
    /**
     * Used only for the delayed view report; each clearing call passes null, which removes all of
     * its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getErrorLayoutId(): Int = R.layout.inc_error_base
    override fun getLayoutId(): Int = R.layout.fragment_feed_news_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)

        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(feedModel: FeedModel) {
                presenter.onFeedModelClicked(feedModel = feedModel)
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

            override fun onTagClicked(tag: String) {
                presenter.onTagClicked(tag)
            }

            override fun onPostLastCommentClick(feedModel: FeedModel) {
                presenter.onPostLastCommentClick(feedModel)
            }
        })

        val layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.feed_recycler_view).layoutManager = layoutManager
        rootView.findViewById<RecyclerView>(R.id.feed_recycler_view).adapter = adapter

        rootView.findViewById<RecyclerView>(R.id.feed_recycler_view)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll event, upward ones too, so the five-second view report
                    // keeps restarting until scrolling stops.
                    addNewsView(layoutManager)

                    val totalItemCount: Int = layoutManager.itemCount
                    val pastVisibleItems: Int = layoutManager.findLastVisibleItemPosition()
                    // With 100 items triggerLoad is 76.92, so the last visible position must be 77
                    // or more, and only a downward scroll (dy > 0) counts. Every further downward
                    // scroll past that point calls onScrolledToLastItem again, so any guard
                    // against duplicate loads is left to the presenter.
                    val triggerLoad: Double = totalItemCount / 1.3

                    if (pastVisibleItems >= triggerLoad) {
                        if (dy > 0) {
                            presenter.onScrolledToLastItem()
                        }
                    }
                }
            })

        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.onSwipeToUpdateList()
        }

        rootView.findViewById<ImageButton>(R.id.filterButton).setOnClickListener {
            presenter.onFilterButtonClicked()
        }

        rootView.findViewById<ImageButton>(R.id.clear_search_button).setOnClickListener {
            presenter.onClearSearchButtonClicked()
        }

        // The clear button follows the text: it is shown only while the text is non-empty, and
        // each change is then passed to the presenter.
        rootView.findViewById<EditText>(R.id.search_edit_text)
            .addTextListener {
                rootView.findViewById<ImageButton>(R.id.clear_search_button)
                    .setVisibleOrGone(it.isNotEmpty())

                presenter.onSearchTextChanged(it)
            }

        rootView.findViewById<Button>(R.id.button_filters_reset).setOnClickListener {
            presenter.onResetFiltersButtonClicked()
        }
    }

    /**
     * The inflater is cloned onto a ContextThemeWrapper, so every layout this fragment inflates
     * uses R.style.Theme_Nlmk whatever the host activity's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        val inflater: LayoutInflater = original.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
        return inflater
    }

    /**
     * Status and navigation bars take the themed background colour, and setLightStatusBars gets
     * true only when the presenter says the theme is not dark.
     */
    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        ContextCompat.getColor(requireContext(), requireContext().getNlmkBackgroundColor()).apply {
            activity?.window?.statusBarColor = this
            activity?.window?.navigationBarColor = this
        }
        activity?.setLightStatusBars(!presenter.isDarkTheme())
    }

    /**
     * The button tint, description and reset button all follow isFilterActive; when it is false
     * the text is also blanked, so an old description is not kept.
     */
    override fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?) {

        rootView.findViewById<ImageButton>(R.id.filterButton).setAccentColor(isFilterActive)

        rootView.findViewById<TextView>(R.id.filters_description_text_view)
            .setVisibleOrGone(isFilterActive)

        rootView.findViewById<Button>(R.id.button_filters_reset)
            .setVisibleOrGone(isFilterActive)

        rootView.findViewById<TextView>(R.id.filters_description_text_view).text =
            if (isFilterActive) getFiltersDescriptionText(filterTextDescription = filterTextDescription)
            else ""
    }

    /**
     * Two spaces are put in front and the first is replaced by the filter icon, so the second
     * separates icon and text: for "Sport" the string is "  Sport" and the span covers index 0
     * only.
     */
    private fun getFiltersDescriptionText(filterTextDescription: String?): Spannable {
        val finalText = "  $filterTextDescription"
        val spannable = SpannableString(finalText)
        val imageDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav_filter)
        // ImageSpan draws the drawable at these pixel bounds, 24 wide and 16 high; if the drawable
        // is missing, the text is returned with its leading spaces and no icon.
        imageDrawable?.setBounds(0, 0, 24, 16)

        imageDrawable?.let { spannable.setSpan(ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
        return spannable
    }

    /**
     * Each call cancels the pending report and schedules a new one ADD_NEWS_VIEW_DELAY ms later,
     * so it runs only after five seconds without scrolling. Each item whose visible share from
     * getVisibleItemsWithPercentage is at least 60 is then reported, looked up by its adapter
     * position.
     */
    private fun addNewsView(layoutManager: LinearLayoutManager) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            rootView.findViewById<RecyclerView>(R.id.feed_recycler_view)
                .getVisibleItemsWithPercentage(layoutManager)
                .forEach { data ->
                    if (data.value >= 60) {
                        val post = adapter.getItemData(data.key) as PostPreview
                        presenter.loadNewsViewUpdate(post)
                    }
                }
        }, ADD_NEWS_VIEW_DELAY)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Because the pending report is dropped here, a post still on screen when the user leaves
        // is reported only after scrolling again on return.
        handler.removeCallbacksAndMessages(null)
        presenter.onPause()
    }

    override fun updateCurrentSearch(search: String) {
        // The pending view report is cancelled before the text changes, because a new search will
        // replace the items it would read.
        handler.removeCallbacksAndMessages(null)
        rootView.findViewById<EditText>(R.id.search_edit_text).setText(search)
    }

    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                // Cancels a pending view report so it cannot read positions from a list that is
                // about to be replaced.
                handler.removeCallbacksAndMessages(null)
                setProgressVisibility(true)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setErrorVisibility(true)
                setProgressVisibility(false)
                // Both the error and the loaded states stop the pull-to-refresh spinner; the
                // loading state leaves it as it is.
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
            }
            is FeedListViewState.NewsLoadedState -> {
                setErrorVisibility(false)
                setProgressVisibility(false)
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                    false
                adapter.setData(state.feeds)
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so the delayed runnable, which finds views through rootView,
        // cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getWindowBackgroundColor(): Int = R.color.transparentBg

    companion object {
        fun getScreen(): FragmentScreen {
            return FragmentScreen {
                FeedNewsListFragment()
            }
        }

        /**
         * Five seconds in milliseconds, passed to Handler.postDelayed.
         */
        private const val ADD_NEWS_VIEW_DELAY = 5000L
    }
}
