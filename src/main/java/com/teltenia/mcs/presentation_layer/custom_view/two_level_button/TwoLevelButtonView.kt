/*
 * A compound button whose top slot shows either text or an icon, with an optional bottom line of
 * text. Every constructor inflates the layout, and when XML attributes are given it applies
 * textTop, textBottom and iconTop in that order. The setters look up the child views by id on each
 * call. Setting the top text hides the icon, and setting an icon blanks the top text, so the last
 * call decides what the top slot shows.
 */
package com.teltenia.mcs.presentation_layer.custom_view.two_level_button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone

class TwoLevelButtonView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs)
    }

    /**
     * Because iconTop is applied after textTop, XML that gives both ends up showing the icon with
     * the top text blanked. With no iconTop, the null branch only hides the image, so the top text
     * stays.
     */
    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_two_level_button, this)

        // When the view is built in code with no attributes, it keeps the defaults from the
        // inflated layout.
        if (attrs == null) return
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TwoLevelButtonView)
        setTextTop(styledAttributes.getText(R.styleable.TwoLevelButtonView_textTop))
        setTextBottom(styledAttributes.getText(R.styleable.TwoLevelButtonView_textBottom))
        setDrawableTop(styledAttributes.getDrawable(R.styleable.TwoLevelButtonView_iconTop))
        styledAttributes.recycle()
    }


    fun setDrawableTop(
        drawableTop: Drawable?
    ) {
        // A null drawable only hides the image and leaves any top text as it is.
        if (drawableTop == null) {
            findViewById<ImageView>(R.id.imageViewTop).setVisibleOrGone(false)
        } else {
            findViewById<ImageView>(R.id.imageViewTop).setVisibleOrGone(true)
            // The top text is emptied, but the visibility of its view is not changed.
            findViewById<TextView>(R.id.textViewTop).text = ""
            findViewById<ImageView>(R.id.imageViewTop).setImageDrawable(drawableTop)
        }
    }

    fun setDrawableTop(
        @DrawableRes drawableTop: Int
    ) {
        findViewById<ImageView>(R.id.imageViewTop).setVisibleOrGone(true)
        findViewById<ImageView>(R.id.imageViewTop).setImageResource(drawableTop)
        findViewById<TextView>(R.id.textViewTop).text = ""
    }

    fun setTextTop(
        textTop: CharSequence?
    ) {
        // Null empties the top text but leaves its view visible and does not touch the image.
        if (textTop == null) {
            findViewById<TextView>(R.id.textViewTop).text = ""
        } else {
            findViewById<TextView>(R.id.textViewTop).visibility = VISIBLE
            findViewById<TextView>(R.id.textViewTop).text = textTop
            findViewById<ImageView>(R.id.imageViewTop).setVisibleOrGone(false)
        }

    }

    fun setTextTop(
        @StringRes textTop: Int
    ) {
        findViewById<TextView>(R.id.textViewTop).visibility = VISIBLE
        findViewById<TextView>(R.id.textViewTop).text = context.getString(textTop)
        findViewById<ImageView>(R.id.imageViewTop).setVisibleOrGone(false)
    }

    fun setTextBottom(
        textBottom: CharSequence?
    ) {
        // Null hides the bottom line completely, while the top slot is only emptied.
        if (textBottom == null) {
            findViewById<TextView>(R.id.textViewBottom).setVisibleOrGone(false)
        } else {
            findViewById<TextView>(R.id.textViewBottom).setVisibleOrGone(true)
            findViewById<TextView>(R.id.textViewBottom).text = textBottom
        }
    }

    fun setTextBottom(
        @StringRes textBottom: Int
    ) {
        findViewById<TextView>(R.id.textViewBottom).setVisibleOrGone(true)
        findViewById<TextView>(R.id.textViewBottom).text = context.getString(textBottom)
    }

}
