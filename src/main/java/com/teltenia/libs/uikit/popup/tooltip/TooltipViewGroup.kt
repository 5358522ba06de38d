package com.teltenia.libs.uikit.popup.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.FloatRange
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.measureDimension
import kotlin.math.roundToInt

/**
 * Custom view to build the tooltip.
 *
 * The ViewGroup that able to have only one child( or 0 )
 *
 * @property tooltipBackgroundColor is color of content background and arrow.
 * @property backgroundRadius is radius of round corners of content border.
 * @property isArrowVisible control visibility of arrow to point the anchor view.
 * @property arrowPosition is position of arrow close to the anchor view.
 * @property arrowBias is bias of arrow along the side.
 * @property arrowWidth is width of the arrow along the side.
 * @property arrowHeight is height of the arrow along the side.
 * @property shadowRadius is radius of shadow.
 * @property shadowColor is color of shadow.
 *
 * @constructor Creates class instance with init block.
 */

class TooltipViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Corner radius.
     */
    var backgroundRadius: Float = DEFAULT_BACKGROUND_RADIUS
        set(value) {
            // This only redraws, because the corner radius does not change the measured size.
            field = value
            invalidate()
        }

    /**
     * Color of content background and arrow.
     */
    var tooltipBackgroundColor: Int = DEFAULT_BACKGROUND_COLOR
        set(value) {
            field = value
            backgroundPaint.color = value
            invalidate()
        }

    /**
     * Flag to control visibility of arrow point to anchor.
     */
    var isArrowVisible: Boolean = DEFAULT_ARROW_VISIBILITY
        set(value) {
            field = value
            // Toggling the arrow adds or removes arrowHeight from the measured size and moves the
            // child.
            requestLayout()
            invalidate()
        }

    /**
     * Position of arrow.
     */
    var arrowPosition: ArrowPosition = DEFAULT_ARROW_POSITION
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Bias of arrow along the side where it is located.
     */
    @FloatRange(from = 0.0, to = 1.0)
    var arrowBias: Float = DEFAULT_ARROW_BIAS
        set(value) {
            // Bias and width only move the arrow along its side. Measurement uses arrowHeight
            // alone, so a redraw is enough.
            field = value
            invalidate()
        }

    /**
     * Width of arrow along the side where it is located.
     */
    var arrowWidth: Float = DEFAULT_ARROW_WIDTH
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Height of arrow along the side where it is located.
     */
    var arrowHeight: Float = DEFAULT_ARROW_HEIGHT
        set(value) {
            // arrowHeight is added to the measured width or height when the arrow is visible, so
            // the view needs a new layout.
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Shadow radius below the content border.
     */
    var shadowRadius: Float = DEFAULT_SHADOW_RADIUS
        set(value) {
            // The shadow is added twice to each dimension in onMeasure, so a new radius needs a
            // new layout. A radius of 0 removes the shadow layer from the paint.
            field = value
            backgroundPaint.setShadowLayer(value, 0f, 0f, shadowColor)
            requestLayout()
            invalidate()
        }

    /**
     * Shadow color below the content border.
     */
    var shadowColor: Int = DEFAULT_SHADOW_COLOR
        set(value) {
            // This keeps the current shadowRadius and changes only the color.
            field = value
            backgroundPaint.setShadowLayer(shadowRadius, 0f, 0f, value)
            invalidate()
        }

    /**
     * Paint to draw content border with e `tooltipBackgroundColor`.
     */
    private val backgroundPaint: Paint

    /**
     * Path to draw content border and arrow.
     */
    private val backgroundPath = Path()

    /**
     * Arrow position relative to the content.
     */
    enum class ArrowPosition {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM;

        // LEFT and RIGHT arrows add arrowHeight to the width. TOP and BOTTOM arrows add it to the
        // height.
        fun isHorizontal(): Boolean = this == LEFT || this == RIGHT

        fun isVertical(): Boolean = this == TOP || this == BOTTOM
    }

    init {
        // The paint must exist before the styled-attribute block below, because the setters called
        // there (tooltipBackgroundColor, shadowRadius, shadowColor) write to backgroundPaint.
        backgroundPaint = Paint().apply {
            color = DEFAULT_BACKGROUND_COLOR
            flags = Paint.ANTI_ALIAS_FLAG
            setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }
        // ViewGroup skips onDraw by default, and the background and arrow are drawn only from
        // onDraw.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.TooltipViewGroup).apply {
            tooltipBackgroundColor = getColor(
                R.styleable.TooltipViewGroup_nlmk_backgroundColor,
                DEFAULT_BACKGROUND_COLOR,
            )
            backgroundRadius = getDimension(
                R.styleable.TooltipViewGroup_nlmk_backgroundRadius,
                DEFAULT_BACKGROUND_RADIUS,
            )
            isArrowVisible = getBoolean(
                R.styleable.TooltipViewGroup_nlmk_isArrowVisible,
                DEFAULT_ARROW_VISIBILITY,
            )
            val position = getInteger(
                R.styleable.TooltipViewGroup_nlmk_arrowPosition,
                DEFAULT_ARROW_POSITION.ordinal,
            )
            // The XML integer is used directly as an enum index, so the attribute values depend on
            // the declaration order LEFT, TOP, RIGHT, BOTTOM (0 to 3). Reordering the enum changes
            // which side each value picks, and a value outside 0..3 throws an
            // ArrayIndexOutOfBoundsException.
            arrowPosition = ArrowPosition.values()[position]
            arrowBias = getFloat(R.styleable.TooltipViewGroup_nlmk_arrowBias, DEFAULT_ARROW_BIAS)
            arrowWidth = getDimension(R.styleable.TooltipViewGroup_nlmk_arrowWidth, DEFAULT_ARROW_WIDTH)
            arrowHeight = getDimension(R.styleable.TooltipViewGroup_nlmk_arrowHeight, DEFAULT_ARROW_HEIGHT)
            // shadowRadius is set before shadowColor. Its setter applies the radius with the
            // current color, and the shadowColor setter then reapplies the final radius with the
            // final color, so both values reach the paint.
            shadowRadius = getDimension(R.styleable.TooltipViewGroup_nlmk_shadowRadius, DEFAULT_SHADOW_RADIUS)
            shadowColor = getColor(R.styleable.TooltipViewGroup_nlmk_shadowColor, DEFAULT_SHADOW_COLOR)
            recycle()
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // This throws IllegalStateException for two or more children. With no children,
        // getChildAt(0) returns null and only padding, shadow and arrow are measured.
        check(childCount == 1 || childCount == 0) { "TooltipViewGroup must have maximum one child!" }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = getChildAt(0)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        // The child's available width is reduced by the shadow on both sides and by a visible left
        // or right arrow, keeping the original mode. For example, an EXACTLY 300 spec with
        // shadowRadius 4 and no arrow becomes EXACTLY 292.
        val horizontalArrowSize =
            if (isArrowVisible && arrowPosition.isHorizontal()) arrowHeight.roundToInt() else 0
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec) - (shadowRadius * 2f).roundToInt() - horizontalArrowSize,
            modeWidth,
        )
        child?.let { measureChild(it, childWidthSpec, heightMeasureSpec) }
        val contentWidth = child?.measuredWidth ?: 0
        val contentHeight = child?.measuredHeight ?: 0
        // For example, with content 100, padding 8 and 8, shadowRadius 4 and a visible LEFT arrow
        // of height 15, the desired width is 100 + 16 + 8 + 15 = 139.
        var newViewSizeWidth =
            contentWidth + paddingStart + paddingEnd + shadowRadius * 2
        var newViewSizeHeight =
            contentHeight + paddingTop + paddingBottom + shadowRadius * 2

        if (isArrowVisible) {
            if (arrowPosition.isHorizontal()) {
                newViewSizeWidth += arrowHeight
            } else {
                newViewSizeHeight += arrowHeight
            }
        }
        val newWidth = measureDimension(newViewSizeWidth.roundToInt(), widthMeasureSpec)
        val newHeight = measureDimension(newViewSizeHeight.roundToInt(), heightMeasureSpec)
        setMeasuredDimension(newWidth, newHeight)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        val child = getChildAt(0)
        child?.let {
            // The child is shifted only for a LEFT or TOP arrow. For RIGHT or BOTTOM, the extra
            // arrowHeight from onMeasure lies past the child's far edge.
            val viewLeftOffset =
                if (isArrowVisible && arrowPosition == ArrowPosition.LEFT) arrowHeight else 0f
            val viewTopOffset =
                if (isArrowVisible && arrowPosition == ArrowPosition.TOP) arrowHeight else 0f
            val viewLeft = paddingStart + shadowRadius + viewLeftOffset
            val viewTop = paddingTop + shadowRadius + viewTopOffset
            val viewRight = child.measuredWidth + viewLeft
            val viewBottom = child.measuredHeight + viewTop
            child.layout(viewLeft.roundToInt(), viewTop.roundToInt(), viewRight.roundToInt(), viewBottom.roundToInt())
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBackground(canvas)
    }

    /**
     * Control drawing method of content background.
     */
    private fun drawBackground(canvas: Canvas?) {
        // The shape is inset by shadowRadius on every side so the blurred shadow stays inside the
        // view bounds. The arrow side is also inset by arrowHeight to leave room for the triangle.
        // Padding is not subtracted here, so the padding lies inside the filled shape.
        val shapeLeft = when {
            isArrowVisible && arrowPosition == ArrowPosition.LEFT -> arrowHeight + shadowRadius
            else -> shadowRadius
        }
        val shapeTop = when {
            isArrowVisible && arrowPosition == ArrowPosition.TOP -> arrowHeight + shadowRadius
            else -> shadowRadius
        }
        val shapeRight = when {
            isArrowVisible && arrowPosition == ArrowPosition.RIGHT -> measuredWidth - arrowHeight - shadowRadius
            else -> measuredWidth.toFloat() - shadowRadius
        }
        val shapeBottom = when {
            isArrowVisible && arrowPosition == ArrowPosition.BOTTOM -> measuredHeight - arrowHeight - shadowRadius
            else -> measuredHeight.toFloat() - shadowRadius
        }
        // The path is reused on every draw, so it is cleared first or the shapes from earlier
        // frames would accumulate.
        backgroundPath.reset()
        backgroundPath.addRoundRect(
            shapeLeft,
            shapeTop,
            shapeRight,
            shapeBottom,
            backgroundRadius,
            backgroundRadius,
            Path.Direction.CW,
        )
        if (!isArrowVisible) {
            canvas?.drawPath(backgroundPath, backgroundPaint)
            return
        }

        // Offset of arrow from corner of content object
        val arrowRoundOffset = backgroundRadius + arrowWidth / 2f

        // Margin of content object from view bound
        val marginOfContentView = arrowRoundOffset + shadowRadius

        // The arrow centre is kept at least marginOfContentView from each end of its side, so its
        // base never reaches a rounded corner. For example, with height 100, backgroundRadius 8,
        // arrowWidth 20 and shadowRadius 4, the margin is 22. A bias of 0.5 gives 50, and a bias
        // of 0 gives 22, so the base spans 12..32 and starts just past the corner, which ends at
        // 12.
        when (arrowPosition) {
            ArrowPosition.RIGHT -> {
                // Draw arrow pointing to the right
                val labelArrowBias =
                    (measuredHeight.toFloat() - 2f * marginOfContentView) * arrowBias +
                        marginOfContentView
                // Start point
                backgroundPath.moveTo(
                    measuredWidth - (arrowHeight + shadowRadius),
                    labelArrowBias - arrowWidth / 2f,
                )
                // To the tip
                backgroundPath.lineTo(
                    measuredWidth.toFloat() - shadowRadius,
                    labelArrowBias,
                )
                // To the bottom point
                backgroundPath.lineTo(
                    measuredWidth - (arrowHeight + shadowRadius),
                    labelArrowBias + arrowWidth / 2f,
                )
                // Line back to start point
                backgroundPath.close()
            }
            ArrowPosition.BOTTOM -> {
                val labelArrowBias =
                    (measuredWidth.toFloat() - 2f * marginOfContentView) * arrowBias +
                        marginOfContentView

                backgroundPath.moveTo(
                    labelArrowBias - arrowWidth / 2f,
                    measuredHeight - (arrowHeight + shadowRadius),
                )
                // To the tip
                backgroundPath.lineTo(
                    labelArrowBias,
                    measuredHeight.toFloat() - shadowRadius,
                )
                // To the right point
                backgroundPath.lineTo(
                    labelArrowBias + arrowWidth / 2f,
                    measuredHeight - (arrowHeight + shadowRadius),
                )
                backgroundPath.close()
            }
            ArrowPosition.LEFT -> {
                // Draw arrow pointing to the left
                // Vertical bias of center arrow point
                val labelArrowBias =
                    (
                        measuredHeight.toFloat() -
                            2f * marginOfContentView
                        ) * arrowBias +
                        marginOfContentView

                backgroundPath.moveTo(
                    arrowHeight + shadowRadius,
                    labelArrowBias - arrowWidth / 2f,
                )
                backgroundPath.lineTo(
                    shadowRadius,
                    labelArrowBias,
                )
                backgroundPath.lineTo(
                    arrowHeight + shadowRadius,
                    labelArrowBias + arrowWidth / 2f,
                )
                backgroundPath.close()
            }
            else -> {
                // Draw arrow point to top
                // Horizontal bias of center arrow point
                val labelArrowBias =
                    (
                        measuredWidth.toFloat() -
                            2f * marginOfContentView
                        ) * arrowBias + marginOfContentView

                backgroundPath.moveTo(
                    labelArrowBias - arrowWidth / 2f,
                    arrowHeight + shadowRadius,
                )
                backgroundPath.lineTo(
                    labelArrowBias,
                    shadowRadius,
                )
                backgroundPath.lineTo(
                    labelArrowBias + arrowWidth / 2f,
                    arrowHeight + shadowRadius,
                )
                backgroundPath.close()
            }
        }
        // The rectangle and the triangle are separate subpaths filled in one draw call, so the
        // shadow layer is applied once to the combined outline.
        canvas?.drawPath(backgroundPath, backgroundPaint)
    }

    companion object {
        /**
         * Default value to control visibility of label arrow.
         */
        private const val DEFAULT_ARROW_VISIBILITY: Boolean = false

        /**
         * Default position of arrow.
         */
        private val DEFAULT_ARROW_POSITION: ArrowPosition = ArrowPosition.LEFT

        /**
         * Default corner radius of the content border.
         */
        private const val DEFAULT_BACKGROUND_RADIUS: Float = 0f

        /**
         * Default color of content background and arrow.
         */
        private const val DEFAULT_BACKGROUND_COLOR: Int = Color.YELLOW

        /**
         * Default bias of arrow along the side where it is located.
         */
        private const val DEFAULT_ARROW_BIAS = 0.5f

        /**
         * Default width of arrow along the side where it is located.
         */
        private const val DEFAULT_ARROW_WIDTH: Float = 20f

        /**
         * Default height of arrow along the side where it is located.
         */
        private const val DEFAULT_ARROW_HEIGHT: Float = 15f

        /**
         * Default shadow radius below the content border.
         */
        private const val DEFAULT_SHADOW_RADIUS: Float = 0f

        /**
         * Default shadow color below the content border.
         */
        private const val DEFAULT_SHADOW_COLOR: Int = Color.BLACK
    }
}
