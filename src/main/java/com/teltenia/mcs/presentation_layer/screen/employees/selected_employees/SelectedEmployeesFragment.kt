/*
 * Shows the employees currently selected in a list with a plural count, and lets the user delete
 * entries, reset the selection, go back to selecting, or confirm. Every user action goes to
 * SelectedEmployeesPresenter, and the presenter sends the list back through
 * updateSelectedEmployeesView. The optional listener is assigned in getScreen right after the
 * fragment is constructed. providePresenter then hands it on to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.selected_employees

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesClosingAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.screen.employees.SelectEmployeesListener
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesClosingViewHolder

class SelectedEmployeesFragment : CollapsingTitleFragment(), SelectedEmployeesView {
    companion object {
        /**
         * Builds a Cicerone screen whose factory ignores the given FragmentFactory and constructs
         * the fragment directly so the listener can be attached; a null listener means confirming
         * the selection notifies nobody.
         */
        fun getScreen(listener: SelectEmployeesListener?): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = SelectedEmployeesFragment()
                fragment.listener = listener
                return fragment
            }
        }
    }

    /**
     * Only read by providePresenter; the fragment itself never invokes it.
     */
    private var listener: SelectEmployeesListener? = null

    @InjectPresenter
    lateinit var presenter: SelectedEmployeesPresenter

    @ProvidePresenter
    fun providePresenter() = SelectedEmployeesPresenter(listener)

    /**
     * Filled only through updateSelectedEmployeesView.
     */
    private val adapter = EmployeesClosingAdapter()

    override fun getLayoutId() = R.layout.fragment_selected_employees

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.reset_menu)
        setTitle(R.string.selected)
        initFixedBottomLayout(R.layout.inc_selected_employees_buttons_layout)

        // Deleting a row only asks the presenter to drop the employee; the adapter is not changed
        // here, and the visible list is replaced when updateSelectedEmployeesView is next called.
        adapter.setListener(object : EmployeesClosingViewHolder.ViewHolderListener {
            override fun onItemDelete(employee: Employee) {
                presenter.onRemoveEmployeeButtonClicked(employee)
            }

            // Tapping a row has no effect on this screen.
            override fun onItemClicked(employee: Employee) {
            }
        })
        rootView
            .findViewById<RecyclerView>(R.id.employees_recycler_view)
            .setLayoutManager(LinearLayoutManager(context))
        rootView
            .findViewById<RecyclerView>(R.id.employees_recycler_view)
            .setAdapter(adapter)
        // Continue closes this screen without clearing or confirming the selection.
        rootView
            .findViewById<Button>(R.id.continueSelectionButton)
            .setOnClickListener { presenter.onContinueSelectionButtonClicked() }
        // Confirm saves the selection as recent, clears it and passes it to the listener, all in
        // the presenter.
        rootView
            .findViewById<Button>(R.id.showSelectedEmployeesButton)
            .setOnClickListener { presenter.onShowSelectedEmployeesButtonClicked() }
    }

    override fun updateSelectedEmployeesView(list: List<Employee>) {
        adapter.setData(list)
        // The same count picks the plural form and fills its placeholder, e.g. 3 selects the form
        // for 3 and shows the number 3.
        val count = list.size
        rootView.findViewById<TextView>(R.id.employees_count_text_view).text =
            resources.getQuantityString(R.plurals.employees, count, count)
        // After a reset the count is 0, so the confirm button is gone and an empty selection
        // cannot be confirmed from it.
        rootView.findViewById<Button>(R.id.showSelectedEmployeesButton).setVisibleOrGone(count > 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navReset -> presenter.onResetButtonClicked()
        }
        // Returns true for every item, so menu clicks are reported as handled even for ids other
        // than navReset.
        return true
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
