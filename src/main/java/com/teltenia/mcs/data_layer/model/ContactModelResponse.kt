/*
 * Gson mapping of a contact payload, with every field optional and each bound to its JSON key
 * through Expose and SerializedName. The class is Serializable, so it can be passed as a whole.
 * The toModel extension turns it into a ContactPerson.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactModelResponse(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null,

    @Expose
    @SerializedName("fullName")
    var fullName: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("lastname")
    var lastname: String? = null,

    @Expose
    @SerializedName("email")
    var email: String? = null,

    @Expose
    @SerializedName("externalId")
    var externalId: String? = null,

    @Expose
    @SerializedName("patronymic")
    var patronymic: String? = null,

    @Expose
    @SerializedName("corporatePhone")
    var corporatePhone: String? = null,

    @Expose
    @SerializedName("workPhone")
    var workPhone: String? = null,

    @Expose
    @SerializedName("workPosition")
    var workPosition: String? = null
) : Serializable
