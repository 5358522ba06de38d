/*
 * One question-and-answer pair inside a feedback request, serialized by Gson under questionRef and
 * answer, and parcelable so it can be passed between components.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOrderFeedbackRequestData(
    @Expose @SerializedName("questionRef") val questionRef: String,
    @Expose @SerializedName("answer") val answer: String,
) : Parcelable {
    /**
     * Private, so parcels are read only through CREATOR; a null string becomes "", which keeps
     * both properties non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order matches the read order: questionRef, then answer.
        parcel.writeString(questionRef)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderFeedbackRequestData> {
        override fun createFromParcel(parcel: Parcel): CreateOrderFeedbackRequestData {
            return CreateOrderFeedbackRequestData(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderFeedbackRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
