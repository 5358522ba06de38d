/*
 * Shows a searchable, paginated list of workplace-booking labels and forwards user actions to
 * SearchPresenter, which drives the screen back through the SearchView methods. A query submitted
 * from the keyboard goes through onSearchExecute, which checks its length before asking the
 * presenter to search. Results arrive through setData and setMatches, alongside the progress and
 * error toggles. Scrolling to the end, swipe refresh, item clicks and the clear button each call
 * one presenter method.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.WorkplaceBookingSearchAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.WorkplaceBookingSearchItemViewHolder
import kotlinx.android.synthetic.main.inc_error_base.view.*
import kotlinx.android.synthetic.main.search_fragment.view.*

class SearchFragment : BaseFragment(), SearchView {

    companion object {
        /**
         * Navigation screen for Cicerone; each createFragment call builds a new SearchFragment
         * with no arguments and does not use the supplied factory.
         */
        fun getScreen(): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) = SearchFragment()
            }
    }

    //region FIELDS
    @InjectPresenter
    lateinit var presenter: SearchPresenter

    // Built on first access, which happens in onViewCreated after the presenter has been injected;
    // NONE skips locking because access stays on the UI thread. Item clicks go straight to
    // presenter.onSearchItemClick.
    private val adapter: WorkplaceBookingSearchAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val listener = WorkplaceBookingSearchItemViewHolder.ItemListener(presenter::onSearchItemClick)
        WorkplaceBookingSearchAdapter(listener)
    }

    // Last query passed to onSearchExecute, stored even when it is too short to search.
    private var searchQuery: String = ""
    private val emptyText: String = ""
    //endregion

    //region VIEW
    override fun getLayoutId() = R.layout.search_fragment

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.workplaces_booking_search)

        // РЕКЛИКЛЕР
        rootView.searchRecyclerView.layoutManager = SafeLinearLayoutManager(rootView.context)
        rootView.searchRecyclerView.adapter = adapter
        // Reaching the last item asks the presenter for the next page; the footer spinner is added
        // or removed through setPaginationLoadingVisibility.
        rootView.searchRecyclerView.setPaginationScrollListener { presenter.onScrolledToLastItem() }

        // EDIT TEXT
        rootView.searchIncEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The clear button appears when the field gains focus, and only onClearSearch
                // hides it again.
                rootView.clearSearchIncButton.setVisibleOrGone(true)
            }
        }
        // Returning true consumes the keyboard's search action; any other action returns false so
        // default handling continues.
        rootView.searchIncEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchExecute(getSearchQuery())
                return@setOnEditorActionListener true
            }
            false
        }

        // BUTTONS
        rootView.clearSearchIncButton.setOnClickListener { presenter.onClearSearchClick() }

        // SWIPE REFRESH
        rootView.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
    }

    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) adapter.addProgressBar()
        else adapter.removeProgressBar()
    }

    override fun onSearchExecute(query: String) {
        searchQuery = query
        hideKeyboard()
        // Queries under three characters never reach the presenter: "ab" shows the too-short error
        // in place of the list, while "abc" goes to processSearch. The clear button is kept
        // visible so the user can reset.
        if (query.length < 3) {
            setError(getString(R.string.search_query_too_short))
            setErrorVisibility(true)
            view!!.clearSearchIncButton.setVisibleOrGone(true)
        } else {
            presenter.processSearch(searchQuery)
        }
    }

    override fun setMatches(number: Int) {
        view!!.matches.setVisibleOrGone(true)
        view!!.matchesNumber.setVisibleOrGone(true)
        view!!.matchesNumber.text = number.toString()
    }

    override fun hideMatches() {
        view!!.matchesNumber.text = emptyText
        view!!.matches.setVisibleOrGone(false)
        view!!.matchesNumber.setVisibleOrGone(false)
    }

    override fun onClearSearch() {
        clearSearchQuery()
        hideKeyboard()
        view!!.searchIncEditText.clearFocus()
        view!!.clearSearchIncButton.setVisibleOrGone(false)
        view!!.matches.setVisibleOrGone(false)
        view!!.matchesNumber.text = emptyText
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Showing the progress bar also hides the error container and the list. Hiding it shows
        // the list again and stops the swipe-refresh spinner, and leaves the error container as it
        // was.
        if (isVisible) rootView.errorContainer.setVisibleOrGone(!isVisible)
        rootView.searchRecyclerView.setVisibleOrGone(!isVisible)
        rootView.progressBar.setVisibleOrGone(isVisible)
        if (!isVisible) rootView.swipeRefreshLayout.isRefreshing = false
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.errorContainer.setVisibleOrGone(isVisible)
        rootView.searchRecyclerView.setVisibleOrGone(!isVisible)
    }

    override fun setError(error: String) {
        rootView.errorTextView.text = error
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun setData(searchItems: List<LabelModel>) {
        adapter.setData(searchItems)
    }

    private fun getSearchQuery(): String {
        return view!!.searchIncEditText.text.toString()
    }

    private fun clearSearchQuery() {
        view!!.searchIncEditText.text.clear()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // view is torn down.
        rootView.searchRecyclerView.adapter = null
        super.onDestroyView()
    }
}
//endregion
