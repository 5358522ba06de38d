/*
 * Holds a benefit the server applied to an order and passes it between screens as a Parcel.
 * writeToParcel puts the name and description as strings and the two amounts as tagged values, and
 * the Parcel constructor reads them back in that same order.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A benefit applied to an order automatically, its limit, and how much of it was used.
 */
data class OrderUsedBenefitModel(
    @Expose @SerializedName("benefitsTypeName") val benefitsTypeName: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("used") val used: Double? = null,
    @Expose @SerializedName("limit") val limit: Double? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitsTypeName)
        parcel.writeString(description)
        // writeValue keeps a null amount null through the parcel, where a plain double would force
        // a number such as zero.
        parcel.writeValue(used)
        parcel.writeValue(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderUsedBenefitModel> {
        override fun createFromParcel(parcel: Parcel): OrderUsedBenefitModel {
            return OrderUsedBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderUsedBenefitModel?> {
            return arrayOfNulls(size)
        }
    }
}
