/*
 * Wraps a Material TextInputLayout around one inner edit text, which is added in init, and exposes
 * the edit text's text, input type, line, length and height limits as properties that read and
 * write it directly. init adds the child first and only then applies the XML attributes, so every
 * setter already has an edit text to act on. The three listener helpers each attach a TextWatcher
 * that forwards one callback, with null text turned into an empty string. Saved state puts the
 * layout's state and the edit text's state into one Bundle under two keys, and restore reads them
 * back.
 */
package com.teltenia.libs.uikit.inputs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.teltenia.libs.uikit.R
import kotlin.math.roundToInt

class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textFieldStyle
) : TextInputLayout(context, attrs, defStyleAttr) {
    init {
        // Width -1 (match parent) and height -2 (wrap content); this must come before the
        // attributes are read, since each property goes through requireEditText.
        addView(TextInputEditText(context, null, R.attr.textFieldEditTextStyle), -1, -2)
        context.obtainStyledAttributes(attrs, R.styleable.TextFieldView).run {
            // Each default below is the current value, so an attribute missing from XML leaves the
            // edit text unchanged.
            text = getString(R.styleable.TextFieldView_android_text) ?: text
            inputType = getInteger(R.styleable.TextFieldView_android_inputType, inputType)
            maxLines = getInteger(R.styleable.TextFieldView_android_maxLines, maxLines)
            maxLength = getInteger(R.styleable.TextFieldView_android_maxLength, maxLength)
            // getDimension gives float pixels, which are rounded, e.g. 47.6 becomes 48.
            minHeight = getDimension(R.styleable.TextFieldView_android_minHeight, minHeight.toFloat()).roundToInt()
            // The edit text reports -1 for its max height while it keeps a line limit, so the
            // height is set only when given, or it would replace the line limit.
            if (hasValue(R.styleable.TextFieldView_android_maxHeight)) {
                maxHeight = getDimension(R.styleable.TextFieldView_android_maxHeight, maxHeight.toFloat()).roundToInt()
            }
            // Called once all reads are done, because the typed array cannot be used after it is
            // recycled.
            recycle()
        }
    }

    /**
     * The getter returns a plain String copy, so any spans in the edit text are not included.
     */
    var text: CharSequence?
        get() = requireEditText().text?.toString()
        set(value) = requireEditText().setText(value)

    var inputType: Int
        get() = requireEditText().inputType
        set(value) {
            requireEditText().inputType = value
        }

    var maxLines: Int
        get() = requireEditText().maxLines
        set(value) {
            // A negative value means no limit, e.g. -1 is stored as Integer.MAX_VALUE.
            requireEditText().maxLines = if (value < 0) Integer.MAX_VALUE else value
        }

    /**
     * Reads the first LengthFilter's max, or -1 when there is none, which matches the setter's use
     * of a negative value for no limit.
     */
    var maxLength: Int
        get() = requireEditText().filters
            .filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max ?: -1
        set(value) {
            // Every LengthFilter is removed and all other filters kept. A non-negative value then
            // adds one new LengthFilter.
            val otherFilters = requireEditText().filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
            requireEditText().filters = if (value < 0) otherFilters else otherFilters + InputFilter.LengthFilter(value)
        }

    var minHeight: Int
        get() = requireEditText().minHeight
        set(value) {
            requireEditText().minHeight = value
        }

    var maxHeight: Int
        get() = requireEditText().maxHeight
        set(value) {
            // As with maxLines, a negative value such as -1 lifts the limit by storing
            // Integer.MAX_VALUE.
            requireEditText().maxHeight = if (value < 0) Integer.MAX_VALUE else value
        }

    /**
     * Every call adds a new watcher and none is ever removed, so calling this twice means each
     * change reaches both listeners.
     */
    fun doBeforeTextChanged(listener: (text: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
        requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                listener(text ?: "", start, count, after)
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    fun doOnTextChanged(listener: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
        requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                listener(text ?: "", start, before, count)
            }
        })
    }

    fun doAfterTextChanged(listener: (text: CharSequence) -> Unit) {
        requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                listener(s?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * Passing null clears the edit text's editor action listener.
     */
    fun setOnEditorActionListener(listener: ((v: TextView?, actionId: Int, event: KeyEvent?) -> Boolean)?) {
        requireEditText().setOnEditorActionListener(listener?.let {
            TextView.OnEditorActionListener { v, actionId, event -> it(v, actionId, event) }
        })
    }

    /**
     * The keys must match the ones read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Bundle =
        bundleOf(
            "superState" to super.onSaveInstanceState(),
            "editTextState" to requireEditText().onSaveInstanceState()
        )

    /**
     * Only a Bundle is read. The edit text is restored first, and then the layout's own state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val editTextState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("editTextState", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("editTextState") as? Parcelable
            }
            requireEditText().onRestoreInstanceState(editTextState)
            val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("superState", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<Parcelable>("superState") as? Parcelable
            }
            super.onRestoreInstanceState(superState)
        }
    }

    /**
     * Throws IllegalArgumentException if the layout has no edit text attached.
     */
    private fun requireEditText(): EditText = requireNotNull(editText)
}
