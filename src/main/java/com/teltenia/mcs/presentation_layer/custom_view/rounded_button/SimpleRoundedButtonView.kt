/*
 * Wraps one inflated Button (R.id.buttonLayout) in a ConstraintLayout so callers can treat this
 * container as the button. Every setter, getter and listener registration looks that Button up
 * again with findViewById and forwards to it, so nothing is cached and the layout must keep that
 * id. XML attributes are applied once during construction, after inflation, through the same
 * setters.
 */
package com.teltenia.mcs.presentation_layer.custom_view.rounded_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.teltenia.mcs.R

class SimpleRoundedButtonView: ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context): super(context) {
        initView(null)
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflation must come before anything else, because every setter used below needs the
        // inflated Button to exist.
        inflate(context, R.layout.view_simple_rounded_button, this)

        // Only the code-only constructor passes null, and then the layout's own text, hint,
        // drawable and color stay as they are.
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundedButtonView)

        // Attribute indices within R.styleable.SimpleRoundedButtonView
        setText(typedArray.getText(2))
        setHint(typedArray.getText(1))
        setDrawableEnd(typedArray.getDrawable(0))
        setTextColor(typedArray.getColorStateList(3))

        // The TypedArray must be recycled after all four values are read.
        typedArray.recycle()
    }

    /**
     * The relative variant puts the drawable on the end edge, so it moves to the left in
     * right-to-left layouts; null removes it.
     */
    fun setDrawableEnd(drawable: Drawable?) {
        findViewById<Button>(R.id.buttonLayout)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * A resource id of 0 means no drawable for that slot, so only the end slot gets one.
     */
    fun setDrawableEnd(@DrawableRes drawable: Int) {
        findViewById<Button>(R.id.buttonLayout)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
    }

    /**
     * Null, including the default, sets an empty label instead of keeping the old text.
     */
    fun setText(text: CharSequence? = null) {
        findViewById<Button>(R.id.buttonLayout).text = text ?: ""
    }

    fun setText(@StringRes text: Int) {
        findViewById<Button>(R.id.buttonLayout).text = context.getString(text)
    }

    fun getText(): CharSequence {
        return findViewById<Button>(R.id.buttonLayout).text
    }

    fun setHint(hint: CharSequence?) {
        if (hint == null)
            findViewById<Button>(R.id.buttonLayout).hint = ""
        else
            findViewById<Button>(R.id.buttonLayout).hint = hint
    }

    fun setHint(@StringRes hint: Int) {
        findViewById<Button>(R.id.buttonLayout).hint = context.getString(hint)
    }

    /**
     * Null keeps the current colors, so a missing XML attribute does not reset them.
     */
    fun setTextColor(colorStateList: ColorStateList?) {
        colorStateList ?: return

        findViewById<Button>(R.id.buttonLayout).setTextColor(colorStateList)
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        findViewById<Button>(R.id.buttonLayout).addTextChangedListener(watcher)
    }

    /**
     * Touch, click and long-click listeners go to the inner Button rather than this container,
     * because the Button is the view that receives the touches.
     */
    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        findViewById<Button>(R.id.buttonLayout).setOnTouchListener(listener)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.buttonLayout).setOnClickListener(listener)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        findViewById<Button>(R.id.buttonLayout).setOnLongClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children of this container are updated; views nested deeper are not changed
        // here.
        children.forEach { it.isEnabled = enabled }
    }
}
