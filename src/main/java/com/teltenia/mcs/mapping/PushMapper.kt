/*
 * Converts push response bodies into the app's push models, filling each missing field with an
 * empty string or false so the models hold no nulls; createdAt is carried over as date and uid as
 * id.
 */
package com.teltenia.mcs.mapping

import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.data_layer.model.push.ServicePushOption
import com.teltenia.mcs.data_layer.response_body.push.PushResponseBody
import com.teltenia.mcs.data_layer.response_body.push.ServicePushOptionResponseBody

fun PushResponseBody.toModel(): PushData {
    return PushData(
        id = id ?: "",
        title = title ?: "",
        body = body ?: "",
        isViewed = isViewed ?: false,
        type = type ?: "",
        objectId = objectId ?: "",
        date = createdAt ?: ""
    )
}

fun ServicePushOptionResponseBody.toModel(): ServicePushOption {
    return ServicePushOption(
        id = uid ?: "",
        serviceCode = serviceCode ?: "",
        isAllowed = isAllowed ?: false
    )
}
