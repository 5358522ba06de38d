/*
 * Card-shaped button that inflates an inner text view and sends text, colours, padding, drawables,
 * alignment and enabled state to it, while radius, elevation and stroke stay on the card. Styled
 * XML attributes are read once at construction and each passed to a setter; the public setters can
 * change the look later. Every setter looks the inner view up by id on each call.
 */
package com.teltenia.mcs.presentation_layer.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.teltenia.mcs.R
import kotlin.math.roundToInt

class NewDesignButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    init {
        initView(attrs)
    }

    /**
     * Has no backing field; reads and writes go straight to the inner text view, so the init block
     * can use it.
     */
    var textButton: CharSequence?
        get() {
            return getButtonText()
        }
        set(value) {
            setButtonText(value)
        }

    var isEnableButton: Boolean
        get() {
            return isButtonEnabled()
        }
        set(value) {
            setButtonEnabled(value)
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_new_design_button, this)
        // Without XML attributes the inflated layout keeps its own defaults and no setter below
        // runs.
        if (attrs == null) return

        context.obtainStyledAttributes(attrs, R.styleable.NewDesignButtonView).apply {
            // The same index is read as drawable and as colour; setBackgroundButton uses the
            // drawable when present, else the colour.
            setBackgroundButton(
                getDrawable(7),
                getColor(7, 1)
            )
            textButton =
                getText(18)
            setButtonTextColor(
                getColorStateList(8)
            )
            radius =
                getDimension(9, 0f)
            cardElevation =
                getDimension(10, 0f)
            isEnableButton =
                getBoolean(11, true)
            // Assigning here calls the override below, so the alignment lands on the inner text
            // view.
            textAlignment =
                getInt(6, TEXT_ALIGNMENT_CENTER)
            // Arguments go in left, right, top, bottom order, read from indexes 13, 14, 15 and 12,
            // each defaulting to paddingMD.
            setPaddingButton(
                getDimension(
                    13,
                    this@NewDesignButtonView.resources.getDimension(R.dimen.paddingMD)
                ),
                getDimension(
                    14,
                    this@NewDesignButtonView.resources.getDimension(R.dimen.paddingMD)
                ),
                getDimension(
                    15,
                    this@NewDesignButtonView.resources.getDimension(R.dimen.paddingMD)
                ),
                getDimension(
                    12,
                    this@NewDesignButtonView.resources.getDimension(R.dimen.paddingMD)
                )
            )

            // Read as a float dimension and rounded to whole pixels, e.g. 1.5 becomes 2.
            strokeWidth = getDimension(
                17,
                0f
            ).roundToInt()
            setStrokeColor(getColorStateList(16))
            setDrawable(
                getDrawable(4),
                getDrawable(2),
                getDrawable(5),
                getDrawable(3)
            )

            setTextStyle(getInt(0, 0))
            // Dimension in pixels; a missing attribute gives a raw 14 px, not 14 sp.
            setTextSize(
                getDimension(
                    19,
                    14f
                )
            )
            setTextMaxLine(getInteger(1, -1))
            recycle()
        }
    }

    fun setBackgroundButton(drawable: Drawable?, color: Int?) {
        if (drawable != null)
            findViewById<TextView>(R.id.textInButton).background = drawable
        else if (color != null)
            findViewById<TextView>(R.id.textInButton).setBackgroundColor(color)
    }

    /**
     * A null colour list keeps the text colour the text view already has.
     */
    fun setButtonTextColor(colors: ColorStateList?) {
        colors?.let { findViewById<TextView>(R.id.textInButton).setTextColor(it) }
    }

    fun setButtonTextColor(color: Int) {
        findViewById<TextView>(R.id.textInButton).setTextColor(color)
    }

    private fun setButtonText(text: CharSequence?) {
        findViewById<TextView>(R.id.textInButton).text = text
    }

    private fun getButtonText(): CharSequence? {
        return findViewById<TextView>(R.id.textInButton).text
    }

    /**
     * Card and text view are switched together; isEnableButton reads true only when both are
     * enabled.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        findViewById<TextView>(R.id.textInButton).isEnabled = isEnabled
    }

    private fun isButtonEnabled(): Boolean {
        return this.isEnabled && findViewById<TextView>(R.id.textInButton).isEnabled
    }

    /**
     * Parameter order is left, right, top, bottom, unlike setPadding; e.g. (4, 8, 2, 6) yields
     * left 4, top 2, right 8, bottom 6.
     */
    fun setPaddingButton(left: Float, right: Float, top: Float, bottom: Float) {
        findViewById<TextView>(R.id.textInButton).setPadding(
            left.roundToInt(), top.roundToInt(),
            right.roundToInt(), bottom.roundToInt()
        )
    }

    fun setTextSize(textSize: Float) {
        findViewById<TextView>(R.id.textInButton).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * The card itself keeps its own alignment; only the inner text view is changed.
     */
    override fun setTextAlignment(textAlignment: Int) {
        findViewById<TextView>(R.id.textInButton).textAlignment = textAlignment
    }

    /**
     * Drawables keep their intrinsic size; null for any side clears that side.
     */
    fun setDrawable(
        startDrawable: Drawable? = null,
        topDrawable: Drawable? = null,
        endDrawable: Drawable? = null,
        bottomDrawable: Drawable? = null
    ) {
        findViewById<TextView>(R.id.textInButton).setCompoundDrawablesWithIntrinsicBounds(
            startDrawable,
            topDrawable,
            endDrawable,
            bottomDrawable
        )
    }

    private fun setTextStyle(style: Int) {
        findViewById<TextView>(R.id.textInButton)
            .setTypeface(Typeface.defaultFromStyle(style))
    }

    private fun setTextMaxLine(countLine: Int) {
        // -1 leaves the line limit untouched; 1 also adds an end ellipsis, while e.g. 3 only caps
        // lines at three.
        if (countLine != -1) {
            if (countLine == 1)
                findViewById<TextView>(R.id.textInButton).ellipsize = TextUtils.TruncateAt.END
            findViewById<TextView>(R.id.textInButton).maxLines = countLine
        }
    }
}
