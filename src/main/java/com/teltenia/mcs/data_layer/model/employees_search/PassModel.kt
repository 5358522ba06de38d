/*
 * Serves as the Gson target for a record whose JSON keys are PascalCase, unlike the snake_case
 * keys of EmployeeSearchModel. Every property is nullable and stays null when its key is missing.
 * The three Boolean flags therefore have three states, so callers must treat null separately from
 * false. StartDate and Changed are plain strings, while EndDate is left untyped, and toString
 * prints all fields in a fixed order.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PassModel {
    @SerializedName("CardName")
    @Expose
    var cardName: String? = null

    @SerializedName("CardTypeName")
    @Expose
    var cardTypeName: String? = null

    @SerializedName("Changed")
    @Expose
    var changed: String? = null

    /**
     * Typed Any?, so Gson stores whatever JSON value arrives: a String, a Double, a Boolean, a
     * List, a Map or null. Callers must check the runtime type before using it.
     */
    @SerializedName("EndDate")
    @Expose
    var endDate: Any? = null

    @SerializedName("FirstName")
    @Expose
    var firstName: String? = null

    @SerializedName("IMEI")
    @Expose
    var imei: String? = null

    /**
     * This flag and the two below it are null when absent, so "unknown" is distinct from false.
     */
    @SerializedName("IsLocked")
    @Expose
    var isLocked: Boolean? = null

    @SerializedName("IsLost")
    @Expose
    var isLost: Boolean? = null

    @SerializedName("IsRemoved")
    @Expose
    var isRemoved: Boolean? = null

    @SerializedName("LastName")
    @Expose
    var lastName: String? = null

    @SerializedName("Photo")
    @Expose
    var photo: String? = null

    @SerializedName("Position")
    @Expose
    var position: String? = null

    @SerializedName("SecondName")
    @Expose
    var secondName: String? = null

    @SerializedName("StartDate")
    @Expose
    var startDate: String? = null

    @SerializedName("TN")
    @Expose
    var tN: String? = null

    /**
     * Prints imei under the label iMEI. Text that searches this output must use that spelling.
     */
    override fun toString(): String {
        return "PassModel(firstName=$firstName, lastName=$lastName, secondName=$secondName, tN=$tN, photo=$photo, position=$position, isLocked=$isLocked, isRemoved=$isRemoved, iMEI=$imei, cardTypeName=$cardTypeName, endDate=$endDate, cardName=$cardName, startDate=$startDate, changed=$changed, isLost=$isLost)"
    }
}
