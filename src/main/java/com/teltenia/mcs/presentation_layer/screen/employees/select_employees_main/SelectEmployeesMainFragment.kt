/*
 * The fragment shows a screen for picking employees: a list of recent employees, buttons for the
 * user's department and the group of companies, and a bottom bar with the current selection. Its
 * presenter is built from the config stored in the arguments plus the listener and filter, which
 * getScreen sets as plain fields. Clicks on rows and buttons are forwarded to the presenter. The
 * presenter pushes back the recent list, the choice type and the selected list. Only config
 * travels in the arguments bundle.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesViewHolder

class SelectEmployeesMainFragment : CollapsingTitleFragment(), SelectEmployeesMainView {

    /**
     * The listener and filter fields must already be set when this runs, and getScreen sets them
     * inside createFragment. The cast is non-nullable, so a missing CONFIG argument throws instead
     * of yielding null.
     */
    @ProvidePresenter
    fun providePresenter(): SelectEmployeesMainPresenter = SelectEmployeesMainPresenter(
        arguments?.getSerializable(CONFIG) as SelectEmployeesConfig, listener, filter
    )

    @InjectPresenter
    lateinit var presenter: SelectEmployeesMainPresenter

    /**
     * There is one adapter per fragment instance. It is attached to the RecyclerView in
     * onViewCreated and refilled by the update methods.
     */
    private val adapter = EmployeesAdapter()
    private var listener: SelectEmployeesListener? = null
    private var filter: SelectEmployeesFilter? = null

    override fun getLayoutId(): Int? = R.layout.fragment_select_employees_main

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initFixedBottomLayout(R.layout.inc_selected_employees)

        // Row clicks go straight to the presenter. In multiple-choice mode it reads
        // employee.isSelected at that moment to decide whether to add or remove the employee.
        adapter.setListener(object : EmployeesViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: Employee) {
                presenter.onEmployeeClicked(employee)
            }
        })

        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).apply {
            layoutManager = SafeLinearLayoutManager(this@SelectEmployeesMainFragment.context)
            adapter = this@SelectEmployeesMainFragment.adapter
        }

        rootView.findViewById<MenuButtonView>(R.id.myDepartmentButton).setOnClickListener {
            presenter.onMyDepartmentButtonClicked()
        }
        rootView.findViewById<MenuButtonView>(R.id.companiesGroupButton).setOnClickListener {
            presenter.onCompaniesGroupButtonClicked()
        }
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).setOnClickListener {
            presenter.onSelectedEmployeesButtonClicked()
        }
    }

    /**
     * The subtitle is hidden when there are no recent employees. The adapter receives the same
     * Employee objects whose isSelected flags the presenter has just rewritten.
     */
    override fun updateRecentEmployees(selectedEmployees: List<Employee>) {
        rootView.findViewById<TextView>(R.id.recentSubtitleTextView).apply {
            setVisibleOrGone(selectedEmployees.isNotEmpty())
        }
        adapter.setData(selectedEmployees)
    }

    override fun updateChoiceType(type: EmployeeChoiceType) {
        adapter.setChoiceType(type)
    }

    /**
     * The list size drives both the bar's visibility and its label. With 0 the bar is gone. With 3
     * it is shown and the plural string gets 3 both as its quantity and as its format argument.
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val size = list.size
        rootView.findViewById<FrameLayout>(R.id.selectedEmployeesLayout).setVisibleOrGone(size > 0)
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).text =
            resources.getQuantityString(R.plurals.selected_employees, size, size)
    }

    companion object {
        const val CONFIG = "config"

        /**
         * Builds the navigation entry. When listener is left null, a finished selection is
         * reported to nobody, and a null filter is passed on to the presenter unchanged.
         */
        fun getScreen(
            config: SelectEmployeesConfig,
            listener: SelectEmployeesListener? = null,
            filter: SelectEmployeesFilter? = null
        ): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return SelectEmployeesMainFragment().apply {
                    this.listener = listener
                    this.filter = filter
                    arguments = Bundle().apply {
                        putSerializable(CONFIG, config)
                    }
                }
            }
        }
    }
}
