/*
 * Shows the employees of the user's department in a scrolling list, opens a profile when a row is
 * tapped, and asks the presenter for more rows when the user scrolls down near the end. The
 * presenter drives the screen through the view methods. The first load uses a full-screen progress
 * bar and error panel. Later pages use a progress row inside the list, and each result replaces
 * the adapter's data through updateData. onDestroy passes on to the presenter so it can drop its
 * pending requests.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.AlphabetEmployeesAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.AlphabetEmployeeViewHolder
import kotlinx.android.synthetic.main.fragment_employees_list.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*

class EmployeesDirectoryListFragment: BaseFragment(), EmployeesDirectoryListView {

    companion object {

        /**
         * Each navigation to this screen builds a new fragment instance through the returned
         * Cicerone screen.
         */
        fun getScreen() =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) = EmployeesDirectoryListFragment()
            }
    }

    // These overrides supply the layouts and background colour that BaseFragment uses to build the
    // screen and its error area.
    override fun getLayoutId() = R.layout.fragment_employees_list
    override fun getErrorLayoutId() = R.layout.inc_error_base
    override fun getWindowBackgroundColor() = R.color.bgLightColor

    @InjectPresenter
    lateinit var presenter: EmployeesDirectoryListPresenter

    @ProvidePresenter
    fun providePresenter() = EmployeesDirectoryListPresenter()

    private val adapter = AlphabetEmployeesAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

        // Row taps go straight to profile navigation without passing through the presenter.
        adapter.setListener(object : AlphabetEmployeeViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: EmployeeSearchModel) {
                navigateToEmployeeProfile(employee)
            }
        })
        with(rootView) {
            // The same SafeLinearLayoutManager is cast back inside onScrolled, so replacing it
            // with another manager type would make that cast fail.
            employeesRecyclerView.layoutManager = SafeLinearLayoutManager(context)
            employeesRecyclerView.adapter = adapter

            employeesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val totalItemCount = (employeesRecyclerView.layoutManager as SafeLinearLayoutManager).itemCount
                    val lastVisibleItem = (employeesRecyclerView.layoutManager as SafeLinearLayoutManager).findLastVisibleItemPosition()

                    // Request the next page early, once scrolling down past roughly 60% of the loaded items
                    if (lastVisibleItem >= totalItemCount / 1.6 && dy > 0)
                        // With 20 items loaded, 20 / 1.6 is 12.5, so this fires once position 13
                        // is the last visible row and the user is scrolling down; it can fire on
                        // many scroll events, and the presenter ignores calls while a page is
                        // loading or after a short page.
                        presenter.onScrolledToLastItem()
                }

            })
        }

        // The first page is requested each time the view is created.
        presenter.searchEmployees()
    }

    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            adapter.addProgressBar()
            // The change notice is posted instead of sent at once because this call can come from
            // within onScrolled, and RecyclerView rejects adapter change notices made while it is
            // scrolling.
            view!!.employeesRecyclerView.post {
                adapter.notifyProgressBarAdded()
            }
        } else {
            adapter.removeProgressBar()
            view!!.employeesRecyclerView.post {
                adapter.notifyProgressBarRemoved()
            }
        }
    }

    override fun updateData(employees: List<EmployeeSearchModel>) {
        adapter.setData(employees)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The error panel is hidden only when progress starts; hiding progress leaves the
            // error panel as it is, so the presenter shows it again itself.
            rootView.errorContainer.setVisibleOrGone(!isVisible)
        }
        // The list and the full-screen progress bar are always shown opposite to each other.
        rootView.employeesRecyclerView.setVisibleOrGone(!isVisible)
        rootView.progressBar.setVisibleOrGone(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // The list is hidden while the error panel shows, so an error after a first load covers
        // the loaded rows.
        rootView.errorContainer.setVisibleOrGone(isVisible)
        rootView.employeesRecyclerView.setVisibleOrGone(!isVisible)
    }

    override fun setError(error: String?) {
        rootView.errorTextView.text = error
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroy()
    }
}
