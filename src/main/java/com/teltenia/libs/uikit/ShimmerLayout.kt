/*
 * Wraps a ShimmerFrameLayout as its only direct child and forwards every later child into it, so
 * content declared in XML or code is drawn inside the shimmer frame. Measuring and layout simply
 * delegate to that frame: this view takes the frame's measured size and places it over its full
 * bounds. The constructor creates the frame, then reads styled attributes to set visibility and to
 * build a color-highlight shimmer through configure, using the default getters for any attribute
 * left unset. The isShimmerVisible setter touches the frame only when the requested state differs
 * from the frame's own.
 */
package com.teltenia.libs.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerLayout : ViewGroup {

    var isShimmerVisible = false
        set(value) {
            field = value
            // Comparing against the frame's actual state turns repeated sets of the same value
            // into no-ops.
            if (shimmerFrameLayout.isShimmerVisible != value) if (value) {
                shimmerFrameLayout.showShimmer(true)
            } else {
                shimmerFrameLayout.hideShimmer()
            }
        }

    /**
     * The XML direction attribute is read as an ordinal, so the entry order defines the mapping: 2
     * selects RIGHT_TO_LEFT, and a value outside 0..3 would make the array lookup throw.
     */
    enum class Direction(val value: Int) {
        LEFT_TO_RIGHT(Shimmer.Direction.LEFT_TO_RIGHT),
        TOP_TO_BOTTOM(Shimmer.Direction.TOP_TO_BOTTOM),
        RIGHT_TO_LEFT(Shimmer.Direction.RIGHT_TO_LEFT),
        BOTTOM_TO_TOP(Shimmer.Direction.BOTTOM_TO_TOP)

    }

    private val shimmerFrameLayout: ShimmerFrameLayout

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The frame receives the same attributes and default style as this view.
        shimmerFrameLayout = ShimmerFrameLayout(context, attrs, defStyle)
        // The overridden addView forwards into the shimmer frame, so the frame itself goes through super
        super.addView(shimmerFrameLayout, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        context.obtainStyledAttributes(attrs, R.styleable.ShimmerLayout).run {
            isShimmerVisible = getBoolean(R.styleable.ShimmerLayout_nlmk_isShimmerVisible, isShimmerVisible)
            configure(
                baseColor = getColor(R.styleable.ShimmerLayout_nlmk_shimmerBaseColor, defaultBaseColor),
                highlightColor = getColor(R.styleable.ShimmerLayout_nlmk_shimmerHighlightColor, defaultHighlightColor),
                baseAlpha = getFloat(R.styleable.ShimmerLayout_nlmk_shimmerBaseAlpha, defaultBaseAlpha),
                highlightAlpha = getFloat(R.styleable.ShimmerLayout_nlmk_shimmerHighlightAlpha, defaultHighlightAlpha),
                duration = getInteger(R.styleable.ShimmerLayout_nlmk_shimmerDuration, defaultDuration).toLong(),
                repeatDelay = getInteger(R.styleable.ShimmerLayout_nlmk_shimmerRepeatDelay, defaultRepeatDelay).toLong(),
                repeatMode = getInteger(R.styleable.ShimmerLayout_nlmk_shimmerRepeatMode, defaultRepeatMode),
                direction = Direction.values()[getInteger(R.styleable.ShimmerLayout_nlmk_shimmerDirection, defaultDirection.ordinal)],
                tilt = getFloat(R.styleable.ShimmerLayout_nlmk_shimmerTilt, defaultTilt),
                dropOff = getFloat(R.styleable.ShimmerLayout_nlmk_shimmerDropOff, defaultDropOff)
            )
            // The TypedArray is returned to the pool once every attribute has been read and must
            // not be used afterwards.
            recycle()
        }
    }

    /**
     * ViewGroup's other addView overloads end up in this three-argument form, so XML inflation and
     * code both land in the frame.
     */
    override fun addView(child: View?, index: Int, params: LayoutParams?) {
        shimmerFrameLayout.addView(child, index, params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The frame is measured with the unchanged parent specs.
        shimmerFrameLayout.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(shimmerFrameLayout.measuredWidth, shimmerFrameLayout.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Parent coordinates become local ones: with l=10 and r=110 the frame spans 0..100.
        shimmerFrameLayout.layout(0, 0, r - l, b - t)
    }

    /**
     * Each call builds a new Shimmer with auto-start on and replaces whatever the frame held
     * before.
     */
    fun configure(
        baseColor: Int,
        highlightColor: Int,
        baseAlpha: Float,
        highlightAlpha: Float,
        duration: Long,
        repeatDelay: Long,
        repeatMode: Int,
        direction: Direction,
        tilt: Float,
        dropOff: Float
    ) {
        shimmerFrameLayout.setShimmer(Shimmer.ColorHighlightBuilder()
            .setAutoStart(true)
            .setBaseColor(baseColor)
            .setHighlightColor(highlightColor)
            .setDuration(duration)
            .setRepeatDelay(repeatDelay)
            .setRepeatMode(repeatMode)
            .setDirection(direction.value)
            .setTilt(tilt)
            .setBaseAlpha(baseAlpha)
            .setHighlightAlpha(highlightAlpha)
            .setDropoff(dropOff)
            .build()
        )
    }

    /**
     * The colors are resolved from resources with the view's context on each read.
     */
    private val defaultBaseColor: Int
        get() = ContextCompat.getColor(context, R.color.nlmk_shimmer_base_color)

    private val defaultHighlightColor: Int
        get() = ContextCompat.getColor(context, R.color.nlmk_shimmer_highlight_color)

    private val defaultBaseAlpha: Float
        get() = 1f

    private val defaultHighlightAlpha: Float
        get() = 1f

    /**
     * In milliseconds, like the repeat delay below.
     */
    private val defaultDuration: Int
        get() = 1500

    private val defaultRepeatDelay: Int
        get() = 0

    private val defaultRepeatMode: Int
        get() = ValueAnimator.RESTART

    private val defaultDirection: Direction
        get() = Direction.LEFT_TO_RIGHT

    private val defaultTilt: Float
        get() = 45f

    private val defaultDropOff: Float
        get() = 0.35f
}
