/*
 * Shows the companies to pick employees from, sorted by name, with a fixed bottom button that
 * reports how many employees are selected. The presenter is built from the config stored in the
 * arguments, plus the listener and filter that getScreen sets directly on the fragment instance
 * before it is added. Taps on a company row or on the bottom button go straight to the presenter,
 * and the presenter pushes list, error and selection updates back through the CompaniesListView
 * methods.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.companies_list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesConfig
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesFilter
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class CompaniesListFragment : CollapsingTitleRecyclerFragment(), CompaniesListView {

    @InjectPresenter
    lateinit var presenter: CompaniesListPresenter

    /**
     * Set only by getScreen, not stored in arguments. It must be assigned before the presenter is
     * created, because providePresenter reads it then.
     */
    private var listener: SelectEmployeesListener? = null
    private var filter: SelectEmployeesFilter? = null
    private val companiesAdapter = SimpleTitleAdapter<Company>()

    /**
     * Reads the config that getScreen stored under CONFIG. The unchecked cast throws if the
     * fragment was created without that argument.
     */
    @ProvidePresenter
    fun providePresenter(): CompaniesListPresenter =
        CompaniesListPresenter(
            arguments?.getSerializable(CONFIG) as SelectEmployeesConfig,
            listener,
            filter
        )

    override fun getErrorLayoutId(): Int? =
        R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initFixedBottomLayout(R.layout.inc_selected_employees)

        // Each row shows a small right arrow, and clicks are forwarded to the presenter.
        companiesAdapter.setHeadersEnabled(true)
        companiesAdapter.setImageResource(R.drawable.arrow_right_small)
        companiesAdapter.setListener(object : SimpleTitleVH.VHListener<Company> {
            override fun onItemClicked(item: Company) =
                presenter.onCompanyClicked(item)
        })

        // One padding resource is used for three sides. The last argument is passed as null.
        val paddingMD = R.dimen.paddingMD
        setRecyclerPadding(paddingMD, paddingMD, paddingMD, null)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(companiesAdapter)

        // The button lives in the inc_selected_employees layout added just above, so this lookup
        // only works after initFixedBottomLayout.
        rootView.findViewById<Button>(R.id.selectedEmployeesButton)
            .setOnClickListener { presenter.onSelectedEmployeesButtonClicked() }
    }

    /**
     * Sorts a copy of the list by name before display. For example, names "Beta" and "Alpha" are
     * shown as Alpha, Beta, whatever order the presenter sends.
     */
    override fun updateCompaniesList(list: List<Company>) =
        companiesAdapter.setData(list.sortedBy { it.name })

    /**
     * Hides the bottom layout when nothing is selected. The count is used both to pick the plural
     * form and as the format argument, so 3 selects the form for three and inserts "3".
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val size = list.size
        rootView.findViewById<FrameLayout>(R.id.selectedEmployeesLayout).setVisibleOrGone(size > 0)
        rootView.findViewById<Button>(R.id.selectedEmployeesButton).text = resources.getQuantityString(
            R.plurals.selected_employees,
            size,
            size
        )
    }

    /**
     * The text view comes from the error layout returned by getErrorLayoutId. A null error clears
     * the text.
     */
    override fun setError(error: String?) { rootView.findViewById<TextView>(R.id.error_text_view).text = error }

    @ColorRes
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor


    companion object {

        const val CONFIG = "config"

        fun getScreen(
            config: SelectEmployeesConfig,
            listener: SelectEmployeesListener?,
            filter: SelectEmployeesFilter?
        ): FragmentScreen =
            object : FragmentScreen {
                // Builds the fragment directly and does not use the factory. Config goes into the
                // arguments bundle, while listener and filter are set as fields.
                override fun createFragment(factory: FragmentFactory): Fragment =
                    CompaniesListFragment().apply {
                        this.listener = listener
                        this.filter = filter
                        arguments = Bundle().apply {
                            putSerializable(CONFIG, config)
                        }
                    }
            }
    }
}
