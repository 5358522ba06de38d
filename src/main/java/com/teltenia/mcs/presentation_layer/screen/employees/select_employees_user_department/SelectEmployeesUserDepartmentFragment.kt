/*
 * Shows a searchable employee list with section headers for picking people, plus a bottom bar that
 * counts the current selection. getScreen builds the fragment with a listener, a filter and a
 * serialized config, and providePresenter hands all three to the presenter. User actions go one
 * way, to the presenter: search text, row clicks and the selected-employees button. The presenter
 * drives what is shown by calling the update methods back on this view.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department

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
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list.SelectEmployeesListView
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesViewHolder

class SelectEmployeesUserDepartmentFragment : CollapsingTitleRecyclerFragment(), SelectEmployeesListView {
    companion object {
        /**
         * Bundle key under which getScreen stores the config and providePresenter reads it back.
         */
        const val CONFIG = "config"

        fun getScreen(config: SelectEmployeesConfig, listener: SelectEmployeesListener?, filter: SelectEmployeesFilter? = null): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = SelectEmployeesUserDepartmentFragment()
                    // Listener and filter are set as plain fields on the instance; only the config
                    // goes into the arguments Bundle.
                    fragment.listener = listener
                    fragment.filter = filter
                    fragment.arguments = Bundle().apply {
                        putSerializable(
                            CONFIG,
                            config
                        )
                    }
                    return fragment
                }
            }
        }
    }

    private var listener: SelectEmployeesListener? = null
    private var filter: SelectEmployeesFilter? = null
    /**
     * Created with the fragment rather than with its view, so the same adapter is reused if the
     * view is rebuilt.
     */
    private val adapter = EmployeesAdapter()

    @InjectPresenter
    lateinit var presenter: SelectEmployeesUserDepartmentPresenter

    @ProvidePresenter
    fun providePresenter(): SelectEmployeesUserDepartmentPresenter {
        // The cast is to a non-null type, so this throws if the arguments are missing or hold no
        // config under CONFIG.
        val config = arguments?.getSerializable(CONFIG) as SelectEmployeesConfig
        return SelectEmployeesUserDepartmentPresenter(config, listener, filter)
    }

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.search_menu)
        initFixedBottomLayout(R.layout.inc_selected_employees)
        initTopScrollingLayout(R.layout.inc_select_employees_subtitle)

        // The query is passed on unchanged; the rows shown change only when the presenter calls
        // updateEmployees.
        initSearchViewTextListener(R.id.navSearch) { query ->
            presenter.onSearchStringChanged(query)
        }

        adapter.setHeadersEnabled(true)
        adapter.setListener(object : EmployeesViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: Employee) {
                // Row clicks only report the employee; the presenter decides what selecting or
                // unselecting means.
                presenter.onEmployeeClicked(employee)
            }
        })

        setRecyclerPadding(R.dimen.paddingMD, R.dimen.paddingMD, R.dimen.paddingMD, null)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)

        rootView.findViewById<Button>(R.id.selectedEmployeesButton).setOnClickListener {
            presenter.onSelectedEmployeesButtonClicked()
        }
    }

    /**
     * A null subtitle leaves the text view empty.
     */
    override fun updateSubtitle(subtitle: String?) {
        rootView.findViewById<TextView>(R.id.selectEmployeesSubtitle).text = subtitle
    }

    override fun updateEmployees(list: List<Employee>) {
        adapter.setData(list)
    }

    override fun updateChoiceType(type: EmployeeChoiceType) {
        // Only the adapter receives the choice type; the fragment keeps no copy of it.
        adapter.setChoiceType(type)
    }

    /**
     * An empty selection hides the bar. Otherwise the button uses the plural form for the count:
     * with 3 selected, size 3 picks the quantity form and also fills the number in.
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val size = list.size
        rootView.findViewById<FrameLayout>(R.id.selectedEmployeesLayout).setVisibleOrGone(size > 0)
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).text = resources.getQuantityString(R.plurals.selected_employees, size, size)
    }

    override fun setError(error: String?) {
        // A null message leaves the error text empty.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun getWindowBackgroundColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.bgLightColor
    }
}
