/*
 * Builds and binds the RecyclerView rows of an event registration form, with one holder subclass
 * per field kind chosen from the adapter's view type. Each holder keeps the adapter item it last
 * bound and the listener. It writes user input straight back into that item (text value, isPicked
 * flags, date) and then reports the changed item through Listener. The date row does not pick
 * dates itself: it asks the listener, and the caller later pushes the chosen value back through
 * setDate.
 */
package com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.event.EventRegistrationFieldType
import com.teltenia.mcs.extension.addStarAtTheEnd
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.toEditable

@Suppress("KotlinConstantConditions")
sealed class EventRegistrationFormPropertiesViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    companion object {
        // View types: 1 - text input, 2 - single picker, 3 - multiple picker, 4 - date picker
        fun create(parentView: ViewGroup?, viewType: Int): EventRegistrationFormPropertiesViewHolder {
            // Any viewType outside 1 to 4 throws, so the adapter's view type codes must match this
            // table. Types 2 and 3 inflate the same picker layout and differ only in the holder
            // class, single choice or multiple choice.
            return when (viewType) {
                1 -> TextInput.create(parentView)
                2 -> ItemsPickerSingle.create(parentView)
                3 -> ItemsPickerMultiply.create(parentView)
                4 -> DatePicker.create(parentView)
                else -> throw Throwable("Wrong adapter item type")
            }
        }
    }

    /**
     * Every callback receives the same item instance the holder has just mutated, so the receiver
     * reads the new value from that item. The two onItemsPickerChanged overloads are chosen by the
     * item's static type.
     */
    interface Listener {
        fun onTextInputChanged(item: EventRegistrationFormPropertiesAdapterItem.TextInput)
        fun onTextInputNameFieldChanged(item: EventRegistrationFormPropertiesAdapterItem.TextInput)
        fun onItemsPickerChanged(item: EventRegistrationFormPropertiesAdapterItem.ItemsPickerSingle)
        fun onItemsPickerChanged(item: EventRegistrationFormPropertiesAdapterItem.ItemsPickerMultiply)
        fun onDatePickerButtonClicked(item: EventRegistrationFormPropertiesAdapterItem.DatePicker)
    }

    /**
     * Each subclass casts item to its own item type, so the adapter must pair every item with the
     * holder created for that item's view type, or the cast throws.
     */
    abstract fun bind(
        item: EventRegistrationFormPropertiesAdapterItem,
        listener: Listener?,
    )

    /**
     * Text and picker rows also reset their bound item and notify the listener. The date row only
     * blanks its button text.
     */
    abstract fun clearField()

    class TextInput(rootView: View) : EventRegistrationFormPropertiesViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): EventRegistrationFormPropertiesViewHolder {
                val rootView = LayoutInflater.from(parentView?.context).inflate(
                    R.layout.item_event_registration_form_properties_text_input,
                    parentView,
                    false
                )

                return TextInput(rootView)
            }
        }

        private var listener: Listener? = null
        private var textInputItem: EventRegistrationFormPropertiesAdapterItem.TextInput? = null
        // Counts the binds of this holder. Each text watcher captures the count at its own bind,
        // so a watcher added during an earlier bind of this recycled view does nothing if it still
        // fires.
        private var bindCount = 0

        override fun bind(
            item: EventRegistrationFormPropertiesAdapterItem,
            listener: Listener?,
        ) {
            this.listener = listener

            val eventRegistrationItem =
                 item as EventRegistrationFormPropertiesAdapterItem.TextInput?
            textInputItem = eventRegistrationItem

            // Example: the first bind gives bindId 1. After the view is rebound to another item,
            // bindCount is 2, so the first watcher's check 1 != 2 returns early and cannot
            // overwrite the new item's value.
            val bindId = ++bindCount
            eventRegistrationItem?.let { textInput ->
                if (textInput.isRequired) {
                    itemView.findViewById<TextView>(R.id.titleTextView).addStarAtTheEnd(textInput.name)
                } else {
                    itemView.findViewById<TextView>(R.id.titleTextView).text = textInput.name
                }
                // The keyboard and input type come from the item's inputTypeCode, which is
                // reapplied on every bind because the EditText is reused across items.
                itemView.findViewById<EditText>(R.id.editText).inputType = textInput.inputTypeCode

                itemView.findViewById<EditText>(R.id.editText).addTextListener { newText ->
                    if (bindId != bindCount) return@addTextListener
                    (item as EventRegistrationFormPropertiesAdapterItem.TextInput).value = newText

                    // NAME fields and PROPERTY fields go to different callbacks. clearField
                    // repeats this same routing.
                    when (textInput.fieldType) {
                        EventRegistrationFieldType.PROPERTY -> {
                            listener?.onTextInputChanged(textInput)
                        }
                        EventRegistrationFieldType.NAME -> {
                            listener?.onTextInputNameFieldChanged(textInput)
                        }
                    }
                }

                // Null and empty defaults both set empty text, so text left by a previously bound
                // item does not carry over into this row.
                val defaultValue = textInput.defaultValue
                itemView.findViewById<EditText>(R.id.editText).text =
                    if (defaultValue.isNullOrEmpty()) "".toEditable() else defaultValue.toEditable()
            }
        }

        override fun clearField() {
            // The EditText is cleared first. The item is then reset and the listener notified
            // explicitly, so the item ends empty even if the watcher ignores this change.
            itemView.findViewById<EditText>(R.id.editText).text = "".toEditable()
            textInputItem?.let { item ->
                item.value = ""

                when (item.fieldType) {
                    EventRegistrationFieldType.PROPERTY -> {
                        listener?.onTextInputChanged(item)
                    }
                    EventRegistrationFieldType.NAME -> {
                        listener?.onTextInputNameFieldChanged(item)
                    }
                }
            }
        }
    }

    class ItemsPickerSingle(rootView: View) : EventRegistrationFormPropertiesViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): EventRegistrationFormPropertiesViewHolder {
                val rootView = LayoutInflater.from(parentView?.context)
                    .inflate(
                        R.layout.item_event_registration_form_properties_items_picker,
                        parentView,
                        false
                    )
                return ItemsPickerSingle(rootView)
            }
        }

        private var listener: Listener? = null
        private var itemsPicker: EventRegistrationFormPropertiesAdapterItem.ItemsPickerSingle? = null

        /**
         * Maps each picker item id to its inflated row, so button states can be read and set by
         * id. A duplicate id overwrites the earlier entry.
         */
        private val viewSet: MutableMap<Long, View> = mutableMapOf()

        override fun bind(item: EventRegistrationFormPropertiesAdapterItem, listener: Listener?) {
            this.listener = listener

            val pickerSingle =
                item as EventRegistrationFormPropertiesAdapterItem.ItemsPickerSingle?
            itemsPicker = pickerSingle

            pickerSingle?.let { itemsPicker ->
                if (itemsPicker.isRequired) {
                    itemView.findViewById<TextView>(R.id.titleTextView)
                        .addStarAtTheEnd(itemsPicker.name)
                } else {
                    itemView.findViewById<TextView>(R.id.titleTextView).text = itemsPicker.name
                }

                // Old rows are removed before the current items are added, so a recycled holder
                // never shows options from the item it showed before.
                itemView.findViewById<LinearLayout>(R.id.itemsLayout)
                    .removeAllViews()

                itemsPicker.items.forEach { item ->
                    showRadioItem(
                        itemsLayout = itemView.findViewById<LinearLayout>(R.id.itemsLayout),
                        item = item
                    )
                }
            }
        }

        override fun clearField() {
            // Unchecks every stored row, clears isPicked on every item, then notifies the listener
            // once with the cleared item.
            viewSet.forEach {
                val checkbox = it.value.findViewById<RadioButton>(R.id.radio)
                checkbox?.isChecked = false
            }
            itemsPicker?.let {
                it.items.forEach { pickerItem ->
                    pickerItem.isPicked = false
                }
                listener?.onItemsPickerChanged(it)
            }
        }

        private fun showRadioItem(
            itemsLayout: LinearLayout,
            item: EventRegistrationFormPropertiesAdapterPickerItem,
        ) {
            // The initializer still reads the holder's itemView for the context. From here on,
            // itemView means the new row.
            val itemView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.item_radio, itemView.findViewById<LinearLayout>(R.id.answersLayout), false)

            itemView.findViewById<TextView>(R.id.nameTextView).text = item.name

            itemView.findViewById<RadioButton>(R.id.radio).setOnClickListener {
                // Every click is handled, whether or not it comes with a pressed state.
                onRadioChecked(item.id)
            }

            // The button is only ever set to checked here, so a freshly inflated row starts from
            // the layout's default state.
            if (item.isPicked) {
                itemView.findViewById<RadioButton>(R.id.radio).isChecked = true
            }

            // Registering the row lets onRadioChecked and onItemsPickerChanges reach this button
            // later by item id.
            viewSet[item.id] = itemView

            itemsLayout.addView(itemView)
        }

        /**
         * Enforces a single choice by hand, because each button sits in its own row of a
         * LinearLayout. The clicked id is checked and every other id is unchecked. Example: with
         * ids 5, 7 and 9, a click on 7 leaves only 7 checked.
         */
        private fun onRadioChecked(itemId: Long?) {
            val list: List<EventRegistrationFormPropertiesAdapterPickerItem> =
                itemsPicker
                    ?.items
                    ?: emptyList()

            list.forEach { item ->
                viewSet[item.id]?.findViewById<RadioButton>(R.id.radio)?.let { radioButton ->
                    radioButton.isChecked = item.id == itemId
                }
            }

            onItemsPickerChanges()
        }

        /**
         * Rebuilds isPicked from the button states. An item with no registered row counts as not
         * picked. The listener is then notified with the updated item.
         */
        private fun onItemsPickerChanges() {
            val list: List<EventRegistrationFormPropertiesAdapterPickerItem> =
                itemsPicker
                    ?.items
                    ?: emptyList()

            list.forEach { item ->
                item.isPicked =
                    viewSet[item.id]?.findViewById<RadioButton>(R.id.radio)?.isChecked == true
            }

            // Assigns back the same list instance whose elements were just updated.
            itemsPicker?.items = list

            itemsPicker?.let {
                listener?.onItemsPickerChanged(it)
            }
        }

    }

    class ItemsPickerMultiply(rootView: View) : EventRegistrationFormPropertiesViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): EventRegistrationFormPropertiesViewHolder {
                val rootView = LayoutInflater.from(parentView?.context)
                    .inflate(
                        R.layout.item_event_registration_form_properties_items_picker,
                        parentView,
                        false
                    )
                return ItemsPickerMultiply(rootView)
            }
        }

        private var listener: Listener? = null
        private var itemsPicker: EventRegistrationFormPropertiesAdapterItem.ItemsPickerMultiply? = null

        private val viewSet: MutableMap<Long, View> = mutableMapOf()

        override fun bind(item: EventRegistrationFormPropertiesAdapterItem, listener: Listener?) {
            this.listener = listener

            val pickerMultiply =
                item as EventRegistrationFormPropertiesAdapterItem.ItemsPickerMultiply?
            itemsPicker = pickerMultiply

            pickerMultiply?.let { itemsPicker ->
                if (itemsPicker.isRequired) {
                    itemView.findViewById<TextView>(R.id.titleTextView)
                        .addStarAtTheEnd(itemsPicker.name)
                } else {
                    itemView.findViewById<TextView>(R.id.titleTextView).text = itemsPicker.name
                }

                itemView.findViewById<LinearLayout>(R.id.itemsLayout)
                    .removeAllViews()

                itemsPicker.items.forEach { item ->
                    showCheckboxItem(
                        itemsLayout = itemView.findViewById<LinearLayout>(R.id.itemsLayout),
                        item = item
                    )
                }
            }
        }

        override fun clearField() {
            // Each box that goes from checked to unchecked fires its change listener, which
            // notifies the listener once per box. A final explicit notification then follows the
            // reset of the items.
            viewSet.forEach {
                val checkbox = it.value.findViewById<CheckBox>(R.id.checkbox)
                checkbox?.isChecked = false
            }
            itemsPicker?.let {
                it.items.forEach { pickerItem ->
                    pickerItem.isPicked = false
                }
                listener?.onItemsPickerChanged(it)
            }
        }

        private fun showCheckboxItem(
            itemsLayout: LinearLayout,
            item: EventRegistrationFormPropertiesAdapterPickerItem,
        ) {
            val itemView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.item_survey_answer_checkbox, itemView.findViewById<LinearLayout>(R.id.answersLayout), false)

            itemView.findViewById<TextView>(R.id.name_text_view).text = item.name

            // The saved state is applied before the change listener is attached, so restoring a
            // checked box on bind does not report a change.
            if (item.isPicked) {
                itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = true
            }

            // Any check change, from the user or from code, recomputes the picked flags of all
            // items and notifies the listener.
            itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, _ ->
                onCheckboxChecked()
            }

            viewSet[item.id] = itemView

            itemsLayout.addView(itemView)
        }

        private fun onCheckboxChecked() {
            onItemsPickerChanges()
        }

        private fun onItemsPickerChanges() {
            val list: List<EventRegistrationFormPropertiesAdapterPickerItem> =
                itemsPicker
                    ?.items
                    ?: emptyList()

            // The flags come from the views, not from the one box that changed, so the item always
            // reflects the state of every checkbox. Items with no row count as unpicked.
            list.forEach { item ->
                item.isPicked =
                    viewSet[item.id]?.findViewById<CheckBox>(R.id.checkbox)?.isChecked == true
            }

            itemsPicker?.items = list

            itemsPicker?.let {
                listener?.onItemsPickerChanged(it)
            }
        }

    }

    class DatePicker(rootView: View) : EventRegistrationFormPropertiesViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup?): EventRegistrationFormPropertiesViewHolder {
                val rootView = LayoutInflater.from(parentView?.context)
                    .inflate(
                        R.layout.item_event_registration_form_properties_date_picker,
                        parentView,
                        false
                    )

                return DatePicker(rootView)
            }
        }

        private var listener: Listener? = null
        private var datePickerItem: EventRegistrationFormPropertiesAdapterItem.DatePicker? = null

        override fun bind(item: EventRegistrationFormPropertiesAdapterItem, listener: Listener?) {
            this.listener = listener

            val datePicker = item as EventRegistrationFormPropertiesAdapterItem.DatePicker?
            datePickerItem = datePicker

            datePicker?.let { picker ->
                if (picker.isRequired) {
                    itemView.findViewById<TextView>(R.id.titleTextView)
                        .addStarAtTheEnd(picker.name)
                } else {
                    itemView.findViewById<TextView>(R.id.titleTextView).text = picker.name
                }

                // The click only forwards the bound item. Showing a date dialog and returning the
                // chosen value through setDate are left to the listener's owner.
                itemView.findViewById<Button>(R.id.choiceButton).setOnClickListener {
                    listener?.onDatePickerButtonClicked(picker)
                }

                // On bind the button shows the item's default date, or the choice text when that
                // date is null or empty.
                setFormattedDate(picker.formattedDefaultDate)
            }
        }

        override fun clearField() {
            // Only the button text is blanked. The item's stored date is left unchanged.
            itemView.findViewById<Button>(R.id.choiceButton).text = ""
        }

        /**
         * Lets the caller find the holder whose item matches the one passed to
         * onDatePickerButtonClicked before calling setDate.
         */
        fun getDatePickerItemId(): Long? = datePickerItem?.id

        /**
         * Stores the date on the bound item, then shows that item's formattedPickedDate. If no
         * item is bound, the button falls back to the choice text.
         */
        fun setDate(date: Long?) {
            datePickerItem?.date = date

            setFormattedDate(datePickerItem?.formattedPickedDate)
        }

        /**
         * Null and empty strings both show the choice text. For example, an empty formattedDate
         * goes through ifEmpty and shows defaultText.
         */
        private fun setFormattedDate(formattedDate: String?) {
            val defaultText = itemView.context.resources.getString(R.string.choice)

            itemView.findViewById<Button>(R.id.choiceButton).text = formattedDate
                ?.ifEmpty { defaultText }
                ?: defaultText
        }

    }

}
