/*
 * Holds one PPE entry from JSON: id, title, status, lifetime, quantities, and issue and return
 * times. It also serves as SimpleTitleVH.Data: it supplies simpleTitleId, groups entries by
 * status, and builds a DataObject against a Context. That object's title and subtitle are read
 * through getters, so they show the model's values at each read. Equality and hashing cover every
 * mapped field.
 */
package com.teltenia.mcs.data_layer.model.ppe

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.PPEModelState
import com.teltenia.mcs.extension.capitalize
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

import java.io.Serializable
import java.util.Objects

class PPEModel : SimpleTitleVH.Data<PPEModel>, Serializable {

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("lifeTime")
    @Expose
    var lifeTime: Int? = null

    @SerializedName("normalQuantity")
    @Expose
    var normalQuantity: Int? = null

    @SerializedName("issueQuantity")
    @Expose
    var issueQuantity: Int? = null

    @SerializedName("issueDate")
    @Expose
    var issueDate: Long? = null

    @SerializedName("returnDate")
    @Expose
    var returnDate: Long? = null

    fun getFormattedTitle(): String? {
        // A null title stays null rather than becoming an empty string.
        return title?.capitalize()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PPEModel) return false
        return id == other.id
                && title == other.title
                && status == other.status
                && lifeTime == other.lifeTime
                && normalQuantity == other.normalQuantity
                && issueQuantity == other.issueQuantity
                && issueDate == other.issueDate
                && returnDate == other.returnDate
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            title,
            status,
            lifeTime,
            normalQuantity,
            issueQuantity,
            issueDate,
            returnDate
        )
    }

    override val simpleTitleId get() = id

    /**
     * Entries group together when their status strings are equal. A null item matches only an
     * entry whose own status is null.
     */
    override fun isInTheSameGroup(item: PPEModel?): Boolean {
        return this.status == item?.status
    }

    override fun getDataObject(context: Context): SimpleTitleVH.DataObject<PPEModel> =
        object : SimpleTitleVH.DataObject<PPEModel> {
            override val title get() = getFormattedTitle()
            // Each read maps the current status to a PPEModelState and resolves its string
            // resource, so the subtitle follows later status changes.
            override val subtitle get() = context.getString(getPPEModelState().stringResource)
            override val firstLetter get() = null
        }

    fun getPPEModelState() = PPEModelState.getState(status)
}
