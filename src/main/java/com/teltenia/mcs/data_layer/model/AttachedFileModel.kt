package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file sent with a new post: its name and its content in Base64.
 */
class AttachedFileModel : Serializable {
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null

    @Expose
    @SerializedName("fileContent")
    var fileContent: String? = null
}
