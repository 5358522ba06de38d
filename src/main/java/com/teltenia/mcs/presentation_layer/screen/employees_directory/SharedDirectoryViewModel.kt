/*
 * Holds the directory's current view type and an optional department id as read-only LiveData;
 * only the two setters change them, via value, which must be assigned on the main thread.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedDirectoryViewModel : ViewModel() {

    private val _viewType = MutableLiveData<EmployeesDirectoryFragment.ViewType>()
    val viewType: LiveData<EmployeesDirectoryFragment.ViewType> = _viewType

    /**
     * Starts with no value, so observers receive nothing until a setter runs; a null id is then
     * delivered as a value.
     */
    private val _departmentId = MutableLiveData<String?>() // Optional department ID
    val departmentId: LiveData<String?> = _departmentId

    fun setViewType(viewType: EmployeesDirectoryFragment.ViewType) {
        _viewType.value = viewType
    }

    fun setDepartmentId(departmentId: String?) {
        _departmentId.value = departmentId
    }
}
