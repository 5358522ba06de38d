/*
 * Describes one field of an event registration form as read from JSON by Gson, with every
 * serialized value nullable except values, which starts as an empty list. propertiesType picks the
 * input type from userType and type, and getFormattedDefaultDate reshapes defaultValue for date
 * fields. equals and hashCode both use the same subset of fields.
 */
package com.teltenia.mcs.data_layer.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.domain_layer.utils.DateUtils

import java.io.Serializable
import java.util.Objects

class EventRegistrationFormProperty : Serializable {
    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("userType")
    @Expose
    var userType: String? = null

    @SerializedName("defaultValue")
    @Expose
    var defaultValue: String? = null

    @SerializedName("multiple")
    @Expose
    var multiple: Boolean? = null

    @SerializedName("isRequired")
    @Expose
    var isRequired: Boolean? = null

    @SerializedName("sort")
    @Expose
    var sort: Int? = null

    @SerializedName("values")
    @Expose
    var values: List<EventRegistrationFormPropertiesValue> = emptyList()

    /**
     * Has no Gson annotations and defaults to PROPERTY; EventRegistrationSendFormRequest uses NAME
     * to split the name field off from ordinary properties.
     */
    var eventRegistrationFieldType: EventRegistrationFieldType =
        EventRegistrationFieldType.PROPERTY

    /**
     * userType takes priority: "DateTime" gives DATE_PICKER whatever type holds, otherwise type is
     * mapped by getType and may yield null.
     */
    val propertiesType: EventRegistrationFormPropertiesType?
        get() = if (parsedUserType() == EventRegistrationFormUserType.DATE_TIME) {
            EventRegistrationFormPropertiesType.DATE_PICKER
        } else {
            EventRegistrationFormPropertiesType.getType(type)
        }

    private fun parsedUserType(): EventRegistrationFormUserType? {
        return EventRegistrationFormUserType.getType(userType)
    }

    /**
     * setFormData uses this as the starting value of a date field; other properties start with
     * defaultValue as it is.
     */
    fun getFormattedDefaultDate(): String? {
        val defaultDate = DateUtils.getDateInMillis(defaultValue)
        return DateUtils.getFormattedDate(defaultDate)
    }

    /**
     * defaultValue, multiple and eventRegistrationFieldType are left out, so properties that
     * differ only there compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (o !is EventRegistrationFormProperty) return false
        return (id == o.id
                && name == o.name && type == o.type
                && userType == o.userType
                && isRequired == o.isRequired && sort == o.sort
                && values == o.values)
    }

    /**
     * Hashes the same seven fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id, name, type, userType, isRequired, sort,
            values
        )
    }
}
