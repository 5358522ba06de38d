/*
 * Holds one option of a picker row: its id, its name and a mutable picked flag.
 */
package com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties

class EventRegistrationFormPropertiesAdapterPickerItem(
    val id: Long,
    val name: String,
    var isPicked: Boolean
)
