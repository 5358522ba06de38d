/*
 * Draws a horizontal progress bar: a light inactive track fills the padded area, and an active
 * track painted with a horizontal gradient covers its left part. Both tracks are clipped to a
 * rectangle whose four corners are rounded independently. The setters store values and request a
 * redraw, and onDraw rebuilds the rectangles and the clip path from the current size on every
 * frame. The gradient shader spans the measured width, so applyColors rebuilds it when the color
 * changes and again when the size changes.
 */
package com.teltenia.libs.uikit.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.measureDimension
import kotlin.math.roundToInt

/**
 * ProgressIndicatorView -- кастомный вид для линейной диаграммы прогресса
 */
class ProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Текущее значение прогресса, в диапазоне 0-1f, регулирует "вес" активного трека
     */
    var currentProgressValue = 0f
        set(value) {
            // Clamping keeps activeRight inside the padded track.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /**
     * Starting radius for all four corners until XML attributes override it.
     */
    private val defaultCornerRadius = resources.getDimension(R.dimen.nlmk_shape_corner_size_large_component)

    /**
     * Радиус верхнего-левого закругления
     */
    var topLeftCornerRadius = defaultCornerRadius
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Радиус верхнего-правого закругления
     */
    var topRightCornerRadius = defaultCornerRadius
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Радиус нижнего-правого закругления
     */
    var bottomRightCornerRadius = defaultCornerRadius
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Радиус нижнего-левого закругления
     */
    var bottomLeftCornerRadius = defaultCornerRadius
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Цвет
     */
    var color = ColorShade.BLUE
        set(value) {
                field = value
                // During init measuredWidth is still 0, so onSizeChanged repeats this once the
                // size is known.
                applyColors()
        }

    private val activeTrackPaint = Paint()
    private val inactiveTrackPaint = Paint()
    /**
     * Reused across draws and reset before each rebuild.
     */
    private val clipPath = Path()
    private val activeTrackRect = Rect()
    private val inactiveTrackRect = Rect()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressIndicatorView)

        currentProgressValue = array.getFloat(
            R.styleable.ProgressIndicatorView_nlmk_currentProgressValue,
            currentProgressValue
        )

        // The shared cornerRadius attribute sets all four corners first. The per-corner attributes
        // read after it win where they are present; e.g. cornerRadius 8dp with
        // nlmk_cornerRadiusTopLeft 0 gives a square top-left corner and 8dp on the others.
        topLeftCornerRadius = array.getDimension(R.styleable.ProgressIndicatorView_cornerRadius, topLeftCornerRadius)
        topRightCornerRadius = array.getDimension(R.styleable.ProgressIndicatorView_cornerRadius, topRightCornerRadius)
        bottomRightCornerRadius =
            array.getDimension(R.styleable.ProgressIndicatorView_cornerRadius, bottomRightCornerRadius)
        bottomLeftCornerRadius =
            array.getDimension(R.styleable.ProgressIndicatorView_cornerRadius, bottomLeftCornerRadius)

        topLeftCornerRadius =
            array.getDimension(R.styleable.ProgressIndicatorView_nlmk_cornerRadiusTopLeft, topLeftCornerRadius)
        topRightCornerRadius =
            array.getDimension(R.styleable.ProgressIndicatorView_nlmk_cornerRadiusTopRight, topRightCornerRadius)
        bottomRightCornerRadius =
            array.getDimension(
                R.styleable.ProgressIndicatorView_nlmk_cornerRadiusBottomRight,
                bottomRightCornerRadius
            )
        bottomLeftCornerRadius =
            array.getDimension(R.styleable.ProgressIndicatorView_nlmk_cornerRadiusBottomLeft, bottomLeftCornerRadius)

        // Read as an index into ColorShade.values(); the current shade is kept when the attribute
        // is absent.
        color = ColorShade.values()[array.getInteger(
            R.styleable.ProgressIndicatorView_nlmk_progressIndicatorColor,
            color.ordinal
        )]

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both axes go through measureDimension, with the suggested minimum size as the desired
        // value.
        setMeasuredDimension(
            measureDimension(suggestedMinimumWidth, widthMeasureSpec),
            measureDimension(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The width is now known, so the gradient is rebuilt to span it.
        applyColors()
    }

    override fun onDraw(canvas: Canvas?) {
        // A null canvas draws nothing.
        canvas?.run {
            inactiveTrackRect.set(
                paddingStart,
                paddingTop,
                measuredWidth - paddingEnd,
                measuredHeight - paddingBottom
            )

            // Active width is the padded width scaled by progress; e.g. width 200, padding 10 on
            // each side and progress 0.4 give 10 + 72 = 82.
            val activeRight = paddingStart + ((measuredWidth - paddingStart - paddingEnd) * currentProgressValue).roundToInt()

            activeTrackRect.set(
                paddingStart,
                paddingTop,
                activeRight,
                measuredHeight - paddingBottom
            )

            // Saving and restoring limits the clip to this draw, so later drawing is not affected.
            save()

            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left.
            val radii = floatArrayOf(
                topLeftCornerRadius, topLeftCornerRadius,
                topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius,
                bottomLeftCornerRadius, bottomLeftCornerRadius
            )

            clipPath.reset()
            clipPath.addRoundRect(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                (measuredWidth - paddingEnd).toFloat(),
                (measuredHeight - paddingBottom).toFloat(),
                radii,
                Path.Direction.CW
            )
            // The clip also rounds the active track's left corners; its right edge stays square
            // unless progress reaches 1.
            clipPath(clipPath)

            // The inactive track is drawn first so the active track paints over it.
            drawRect(inactiveTrackRect, inactiveTrackPaint)
            drawRect(activeTrackRect, activeTrackPaint)

            restore()
        }
    }

    private fun applyColors() {
        inactiveTrackPaint.color = ContextCompat.getColor(context, color.light)
        // The gradient runs from x 0 to measuredWidth, not across the padded track alone, and
        // clamps beyond that range. The active track shows only the part beneath it, so a short
        // bar shows mostly the first color.
        activeTrackPaint.shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            ContextCompat.getColor(context, color.gradient.first),
            ContextCompat.getColor(context, color.gradient.second),
            Shader.TileMode.CLAMP
        )

        invalidate()
    }
}
