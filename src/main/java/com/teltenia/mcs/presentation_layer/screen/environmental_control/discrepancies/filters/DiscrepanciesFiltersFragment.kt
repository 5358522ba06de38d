/*
 * Provides the filter screen for discrepancies, where the user picks a start date, an end date and
 * a status, built on the shared base filters fragment with a Moxy presenter. Each button click is
 * forwarded to the presenter, which decides what to show and calls back through the view methods
 * here to open a picker or refresh a button label. The fragment keeps no filter values of its own:
 * labels are written only when the presenter asks. The companion builds Cicerone screens, and one
 * overload hands in the starting filters and the result callback before the presenter is created.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.presentation_layer.base.base_filters.BaseFiltersFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog

class DiscrepanciesFiltersFragment :
        BaseFiltersFragment<DiscrepanciesFilter>(),
        DiscrepanciesFiltersView {

    /**
     * Set by the Moxy binder from the instance returned by providePresenter, so reading it before
     * binding throws because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: DiscrepanciesFiltersPresenter

    @ProvidePresenter
    fun providePresenter(): DiscrepanciesFiltersPresenter {
        // Reads the callback and filters stored through setFilters and setCallback, so these must
        // already be set, as getScreen does, when Moxy first requests the presenter.
        return DiscrepanciesFiltersPresenter(getCallback(), getFilters())
    }

    override fun getFiltersPresenter(): DiscrepanciesFiltersPresenter {
        return presenter
    }

    override fun getFiltersLayout(): Int = R.layout.fragment_environmental_control_discrepancies_filters
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener only forwards the click; the presenter answers by calling
        // showPeriodPicker, showListPicker or a setter below.
        rootView.findViewById<Button>(R.id.periodStartButton).setOnClickListener {
            presenter.onPeriodStartButtonClick()
        }
        rootView.findViewById<Button>(R.id.periodEndButton).setOnClickListener {
            presenter.onPeriodEndButtonClick()
        }
        rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.statusFilterButton)
                .setOnClickListener {
                    presenter.onStatusButtonClick()
                }
    }

    override fun showListPicker(
            selectedIndex: Int?,
            title: Int,
            values: List<String>,
            onSelect: ((index: Int) -> Unit)
    ) {
        // A null index, meaning no status chosen yet, opens the list with the first entry
        // preselected.
        ListPickerDialog(
                requireContext(),
                title,
                values,
                selectedIndex = selectedIndex ?: 0,
                callback = onSelect
        ).show()
    }

    override fun showPeriodPicker(selectedDate: Long?, onSelect: (date: Long) -> Unit) {
        // The presenter's stored time is passed as selectedDate, so a null time means the dialog
        // has no preselected date.
        DatePickerDialog(requireContext(), DatePickerDialog.DialogConfig(
                getString(R.string.certificates_select_date),
                selectedDate = selectedDate
        ), onSelect).show()
    }

    override fun setStartPeriod(date: String?) {
        // A null date clears the label to empty text, which is how a removed filter is shown.
        rootView.findViewById<Button>(R.id.periodStartButton).text = date ?: ""
    }

    override fun setEndPeriod(date: String?) {
        rootView.findViewById<Button>(R.id.periodEndButton).text = date ?: ""
    }

    override fun setStatus(status: String?) {
        // A null status clears the bottom value instead of showing text, matching a removed status
        // filter.
        if (status != null) {
            rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.statusFilterButton)
                    .setBottomValue(status)
        } else {
            rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.statusFilterButton)
                    .clearBottomValue()
        }
    }

    companion object {
        private const val SCREEN_KEY = "nlmk.discrepancy_filter_fragment_screen_key"

        val screenKey: String
            get() = SCREEN_KEY

        /**
         * Builds the screen without filters or callback, so the presenter gets whatever the base
         * fragment's getters return by default.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): DiscrepanciesFiltersFragment =
                    DiscrepanciesFiltersFragment()
        }

        fun getScreen(
                filters: List<DiscrepanciesFilter> = emptyList(),
                callback: (filters: List<DiscrepanciesFilter>) -> Unit
        ): FragmentScreen = object : FragmentScreen {
            // Filters and callback are attached to the new fragment before it is returned, so they
            // are in place before providePresenter runs.
            override fun createFragment(factory: FragmentFactory): DiscrepanciesFiltersFragment =
                    DiscrepanciesFiltersFragment().also {
                        it.setFilters(filters)
                        it.setCallback(callback)
                    }
        }
    }
}
