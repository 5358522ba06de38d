/*
 * Holds one employee record from a search response, filled by Gson from snake_case JSON keys and
 * passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor. The name helpers, fullName and bitrixId derive display and lookup values from the
 * stored fields. equals and hashCode cover every field, including both phone lists, so two records
 * match only when all their data matches.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.BitrixUser

class EmployeeSearchModel : EmployeesSearch, BitrixUser, Parcelable {

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("middle_name")
    @Expose
    var middleName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    @SerializedName("personnel_number")
    @Expose
    var personnelNumber: String? = null

    @SerializedName("sub_division")
    @Expose
    var subDivision: String? = null

    @SerializedName("department_id")
    @Expose
    var departmentId: String? = null

    @SerializedName("department_name")
    @Expose
    var departmentName: String? = null

    @SerializedName("department_name_sp")
    @Expose
    var departmentNameSp: String? = null

    @SerializedName("position_code")
    @Expose
    var positionCode: String? = null

    @SerializedName("position_name")
    @Expose
    var positionName: String? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null

    @SerializedName("phone_mobile")
    @Expose
    var phoneMobile: String? = null

    @SerializedName("phone_internal")
    @Expose
    var phoneInternal: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("chiefid_human")
    @Expose
    var chiefidHuman: Int? = null

    @SerializedName("company_name")
    @Expose
    var companyName: String? = null

    @SerializedName("company_code")
    @Expose
    var companyCode: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("bitrix_user_id")
    @Expose
    var bitrixUserId: Int? = null

    /**
     * The elements are parcelled with PhoneSearchModel.CREATOR, so that type must stay Parcelable
     * for this class to round-trip.
     */
    @SerializedName("phones")
    @Expose
    var phones: List<PhoneSearchModel>? = null

    @SerializedName("match_phones")
    @Expose
    var matchPhones: List<PhoneSearchModel>? = null

    /**
     * Gson can build instances through this no-arg constructor, so every property starts as null
     * and only keys present in the JSON are set. The Parcel constructor chains to it.
     */
    constructor()

    /**
     * Reads back in the same order and with the same read calls that writeToParcel uses. Adding,
     * removing or reordering a field on one side without the other shifts every later read and
     * corrupts the object.
     */
    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        middleName = parcel.readString()
        lastName = parcel.readString()
        personnelNumber = parcel.readString()
        subDivision = parcel.readString()
        departmentId = parcel.readString()
        departmentName = parcel.readString()
        departmentNameSp = parcel.readString()
        positionCode = parcel.readString()
        positionName = parcel.readString()
        photo = parcel.readString()
        phoneMobile = parcel.readString()
        phoneInternal = parcel.readString()
        email = parcel.readString()
        // readValue pairs with writeValue, which writes a type tag, so a null Int survives the
        // round trip. The safe cast turns any non-Int value into null instead of throwing.
        chiefidHuman = parcel.readValue(Int::class.java.classLoader) as? Int
        companyName = parcel.readString()
        companyCode = parcel.readString()
        id = parcel.readString()
        bitrixUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        // A list written as null comes back as null, not as an empty list, so callers still have
        // to handle both cases.
        phones = parcel.createTypedArrayList(PhoneSearchModel.CREATOR)
        matchPhones = parcel.createTypedArrayList(PhoneSearchModel.CREATOR)
    }

    /**
     * Writes in the order the Parcel constructor reads. The flags argument is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(personnelNumber)
        parcel.writeString(subDivision)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(departmentNameSp)
        parcel.writeString(positionCode)
        parcel.writeString(positionName)
        parcel.writeString(photo)
        parcel.writeString(phoneMobile)
        parcel.writeString(phoneInternal)
        parcel.writeString(email)
        // writeValue is used instead of writeInt so that a null chiefidHuman is kept rather than
        // forced to a number.
        parcel.writeValue(chiefidHuman)
        parcel.writeString(companyName)
        parcel.writeString(companyCode)
        parcel.writeString(id)
        parcel.writeValue(bitrixUserId)
        parcel.writeTypedList(phones)
        parcel.writeTypedList(matchPhones)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Produces "lastName firstName" and substitutes an empty string for a missing part. For
     * example, lastName "Doe" with no firstName gives "Doe " with a trailing space. Returns an
     * empty string only when both names are null, and middleName is never used.
     */
    fun getShortName(): String {
        val sb = StringBuilder()
        if (lastName != null || firstName != null) {
            sb.append(lastName ?: "").append(" ").append(firstName ?: "")
        }
        return sb.toString()
    }

    /**
     * Uses the same format as getShortName but gives "-" when both names are null. Empty strings
     * still count as present, so lastName "" and firstName "" yield a single space rather than a
     * dash.
     */
    fun getShortNameOrDash(): String {
        val sb = StringBuilder()
        if (lastName == null && firstName == null) {
            sb.append("-")
        } else {
            sb.append(lastName ?: "").append(" ").append(firstName ?: "")
        }
        return sb.toString()
    }

    /**
     * Satisfies BitrixUser by exposing bitrixUserId as it is, so it is null when the response
     * lacked that key.
     */
    override val bitrixId: Int? get() {
        return bitrixUserId
    }

    /**
     * Joins last, first and middle name with single spaces and skips nulls. For example, lastName
     * "Doe" and middleName "Q" with no firstName gives "Doe Q". Empty strings are kept, and null
     * is returned only when all three are null.
     */
    override val fullName: String? get() {
        val parts = listOf(lastName, firstName, middleName).filterNotNull()
        return if (parts.isEmpty()) {
            null
        } else {
            parts.joinToString(separator = " ")
        }
    }

    override fun toString(): String {
        return "EmployeeSearchModel(firstName=$firstName, middleName=$middleName, lastName=$lastName, personnelNumber=$personnelNumber, subDivision=$subDivision, departmentId=$departmentId, departmentName=$departmentName, departmentNameSp=$departmentNameSp, positionCode=$positionCode, positionName=$positionName, photo=$photo, phoneMobile=$phoneMobile, phoneInternal=$phoneInternal, email=$email, chiefidHuman=$chiefidHuman, companyName=$companyName, companyCode=$companyCode, id=$id, bitrixUserId=$bitrixUserId, phones=$phones, matchPhones=$matchPhones)"
    }

    /**
     * The javaClass check means an instance of a subclass never equals an instance of this class.
     * The phone lists compare element by element in order, so the same phones in a different order
     * make two records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EmployeeSearchModel

        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (personnelNumber != other.personnelNumber) return false
        if (subDivision != other.subDivision) return false
        if (departmentId != other.departmentId) return false
        if (departmentName != other.departmentName) return false
        if (departmentNameSp != other.departmentNameSp) return false
        if (positionCode != other.positionCode) return false
        if (positionName != other.positionName) return false
        if (photo != other.photo) return false
        if (phoneMobile != other.phoneMobile) return false
        if (phoneInternal != other.phoneInternal) return false
        if (email != other.email) return false
        if (chiefidHuman != other.chiefidHuman) return false
        if (companyName != other.companyName) return false
        if (companyCode != other.companyCode) return false
        if (id != other.id) return false
        if (bitrixUserId != other.bitrixUserId) return false
        if (phones != other.phones) return false
        if (matchPhones != other.matchPhones) return false

        return true
    }

    /**
     * Uses the standard multiply-by-31 combination over the same fields as equals. Nulls count as
     * 0, and the two Int fields add their raw value. Any field added to equals must be added here
     * too, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (personnelNumber?.hashCode() ?: 0)
        result = 31 * result + (subDivision?.hashCode() ?: 0)
        result = 31 * result + (departmentId?.hashCode() ?: 0)
        result = 31 * result + (departmentName?.hashCode() ?: 0)
        result = 31 * result + (departmentNameSp?.hashCode() ?: 0)
        result = 31 * result + (positionCode?.hashCode() ?: 0)
        result = 31 * result + (positionName?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (phoneMobile?.hashCode() ?: 0)
        result = 31 * result + (phoneInternal?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (chiefidHuman ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (companyCode?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (bitrixUserId ?: 0)
        result = 31 * result + (phones?.hashCode() ?: 0)
        result = 31 * result + (matchPhones?.hashCode() ?: 0)
        return result
    }

    /**
     * Android finds this CREATOR by name when unparcelling. newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EmployeeSearchModel> {
        override fun createFromParcel(parcel: Parcel): EmployeeSearchModel {
            return EmployeeSearchModel(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
