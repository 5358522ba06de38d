/*
 * Benefit data class that Gson fills and that is passed around as a Parcelable. Strings go through
 * writeString. The nullable Double and Boolean fields go through writeValue, which records a type
 * tag so that null survives the round trip.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A benefit available to the employee in the canteen, with what is left of it today and this month.
 */
data class FoodBenefitModel(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("balanceDay") val balanceDay: Double? = null,
    @Expose @SerializedName("balanceMonth") val balanceMonth: Double? = null,
    @Expose @SerializedName("quantitative") val quantitative: Boolean? = null,
    @Expose @SerializedName("special") val special: Boolean? = null
) : Parcelable {
    /**
     * Each readValue takes the next tagged value, so the order here (name, description,
     * balanceDay, balanceMonth, quantitative, special) has to mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(balanceDay)
        parcel.writeValue(balanceMonth)
        parcel.writeValue(quantitative)
        parcel.writeValue(special)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoodBenefitModel> {
        override fun createFromParcel(parcel: Parcel): FoodBenefitModel {
            return FoodBenefitModel(parcel)
        }

        override fun newArray(size: Int): Array<FoodBenefitModel?> {
            return arrayOfNulls(size)
        }
    }
}
