/*
 * Holds a document author's id and login as read from JSON. The private setters stop outside code
 * from changing them, so Gson, which writes fields directly, is what fills them.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CommunityDocumentAuthorInfo : Serializable {
    @SerializedName("id")
    @Expose
    var id: Long? = null
        private set
    @SerializedName("login")
    @Expose
    var login: String? = null
        private set
}
