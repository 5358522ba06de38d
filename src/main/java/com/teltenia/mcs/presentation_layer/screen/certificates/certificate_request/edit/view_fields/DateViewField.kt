/*
 * Shows a date field as a rounded button that opens a date picker. The picked value is kept in
 * selectedDate as epoch milliseconds and written to the button as dd.MM.yyyy text. The listener
 * from setOnDataChangeListener copies that button text into requestData, so the formatted text is
 * what gets stored. Incoming requestData is parsed back into selectedDate so the picker reopens on
 * it.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields

import android.content.Context
import android.view.View
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateViewField(
    view: View,
    field: CertificateAdditionalModel,
    context: Context
) :
    ViewField(view, field, context) {

    /**
     * Parsing and formatting share this pattern, so text written by the picker callback parses
     * back to the same day.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private var selectedDate: Long? = null

    init {
        onInit()
        setHint(context.getString(R.string.certificates_period_hint))
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setOnClickListener {
            // The picker gets the current selectedDate, or null when none was chosen or parsing
            // failed.
            DatePickerDialog(
                context,
                DatePickerDialog.DialogConfig(
                    title = context.getString(R.string.certificates_select_date),
                    selectedDate = selectedDate
                ),
                callback = {
                    selectedDate = it
                    view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setText(
                        selectedDate?.let { dateFormatter.format(Date(selectedDate!!)) }.orEmpty()
                    )
                }
            ).show()
        }
    }

    /**
     * Empty until the button text has been copied in by the change listener.
     */
    override fun isFilled() = requestData.isNotEmpty()

    override fun onRequestDataSet(requestData: String) {
        try {
            // parse can return null, which leaves selectedDate unchanged, while malformed text
            // throws and clears it below.
            dateFormatter.parse(requestData)?.let { selectedDate = it.time }
        } catch (e: ParseException) {
            selectedDate = null
        }
        // The raw string is shown as given, even when it did not parse.
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField)
            .setText(requestData)
    }

    override fun setOnDataChangeListener(listener: () -> Unit) {
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField)
            .afterTextChanged {
                requestData = it
                listener()
            }
    }

    override fun setHeader(text: String?) {
        view.findViewById<TextView>(R.id.tvButtonHeader).text = text
    }

    private fun setHint(text: String) {
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField)
            .setHint(text)
    }

    override fun clearValue() {
        super.clearValue()
        // Dropped so the next picker opening does not start from the cleared date.
        selectedDate = null
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField)
            .setText()
    }
}
