/*
 * Shows employee search results grouped by department, as the view half of a Moxy presenter pair.
 * onSearchExecute takes a query and rejects it on the spot if it is under three characters.
 * Otherwise it sends the query and the checked filter tab to the presenter, which returns results
 * through updateData and the visibility methods. Scrolling near the end asks the presenter for the
 * next page, and changing the filter tab reruns the last query. Switching to the department
 * structure goes through the activity-scoped SharedDirectoryViewModel.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.SearchFilterType
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.GroupsEmployeesAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.SharedDirectoryViewModel
import com.teltenia.mcs.presentation_layer.view_holder.GroupEmployeeViewHolder

class EmployeesDirectoryResultsFragment : BaseFragment(), EmployeesDirectoryResultsView {
    /**
     * Each read of screen builds a new FragmentScreen, and each createFragment call on it makes a
     * fresh fragment with no arguments.
     */
    companion object {
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return EmployeesDirectoryResultsFragment()
                }
            }
    }

    /**
     * Stays false until the first onSearchExecute call, so tab changes before any search do
     * nothing. It becomes true even when that first query is rejected as too short.
     */
    private var firstSearchExecuted = false

    @InjectPresenter
    lateinit var presenter: EmployeesDirectoryResultsPresenter

    @ProvidePresenter
    fun providePresenter(): EmployeesDirectoryResultsPresenter {
        return EmployeesDirectoryResultsPresenter()
    }

    private lateinit var sharedViewModel: SharedDirectoryViewModel

    private val adapter = GroupsEmployeesAdapter()

    /**
     * Holds the last query, valid or not, so a filter change can run it again.
     */
    private var searchQuery = ""

    override fun getLayoutId(): Int? = R.layout.fragment_employees_results

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        // Scoped to the activity, so values set here reach other fragments of the same activity.
        sharedViewModel =
            ViewModelProvider(requireActivity())[SharedDirectoryViewModel::class.java]

        adapter.setListener(object : GroupEmployeeViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: EmployeeSearchModel) {
                navigateToEmployeeProfile(employee)
            }
        })

        adapter.setOnShowAllButtonClickListener(object : GroupEmployeeViewHolder.ShowAllListener {
            override fun onClick(departmentId: String) {
                presenter.onShowAllButtonClick(departmentId)
            }
        })

        val rootView = this.rootView
        rootView.findViewById<RadioGroup>(R.id.filterRadioGroup).setOnCheckedChangeListener { _, _ ->
            onFilterTabChanged()
        }
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).layoutManager =
            SafeLinearLayoutManager(rootView.context)
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Worked example: with 100 items the threshold is 100 / 1.3 ≈ 76.9, so
                    // reaching position 77 while dy is positive asks for the next page. This check
                    // runs on every downward scroll event past that point, so the presenter may be
                    // called many times.
                    val totalItemCount =
                        (rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView)
                            .layoutManager as SafeLinearLayoutManager).itemCount
                    val lastPosition =
                        (rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView)
                            .layoutManager as SafeLinearLayoutManager).findLastVisibleItemPosition()
                    // Ask for the next page once scrolling down past roughly three quarters of the list
                    if (lastPosition >= totalItemCount / 1.3 && dy > 0) {
                        presenter.onScrolledToLastItem()
                    }
                }
            })
        // The screen starts with the list shown and the error container hidden.
        setErrorVisibility(false)
    }

    override fun onSearchExecute(query: String) {
        searchQuery = query
        // A query under three characters never reaches the presenter. The error text replaces the
        // list, and a later filter change shows the same error again.
        if (query.length < 3) {
            setError(getString(R.string.search_query_too_short))
            setErrorVisibility(true)
        } else {
            presenter.search(searchQuery, getFilterType())
        }
        firstSearchExecuted = true
    }

    private fun onFilterTabChanged() {
        if (firstSearchExecuted) {
            onSearchExecute(searchQuery)
        }
    }

    override fun updateData(models: List<DirectoryGroupModel>) {
        adapter.setData(models)
    }

    override fun navigateToStructure(departmentId: String) {
        sharedViewModel.setDepartmentId(departmentId)
        sharedViewModel.setViewType(EmployeesDirectoryFragment.ViewType.STRUCTURE)
    }

    /**
     * The adapter's data changes at once, but the notify call is posted to the RecyclerView's
     * queue. It therefore runs after the current callback, which may be onScrolled, has returned,
     * not inside it.
     */
    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            adapter.addProgressBar()
            view!!.findViewById<RecyclerView>(R.id.employeesRecyclerView).post {
                adapter.notifyProgressBarAdded()
            }
        } else {
            adapter.removeProgressBar()
            view!!.findViewById<RecyclerView>(R.id.employeesRecyclerView).post {
                adapter.notifyProgressBarRemoved()
            }
        }
    }

    /**
     * Showing progress hides both the error container and the list. Hiding progress only brings
     * back the list and leaves the error container as it was.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible)
            rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(
                isVisible.not()
            )
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView)
            .setVisibleOrGone(isVisible.not())
        rootView.findViewById<ProgressBar>(R.id.progress_bar).setVisibleOrGone(isVisible)
    }

    /**
     * The error container and the list always take opposite visibility here.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView)
            .setVisibleOrGone(isVisible.not())
    }

    override fun resetScrollView() {
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).scrollToPosition(0)
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    /**
     * SkipStrategy keeps this command out of Moxy's view state, so it is not replayed when the
     * view attaches again.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun navigateToEmployeeProfile(userModel: EmployeeSearchModel) {
        super.navigateToEmployeeProfile(userModel)
    }

    /**
     * The buttons are checked in order: name, position, department. PHONE is returned both when
     * the phone button is checked and when no button is checked.
     */
    private fun getFilterType(): SearchFilterType {
        return when {
            rootView.findViewById<RadioGroup>(R.id.filterRadioGroup)
                .findViewById<RadioButton>(R.id.fullNameButton).isChecked -> SearchFilterType.NAME
            rootView.findViewById<RadioGroup>(R.id.filterRadioGroup)
                .findViewById<RadioButton>(R.id.positionButton).isChecked -> SearchFilterType.POSITION
            rootView.findViewById<RadioGroup>(R.id.filterRadioGroup)
                .findViewById<RadioButton>(R.id.departmentButton).isChecked -> SearchFilterType.DEPARTMENT
            else -> SearchFilterType.PHONE
        }
    }
}
