/*
 * Models the rows of an event registration form and builds them from EventRegistrationFormProperty
 * objects. convertProperties maps each property by its propertiesType to one of four row types. It
 * fills a missing id, required flag and name with -1, false and an empty string, and returns null
 * for any other type. Each row reports an itemType constant, which the adapter uses as its view
 * type. Fields such as value, items and date are var, so the rows hold the user's input as it
 * changes.
 */
package com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties

import android.text.InputType
import com.teltenia.mcs.data_layer.model.event.EventRegistrationFieldType
import com.teltenia.mcs.data_layer.model.event.EventRegistrationFormPropertiesType
import com.teltenia.mcs.data_layer.model.event.EventRegistrationFormPropertiesValue
import com.teltenia.mcs.data_layer.model.event.EventRegistrationFormProperty
import com.teltenia.mcs.domain_layer.utils.DateUtils

/**
 * equals and hashCode are declared abstract so that each subclass must supply its own; all four
 * subclasses compare by reference.
 */
sealed class EventRegistrationFormPropertiesAdapterItem() {
    abstract val itemType: Int
    abstract val itemId: Long
    abstract val title : String
    abstract fun getIsRequired(): Boolean

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /**
     * inputTypeCode holds an android.text.InputType class, either text or number, chosen in
     * convertProperties; value starts empty and is kept separate from defaultValue.
     */
    class TextInput(
        val id: Long,
        val isRequired: Boolean,
        val name: String,
        val inputTypeCode: Int,
        var value: String = "",
        var defaultValue: String? = null,
        var fieldType: EventRegistrationFieldType
    ) : EventRegistrationFormPropertiesAdapterItem() {

        override val itemId: Long
            get() = id
        override val title: String
            get() = name
        override val itemType: Int
            get() = TEXT_INPUT

        override fun getIsRequired(): Boolean = isRequired

        /**
         * Identity hash and equality keep an item's hash the same while its var fields are edited,
         * and two rows built from the same property are never equal.
         */
        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

        override fun equals(other: Any?): Boolean {
            return this === other
        }
    }

    /**
     * Both picker types hold the same data; only their itemType, and so their layout, differs.
     */
    class ItemsPickerSingle(
        val id: Long,
        val isRequired: Boolean,
        val name: String,
        var items: List<EventRegistrationFormPropertiesAdapterPickerItem>
    ) : EventRegistrationFormPropertiesAdapterItem() {

        override val itemId: Long
            get() = id
        override val title: String
            get() = name
        override val itemType: Int
            get() = ITEMS_PICKER_SINGLE

        override fun getIsRequired(): Boolean = isRequired

        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

        override fun equals(other: Any?): Boolean {
            return this === other
        }
    }

    class ItemsPickerMultiply(
        val id: Long,
        val isRequired: Boolean,
        val name: String,
        var items: List<EventRegistrationFormPropertiesAdapterPickerItem>
    ) : EventRegistrationFormPropertiesAdapterItem() {

        override val itemId: Long
            get() = id
        override val title: String
            get() = name
        override val itemType: Int
            get() = ITEMS_PICKER_MULTIPLY

        override fun getIsRequired(): Boolean = isRequired

        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

        override fun equals(other: Any?): Boolean {
            return this === other
        }
    }

    /**
     * convertProperties creates this row with date set to null, while defaultValue stays the raw
     * string from the property.
     */
    class DatePicker(
        val id: Long,
        val isRequired: Boolean,
        val name: String,
        val defaultValue: String?,
        var date: Long?
    ) : EventRegistrationFormPropertiesAdapterItem() {

        override val itemId: Long
            get() = id
        override val title: String
            get() = name
        override val itemType: Int
            get() = DATE_PICKER

        override fun getIsRequired(): Boolean = isRequired

        /**
         * Each of these values is computed through DateUtils on every read, with no caching, so it
         * follows the latest date.
         */
        val formattedPickedDate: String?
            get() = DateUtils.getFormattedDate(date)

        val formattedDefaultDate: String?
            get() = DateUtils.getFormattedDate(DateUtils.getDateInMillis(defaultValue))

        val defaultDateInMillis: Long?
            get() = DateUtils.getDateInMillis(defaultValue)

        override fun hashCode(): Int {
            return System.identityHashCode(this)
        }

        override fun equals(other: Any?): Boolean {
            return this === other
        }
    }


    /**
     * These codes are the view types returned to the adapter; changing one changes the viewType
     * passed to EventRegistrationFormPropertiesViewHolder.create.
     */
    companion object {
        const val TEXT_INPUT = 1
        const val ITEMS_PICKER_SINGLE = 2
        const val ITEMS_PICKER_MULTIPLY = 3
        const val DATE_PICKER = 4

        fun convertProperties(properties: EventRegistrationFormProperty): EventRegistrationFormPropertiesAdapterItem? {
            when (properties.propertiesType) {
                EventRegistrationFormPropertiesType.TEXT_INPUT_STRING -> {
                    return TextInput(
                        properties.id ?: -1L,
                        properties.isRequired ?: false,
                        properties.name ?: "",
                        InputType.TYPE_CLASS_TEXT, "", properties.defaultValue,
                        properties.eventRegistrationFieldType
                    )
                }
                EventRegistrationFormPropertiesType.TEXT_INPUT_NUMBER -> {
                    return TextInput(
                        properties.id ?: -1L,
                        properties.isRequired ?: false,
                        properties.name ?: "",
                        InputType.TYPE_CLASS_NUMBER, "", properties.defaultValue,
                        properties.eventRegistrationFieldType
                    )
                }
                // values must be non-null for this type, or the !! throws NullPointerException.
                // Example: defaultValue "2" with values A, B, C gives indexes [2]; at i = 1 the
                // check 1 + 1 = 2 matches, so B is marked default and becomes the picked item.
                EventRegistrationFormPropertiesType.ITEMS_PICKER -> {
                    val pickerIndexesList =
                        convertPickerDefaultValuesToIndexesList(properties.defaultValue)
                    val pickerItems =
                        ArrayList<EventRegistrationFormPropertiesAdapterPickerItem>(properties.values!!.size)
                    val isMultiplyMode = properties.multiple ?: false

                    // Default values are 1-based positions in the values list
                    properties.values!!.forEachIndexed { i, item ->
                        if (pickerIndexesList.contains(i + 1)) {
                            // This sets isDefault on the source value object itself, so the
                            // property passed in is changed too; a value that was already flagged
                            // default stays flagged.
                            item.isDefault = true
                        }
                        if (isMultiplyMode)
                            pickerItems.add(convertItemsMultiplyPickerItem(item))
                        else
                            pickerItems.add(convertItemsSinglePickerItem(item))
                    }

                    // The multiple flag, false when missing, picks the row type; the loop above
                    // already converted every picker item according to the same flag.
                    return if (isMultiplyMode) ItemsPickerMultiply(
                        properties.id ?: -1L,
                        properties.isRequired ?: false,
                        properties.name ?: "",
                        pickerItems
                    ) else ItemsPickerSingle(
                        properties.id ?: -1L,
                        properties.isRequired ?: false,
                        properties.name ?: "",
                        pickerItems
                    )
                }
                EventRegistrationFormPropertiesType.DATE_PICKER -> {
                    return DatePicker(
                        properties.id ?: -1L,
                        properties.isRequired ?: false,
                        properties.name ?: "",
                        properties.defaultValue,
                        null
                    )
                }
                else -> {
                }
            }

            // Any other propertiesType gives no row, so callers must handle a null result.
            return null
        }

        /**
         * Both converters copy id, name and isDefault into a picker item, and isDefault becomes
         * its starting isPicked state.
         */
        private fun convertItemsMultiplyPickerItem(value: EventRegistrationFormPropertiesValue) =
            EventRegistrationFormPropertiesAdapterPickerItem(
                value.id ?: -1L,
                value.name ?: "",
                value.isDefault ?: false
            )

        private fun convertItemsSinglePickerItem(value: EventRegistrationFormPropertiesValue) =
            EventRegistrationFormPropertiesAdapterPickerItem(
                value.id ?: -1L,
                value.name ?: "",
                value.isDefault ?: false
            )


        /**
         * Only one whole number is read: null, an empty string or a non-number such as "1,2" gives
         * an empty list, and then no default is marked.
         */
        private fun convertPickerDefaultValuesToIndexesList(defaultValue: String?): List<Int> {
            return defaultValue?.toIntOrNull()?.let { listOf(it) } ?: emptyList()
        }

    }
}
