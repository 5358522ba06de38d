/*
 * Draws a rounded card with a drop shadow behind a single child, inset from this view's edges by
 * four configurable paddings. Colors, corner radius, shadow geometry and paddings come from XML
 * attributes, or from resource defaults, and are read once during construction. onMeasure sizes
 * the child inside the paddings and the child's margins, and onLayout rebuilds the inset
 * background and places the child. Touch events switch the shared card drawable between its normal
 * and pressed fill colors, and setSpecificPadding changes the insets and requests a new layout.
 */
package com.teltenia.ui.shadow_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import com.teltenia.extensions.getDimen
import kotlin.math.min
import kotlin.math.roundToInt

class NlmkShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val defaultShadowColor: Int =
        ContextCompat.getColor(context, com.teltenia.mcs.ui_kit_deprecated.R.color.card_shadow_color_20)
    /**
     * Both default shadow colors come from the same resource, so unless the pressed attribute is
     * set, pressing changes only the fill color.
     */
    private val defaultShadowColorPressed: Int =
        ContextCompat.getColor(context, com.teltenia.mcs.ui_kit_deprecated.R.color.card_shadow_color_20)
    private val defaultBackgroundColor: Int =
        ContextCompat.getColor(context, com.teltenia.mcs.ui_kit_deprecated.R.color.white_50)
    private val defaultRippleColor: Int =
        ContextCompat.getColor(context, com.teltenia.mcs.ui_kit_deprecated.R.color.gray_50)
    /**
     * All four paddings fall back to this one default.
     */
    private val defaultPadding: Float = getDimen(com.teltenia.mcs.ui_kit_deprecated.R.dimen.padding_lg)
    private val defaultCornerRadius: Float = getDimen(com.teltenia.mcs.ui_kit_deprecated.R.dimen.middle_radius)
    private val defaultShadowRadius: Float = getDimen(com.teltenia.mcs.ui_kit_deprecated.R.dimen.shadow_radius)
    private val defaultShadowOffsetX: Float = getDimen(com.teltenia.mcs.ui_kit_deprecated.R.dimen.padding_default)
    private val defaultShadowOffsetY: Float = getDimen(com.teltenia.mcs.ui_kit_deprecated.R.dimen.padding_xs)

    /**
     * These initializers run before the init block below because they are declared above it, so
     * initView's values overwrite the defaults; moving init above them would reset every attribute
     * to its default.
     */
    private var shadowColor: Int = defaultShadowColor
    private var shadowColorPressed: Int = defaultShadowColorPressed
    private var viewBackgroundColor: Int = defaultBackgroundColor
    private var rippleColor: Int = defaultRippleColor
    private var cornerRadius: Float = defaultCornerRadius
    private var shadowRadius: Float = defaultShadowRadius
    private var shadowOffsetX: Float = defaultShadowOffsetX
    private var shadowOffsetY: Float = defaultShadowOffsetY
    private var startPadding: Float = defaultPadding
    private var endPadding: Float = defaultPadding
    private var topPadding: Float = defaultPadding
    private var bottomPadding: Float = defaultPadding



    /**
     * Lazy creation delays the drawable until the first layout or touch, which comes after
     * initView, so it picks up the parsed background color and corner radius. The eight values are
     * the x and y radii of the four corners, all equal. The null inner arrays give a solid fill,
     * and the radius is fixed once the drawable is built.
     */
    private val shapeDrawable: ShapeDrawable by lazy {
        ShapeDrawable().apply {
            setMainParams(this, viewBackgroundColor)
            shape = RoundRectShape(
                FloatArray(8) { cornerRadius },
                null,
                null
            )
        }
    }

    init {
        initView(context,attrs)
    }

    private fun initView(context: Context, attr: AttributeSet?){
        // With a null AttributeSet, every getter returns its default. recycle must stay after the
        // last read.
        context.obtainStyledAttributes(
            attr,
            com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout
        ).apply {
            shadowColor = getColor(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutShadowColor, defaultShadowColor)
            shadowColorPressed = getColor(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutShadowColorPressed,
                defaultShadowColorPressed)
            viewBackgroundColor = getColor(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutBackgroundColor,
                defaultBackgroundColor)
            rippleColor = getColor(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutRippleColor,
                defaultRippleColor)
            cornerRadius = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutCornerRadius,
                defaultCornerRadius)
            shadowRadius = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutShadowRadius,
                defaultShadowRadius)
            shadowOffsetX = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutShadowOffsetX,
                defaultShadowOffsetX)
            shadowOffsetY = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_layoutShadowOffsetY,
                defaultShadowOffsetY)
            startPadding = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_shadowPaddingStart,
                defaultPadding)
            endPadding = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_shadowPaddingEnd,
                defaultPadding)
            topPadding = getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_shadowPaddingTop,
                defaultPadding)
            bottomPadding =
                getDimension(com.teltenia.mcs.ui_kit_deprecated.R.styleable.NlmkShadowLayout_shadowPaddingBottom,
                    defaultPadding)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout first measures the child by its own rules, and the child is then measured
        // again with a narrower width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = getChildAt(0)
        child?.apply {
            val parentWidthMode = MeasureSpec.getMode(widthMeasureSpec)
            // For example, a 400 px EXACTLY width with 16 px paddings and 8 px margins gives the
            // child 400-32-16 = 352 px in the same mode. The height spec is passed through
            // unchanged.
            val desiredWidth = MeasureSpec.getSize(widthMeasureSpec) - startPadding - endPadding
            val wantedParentWidthWithoutMargins = desiredWidth - this.marginStart - this.marginEnd
            measureChild(
                this,
                MeasureSpec.makeMeasureSpec(
                    wantedParentWidthWithoutMargins.roundToInt(),
                    parentWidthMode
                ), heightMeasureSpec
            )
        }

        // Adding the paddings and margins back to the child's measured size gives the wanted size,
        // which is 352+32+16 = 400 in the example above.
        val desiredWidth =
            (child?.measuredWidth ?: 0) +
                    startPadding + endPadding +
                    (child?.marginStart ?: 0) + (child?.marginEnd ?: 0)
        val desiredHeight =
            (child?.measuredHeight ?: 0) +
                    topPadding + bottomPadding +
                    (child?.marginTop ?: 0) + (child?.marginBottom ?: 0)
        setMeasuredDimension(
            measureDimension(desiredWidth.roundToInt(), widthMeasureSpec),
            measureDimension(desiredHeight.roundToInt(), heightMeasureSpec)
        )
    }

    /**
     * EXACTLY returns the parent's size, AT_MOST caps the wanted size (420 under an AT_MOST of 400
     * gives 400), and UNSPECIFIED returns the wanted size unchanged.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode: Int = MeasureSpec.getMode(measureSpec)
        val specSize: Int = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY ->
                result = specSize
            MeasureSpec.AT_MOST ->
                // The child can be as large as it wants up to the specified size.
                result = min(desiredSize, specSize)
            else ->
                // The parent has not imposed any constraint on the child.
                result = desiredSize
        }

        return result
    }

    /**
     * super is not called, so FrameLayout's gravity-based placement is replaced by
     * setChildLayoutParams. The background is rebuilt on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        setLayoutShadow()
        setChildLayoutParams()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super still runs, so click handling keeps working. Returning true for every event
        // consumes the whole gesture, including ACTION_DOWN.
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // While pressed, the ripple color is used as the fill and the pressed shadow color
                // replaces the normal one. Both ACTION_UP and ACTION_CANCEL restore the normal
                // look.
                setPressedParams(shapeDrawable, rippleColor)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                setMainParams(shapeDrawable, viewBackgroundColor)
                invalidate()
            }

            MotionEvent.ACTION_CANCEL -> {
                setMainParams(shapeDrawable, viewBackgroundColor)
                invalidate()
            }
        }
        return true
    }

    /**
     * A null argument leaves that side unchanged, so setSpecificPadding(top = 0f) changes only the
     * top inset. requestLayout causes both the measurements and the background insets to be
     * recomputed.
     */
    fun setSpecificPadding(
        start: Float? = null,
        end: Float? = null,
        top: Float? = null,
        bottom: Float? = null
    ) {
        start?.let {
            startPadding = it
        }
        end?.let {
            endPadding = it
        }
        top?.let {
            topPadding = it
        }
        bottom?.let {
            bottomPadding = it
        }
        requestLayout()
    }

    private fun setLayoutShadow() {
        // Each pass wraps the same shapeDrawable in a new LayerDrawable, so the touch handler's
        // color changes apply to the current background. The insets leave the padding area free
        // for the shadow.
        val layerDrawable = LayerDrawable(
            arrayOf<Drawable>(shapeDrawable)
        ).also {
            it.setLayerInset(
                0,
                startPadding.roundToInt(),
                topPadding.roundToInt(),
                endPadding.roundToInt(),
                bottomPadding.roundToInt()
            )
        }
        background = layerDrawable
    }

    private fun setChildLayoutParams() {
        // Throws IllegalStateException at layout time when there is more than one child; with no
        // child yet there is nothing to place.
        check(children.count() <= 1) { "This view must contain only 1 children" }
        val child = getChildAt(0)
        // The child's right and bottom edges are measured back from this view's measured size, so
        // the child fills the space left inside the paddings and margins. For example, a width of
        // 400 with a 16 px end padding and an 8 px end margin puts the right edge at 376.
        val childLeft = (startPadding + (child?.marginStart ?: 0)).roundToInt()
        val childRight =
            (endPadding + (child?.marginEnd ?: 0)).roundToInt()
        val childTop = (topPadding + (child?.marginTop ?: 0)).roundToInt()
        val childBottom =
            (bottomPadding + (child?.marginBottom ?: 0)).roundToInt()
        child?.layout(
            childLeft,
            childTop,
            measuredWidth - childRight,
            measuredHeight - childBottom
        )
    }

    /**
     * The shadow layer is set on the shape's paint, so the shadow follows the rounded rectangle.
     * This method and setPressedParams differ only in which shadow color they pass.
     */
    private fun setMainParams(shapeDrawable: ShapeDrawable, backgroundColor: Int) {
        shapeDrawable.paint.color = backgroundColor
        shapeDrawable.paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor)
    }

    private fun setPressedParams(shapeDrawable: ShapeDrawable, backgroundColor: Int) {
        shapeDrawable.paint.color = backgroundColor
        shapeDrawable.paint.setShadowLayer(
            shadowRadius,
            shadowOffsetX,
            shadowOffsetY,
            shadowColorPressed
        )
    }
}
