/*
 * Hosts the employee directory: a search field, a structure/list radio group and a content frame
 * that shows one of three child screens. Focus, search, clear and radio events update the
 * activity-scoped shared view model and ask the presenter to switch view. The presenter calls back
 * into switchView, which replaces the child fragment in the parent fragment manager. Once that
 * replace commits, the clear button, radio group and keyboard are set for the new mode, and in
 * results mode a non-empty query is run. A department id given to showDepartment goes through the
 * fragment arguments to the presenter and on to the structure screen.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list.EmployeesDirectoryListFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results.EmployeesDirectoryResultsFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results.EmployeesDirectoryResultsView
import com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure.EmployeesDirectoryStructureFragment

class EmployeesDirectoryFragment : LargeTitleFragment(), EmployeesDirectoryView {

    /**
     * SkipStrategy keeps this command out of the saved view state, so a re-attached view never
     * replays the navigation. The body only delegates to the default inherited through
     * EmployeesDirectoryView.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun navigateToEmployeeProfile(model: EmployeeSearchModel) {
        super<EmployeesDirectoryView>.navigateToEmployeeProfile(model)
    }

    /**
     * Activity-scoped, so the child directory fragments can share this instance. It is assigned in
     * onViewCreated and must not be read before that.
     */
    private lateinit var sharedViewModel: SharedDirectoryViewModel

    companion object {
        private const val EXTRA_DEPARTMENT_ID = "EXTRA_DEPARTMENT_ID"

        /**
         * Opens the directory with no department, so the presenter's first switch to STRUCTURE
         * carries a null id.
         */
        fun getScreen(): FragmentScreen =

            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return EmployeesDirectoryFragment()
                }
            }

        /**
         * The id travels in the fragment arguments, where providePresenter reads it. For example,
         * showDepartment("42") leads to switchView(STRUCTURE, "42") on first attach.
         */
        fun showDepartment(departmentId: String): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = EmployeesDirectoryFragment()
                    val bundle = Bundle()
                    bundle.putString(EXTRA_DEPARTMENT_ID, departmentId)
                    fragment.arguments = bundle
                    return fragment
                }
            }
        }
    }


    @InjectPresenter
    lateinit var presenter: EmployeesDirectoryPresenter
    /**
     * Called when the presenter is created. A missing argument bundle or key yields the
     * no-argument presenter, whose department id defaults to null.
     */
    @ProvidePresenter
    fun providePresenter(): EmployeesDirectoryPresenter{
        val departmentId = arguments?.getString(EXTRA_DEPARTMENT_ID, null)
        if(departmentId != null) return EmployeesDirectoryPresenter(departmentId)
        return EmployeesDirectoryPresenter()
    }

    override fun getLayoutId(): Int? = R.layout.fragment_employees_directory

    /**
     * Names the child screen in the content frame. RESULTS is search mode, in which the radio
     * group is hidden and the clear button shown.
     */
    enum class ViewType {
        STRUCTURE, LIST, RESULTS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built with the activity as owner rather than this fragment, so every fragment of the
        // activity gets the same instance.
        sharedViewModel = ViewModelProvider(requireActivity()).get(
            SharedDirectoryViewModel::class.java
        )
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.directory)

        rootView.run {

            // Focusing the search field enters results mode. The check stops a second replace
            // while the results fragment is already in the frame.
            findViewById<EditText>(R.id.searchEditText).setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !isResultsViewEnabled) {
                    sharedViewModel.setViewType(ViewType.RESULTS)
                    presenter.switchView(ViewType.RESULTS)
                }
            }

            // Only the keyboard search action runs the query, against the child currently in the
            // frame. Returning false for other actions leaves them to default handling.
            findViewById<EditText>(R.id.searchEditText).setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resultsView.onSearchExecute(searchQuery)
                    true
                } else false
            }

            // The radio toggle fires the group listener while the results fragment is still in the
            // frame, so that listener does nothing. Structure mode therefore has to be set
            // explicitly below.
            findViewById<TextView>(R.id.clearSearchButton).setOnClickListener {
                clearSearchQuery()

                findViewById<RadioGroup>(R.id.representationTypeRadioGroup).findViewById<RadioButton>(
                    R.id.structureRadioButton
                ).toggle()
                sharedViewModel.setViewType(ViewType.STRUCTURE)
                presenter.switchView(ViewType.STRUCTURE)

            }

            // Ignored in results mode. Otherwise the checked id selects LIST or STRUCTURE, and any
            // other id does nothing.
            findViewById<RadioGroup>(R.id.representationTypeRadioGroup).setOnCheckedChangeListener { _, checkedId ->
                if(!isResultsViewEnabled){
                    if (checkedId == R.id.listRadioButton) {
                        sharedViewModel.setViewType(ViewType.LIST)
                        presenter.switchView(ViewType.LIST)
                    } else if (checkedId == com.teltenia.mcs.R.id.structureRadioButton) {
                        // The presenter forwards no department id here, so returning to structure
                        // through the radio group opens it with a null id, even when the host came
                        // from showDepartment.
                        sharedViewModel.setViewType(ViewType.STRUCTURE)
                        presenter.switchView(ViewType.STRUCTURE)
                    }
                }
            }
        }
    }

    /**
     * Uses the FragmentFactory of the same parent manager that performs the replace in switchView.
     */
    private fun getFragmentFromScreen(screen: FragmentScreen): Fragment {
        val fragmentFactory = parentFragmentManager.fragmentFactory
        return screen.createFragment(fragmentFactory)
    }

    /**
     * Invoked by the presenter through its view state. departmentId is used only for STRUCTURE;
     * LIST and RESULTS ignore it.
     */
    override fun switchView(viewType: ViewType, departmentId: String?) {
        val transaction = parentFragmentManager.beginTransaction()

        val fragmentScreen = when(viewType){
            ViewType.STRUCTURE -> EmployeesDirectoryStructureFragment.getScreen(departmentId)
            ViewType.LIST -> EmployeesDirectoryListFragment.getScreen()
            ViewType.RESULTS -> EmployeesDirectoryResultsFragment.screen
        }

        val fragment = getFragmentFromScreen(fragmentScreen)

        transaction.replace(R.id.contentFrame, fragment)
        transaction.commit()

        // Controls are updated only after the replace has run. By then isResultsViewEnabled and
        // resultsView already see the new child.
        transaction.runOnCommit {
            if (viewType == ViewType.RESULTS) {
                setClearButtonVisibility(true)

                val radioGroup = rootView.findViewById<RadioGroup>(R.id.representationTypeRadioGroup)
                radioGroup.setVisibleOrGone(false)


                // A non-empty field is searched straight away and the keyboard closed. An empty
                // field gets the keyboard so the user can type.
                if (searchQuery.isNotEmpty()) {
                    resultsView.onSearchExecute(searchQuery)


                    hideSoftKeyboard(requireView().findViewById(R.id.searchEditText))
                } else
                    showSoftKeyboard(requireView().findViewById(R.id.searchEditText))

            } else {
                // Outside results mode the clear button is hidden, the radio group shown and the
                // keyboard closed. Closing the keyboard also takes focus off the search field.
                setClearButtonVisibility(false)

                val radioGroup = rootView.findViewById<RadioGroup>(R.id.representationTypeRadioGroup)
                radioGroup.setVisibleOrGone(true)

                hideSoftKeyboard(requireView().findViewById(R.id.searchEditText))
            }
        }

    }


    private fun showSoftKeyboard(view: View) {
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Moving focus from the search field to the clear button makes the field lose focus, so a
     * later tap fires its focus listener again. HIDE_IMPLICIT_ONLY hides the keyboard only if the
     * user did not open it explicitly.
     */
    private fun hideSoftKeyboard(view: View) {
        rootView.findViewById<EditText>(R.id.searchEditText).clearFocus()
        rootView.findViewById<TextView>(R.id.clearSearchButton).requestFocus()
        (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow((view.windowToken), InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun setClearButtonVisibility(visibility: Boolean) {
        val clearButton = rootView.findViewById<TextView>(R.id.clearSearchButton)
        clearButton.setVisibleOrGone(visibility)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    private fun clearSearchQuery() {
        val editText = rootView.findViewById<EditText>(R.id.searchEditText)
        editText.text.clear()
    }

    /**
     * Reads whatever child sits in contentFrame and treats it as the results view. In switchView
     * it is reached only on the RESULTS branch.
     */
    private val resultsView
        get() = parentFragmentManager.findFragmentById(R.id.contentFrame)!! as EmployeesDirectoryResultsView

    /**
     * The mode is read from the fragment manager rather than stored, so it always matches the
     * child actually shown.
     */
    private val isResultsViewEnabled
        get() = parentFragmentManager.findFragmentById(R.id.contentFrame) is EmployeesDirectoryResultsView

    /**
     * Read fresh from the field on each access.
     */
    private val searchQuery
        get() = rootView.findViewById<EditText>(R.id.searchEditText).text.toString()
}
