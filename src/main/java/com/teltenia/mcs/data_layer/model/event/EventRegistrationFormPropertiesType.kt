/*
 * Lists the input kinds a registration form property can have, each tied to the short code stored
 * in the property's type. getType maps a code back to its kind and returns null for any other
 * string.
 */
package com.teltenia.mcs.data_layer.model.event

enum class EventRegistrationFormPropertiesType {
    TEXT_INPUT_STRING,
    TEXT_INPUT_NUMBER,
    ITEMS_PICKER,
    DATE_PICKER;

    val key: String
        get() = when (this) {
            TEXT_INPUT_STRING -> "S"
            TEXT_INPUT_NUMBER -> "N"
            ITEMS_PICKER -> "L"
            DATE_PICKER -> "DATE_PICKER"
        }

    companion object {
        fun getType(actionType: String?): EventRegistrationFormPropertiesType? {
            return when (actionType) {
                TEXT_INPUT_STRING.key -> TEXT_INPUT_STRING
                TEXT_INPUT_NUMBER.key -> TEXT_INPUT_NUMBER
                ITEMS_PICKER.key -> ITEMS_PICKER
                DATE_PICKER.key -> DATE_PICKER
                else -> null
            }
        }
    }
}
