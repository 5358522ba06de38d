/*
 * Draws one clamped integer centred in a square-sized view, in a text colour that follows the
 * view's drawable state. The count, its bounds and the colour list all trigger a redraw when
 * changed. The colour list is resolved into currentTextColor, which also updates the paint.
 * setSize measures and lays out the view itself, so it can be drawn onto a canvas without being in
 * a layout.
 */
package com.teltenia.libs.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teltenia.libs.uikit.extensions.configureFromStyle
import com.teltenia.libs.uikit.extensions.measureDimension
import kotlin.properties.Delegates

class CounterBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = TextPaint()
    private var currentTextColor by Delegates.observable(0) { _, _, new ->
        textPaint.color = new
        invalidate()
    }

    var count: Int by Delegates.observable(0) { _, _, _ -> invalidate() }

    var maxCountValue: Int by Delegates.observable(0) { _, _, _ -> invalidate() }
    var minCountValue: Int by Delegates.observable(0) { _, _, _ -> invalidate() }

    private val uiCount: String
        get() {
            // With both bounds at their default of 0, every count shows as 0. With bounds of -99
            // and 99, a count of 120 shows as 99.
            val clampCount = count.coerceIn(minCountValue, maxCountValue)
            return "$clampCount"
        }

    var textColor: ColorStateList by Delegates.observable(ColorStateList.valueOf(0)) { _, _, _ -> updateTextCurrentColor() }

    init {
        // The default colour list is required, hence the !!. The XML attributes then override
        // count, colour and bounds, using the current values as defaults.
        textColor = ContextCompat.getColorStateList(
            context, R.color.nlmk_tab_layout_item_text_color
        )!!
        currentTextColor = textColor.defaultColor
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CounterBadge)
        this@CounterBadge.count = ta.getInteger(R.styleable.CounterBadge_nlmk_count, count)
        this@CounterBadge.textColor = ta.getColorStateList(R.styleable.CounterBadge_android_textColor) ?: textColor
        this@CounterBadge.minCountValue = ta.getInteger(R.styleable.CounterBadge_nlmk_minCountValue, minCountValue)
        this@CounterBadge.maxCountValue = ta.getInteger(R.styleable.CounterBadge_nlmk_maxCountValue, maxCountValue)

        this@CounterBadge.setTextAppearance(ta.getResourceId(
            R.styleable.CounterBadge_android_textAppearance,
            R.style.NlmkTextAppearance_AccentSmall
        ))

        ta.recycle()
    }

    fun setTextAppearance(textAppearanceRes: Int) {
        textPaint.configureFromStyle(context, textAppearanceRes)
    }

    /**
     * Exact specs plus a layout at the origin set the size that onDraw uses, even when the view
     * has no parent.
     */
    fun setSize(size: Int) {
        measure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureDimension(suggestedMinimumWidth, widthMeasureSpec),
            measureDimension(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val fm = textPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent
        // Moving the baseline down by a quarter of the line height roughly centres the digits. A
        // 16 px line height, for example, puts the baseline 4 px below the middle.
        canvas.drawText(
            uiCount,
            measuredWidth / 2f,
            measuredHeight / 2f + textHeight / 4f,
            textPaint
        )
    }

    fun setTextColor(color: Int) {
        textColor = ColorStateList.valueOf(color)
    }

    fun setTextColorResource(colorResId: Int) {
        textColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateTextCurrentColor()
    }

    private fun updateTextCurrentColor() {
        // Picks the colour for the current state, falling back to the list's default when no state
        // matches.
        currentTextColor = textColor.getColorForState(drawableState, textColor.defaultColor)
    }
}
