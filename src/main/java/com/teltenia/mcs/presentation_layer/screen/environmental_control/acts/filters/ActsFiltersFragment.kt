/*
 * Shows the filter form for the acts list and links its buttons to ActsFiltersPresenter. Each
 * click in onViewCreated goes straight to a presenter handler. The presenter then calls back
 * through the ActsFiltersView methods to open a list or date picker, or to update the text shown
 * on a button. The starting filters and the result callback come from getScreen. They are set on
 * the new instance, and providePresenter later passes them to the presenter constructor.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.presentation_layer.base.base_filters.BaseFiltersFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog

class ActsFiltersFragment :
    BaseFiltersFragment<ActsFilter>(),
    ActsFiltersView {

    companion object {
        private const val SCREEN_KEY = "nlmk.acts_filter_fragment_screen_key"

        /**
         * Builds a fragment with no filters or callback applied, so providePresenter gets whatever
         * getFilters and getCallback return by default.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = SCREEN_KEY

                /**
                 * Each call returns a new fragment, so the navigator never reuses an instance.
                 */
                override fun createFragment(factory: FragmentFactory): ActsFiltersFragment {
                    return ActsFiltersFragment()
                }
            }
        }

        /**
         * Both getScreen overloads use the same SCREEN_KEY. A caller that passes only a callback
         * starts from an empty filter list.
         */
        fun getScreen(
            filters: List<ActsFilter> = emptyList(),
            callback: (List<ActsFilter>) -> Unit
        ): FragmentScreen {
            return object : FragmentScreen {
                override val screenKey: String = SCREEN_KEY

                override fun createFragment(factory: FragmentFactory): ActsFiltersFragment {
                    // setFilters and setCallback run on the instance before it is handed to the
                    // navigator, so they are in place before the presenter is created from them.
                    return ActsFiltersFragment().apply {
                        this.setFilters(filters)
                        this.setCallback(callback)
                    }
                }
            }
        }
    }

    /**
     * Assigned through ActsFiltersFragment$$PresentersBinder. Reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ActsFiltersPresenter

    @ProvidePresenter
    fun providePresenter(): ActsFiltersPresenter = ActsFiltersPresenter(getCallback(), getFilters())

    /**
     * Gives the base class access to the presenter through the shared filters contract.
     */
    override fun getFiltersPresenter(): ActsFiltersPresenter = presenter

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getFiltersLayout(): Int {
        return R.layout.fragment_environmental_control_acts_filters
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun showListPicker(
        selectedIndex: Int?,
        title: Int,
        values: List<String>,
        onSelect: (Int) -> Unit
    ) {
        // A null selectedIndex becomes 0, so the first value is preselected. onSelect receives the
        // chosen position in values.
        ListPickerDialog(
            context = requireContext(),
            titleRes = title,
            values = values,
            selectedIndex = selectedIndex ?: 0,
            callback = onSelect
        ).show()
    }

    override fun showPeriodPicker(selectedDate: Long?, onSelect: (Long) -> Unit) {
        // A null selectedDate is passed into the dialog config unchanged. The chosen date comes
        // back to onSelect as a Long.
        DatePickerDialog(
            context = requireContext(),
            config = DatePickerDialog.DialogConfig(
                title = getString(R.string.certificates_select_date),
                selectedDate = selectedDate
            ),
            callback = onSelect
        ).show()
    }

    override fun setStartPeriod(date: String?) {
        // Null clears the button text instead of showing "null".
        rootView.findViewById<Button>(R.id.periodStartButton).setText(date ?: "")
    }

    override fun setEndPeriod(date: String?) {
        rootView.findViewById<Button>(R.id.periodEndButton).setText(date ?: "")
    }

    /**
     * A null type clears the button's bottom value, so an old selection does not stay on screen.
     * The status, inspector, department and fulfillment setters below follow the same pattern.
     */
    override fun setViolationType(type: String?) {
        if (type != null) {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.violationTypeFilterButton)
                .setBottomValue(type)
        } else {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.violationTypeFilterButton)
                .clearBottomValue()
        }
    }

    override fun setStatus(status: String?) {
        if (status != null) {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.statusFilterButton)
                .setBottomValue(status)
        } else {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.statusFilterButton)
                .clearBottomValue()
        }
    }

    override fun setInspector(inspectorName: String?) {
        if (inspectorName != null) {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.inspectorFilterButton)
                .setBottomValue(inspectorName)
        } else {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.inspectorFilterButton)
                .clearBottomValue()
        }
    }

    /**
     * The department name appears on subdivisionFilterButton, which also routes to
     * onDepartmentButtonClick.
     */
    override fun setDepartment(departmentName: String?) {
        if (departmentName != null) {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.subdivisionFilterButton)
                .setBottomValue(departmentName)
        } else {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.subdivisionFilterButton)
                .clearBottomValue()
        }
    }

    override fun setInconsistencyFulfillment(value: String?) {
        if (value != null) {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.fulfillmentFilterButton)
                .setBottomValue(value)
        } else {
            rootView
                .findViewById<MiddleRadiusMenuButtonView>(R.id.fulfillmentFilterButton)
                .clearBottomValue()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The base implementation runs before the views are looked up in rootView.
        super.onViewCreated(view, savedInstanceState)

        // The fragment only forwards clicks to the presenter. The presenter chooses which picker
        // to open and which setter to call back.
        with(rootView) {
            findViewById<Button>(R.id.periodStartButton).setOnClickListener {
                presenter.onPeriodStartButtonClick()
            }
            findViewById<Button>(R.id.periodEndButton).setOnClickListener {
                presenter.onPeriodEndButtonClick()
            }
            findViewById<MiddleRadiusMenuButtonView>(R.id.violationTypeFilterButton)
                .setOnClickListener { presenter.onViolationTypeButtonClick() }
            findViewById<MiddleRadiusMenuButtonView>(R.id.statusFilterButton)
                .setOnClickListener { presenter.onStatusButtonClick() }
            findViewById<MiddleRadiusMenuButtonView>(R.id.inspectorFilterButton)
                .setOnClickListener { presenter.onInspectorButtonClick() }
            findViewById<MiddleRadiusMenuButtonView>(R.id.subdivisionFilterButton)
                .setOnClickListener { presenter.onDepartmentButtonClick() }
            findViewById<MiddleRadiusMenuButtonView>(R.id.fulfillmentFilterButton)
                .setOnClickListener { presenter.onInconsistencyFulfillmentButtonClick() }
        }
    }
}
