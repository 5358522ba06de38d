/*
 * Builds a vertical input with a title above an autocomplete field. The init block inflates the
 * layout, gives both inner views generated ids, then feeds any XML attributes into the setters
 * below. Title and asterisk calls act on the title TextView. Text, hint, length, input type,
 * threshold and suggestion calls act on the MaterialAutoCompleteTextView.
 */
package com.teltenia.mcs.presentation_layer.custom_view.title

import android.content.Context
import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_TEXT
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.appendAsterisk
import com.teltenia.mcs.extension.removeAsterisk
import com.teltenia.mcs.extension.setVisibleOrGone

/**
 * Совмещение TextView и MaterialAutoCompleteTextView в одном элементе.
 * Поддерживает строку заголовка, строку подсказки, текст и свойства поля ввода с автодополнением.
 */
class TitledAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), TitledView {

    // The ids of the inner views change to generated ones on inflation, so they are looked up once.
    private val autoCompleteTitle by lazy { findViewById<TextView>(R.id.autoCompleteTitle) }
    private val autocompleteTextView by lazy { findViewById<MaterialAutoCompleteTextView>(R.id.autocompleteTextView) }

    /**
     * This is the row layout for suggestion items. Only XML attribute index 5 replaces it, and
     * each later setAdapter call reads whatever value it holds at that moment.
     */
    private var layoutAdapter: Int = R.layout.item_text_for_autocomplete

    init {
        inflate(context, R.layout.view_titled_autocomplete_textview, this)
        orientation = VERTICAL
        // Reading the lazy properties here runs their lookups by layout id before the ids change;
        // a first lookup after this point would not find the views.
        autoCompleteTitle.id = View.generateViewId()
        autocompleteTextView.id = View.generateViewId()
        if (attributeSet != null) {
            with(
                context.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.TitledAutocompleteTextView
                )
            ) {
                // Attributes are read by raw index into the styleable array. A missing text
                // attribute yields null, which hides the title and clears the hint and text.
                setTitle(getText(4))
                setAutocompleteTextHint(getText(3))
                setAutocompleteText(getText(2))
                // The default of -1 makes setMaxLength do nothing, so no filter is set.
                setMaxLength(getInt(0, -1))
                setInputType(getInt(1, TYPE_CLASS_TEXT))
                // The property is declared below init but is safe to use here, because its getter
                // and setter use no backing field. If the attribute is missing, the field's
                // current threshold is kept.
                threshold = getInteger(6, threshold)
                layoutAdapter = getResourceId(
                    5,
                    R.layout.item_text_for_autocomplete
                )
                // The typed array must be recycled after all reads.
                recycle()
            }
        }
    }

    var threshold: Int
        get() = autocompleteTextView.threshold
        set(value) {
            autocompleteTextView.threshold = value
        }

    /**
     * Returns a String copy of the current input.
     */
    fun getAutocompleteText(): CharSequence =
        autocompleteTextView.text.toString()

    fun setAutocompleteText(text: CharSequence?) {
        autocompleteTextView.setText(text ?: "")
    }

    fun getTitleText(): CharSequence = autoCompleteTitle.text.toString()

    fun setTitleText(text: CharSequence?) {
        autoCompleteTitle.text = text ?: ""
    }

    override fun setTitle(title: CharSequence?) {
        setTitleText(title)
        // Null leaves the title empty and passes false to setVisibleOrGone.
        autoCompleteTitle.setVisibleOrGone(title != null)
    }

    /**
     * The resource overload sets only the text, so a title hidden by a null call stays hidden.
     */
    override fun setTitle(title: Int) {
        autoCompleteTitle.setText(title)
    }

    override fun appendAsterisk() {
        autoCompleteTitle.appendAsterisk()
    }

    override fun removeAsterisk() {
        autoCompleteTitle.removeAsterisk()
    }

    fun setAutocompleteTextHint(hint: CharSequence?) {
        autocompleteTextView.hint =
            hint ?: ""
    }

    fun setAutocompleteTextHint(hint: Int) {
        autocompleteTextView.setHint(hint)
    }

    fun setAutocompleteText(text: Int) {
        autocompleteTextView.setText(text)
    }

    fun onTextChanged(onChanged: (text: String) -> Unit) {
        val editText = autocompleteTextView
        editText.addTextListener(onChanged)
    }

    /**
     * Lengths of zero or less are ignored. A positive length replaces all existing input filters
     * with one length filter; for example, 20 caps the input at 20 characters.
     */
    fun setMaxLength(length: Int) {
        if (length > 0) {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            autocompleteTextView.filters = filters
        }
    }

    fun setInputType(type: Int) {
        autocompleteTextView.inputType = type
    }

    /**
     * Suggestions are rebuilt from the list each call, using the row layout held at that time.
     */
    fun setAdapter(values: List<String>) {
        autocompleteTextView.setAdapter(
            ArrayAdapter(
                context, layoutAdapter, values
            )
        )
    }
}
