/*
 * Diffs registration form property rows where identity needs both itemType and itemId, so rows of
 * different types that share an id stay separate items; equals then decides whether a matched row
 * rebinds.
 */
package com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties

import androidx.recyclerview.widget.DiffUtil

class EventRegistrationFormPropertiesDiffUtil : DiffUtil.ItemCallback<EventRegistrationFormPropertiesAdapterItem>() {

    override fun areItemsTheSame(oldItem: EventRegistrationFormPropertiesAdapterItem, newItem: EventRegistrationFormPropertiesAdapterItem): Boolean =
        oldItem.itemType == newItem.itemType && oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: EventRegistrationFormPropertiesAdapterItem, newItem: EventRegistrationFormPropertiesAdapterItem): Boolean = oldItem == newItem
}
