/*
 * Shows a bottom sheet that lists the names of the given statuses and passes the chosen Status to
 * a callback when the send button is pressed. The title and statuses travel in the arguments
 * bundle that getNewInstance sets, but the callback is only a constructor field, so getNewInstance
 * is the way to build a working sheet. Each tap on a list item enables the send button and
 * replaces its click listener, so the last tapped name is the one sent.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.statuses_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.os.bundleOf

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.databinding.DialogEmployeeStatusBinding
import com.teltenia.ui.bottom_sheet.NlmkBottomSheetDialogFragment

class StatusesBottomSheet(
    private val onSendClick: ((status: Status) -> Unit)? = null,
) : NlmkBottomSheetDialogFragment<DialogEmployeeStatusBinding>(), AdapterView.OnItemClickListener {

    /**
     * This is read from the arguments on every access. A missing title gives an empty string, but
     * requireArguments throws if no arguments were set at all.
     */
    private val title: String
        get() = requireArguments().getString(TITLE_KEY).orEmpty()

    /**
     * The unchecked cast holds because getNewInstance stores the statuses as an ArrayList under
     * this key.
     */
    @Suppress("UNCHECKED_CAST")
    private val statusesList: List<Status>
        get() = requireArguments().getSerializable(STATUSES_KEY) as List<Status>

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> DialogEmployeeStatusBinding
        = DialogEmployeeStatusBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes the sheet again without the screen's lambda, so it closes.
        if (onSendClick == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(title)
        val statusAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_name_single_choice_right,
            statusesList.map { it.name })

        contentBinding.statusesListView.adapter = statusAdapter
        contentBinding.statusesListView.setOnItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        contentBinding.sendButton.isEnabled = true
        // The adapter holds only names, so the item at this position is a String and not a Status.
        val selectedStatus = parent?.getItemAtPosition(position) as String

        // Each tap sets a new listener that captures the name just tapped, and that listener
        // replaces the one before it.
        contentBinding.sendButton.setOnClickListener {
            // the list shows names only, so the status is looked up by its name
            val status = statusesList.first { status -> status.name == selectedStatus }
            onSendClick?.invoke(status)
            dismiss()
        }
    }

    companion object {

        const val TAG = "statuses_bottom_sheet_dialog"
        private const val TITLE_KEY = "title_key"
        private const val STATUSES_KEY = "statuses_key"

        fun getNewInstance(
            title: String,
            statuses: List<Status>,
            onSendClick: (status: Status) -> Unit,
        ) = StatusesBottomSheet(
            onSendClick
        ).apply {
            // The list is copied into an ArrayList so the bundle gets a Serializable value that
            // statusesList can read back.
            arguments = bundleOf(TITLE_KEY to title, STATUSES_KEY to ArrayList(statuses))
        }
    }
}
