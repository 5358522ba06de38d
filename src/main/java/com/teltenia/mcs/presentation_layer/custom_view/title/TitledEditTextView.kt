/*
 * A vertical LinearLayout that inflates a title TextView above an EditText and forwards setters
 * for title, hint, value, length limit and input type to those two inner views. Every constructor
 * ends in initView, which inflates the layout, gives the inner views generated ids and then
 * applies XML attributes through the same public setters callers use. A null title hides the title
 * view, and the asterisk calls are handed to TextView extensions.
 */
package com.teltenia.mcs.presentation_layer.custom_view.title

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.appendAsterisk
import com.teltenia.mcs.extension.removeAsterisk

/**
 * EditText с заголовком [editTextTitle]
 */
class TitledEditTextView : LinearLayout, TitledView {

    // The ids of the inner views change to generated ones on inflation, so they are looked up once.
    private val editTextTitle by lazy { findViewById<TextView>(R.id.editTextTitle) }
    private val editText by lazy { findViewById<EditText>(R.id.editText) }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }


    private fun initView(attributeSet: AttributeSet?) {
        inflate(context, R.layout.view_titled_edittext, this)
        orientation = VERTICAL
        // The first access of each lazy property resolves it by its layout id here, before that id
        // is replaced, so the property keeps the found view afterwards.
        editTextTitle.id = generateViewId()
        editText.id = generateViewId()

        // Without attributes, no setter runs, so title, hint, length filter and input type stay as
        // the inflated layout defines them.
        attributeSet ?: return

        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.TitledEditTextView)

        // Индексы атрибутов в R.styleable.TitledEditTextView
        setTitle(typedArray.getText(4))
        setEditTextHint(typedArray.getText(2))
        setEditTextValue(typedArray.getText(3))
        // The default of -1 makes setMaxLength do nothing, so no length filter is installed unless
        // the attribute is set.
        setMaxLength(typedArray.getInt(0, -1))
        setInputType(typedArray.getInt(1, InputType.TYPE_CLASS_TEXT))
        typedArray.recycle()
    }

    override fun setTitle(title: CharSequence?) {
        if (title != null) {
            editTextTitle.visibility = VISIBLE
            editTextTitle.text = title
        } else {
            editTextTitle.visibility = GONE
            editTextTitle.text = ""
        }
    }

    /**
     * Unlike the CharSequence overload, this does not touch visibility, so a title hidden by a
     * null call stays GONE.
     */
    override fun setTitle(title: Int) {
        editTextTitle.setText(title)
    }

    override fun appendAsterisk() {
        editTextTitle.appendAsterisk()
    }

    override fun removeAsterisk() {
        editTextTitle.removeAsterisk()
    }

    /** Текст подсказки */
    fun setEditTextHint(hint: CharSequence?) {
        editText.hint = hint ?: ""
    }

    /** Текст подсказки */
    fun setEditTextHint(hint: Int) {
        editText.setHint(hint)
    }

    fun setEditTextValue(text: CharSequence? = null) {
        editText.setText(text ?: "")
    }

    fun setEditTextValue(text: Int) {
        editText.setText(text)
    }

    fun getEditTextValue(): Editable? {
        return editText.text
    }

    /** Добавляет обработчик изменения текста в поле ввода */
    fun onTextChanged(onChanged: (String) -> Unit) {
        editText.addTextListener(onChanged)
    }

    /**
     * Only a positive length installs a filter, and it replaces the EditText's whole filter array;
     * zero or a negative value leaves any earlier limit in place.
     */
    fun setMaxLength(length: Int) {
        if (length > 0) {
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(length)
            editText.filters = fArray
        }
    }

    fun setInputType(type: Int) {
        editText.inputType = type
    }
}
