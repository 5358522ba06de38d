/*
 * Draws a rounded, optionally shadowed tooltip background with an optional triangular arrow on one
 * side, and hosts at most one child inside it. Style attributes read in init feed the public
 * properties, whose setters update the paint and request a redraw, plus a relayout when size is
 * affected. onMeasure reserves 2 × shadowRadius and, when the arrow shows, arrowHeight on the
 * arrow's axis around the child. onLayout shifts the child past the shadow and past a left or top
 * arrow, and onDraw builds one path from the measured size and fills it with the shadowed paint.
 */
package com.teltenia.mcs.presentation_layer.custom_view.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import com.teltenia.mcs.R
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Each setter stores its field before acting. Changes that only alter drawing call invalidate.
 * Changes that alter measured size (arrow visibility, side and height, and shadow radius) also
 * call requestLayout.
 */
class TooltipViewGroup  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var backgroundRadius: Float = DEFAULT_BACKGROUND_RADIUS
        set(value) {
            field = value
            invalidate()
        }

    var tooltipBackgroundColor: Int =
        DEFAULT_BACKGROUND_COLOR
        set(value) {
            field = value
            // The paint keeps its own color, so it must be updated here or the new value would not
            // show until the paint is rebuilt.
            backgroundPaint.color = value
            invalidate()
        }

    var isArrowVisible: Boolean = DEFAULT_ARROW_VISIBILITY
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var arrowPosition: ArrowPosition = DEFAULT_ARROW_POSITION
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Fraction along the arrow's edge, where 0 puts the arrow nearest the start and 1 nearest the
     * end, inside the range that keeps it clear of the corners.
     */
    var arrowBias: Float = DEFAULT_ARROW_BIAS
        set(value) {
            field = value
            invalidate()
        }

    var arrowWidth: Float = DEFAULT_ARROW_WIDTH
        set(value) {
            field = value
            invalidate()
        }

    var arrowHeight: Float = DEFAULT_ARROW_HEIGHT
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var shadowRadius: Float =
        DEFAULT_SHADOW_RADIUS
        set(value) {
            field = value
            // Zero offsets make the shadow spread evenly on all four sides, which is why measuring
            // and layout reserve shadowRadius on every side.
            backgroundPaint.setShadowLayer(value, 0f, 0f, shadowColor)
            requestLayout()
            invalidate()
        }

    var shadowColor: Int = DEFAULT_SHADOW_COLOR
        set(value) {
            field = value
            backgroundPaint.setShadowLayer(shadowRadius, 0f, 0f, value)
            invalidate()
        }

    /**
     * Declared after the properties, whose initializers set their fields directly without running
     * setters, so the setters called from init can rely on this paint existing.
     */
    private val backgroundPaint = Paint().apply {
        color = DEFAULT_BACKGROUND_COLOR
        flags = Paint.ANTI_ALIAS_FLAG
        // With the default radius of 0, setShadowLayer removes the shadow layer, so no shadow is
        // drawn until a radius is set.
        setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
    }
    private val backgroundPath = Path()

    init {
        // ViewGroup skips onDraw by default, so without this the background would never be drawn.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.TooltipViewGroup).apply {
            tooltipBackgroundColor =
                getColor(R.styleable.TooltipViewGroup_background, DEFAULT_BACKGROUND_COLOR)
            backgroundRadius =
                getDimension(R.styleable.TooltipViewGroup_backgroundRadius, DEFAULT_BACKGROUND_RADIUS)
            isArrowVisible =
                getBoolean(R.styleable.TooltipViewGroup_isArrowVisible, DEFAULT_ARROW_VISIBILITY)
            // The attribute value indexes values(), so it must be 0 to 3 in the order LEFT, TOP,
            // RIGHT, BOTTOM, or the lookup throws.
            arrowPosition = ArrowPosition.values()[getInteger(
                R.styleable.TooltipViewGroup_arrowPosition,
                DEFAULT_ARROW_POSITION.ordinal
            )]
            arrowBias = getFloat(
                R.styleable.TooltipViewGroup_arrowBias,
               DEFAULT_ARROW_BIAS
            )
            arrowWidth = getDimension(R.styleable.TooltipViewGroup_arrowWidth, DEFAULT_ARROW_WIDTH)
            arrowHeight =
                getDimension(R.styleable.TooltipViewGroup_arrowHeight, DEFAULT_ARROW_HEIGHT)
            shadowRadius =
                getDimension(R.styleable.TooltipViewGroup_shadowRadius, DEFAULT_SHADOW_RADIUS)
            shadowColor = getColor(R.styleable.TooltipViewGroup_shadowColor, DEFAULT_SHADOW_COLOR)
            // Returns the typed array for reuse, so it must come after the last attribute read.
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout and measuring only handle child 0, so a second child is rejected rather than
        // overlapped.
        if (childCount > 1) {
            throw IllegalStateException("TooltipViewGroup must have maximum one child!")
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This is null when there is no child, and the ?. calls then treat its size as 0.
        val child = getChildAt(0)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The shadow occupies shadowRadius on both sides, so the child gets 2 × radius less width;
        // radius 4 leaves widthSize − 8. A visible side arrow takes a further arrowHeight.
        val shadowBias = (shadowRadius * 2f).roundToInt()
        val arrowBiasWidth =
            if (isArrowVisible && arrowPosition.isHorizontal()) arrowHeight.roundToInt() else 0
        val maxChildWidth = widthSize - shadowBias - arrowBiasWidth
        child?.let { measureChild(it, MeasureSpec.makeMeasureSpec(maxChildWidth, widthMode), heightMeasureSpec) }
        val childWidth = child?.measuredWidth ?: 0
        val childHeight = child?.measuredHeight ?: 0

        val arrowAdditionalHeight = if (isArrowVisible) arrowHeight else 0f

        // Example with zero padding, shadowRadius 4, a 100 × 40 child and a visible TOP arrow of
        // height 15: width 8 + 100 = 108, height 8 + 40 + 15 = 63.
        var desiredWidth =
            paddingStart + paddingEnd + 2f * shadowRadius + childWidth
        var desiredHeight =
            paddingTop + paddingBottom + 2f * shadowRadius + childHeight



        // When the arrow is hidden, the else branch adds 0f, so only a visible side arrow widens
        // and a visible top or bottom arrow heightens.
        if (isArrowVisible && arrowPosition.isHorizontal()) {
            desiredWidth += arrowAdditionalHeight
        } else {
            desiredHeight += arrowAdditionalHeight
        }

        setMeasuredDimension(
            measureDimension(desiredWidth.roundToInt(), widthMeasureSpec),
            measureDimension(desiredHeight.roundToInt(), heightMeasureSpec)
        )
    }

    /**
     * Reconciles the desired size with the parent's spec. AT_MOST caps it (desired 108, at most 80
     * gives 80), EXACTLY ignores it, and UNSPECIFIED returns it unchanged.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        result = when (specMode) {
            MeasureSpec.AT_MOST -> min(desiredSize, specSize)
            MeasureSpec.EXACTLY -> specSize
            else -> desiredSize
        }
        return result
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0)

        child?.let { c ->
            val left = if (isArrowVisible && arrowPosition== ArrowPosition.LEFT)
                paddingStart + shadowRadius + arrowHeight
            else paddingStart + shadowRadius

            val top = if (isArrowVisible && arrowPosition == ArrowPosition.TOP)
                paddingTop + shadowRadius + arrowHeight
            else paddingTop + shadowRadius

            // The child gets exactly its measured size, and the float offsets are rounded to whole
            // pixels.
            c.layout(
                left.roundToInt(),
                top.roundToInt(),
                (left + c.measuredWidth).roundToInt(),
                (top + c.measuredHeight).roundToInt()
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        // The body rectangle is the view's bounds inset by shadowRadius on every side, plus
        // arrowHeight on the arrow's side, so the shadow and arrow fit inside the view.
        val backgroundLeft = if (isArrowVisible && arrowPosition == ArrowPosition.LEFT)
            shadowRadius + arrowHeight else shadowRadius

        val backgroundTop = if (isArrowVisible && arrowPosition == ArrowPosition.TOP)
            shadowRadius + arrowHeight else shadowRadius

        val backgroundRight = if (isArrowVisible && arrowPosition == ArrowPosition.RIGHT)
            measuredWidth - arrowHeight - shadowRadius else measuredWidth.toFloat() - shadowRadius

        val backgroundBottom = if (isArrowVisible && arrowPosition == ArrowPosition.BOTTOM)
            measuredHeight - arrowHeight - shadowRadius else measuredHeight.toFloat() - shadowRadius

        // The path is reused on every draw, so the previous frame's shapes must be cleared first.
        backgroundPath.reset()
        backgroundPath.addRoundRect(
            backgroundLeft,
            backgroundTop,
            backgroundRight,
            backgroundBottom,
            backgroundRadius,
            backgroundRadius,
            Path.Direction.CW
        )

        if (!isArrowVisible) {
            canvas.drawPath(backgroundPath, backgroundPaint)
            return
        }

        // This is the closest the arrow's center may get to either end: corner radius, half the
        // arrow width and the shadow inset.
        val minEdgeParameters = backgroundRadius + arrowWidth / 2f + shadowRadius
        val arrowEdgeParameters = arrowHeight + shadowRadius
        when(arrowPosition) {
            ArrowPosition.LEFT -> {
                // Arrow center = min + (edge length − 2 × min) × bias. With radius 8, arrowWidth
                // 20, shadow 4 (min 22), height 100 and bias 0.5, the center is 22 + 56 × 0.5 =
                // 50.
                val arrowEdgeWidth = minEdgeParameters +
                        ((measuredHeight - minEdgeParameters * 2f) * arrowBias)
                // The base points sit at arrowHeight + shadowRadius, on the body's edge, and the
                // tip sits at shadowRadius, on the outer limit reserved for the arrow.
                backgroundPath.moveTo(arrowEdgeParameters, arrowEdgeWidth - arrowWidth / 2f) //Start point
                backgroundPath.lineTo(shadowRadius, arrowEdgeWidth) // Arrow edge
                backgroundPath.lineTo(arrowEdgeParameters, arrowEdgeWidth + arrowWidth / 2f)
                backgroundPath.close()
            }
            ArrowPosition.TOP -> {
                val arrowEdgeWidth = minEdgeParameters +
                        ((measuredWidth - minEdgeParameters * 2f) * arrowBias)
                backgroundPath.moveTo(arrowEdgeWidth - arrowWidth / 2f, arrowEdgeParameters) //Start point
                backgroundPath.lineTo(arrowEdgeWidth, shadowRadius) // Arrow edge
                backgroundPath.lineTo(arrowEdgeWidth + arrowWidth / 2f, arrowEdgeParameters)
                backgroundPath.close()
            }
            ArrowPosition.RIGHT -> {
                val arrowEdgeWidth = minEdgeParameters +
                        ((measuredHeight - minEdgeParameters * 2f) * arrowBias)
                backgroundPath.moveTo(measuredWidth - arrowEdgeParameters, arrowEdgeWidth - arrowWidth / 2f) //Start point
                backgroundPath.lineTo(measuredWidth - shadowRadius, arrowEdgeWidth) // Arrow edge
                backgroundPath.lineTo(measuredWidth - arrowEdgeParameters, arrowEdgeWidth + arrowWidth / 2f)
                backgroundPath.close()
            }
            ArrowPosition.BOTTOM -> {
                val arrowEdgeWidth = minEdgeParameters +
                        ((measuredWidth - minEdgeParameters * 2f) * arrowBias)
                backgroundPath.moveTo(arrowEdgeWidth - arrowWidth / 2f, measuredHeight - arrowEdgeParameters) //Start point
                backgroundPath.lineTo(arrowEdgeWidth, measuredHeight - shadowRadius) // Arrow edge
                backgroundPath.lineTo(arrowEdgeWidth + arrowWidth / 2f, measuredHeight - arrowEdgeParameters)
                backgroundPath.close()
            }
        }
        // The triangle is a separate closed subpath of the same path, so one call fills body and
        // arrow with the same color and shadow.
        canvas.drawPath(backgroundPath, backgroundPaint)
    }

    enum class ArrowPosition {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;

        /**
         * True when the arrow adds to width rather than height, which onMeasure uses to pick the
         * axis.
         */
        fun isHorizontal(): Boolean =
            this == LEFT || this == RIGHT

        fun isVertical(): Boolean =
            this  == TOP || this ==  BOTTOM
    }

    companion object {
        /**
         * Float defaults are raw pixels, the same unit getDimension returns for attribute values.
         */
        private const val DEFAULT_BACKGROUND_COLOR = Color.YELLOW
        private const val DEFAULT_BACKGROUND_RADIUS = 0f
        private const val DEFAULT_ARROW_VISIBILITY = false
        private val DEFAULT_ARROW_POSITION = ArrowPosition.LEFT
        private const val DEFAULT_ARROW_BIAS = 0.5f
        private const val DEFAULT_ARROW_WIDTH = 20f
        private const val DEFAULT_ARROW_HEIGHT = 15f
        private const val DEFAULT_SHADOW_RADIUS = 0f
        private const val DEFAULT_SHADOW_COLOR = Color.BLACK
    }
}
