package com.teltenia.mcs.data_layer.model.bank_idea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An author of an idea and the share of the work that is theirs, in percent.
 */
class IdeaAuthor : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("fullName")
    @Expose
    var fullName: String = ""

    @SerializedName("positionName")
    @Expose
    var positionName: String? = null

    @SerializedName("partInProject")
    @Expose
    var partInProject: Int? = null
}
