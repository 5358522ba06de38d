/*
 * Request body to join or leave a community, sent as a community ID plus a type string.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityChangeMemberRequest(

    @SerializedName("communityId")
    @Expose
    private val communityId: String,

    isMember: Boolean

) {
    /**
     * Set once at construction from isMember: true gives "join" and false gives "leave"; isMember
     * itself is not kept.
     */
    @SerializedName("type")
    @Expose
    private val type: String = if (isMember) "join" else "leave"
}
