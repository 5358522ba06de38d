/*
 * Shows an event's registration form as a list of property items and hands every user action to a
 * Moxy presenter, which drives the screen back through the EventRegistrationFormView methods. A
 * getScreen overload puts either a whole form object or only its id into the arguments, and
 * providePresenter reads both keys when the presenter is created. The presenter's adapter listener
 * receives item events, and it asks the view to show a date picker. The chosen date goes back to
 * the presenter, and setDateToAdapterItem writes a date into the matching on-screen row. The clear
 * button is handled here without the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.event.EventRegistrationForm
import com.teltenia.mcs.extension.setRequiredText
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesAdapter
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesViewHolder
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

class EventRegistrationFormFragment : BaseFragment(), EventRegistrationFormView {

    @InjectPresenter
    lateinit var presenter: EventRegistrationFormPresenter

    /**
     * Created lazily because it reads presenter, which is only usable once Moxy has injected it;
     * touching the adapter earlier would throw on the lateinit field.
     */
    private val adapter by lazy {
        EventRegistrationFormPropertiesAdapter().apply {
            setListener(presenter.eventRegistrationFormPropertiesAdapterListener)
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_event_registration_form

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    /**
     * Set by getScreen right after construction and handed to the presenter when it is created; it
     * is not stored in the arguments.
     */
    private var listener: EventRegistrationFormListener? = null

    /**
     * Called through the presenters binder to create the presenter. Bundle.getLong returns 0, not
     * null, when the id key is absent, so a screen built from a form object passes 0 as the id. A
     * screen built from an id passes null as the form.
     */
    @ProvidePresenter
    fun providePresenter() = EventRegistrationFormPresenter(
        arguments?.getLong(EVENT_REGISTRATION_FORM_ID),
        arguments?.getSerializable(EVENT_REGISTRATION_FORM) as EventRegistrationForm?,
        listener
    )

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView.findViewById<Button>(R.id.sendButton).setOnClickListener {
            presenter.onSendButtonClicked()
        }
        // Sets the required-fields label text through the project's setRequiredText extension.
        rootView.findViewById<TextView>(R.id.requiredFieldTextView).setRequiredText(R.string.required_fields)
        rootView.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            presenter.onCancelButtonClicked()
        }
        rootView.findViewById<Button>(R.id.buttonClear).setOnClickListener {
            onClearButtonClicked()
        }
        rootView.findViewById<RecyclerView>(R.id.eventRegistrationFormRecyclerView).layoutManager =
            SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.eventRegistrationFormRecyclerView).adapter = adapter
    }

    override fun updateEventRegistrationFormPropertiesAdapterItemList(list: List<EventRegistrationFormPropertiesAdapterItem>) {
        adapter.setData(list)
    }

    override fun showDatePickerDialog(item: EventRegistrationFormPropertiesAdapterItem.DatePicker) {
        DatePickerDialog(
            context,
            DatePickerDialog.DialogConfig(
                getString(R.string.date), false, false, item.defaultDateInMillis
            )
        ) {
            // Receives the date the user picked and returns it to the presenter together with the
            // item it belongs to.
            presenter.setDate(item, it)
        }.show()
    }

    override fun setDateToAdapterItem(itemId: Long, date: Long?) {
        // findViewHolderForAdapterPosition returns null for positions with no bound view holder,
        // such as rows scrolled off screen or a position past the end, so those positions are
        // skipped and only visible date rows whose id matches get the date.
        for (i in 0..adapter.itemCount) {
            (rootView.findViewById<RecyclerView>(R.id.eventRegistrationFormRecyclerView)
                .findViewHolderForAdapterPosition(i) as? EventRegistrationFormPropertiesViewHolder.DatePicker)?.let { datePickerViewHolder ->
                if (datePickerViewHolder.getDatePickerItemId() == itemId) {
                    datePickerViewHolder.setDate(date)
                }
            }
        }
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    /**
     * The error layout and bottomLayout swap visibility, so the form area is hidden while an error
     * is shown and appears again when the error is hidden.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        rootView.findViewById<NestedScrollView>(R.id.bottomLayout).setVisibleOrGone(isVisible.not())
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.sendButton).isEnabled = isEnabled
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    private fun onClearButtonClicked() {
        // Only rows that currently have a bound view holder are cleared, because positions without
        // one yield null. Nothing here reports the cleared values to the presenter.
        for (i in 0..adapter.itemCount) {
            (rootView.findViewById<RecyclerView>(R.id.eventRegistrationFormRecyclerView)
                .findViewHolderForAdapterPosition(i) as? EventRegistrationFormPropertiesViewHolder)?.clearField()
        }
    }

    companion object {

        /**
         * Builds the screen from a full form object, which is stored in the arguments as a
         * Serializable.
         */
        fun getScreen(
            eventRegistrationForm: EventRegistrationForm,
            listener: EventRegistrationFormListener,
        ) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return EventRegistrationFormFragment().apply {
                    arguments = bundleOf(
                        EVENT_REGISTRATION_FORM to eventRegistrationForm
                    )
                    this.listener = listener
                }
            }
        }

        /**
         * Builds the screen from an id only, and the presenter receives a null form.
         */
        fun getScreen(
            eventRegistrationFormId: Long,
            listener: EventRegistrationFormListener,
        ) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return EventRegistrationFormFragment().apply {
                    arguments = bundleOf(
                        EVENT_REGISTRATION_FORM_ID to eventRegistrationFormId
                    )
                    this.listener = listener
                }
            }
        }

        /**
         * Argument keys that getScreen writes and providePresenter reads back.
         */
        const val EVENT_REGISTRATION_FORM_ID = "eventRegistrationFormId"
        const val EVENT_REGISTRATION_FORM = "eventRegistrationForm"

    }

}
