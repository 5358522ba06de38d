/*
 * A rounded button with a main slot that shows either text or an icon, and an end slot that shows
 * either text or an icon. Setting one kind in a slot clears or hides the other kind in that slot.
 * Every constructor calls initView, which inflates the layout and then applies the optional styled
 * attributes. The child views are reached through Kotlin synthetic properties of
 * view_rounded_button.
 */
package com.teltenia.mcs.presentation_layer.custom_view.rounded_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import kotlinx.android.synthetic.main.view_rounded_button.view.*

class RoundedButtonView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    // inflate attaches the layout to this view. With no attrs the method returns early, leaving
    // the layout's defaults.
    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_rounded_button, this)
        if (attrs == null) return
        val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundedButtonView)
        // The order of these calls decides which kind wins in each slot. For example, with
        // rbv_text="OK" and rbv_drawable both set, setDrawable then clears "OK" and shows the
        // icon. In the end slot a non-null rbv_drawableEnd likewise hides the text that setTextEnd
        // has just shown.
        setText(arr.getText(R.styleable.RoundedButtonView_rbv_text))
        setTextEnd(arr.getText(R.styleable.RoundedButtonView_rbv_textEnd))
        setDrawable(arr.getDrawable(R.styleable.RoundedButtonView_rbv_drawable))
        setDrawableEnd(arr.getDrawable(R.styleable.RoundedButtonView_rbv_drawableEnd))
        // A null color list or background is ignored, so the layout's own values remain.
        setTextColor(arr.getColorStateList(R.styleable.RoundedButtonView_rbv_textColor))
        setButtonBackground(
            arr.getDrawable(R.styleable.RoundedButtonView_rbv_roundedButtonBackground)
        )
        arr.recycle()
    }

    // A null drawable hides the icon but leaves the main text as it is. A non-null drawable
    // empties the text instead of hiding textView.
    fun setDrawable(drawable: Drawable?) {
        if (drawable == null) {
            imageView.setVisibleOrGone(false)
            return
        }
        imageView.setVisibleOrGone(true)
        textView.text = ""
        imageView.setImageDrawable(drawable)
    }

    // This overload has no null path and always shows the icon.
    fun setDrawable(drawableRes: Int) {
        imageView.setVisibleOrGone(true)
        imageView.setImageResource(drawableRes)
        textView.text = ""
    }

    fun setDrawableEnd(drawable: Drawable?) {
        if (drawable == null) {
            imageViewEnd.setVisibleOrGone(false)
            return
        }
        imageViewEnd.setVisibleOrGone(true)
        textViewEnd.setVisibleOrGone(false)
        imageViewEnd.setImageDrawable(drawable)
    }

    fun setDrawableEnd(drawableRes: Int) {
        imageViewEnd.setVisibleOrGone(true)
        imageViewEnd.setImageResource(drawableRes)
        textViewEnd.setVisibleOrGone(false)
    }

    // Null only empties the text. Unlike the non-null path, it does not hide imageView, so an icon
    // that is already set stays visible.
    fun setText(charSequence: CharSequence?) {
        if (charSequence == null) {
            textView.text = ""
            return
        }
        textView.text = charSequence
        imageView.setVisibleOrGone(false)
    }

    fun setText(@StringRes stringRes: Int) {
        textView.text = context.getString(stringRes)
        imageView.setVisibleOrGone(false)
    }

    // Null hides textViewEnd and leaves imageViewEnd as it is.
    fun setTextEnd(charSequence: CharSequence?) {
        if (charSequence == null) {
            textViewEnd.setVisibleOrGone(false)
            return
        }
        textViewEnd.setVisibleOrGone(true)
        textViewEnd.text = charSequence
        imageViewEnd.setVisibleOrGone(false)
    }

    fun setTextEnd(@StringRes stringRes: Int) {
        textViewEnd.setVisibleOrGone(true)
        textViewEnd.text = context.getString(stringRes)
        imageViewEnd.setVisibleOrGone(false)
    }

    // One color list is applied to both text views, so the main and end text always share a color.
    fun setTextColor(color: ColorStateList?) {
        if (color == null) return
        textView.setTextColor(color)
        textViewEnd.setTextColor(color)
    }

    // A null drawable keeps the current background, so this method cannot clear it.
    fun setButtonBackground(drawable: Drawable?) {
        if (drawable == null) return
        roundedButtonMainLayout.background = drawable
    }

}
