/*
 * Shows a calendar day as a button: the day of month, and in the large size the short lowercase
 * weekday name on a second line, each in its own text appearance. Padding, icon size and a square
 * width and height come from the button size and from whether a weekday is set. The text is
 * rebuilt whenever the day, the weekday or the size changes. Visual state lives in a three-value
 * state field that drives the superclass's activated and selected flags, while the overridden
 * public selected and activated accessors do nothing and always report false.
 */
package com.teltenia.libs.uikit.buttons

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.AttrRes

import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.base.BaseButton

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

import kotlin.math.roundToInt

class DateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.dateButtonStyle
) : BaseButton(context, attrs, defStyleAttr) {

    /**
     * Changing the weekday re-runs the size layout because vertical padding depends on whether a
     * weekday is present.
     */
    var dayOfWeek: DayOfWeek? = null
        set(value) {
            field = value
            onSizeChanged(size)
            updateText()
        }

    var dayOfMonth: Int = DEFAULT_DAY_OF_MONTH
        set(value) {
            field = value
            updateText()
        }

    /**
     * Flags are written through super because this class's own setActivated and setSelected ignore
     * their argument. CURRENT sets only activated, SELECTED sets only selected, and IDLE clears
     * both.
     */
    var state: State = State.IDLE
        set(value) {
            field = value
            when (value) {
                State.IDLE -> {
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

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DateButton).run {
            // The integer indexes State.values(), so XML values must match the enum order.
            state = State.values()[getInteger(R.styleable.DateButton_nlmk_dateButtonState, state.ordinal)]
            dayOfMonth = getInteger(R.styleable.DateButton_nlmk_dayOfMonth, dayOfMonth)
            // A value of -1 means no weekday was given. Any other value indexes
            // DayOfWeek.values(), where 0 is MONDAY and 6 is SUNDAY, so values above 6 throw.
            getInteger(R.styleable.DateButton_nlmk_dayOfWeek, -1).let {
                if (it != -1) dayOfWeek = DayOfWeek.values()[it]
            }
            recycle()
        }
    }

    /**
     * Width and height are both set to the size's icon-button dimension, which keeps the button
     * square. The method ends by rebuilding the text, because the text styles and whether the
     * weekday is shown both depend on size.
     */
    override fun onSizeChanged(size: ButtonSize) {
        // Uses the date padding when a weekday is set and the size-based button padding otherwise.
        val paddingVertical: Int = if (dayOfWeek == null) when (size) {
            ButtonSize.SMALL -> resources.getDimension(R.dimen.nlmk_button_vertical_padding_small).roundToInt()
            ButtonSize.LARGE -> resources.getDimension(R.dimen.nlmk_button_vertical_padding_large).roundToInt()
        } else {
            resources.getDimension(R.dimen.nlmk_button_date_padding).roundToInt()
        }
        // Depends only on size, with LARGE reusing the large vertical padding dimension.
        val paddingHorizontal: Int = when (size) {
            ButtonSize.SMALL -> resources.getDimension(R.dimen.nlmk_button_date_padding).roundToInt()
            ButtonSize.LARGE -> resources.getDimension(R.dimen.nlmk_button_vertical_padding_large).roundToInt()
        }
        when (size) {
            ButtonSize.SMALL -> {
                val sizePx = resources.getDimension(R.dimen.nlmk_button_icon_size_small).roundToInt()
                iconSize = resources.getDimension(R.dimen.nlmk_icon_size_small).roundToInt()
                width = sizePx
                height = sizePx
            }
            ButtonSize.LARGE -> {
                val sizePx = resources.getDimension(R.dimen.nlmk_button_icon_size_large).roundToInt()
                iconSize = resources.getDimension(R.dimen.nlmk_icon_size_large).roundToInt()
                width = sizePx
                height = sizePx
            }
        }
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        updateText()
    }

    private fun updateText() {
        val dayOfMonth: String = dayOfMonth.toString()
        // The weekday is shown only in LARGE size; for example, MONDAY in an English default
        // locale becomes "mon".
        val dayOfWeek: String? = if (size == ButtonSize.LARGE) dayOfWeek?.getDisplayName(
            TextStyle.SHORT_STANDALONE,
            Locale.getDefault()
        )?.lowercase() else null
        val builder = SpannableStringBuilder()
        val dayOfMonthSpan = when (size) {
            ButtonSize.SMALL -> TextAppearanceSpan(context, R.style.NlmkTextAppearance_AccentSmall)
            ButtonSize.LARGE -> TextAppearanceSpan(context, R.style.NlmkTextAppearance_AccentLarge)
        }
        val dayOfWeekSpan = TextAppearanceSpan(context, R.style.NlmkTextAppearance_TextSmall)
        // The span flags are 0. When a weekday is present it follows a newline, so it lands on a
        // second line in the small text style.
        builder.append(dayOfMonth, dayOfMonthSpan, 0)
        if (dayOfWeek != null) {
            builder.append('\n')
            builder.append(dayOfWeek, dayOfWeekSpan, 0)
        }
        setText(SpannableString.valueOf(builder), TextView.BufferType.SPANNABLE)
    }

    /**
     * @see [DateButton.state]
     */
    @Deprecated(message = "Not supported", replaceWith = ReplaceWith("state field"))
    override fun isSelected(): Boolean = false

    /**
     * @see [DateButton.state]
     */
    @Deprecated(message = "Not supported", replaceWith = ReplaceWith("state field"))
    override fun setSelected(selected: Boolean) {
    }

    /**
     * @see [DateButton.state]
     */
    @Deprecated(message = "Not supported", replaceWith = ReplaceWith("state field"))
    override fun isActivated(): Boolean = false

    /**
     * @see [DateButton.state]
     */
    @Deprecated(message = "Not supported", replaceWith = ReplaceWith("state field"))
    override fun setActivated(activated: Boolean) {
    }

    /**
     * Declaration order matters because the nlmk_dateButtonState XML attribute is read as an index
     * into these values.
     */
    enum class State {
        IDLE, CURRENT, SELECTED
    }

    companion object {

        /**
         * Day of month shown until XML or code sets another.
         */
        private const val DEFAULT_DAY_OF_MONTH = 1
    }
}
