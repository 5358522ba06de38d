/*
 * Serves the TEXT, TEXTAREA and INTEGER field types with one class, since each type's layout holds
 * an EditText under its own id. Every method picks that EditText by type, and for any other type
 * the branches do nothing. Typing fires the registered text-change hook, which copies the widget
 * text into requestData and notifies the base class. Server data and clearing write to the widget
 * the other way.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel.Type
import com.teltenia.mcs.extension.afterTextChanged

class TextViewField(view: View, field: CertificateAdditionalModel, context: Context) :
    ViewField(view, field, context) {

    init {
        onInit()
        setHint(field.name)
    }

    override fun isFilled(): Boolean = requestData.isNotEmpty()

    /**
     * These ids must match the layouts that ViewField.from inflates for each type, or findViewById
     * returns null and setText throws.
     */
    override fun onRequestDataSet(requestData: String) {
        when(type){
            Type.TEXT -> view.findViewById<EditText>(R.id.etEditTextField).setText(requestData)
            Type.TEXTAREA -> view.findViewById<EditText>(R.id.etLargeEditTextField).setText(requestData)
            Type.INTEGER -> view.findViewById<EditText>(R.id.etIntegerEditTextField).setText(requestData)
            else -> {}
        }
    }

    override fun setOnDataChangeListener(listener: () -> Unit) {
        setTextChangeListener {
            // The string passed in by the hook goes unused; the text is read again from the
            // EditText that setTextChangeListener picked for the same type.
            requestData = when(type) {
                Type.TEXT -> view.findViewById<EditText>(R.id.etEditTextField).text.toString()
                Type.TEXTAREA -> view.findViewById<EditText>(R.id.etLargeEditTextField).text.toString()
                Type.INTEGER -> view.findViewById<EditText>(R.id.etIntegerEditTextField).text.toString()
                else -> ""
            }
            listener()
        }
    }

    override fun setHeader(text: String?) {
        when(type) {
            Type.TEXT -> view.findViewById<TextView>(R.id.tvEditTextHeader).text = text
            Type.TEXTAREA -> view.findViewById<TextView>(R.id.tvLargeEditTextHeader).text = text
            Type.INTEGER -> view.findViewById<TextView>(R.id.tvIntegerEditTextHeader).text = text
            else -> {}
        }
    }
    private fun setHint(text: String?) {
        when(type) {
            Type.TEXT -> view.findViewById<EditText>(R.id.etEditTextField).hint = text
            Type.TEXTAREA -> view.findViewById<EditText>(R.id.etLargeEditTextField).hint = text
            Type.INTEGER -> view.findViewById<EditText>(R.id.etIntegerEditTextField).hint = text
            else -> {}
        }
    }
    /**
     * Attaches onChange to the type's EditText; for other types nothing is attached, so
     * setOnDataChangeListener never updates requestData.
     */
    private fun setTextChangeListener(onChange: (String) -> Unit) {
        when(type) {
            Type.TEXT -> view.findViewById<EditText>(R.id.etEditTextField).afterTextChanged(onChange)
            Type.TEXTAREA -> view.findViewById<EditText>(R.id.etLargeEditTextField).afterTextChanged(onChange)
            Type.INTEGER -> view.findViewById<EditText>(R.id.etIntegerEditTextField).afterTextChanged(onChange)
            else -> {}
        }
    }

    override fun clearValue() {
        super.clearValue()
        // super.clearValue has already emptied requestData; this empties the widget to match.
        when(type) {
            Type.TEXT -> view.findViewById<EditText>(R.id.etEditTextField).setText("")
            Type.TEXTAREA -> view.findViewById<EditText>(R.id.etLargeEditTextField).setText("")
            Type.INTEGER -> view.findViewById<EditText>(R.id.etIntegerEditTextField).setText("")
            else -> {}
        }
    }
}
