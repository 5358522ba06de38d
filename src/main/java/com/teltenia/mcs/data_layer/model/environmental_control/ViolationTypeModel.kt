/*
 * Holds one node of a violation-type tree parsed by Gson, where nested types arrive in children
 * and link back through parentId. It also acts as a SimpleTitleVH row, supplying a string key, a
 * first-letter grouping test and a display title.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class ViolationTypeModel(
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("parentId")
    val parentId: Long? = null,
    @Expose
    @SerializedName("daysCount")
    val daysCount: Int? = null,
    @Expose
    @SerializedName("number")
    val number: Int? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("children")
    val children: List<ViolationTypeModel?>? = null,
    @Expose
    @SerializedName("hasChildren")
    val hasChildren: Boolean? = null
) : SimpleTitleVH.Data<ViolationTypeModel> {

    /**
     * A null id still gives a key, because toString on a nullable Long returns the text "null".
     */
    override val simpleTitleId: String
        get() = this.id.toString()

    override fun isInTheSameGroup(item: ViolationTypeModel?): Boolean {
        // Groups by the first character of name, case-sensitively: "Air" and "Acid" share a group
        // but "air" does not. Two items whose names are both null or empty also match, since both
        // sides become null.
        return item?.name?.firstOrNull() == this.name?.firstOrNull()
    }

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<ViolationTypeModel> {
        return object : SimpleTitleVH.DataObject<ViolationTypeModel> {
            override val title: String?
                get() = "${this@ViolationTypeModel.title} ${this@ViolationTypeModel.name}"
        }
    }

    companion object {
        const val NO_SELECTION_ITEM_ID: Long = -1L
    }
}
