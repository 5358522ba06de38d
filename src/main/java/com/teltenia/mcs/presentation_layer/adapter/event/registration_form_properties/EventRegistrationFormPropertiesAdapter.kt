/*
 * Shows the fields of an event registration form, and each kind of field gets its own layout
 * chosen by the item's itemType. Items live in the private list rather than in ListAdapter's own
 * list, because getItem and getItemCount are overridden to read it. setData swaps that list and
 * redraws every row. One listener, set through setListener, is handed to each holder when it
 * binds.
 */
package com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class EventRegistrationFormPropertiesAdapter : ListAdapter<EventRegistrationFormPropertiesAdapterItem,
    EventRegistrationFormPropertiesViewHolder>(
    EventRegistrationFormPropertiesDiffUtil()
) {
    private var listener: EventRegistrationFormPropertiesViewHolder.Listener? = null
    private var list: List<EventRegistrationFormPropertiesAdapterItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EventRegistrationFormPropertiesViewHolder {
        return EventRegistrationFormPropertiesViewHolder.create(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun onBindViewHolder(
        holder: EventRegistrationFormPropertiesViewHolder,
        position: Int
    ) {
        // The listener is read at bind time, so rows bound before setListener keep the old
        // listener until they bind again.
        holder.bind(getItem(position), listener)
    }

    override fun getItem(position: Int): EventRegistrationFormPropertiesAdapterItem {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<EventRegistrationFormPropertiesAdapterItem>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: EventRegistrationFormPropertiesViewHolder.Listener?) {
        this.listener = listener
    }
}
