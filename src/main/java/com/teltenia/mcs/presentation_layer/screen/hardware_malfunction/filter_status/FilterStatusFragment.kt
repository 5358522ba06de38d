/*
 * Shows the execution-status filter as a list of statuses, each with a selected flag, and hands
 * every user action to FilterStatusPresenter. The presenter's status map is the only state shown:
 * the fragment observes it and passes it to the adapter as a list of pairs. Tapping a row asks the
 * presenter to flip that status. The choose button commits the map, the reset button calls the
 * presenter's reset, and both back paths leave through the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus
import com.teltenia.mcs.databinding.FragmentMalfunctionFilterMultiChoiceBinding
import com.teltenia.mcs.presentation_layer.adapter.hardware_malfunction.MalfunctionFilterStatusAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import kotlin.LazyThreadSafetyMode

class FilterStatusFragment : BaseVBFragment<FragmentMalfunctionFilterMultiChoiceBinding>(), FilterStatusView {

    @InjectPresenter
    lateinit var presenter: FilterStatusPresenter

    /**
     * One adapter per fragment instance, built on first use from the main thread, which is why no
     * locking is used.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MalfunctionFilterStatusAdapter()
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMalfunctionFilterMultiChoiceBinding
        = FragmentMalfunctionFilterMultiChoiceBinding::inflate

    @ProvidePresenter
    fun providePresenter() = FilterStatusPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Toolbar back and system back both call presenter.onBackPressed, so both leave the screen
        // the same way.
        initToolbarBackButton(R.drawable.back_black) {
            presenter.onBackPressed()
        }
        initBottomMenuVisibility(false)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not outlive it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.onBackPressed()
        }

        contentBinding.recycler.adapter = adapter
        // The listener gets the tapped pair with its current flag, and the presenter stores the
        // opposite value.
        adapter.setOnSelectItemListener {
            presenter.onStatusSelected(it)
        }
        contentBinding.title.text = getString(R.string.execution_status)
        // The shared multi-choice layout has a search bar, but this screen hides it.
        contentBinding.searchBar.visibility = View.GONE
        contentBinding.filterButtons.primaryButton.text = getString(R.string.choose)
        contentBinding.filterButtons.primaryButton.setOnClickListener {
            presenter.onChooseButtonClick()
        }
        contentBinding.filterButtons.resetButton.setOnClickListener {
            presenter.onResetButtonClick()
        }
        // Each map change rebuilds the whole list, in the map's iteration order; for example
        // {A=true, B=false} becomes [(A,true), (B,false)].
        presenter.statusMapLiveData.observe(viewLifecycleOwner) { statusMap ->
            adapter.submitList(statusMap.toList())
        }
    }

    /**
     * A second way to fill the adapter, through the view interface, apart from the LiveData
     * observer.
     */
    override fun setList(list: List<Pair<MalfunctionRequestStatus, Boolean>>) {
        adapter.submitList(list)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = FilterStatusFragment()
        }
    }
}
