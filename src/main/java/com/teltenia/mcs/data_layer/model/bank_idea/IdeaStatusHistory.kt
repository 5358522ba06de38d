/*
 * Records one status change of an idea: the old and new IdeaStatus, the user, a comment and a
 * date, filled in by Gson from the annotated keys. Every field is mutable and nullable, and stays
 * null when its key is absent.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee
import java.io.Serializable

class IdeaStatusHistory : Serializable {
    @SerializedName("comment")
    @Expose
    var comment: String? = null

    @SerializedName("date")
    @Expose
    var date: Long? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("newStatus")
    @Expose
    var newStatus: IdeaStatus? = null

    @SerializedName("oldStatus")
    @Expose
    var oldStatus: IdeaStatus? = null

    @SerializedName("user")
    @Expose
    var user: Employee? = null
}
