/*
 * Binds a CheckBox to an additional certificate field and keeps its state as a string in
 * requestData: checked becomes TRUE and unchecked becomes FALSE.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields

import android.content.Context
import android.widget.CheckBox
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel

class CheckBoxViewField(
    view: CheckBox,
    field: CertificateAdditionalModel,
    context: Context
) :
    ViewField(view, field, context) {

    init {
        onInit()
    }

    /**
     * Reports filled whether or not the box is checked.
     */
    override fun isFilled() = true

    /**
     * Only an exact TRUE checks the box; empty or any other text leaves it unchecked.
     */
    override fun onRequestDataSet(requestData: String) {
        (view as CheckBox).isChecked = requestData == TRUE
    }

    override fun setOnDataChangeListener(listener: () -> Unit) {
        (view as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            requestData = if (isChecked) TRUE else FALSE
            listener()
        }
    }

    override fun setHeader(text: String?) {
        (view as CheckBox).text = text
    }

    override fun clearValue() {
        // If the box was checked, unchecking it fires the listener set in setOnDataChangeListener,
        // which writes FALSE into requestData.
        super.clearValue()
        (view as CheckBox).isChecked = false
    }

    companion object {
        private const val TRUE = "Y"
        private const val FALSE = ""
    }
}
