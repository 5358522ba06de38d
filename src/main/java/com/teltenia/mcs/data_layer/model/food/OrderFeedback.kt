/*
 * Holds a feedback record made of two reference strings and a list of questions, filled by Gson
 * from JSON under the serialized names and passed between Android components as a Parcelable.
 * Fields are written in one fixed order and read back in that same order, with the question list
 * handled through the question type's CREATOR.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderFeedback(
    @SerializedName("feedbackRef")
    @Expose
    val feedbackRef: String? = null,
    @SerializedName("questions")
    @Expose
    val questions: List<OrderFeedbackQuestion>? = null,
    @SerializedName("templateRef")
    @Expose
    val templateRef: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a question list written as null comes back as
     * null from createTypedArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(OrderFeedbackQuestion.CREATOR),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedbackRef)
        parcel.writeTypedList(questions)
        parcel.writeString(templateRef)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it; newArray returns an array of the
     * given size holding only nulls.
     */
    companion object CREATOR : Parcelable.Creator<OrderFeedback> {
        override fun createFromParcel(parcel: Parcel): OrderFeedback {
            return OrderFeedback(parcel)
        }

        override fun newArray(size: Int): Array<OrderFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
