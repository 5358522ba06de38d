/*
 * Provides a TextInputLayout that creates its own edit text child and exposes text, input type,
 * maximum length and hint, all stored on that child. Construction adds the child first and then
 * applies XML attributes through these properties. Listener methods wrap callbacks in this
 * package's watchers or in an editor action listener, and the saved state keeps the layout and the
 * child under separate bundle keys.
 */
package com.teltenia.libs.uikit.inputs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.R
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Позволяет обрабатывать разные события поиска
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchViewStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * Reading returns a String copy of the current text rather than the live editable.
     */
    var text: CharSequence?
        get() = requireEditText().text?.toString()
        set(value) = requireEditText().setText(value)

    var inputType: Int
        get() = requireEditText().inputType
        set(value) {
            requireEditText().inputType = value
        }

    /**
     * Reads the max of the first LengthFilter, or -1 when no length filter is set.
     */
    var maxLength: Int
        get() = requireEditText().filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: -1
        set(value) {
            val text = requireEditText()
            val filters = text.filters
            // Any negative value removes every length filter. For example, filters [X,
            // LengthFilter(10)] set to 20 become [X, LengthFilter(20)], and set to -1 they become
            // [X].
            if (value < 0) {
                text.filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            } else {
                // Replaces any previous length limit
                text.filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
                    InputFilter.LengthFilter(value)
            }
        }

    init {
        // The child must be added before the attribute reads below, because every property setter
        // goes through requireEditText.
        addView(
            TextInputEditText(
                this.context,
                null,
                com.teltenia.libs.uikit.R.attr.searchViewEditTextStyle
            ),
            -1,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.teltenia.libs.uikit.R.styleable.SearchBar
        )

        text = typedArray.getString(com.teltenia.libs.uikit.R.styleable.SearchBar_android_text) ?: text
        // Each read falls back to the child's current value, so a missing attribute keeps what the
        // edit text style gave it.
        inputType = typedArray.getInteger(com.teltenia.libs.uikit.R.styleable.SearchBar_android_inputType, inputType)
        maxLength = typedArray.getInteger(com.teltenia.libs.uikit.R.styleable.SearchBar_android_maxLength, maxLength)
        hint = typedArray.getString(com.teltenia.libs.uikit.R.styleable.SearchBar_android_hint) ?: hint

        typedArray.recycle()
    }

    fun doBeforeTextChanged(listener: ((text: CharSequence, start: Int, count: Int, after: Int) -> Unit)?) {
        // Each call adds another watcher and leaves earlier ones registered. A null listener adds
        // a watcher that does nothing.
        requireEditText().addTextChangedListener(DoBeforeTextChangedWatcher(listener))
    }

    fun doOnTextChanged(listener: ((text: CharSequence, start: Int, before: Int, count: Int) -> Unit)?) {
        requireEditText().addTextChangedListener(DoOnTextChangedWatcher(listener))
    }

    fun doAfterTextChanged(listener: ((text: CharSequence) -> Unit)?) {
        requireEditText().addTextChangedListener(DoAfterTextChangedWatcher(listener))
    }

    fun doOnSearchAction(listener: ((text: CharSequence) -> Unit)?) {
        // This replaces any earlier action listener. Only the search action is consumed; other
        // actions return false so default handling goes on.
        requireEditText().setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener?.invoke(requireEditText().text?.toString() ?: "")
                true
            } else {
                false
            }
        }
    }

    override fun onSaveInstanceState(): Bundle =
        bundleOf(
            "superState" to super.onSaveInstanceState(),
            "editTextState" to requireEditText().onSaveInstanceState()
        )

    @Suppress("DEPRECATION")
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            requireEditText().onRestoreInstanceState(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getParcelable exists from API 33, and older releases use the
                    // untyped form, whose deprecation is suppressed.
                    state.getParcelable("editTextState", Parcelable::class.java)
                } else {
                    state.getParcelable("editTextState")
                }
            )
            super.onRestoreInstanceState(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    state.getParcelable("superState", Parcelable::class.java)
                } else {
                    state.getParcelable("superState")
                }

            )
        }
    }

    override fun setHint(hint: CharSequence?) {
        // The hint is stored on the child, so with no child attached a set is ignored and a get
        // returns null.
        editText?.hint = hint
    }

    override fun getHint(): CharSequence? {
        return editText?.hint
    }

    private fun requireEditText(): EditText = requireNotNull(editText)
}
