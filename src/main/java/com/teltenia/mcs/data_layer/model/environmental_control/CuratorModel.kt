/*
 * Gives a curator's email, id, login name and title from JSON the shape a simple title list row
 * needs. Rows use the id as their key, are grouped by the first letter of their title, and show
 * the title with the email beneath it.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

data class CuratorModel(
    @Expose
    @SerializedName("email")
    val email: String? = null,
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("loginName")
    val loginName: String? = null ,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    val isUpdating : Boolean = false
) : SimpleTitleVH.Data<CuratorModel>{

    /**
     * A null id becomes the text "null", so every curator without an id shares that key.
     */
    override val simpleTitleId: String get() = this.id.toString()

    /**
     * Compares only first characters: titles "Alpha" and "Atlas" share the group 'A'; two null or
     * empty titles also match, since both sides give null.
     */
    override fun isInTheSameGroup(item: CuratorModel?): Boolean = item?.title?.firstOrNull() == this.title?.firstOrNull()

    /**
     * The returned object reads this instance's fields on each access, so it always reflects the
     * model it came from.
     */
    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<CuratorModel> = object : SimpleTitleVH.DataObject<CuratorModel> {
        override val title: String? get() = this@CuratorModel.title
        override val subtitle: String? get() = this@CuratorModel.email
        override val isUpdating: Boolean get() = this@CuratorModel. isUpdating
    }

}
