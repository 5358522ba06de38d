/*
 * Holds a benefit the user may toggle on an order and passes it between screens as a Parcel. The
 * Parcel constructor reads the fields in the order writeToParcel writes them: the reference as a
 * string, then the two flags and the two amounts as boxed values, so each keeps a null from the
 * JSON.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A benefit the user can apply to an order by hand: its type, whether it is the special one,
 * whether it is applied, its limit and how much of it is used.
 */
data class OrderManuallyBenefitModel(
    @Expose @SerializedName("benefitsTypeRef") val benefitsTypeRef: String? = null,
    @Expose @SerializedName("isSpecial") val isSpecial: Boolean? = null,
    @Expose @SerializedName("isSelected") val isSelected: Boolean? = null,
    @Expose @SerializedName("limit") val limit: Double? = null,
    @Expose @SerializedName("used") val used: Double? = null
) : Parcelable {
    /**
     * readValue returns whatever was written; the safe casts turn a null, or a value of another
     * type, into null rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(benefitsTypeRef)
        parcel.writeValue(isSpecial)
        parcel.writeValue(isSelected)
        // limit and used are boxed Doubles, so a missing amount stays distinct from zero after the
        // round trip.
        parcel.writeValue(limit)
        parcel.writeValue(used)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderManuallyBenefitModel> {
        override fun createFromParcel(parcel: Parcel): OrderManuallyBenefitModel {
            return OrderManuallyBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderManuallyBenefitModel?> {
            return arrayOfNulls(size)
        }
    }
}
