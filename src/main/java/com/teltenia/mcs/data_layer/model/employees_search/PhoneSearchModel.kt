/*
 * Holds one phone entry from an employee search as nullable fields that Gson fills from the JSON
 * keys in the annotations, and can also be passed as Serializable or Parcelable. Parcelling is
 * symmetric: writeToParcel writes the seven fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhoneSearchModel : Serializable,Parcelable{

    @Expose
    @SerializedName("id")
    var id:Int? = null
    @Expose
    @SerializedName("tn")
    var tn:String? = null
    @Expose
    @SerializedName("company_code")
    var companyCode:String? = null
    @Expose
    @SerializedName("phone_type_id")
    var phoneTypeId:Int? = null
    @Expose
    @SerializedName("phone_type")
    var phoneType:String? = null
    @Expose
    @SerializedName("phone_prior")
    var phonePrior:Int? = null
    @Expose
    @SerializedName("phone_number")
    var phoneNumber:String? = null



    /**
     * Reads must follow the write order in writeToParcel exactly, because a Parcel has no field
     * names; swapping two reads would silently put one field's value into another.
     */
    constructor(parcel: Parcel) {
        // readValue gives back null when writeValue wrote null, so a missing id survives the round
        // trip; the safe cast also turns any non-Int value into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        tn = parcel.readString()
        companyCode = parcel.readString()
        phoneTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        phoneType = parcel.readString()
        phonePrior = parcel.readValue(Int::class.java.classLoader) as? Int
        phoneNumber = parcel.readString()
    }

    override fun toString(): String {
        return "PhoneSearchModel(id=$id, tn=$tn, companyCode=$companyCode, phoneTypeId=$phoneTypeId, phoneType=$phoneType, phonePrior=$phonePrior, phoneNumber=$phoneNumber)"
    }


    /**
     * Nullable Ints go through writeValue, which records a type tag and so can store null; strings
     * use writeString, which also accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(tn)
        parcel.writeString(companyCode)
        parcel.writeValue(phoneTypeId)
        parcel.writeString(phoneType)
        parcel.writeValue(phonePrior)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances and arrays of this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<PhoneSearchModel> {
        override fun createFromParcel(parcel: Parcel): PhoneSearchModel {
            return PhoneSearchModel(parcel)
        }

        override fun newArray(size: Int): Array<PhoneSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
