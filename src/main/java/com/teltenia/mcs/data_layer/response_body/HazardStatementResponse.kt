/*
 * Describes the JSON envelope for hazard statement lists: a count plus a list of items, typed per
 * endpoint. Each nested subclass fixes T to one model. A caller names that subclass as the Gson
 * target type, and Gson resolves the element type of items from it.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.employees_search.ItemsSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatementField
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType

/**
 * Sealed, so only the subclasses declared here can fix the element type.
 */
sealed class HazardStatementResponse<T>{
    @SerializedName("items_count")@Expose var itemsCount: Int? = null

    /**
     * Stays an empty list when the JSON omits the key, because Gson starts from the no-argument
     * constructor.
     */
    @SerializedName("items")
    @Expose
    var items : List<T> = emptyList()

    class HazardKinds : HazardStatementResponse<HazardKind>()
    class HazardTypes : HazardStatementResponse<HazardType>()
    class HazardStatements : HazardStatementResponse<HazardStatement>()
    class HazardLocations : HazardStatementResponse<HazardLocation>()
    class HazardInnerDataTypes : HazardStatementResponse<HazardStatementField>()
    class HazardEliminationReasons : HazardStatementResponse<HazardEliminationReason>()
    class HazardStatementsCount : HazardStatementResponse<ItemsSearchModel>()

    override fun toString(): String {
        return "HazardStatementResponse(itemsCount=$itemsCount, items=$items)"
    }
}
