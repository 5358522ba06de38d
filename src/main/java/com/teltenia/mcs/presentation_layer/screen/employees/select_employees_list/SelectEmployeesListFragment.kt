/*
 * Shows one department's employees as a searchable list and lets the user pick from it. Search
 * text, list clicks and the selected-employees button are passed to the presenter, and the
 * presenter's updates are applied to the adapter, subtitle, error text and bottom bar. The screen
 * is built by getScreen, which puts config and department into the arguments bundle and sets
 * listener and filter as plain fields. providePresenter reads all four when the presenter is
 * created.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list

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
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesViewHolder

class SelectEmployeesListFragment : CollapsingTitleRecyclerFragment(), SelectEmployeesListView {

    @InjectPresenter
    lateinit var presenter: SelectEmployeesListPresenter

    private val adapter = EmployeesAdapter()
    var listener: SelectEmployeesListener? = null
    var filter: SelectEmployeesFilter? = null

    @ProvidePresenter
    fun providePresenter(): SelectEmployeesListPresenter {
        // Both arguments must be present, as getScreen puts them; if one is missing, the
        // non-nullable cast throws instead of passing null on.
        val config = arguments?.getSerializable(CONFIG) as SelectEmployeesConfig
        val department = arguments?.getSerializable(DEPARTMENT) as Department
        // listener and filter are not in the bundle, so they are whatever the fields hold when the
        // presenter is created; getScreen sets them before returning the fragment.
        return SelectEmployeesListPresenter(config, department, listener, filter)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun getErrorLayoutId(): Int? =
        R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.search_menu)
        initFixedBottomLayout(R.layout.inc_selected_employees)
        initTopScrollingLayout(R.layout.inc_select_employees_subtitle)
        // Every text change goes to the presenter, which debounces it before loading.
        initSearchViewTextListener(R.id.navSearch) {
            presenter.onSearchStringChanged(it)
        }

        adapter.setHeadersEnabled(true)
        // In multiple-choice mode the presenter reads the clicked employee's isSelected flag
        // during this call to decide whether to add or remove it.
        adapter.setListener(object : EmployeesViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: Employee) {
                presenter.onEmployeeClicked(employee)
            }
        })

        setRecyclerPadding(R.dimen.paddingMD, R.dimen.paddingMD, R.dimen.paddingMD, null)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)

        // The button is looked up in rootView after the bottom layout containing it has been added
        // above.
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).setOnClickListener {
            presenter.onSelectedEmployeesButtonClicked()
        }
    }

    override fun updateSubtitle(subtitle: String?) {
        rootView.findViewById<TextView>(R.id.selectEmployeesSubtitle).text = subtitle
    }

    override fun updateEmployees(list: List<Employee>) {
        adapter.setData(list)
    }

    override fun updateChoiceType(type: EmployeeChoiceType) {
        adapter.setChoiceType(type)
    }

    /**
     * The bottom bar is hidden for an empty selection and shown otherwise. The count is passed
     * both as the plural quantity and as the format argument, so three selected employees pick the
     * "3" form and print 3.
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val size = list.size
        rootView.findViewById<FrameLayout>(R.id.selectedEmployeesLayout).setVisibleOrGone(size > 0)
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).text = resources
            .getQuantityString(R.plurals.selected_employees, size, size)
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    companion object {
        const val CONFIG = "config"
        const val DEPARTMENT = "department"

        fun getScreen(
            config: SelectEmployeesConfig,
            department: Department,
            listener: SelectEmployeesListener?,
            filter: SelectEmployeesFilter?
        ): FragmentScreen = object : FragmentScreen {
            // Each call builds a new fragment with the same config, department, listener and
            // filter captured by getScreen.
            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = SelectEmployeesListFragment()
                fragment.listener = listener
                fragment.filter = filter
                fragment.arguments = Bundle().apply {
                    putSerializable(CONFIG, config)
                    putSerializable(DEPARTMENT, department)
                }
                return fragment
            }
        }
    }
}
