/*
 * Shows one year of vacation calendar as a grid of month images. getScreen builds a navigation
 * screen whose fragment carries the year, the vacation days and the plan dates in its arguments.
 * The MVP presenter is built from those arguments. When the presenter delivers month items through
 * updateView, the fragment passes them to the adapter of the RecyclerView set up in onViewCreated.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.vacation.CalendarMonthItem
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.presentation_layer.adapter.CalendarMonthAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class VacationCalendarYearFragment : BaseFragment(), VacationCalendarYearView {

    companion object {
        const val YEAR = "year"
        private const val VACATION_DAYS = "vacation_days"
        private const val PLAN_DATES = "plan_dates"

        /**
         * Makes a new fragment each time createFragment is called; the lists are copied into an
         * ArrayList and a long array so the bundle can hold them.
         */
        fun getScreen(
                year: Int,
                days: List<EmployeeVacationDay>,
                planDates: List<Long>
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return VacationCalendarYearFragment().apply {
                        this.arguments = Bundle().apply {
                            // The year and both lists go into the arguments bundle, which
                            // providePresenter reads back, so a fragment the system makes again
                            // still has them.
                            putInt(YEAR, year)
                            putSerializable(VACATION_DAYS, ArrayList(days))
                            putLongArray(PLAN_DATES, planDates.toLongArray())
                        }
                    }
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: VacationCalendarYearPresenter
    /**
     * Missing arguments or a missing key give an empty list rather than null.
     */
    @Suppress("UNCHECKED_CAST")
    val vacationDays: List<EmployeeVacationDay>
        get() = arguments?.getSerializable(VACATION_DAYS) as List<EmployeeVacationDay>? ?: emptyList()
    val planDates: List<Long>
        get() = arguments?.getLongArray(PLAN_DATES)?.toList() ?: emptyList()

    private val adapter = CalendarMonthAdapter()

    /**
     * Reads the arguments, so they must be set before the presenter is created, as getScreen does;
     * with no arguments or no year the presenter gets year 0.
     */
    @ProvidePresenter
    fun providePresenter(): VacationCalendarYearPresenter {
        return VacationCalendarYearPresenter(arguments?.getInt(YEAR) ?: 0, vacationDays, planDates)
    }

    override fun getLayoutId(): Int? = R.layout.fragment_vacation_calendar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns in portrait and five otherwise, so the twelve months fill four rows
        // upright and three rows (5, 5, 2) in landscape.
        val layoutManager = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> GridLayoutManager(context, 3)
            else -> GridLayoutManager(context, 5)
        }
        rootView.findViewById<RecyclerView>(R.id.calendarRecyclerView).apply {
            this.layoutManager = layoutManager
            this.adapter = this@VacationCalendarYearFragment.adapter
        }
    }

    /**
     * Hands the month items built by the presenter to the adapter.
     */
    override fun updateView(list: List<CalendarMonthItem>) {
        adapter.setData(list)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
