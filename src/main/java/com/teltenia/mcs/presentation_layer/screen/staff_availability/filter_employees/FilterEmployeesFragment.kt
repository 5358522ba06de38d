/*
 * Shows employees as a list, each with a selected flag, and forwards item taps and the reset
 * button to FilterEmployeesPresenter. The presenter answers every change by calling setList with
 * the full list, so the fragment holds no filter state itself. The MVP library fills the presenter
 * field before the view is used, creating the instance through providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees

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
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.FragmentFilterEmployeesBinding
import com.teltenia.mcs.presentation_layer.adapter.staff_availability.EmployeesFilterAdapter
import com.teltenia.mcs.presentation_layer.base.redesign.LargeTitleRedesignFragment
import kotlin.LazyThreadSafetyMode

/**
 * Фрагмент с фильтрацией сотрудников
 */
class FilterEmployeesFragment : LargeTitleRedesignFragment<FragmentFilterEmployeesBinding>(),
    FilterEmployeesView {

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterEmployeesBinding
        = FragmentFilterEmployeesBinding::inflate

    companion object {
        @JvmStatic
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = FilterEmployeesFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: FilterEmployeesPresenter

    @ProvidePresenter
    fun providePresenter(): FilterEmployeesPresenter =
        FilterEmployeesPresenter()

    /**
     * The adapter belongs to the fragment, not to the view, so it survives view recreation. NONE
     * skips locking, so the first access must not come from two threads at once.
     */
    private val adapter: EmployeesFilterAdapter by lazy(LazyThreadSafetyMode.NONE) { EmployeesFilterAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setTitle(R.string.employees)
        initToolbarBackButton(R.drawable.back_black)

        // This runs again whenever the view is recreated, attaching the same adapter to the new
        // RecyclerView.
        contentBinding.employeesFilterRv.adapter = adapter

        // The listener passes the pair exactly as it is shown, and the presenter flips its
        // Boolean.
        adapter.setOnSelectItemListener {
            presenter.onSelectItem(it)
        }

        contentBinding.resetFiltersBtn.setOnClickListener {
            presenter.onResetFiltersClick()
        }
    }

    /**
     * This always receives the complete list, and submitList replaces the previous contents.
     */
    override fun setList(list: List<Pair<StaffAvailabilityEmployee, Boolean>>) {
        adapter.submitList(list)
    }
}
