/*
 * Draws a horizontal slider whose track is split into tracksCount equal segments with gaps between
 * them, plus a round thumb with an animated halo, and turns touches into an integer value between
 * minValue and maxValue. A touch x is mapped to a value, which is stored in currentValue and
 * reported to seekBarListener. It also starts an animator that moves currentPercentage (0 to 100)
 * from the last target to the new one. All drawing reads currentPercentage, not currentValue, so
 * the thumb and the filled part of the track move only through that animator or through
 * setCurrentPercentage. The constructors call init, which reads the XML attributes in a fixed
 * order so that the range clamping and the paint colours come out right.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.getCompatColor
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Thumb and filled track are placed from the integer percentage currentPercentage; previousValue
 * holds the last animated target, and null means the next slide animates from initialValue.
 */
class DividerSeekBar : View {

    companion object {
        /**
         * Default color values
         */
        private val DEFAULT_ACTIVE_COLOR = R.color.colorPrimary
        /**
         * Colour resource ids, resolved to colour ints with getCompatColor when the colour
         * properties are initialised.
         */
        private val DEFAULT_INACTIVE_COLOR = R.color.lightGray
        private val DEFAULT_DISABLED_COLOR = R.color.darkGray
        private val DEFAULT_SLIDER_BACKGROUND_COLOR = R.color.bgLightColor
        /**
         * Default API values
         */
        private const val DEFAULT_MAX_VALUE = 100
        /**
         * Used only as the starting currentValue; init always clamps currentValue into
         * minValue..maxValue before use.
         */
        private const val DEFAULT_CURRENT_VALUE = 150
        private const val DEFAULT_LIMIT_VALUE_INDICATOR = "Max"
        /**
         * Time & space constants
         */
        private const val MAX_CLICK_TIME: Long = 150
        /**
         * Milliseconds measured from the gesture's downTime: an ACTION_UP counts as a tap only
         * within MAX_CLICK_TIME, and ACTION_MOVE slides only after MIN_SLIDE_TIME.
         */
        private const val MIN_SLIDE_TIME: Long = 165
        private const val MAX_VERTICAL_SCROLL_DELTA = 40
        /**
         * TRACK_HEIGHT, DIVIDER_SIZE and both radius constants are in dp and become pixels through
         * dp().
         */
        private const val TRACK_HEIGHT = 4f
        private const val DIVIDER_SIZE = 4f
        private const val SLIDER_RADIUS = 12f
        private const val SLIDER_SHADE_RADIUS = 2f
        /**
         * Alpha out of 255 for the halo while the view is enabled.
         */
        private const val THUMB_BACKLIGHT_ALPHA = 50
        /**
         * Animation constants
         */
        private const val THUMB_BACKLIGHT_ANIM_DURATION = 250L
        private const val THUMB_SLIDER_ANIM_DURATION = 250L
        /**
         * Keys that the update listeners use to read back each animator's current value.
         */
        private const val THUMB_BACKLIGHT_RADIUS_HOLDER = "thumb_backlight_radius_holder"
        private const val THUMB_SLIDER_POSITION_HOLDER = "thumb_slider_position_holder"

    }

    // Для вызова методов у родителя

    var seekBarListener: DividerSeekBarListener? = null

    /**
     * Публичные поля
     */

    var slidingInterval: Int = 1
        set(value) {
            field = value
            invalidate()
        }

    var tracksCount: Int = 3
        set(value) {
            field = value
            invalidate()
        }

    var currentValue: Int = DEFAULT_CURRENT_VALUE
        set(value) {
            // The listener runs before the field is stored, so a listener that reads currentValue
            // still sees the old value. The setter neither redraws nor moves the thumb.
            seekBarListener?.changeProgress(value)
            field = value
        }

    /**
     * Толщина трека
     */
    var trackHeight: Float = dp(TRACK_HEIGHT)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Радиус слайдера
     */
    var thumbSliderRadius: Float = dp(SLIDER_RADIUS)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Радиус подсвечивающегося слайдера
     */
    var thumbBacklightRadius: Float = thumbSliderRadius * 2
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Максимальное значение слайдера
     */
    var maxValue: Int = DEFAULT_MAX_VALUE
        set(value) {
            field = value
            // Narrowing the range pulls currentValue back inside it through its setter, which
            // notifies the listener; currentPercentage is not recomputed here.
            if (currentValue > value) {
                currentValue = value
            }
            invalidate()
        }

    /**
     * Минимальное значение слайдера
     */
    var minValue: Int = 0
        set(value) {
            field = value
            if (currentValue < value) {
                currentValue = value
            }
            invalidate()
        }

    var isDisabled: Boolean = false
        set(value) {
            field = value
            if (value) {
                // The halo paint also takes disabledColor's own alpha here, since setting
                // Paint.color replaces the alpha.
                activeTrackPaint.color = disabledColor
                inactiveTrackPaint.color = disabledColor
                thumbMinimumSliderPaint.color = disabledColor
                thumbBacklightPaint.color = disabledColor
            } else {
                activeTrackPaint.color = activeTrackColor
                inactiveTrackPaint.color = inactiveTrackColor
                thumbMinimumSliderPaint.color = activeTrackColor
                thumbBacklightPaint.color = activeTrackColor
                // The alpha is applied after the colour because assigning the colour overwrites
                // the paint's alpha.
                thumbBacklightPaint.alpha = THUMB_BACKLIGHT_ALPHA
            }
            invalidate()
        }

    var activeTrackColor: Int = context.getCompatColor(DEFAULT_ACTIVE_COLOR)
        set(value) {
            field = value
            // While disabled, only the field is stored; the paints keep disabledColor until
            // isDisabled is cleared, which copies these fields into them.
            if (!isDisabled) {
                activeTrackPaint.color = value
                thumbMinimumSliderPaint.color = value
                thumbBacklightPaint.color = value
                thumbBacklightPaint.alpha = THUMB_BACKLIGHT_ALPHA
            }
            invalidate()
        }

    var inactiveTrackColor: Int = context.getCompatColor(DEFAULT_INACTIVE_COLOR)
        set(value) {
            field = value
            if (!isDisabled) {
                inactiveTrackPaint.color = value
            }
            invalidate()
        }

    var thumbSliderBackgroundColor: Int = context.getCompatColor(DEFAULT_SLIDER_BACKGROUND_COLOR)
        set(value) {
            field = value
            thumbSliderPaint.color = value
            invalidate()
        }


    var disabledColor: Int = context.getCompatColor(DEFAULT_DISABLED_COLOR)
        set(value) {
            field = value
            if (isDisabled) {
                activeTrackPaint.color = value
                inactiveTrackPaint.color = value
                thumbMinimumSliderPaint.color = value
                thumbBacklightPaint.color = value
            }
            invalidate()
        }

    /**
     * Private fields
     */
    private val thumbSliderShadowRadius: Float = dp(SLIDER_SHADE_RADIUS)
    /**
     * Radius of the inner coloured dot, fixed at half the default slider radius at construction
     * time.
     */
    private var thumbMinimumSliderRadius: Float = thumbSliderRadius / 2
    private val dividerSize: Float = dp(DIVIDER_SIZE)
    /**
     * Starting point of the first slide animation after previousValue is reset; it always lies in
     * minValue..maxValue once init has run.
     */
    private var initialValue = minValue
    private val thumbSliderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // The shadow is drawn one pixel below the circle; the software layer is set on the view
        // for each of these paints.
        setShadowLayer(thumbSliderShadowRadius, 0F, 1F, Color.parseColor("#44444444"))
        setLayerType(LAYER_TYPE_SOFTWARE, this)
    }
    private val thumbBacklightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        setLayerType(LAYER_TYPE_SOFTWARE, this)
    }
    private val thumbMinimumSliderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        setLayerType(LAYER_TYPE_SOFTWARE, this)
    }
    private val inactiveTrackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }
    private val activeTrackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }
    private val disabledStatePaint = Paint()
    private var currentPercentage = 0
    private var currentThumbBacklightRadius: Float = 0f
    private var previousValue: Int? = null
    private var previousX: Float? = null
    private var previousY: Float? = null
    /**
     * Pixel width of one segment, which is the drawable width minus the paddings and the
     * tracksCount - 1 gaps, shared equally. Example: width 320, no padding, gap 4, 3 segments
     * gives (320 - 8) / 3 = 104.
     */
    private val widthOneCard: Float
        get() = (measuredWidth - (dividerSize * (tracksCount - 1)) - (paddingStart + paddingEnd)) / tracksCount
    /**
     * Vertical centre of the view, used as the y of the track and of the thumb.
     */
    private val slidingTrackVerticalOffset: Float
        get() = height / 2f

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Takes a value, not a percentage. It is clamped into range and becomes initialValue and
     * currentValue (notifying the listener), and the thumb jumps there without animation. Example:
     * range 0..200 and 50 gives currentPercentage 25.
     */
    fun setCurrentPercentage(newInitialValue: Int) {
        setInitialValue(newInitialValue)
        currentPercentage = (((initialValue - minValue).toFloat() / (maxValue - minValue)) * 100).toInt()
        // Clearing previousValue makes the next slide animate from this new initialValue.
        previousValue = null
        invalidate()
    }

    private fun setInitialValue(value: Int) {
        val valueInRange = value.coerceIn(minValue, maxValue)
        initialValue = valueInRange
        currentValue = valueInRange
        invalidate()
    }

    /**
     * Инициализация формы слайдера
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        initializeDisabledStatePaint()
        context.obtainStyledAttributes(attrs, R.styleable.DividerSeekBar).apply {
            // minValue is read before maxValue; each setter clamps currentValue at once.
            minValue = getInteger(R.styleable.DividerSeekBar_dsb_minValue, minValue)
            maxValue = getInteger(R.styleable.DividerSeekBar_dsb_maxValue, maxValue)
            // The local name shadows the property, so the property's default is the fallback and
            // the property is reached later through this@DividerSeekBar.
            val initialValue = getInteger(R.styleable.DividerSeekBar_dsb_initialValue, initialValue)
            currentValue = initialValue.coerceIn(minValue, maxValue)
            setInitialValue(initialValue)
            tracksCount = getInteger(R.styleable.DividerSeekBar_dsb_tracksCount, tracksCount)
            // isDisabled is set before the colours so that each colour setter below writes into
            // the paints only when that colour is currently shown.
            isDisabled = getBoolean(R.styleable.DividerSeekBar_dsb_disabled, isDisabled)

            // Every attribute is assigned even when it is absent, so every setter runs and the
            // paints receive their first colours here.
            activeTrackColor = getColor(R.styleable.DividerSeekBar_dsb_activeTrackColor, activeTrackColor)
            inactiveTrackColor = getColor(R.styleable.DividerSeekBar_dsb_inactiveTrackColor, inactiveTrackColor)
            thumbSliderBackgroundColor = getColor(R.styleable.DividerSeekBar_dsb_thumbSliderBackgroundColor, thumbSliderBackgroundColor)
            disabledColor = getColor(R.styleable.DividerSeekBar_dsb_disabledColor, disabledColor)

            slidingInterval = getInteger(R.styleable.DividerSeekBar_dsb_slidingIntervalValue, slidingInterval)
            trackHeight = getDimension(R.styleable.DividerSeekBar_dsb_trackHeight, trackHeight)
            thumbSliderRadius = getDimension(R.styleable.DividerSeekBar_dsb_thumbSliderRadius, thumbSliderRadius)
            thumbBacklightRadius = getDimension(R.styleable.DividerSeekBar_dsb_thumbBacklightRadius, thumbBacklightRadius)

            // The initial thumb position as a truncated percentage of the clamped initialValue,
            // e.g. range 0..200 and 50 gives 25.
            currentPercentage = (((this@DividerSeekBar.initialValue - minValue).toFloat() / (maxValue - minValue)) * 100).toInt()
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height must fit the larger of the halo diameter, the thumb diameter and the track
        // height. With the defaults at density 1 that is max(48, 24, 4) = 48 px.
        val minW = suggestedMinimumWidth + paddingLeft + paddingRight
        val minH: Int = max(
            (2f * thumbBacklightRadius).roundToInt(),
            max((2f * thumbSliderRadius).roundToInt(), trackHeight.roundToInt())
        )
        setMeasuredDimension(measureDimension(minW, widthMeasureSpec), measureDimension(minH, heightMeasureSpec))
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED uses
     * the desired size.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = min(desiredSize, specSize)
        } else {
            result = desiredSize
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Later draws cover earlier ones, so the thumb sits above its halo and both sit above the
        // track.
        drawInactiveTrack(canvas)
        drawActiveTrack(canvas)
        drawThumbBacklight(canvas)
        drawThumbSlider(canvas)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on a disabled view means the rest of the gesture is not delivered to it.
        if (isDisabled) return false
        // Lets the parent intercept only once the finger has moved more than
        // MAX_VERTICAL_SCROLL_DELTA raw pixels vertically from the last handled point. Each press
        // clears previousY, so before a slide the delta is 0 and the parent is kept out.
        if (event.action == MotionEvent.ACTION_DOWN) previousY = null
        parent.requestDisallowInterceptTouchEvent(abs(event.y - (previousY ?: event.y)) <= MAX_VERTICAL_SCROLL_DELTA)
        // event.action is compared without masking, so any other action, such as ACTION_CANCEL,
        // falls into the else branch and hides the halo.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setThumbBacklightVisibility(true)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves earlier than MIN_SLIDE_TIME after the press are not handled, so a short
                // press only counts as a tap when the finger lifts.
                if (event.eventTime - event.downTime >= MIN_SLIDE_TIME) handleSliding(event.x, event.y) else false
            }
            MotionEvent.ACTION_UP -> {
                setThumbBacklightVisibility(false)
                // A lift after MAX_CLICK_TIME does not change the value; the last handled move has
                // already set it.
                if (event.eventTime - event.downTime <= MAX_CLICK_TIME) handleSliding(event.x, event.y) else false
            }
            else -> {
                setThumbBacklightVisibility(false)
                false
            }
        }
    }

    private fun handleSliding(x: Float, y:Float): Boolean {
        // The touch x is clamped to the track span between the paddings.
        val xWithThumbRadius = x.coerceIn(paddingStart.toFloat(), (measuredWidth - paddingEnd).toFloat())
        // The fraction runs from 0.0 at the track start to 1.0 at the track end.
        val touchPositionPercentage = (xWithThumbRadius - paddingStart) / (measuredWidth - paddingStart - paddingEnd)

        // Example: paddings 10, width 300 and x = 150 give (150 - 10) / 280 = 0.5, so range 0..100
        // yields 50. round rounds a half to the even neighbour.
        val detectedValue = minValue + round((maxValue - minValue) * touchPositionPercentage).toInt()
        val roundedDetectedValue = detectedValue.coerceIn(minValue, maxValue)
        // Assigned on every handled event, so the listener hears the same value again while the
        // finger rests on it.
        currentValue = roundedDetectedValue
        // A new animation starts only when the target value changes, and it runs from the last
        // target, or from initialValue after a reset.
        if (previousValue == null || previousValue!! != roundedDetectedValue) {
            animateThumbSlider(previousValue ?: initialValue, roundedDetectedValue)
            previousValue = roundedDetectedValue
        }
        // previousY feeds the vertical-drift check in onTouchEvent.
        previousX = x
        previousY = y

        return true
    }

    private fun animateThumbSlider(fromValue: Int, toValue: Int) {
        // A value maps to a position as (value - minValue) / (maxValue - minValue) * 100, so
        // minValue gives 0% and maxValue gives 100%.
        val fromVal = ((fromValue - minValue).toFloat() / (maxValue - minValue)) * 100
        // Example: range 0..10 animating from 3 to 7 moves 30f to 70f; the listener truncates each
        // frame to Int before redrawing.
        val toVal = ((toValue - minValue).toFloat() / (maxValue - minValue)) * 100
        val radiusHolder = PropertyValuesHolder.ofFloat(THUMB_SLIDER_POSITION_HOLDER, fromVal, toVal)
        val thumbSliderAnimator = ValueAnimator().apply {
            setValues(radiusHolder)
            duration = THUMB_SLIDER_ANIM_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                currentPercentage = (valueAnimator.getAnimatedValue(THUMB_SLIDER_POSITION_HOLDER) as Float).toInt()
                invalidate()
            }
        }

        thumbSliderAnimator.start()
    }

    private fun setThumbBacklightVisibility(isVisible: Boolean) {
        // Showing grows the halo from 0 to thumbBacklightRadius and hiding shrinks it back, each
        // over THUMB_BACKLIGHT_ANIM_DURATION.
        val fromVal = if (isVisible) 0F else thumbBacklightRadius
        val toVal = if (isVisible) thumbBacklightRadius else 0F
        val radiusHolder = PropertyValuesHolder.ofFloat(THUMB_BACKLIGHT_RADIUS_HOLDER, fromVal, toVal)
        val thumbSliderBacklightAnimator = ValueAnimator().apply {
            setValues(radiusHolder)
            duration = THUMB_BACKLIGHT_ANIM_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                currentThumbBacklightRadius = valueAnimator.getAnimatedValue(THUMB_BACKLIGHT_RADIUS_HOLDER) as Float
                invalidate()
            }
        }

        thumbSliderBacklightAnimator.start()
    }

    /**
     * Отрисовка подсветки кружка под слайдером
     */
    private fun drawThumbBacklight(canvas: Canvas) {
        // Segments plus gaps add up to the padded track span, so the percentage maps to x the same
        // way handleSliding maps x to a value. Example: 50% of a 280 px span is paddingStart +
        // 140.
        val width = (widthOneCard * tracksCount) + ((dividerSize * (tracksCount - 1)))
        val sliderPosition = paddingStart + (currentPercentage * width / 100F)
        canvas.drawCircle(
            sliderPosition,
            slidingTrackVerticalOffset,
            currentThumbBacklightRadius,
            thumbBacklightPaint
        )

    }

    /**
     * Отрисовка кружка слайдера
     */
    private fun drawThumbSlider(canvas: Canvas) {
        val width = (widthOneCard * tracksCount) + ((dividerSize * (tracksCount - 1)))
        val sliderPosition = paddingStart + (currentPercentage * width / 100F)
        // A shadowed circle in the background colour is drawn first, then the smaller
        // active-coloured dot on top of it.
        canvas.drawCircle(
            sliderPosition,
            slidingTrackVerticalOffset,
            thumbSliderRadius,
            thumbSliderPaint
        )
        canvas.drawCircle(
            sliderPosition,
            slidingTrackVerticalOffset,
            thumbMinimumSliderRadius,
            thumbMinimumSliderPaint
        )

    }


    /**
     * Отрисовка трека слайдера
     */
    private fun drawInactiveTrack(canvas: Canvas) {
        for (i in 0 until tracksCount) {
            // Both branches give paddingStart for i = 0. Each segment starts i × (segment + gap)
            // after the padding, e.g. 0, 108 and 216 for segments of 104 and gaps of 4.
            val startX: Float = if (i == 0) {
                paddingStart + (i * widthOneCard)
            } else {
                paddingStart + (i * (widthOneCard + dividerSize))
            }
            val endX: Float = startX + widthOneCard
            val rectF = RectF(startX, slidingTrackVerticalOffset - trackHeight / 2, endX, slidingTrackVerticalOffset + trackHeight / 2)

            canvas.drawRoundRect(
                rectF,
                trackHeight / 2,
                trackHeight / 2,
                inactiveTrackPaint
            )
        }
    }

    /**
     * Отрисовка трека слайдера до позиции кружка
     */
    private fun drawActiveTrack(canvas: Canvas) {
        // Each segment stands for 100 / tracksCount percent. With 3 segments and 50%, 50 / 33.3 =
        // 1.5 rounds up to 2 segments to draw, and 0% draws none.
        val numberOfTracks = ceil(currentPercentage / (100F / tracksCount)).toFloat().toInt()
        // Fraction of the last drawn segment to fill: (50 - 33.3) / 33.3 = 0.5 in that example, so
        // the second segment is half filled; at 100% the third segment comes out full (1.0).
        val trackLengthMissingValue = (currentPercentage - ((numberOfTracks - 1) * (100F / tracksCount))) / (100F / tracksCount)
        val lastTrackLengthOffset = trackLengthMissingValue * widthOneCard

        for (i in 0 until numberOfTracks) {
            val startX: Float = if (i == 0) {
                paddingStart + (i * widthOneCard)
            } else {
                paddingStart + (i * (widthOneCard + dividerSize))
            }
            // Only the last drawn segment is cut short; all before it are drawn full width.
            val endX: Float = if (i == numberOfTracks - 1) {
                startX + lastTrackLengthOffset

            } else {
                startX + widthOneCard
            }

            val rectF = RectF(startX, slidingTrackVerticalOffset - trackHeight / 2, endX, slidingTrackVerticalOffset + trackHeight / 2)

            canvas.drawRoundRect(
                rectF,
                trackHeight / 2,
                trackHeight / 2,
                activeTrackPaint
            )
        }
    }

    private fun initializeDisabledStatePaint() {
        val filterMatrix = ColorMatrix()
        // Each of the red, green and blue outputs becomes 0.33 × (R + G + B) while alpha passes
        // through unchanged, which makes every colour grey.
        val filterMatrixData = floatArrayOf(
            0.33f, 0.33f, 0.33f, 0f, 0f,
            0.33f, 0.33f, 0.33f, 0f, 0f,
            0.33f, 0.33f, 0.33f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )
        filterMatrix.set(filterMatrixData)
        val ColorFilterMatrix = ColorMatrixColorFilter(filterMatrix)
        disabledStatePaint.colorFilter = ColorFilterMatrix
    }

    private fun dp (dp: Float) : Float {
        // Converts dp to pixels with the current display density, e.g. 12 dp becomes 24 px at
        // density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }
}
