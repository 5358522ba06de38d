/*
 * Names the two kinds of registration list field, whose keys are searched for inside field
 * identifiers. getType turns a key back into a type, or returns null.
 */
package com.teltenia.mcs.data_layer.model.event

enum class EventRegistrationFieldType {
    NAME,
    PROPERTY;

    val key: String
        get() = when (this) {
            NAME -> "NAME"
            PROPERTY -> "PROPERTY"
        }

    companion object {
        fun getType(fieldType: String?): EventRegistrationFieldType? {
            return when (fieldType) {
                NAME.key -> NAME
                PROPERTY.key -> PROPERTY
                else -> null
            }
        }
    }
}
