/*
 * Holds one feedback question with its answer, an optional upper bound and a response type string.
 * The two type checks compare that string with the NUMBER and STRING constants. Parcelling writes
 * fields in declaration order, and the parcel constructor reads them back in that same order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderFeedbackQuestion(
    @SerializedName("answer")
    @Expose
    val answer: String? = null,
    @SerializedName("maximumValue")
    @Expose
    val maximumValue: Int? = null,
    @SerializedName("question")
    @Expose
    val question: String? = null,
    @SerializedName("questionRef")
    @Expose
    val questionRef: String? = null,
    @SerializedName("responseType")
    @Expose
    val responseType: String? = null
) : Parcelable {
    /**
     * maximumValue goes through readValue so a null Int survives the round trip, and the safe cast
     * yields null instead of throwing if the stored value is not an Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        // writeValue stores a type tag before the value, which lets null be written where writeInt
        // could not.
        parcel.writeValue(maximumValue)
        parcel.writeString(question)
        parcel.writeString(questionRef)
        parcel.writeString(responseType)
    }

    /**
     * True only for an exact, case-sensitive match with NUMBER; a null or any other responseType
     * gives false, so a question can be neither number nor string type.
     */
    fun isNumberType(): Boolean {
        return responseType == responseNumberType
    }

    fun isStringType(): Boolean {
        return responseType == responseStringType
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderFeedbackQuestion> {
        override fun createFromParcel(parcel: Parcel): OrderFeedbackQuestion {
            return OrderFeedbackQuestion(parcel)
        }

        override fun newArray(size: Int): Array<OrderFeedbackQuestion?> {
            return arrayOfNulls(size)
        }

        /**
         * Expected responseType values compared by isNumberType and isStringType.
         */
        const val responseNumberType = "NUMBER"
        const val responseStringType = "STRING"
    }
}
