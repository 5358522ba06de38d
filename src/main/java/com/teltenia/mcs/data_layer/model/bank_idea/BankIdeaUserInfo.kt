/*
 * Holds a user's identity and organisational placement as read from JSON by Gson: the department,
 * division and company come as IdNameModel objects, next to separate Int id fields, and every
 * field is nullable.
 */
package com.teltenia.mcs.data_layer.model.bank_idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankIdeaUserInfo : Serializable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("personnelNumber")
    @Expose
    var personnelNumber: String? = null

    @SerializedName("department")
    @Expose
    var department: IdNameModel? = null

    @SerializedName("departmentId")
    @Expose
    var departmentId: Int? = null

    @SerializedName("division")
    @Expose
    var division: IdNameModel? = null

    @SerializedName("divisionId")
    @Expose
    var divisionId: Int? = null

    @SerializedName("company")
    @Expose
    var company: IdNameModel? = null

    @SerializedName("orgId")
    @Expose
    var orgId: Int? = null
}
