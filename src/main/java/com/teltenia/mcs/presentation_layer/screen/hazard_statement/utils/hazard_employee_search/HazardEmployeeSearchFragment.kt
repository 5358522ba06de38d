/*
 * Lets the user pick an employee by name from a paged search list, with this fragment only drawing
 * what its presenter decides. Typing, the keyboard search action, scrolling to the last row and
 * pull-to-refresh are passed to HazardEmployeeSearchPresenter, which answers through
 * renderByStatus with one of six view states. The error container does double duty as the "start
 * typing" prompt and the error panel. The pick callback is put on the fragment by showSearch and
 * reaches the presenter through providePresenter, so it must be set before the presenter is
 * created.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.databinding.IncErrorRedesingBinding
import com.teltenia.mcs.databinding.ViewForTextSearchBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.ErrorAdapter
import com.teltenia.mcs.presentation_layer.adapter.HazardEmployeeSearchAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.HazardEmployeeSearchItemViewHolder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class HazardEmployeeSearchFragment : CollapsingTitleRefreshRecyclerVBFragment(), HazardEmployeeSearchView {

    @InjectPresenter
    lateinit var presenter: HazardEmployeeSearchPresenter

    /**
     * Read only by providePresenter; showSearch assigns it right after construction. A fragment
     * made through screen leaves it null, so the presenter gets null.
     */
    private var callback: ((searchModel: EmployeeSearchModel) -> Unit)? = null

    @ProvidePresenter
    fun providePresenter() = HazardEmployeeSearchPresenter(callback)

    private var adapter: HazardEmployeeSearchAdapter? = null
    private var errorAdapter: ErrorAdapter? = ErrorAdapter()

    private var topBinding: ViewForTextSearchBinding? = null
    private var errorBinding: IncErrorRedesingBinding? = null

    /**
     * Inflates the error panel and keeps its binding so the render methods can change its title
     * and detail text later.
     */
    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {
        errorBinding = IncErrorRedesingBinding.inflate(inflater, container, isAttach)
        errorBinding?.titleErrorTextView?.setTextColor(
            requireContext().getCompatColor(
                R.color.redesignBaseTextDarkColor
            )
        )
        return errorBinding?.root
    }

    override fun createTopScrolledView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View? {

        // Built before onViewCreated, so topBinding is ready when the listeners are attached
        // there.
        topBinding = ViewForTextSearchBinding.inflate(inflater, container, isAttach)

        (topBinding?.root?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = resources.getDimension(R.dimen.paddingLG).toInt()
            topMargin = resources.getDimension(R.dimen.paddingSM).toInt()
            rightMargin = resources.getDimension(R.dimen.paddingLG).toInt()
        }

        topBinding?.textFilter?.hint = requireContext().getString(R.string.full_name)
        return topBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.top_nested_layout)
        setRecyclerPadding(
            start = R.dimen.paddingLG,
            top = R.dimen.paddingSM,
            end = R.dimen.paddingLG,
            bottom = R.dimen.paddingSM
        )
        setTitle(R.string.user_choice)
        setErrorVisibility(false)

        // Row clicks go straight to the presenter, which is expected to pass the chosen employee
        // on to the callback.
        adapter = HazardEmployeeSearchAdapter { presenter.onSearchItemClick(it) }
        errorAdapter?.setErrorMessage(getString(R.string.workplaces_booking_search_empty))

        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter!!)

        // Reaching the last row asks the presenter for the next page; the presenter answers with
        // SearchUpdating and then SearchUpdated.
        recyclerView?.setPaginationScrollListener(presenter::onScrolledToLastItem)

        // Every edit, including blank text, goes to the presenter; the clear button shows only for
        // non-blank text, so "   " is sent but hides the button.
        topBinding?.textFilter?.afterTextChanged { searchQuery ->
            presenter.onSearchStringChanged(searchQuery)
            topBinding?.clearInputText?.setVisibleOrGone(searchQuery.isNotBlank())
        }

        // Sends the current text again even when it has not changed. Returning true consumes only
        // the search action; other IME actions fall through to default handling.
        topBinding?.textFilter?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onSearchStringChanged(v.text.toString())
                true
            } else false
        }

        // Clearing the text also fires afterTextChanged with an empty string. That sends "" to the
        // presenter and hides the button before this handler hides it again.
        topBinding?.clearInputText?.setOnClickListener {
            clearSearchQuery()
            hideKeyboard()
            topBinding?.textFilter?.clearFocus()
            topBinding?.clearInputText?.setVisibleOrGone(false)
        }

        swipeRefreshLayout?.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
    }

    /**
     * Drops every reference that points into the destroyed view hierarchy before super runs.
     * Callbacks after this point find null and do nothing.
     */
    override fun onDestroyView() {
        errorBinding = null
        topBinding = null
        errorAdapter = null
        adapter = null
        super.onDestroyView()
    }

    private fun clearSearchQuery() {
        topBinding?.textFilter?.text?.clear()
    }

    /**
     * Showing the progress also hides the error container. Hiding the progress leaves the error
     * container as it was, which is why the render methods call setErrorVisibility on their own.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) errorContainer?.setVisibleOrGone(!isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
        progressBar?.setVisibleOrGone(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        errorContainer?.setVisibleOrGone(isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
    }

    override fun setError(error: String) {
        errorBinding?.redesignErrorTextView?.text = error
    }

    /**
     * The when covers all six states, so each state leads to exactly one render method.
     */
    override fun renderByStatus(state: HazardEmployeeSearchViewState) {
        when (state) {
            is HazardEmployeeSearchViewState.SearchOpened -> renderOpenedSearch()
            is HazardEmployeeSearchViewState.Loading -> renderLoading()
            is HazardEmployeeSearchViewState.SearchUpdating -> renderUpdatingSearch()
            is HazardEmployeeSearchViewState.Error -> renderError(state)
            is HazardEmployeeSearchViewState.SearchLoaded -> renderLoadedSearch(state)
            is HazardEmployeeSearchViewState.SearchUpdated -> renderUpdatedSearch(state)
        }
    }

    /**
     * Shows the match count. renderLoading and renderError hide it again.
     */
    override fun setMatches(number: Int) {
        topBinding?.let {
            it.matches.setVisibleOrGone(true)
            it.matches.text = getString(R.string.search_matches, number)
        }
    }

    /**
     * Pagination progress is a row added to or removed from the adapter, separate from the
     * full-screen progressBar.
     */
    private fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) adapter?.addProgressBar() else adapter?.removeProgressBar()
    }

    /**
     * The empty start screen reuses the error container as a prompt: only the title is shown and
     * the detail text is gone.
     */
    private fun renderOpenedSearch() {
        setProgressVisibility(false)
        setErrorVisibility(true)
        swipeRefreshLayout?.isRefreshing = false
        errorBinding?.titleErrorTextView?.text = getString(R.string.start_input)
        errorBinding?.redesignErrorTextView?.visibility = View.GONE
    }

    private fun renderLoading() {
        setErrorVisibility(false)
        setProgressVisibility(true)
        topBinding?.matches?.visibility = View.GONE
    }

    private fun renderUpdatingSearch() {
        setPaginationLoadingVisibility(true)
    }

    /**
     * Submits an empty list so the old results cannot show under the error, and shows the message
     * as the detail text below the "no results" title.
     */
    private fun renderError(state: HazardEmployeeSearchViewState.Error) {
        setProgressVisibility(false)
        setErrorVisibility(true)
        topBinding?.matches?.visibility = View.GONE
        errorBinding?.titleErrorTextView?.text = getString(R.string.no_results)
        errorBinding?.redesignErrorTextView?.visibility = View.VISIBLE
        errorBinding?.redesignErrorTextView?.text = state.message
        swipeRefreshLayout?.isRefreshing = false
        adapter?.submitList(listOf())
    }

    /**
     * Clears every loading indicator, including the pagination row, then wraps each result in a
     * SearchItem model. The list becomes the adapter's whole content.
     */
    private fun renderLoadedSearch(state: HazardEmployeeSearchViewState.SearchLoaded) {
        setErrorVisibility(false)
        setProgressVisibility(false)
        setPaginationLoadingVisibility(false)
        val models = state.searchItems.map {
            HazardEmployeeSearchItemViewHolder.Model.SearchItem(it)
        }.toList()
        adapter?.submitList(models)
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Leaves the full-screen progress untouched because a page update only ever showed the
     * pagination row.
     */
    private fun renderUpdatedSearch(state: HazardEmployeeSearchViewState.SearchUpdated) {
        setPaginationLoadingVisibility(false)
        setErrorVisibility(false)
        val models = state.searchItems.map {
            HazardEmployeeSearchItemViewHolder.Model.SearchItem(it)
        }.toList()
        adapter?.submitList(models)
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {

        /**
         * Returns a screen whose fragment carries the given callback.
         */
        fun showSearch(callback: ((searchModel: EmployeeSearchModel) -> Unit)?) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = HazardEmployeeSearchFragment()
                    fragment.callback = callback
                    return fragment
                }
            }

        /**
         * Each read builds a new screen. The fragment it creates has no callback, so picks are not
         * passed back.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return HazardEmployeeSearchFragment()
                }
            }
    }
}
