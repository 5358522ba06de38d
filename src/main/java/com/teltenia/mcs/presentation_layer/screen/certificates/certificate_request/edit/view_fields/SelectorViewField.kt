/*
 * Binds a single-choice field to a button that opens a ListPickerDialog of item names. A pick
 * stores its position in selectedIndex and shows the matching name. The button's text-change hook
 * then maps that position to an entry of answerValues for requestData, and server data is mapped
 * back to a position.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields

import android.content.Context
import android.view.View
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog

class SelectorViewField(view: View, field: CertificateAdditionalModel, context: Context) :
    ViewField(view, field, context) {

    private var selectedIndex: Int? = null
    /**
     * Names and values are read with the same index, so a position chosen from the names is used
     * unchanged to pick from the values.
     */
    private val answerNames: List<String>? = field.items?.mapNotNull { it.name }
    private val answerValues: List<String>? = field.items?.mapNotNull { it.value }

    init {
        // Runs after the property initializers above, so the overridden hooks that onInit calls
        // already see answerNames and answerValues.
        onInit()
        setHint(field.name)
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setOnClickListener {
            ListPickerDialog(context, values = field.items?.mapNotNull { it.name } ?: listOf(), title = field.name, selectedIndex = selectedIndex ?: 0) {
                // Set before the text changes, because the text-change hook reads selectedIndex to
                // compute requestData.
                selectedIndex = it
                view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setText(getDisplayData())
            }.show()
        }
    }

    override fun isFilled(): Boolean = requestData.isNotEmpty()

    fun getDisplayData(): String = selectedIndex?.let { answerNames?.get(it) } ?: ""


    override fun setHeader(text: String?) {
        view.findViewById<TextView>(R.id.tvButtonHeader).text = text
    }

    override fun onRequestDataSet(requestData: String) {
        answerValues?.indexOf(requestData)?.let { index ->
            if (index == -1) return
            selectedIndex = index
            view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setText(answerNames?.get(index) ?: "")
        }
    }

    private fun setHint(text: String?) {
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setHint(text)
    }

    override fun setOnDataChangeListener(listener: () -> Unit) {
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).afterTextChanged {
            requestData = selectedIndex?.let { answerValues?.get(it) } ?: ""
            listener()
        }
    }

    override fun clearValue() {
        super.clearValue()
        // Cleared before the text is reset, so the text-change hook computes an empty value rather
        // than the old selection.
        selectedIndex = null
        view.findViewById<SimpleRoundedButtonView>(R.id.btnButtonField).setText("")
    }

}
