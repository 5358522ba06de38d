/*
 * Puts a title TextView above a rounded button in a vertical layout. Every constructor calls
 * initView, which inflates the layout and gives both inner views generated ids. When XML
 * attributes are present, initView also applies the title, hint and button text. Title and
 * asterisk calls act on the title TextView; hint, text and click calls act on the button.
 */
package com.teltenia.mcs.presentation_layer.custom_view.title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.appendAsterisk
import com.teltenia.mcs.extension.removeAsterisk
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView

/**
 * Совмещение SimpleRoundedButtonView и TextView в одном элементе.
 * Поддерживает строку заголовка, строку подсказки и текст кнопки.
 */
class TitledButtonView : LinearLayout, TitledView {

    // The ids of the inner views change to generated ones on inflation, so they are looked up once.
    private val buttonTitle by lazy { findViewById<TextView>(R.id.buttonTitle) }
    private val button by lazy { findViewById<SimpleRoundedButtonView>(R.id.button) }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_titled_button, this)
        orientation = VERTICAL
        // The lazy lookups by layout id run here, before the ids change; a first lookup after this
        // point would not find the views.
        buttonTitle.id = View.generateViewId()
        button.id = View.generateViewId()
        // Without attributes, setTitle is never called and the title keeps its layout defaults.
        if (attrs == null) {
            return
        }
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TitledButtonView)
        attributes.let {
            // A missing attribute gives null, which hides the title and leaves the hint and button
            // text empty.
            setTitle(it.getText(2))
            setButtonHint(it.getText(0))
            setButtonText(it.getText(1))
        }
        attributes.recycle()
    }

    override fun setTitle(title: CharSequence?) {
        if (title == null) {
            buttonTitle.visibility = View.GONE
            buttonTitle.text = ""
        } else {
            buttonTitle.visibility = View.VISIBLE
            buttonTitle.text = title
        }
    }

    /**
     * The resource overload sets only the text and leaves visibility unchanged.
     */
    override fun setTitle(title: Int) {
        buttonTitle.setText(title)
    }

    override fun appendAsterisk() {
        buttonTitle.appendAsterisk()
    }

    override fun removeAsterisk() {
        buttonTitle.removeAsterisk()
    }

    fun setButtonHint(hint: CharSequence?) {
        button.setHint(hint ?: "")
    }

    fun setButtonHint(hint: Int) {
        button.setHint(hint)
    }

    fun setButtonText(text: CharSequence?) {
        button.setText(text ?: "")
    }

    fun setButtonText(text: Int) {
        button.setText(text)
    }

    /**
     * This overload, not View's own setOnClickListener, wires the lambda to the inner button and
     * ignores the clicked view.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        button.setOnClickListener {
            onClick()
        }
    }
}
