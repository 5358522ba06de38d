/*
 * Serializable trip employee that Gson reads into ten nullable fields.
 */
package com.teltenia.mcs.data_layer.model.business_trips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An employee sent on a business trip.
 */
class TripEmployeeModel(
    @SerializedName("id") @Expose var id: String?,
    @SerializedName("firstName") @Expose var firstName: String?,
    @SerializedName("lastName") @Expose var lastName: String?,
    @SerializedName("middleName") @Expose var middleName: String?,
    @SerializedName("photo") @Expose var photo: String?,
    @SerializedName("positionName") @Expose var positionName: String?,
    @SerializedName("departmentName") @Expose var departmentName: String?,
    @SerializedName("companyName") @Expose var companyName: String?,
    @SerializedName("manufactoryCode") @Expose var manufactoryCode: String?,
    @SerializedName("employeeCity") @Expose var employeeCity: String?
) : Serializable {

    /**
     * Prints only the id and the three name parts, in lastName, firstName, middleName order.
     * Photo, position, department, company, manufactory code and city are left out, so two
     * employees who differ only there print alike.
     */
    override fun toString(): String {
        return "TripEmployeeModel(id=$id, lastName=$lastName, firstName=$firstName, middleName=$middleName)"
    }
}
