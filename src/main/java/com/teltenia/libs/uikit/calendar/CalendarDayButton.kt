/*
 * Draws a day button whose look depends on a three-value state, and which can paint a rounded
 * progress bar near its bottom edge. The state setter maps each value onto the View's activated
 * and selected flags by calling the superclass, because the public activated and selected
 * accessors are overridden to ignore calls and report false. The colour, progress and enable
 * setters each trigger a redraw, and onDraw uses them to paint a background track with a filled
 * track on top. The init block reads all five properties from XML attributes and assigns them
 * through their setters.
 */
package com.teltenia.libs.uikit.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import kotlin.ranges.coerceIn

class CalendarDayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.calendarDayButtonStyle
) : MaterialButton(context, attrs, defStyle) {

    enum class State {
        UNSELECTED,
        CURRENT,
        SELECTED
    }

    private val cornerRadius = resources.getDimension(R.dimen.nlmk_shape_corner_size_large_component)
    private val indicatorHeight = resources.getDimension(R.dimen.nlmk_indicator_size_small)
    private val indicatorInsetBottom = resources.getDimension(R.dimen.nlmk_inset_xxs)

    private val activeTrackPaint = Paint()
    private val inactiveTrackPaint = Paint()

    /**
     * Calls super because the overrides below discard setActivated and setSelected. CURRENT maps
     * to activated only, SELECTED maps to selected only, and UNSELECTED clears both.
     */
    var state: State = State.UNSELECTED
        set(value) {
            field = value
            when (value) {
                State.UNSELECTED -> {
                    super.setActivated(false)
                    super.setSelected(false)
                }
                State.CURRENT -> {
                    super.setActivated(true)
                    super.setSelected(false)
                }
                State.SELECTED -> {
                    super.setActivated(false)
                    super.setSelected(true)
                }
            }
        }

    /**
     * The initializer value does not run this setter, so the paints stay uncoloured until a value
     * is assigned. The init block makes that assignment from the attribute.
     */
    var progressIndicatorColor: ColorShade = ColorShade.BLUE
        set(value) {
            field = value
            // The main shade colours the filled part and the medium shade colours the background
            // track.
            activeTrackPaint.color = ContextCompat.getColor(context, value.main)
            inactiveTrackPaint.color = ContextCompat.getColor(context, value.medium)
            invalidate()
        }

    var currentProgressValue = 0f
        set(value) {
            // Values outside 0..1 are clamped: 1.5 becomes 1 and -0.2 becomes 0, so the filled
            // track never runs past the background one.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    var isProgressIndicatorEnabled: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var dayOfMonth: Int = DEFAULT_DAY_OF_MONTH
        set(value) {
            field = value
            // The shown label comes only from this number.
            text = value.toString()
        }

    /**
     * Each attribute falls back to the current property value. Assignment goes through the
     * setters, so the paints, flags and text are all set up. The paints those setters use are
     * declared above, so they already exist when this block runs.
     */
    init {
        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.CalendarDayButton)
        // The attribute is read as an ordinal, so a value outside 0..2 throws when indexing
        // values().
        state = State.values()[attrsArray.getInteger(
            R.styleable.CalendarDayButton_nlmk_calendarButtonState,
            state.ordinal
        )]
        // Falls back to ordinal 0 of ColorShade, not to the BLUE initializer.
        progressIndicatorColor = ColorShade.values()[attrsArray.getInteger(
            R.styleable.CalendarDayButton_nlmk_progressIndicatorColor,
            0
        )]
        currentProgressValue = attrsArray.getFloat(
            R.styleable.CalendarDayButton_nlmk_currentProgressValue,
            currentProgressValue
        )
        isProgressIndicatorEnabled = attrsArray.getBoolean(
            R.styleable.CalendarDayButton_nlmk_isProgressIndicatorEnabled,
            isProgressIndicatorEnabled
        )
        dayOfMonth = attrsArray.getInteger(
            R.styleable.CalendarDayButton_nlmk_dayOfMonth,
            dayOfMonth
        )
        // Recycle only after every attribute has been read.
        attrsArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the width spec for both dimensions, so the height is measured under the same
        // constraints as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // When the indicator is disabled, nothing is drawn beyond the button itself.
        if (canvas == null || !isProgressIndicatorEnabled) return
        // Example: a measuredWidth of 100 gives a track 60 wide starting at x 20. A progress of
        // 0.5 fills 30 of it, from x 20 to x 50.
        val activeTrackWidth = measuredWidth * PROGRESS_INDICATOR_WIDTH_FACTOR
        val currentTrackWidth = activeTrackWidth * currentProgressValue
        val activeTrackStartX = (measuredWidth - activeTrackWidth) / 2

        // The full track is drawn first so that the filled part painted next lies on top of it.
        // Both share the same vertical band, which ends indicatorInsetBottom above the bottom
        // edge.
        canvas.drawRoundRect(
            activeTrackStartX,
            measuredHeight - indicatorInsetBottom - indicatorHeight,
            activeTrackStartX + activeTrackWidth,
            measuredHeight - indicatorInsetBottom,
            cornerRadius,
            cornerRadius,
            inactiveTrackPaint
        )

        canvas.drawRoundRect(
            activeTrackStartX,
            measuredHeight - indicatorInsetBottom - indicatorHeight,
            activeTrackStartX + currentTrackWidth,
            measuredHeight - indicatorInsetBottom,
            cornerRadius,
            cornerRadius,
            activeTrackPaint
        )
    }

    /**
     * Returns false whatever the state is; read state instead.
     */
    @Deprecated("Not supported", ReplaceWith("state field"))
    final override fun isActivated(): Boolean {
        return false
    }

    /**
     * Ignored. Only the state setter changes this flag, by calling super.
     */
    @Deprecated("Not supported", ReplaceWith("state field"))
    override fun setActivated(activated: Boolean) {
    }

    @Deprecated("Not supported", ReplaceWith("state field"))
    final override fun isSelected(): Boolean {
        return false
    }

    @Deprecated("Not supported", ReplaceWith("state field"))
    override fun setSelected(selected: Boolean) {
    }

    companion object {
        /** Доля ширины кнопки, которую занимает индикатор */
        private const val PROGRESS_INDICATOR_WIDTH_FACTOR = 0.6f

        private const val DEFAULT_DAY_OF_MONTH = 1
    }
}
