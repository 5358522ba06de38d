/*
 * Subscription body with three nullable notification channel flags and a list of
 * ServiceRequestBody entries. Each entry is a service id with its system ids, and the list
 * defaults to empty.
 */
package com.teltenia.mcs.data_layer.request_body.alert_service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubscribeToServiceRequest {
    @SerializedName(value = "notifyEmail")
    @Expose
    var notifyEmail:Boolean? = null

    @SerializedName(value = "notifyPush")
    @Expose
    var notifyPush:Boolean? = null

    @SerializedName(value = "notifySms")
    @Expose
    var notifySms:Boolean? = null

    @SerializedName(value = "services")
    @Expose
    var services:List<ServiceRequestBody> = listOf()
}
