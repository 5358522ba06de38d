/*
 * Holds an event registration form bound from JSON and builds its ordered list of input
 * properties. propertiesList walks listFields by their sort value. A NAME field becomes a
 * synthetic required text input, and a PROPERTY field becomes the matching entry from properties,
 * looked up by numeric id.
 */
package com.teltenia.mcs.data_layer.model.event

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class EventRegistrationForm : Serializable {
    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("properties")
    private var properties: List<EventRegistrationFormProperty> = emptyList()

    @Expose
    @SerializedName("listFields")
    var listFields: List<EventRegistrationListField>? = emptyList()

    /**
     * Equality includes the private properties list as well as the public fields, and hashCode
     * uses the same four.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EventRegistrationForm) return false
        return id == other.id && name == other.name &&
                properties == other.properties && listFields == other.listFields
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, properties, listFields)
    }

    /**
     * A new list is built on every read. Fields that resolve to nothing are skipped, and a null
     * listFields gives an empty list.
     */
    val propertiesList: List<EventRegistrationFormProperty>
        get() {
            val properties: MutableList<EventRegistrationFormProperty> = ArrayList()
            // sortedBy is stable, so fields with equal sort values keep their JSON order.
            listFields?.sortedBy { it.sort }?.forEach { listField ->
                getFormProperty(listField)?.let { properties.add(it) }
            }
            return properties
        }

    private fun getFormProperty(listField: EventRegistrationListField): EventRegistrationFormProperty? {
        var formProperty: EventRegistrationFormProperty? = null
        // The NAME check runs first and both checks use contains, so an id that holds both keys is
        // treated as NAME.
        when {
            listField.fieldId?.contains(EventRegistrationFieldType.NAME.key) == true -> {
                formProperty = EventRegistrationFormProperty().apply {
                    this.id = listField.iblockId
                    this.type = EventRegistrationFormPropertiesType.TEXT_INPUT_STRING.key
                    this.name = listField.name
                    this.isRequired = true
                    this.eventRegistrationFieldType = EventRegistrationFieldType.NAME
                }
            }
            listField.fieldId?.contains(EventRegistrationFieldType.PROPERTY.key) == true -> {
                formProperty = getFormPropertyById(getFieldPropertyId(listField.fieldId))
            }
        }
        return formProperty
    }

    private fun getFieldPropertyId(fieldProperty: String?): Long? {
        // Removes every "PROPERTY_" and parses what is left. For example, "PROPERTY_42" gives 42,
        // while "PROPERTY_x" gives null and its field is dropped.
        return fieldProperty?.replace(EventRegistrationFieldType.PROPERTY.key + "_", "")?.toLongOrNull()
    }

    private fun getFormPropertyById(id: Long?): EventRegistrationFormProperty? {
        if (id == null) return null
        return properties.find { it.id == id }
    }
}
