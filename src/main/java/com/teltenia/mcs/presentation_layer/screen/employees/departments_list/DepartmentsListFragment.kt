/*
 * Shows a company's departments as a sorted, clickable list in a collapsing-title recycler screen,
 * with a bottom bar that reports how many employees are selected. getScreen builds the navigation
 * screen: config and company go into the argument bundle, while listener and filter are set
 * directly on the new fragment's fields. providePresenter hands all four values to
 * DepartmentsListPresenter, which then drives this fragment through the DepartmentsListView
 * callbacks below. User input flows the other way, because department taps and the
 * selected-employees button call straight into the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.departments_list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class DepartmentsListFragment : CollapsingTitleRecyclerFragment(), DepartmentsListView {
    companion object {
        /**
         * Bundle keys shared by getScreen, which writes them, and providePresenter, which reads
         * them back.
         */
        const val CONFIG = "config"
        const val COMPANY = "company"

        fun getScreen(
            config: SelectEmployeesConfig,
            company: Company,
            listener: SelectEmployeesListener?,
            filter: SelectEmployeesFilter?
        ): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                DepartmentsListFragment().also { fragment ->
                    fragment.listener = listener
                    // listener and filter are stored only on this instance, not in the arguments,
                    // and they reach the presenter when providePresenter runs.
                    fragment.filter = filter
                    fragment.arguments = Bundle().also { bundle ->
                        bundle.putSerializable(CONFIG, config)
                        bundle.putSerializable(COMPANY, company)
                    }
                }
        }
    }

    @InjectPresenter
    lateinit var presenter: DepartmentsListPresenter

    var listener: SelectEmployeesListener? = null

    var filter: SelectEmployeesFilter? = null

    private val departmentsAdapter = SimpleTitleAdapter<Department>()


    /**
     * Reads the two serializable arguments back; the casts to non-null types expect getScreen to
     * have set both keys.
     */
    @ProvidePresenter
    fun providePresenter() = DepartmentsListPresenter(
        arguments?.getSerializable(CONFIG) as SelectEmployeesConfig,
        arguments?.getSerializable(COMPANY) as Company,
        listener,
        filter
    )

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initFixedBottomLayout(R.layout.inc_selected_employees)
        initTopScrollingLayout(R.layout.inc_select_employees_subtitle)

        // Rows show headers and a small right arrow, and a tap on a row is passed unchanged to
        // presenter.onDepartmentClicked.
        departmentsAdapter.setHeadersEnabled(true)
        departmentsAdapter.setImageResource(R.drawable.arrow_right_small)
        departmentsAdapter.setListener(object : SimpleTitleVH.VHListener<Department> {
            override fun onItemClicked(item: Department) {
                presenter.onDepartmentClicked(item)
            }
        })

        setRecyclerPadding(R.dimen.paddingMD, R.dimen.paddingMD, R.dimen.paddingMD, null)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(departmentsAdapter)

        // The bottom bar button opens the selected-employees screen through the presenter.
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).setOnClickListener {
            presenter.onSelectedEmployeesButtonClicked()
        }
    }

    override fun updateSubtitle(subtitle: String?) {
        rootView.findViewById<TextView>(R.id.selectEmployeesSubtitle).text = subtitle
    }

    override fun updateDepartmentsList(list: List<Department>) {
        // Sorting by name happens here, so the presenter may pass departments in any order: names
        // C, A, B display as A, B, C.
        departmentsAdapter.setData(list.sortedBy { it.name })
    }

    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val selectedCount = list.size
        // With zero selected employees the whole bar is hidden. Otherwise the count serves as both
        // the plural quantity and the format argument, so 3 picks the plural form for 3 and fills
        // in 3.
        rootView.findViewById<FrameLayout>(R.id.selectedEmployeesLayout).setVisibleOrGone(selectedCount > 0)
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).text =
            resources.getQuantityString(R.plurals.selected_employees, selectedCount, selectedCount)
    }

    override fun setError(error: String?) {
        // Only the text changes here; the presenter shows or hides the error layout separately
        // with setErrorVisibility.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }
}
