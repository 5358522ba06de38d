/*
 * Carries a push message's fields between Android components, either as a Parcelable or rebuilt
 * from Intent string extras. The Parcel constructor and writeToParcel move the nine strings in one
 * fixed order. The companion serves as the Parcelable CREATOR and holds the extra key names.
 */
package com.teltenia.mcs.data_layer.model.web_sockets

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class PushMessageData(
    val pushId: String? = null,
    val employeeId: String? = null,
    val source: String? = null,
    val tag: String? = null,
    val type: String? = null,
    val objectId: String? = null,
    val title: String? = null,
    val body: String? = null,
    val messageDetail: String? = null
) : Parcelable {

    /**
     * Reads must follow the exact order of writeToParcel; adding, removing or reordering a field
     * on one side without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushId)
        parcel.writeString(employeeId)
        parcel.writeString(source)
        parcel.writeString(tag)
        parcel.writeString(type)
        parcel.writeString(objectId)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(messageDetail)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These constants are the Intent extra keys that getPushMessageDataFromIntent reads.
     */
    companion object CREATOR : Parcelable.Creator<PushMessageData> {
        const val PUSH_ID  = "pushId"
        const val EMPLOYEE_ID = "employeeId"
        const val SOURCE = "source"
        const val TAG = "tag"
        const val TYPE = "type"
        const val OBJECT_ID = "objectId"
        const val TITLE = "title"
        const val BODY = "body"
        const val MESSAGE_DETAIL = "messageDetail"

        override fun createFromParcel(parcel: Parcel): PushMessageData {
            return PushMessageData(parcel)
        }

        override fun newArray(size: Int): Array<PushMessageData?> {
            return arrayOfNulls(size)
        }

        fun getPushMessageDataFromIntent(intent: Intent): PushMessageData? {
            val pushId = intent.getStringExtra(PUSH_ID)
            val type = intent.getStringExtra(TYPE)
            // Either pushId or type is enough to build an object; an Intent with only a title, for
            // example, yields null, and any missing extra becomes a null field.
            return if (pushId != null || type != null) {
                PushMessageData(
                    pushId,
                    intent.getStringExtra(EMPLOYEE_ID),
                    intent.getStringExtra(SOURCE),
                    intent.getStringExtra(TAG),
                    type,
                    intent.getStringExtra(OBJECT_ID),
                    intent.getStringExtra(TITLE),
                    intent.getStringExtra(BODY),
                    intent.getStringExtra(MESSAGE_DETAIL)
                )
            } else {
                null
            }
        }
    }
}
