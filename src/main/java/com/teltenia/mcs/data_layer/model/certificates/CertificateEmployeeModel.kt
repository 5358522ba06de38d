/*
 * Carries an employee record that Gson reads from snake_case JSON keys and that Android can send
 * through a Parcel. Every field is nullable and defaults to null. Only departmentName is a var, so
 * it can change after parsing, and its current value takes part in equals, hashCode and copy.
 */
package com.teltenia.mcs.data_layer.model.certificates

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CertificateEmployeeModel(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("rights") val rights: List<String>? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("first_name") val firstName: String? = null,
    @Expose @SerializedName("middle_name") val middleName: String? = null,
    @Expose @SerializedName("last_name") val lastName: String? = null,
    @Expose @SerializedName("sub_division") val subDivision: String? = null,
    @Expose @SerializedName("position_name") val positionName: String? = null,
    @Expose @SerializedName("company_name") val companyName: String? = null,
    @Expose @SerializedName("photo") val photo: String? = null,
    @Expose @SerializedName("department_name") var departmentName: String? = null,
    @Expose @SerializedName("employee_city") val employeeCity: String? = null
) : Parcelable {
    /**
     * Rebuilds the object field by field in the order writeToParcel uses, reading rights as a
     * string list right after code. A list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeStringList(rights)
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(subDivision)
        parcel.writeString(positionName)
        parcel.writeString(companyName)
        parcel.writeString(photo)
        parcel.writeString(departmentName)
        parcel.writeString(employeeCity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that the
     * Android framework looks up to rebuild instances. newArray returns null slots for the
     * framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CertificateEmployeeModel> {
        override fun createFromParcel(parcel: Parcel): CertificateEmployeeModel {
            return CertificateEmployeeModel(parcel)
        }

        override fun newArray(size: Int): Array<CertificateEmployeeModel?> {
            return arrayOfNulls(size)
        }
    }
}
