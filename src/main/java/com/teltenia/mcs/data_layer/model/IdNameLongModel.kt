/*
 * Wraps a JSON id and name as a SimpleTitleVH item whose title is the name and whose id string is
 * the Long id, or "null" when the id is absent.
 */
package com.teltenia.mcs.data_layer.model

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

import java.io.Serializable

class IdNameLongModel : SimpleTitleVH.Data<IdNameLongModel?>, Serializable {
    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    override val simpleTitleId: String get() = id.toString()

    /**
     * Groups by the first character of the name; two items with null or empty names share a group,
     * because both sides are null.
     */
    override fun isInTheSameGroup(item: IdNameLongModel?) = item?.name?.firstOrNull() == this.name?.firstOrNull()

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<IdNameLongModel?> {
        return object : SimpleTitleVH.DataObject<IdNameLongModel?> {
            override val title: String? get() {
                return name
            }
        }
    }
}
