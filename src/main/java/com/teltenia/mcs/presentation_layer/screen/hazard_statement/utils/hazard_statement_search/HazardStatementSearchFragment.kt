/*
 * Runs a numeric search screen: typed text goes to the presenter, and the presenter answers with
 * HazardStatementSearchViewState values that renderByState maps to a list, a prompt or error
 * panel, a progress bar, or a fixed close button. The statement reaches the presenter through the
 * arguments bundle, and the callback reaches it through the constructor. The create*View overrides
 * inflate the search bar, the error panel and the bottom button; onViewCreated then wires them,
 * and onDestroyView drops them. Both setErrorVisibility and setProgressVisibility hide the close
 * button, so any render step that shows the button must run after them.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.databinding.IncErrorRedesingBinding
import com.teltenia.mcs.databinding.ViewCloseApplicationBasedOnBtnBinding
import com.teltenia.mcs.databinding.ViewForTextSearchBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.ErrorAdapter
import com.teltenia.mcs.presentation_layer.adapter.HazardStatementSearchAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleRefreshRecyclerVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager

/**
 * The callback defaults to null so the fragment still has a no-argument constructor. This class
 * only forwards the callback to the presenter.
 */
class HazardStatementSearchFragment(
    private val callback: ((Int) -> Unit)? = null
) : CollapsingTitleRefreshRecyclerVBFragment(), HazardStatementSearchView {

    @InjectPresenter
    lateinit var presenter: HazardStatementSearchPresenter

    @ProvidePresenter
    fun providePresenter(): HazardStatementSearchPresenter {
        // Made again by the system in a new process, the fragment has no callback and the screen
        // that opened it can't hand one back, so it leaves instead of showing a close button that
        // does nothing.
        if (callback == null) parentFragmentManager.popBackStack()
        // requireNotNull throws if the fragment has no statement argument, for example when it was
        // built without getScreen. A missing callback becomes a no-op lambda, so the presenter
        // always gets a non-null function.
        return HazardStatementSearchPresenter(
            requireNotNull(arguments?.getParcelable<HazardStatement>(HAZARD_STATEMENT)),
            callback ?: {}
        )
    }

    /**
     * Each binding and adapter below is nullable behind a throwing getter. The create*View
     * callbacks or onViewCreated fill it, and onDestroyView clears them. Touching a getter
     * outside that window throws.
     */
    private var _topBinding: ViewForTextSearchBinding? = null
    private val topBinding get() = requireNotNull(_topBinding)

    private var _adapter: HazardStatementSearchAdapter? = null
    private val adapter get() = requireNotNull(_adapter)

    private var _closeBtnBinding: ViewCloseApplicationBasedOnBtnBinding? = null
    private val closeBtnBinding get() = requireNotNull(_closeBtnBinding)

    private var _errorBinding: IncErrorRedesingBinding? = null
    private val errorBinding get() = requireNotNull(_errorBinding)

    private var _errorAdapter: ErrorAdapter? = null
    private val errorAdapter get() = requireNotNull(_errorAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(false)
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(2131364066)
        setRecyclerPadding(
            R.dimen.paddingLG,
            R.dimen.paddingSM,
            R.dimen.paddingLG,
            R.dimen.paddingSM
        )
        setTitle(R.string.application_choosing)
        // This reaches closeBtnBinding, so the fixed bottom view must already be inflated when
        // onViewCreated runs.
        setErrorVisibility(false)
        // Item clicks go straight to presenter.onItemClicked. The adapter is rebuilt on every view
        // creation because onDestroyView drops it.
        _adapter = HazardStatementSearchAdapter(presenter::onItemClicked)
        _errorAdapter = ErrorAdapter()
        errorAdapter.setErrorMessage(getString(R.string.workplaces_booking_search_empty))

        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)

        // Every text change goes to the presenter. The clear button is shown only for non-blank
        // text, so input such as "   " keeps it hidden.
        topBinding.textFilter.afterTextChanged {
            presenter.onSearchStringChanged(it)
            topBinding.clearInputText.setVisibleOrGone(it.isNotBlank())
        }
        // The field is set to number input, so the keyboard offers digits.
        topBinding.textFilter.inputType = EditorInfo.TYPE_CLASS_NUMBER
        // The search key sends the current text again. Returning true consumes that action, and
        // any other action returns false and is left to default handling.
        topBinding.textFilter.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onSearchStringChanged(v.text.toString())
                true
            } else {
                false
            }
        }
        // The order is: empty the field, hide the keyboard, drop focus, hide the button, and then
        // tell the presenter the query is empty.
        topBinding.clearInputText.setOnClickListener {
            clearSearchQuery()
            hideKeyboard()
            topBinding.textFilter.clearFocus()
            topBinding.clearInputText.setVisibleOrGone(false)
            presenter.onSearchStringChanged("")
        }
        closeBtnBinding.closeBasedOnBtn.setOnClickListener {
            presenter.onCloseBtnClicked()
        }
    }

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View {
        _errorBinding = IncErrorRedesingBinding.inflate(inflater, container, isAttach)
        // The title colour is set after inflation, so it replaces whatever colour the layout gives
        // the title.
        errorBinding.titleErrorTextView.setTextColor(requireContext().getCompatColor(R.color.redesignBaseTextDarkColor))
        return errorBinding.root
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun createTopScrolledView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View {
        _topBinding = ViewForTextSearchBinding.inflate(inflater, container, isAttach)

        // Margins apply only when the inflated root already has MarginLayoutParams. With a null
        // container, inflation leaves layoutParams null and the margins are skipped.
        topBinding.root.apply {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // getDimension returns pixels as a float, and toInt truncates it, so 15.75
                    // becomes 15.
                    leftMargin = resources.getDimension(R.dimen.paddingLG).toInt()
                    topMargin = resources.getDimension(R.dimen.paddingSM).toInt()
                    rightMargin = resources.getDimension(R.dimen.paddingLG).toInt()
                }
            }
        }

        topBinding.textFilter.hint = getString(R.string.number_of_application)
        return topBinding.root
    }

    /**
     * The count is formatted into the search_matches string. renderLoading and renderError hide
     * this view again.
     */
    override fun setMatches(number: Int) {
        topBinding.matches.setVisibleOrGone(true)
        topBinding.matches.text = (getString(R.string.search_matches, number))
    }

    override fun createFixedBottomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View {
        _closeBtnBinding =
            ViewCloseApplicationBasedOnBtnBinding.inflate(inflater, container, isAttach)
        return closeBtnBinding.root
    }

    /**
     * The references are cleared before super.onDestroyView. After this, any getter call throws
     * until the next view is created.
     */
    override fun onDestroyView() {
        _errorBinding = null
        _topBinding = null
        _closeBtnBinding = null
        _errorAdapter = null
        _adapter = null
        super.onDestroyView()
    }

    private fun clearSearchQuery() {
        topBinding.textFilter.text.clear()
    }

    /**
     * Each state is handed to one render method. Every render method touches bindings, so states
     * must arrive only while the view exists.
     */
    override fun renderByState(state: HazardStatementSearchViewState) {
        when (state) {
            is HazardStatementSearchViewState.Error -> renderError(state)
            HazardStatementSearchViewState.Initial -> renderInitialState()
            HazardStatementSearchViewState.Loading -> renderLoading()
            is HazardStatementSearchViewState.SearchLoaded -> renderLoadedSearch(state)
            is HazardStatementSearchViewState.SelectionChanged -> renderSelectionChanged(state)
            is HazardStatementSearchViewState.Updated -> renderUpdated(state)
            HazardStatementSearchViewState.Updating -> renderUpdating()
        }
    }

    /**
     * The error panel doubles as an input prompt here, with its secondary text hidden.
     */
    private fun renderInitialState() {
        setProgressVisibility(false)
        setErrorVisibility(true)
        swipeRefreshLayout?.isRefreshing = false
        errorBinding.titleErrorTextView.text = getString(R.string.start_input)
        errorBinding.redesignErrorTextView.visibility = View.GONE
        closeBtnBinding.closeBasedOnBtn.setVisibleOrGone(false)
        // The label goes back to the generic close text, replacing any number set earlier by
        // setStatementNumber.
        closeBtnBinding.closeBasedOnBtn.textButton = getString(R.string.hazard_statement_close_application)
    }

    private fun renderUpdated(state: HazardStatementSearchViewState.Updated) {
        // The pagination row is removed before the new list is submitted.
        setPaginationLoadingVisibility(false)
        setErrorVisibility(false)
        swipeRefreshLayout?.isRefreshing = false

        adapter.submitList(state.list)
    }

    private fun renderUpdating() {
        setPaginationLoadingVisibility(true)
    }

    /**
     * The new list is submitted, then only the rows at the old and new indices are refreshed. A
     * negative index is skipped, so an unSelected of -1 refreshes just the newly selected row.
     */
    private fun renderSelectionChanged(state: HazardStatementSearchViewState.SelectionChanged) {
        setErrorVisibility(false)
        setProgressVisibility(false)
        setPaginationLoadingVisibility(false)
        // The button is shown after the three visibility calls above, because setErrorVisibility
        // and setProgressVisibility both hide it.
        closeBtnBinding.closeBasedOnBtn.setVisibleOrGone(true)//динамическое добавление кнопки

        adapter.submitList(state.list)

        if (state.unSelected >= 0) adapter.notifyItemChanged(state.unSelected)
        if (state.selected >= 0) adapter.notifyItemChanged(state.selected)
    }

    override fun setStatementNumber(number: String) {
        // The number is formatted into the button label. It lasts until renderInitialState resets
        // the label.
        closeBtnBinding.closeBasedOnBtn.textButton = getString(R.string.hazard_statement_close_application_based_on_number_x, number)
    }

    /**
     * The list is emptied so old results are gone if the error panel is later hidden.
     */
    private fun renderError(state: HazardStatementSearchViewState.Error) {
        setProgressVisibility(false)
        setErrorVisibility(true)
        topBinding.matches.visibility = View.GONE
        errorBinding.titleErrorTextView.text = getString(R.string.no_results)
        errorBinding.redesignErrorTextView.visibility = View.VISIBLE
        // The message from the state is shown under the fixed "no results" title.
        errorBinding.redesignErrorTextView.text = state.message
        swipeRefreshLayout?.isRefreshing = false
        adapter.submitList(emptyList())
    }

    private fun renderLoadedSearch(state: HazardStatementSearchViewState.SearchLoaded) {
        setErrorVisibility(false)
        setProgressVisibility(false)
        setPaginationLoadingVisibility(false)
        adapter.submitList(state.list)
        swipeRefreshLayout?.isRefreshing = false
        // The button shows only when there are results. It is set last because setErrorVisibility
        // and setProgressVisibility above both hide it.
        closeBtnBinding.closeBasedOnBtn.setVisibleOrGone(state.list.isNotEmpty())
    }

    private fun renderLoading() {
        setErrorVisibility(false)
        setProgressVisibility(true)
        // The loading state hides the error panel and the list, shows the progress bar, and hides
        // the match count.
        topBinding.matches.visibility = View.GONE
    }

//    ======================
//    Visibility management
//    ======================

    private fun setPaginationLoadingVisibility(isVisible: Boolean) {
        // The pagination spinner is an adapter row, added or removed, not a separate view.
        if (isVisible) adapter.addProgressBar() else adapter.removeProgressBar()
    }

    /**
     * Showing progress hides both the error panel and the list. Hiding progress brings the list
     * back but leaves the error panel as it was. Either way the close button is hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) errorContainer?.setVisibleOrGone(false)

        recyclerView?.setVisibleOrGone(!isVisible)
        progressBar?.setVisibleOrGone(isVisible)
        closeBtnBinding.closeBasedOnBtn.setVisibleOrGone(false)
    }

    /**
     * The error panel and the list are always switched in opposite directions.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        errorContainer?.setVisibleOrGone(isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
        closeBtnBinding.closeBasedOnBtn.setVisibleOrGone(false)
    }

    companion object {
        /**
         * This key links getScreen, which writes the statement, and providePresenter, which reads
         * it.
         */
        private const val HAZARD_STATEMENT = "statement"

        /**
         * The statement travels in the arguments bundle, while the callback goes to the
         * constructor; the system's no-argument form gets none.
         */
        fun getScreen(hazardStatement: HazardStatement, callback: (Int) -> Unit): FragmentScreen {
            return object : FragmentScreen {
                /**
                 * Each call builds a new fragment with the same statement and callback.
                 */
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return HazardStatementSearchFragment(
                        callback
                    ).apply {
                        arguments = Bundle().apply {
                            putParcelable(HAZARD_STATEMENT, hazardStatement)
                        }
                    }
                }
            }
        }
    }
}
