/*
 * Forms the base for generated certificate-request fields, where each instance owns one inflated
 * view and one CertificateAdditionalModel and keeps the entered value as a string in requestData.
 * A parent lists its children in relatedFields. After each change it shows only those children
 * whose related value equals its own value and clears the rest. Subclasses supply the widget side
 * and must call onInit from their own init. The factory from picks the layout and subclass by
 * fieldType.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel.Type
import com.teltenia.mcs.extension.animateVisibility
import com.teltenia.mcs.extension.setVisibleOrGone

abstract class ViewField(val view: View, val field: CertificateAdditionalModel, val context: Context) {

    var parentView: ViewField? = null
    val type: Type = field.fieldType
    val code: String = field.code ?: ""

    var relatedFields: MutableList<ViewField> = mutableListOf()
    var onModifyListener: () -> Unit = {}


    protected var requestData: String = ""
        set(data) {
            field = data
        }

    var serverData: String
        get() = requestData
        set(data) {
            requestData = data
            onRequestDataSet(requestData)
            updateRelatedViews()
        }

    protected fun onInit() {
        setHeader(field.name)
        if (view.findViewById<TextView>(R.id.tvNecessaryHint) != null && field.isRequired == true) {
            view.findViewById<TextView>(R.id.tvNecessaryHint).setVisibleOrGone(true)
        }
        // Fields that depend on another start hidden until the parent's updateRelatedViews shows
        // them.
        view.setVisibleOrGone(field.related == null)
        updateListeners()
    }

    private fun updateListeners() {
        setOnDataChangeListener { updateRelatedViews() }
        updateRelatedViews()
    }

    abstract fun setHeader(text: String?)

    protected abstract fun onRequestDataSet(requestData: String)
    protected abstract fun setOnDataChangeListener(listener: () -> Unit)
    abstract fun isFilled(): Boolean

    protected open fun clearValue() {
        requestData = ""
    }

    //check whether a related item should be visible
    private fun isRelatedViewEnabled(viewField: ViewField): Boolean {
        // For example, a parent value of yes shows a child whose related value is yes and hides
        // one with no; a child with no related entry compares null to a string and is never shown.
        return viewField.field.related?.value == requestData
    }

    private fun updateRelatedViews() {
        relatedFields.forEach { field ->
            val enabled = isRelatedViewEnabled(field)
            // Hidden children are reset through their own clearValue, so they hold no stale value.
            if (!enabled) field.clearValue()
            field.view.animateVisibility(enabled)
        }
        onModifyListener()
    }

    //return true if current is valid related to parent
    fun isNecessary(): Boolean {
        // A top-level field has no related entry and no parent, so null equals null and it counts
        // whenever it is required.
        return field.isRequired == true && field.related?.value == parentView?.requestData
    }

    fun addRelatedView(viewField: ViewField) {
        relatedFields.add(viewField)
        updateRelatedViews()
    }

    companion object {
        fun from(context: Context, field: CertificateAdditionalModel, parent: ViewGroup): ViewField {
            // SELECT and DATE share the button layout, while TEXT and any unlisted type fall
            // through to the plain edit-text layout.
            val layout = when(field.fieldType) {
                Type.SELECT, Type.DATE -> R.layout.inc_button_generatable
                Type.CHECKBOX -> R.layout.inc_checkbox_generatable
                Type.TEXTAREA -> R.layout.inc_large_edit_text_generatable
                Type.INTEGER -> R.layout.inc_integer_edit_text_generatable
                Type.FILE -> R.layout.inc_attach_file_generatble
                else -> R.layout.inc_edit_text_generatable

            }
            val view = LayoutInflater.from(context).inflate(layout, parent, false)
            return when(field.fieldType) {
                Type.SELECT -> SelectorViewField(view, field, context)
                // The checkbox layout's root must itself be a CheckBox for this cast to succeed.
                Type.CHECKBOX -> CheckBoxViewField(view as CheckBox, field, context)
                Type.DATE -> DateViewField(view, field, context)
                Type.FILE -> FileViewField(view, field, context)
                else -> TextViewField(view, field, context)
            }
        }
    }
}
