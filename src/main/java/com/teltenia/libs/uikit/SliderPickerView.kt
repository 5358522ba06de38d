/*
 * Draws and drives a horizontal step slider: the track between min and max is split into one
 * rounded segment per step, with gaps between segments, a filled part up to the thumb, a shadowed
 * thumb with an inner dot, and a translucent circle that grows around the thumb while it is
 * touched. XML attributes feed setConfiguration and the colour setters in init, and
 * checkConfiguration rejects bounds that the step cannot divide. Touches are turned into the
 * nearest step value by getValueByTouchX and passed to setCurrentValue, which notifies the
 * listener and animates the thumb. The thumb position is cached in currentPositionX on a
 * 0..measuredWidth scale, and the draw methods map it into the padded track length. Clearing that
 * cache to null makes the next draw derive it again from currentValue.
 */
package com.teltenia.libs.uikit

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.os.bundleOf

import com.teltenia.libs.uikit.extensions.measureDimension
import com.redmadrobot.extensions.resources.resolveColor

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round
import kotlin.math.roundToInt

class SliderPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Thumb radius in pixels, 12dp by default. It is also part of the minimum height and of the
     * horizontal inset on both sides.
     */
    var thumbSliderRadius: Float = dp(SLIDER_RADIUS)
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Full radius the touch circle grows to. It is derived once from the default thumb radius, so
     * a later change to thumbSliderRadius does not change it.
     */
    var thumbBacklightRadius: Float = thumbSliderRadius * 2
        set(value) {
            field = value
            invalidate()
        }
    /**
     * While disabled only the field is stored, and setEnabled(true) later copies it into the
     * paints. Setting a paint colour also replaces its alpha, so the backlight alpha is set again
     * after the colour.
     */
    var activeTrackColor =
        context.resolveColor(androidx.appcompat.R.attr.colorPrimary)
        set(value) {
            field = value
            if (isEnabled) {
                activeTrackPaint.color = field
                thumbMinimumSliderPaint.color = field
                thumbBacklightPaint.color = field
                thumbBacklightPaint.alpha = THUMB_BACKLIGHT_ALPHA
            }
            invalidate()
        }
    var inactiveTrackColor =
        context.resolveColor(R.attr.colorInactive)
        set(value) {
            field = value
            if (isEnabled) {
                inactiveTrackPaint.color = field
            }
            invalidate()
        }
    /**
     * Applied in both enabled and disabled states, because the thumb body keeps this colour either
     * way.
     */
    var thumbSliderBackgroundColor =
        context.resolveColor(
            com.google.android.material.R.attr.colorSurface
        )
        set(value) {
            field = value
            thumbSliderPaint.color = field
            invalidate()
        }
    /**
     * The disabled branch never sets a backlight alpha, so the touch circle uses this colour's own
     * alpha.
     */
    var disabledColor = context.resolveColor(
        R.attr.colorInactive
    )
        set(value) {
            field = value
            if (!isEnabled) {
                activeTrackPaint.color = field
                inactiveTrackPaint.color = field
                thumbMinimumSliderPaint.color = field
                thumbBacklightPaint.color = field
            }
            invalidate()
        }
    /**
     * Thickness of each segment; half of it is used as the corner radius, which gives fully
     * rounded ends.
     */
    var trackHeight: Float = dp(TRACK_HEIGHT)
        set(value) {
            field = value
            invalidate()
        }
    /**
     * After a successful setCurrentValue it equals minValue + k * stepSize for a whole k and lies
     * within minValue..maxValue.
     */
    var currentValue: Float = DEFAULT_CURRENT_VALUE
        private set
    private var minValue: Float = DEFAULT_MIN_VALUE
        /**
         * Pulls currentValue up to the new minimum, without notifying the listener or clearing the
         * cached position.
         */
        private set(value) {
            field = value
            if (currentValue < value) {
                currentValue = value
            }
            invalidate()
        }
    private var maxValue: Float = DEFAULT_MAX_VALUE
        /**
         * Pulls currentValue down to the new maximum, with the same limits as the minValue setter.
         */
        private set(value) {
            field = value
            if (currentValue > value) {
                currentValue = value
            }
            invalidate()
        }
    private var stepSize = DEFAULT_STEP_SIZE
        private set(value) {
            field = value
            invalidate()
        }
    private val thumbSliderShadowRadius = dp(2f)
    /**
     * Radius of the inner dot, taken once as half of the default thumb radius.
     */
    private var thumbMinimumSliderRadius = thumbSliderRadius / 2
    /**
     * Width of the gap between neighbouring track segments.
     */
    private val dividerSize = dp(DIVIDER_SIZE)

    private val thumbSliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        setShadowLayer(
            thumbSliderShadowRadius, 0f, 1f, Color.parseColor("#44444444")
        )
        // Inside apply this resolves to the enclosing View's setLayerType, so the whole view gets
        // a software layer, where the shadow layer on the circle is drawn. Each later call
        // replaces the layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, this)
    }

    private val thumbBacklightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        setLayerType(LAYER_TYPE_SOFTWARE, this)
    }

    private val thumbMinimumSliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        setLayerType(LAYER_TYPE_SOFTWARE, this)
    }

    private val inactiveTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    private val activeTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Thumb position as a fraction of measuredWidth, not a screen x. Animation frames write
     * intermediate values into it, and null means it must be recomputed from currentValue.
     */
    private var currentPositionX: Float? = null

    /**
     * Starts at 0, so the touch circle stays invisible until the first touch down.
     */
    private var currentThumbBacklightRadius: Float = 0f

    private var onProgressChanged: ((Float) -> Unit)? = null

    /**
     * Each attribute falls back to the current default. With no attributes the slider is 0..10
     * with step 1 and value 0. Inconsistent values make setConfiguration or checkConfiguration
     * throw IllegalStateException during inflation. The listener is still null here, so no
     * callback fires.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SliderPickerView)
        val minValue = typedArray.getFloat(R.styleable.SliderPickerView_nlmk_minValue, this.minValue)
        val maxValue = typedArray.getFloat(R.styleable.SliderPickerView_nlmk_maxValue, this.maxValue)
        val currentValue =
            typedArray.getFloat(R.styleable.SliderPickerView_nlmk_currentValue, this.currentValue)
        val stepSize = typedArray.getFloat(R.styleable.SliderPickerView_nlmk_stepSize, this.stepSize)
        setConfiguration(minValue, maxValue, stepSize, currentValue)
        val activeTrackColor =
            typedArray.getColor(R.styleable.SliderPickerView_nlmk_activeTrackColor, this.activeTrackColor)
        this.activeTrackColor = activeTrackColor
        val inactiveTrackColor =
            typedArray.getColor(R.styleable.SliderPickerView_nlmk_inactiveTrackColor, this.inactiveTrackColor)
        this.inactiveTrackColor = inactiveTrackColor
        val thumbSliderBackgroundColor = typedArray.getColor(
            R.styleable.SliderPickerView_nlmk_thumbSliderBackgroundColor, this.thumbSliderBackgroundColor
        )
        this.thumbSliderBackgroundColor = thumbSliderBackgroundColor
        val disabledColor = typedArray.getColor(R.styleable.SliderPickerView_nlmk_disabledColor, this.disabledColor)
        this.disabledColor = disabledColor
        val trackHeight = typedArray.getDimension(R.styleable.SliderPickerView_nlmk_trackHeight, this.trackHeight)
        this.trackHeight = trackHeight
        val thumbSliderRadius =
            typedArray.getDimension(R.styleable.SliderPickerView_nlmk_thumbSliderRadius, this.thumbSliderRadius)
        this.thumbSliderRadius = thumbSliderRadius
        val thumbBacklightRadius = typedArray.getDimension(
            R.styleable.SliderPickerView_nlmk_thumbBacklightRadius, this.thumbBacklightRadius
        )
        this.thumbBacklightRadius = thumbBacklightRadius
        // setEnabled applies whichever colour set matches the XML enabled flag to the paints.
        val isEnabled = typedArray.getBoolean(R.styleable.SliderPickerView_android_enabled, this.isEnabled)
        setEnabled(isEnabled)
        checkConfiguration()
        typedArray.recycle()
    }

    fun setOnProgressChangedListener(listener: ((Float) -> Unit)?) {
        this.onProgressChanged = listener
    }

    /**
     * minValue is set before maxValue, so their setters may clamp currentValue on the way. If
     * clamping already moved it to the requested value, setCurrentValue returns early and the
     * listener is not called. Example: value 2, then setConfiguration(5f, 20f, 1f) moves it to 5
     * with no callback. The value is checked against the new bounds before the bounds themselves
     * are checked.
     */
    fun setConfiguration(
        minValue: Float, maxValue: Float, stepSize: Float, currentValue: Float = minValue
    ) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.stepSize = stepSize
        currentPositionX = null
        setCurrentValue(currentValue, false)
        checkConfiguration()
    }

    fun setCurrentValue(value: Float, isAnimated: Boolean = true) {
        //check if value can be reached with current min value, max value and step size
        check(isReachableByStep(value - minValue)) {
            "Invalid current value! Following equality must be true: " +
                    "(value - minValue) % stepSize = 0, " +
                    "but was currentValue = $value, minValue = $minValue, stepSize = $stepSize"
        }
        //check if value is whithin bounds
        check(value in minValue..maxValue) {
            "Invalid current value! Following equality must be true: " +
                    "minValue <= value <= maxValue"
        }
        //скипать лишние действия по обновлению
        if (currentValue == value) return
        // Called before currentValue is updated, so reading currentValue inside the listener still
        // gives the old value.
        onProgressChanged?.invoke(value)
        if (isAnimated) {
            // The animation endpoints come from the old and new values, so it must start before
            // currentValue is overwritten.
            animateThumbSlider(currentValue, value)
        } else {
            // Clearing the cache makes the next onDraw place the thumb at the new value
            // immediately.
            currentPositionX = null
            invalidate()
        }
        currentValue = value
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minWidth = suggestedMinimumWidth
        // The minimum height is the largest of the touch circle diameter, the thumb diameter and
        // the track height. With the defaults the touch circle diameter of 48dp wins.
        val minHeight = max(
            (thumbBacklightRadius * 2).roundToInt(),
            max((thumbSliderRadius * 2).roundToInt(), trackHeight.roundToInt())
        )
        val measuredWidth: Int = measureDimension(minWidth, widthMeasureSpec)
        val measuredHeight: Int = measureDimension(minHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * The order sets the layering: the filled part covers the plain segments, and the thumb is
     * drawn over its touch circle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawInactiveTrack(canvas)
        drawActiveTrack(canvas)
        drawThumbBacklight(canvas)
        drawThumbSlider(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled lets the touch go to other views.
        if (!isEnabled) return false

        // Keeps the parent from intercepting while the finger stays within 40px vertically of the
        // last y where a slide was accepted. Before any accepted slide the delta is 0. Example:
        // last accepted y 100 and now 150 gives 50 > 40, so a scrolling parent may take over.
        parent.requestDisallowInterceptTouchEvent(
            abs(event.y - (previousTouchY ?: event.y)) <= MAX_VERTICAL_SCROLL_DELTA
        )
        val isHandled: Boolean = when (event.action) {
            // Returning true here is what makes the view receive the later MOVE and UP events of
            // this gesture.
            MotionEvent.ACTION_DOWN -> {
                setThumbBacklightVisibility(true)
                eventActionDownTime = System.currentTimeMillis()
                true
            }

            // Only a release within 150ms of the down, timed by the wall clock, moves the thumb to
            // the tapped step.
            MotionEvent.ACTION_UP -> {
                setThumbBacklightVisibility(false)
                val clickTime = System.currentTimeMillis() - eventActionDownTime
                //If user did click the view, reposition the slider
                if (clickTime <= MAX_CLICK_TIME) {
                    handleSliding(event.x, event.y)
                } else {
                    false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Uses the event's own uptime timestamps. Moves in the first 165ms are ignored, so
                // a press released between 150 and 165ms neither taps nor slides.
                val slideTime = event.eventTime - event.downTime
                if (slideTime >= MIN_SLIDE_TIME) {
                    handleSliding(event.x, event.y)
                } else {
                    false
                }
            }

            else -> {
                // CANCEL and any other action hide the touch circle without changing the value.
                setThumbBacklightVisibility(false)
                false
            }
        }

        return isHandled
    }

    /**
     * Only the value is saved; the bounds and step come back from XML or from the caller.
     */
    override fun onSaveInstanceState(): Bundle {
        return bundleOf(
            "superState" to super.onSaveInstanceState(),
            "currentValue" to currentValue,
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Assigns the field directly, skipping the range checks and the listener. State that
            // is not a Bundle is ignored.
            currentValue = state.getFloat("currentValue")
            // The typed getParcelable overload exists only from API 33, so older versions use the
            // deprecated untyped call.
            val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                state.getParcelable("superState", Parcelable::class.java)
            else @Suppress("DEPRECATION")
            state.getParcelable<Parcelable>("superState")
            super.onRestoreInstanceState(superState)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            activeTrackPaint.color = activeTrackColor
            inactiveTrackPaint.color = inactiveTrackColor
            thumbMinimumSliderPaint.color = activeTrackColor
            thumbBacklightPaint.color = activeTrackColor
            // The alpha must be reapplied after the colour, because setting the colour replaces
            // it.
            thumbBacklightPaint.alpha = THUMB_BACKLIGHT_ALPHA
        } else {
            activeTrackPaint.color = disabledColor
            inactiveTrackPaint.color = disabledColor
            thumbMinimumSliderPaint.color = disabledColor
            thumbBacklightPaint.color = disabledColor
        }
        // The superclass records the flag and redraws the view with the new paints.
        super.setEnabled(enabled)
    }

    /**
     * The step check runs first, so a zero step may fail it before the stepSize > 0 check
     * is reached. Example: range 0..10 with step 3 leaves 1 and throws.
     */
    private fun checkConfiguration() {
        val lengthValue = maxValue - minValue
        check(isReachableByStep(lengthValue)) {
            "Invalid step size! Following equality must be true: (maxValue - minValue) % stepSize = 0"
        }
        // A zero range passes the step check (0 / step = 0 is whole), so min == max is caught
        // here.
        check(maxValue > minValue) {
            "Invalid boundary values! Following equality must be true: minValue < maxValue"
        }
        check(stepSize > 0f) {
            "Invalid stepSize value! Step size must be greater than zero"
        }
    }

    /**
     * Reachable when the quotient is a whole number under exact float comparison. Example: length
     * 3 with step 0.5 gives 6, which is true; length 1 with step 0.3 gives about 3.33, which is
     * false. A zero step gives NaN for length 0, which is false, and Infinity otherwise, which is
     * true.
     */
    private fun isReachableByStep(length: Float): Boolean {
        val steps = length / stepSize
        return steps == round(steps)
    }

    /**
     * Linear map of value onto 0..measuredWidth, ignoring padding. Example: range 0..10, width
     * 1000 and value 4 give 400.
     */
    private fun getPositionFromValue(value: Float): Float {
        return measuredWidth * ((value - minValue) / (maxValue - minValue))
    }

    private fun requireCurrentPositionX(): Float {
        // Returns the cached position, or computes it from currentValue and caches it until a
        // non-animated change or setConfiguration clears it.
        return currentPositionX ?: getPositionFromValue(currentValue).also {
            currentPositionX = it
        }
    }

    private fun getSliderPaddingStart(): Float {
        // Insets the track by the larger circle radius, so the thumb and its touch circle stay
        // inside the view at both ends.
        return paddingStart + max(thumbSliderRadius, thumbBacklightRadius)
    }

    private fun getSliderPaddingEnd(): Float {
        return paddingEnd + max(thumbSliderRadius, thumbBacklightRadius)
    }

    private fun getTracksCount(): Int {
        // Number of segments. Example: 0..10 with step 1 gives 10 segments and 11 selectable
        // values.
        return ((maxValue - minValue) / stepSize).toInt()
    }

    private fun getTrackWidth(): Float {
        // Example: width 1000, inset 50 on each side, 10 segments and 4px gaps give (1000 - 36 -
        // 100) / 10 = 86.4.
        return (measuredWidth
                - (dividerSize * (getTracksCount() - 1))
                - (getSliderPaddingStart() + getSliderPaddingEnd())) / getTracksCount()
    }

    /**
     * previousTouchY holds the y of the last accepted slide and is read by the intercept check in
     * onTouchEvent.
     */
    private var previousTouchX: Float? = null
    private var previousTouchY: Float? = null
    private var eventActionDownTime: Long = 0L

    private fun getValueByTouchX(x: Float): Float? {
        val trackHalfSize = getTrackWidth() / 2
        val sliderPaddingStart = getSliderPaddingStart()
        val sliderPaddingEnd = getSliderPaddingEnd()
        val trackWidth = measuredWidth - sliderPaddingStart - sliderPaddingEnd

        // Each step value has a catch zone of half a segment width on each side of its x. Zones
        // are narrower than the step spacing, so touches in the gaps give null. Example: inset 50,
        // spacing 90 and half width 43.2 put value 0 at [6.8, 93.2] and value 1 at [96.8, 183.2],
        // so x = 95 matches nothing.
        for (i in 0..getTracksCount()) {
            val value = minValue + stepSize * i
            val valuePosX = ((value - minValue) / (maxValue - minValue)) * trackWidth +
                    sliderPaddingStart
            if (x in (valuePosX - trackHalfSize)..(valuePosX + trackHalfSize)) return value
        }
        return null
    }

    private fun handleSliding(x: Float, y: Float): Boolean {
        val value = getValueByTouchX(x)
        //попадание пальца в пределы вьюхи
        if (value != null && isReachableByStep(value - minValue)) {
            setCurrentValue(value)
            previousTouchX = x
            previousTouchY = y
            return true
        }
        return false
    }

    private fun animateThumbSlider(fromValue: Float, toValue: Float) {
        // A new animator is created on each call. Its last frame leaves currentPositionX equal to
        // getPositionFromValue(toValue), the same value the cache would compute.
        val pvhPosition = PropertyValuesHolder.ofFloat(
            THUMB_SLIDER_POSITION_HOLDER, getPositionFromValue(fromValue), getPositionFromValue(toValue)
        )
        val animator = ValueAnimator()
        animator.setValues(pvhPosition)
        animator.duration = THUMB_SLIDER_ANIM_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            currentPositionX = it.getAnimatedValue(THUMB_SLIDER_POSITION_HOLDER) as Float
            invalidate()
        }
        animator.start()
    }

    private fun setThumbBacklightVisibility(isVisible: Boolean) {
        // Grows from 0 to full size on show and shrinks from full size to 0 on hide, always
        // starting from these fixed endpoints.
        val pvhPosition = PropertyValuesHolder.ofFloat(
            THUMB_BACKLIGHT_RADIUS_HOLDER,
            if (isVisible) 0f else thumbBacklightRadius,
            if (isVisible) thumbBacklightRadius else 0f
        )
        val animator = ValueAnimator()
        animator.setValues(pvhPosition)
        animator.duration = THUMB_BACKLIGHT_ANIM_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            currentThumbBacklightRadius = it.getAnimatedValue(THUMB_BACKLIGHT_RADIUS_HOLDER) as Float
            invalidate()
        }
        animator.start()
    }

    private fun drawThumbBacklight(canvas: Canvas) {
        val sliderPaddingStart = getSliderPaddingStart()
        val sliderPaddingEnd = getSliderPaddingEnd()
        val sliderLength = measuredWidth - sliderPaddingStart - sliderPaddingEnd
        // Maps the cached fraction into the inset track. Example: position 400 of width 1000 with
        // a 50 inset on each side gives 50 + 0.4 * 900 = 410.
        val trackPosX = sliderPaddingStart +
                (requireCurrentPositionX() / measuredWidth) * sliderLength
        canvas.drawCircle(
            trackPosX,
            getSlidingTrackVerticalOffset(),
            currentThumbBacklightRadius,
            thumbBacklightPaint
        )
    }

    private fun drawThumbSlider(canvas: Canvas) {
        val sliderPaddingStart = getSliderPaddingStart()
        val sliderPaddingEnd = getSliderPaddingEnd()
        val sliderLength = measuredWidth - sliderPaddingStart - sliderPaddingEnd
        val trackPosX = sliderPaddingStart +
                (requireCurrentPositionX() / measuredWidth) * sliderLength
        canvas.drawCircle(
            trackPosX,
            getSlidingTrackVerticalOffset(),
            thumbSliderRadius,
            thumbSliderPaint
        )
        // The inner dot in the active or disabled colour is drawn on top of the surface-coloured,
        // shadowed thumb body.
        canvas.drawCircle(
            trackPosX,
            getSlidingTrackVerticalOffset(),
            thumbMinimumSliderRadius,
            thumbMinimumSliderPaint
        )
    }

    private fun drawInactiveTrack(canvas: Canvas) {
        val startPaddingOffset = getSliderPaddingStart()
        for (i in 0 until getTracksCount()) {
            // Segment i starts at i * (width + gap); the i == 0 branch gives 0 either way.
            val trackOffset = i * (if (i == 0) getTrackWidth() else getTrackWidth() + dividerSize)
            val rectLeft = trackOffset + startPaddingOffset
            val rectRight = rectLeft + getTrackWidth()
            val rectTop = getSlidingTrackVerticalOffset() - trackHeight / 2
            val rectBottom = getSlidingTrackVerticalOffset() + trackHeight / 2
            val trackRect = RectF(rectLeft, rectTop, rectRight, rectBottom)
            canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, inactiveTrackPaint)
        }
    }

    private fun drawActiveTrack(canvas: Canvas) {
        val sliderPaddingStart = getSliderPaddingStart()
        val sliderPaddingEnd = getSliderPaddingEnd()
        val sliderLength = measuredWidth - sliderPaddingStart - sliderPaddingEnd

        // Distance from the inset start to the thumb centre. Dividing it by the segment pitch and
        // rounding up counts the segments it reaches.
        val fullVisibleTracksLength = requireCurrentPositionX() / measuredWidth * sliderLength
        val lastVisibleTrackLength = fullVisibleTracksLength / (getTrackWidth() + dividerSize)
        val lastVisibleTrackNumber = ceil(lastVisibleTrackLength).toInt()
        // The last rectangle ends exactly at the thumb centre, and may extend into a gap. Example:
        // pitch 90.4 and length 360 give 4 segments, and the last one, starting at 271.2, is 88.8
        // wide. When the length is an exact multiple of the pitch, the last rectangle has zero
        // width.
        val lastVisibleTrackWidth =
            fullVisibleTracksLength % (getTrackWidth() + dividerSize)

        for (i in 0 until lastVisibleTrackNumber) {
            val trackOffset = i * (if (i == 0) getTrackWidth() else getTrackWidth() + dividerSize)
            val rectLeft = trackOffset + sliderPaddingStart
            val rectRight = if (i == lastVisibleTrackNumber - 1) {
                rectLeft + lastVisibleTrackWidth
            } else {
                rectLeft + getTrackWidth()
            }
            val rectTop = getSlidingTrackVerticalOffset() - trackHeight / 2
            val rectBottom = getSlidingTrackVerticalOffset() + trackHeight / 2
            val trackRect = RectF(rectLeft, rectTop, rectRight, rectBottom)
            canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, activeTrackPaint)
        }
    }

    /**
     * Every shape is centred on the view's vertical midline.
     */
    private fun getSlidingTrackVerticalOffset(): Float = height / 2f

    /**
     * Converts dp to pixels with the current display density. Property initialisers call it, so it
     * runs during construction.
     */
    private fun dp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    companion object {
        /**
         * Longest press, in milliseconds of wall-clock time, that still counts as a tap.
         */
        private const val MAX_CLICK_TIME = 150L
        /**
         * Moves earlier than this many milliseconds after the down are ignored.
         */
        private const val MIN_SLIDE_TIME = 165L
        private const val DEFAULT_MAX_VALUE = 10f
        private const val DEFAULT_MIN_VALUE = 0f
        private const val DEFAULT_STEP_SIZE = 1f
        private const val DEFAULT_CURRENT_VALUE = 0f
        private const val SLIDER_RADIUS = 12f
        private const val SLIDER_SHADE_RADIUS = 2f
        private const val TRACK_HEIGHT = 4f
        /**
         * Compared directly with pixel deltas, without any dp conversion.
         */
        private const val MAX_VERTICAL_SCROLL_DELTA = 40
        private const val THUMB_SLIDER_POSITION_HOLDER = "thumb_slider_position_holder"
        private const val THUMB_BACKLIGHT_RADIUS_HOLDER = "thumb_backlight_radius_holder"
        /**
         * Alpha out of 255 for the enabled touch circle.
         */
        private const val THUMB_BACKLIGHT_ALPHA = 50
        private const val THUMB_SLIDER_ANIM_DURATION = 250L
        private const val THUMB_BACKLIGHT_ANIM_DURATION = 250L
        private const val DIVIDER_SIZE = 4f
    }
}
