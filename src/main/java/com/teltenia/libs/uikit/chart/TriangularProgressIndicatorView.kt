/*
 * Draws an equilateral triangle that fills from the bottom up in proportion to a progress value,
 * with an optional text label centred beneath it. The triangle's size comes from dimension
 * resources, not layout: private width and height properties hide the View's own, and onMeasure
 * forces exactly that size plus room for the label. Setting color re-tints all four paints, and
 * setting label measures its bounds and position, so both setters need the paints to exist. onDraw
 * builds one path and draws it three times: as background, clipped progress fill and outline.
 */
package com.teltenia.libs.uikit.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.configureFromStyle

import kotlin.math.roundToInt
import kotlin.math.sqrt

class TriangularProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var color: ColorShade = ColorShade.BLUE
        set(value) {
            field = value

            // Background uses the light tone, the progress fill the medium tone, and the outline
            // and label the main tone.
            val defaultColor = ContextCompat.getColor(context, value.main)

            backgroundPaint.color = ContextCompat.getColor(context, value.light)
            progressPaint.color = ContextCompat.getColor(context, value.medium)
            strokePaint.color = defaultColor
            labelPaint.color = defaultColor

            invalidate()
        }

    /** Значение текущего прогресса, диапазон значений 0.0...1.0. */
    var currentProgressValue: Float = 0f
        set(value) {
            // Values outside 0..1 are clamped, so 1.5 becomes 1 and −0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /** Текстовая метка под прогресс-треугольником. */
    var label: String = ""
        set(value) {
            field = value
            // Text bounds are measured once here and reused by onMeasure and onDraw.
            labelPaint.getTextBounds(value, 0, value.length, labelBounds)

            // Centres the label under the triangle and puts its baseline the margin plus the text
            // height below the base; for example, width 70 and text width 30 give x = 20.
            labelX = (width / 2 - labelBounds.width() / 2).toFloat()
            labelY = height + labelMargin + labelBounds.height()

            // The measured height depends on the label, so the view is measured again.
            requestLayout()
            invalidate()
        }

    /**
     * Triangle height; in this class width and height always mean these properties, not the View's
     * measured size.
     */
    private val height: Float = resources.getDimension(R.dimen.nlmk_triangular_progress_height)
    /**
     * Side length of an equilateral triangle of this height (h · 2/√3); height 60 gives about
     * 69.3.
     */
    private val width: Float = height * 2 / sqrt(3.0).toFloat()
    private val strokeWidth: Float = resources.getDimension(R.dimen.nlmk_progress_stroke_width)
    /**
     * Path vertices are inset by this amount so the centred outline stays inside the view.
     */
    private val halfStrokeWidth: Float = strokeWidth / 2
    private val radius: Float = resources.getDimension(R.dimen.nlmk_triangular_progress_radius)
    private val labelMargin = resources.getDimension(R.dimen.nlmk_triangular_progress_label_margin)

    private val labelBounds = Rect()
    private var labelX: Float = 0f
    private var labelY: Float = 0f

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val strokePaint: Paint
    private val labelPaint: TextPaint
    private val strokePath: Path

    /**
     * Paints must exist before the styled attributes are read, because the color and label setters
     * called below use them.
     */
    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // CornerPathEffect rounds the triangle's vertices with radius; the three shape paints
            // share it so the fills and outline match.
            pathEffect = CornerPathEffect(radius)
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            pathEffect = CornerPathEffect(radius)
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@TriangularProgressIndicatorView.strokeWidth
            pathEffect = CornerPathEffect(radius)
        }
        labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            configureFromStyle(context, R.style.NlmkTextAppearance_AccentLarge)
        }
        strokePath = Path()

        context.obtainStyledAttributes(attrs, R.styleable.TriangularProgressIndicatorView).run {
            // The attribute is an index into ColorShade.values(), so its values must follow the
            // enum's declaration order.
            color = ColorShade.values()[getInteger(R.styleable.TriangularProgressIndicatorView_nlmk_colorShade, 0)]
            currentProgressValue = getFloat(R.styleable.TriangularProgressIndicatorView_nlmk_currentProgressValue, currentProgressValue)
            label = getString(R.styleable.TriangularProgressIndicatorView_nlmk_label) ?: label
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Label space is added only for a non-blank label, matching the check in onDraw.
        val desiredHeight = if (label.isBlank()) height else height + (labelMargin + labelBounds.height())

        // Both specs are EXACTLY, so the parent's constraints are ignored and the view always
        // takes the triangle's size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width.roundToInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(desiredHeight.roundToInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Vertices: bottom-left, apex, bottom-right, then back to bottom-left.
        strokePath.reset()
        strokePath.moveTo(halfStrokeWidth, height - halfStrokeWidth)
        strokePath.lineTo(width / 2.0f, halfStrokeWidth)
        strokePath.lineTo(width - halfStrokeWidth, height - halfStrokeWidth)
        strokePath.lineTo(halfStrokeWidth, height - halfStrokeWidth)
        strokePath.close()
        canvas.drawPath(strokePath, backgroundPaint)

        // The clip keeps the lower fraction of the height; progress 0.25 at height 60 fills y 45
        // to 60. Filled area grows faster than progress because the triangle widens toward its
        // base.
        val progressHeight = height * currentProgressValue
        // save and restore limit the clip to the progress fill, so the outline and label draw
        // unclipped.
        canvas.save()
        canvas.clipRect(0f, height - progressHeight, width, height)
        canvas.drawPath(strokePath, progressPaint)
        canvas.restore()

        // The outline is drawn last so it covers the edges of both fills.
        canvas.drawPath(strokePath, strokePaint)

        // Drawn at the position computed by the label setter, below the triangle's base.
        if (label.isNotBlank()) {
            canvas.drawText(label, labelX, labelY, labelPaint)
        }
    }
}
