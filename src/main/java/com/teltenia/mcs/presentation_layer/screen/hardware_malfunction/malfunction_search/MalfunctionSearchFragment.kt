/*
 * Shows a search screen for malfunction requests and renders whatever list state its presenter
 * pushes back. Each edit in the search bar goes to the presenter. The presenter answers through
 * updateList, which switches the progress bar, the no-results message and the adapter's data
 * together. Tapping a list item hands that item's value to the presenter, which opens the detail
 * screen.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.databinding.FragmentMalfunctionSearchBinding
import com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction.MalfunctionRequestsAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.decorators.HorizontalMarginItemDecoration
import com.teltenia.mcs.presentation_layer.decorators.MarginBetweenItemsDecoration
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import com.teltenia.mcs.presentation_layer.state.SearchListViewState
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class MalfunctionSearchFragment :
    BaseVBFragment<FragmentMalfunctionSearchBinding>(),
    MalfunctionSearchView {
    companion object {
        /**
         * Each navigation through this screen builds a new fragment instance rather than reusing
         * one.
         */
        fun getScreen() = FragmentScreen {
            return@FragmentScreen MalfunctionSearchFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: MalfunctionSearchPresenter

    /**
     * Moxy calls this when it has to create the presenter, which is built with no arguments.
     */
    @ProvidePresenter
    fun providePresenter() = MalfunctionSearchPresenter()

    override fun getContentBindingInflate(): (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> FragmentMalfunctionSearchBinding = FragmentMalfunctionSearchBinding::inflate

    /**
     * NONE skips synchronisation; the adapter is only reached from view callbacks on the main
     * thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MalfunctionRequestsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(false)

        val binding = contentBinding

        binding.recycler.adapter = adapter

        // The clicked value is passed on unchanged, and the presenter treats it as a request id.
        adapter.setOnClickListener {
            presenter.openRequestDetailScreen(it)
        }

        // Every text change is forwarded with no filtering here; the presenter applies a 200 ms
        // debounce and skips repeated queries.
        binding.searchBar.doOnTextChanged { text, _, _, _ ->
            presenter.onNewSearchRequest(text.toString())
        }

        binding.recycler.addItemDecoration(HorizontalMarginItemDecoration(requireContext(), R.dimen.padding_lg))

        binding.recycler.addItemDecoration(MarginBetweenItemsDecoration(R.dimen.padding_md))

        // Dimensions come back as float pixels and are rounded to whole pixels: padding_md at the
        // top and the larger padding_xxxxl at the bottom.
        binding.recycler.addItemDecoration(
            TopBottomMarginDecoration(
                resources.getDimension(R.dimen.padding_md).roundToInt(),
                resources.getDimension(R.dimen.padding_xxxxl).roundToInt()
            )
        )
    }

    override fun updateList(state: SearchListViewState<MalfunctionRequest>) {
        // LoadingState keeps the current rows on screen under the spinner. StartState and
        // EmptyState both clear the list, but only EmptyState shows the no-results text.
        when (state) {
            is SearchListViewState.LoadingState -> {
                hideMessage()
                showLoading(true)
            }

            is SearchListViewState.EmptyState -> {
                showSearchNoResultsMessage()
                showLoading(false)
                // Only this branch also calls the base class's setProgressVisibility, besides
                // hiding the local progress bar.
                setProgressVisibility(false)
                adapter.setData(listOf())
            }

            is SearchListViewState.LoadedState -> {
                hideMessage()
                showLoading(false)
                adapter.setData(state.list)
            }

            is SearchListViewState.StartState -> {
                hideMessage()
                showLoading(false)
                adapter.setData(listOf())
            }
        }
    }

    /**
     * Both the text and the visibility are reset, so a later no-results state always starts from
     * blank views.
     */
    private fun hideMessage() = with(contentBinding) {
        messageTitle.text = emptyText
        messageTitle.visibility = View.GONE
        messageDescription.text = emptyText
        messageDescription.visibility = View.GONE
    }

    private fun showSearchNoResultsMessage() = with(contentBinding) {
        messageTitle.text = messageTitle.resources.getString(R.string.no_results)
        messageTitle.visibility = View.VISIBLE

        messageDescription.text = messageDescription.resources.getString(R.string.services_search_no_results)
        messageDescription.visibility = View.VISIBLE
    }

    private fun showLoading(isVisibility: Boolean) {
        contentBinding.progressBar.visibility =
            if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Although declared after its users, it is set during construction, before any view callback
     * can call hideMessage.
     */
    private val emptyText = ""

    /**
     * Intentionally empty; this screen has no search-type selector to show or hide.
     */
    override fun setSearchTypeScrollViewVisibility(isVisible: Boolean) {
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
