/*
 * Row kinds for browsing a department structure. Department and employee variants wrap search
 * models, while Header and ProgressBar are data-less singletons.
 */
package com.teltenia.mcs.data_layer.model

import com.teltenia.mcs.data_layer.model.employees_search.DepartmentSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

sealed class DirectoryStructureModel {
    class PreviousDepartmentModel (val department: DepartmentSearchModel) : DirectoryStructureModel()
    class DepartmentModel(val department: DepartmentSearchModel) : DirectoryStructureModel()
    class EmployeeModel (val employee: EmployeeSearchModel) : DirectoryStructureModel()
    class ChiefModel (val employee: EmployeeSearchModel) : DirectoryStructureModel()
    object Header : DirectoryStructureModel()
    /**
     * Objects compare by identity, so each is a single shared instance.
     */
    object ProgressBar : DirectoryStructureModel()
    }
