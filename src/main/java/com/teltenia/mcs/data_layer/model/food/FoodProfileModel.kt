/*
 * Holds a user's food service profile (name, division, personnel number, contact details, monthly
 * report opt-in, and lists of benefits and contact entries), which Gson reads from JSON and
 * Android components pass as a Parcel. A Parcel keeps no field names, so writeToParcel and the
 * private parcel constructor must handle the nine fields in the same order and with matching
 * types. Adding a field means adding it at the same position in both places.
 */
package com.teltenia.mcs.data_layer.model.food

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FoodProfileModel(
    @Expose
    @SerializedName("fullName")
    val fullName: String? = null,

    @Expose
    @SerializedName("divisionName")
    val divisionName: String? = null,

    @Expose
    @SerializedName("personnelNumber")
    val personnelNumber: String? = null,

    @Expose
    @SerializedName("email")
    val email: String? = null,

    @Expose
    @SerializedName("phone")
    val phone: String? = null,

    @Expose
    @SerializedName("receiveMonthlyReports")
    val receiveMonthlyReports: Boolean? = null,

    @Expose
    @SerializedName("availableBenefits")
    val availableBenefits: List<FoodBenefitModel> = emptyList(),

    @Expose
    @SerializedName("technicalSupportContactInfo")
    val technicalSupportContactInfo: List<FoodContactModel> = emptyList(),

    @Expose
    @SerializedName("qualityAndServiceContactInfo")
    val qualityAndServiceContactInfo: List<FoodContactModel> = emptyList(),
) : Parcelable {

    /**
     * receiveMonthlyReports is read with readValue, so a null written by writeValue comes back as
     * null rather than false, and a value of any other type also becomes null. Each list falls
     * back to an empty list if the parcel holds a null list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(FoodBenefitModel.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(FoodContactModel.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(FoodContactModel.CREATOR) ?: emptyList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(divisionName)
        parcel.writeString(personnelNumber)
        parcel.writeString(email)
        parcel.writeString(phone)
        // writeValue keeps all three states (true, false and null), which a single byte could not.
        parcel.writeValue(receiveMonthlyReports)
        parcel.writeTypedList(availableBenefits)
        parcel.writeTypedList(technicalSupportContactInfo)
        parcel.writeTypedList(qualityAndServiceContactInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<FoodProfileModel> {
        override fun createFromParcel(parcel: Parcel): FoodProfileModel {
            return FoodProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<FoodProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
