/*
 * Provides a rounded text field made of an inflated EditText and a clear icon. Tapping the icon
 * empties the field, and the icon shows only while the field holds text. Construction wires the
 * clear button, the text listener and the tap-to-focus handler before it applies XML attributes.
 * Later text changes are forwarded to the optional TextChangeListener.
 */
package com.teltenia.mcs.presentation_layer.custom_view.rounded_edit_text

import android.content.Context
import android.text.InputType
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone

class RoundedEditTextView: RelativeLayout {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context): super(context) {
        initView(null)
    }

    private var editText: EditText? = null
    private var clearButton: ImageView? = null
    private var textChangeListener: TextChangeListener? = null

    private fun initView(attrs: AttributeSet?) {
        inflate(getContext(), R.layout.view_rounded_edit_text, this)
        this.editText = rootView.findViewById(R.id.editTextView)
        this.clearButton = rootView.findViewById(R.id.imageViewClear)
        clearButton?.setOnClickListener {
            clearEditText()
        }

        // The lambda receives the text as a String. It first passes it to the external listener,
        // which may still be null here, then toggles the icon: "" hides it and "a" shows it.
        editText?.addTextListener { text ->
            textChangeListener?.onTextChanged(text)
            findViewById<ImageView>(R.id.imageViewClear).setVisibleOrGone(text.isNotEmpty())
        }

        // A tap anywhere on the rounded background moves focus into the field.
        findViewById<RelativeLayout>(R.id.roundedButtonMainLayout).setOnClickListener { editText?.requestFocus() }

        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedEditTextView)

        // Attribute indices within R.styleable.RoundedEditTextView
        setHint(typedArray.getText(1))
        setText(typedArray.getText(2))
        // When the attribute is absent, the field falls back to plain text input.
        setInputType(typedArray.getInt(0, InputType.TYPE_CLASS_TEXT))

        typedArray.recycle()
    }

    /**
     * Null leaves the current hint unchanged, and setInputType and setText treat null the same
     * way.
     */
    fun setHint(hint: CharSequence?) {
        hint ?: return
        editText?.hint = hint
    }

    fun setInputType(inputType: Int?) {
        inputType ?: return
        editText?.inputType = inputType
    }

    fun setText(text: CharSequence?) {
        text ?: return
        editText?.text = SpannableStringBuilder(text)
    }

    /**
     * Replaces the content with a new empty editable instead of clearing the existing one in
     * place.
     */
    fun clearEditText() {
        editText?.text = SpannableStringBuilder("")
    }

    fun setTextChangeListener(listener: TextChangeListener?) {
        textChangeListener = listener
    }

    interface TextChangeListener {
        fun onTextChanged(text: String)
    }
}
