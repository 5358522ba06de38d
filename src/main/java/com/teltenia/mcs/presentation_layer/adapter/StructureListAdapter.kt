/*
 * Builds the organisation-structure list out of mixed rows: headers, previous departments,
 * departments, employees, chiefs and an optional trailing progress bar. getItemViewType chooses a
 * view type from each row's class and whether its neighbours have the same class.
 * onCreateViewHolder turns that int back into a StructureViewHolderType for the holder. setData
 * replaces every row and redraws the list. The progress bar takes two steps: addProgressBar or
 * removeProgressBar changes the list, then the matching notify call reports the row to the
 * RecyclerView.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.CHIEF
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.DEPARTMENT_FIRST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.DEPARTMENT_FIRST_LAST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.DEPARTMENT_LAST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.DEPARTMENT_MIDDLE
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.EMPLOYEE_FIRST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.EMPLOYEE_FIRST_LAST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.EMPLOYEE_LAST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.EMPLOYEE_MIDDLE
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.HEADER
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.PREVIOUS_DEPARTMENT
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.PREVIOUS_DEPARTMENT_LAST
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType.PROGRESS_BAR
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel.ChiefModel
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel.DepartmentModel
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel.EmployeeModel
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel.Header
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel.PreviousDepartmentModel
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel.ProgressBar
import com.teltenia.mcs.presentation_layer.view_holder.StructureListViewHolder

class StructureListAdapter : RecyclerView.Adapter<StructureListViewHolder>() {

    /**
     * Each listener is null until its setter is called, and holders bound before then receive
     * null; ChiefModel rows share employeeClickListener.
     */
    private var employeeClickListener: StructureListViewHolder.ViewHolderListener? = null
    private var departmentClickListener: StructureListViewHolder.ViewHolderListener? = null
    private var headerClickListener: StructureListViewHolder.ViewHolderListener? = null
    private var previousDepartmentClickListener: StructureListViewHolder.ViewHolderListener? = null
    /**
     * Set while the ProgressBar entry is the last element, so the bar is added at most once and
     * removeProgressBar only pops the last element when a bar exists.
     */
    private var hasProgressBar = false
    private val list: MutableList<DirectoryStructureModel> = mutableListOf()

    /**
     * viewType is the int from getItemViewType, so getType must map it back to the value that
     * getIntValue encoded.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StructureListViewHolder {
        return StructureListViewHolder.create(
            rootView = parent,
            type = StructureViewHolderType.getType(viewType)
        )
    }

    override fun onBindViewHolder(holder: StructureListViewHolder, position: Int) {
        val item = list[position]
        // ProgressBar rows bind nothing, so their holder keeps only what create set up.
        when (item) {
            is PreviousDepartmentModel -> {
                holder.bind(
                    model = item,
                    listener = previousDepartmentClickListener
                )
            }
            is DepartmentModel -> {
                holder.bind(
                    model = item,
                    listener = departmentClickListener
                )
            }
            is EmployeeModel -> {
                holder.bind(
                    model = item,
                    listener = employeeClickListener
                )
            }
            is ChiefModel -> {
                holder.bind(
                    model = item,
                    listener = employeeClickListener
                )
            }
            is Header -> {
                holder.bind(
                    model = item,
                    listener = headerClickListener
                )
            }
            is ProgressBar -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position = position)
        return StructureViewHolderType.getIntValue(type = viewHolderType)
    }

    /**
     * This when is used as an expression and has no else, so every subtype of
     * DirectoryStructureModel needs a branch here.
     */
    private fun getViewHolderType(position: Int): StructureViewHolderType {
        val item = list[position]
        return when (item) {
            is PreviousDepartmentModel -> {
                // A run of previous-department rows uses PREVIOUS_DEPARTMENT for all but its last
                // row, which uses PREVIOUS_DEPARTMENT_LAST; a single one is also LAST.
                if (sameTypeWithNext(position = position))
                    PREVIOUS_DEPARTMENT
                else
                    PREVIOUS_DEPARTMENT_LAST
            }
            is DepartmentModel -> {
                // The variant comes from the row's place in its run: for [Header, Dept, Dept,
                // Dept, Employee] the departments at 1, 2 and 3 get FIRST, MIDDLE and LAST, and
                // the employee at 4 gets EMPLOYEE_FIRST_LAST.
                when {
                    !sameTypeWithPrevious(position = position)
                            && !sameTypeWithNext(position = position) -> DEPARTMENT_FIRST_LAST
                    !sameTypeWithPrevious(position = position)
                            && sameTypeWithNext(position = position) -> DEPARTMENT_FIRST
                    sameTypeWithPrevious(position = position)
                            && !sameTypeWithNext(position = position) -> DEPARTMENT_LAST
                    else -> DEPARTMENT_MIDDLE
                }
            }
            is EmployeeModel -> {
                when {
                    !sameTypeWithPrevious(position = position)
                            && !sameTypeWithNext(position = position) -> EMPLOYEE_FIRST_LAST
                    !sameTypeWithPrevious(position = position)
                            && sameTypeWithNext(position = position) -> EMPLOYEE_FIRST
                    sameTypeWithPrevious(position = position)
                            && !sameTypeWithNext(position = position) -> EMPLOYEE_LAST
                    else -> EMPLOYEE_MIDDLE
                }
            }
            is ChiefModel -> CHIEF
            is Header -> HEADER
            is ProgressBar -> PROGRESS_BAR
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clearing also drops any progress bar, so the flag is reset. The whole list is redrawn
     * because neighbour-based types may change anywhere.
     */
    fun setData(newList: List<DirectoryStructureModel>) {
        list.clear()
        hasProgressBar = false
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Changes only the list; call notifyProgressBarAdded afterwards so the RecyclerView sees the
     * new last row.
     */
    fun addProgressBar() {
        if (hasProgressBar.not()) {
            list.add(ProgressBar)
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        if (hasProgressBar) {
            // Relies on the bar still being last, which holds as long as nothing is appended after
            // addProgressBar.
            list.removeAt(list.lastIndex)
            hasProgressBar = false
        }
    }

    fun notifyProgressBarAdded() {
        // Call after addProgressBar, when lastIndex is the bar's position: with 5 rows plus the
        // bar it reports index 5.
        notifyItemInserted(list.lastIndex)
    }

    fun notifyProgressBarRemoved() {
        // Call after removeProgressBar, when the old lastIndex equals the new size: 6 rows shrink
        // to 5 and index 5 is reported removed.
        notifyItemRemoved(list.size)
    }

    fun setPreviousDepartmentClickListener(listener: StructureListViewHolder.ViewHolderListener) {
        previousDepartmentClickListener = listener
    }

    fun setDepartmentClickListener(listener: StructureListViewHolder.ViewHolderListener) {
        departmentClickListener = listener
    }

    fun setEmployeeClickListener(listener: StructureListViewHolder.ViewHolderListener) {
        employeeClickListener = listener
    }

    fun setHeaderClickListener(listener: StructureListViewHolder.ViewHolderListener) {
        headerClickListener = listener
    }

    /**
     * Compares runtime classes only, so any two DepartmentModel rows match whatever their content;
     * position 0 has no previous row and gives false.
     */
    private fun sameTypeWithPrevious(position: Int): Boolean =
        position != 0 && list[position]::class == list[position - 1]::class


    /**
     * The last row has no next row, so it gives false.
     */
    private fun sameTypeWithNext(position: Int): Boolean =
        position != list.lastIndex && list[position]::class == list[position + 1]::class
}
