/*
 * Gson body pairing a nullable author id with a subscribe flag, sent under the keys given in
 * @SerializedName.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscribeBlogRequest(
    @SerializedName(value = "authorId") @Expose val authorId:String?,
    @SerializedName(value = "isSubscribe") @Expose val isSubscribe:Boolean,
)
