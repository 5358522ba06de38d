/*
 * Mirrors one useful contact from the server's JSON. Its fields match those of
 * ServiceUsefulContactsEntity, whose column names equal the serialized names here.
 */
package com.teltenia.mcs.data_layer.model.services.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A useful contact as the server sends it.
 */
class UsefulContactBody : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("sort")
    var sort: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("imgAndroid")
    var image: String? = null

    @Expose
    @SerializedName("imgAndroidDark")
    var imageDark: String? = null

    /**
     * Stays null when the JSON lacks it, so callers decide what a missing flag means.
     */
    @Expose
    @SerializedName("isVisible")
    var isVisible: Boolean? = null
}
