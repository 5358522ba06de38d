/*
 * Wraps a list reply from the environmental control API. The items_count and items keys fill two
 * mutable properties shared by every subclass, and each nested subclass fixes the element type.
 * When Gson is given a concrete subclass such as Act, it resolves T from that class's superclass,
 * so it parses elements as ActModel rather than as untyped maps.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.ResponseDiscrepancyStatusModel
import com.teltenia.mcs.data_layer.model.environmental_control.ResponseStatusModel
import com.teltenia.mcs.data_layer.model.environmental_control.UserRolesModel
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel

sealed class EnvironmentControlResponse<T> {

    /**
     * Read as given; nothing here compares it with the size of items, so the two can disagree.
     */
    @Expose
    @SerializedName(value = "items_count")
    var itemsCount: Int? = null

    /**
     * Stays null, not empty, when the key is missing, so callers must handle null.
     */
    @Expose
    @SerializedName(value = "items")
    var items: List<T>? = null

    /**
     * Prints the list through each element's toString, under the label itemCount rather than the
     * property name itemsCount.
     */
    override fun toString(): String {
        return "EnvironmentControlResponse(itemCount=$itemsCount, items=$items)"
    }

    /**
     * Each subclass has no body and only pins T. Because the class is sealed, these ten are the
     * only subclasses, so a when over them can be exhaustive.
     */
    class ResponseStatus : EnvironmentControlResponse<ResponseStatusModel>()
    class ResponseDiscrepancyStatus : EnvironmentControlResponse<ResponseDiscrepancyStatusModel>()
    class Act : EnvironmentControlResponse<ActModel>()
    class Curator : EnvironmentControlResponse<CuratorModel>()
    class Department : EnvironmentControlResponse<DepartmentModel>()
    class DepartmentArea : EnvironmentControlResponse<DepartmentAreaModel>()
    class ViolationType : EnvironmentControlResponse<ViolationTypeModel>()
    class Discrepancy : EnvironmentControlResponse<DiscrepancyModel>()
    class WarningType : EnvironmentControlResponse<WarningTypeModel>()
    class UserRole : EnvironmentControlResponse<UserRolesModel>()
}
