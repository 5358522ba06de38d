/*
 * Draws a fixed-size circle made of a filled disc in the light tone, a stroked arc whose sweep
 * follows the progress, and a centered text label. The public setters turn their input into cached
 * drawing state (arc sweep, paint colors, label position) and request a redraw, so onDraw only
 * reads that state. The init block reads the shade, progress and label from XML attributes through
 * those same setters. Size comes from a dimension resource, not from the layout.
 */
package com.teltenia.libs.uikit.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.configureFromStyle

/**
 * CircularProgressIndicatorView -- кастомный вид для круговой диаграммы
 */
class CircularProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Текущее значение прогресса, в диапазоне 0-1f
     */
    var currentProgressValue = 0f
        set(value) {
            // Out-of-range input is clamped, so 1.5f becomes 1f and -0.2f becomes 0f.
            field = value.coerceIn(0f, 1f)

            // Sweep in degrees for onDraw; 0.25f gives 90, a quarter circle.
            valueAngle = field * MAX_ANGLE

            invalidate()
        }

    /**
     * Цвет
     */
    var color = ColorShade.BLUE
        set(value) {
            field = value

            // The arc and the label share the main tone, and the disc behind them uses the light
            // tone.
            progressPaint.color = ContextCompat.getColor(context, value.main)
            labelPaint.color = ContextCompat.getColor(context, value.main)
            backgroundPaint.color = ContextCompat.getColor(context, value.light)

            invalidate()
        }

    /**
     * Подпись
     */
    var label = ""
        set(value) {
            field = value

            // Centers the text in the diameter square from its measured bounds; e.g. radius 40
            // with bounds 30x12 gives x 25 and baseline y 46.
            labelPaint.getTextBounds(value, 0, value.length, labelBounds)
            labelX = radius - labelBounds.width() / 2
            labelY = radius + labelBounds.height() / 2

            invalidate()
        }

    /**
     * The view's size comes from this dimension alone; onMeasure ignores the parent's constraints.
     */
    private val radius = resources.getDimension(R.dimen.nlmk_circle_progress_radius)
    private val diameter = (radius * 2).toInt()

    private val progressStrokeWidth = resources.getDimension(R.dimen.nlmk_progress_stroke_width)
    /**
     * Strokes are centered on their path, so insetting by half the stroke width keeps the arc
     * inside the view.
     */
    private val progressPadding = progressStrokeWidth / 2

    private val progressRect = RectF(
        progressPadding,
        progressPadding,
        diameter - progressPadding,
        diameter - progressPadding
    )

    private var value = 0f

    private var valueAngle = 0f
        set(value) {
            if (value == field) return
            field = value
        }

    private val labelBounds: Rect = Rect()
    private var labelX = 0f
    private var labelY = 0f

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.strokeCap = Paint.Cap.ROUND
        it.strokeWidth = progressStrokeWidth
    }

    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).also {
        it.configureFromStyle(context, R.style.NlmkTextAppearance_AccentLarge)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressIndicatorView)

        // The attribute is read as an index into ColorShade.values(), defaulting to the first
        // entry.
        color = ColorShade.values()[array.getInteger(
            R.styleable.CircularProgressIndicatorView_nlmk_colorShade,
            0
        )]

        currentProgressValue = array.getFloat(
            R.styleable.CircularProgressIndicatorView_nlmk_currentProgressValue,
            currentProgressValue
        )

        // A missing attribute keeps the empty label, which onDraw skips.
        label = array.getString(R.styleable.CircularProgressIndicatorView_nlmk_label) ?: label

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Forces both dimensions to exactly the diameter, whatever specs the parent passes.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The disc fills the whole measured square, centered at (radius, radius).
        canvas.drawCircle(radius, radius, radius, backgroundPaint)
        // false draws an open arc with no lines to the center; round caps extend the ends slightly
        // past the sweep.
        canvas.drawArc(
            progressRect,
            START_ANGLE,
            valueAngle,
            false,
            progressPaint
        )
        if (label.isNotBlank()) {
            canvas.drawText(label, labelX, labelY, labelPaint)
        }
    }

    companion object {
        /**
         * Canvas angles run clockwise from the 3 o'clock position, so 90 starts the arc at the
         * bottom.
         */
        private const val START_ANGLE = 90f
        private const val MAX_ANGLE = 360f
    }
}
