/*
 * Request body for submitting order feedback, made of a template reference plus a list of answer
 * entries, each a CreateOrderFeedbackRequestData; it is also parcelable so it can be handed
 * between components.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOrderFeedbackRequest (
    @Expose @SerializedName("templateRef") val templateRef: String,
    @Expose @SerializedName("feedback") val feedback: List<CreateOrderFeedbackRequestData>,
) : Parcelable {
    /**
     * Because of the !! operators, a parcel that holds a null string or a null list throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(CreateOrderFeedbackRequestData.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateRef)
        // writeTypedList pairs with createTypedArrayList, which rebuilds each entry through the
        // element CREATOR.
        parcel.writeTypedList(feedback)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderFeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): CreateOrderFeedbackRequest {
            return CreateOrderFeedbackRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderFeedbackRequest?> {
            return arrayOfNulls(size)
        }
    }
}
