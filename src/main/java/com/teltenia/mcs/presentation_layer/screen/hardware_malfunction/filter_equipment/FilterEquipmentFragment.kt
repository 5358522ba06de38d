/*
 * Shows a search field and a list of equipment names matching the typed text. Every text change
 * goes to the presenter, and each tapped item is sent to presenter.onItemClick. The presenter
 * replies through updateList with a SearchListViewState. Each of the four states sets the message
 * texts, the progress bar and the adapter's list together, so every part of the screen matches the
 * current state.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.FragmentFilterEquipmentBinding
import com.teltenia.mcs.presentation_layer.adapter.TextCellAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

class FilterEquipmentFragment : BaseVBFragment<FragmentFilterEquipmentBinding>(), FilterEquipmentView {

    companion object {
        fun getScreen() =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = FilterEquipmentFragment()
            }
    }

    /**
     * The base class calls this function to inflate contentBinding.
     */
    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterEquipmentBinding
        = FragmentFilterEquipmentBinding::inflate

    /**
     * The MVP library assigns this field, using providePresenter to create the instance.
     */
    @InjectPresenter
    lateinit var presenter: FilterEquipmentPresenter

    @ProvidePresenter
    fun providePresenter(): FilterEquipmentPresenter = FilterEquipmentPresenter()

    /**
     * Created without synchronization on first access, which happens in onViewCreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { TextCellAdapter() }

    val emptyText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(false)

        contentBinding.recycler.adapter = adapter

        adapter.setListener { item -> presenter.onItemClick(item) }
        // This sends every keystroke. The presenter waits 200 ms and skips text equal to the last
        // search it ran.
        contentBinding.searchBar.doOnTextChanged { text, _, _, _ -> presenter.onNewSearchRequest(text.toString()) }
    }

    override fun updateList(state: SearchListViewState<String>) {
        when (state) {
            SearchListViewState.EmptyState -> {
                showSearchNoResultsMessage()
                showLoading(false)
                adapter.submitList(emptyList())
            }
            is SearchListViewState.LoadedState -> {
                hideMessage()
                showLoading(false)
                adapter.submitList(state.list)
            }
            // The current list is not replaced, so earlier results stay visible while the progress
            // bar shows.
            SearchListViewState.LoadingState -> {
                hideMessage()
                showLoading(true)
            }
            // The list is cleared without the no-results message, which is the state used for
            // empty search text.
            SearchListViewState.StartState -> {
                hideMessage()
                showLoading(false)
                adapter.submitList(emptyList())
            }
        }
    }

    /**
     * Clears both texts as well as hiding them.
     */
    private fun hideMessage() {
        contentBinding.messageTitle.text = emptyText
        contentBinding.messageTitle.visibility = View.GONE
        contentBinding.messageDescription.text = emptyText
        contentBinding.messageDescription.visibility = View.GONE
    }

    private fun showSearchNoResultsMessage() {
        with(contentBinding.messageTitle) {
            text = resources.getString(R.string.no_results)
            visibility = View.VISIBLE
        }
        with(contentBinding.messageDescription) {
            text = resources.getString(R.string.services_search_no_results)
            visibility = View.VISIBLE
        }
    }

    /**
     * GONE, not INVISIBLE, so the progress bar takes no layout space when hidden.
     */
    private fun showLoading(loading: Boolean) {
        contentBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
