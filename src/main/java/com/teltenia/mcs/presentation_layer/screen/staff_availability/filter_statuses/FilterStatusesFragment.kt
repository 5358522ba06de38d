/*
 * Shows the shift-status filter as a list of status/selected pairs and hands taps and the reset
 * button to the presenter, which sends updated lists back through setList. Moxy fills the
 * presenter field by calling providePresenter. onViewCreated sets up the toolbar and title,
 * attaches the adapter and wires both listeners. getScreen gives a navigation screen that builds a
 * new instance each time it is opened.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses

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
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.databinding.FragmentFilterStatusesBinding
import com.teltenia.mcs.presentation_layer.adapter.staff_availability.StatusesFilterAdapter
import com.teltenia.mcs.presentation_layer.base.redesign.LargeTitleRedesignFragment

class FilterStatusesFragment : LargeTitleRedesignFragment<FragmentFilterStatusesBinding>(), FilterStatusesView {

    @InjectPresenter
    lateinit var presenter: FilterStatusesPresenter

    /**
     * Only touched from view callbacks on the main thread, so the lazy needs no locking; the same
     * adapter is reused if the view is recreated.
     */
    private val adapter: StatusesFilterAdapter by lazy(LazyThreadSafetyMode.NONE) { StatusesFilterAdapter() }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterStatusesBinding {
        return FragmentFilterStatusesBinding::inflate
    }

    @ProvidePresenter
    fun providePresenter(): FilterStatusesPresenter {
        return FilterStatusesPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setTitle(R.string.status_on_shift)
        initToolbarBackButton(R.drawable.back_black)
        contentBinding.filterStatusesRv.adapter = adapter
        // The pair passed back carries its current flag, and the presenter stores the opposite
        // value and returns the whole list.
        adapter.setOnSelectItemListener {
            presenter.onSelectItem(it)
        }
        contentBinding.resetFiltersBtn.setOnClickListener {
            presenter.onResetFiltersClick()
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {
        @JvmStatic
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return FilterStatusesFragment()
            }
        }
    }

    /**
     * Replaces the adapter contents with the presenter's latest pairs, in map order, after each
     * filter emission, tap or reset.
     */
    override fun setList(list: List<Pair<Status, Boolean>>) {
        adapter.submitList(list)
    }

}
