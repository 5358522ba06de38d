/*
 * Fragment shows a department tree as one list: a header row, then the trail of departments passed
 * through, then the rows the presenter sends for the current level. Taps on the header, a
 * breadcrumb or a department first edit the local trail and then ask the presenter to search a
 * department id. The presenter answers through updateListData, setDepartmentsBreadcrumbs and the
 * visibility setters. Scrolling down past two thirds of the list asks the presenter for the next
 * page, and the starting department id comes from the fragment arguments set by getScreen.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.StructureListAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.StructureListViewHolder
import kotlinx.android.synthetic.main.fragment_employees_structure.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*

/**
 * Фрагмент структуры подразделений
 */
class EmployeesDirectoryStructureFragment : BaseFragment(), EmployeesDirectoryStructureView {
    @InjectPresenter
    lateinit var presenter: EmployeesDirectoryStructurePresenter

    //Адаптер структуры
    private val adapter = StructureListAdapter()

    // Breadcrumb trail owned by this fragment: click handlers push and trim it,
    // setDepartmentsBreadcrumbs replaces it, and its order is the order shown under the header.
    private val previousDepartments =
        mutableListOf<DirectoryStructureModel.PreviousDepartmentModel>()

    companion object {
        //Ключ для передачи ПМ фрагменту
        const val EXTRA_DEPARTMENT_ID = "EXTRA_DEPARTMENT_ID"

        //Id первого департамента
        const val FIRST_DEPARTMENT_ID = "-1"

        // Builds a navigation screen whose fragment carries departmentId in its arguments; a null
        // id is stored as is and reaches the presenter as null.
        fun getScreen(departmentId: String? = null): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return EmployeesDirectoryStructureFragment().apply {
                        arguments = Bundle().apply {
                            putString(EXTRA_DEPARTMENT_ID, departmentId)
                        }
                    }
                }
            }
        }
    }

    // Called through the presenter binder when the presenter is created, so the argument stored by
    // getScreen is what the presenter receives.
    @ProvidePresenter
    fun providePresenter(): EmployeesDirectoryStructurePresenter {
        return EmployeesDirectoryStructurePresenter(
            arguments?.getString(
                EXTRA_DEPARTMENT_ID
            )
        )
    }

    override fun getWindowBackgroundColor(): Int
        = R.color.bgLightColor

    override fun getLayoutId(): Int? {
        return R.layout.fragment_employees_structure
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        // Listeners and the layout manager are set after super.onViewCreated, once rootView is
        // available.
        setAdapters()
    }

    /**
     * Обновляет данные списка
     */
    override fun updateListData(list: List<DirectoryStructureModel>) {
        // Rows are rebuilt in a fixed order each time: header, breadcrumbs, then the current
        // level; with two breadcrumbs and five items the adapter gets eight rows, with the header
        // at position 0.
        val data = mutableListOf<DirectoryStructureModel>()
        data.add(DirectoryStructureModel.Header)
        data.addAll(previousDepartments)
        data.addAll(list)
        adapter.setData(data)
    }

    override fun setDepartmentsBreadcrumbs(list: List<DirectoryStructureModel.PreviousDepartmentModel>) {
        // Replaces rather than merges, so the presenter's trail overrides any pushes or trims made
        // by the click handlers; it appears only on the next updateListData.
        previousDepartments.clear()
        previousDepartments.addAll(list.toMutableList())
    }

    /**
     * Инициализация адаптера
     */
    private fun setAdapters() {
        adapter.setPreviousDepartmentClickListener(
            object : StructureListViewHolder.ViewHolderListener {
                override fun onClick(model: DirectoryStructureModel) {
                    // Breadcrumb rows carry PreviousDepartmentModel, matching the listener this
                    // handler is attached to.
                    val departmentModel = (model as DirectoryStructureModel.PreviousDepartmentModel)
                        .department
                    //Убираем все подразделения после выбранного
                    var next = true
                    // Pops from the end until the tapped department is last, keeping it: with
                    // trail A, B, C and a tap on B the trail becomes A, B, and B's id is then
                    // searched.
                    while (next) {
                        if (departmentModel.id != previousDepartments.last().department.id) {
                            previousDepartments.removeAt(previousDepartments.lastIndex)
                        } else {
                            next = false
                        }
                    }
                    departmentModel.id?.let {
                        presenter.searchData(it.toString())
                    }
                }
            })
        adapter.setDepartmentClickListener(object : StructureListViewHolder.ViewHolderListener {
            override fun onClick(model: DirectoryStructureModel) {
                //Сохраняем предыдущий Id (чтобы иметь возможность вернуться назад)
                addPreviousDepartment(model)
                val departmentModel = (model as DirectoryStructureModel.DepartmentModel).department
                departmentModel.id
                // The department was pushed onto the trail before this search, so it shows as the
                // newest breadcrumb when the results arrive.
                presenter.searchData(departmentModel.id!!.toString())
            }
        })
        adapter.setEmployeeClickListener(object : StructureListViewHolder.ViewHolderListener {
            override fun onClick(model: DirectoryStructureModel) {
                // Chief rows and employee rows open the same profile; this listener expects only
                // these two model types.
                val employeeModel =
                    if (model is DirectoryStructureModel.EmployeeModel) {
                        model.employee
                    } else {
                        model as DirectoryStructureModel.ChiefModel
                        model.employee
                    }
                navigateToEmployeeProfile(employeeModel)
            }
        })
        adapter.setHeaderClickListener(object : StructureListViewHolder.ViewHolderListener {
            override fun onClick(model: DirectoryStructureModel) {
                // The header resets to the top level: the trail is emptied and searchData is
                // called without an id.
                previousDepartments.clear()
                presenter.searchData()
            }
        })
        with(rootView) {
            listRecyclerView.layoutManager = SafeLinearLayoutManager(this.context)
            listRecyclerView.adapter = adapter
            listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val totalItemCount =
                        (listRecyclerView.layoutManager as SafeLinearLayoutManager).itemCount
                    val lastVisible =
                        (listRecyclerView.layoutManager as SafeLinearLayoutManager).findLastVisibleItemPosition()

                    // The threshold is two thirds of the item count: with 30 items, 30 / 1.5 =
                    // 20.0, so the next page is requested once position 20 is visible, and dy > 0
                    // limits this to downward scrolls.
                    val endHasBeenReached = lastVisible >= totalItemCount / 1.5
                    if (endHasBeenReached && dy > 0) {
                        presenter.onScrollToLastItem()
                    }
                }
            })
        }
    }

    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        // Adapter contents change at once, but the notification is posted to the RecyclerView's
        // queue so it runs after the current scroll or layout pass rather than inside it.
        if (isVisible) {
            adapter.addProgressBar()
            view!!.listRecyclerView.post {
                adapter.notifyProgressBarAdded()
            }
        } else {
            adapter.removeProgressBar()
            view!!.listRecyclerView.post {
                adapter.notifyProgressBarRemoved()
            }
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Showing progress also hides the error view; hiding progress leaves the error view as it
        // is and shows the list again.
        if (isVisible) {
            with(rootView) {
                errorContainer.setVisibleOrGone(!isVisible)
            }
        }
        with(rootView) {
            listRecyclerView.setVisibleOrGone(!isVisible)
            progressBar.setVisibleOrGone(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Error and list are shown one at a time; the progress bar is left unchanged here.
        with(rootView) {
            errorContainer.setVisibleOrGone(isVisible)
            listRecyclerView.setVisibleOrGone(!isVisible)
        }
    }

    override fun setError(error: String?) {
        rootView.errorTextView.text = error
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the fragment's own teardown in super.onDestroy.
        presenter.onViewDestroy()
    }

    /**
     * Добавляет предыдущий Id (чтобы иметь возможность вернуться назад)
     */
    private fun addPreviousDepartment(model: DirectoryStructureModel) {
        if (model is DirectoryStructureModel.DepartmentModel)
            previousDepartments.add(DirectoryStructureModel.PreviousDepartmentModel(model.department))
    }
}
