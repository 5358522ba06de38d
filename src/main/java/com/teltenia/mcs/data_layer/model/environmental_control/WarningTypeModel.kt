/*
 * Holds a flat warning type parsed by Gson and acts as a SimpleTitleVH row, using title both for
 * grouping and as the displayed text.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class WarningTypeModel(
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("hasChildren")
    val hasChildren: Boolean? = null
) : SimpleTitleVH.Data<WarningTypeModel> {

    /**
     * A null id becomes the key "null", so all items without an id share one key.
     */
    override val simpleTitleId: String
        get() = this.id.toString()

    override fun isInTheSameGroup(item: WarningTypeModel?): Boolean {
        // Unlike the violation model, grouping uses the first character of title,
        // case-sensitively. Null or empty titles on both sides count as the same group.
        return item?.title?.firstOrNull() == this.title?.firstOrNull()
    }

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<WarningTypeModel> {
        return object : SimpleTitleVH.DataObject<WarningTypeModel> {
            override val title: String?
                get() = this@WarningTypeModel.title
        }
    }

    companion object {
        const val NO_SELECTION_ITEM_ID: Long = -1L
    }
}
