/*
 * Pairs an id with a name, which Gson reads under either lower- or upper-case keys, and adapts it
 * for SimpleTitleVH so a row shows the name, is keyed by the id and is grouped by the name's first
 * letter.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

import java.io.Serializable

class IdNameModel: Serializable, SimpleTitleVH.Data<IdNameModel> {

    @SerializedName(value = "id", alternate = ["Id"])
    @Expose
    var id: String? = null

    @SerializedName(value = "name", alternate = ["Name"])
    @Expose
    var name: String? = null

    override val simpleTitleId: String? get() {
        return id
    }

    /**
     * Compares only first characters and is case-sensitive, so "Apple" and "Avocado" group
     * together but "apple" does not; two null or empty names also match.
     */
    override fun isInTheSameGroup(item: IdNameModel?): Boolean {
        return item?.name?.firstOrNull() == name?.firstOrNull()
    }

    /**
     * Returns a new object on each call whose title reads name when accessed, so later changes to
     * name show through.
     */
    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<IdNameModel> {
        return object : SimpleTitleVH.DataObject<IdNameModel> {
            override val title: String? get() {
                return this@IdNameModel.name
            }
        }
    }
}
