/*
 * Holds one PPE request from JSON: its status, requester and responsible users, requested items,
 * and preferred and actual issue timeslots. Equality and hashing rely on the equals of User,
 * PPEItem and PPEDate, so separate instances with the same content compare equal.
 */
package com.teltenia.mcs.data_layer.model.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.User

import java.io.Serializable
import java.util.Objects

class PPERequestModel : Serializable {

    @SerializedName("id")
    @Expose
    var id: Long? = 0L

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("requester")
    @Expose
    var requester: User? = null

    @SerializedName("responsible")
    @Expose
    var responsible: User? = null

    /**
     * Filled from the JSON key "siz", not from "ppeItems".
     */
    @SerializedName("siz")
    @Expose
    var ppeItems: List<PPEItem>? = null

    @SerializedName("prefIssueTimeslot")
    @Expose
    var prefIssueTimeslot: PPEDate? = null

    @SerializedName("factIssueTimeslot")
    @Expose
    var factIssueTimeslot: PPEDate? = null

    @SerializedName("isAvailableDelete")
    @Expose
    var isAvailableDelete: Boolean? = false

    /**
     * Carries no Gson annotations, unlike every other field here.
     */
    var isProgress: Boolean = false

    /**
     * isAvailableDelete and isProgress are left out. A request that differs only in those flags
     * still equals its earlier copy and hashes the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PPERequestModel) return false
        return id == other.id
                && status == other.status
                && requester == other.requester
                && responsible == other.responsible
                && ppeItems == other.ppeItems
                && prefIssueTimeslot == other.prefIssueTimeslot
                && factIssueTimeslot == other.factIssueTimeslot
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            status,
            requester,
            responsible,
            ppeItems,
            prefIssueTimeslot,
            factIssueTimeslot
        )
    }
}
