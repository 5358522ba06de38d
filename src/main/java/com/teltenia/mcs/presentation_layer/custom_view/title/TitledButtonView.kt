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

    /**
     * Every constructor routes here. Without attrs, the title, hint and text stay as inflated.
     */
    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_titled_button, this)
        orientation = VERTICAL
        findViewById<TextView>(R.id.buttonTitle).id = View.generateViewId()
        findViewById<SimpleRoundedButtonView>(R.id.button).id = View.generateViewId()
        if (attrs == null) {
            return
        }
        // Index 0 is the hint, 1 the button text and 2 the title, by position in
        // R.styleable.TitledButtonView.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TitledButtonView)
        attributes.let {
            setTitle(it.getText(2))
            setButtonHint(it.getText(0))
            setButtonText(it.getText(1))
        }
        attributes.recycle()
    }

    override fun setTitle(title: CharSequence?) {
        // Null hides the title and clears it. Any other value, even an empty one, shows it.
        if (title == null) {
            findViewById<TextView>(R.id.buttonTitle).visibility = View.GONE
            findViewById<TextView>(R.id.buttonTitle).text = ""
        } else {
            findViewById<TextView>(R.id.buttonTitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.buttonTitle).text = title
        }
    }

    /**
     * Unlike setTitle(CharSequence?), this leaves the visibility unchanged, so a hidden title
     * stays hidden.
     */
    override fun setTitle(title: Int) {
        findViewById<TextView>(R.id.buttonTitle).setText(title)
    }

    override fun appendAsterisk() {
        findViewById<TextView>(R.id.buttonTitle).appendAsterisk()
    }

    override fun removeAsterisk() {
        findViewById<TextView>(R.id.buttonTitle).removeAsterisk()
    }

    fun setButtonHint(hint: CharSequence?) {
        // A null hint becomes an empty one.
        findViewById<SimpleRoundedButtonView>(R.id.button).setHint(hint ?: "")
    }

    fun setButtonHint(hint: Int) {
        findViewById<SimpleRoundedButtonView>(R.id.button).setHint(hint)
    }

    fun setButtonText(text: CharSequence?) {
        // A null text becomes an empty one.
        findViewById<SimpleRoundedButtonView>(R.id.button).setText(text ?: "")
    }

    fun setButtonText(text: Int) {
        findViewById<SimpleRoundedButtonView>(R.id.button).setText(text)
    }

    /**
     * The listener goes on the inner button, not this layout, and replaces any listener set there
     * before.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        findViewById<SimpleRoundedButtonView>(R.id.button).setOnClickListener {
            onClick()
        }
    }
}
