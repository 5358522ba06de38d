/*
 * Describes the JSON envelope returned by phone book service reads: an items list and items_count.
 * There is one nested subclass per element model, such as employees, departments or passes.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.employees_search.DepartmentSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.ItemsSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.PassAddDeleteModel
import com.teltenia.mcs.data_layer.model.employees_search.PassModel

/**
 * Passing a subclass as the Gson target type gives the items list a concrete element type.
 */
sealed class PhoneBookServiceGetResponse<T> {

    /**
     * Null rather than empty when the key is missing.
     */
    @SerializedName("items")
    @Expose
    var items: List<T>? = null
    @SerializedName("items_count")@Expose var itemsCount: Int? = null

    class Employees : PhoneBookServiceGetResponse<EmployeeSearchModel>()
    class Departments : PhoneBookServiceGetResponse<DepartmentSearchModel>()
    class Items : PhoneBookServiceGetResponse<ItemsSearchModel>()
    class GetPass : PhoneBookServiceGetResponse<PassModel>()
    class CreateDeletePass : PhoneBookServiceGetResponse<PassAddDeleteModel>()

}
