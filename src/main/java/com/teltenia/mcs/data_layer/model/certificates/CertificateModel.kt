/*
 * A certificate record that is filled from JSON by Gson and can also travel between Android
 * components as a Parcelable. Each field is bound to its JSON key by @SerializedName. Parceling is
 * symmetric: writeToParcel writes all sixteen fields in declaration order, and the Parcel
 * constructor reads them back in that same order. The CREATOR companion object rebuilds instances
 * from a Parcel, and getStatusType turns the nested status code into a CertificateStatus.
 */
package com.teltenia.mcs.data_layer.model.certificates

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.certificate.CertificateStatus
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel

data class CertificateModel (
    @Expose
    @SerializedName("_id") val id: String?,
    @Expose
    @SerializedName("employee") val employee: CertificateEmployeeModel?,
    @Expose
    @SerializedName("initiator") val initiator: CertificateEmployeeModel?,
    @Expose
    @SerializedName("kind") val kind: CertificateKindModel?,
    @Expose
    @SerializedName("count") val count: Long?,
    @Expose
    @SerializedName("address") val address: CertificateActivityModel?,
    @Expose
    @SerializedName("fields") val fields: List<CertificateAdditionalModel?>?,
    @Expose
    @SerializedName("code") val code: String?,
    @Expose
    @SerializedName("group") val group: CertificateGroupModel?,
    @Expose
    @SerializedName("number") val number: String?,
    @Expose
    @SerializedName("_type") val type: String?,
    @Expose
    @SerializedName("dateCreate") val dateCreate: String?,
    @Expose
    @SerializedName("dateUpdate") val dateUpdate: String?,
    @Expose
    @SerializedName("isDeleted") val isDeleted: Boolean?,
    @Expose
    @SerializedName("order") val order: Int?,
    @Expose
    @SerializedName("status") val status: CertificateActivityModel?
    ): Parcelable {
        /**
         * Passes the nested status's code to CertificateStatus.getStatusByCode and returns its
         * result; if status is null, a null code is passed.
         */
        fun getStatusType(): CertificateStatus? {
           return CertificateStatus.getStatusByCode(status?.code)
        }

        /**
         * Reads must match the order in writeToParcel exactly. Adding, removing or reordering a
         * field on only one side shifts every later read onto the wrong data. Nullable boxed
         * values are read with readValue and a safe cast, so a null that was written comes back as
         * null instead of a default.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(CertificateEmployeeModel::class.java.classLoader),
            parcel.readParcelable(CertificateEmployeeModel::class.java.classLoader),
            parcel.readParcelable(CertificateKindModel::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(CertificateActivityModel::class.java.classLoader),
            parcel.createTypedArrayList(CertificateAdditionalModel.CREATOR),
            parcel.readString(),
            parcel.readParcelable(CertificateGroupModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(CertificateActivityModel::class.java.classLoader)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeParcelable(employee, flags)
            parcel.writeParcelable(initiator, flags)
            parcel.writeParcelable(kind, flags)
            // writeValue stores a type tag before the value, which lets a null count survive the
            // round trip.
            parcel.writeValue(count)
            parcel.writeParcelable(address, flags)
            parcel.writeTypedList(fields)
            parcel.writeString(code)
            parcel.writeParcelable(group, flags)
            parcel.writeString(number)
            parcel.writeString(type)
            parcel.writeString(dateCreate)
            parcel.writeString(dateUpdate)
            parcel.writeValue(isDeleted)
            parcel.writeValue(order)
            parcel.writeParcelable(status, flags)
        }

        /**
         * Returns 0 because none of the fields are file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcelable framework uses this creator to rebuild CertificateModel instances.
         * newArray only allocates an all-null array of the requested size for the framework to
         * fill.
         */
        companion object CREATOR : Parcelable.Creator<CertificateModel> {
            override fun createFromParcel(parcel: Parcel): CertificateModel {
                return CertificateModel(parcel)
            }

            override fun newArray(size: Int): Array<CertificateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
