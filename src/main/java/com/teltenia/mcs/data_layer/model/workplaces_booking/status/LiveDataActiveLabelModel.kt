/*
 * Holds a label's live position as mapped from JSON through Gson: its floor map, nearest
 * pathfinder graph vertex, x/y coordinates, zone and processing time, plus the nested LabelModel.
 * Every field is nullable and defaults to null, so keys missing from the JSON leave fields null.
 * The companion constants supply the JSON keys and a table name.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel

data class LiveDataActiveLabelModel(
    @Expose
    @SerializedName(FLOOR_MAP_ID)
    val floorMapId: Long? = null,
    @Expose
    @SerializedName(PATHFINDER_GRAPH_VERTEX_ID_NEAREST)
    val pathfinderGraphVertexIdNearest: Long? = null,
    @Expose
    @SerializedName(X)
    val x: Int? = null,
    @Expose
    @SerializedName(Y)
    val y: Int? = null,
    @Expose
    @SerializedName(ZONE_ID)
    val zoneId: Long? = null,
    @Expose
    @SerializedName(PROCESSING_DATE_TIME)
    val processingDateTime: String? = null,
    @Expose
    @SerializedName(ID)
    val id: Long? = null,
    @Expose
    @SerializedName(LABEL)
    val label: LabelModel? = null
) {
    companion object {
        const val TABLE_NAME = "activeLabels"

        const val FLOOR_MAP_ID = "floorMapId"
        const val PATHFINDER_GRAPH_VERTEX_ID_NEAREST = "pathfinderGraphVertexIdNearest"
        const val X = "x"
        const val Y = "y"
        const val ZONE_ID = "zoneId"
        const val PROCESSING_DATE_TIME = "processingDateTime"
        const val ID = "id"
        const val LABEL = "label"
    }
}
