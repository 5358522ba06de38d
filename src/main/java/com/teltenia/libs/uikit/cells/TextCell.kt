/*
 * Builds a horizontal list row from an inflated layout that holds a title, a subtitle, a start
 * icon with a counter badge, and a status image, and implements Cell by forwarding each property
 * to those child views. The constructor calls onInit, which inflates viewLayoutRes into this view
 * and then applies the TextCell styled attributes through the same property setters callers use.
 * Setters show or hide child views according to their values. The divider properties only store
 * state and invalidate, leaving onDraw to paint a one-pixel line along the bottom edge, and
 * subclasses swap the layout by overriding viewLayoutRes.
 */
package com.teltenia.libs.uikit.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.teltenia.libs.uikit.CounterBadge
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.reverse
import com.teltenia.libs.uikit.extensions.setBackgroundAttribute
import com.redmadrobot.extensions.resources.resolveColor

import kotlin.LazyThreadSafetyMode.NONE

open class TextCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val defStyleAttr: Int = R.attr.textCellStyle
) : LinearLayout(context, attrs, defStyleAttr), Cell {

    /**
     * Each child lookup runs once, on first access, and is then cached without synchronization.
     * None of them may be read before onInit has inflated the layout.
     */
    private val titleView: TextView by lazy(NONE) {
        findViewById<TextView>(R.id.title)
    }
    private val subtitleView: TextView by lazy(NONE) {
        findViewById<TextView>(R.id.subtitle)
    }
    private val iconLayout: FrameLayout  by lazy(NONE) {
        findViewById<FrameLayout>(R.id.iconLayout)
    }
    private val iconButton: ImageButton  by lazy(NONE) {
        findViewById<ImageButton>(R.id.icon)
    }
    private val counterBadge: CounterBadge by lazy(NONE) {
        findViewById<CounterBadge>(R.id.counterBadge)
    }
    private val statusView: ImageView by lazy(NONE) {
        findViewById<ImageView>(R.id.status)
    }
    private val titlesLayout: LinearLayout by lazy(NONE) {
        findViewById<LinearLayout>(R.id.titlesLayout)
    }

    /**
     * Resolved once from the theme at construction, so a later theme change does not recolor the
     * divider.
     */
    private val dividerColor = context.resolveColor(com.google.android.material.R.attr.dividerColor)

    private val dividerPaint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    /**
     * Read from the constructor through onInit, so an override runs before the subclass's own
     * fields are initialized and should return a constant.
     */
    protected open val viewLayoutRes: Int
        get() = R.layout.nlmk_view_text_cell

    final override var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    final override var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            // Null, empty or whitespace-only text hides the subtitle with GONE.
            subtitleView.visibility = if (value?.isNotBlank() == true) VISIBLE else GONE
            subtitleView.text = value
        }

    final override var icon: Drawable?
        get() = iconButton.drawable
        set(value) {
            iconButton.setImageDrawable(value)
            // Null hides the whole icon container, not just the button.
            iconLayout.visibility = if (value == null) GONE else VISIBLE
        }

    final override var iconTintList: ColorStateList?
        get() = iconButton.imageTintList
        set(value) {
            iconButton.imageTintList = value
        }

    var iconContentDescription
        get() = iconButton.contentDescription
        set(value) {
            iconButton.contentDescription = value
        }

    final override var iconBadgeCount
        get() = counterBadge.count
        set(value) {
            counterBadge.count = value
        }

    final override var isIconBadgeCounterVisible: Boolean
        get() = counterBadge.visibility == VISIBLE
        set(value) {
            counterBadge.visibility = if (value) VISIBLE else GONE
        }

    final override var checkStatus: CellCheckStatus? = null
        set(value) {
            field = value
            // Null hides the status image, while a non-null status shows it with that enum entry's
            // drawable.
            statusView.visibility = if (field != null) VISIBLE else GONE
            value?.let { statusView.setImageResource(it.iconResource) }
        }

    final override var dividerHorizontalPadding: Float = 0f
        set(value) {
            field = value
            // Only requests a redraw, because the divider itself is painted in onDraw.
            invalidate()
        }

    final override var isDividerVisible = false
        set(value) {
            field = value
            invalidate()
        }

    final override var isTitlesReversed: Boolean = false
        set(value) {
            // reverse() runs only when the flag flips, so the child order stays in step with the
            // field and setting the same value twice changes nothing.
            if (field != value) {
                titlesLayout.reverse()
            }
            field = value
        }

    init {
        // Calls onInit from the constructor, which reaches the open viewLayoutRes, hence the
        // LeakingThis suppression.
        @Suppress("LeakingThis")
        onInit(context, attrs)
    }

    private fun onInit(context: Context, attrs: AttributeSet?) {
        // Inflation must come first, because every property assignment below goes through a lazy
        // child lookup.
        inflate(context, viewLayoutRes, this)
        with(context.obtainStyledAttributes(attrs, R.styleable.TextCell, defStyleAttr, 0)) {
            setBackgroundAttribute(android.R.attr.selectableItemBackground)
            orientation = HORIZONTAL
            // Each attribute falls back to the current value, so a missing title attribute keeps
            // whatever text the inflated layout set.
            title = getString(R.styleable.TextCell_nlmk_title) ?: title
            subtitle = getString(R.styleable.TextCell_nlmk_subtitle) ?: subtitle
            isEnabled = getBoolean(R.styleable.TextCell_android_enabled, isEnabled)
            // An absent icon attribute yields null, which hides the icon container.
            icon = getDrawable(R.styleable.TextCell_icon)
            iconTintList = getColorStateList(R.styleable.TextCell_iconTint)
            iconContentDescription = getString(R.styleable.TextCell_iconContentDescription)
            iconBadgeCount = getInteger(R.styleable.TextCell_nlmk_iconBadgeCount, iconBadgeCount)
            isDividerVisible =
                getBoolean(R.styleable.TextCell_nlmk_isDividerVisible, isDividerVisible)
            isTitlesReversed =
                getBoolean(R.styleable.TextCell_nlmk_isTitlesReversed, isTitlesReversed)
            dividerHorizontalPadding = getDimension(
                R.styleable.TextCell_nlmk_dividerHorizontalPadding,
                dividerHorizontalPadding
            )
            isIconBadgeCounterVisible = getBoolean(
                R.styleable.TextCell_nlmk_isIconBadgeCounterVisible,
                isIconBadgeCounterVisible
            )
            // The integer is used as an index into CellCheckStatus.values(): 0 gives OK, 3 gives
            // POSSIBLY, and the -1 default leaves checkStatus null.
            getInteger(R.styleable.TextCell_nlmk_checkStatus, -1).let {
                if (it != -1) {
                    checkStatus = CellCheckStatus.values()[it]
                }
            }
            // Releases the TypedArray once all attributes have been read.
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isDividerVisible) {
            // Draws a one-pixel bar on the bottom row, inset by dividerHorizontalPadding on both
            // sides. For example, width 360, height 56 and padding 16 give the rect from (16, 55)
            // to (344, 56).
            canvas?.drawRect(
                dividerHorizontalPadding,
                measuredHeight.toFloat() - 1,
                measuredWidth.toFloat() - dividerHorizontalPadding,
                measuredHeight.toFloat(),
                dividerPaint
            )
        }
    }

    override fun setIconResource(@DrawableRes drawable: Int) {
        // Assigning through icon also updates the container visibility, and AppCompatResources
        // lets vector drawables load on older API levels.
        this.icon = AppCompatResources.getDrawable(context, drawable)
    }

    override fun setIconTintColor(@ColorInt color: Int) {
        // Uses one color for every state, so pressed and disabled states get the same tint.
        iconTintList = ColorStateList.valueOf(color)
    }

    override fun setIconTintColorResource(@ColorRes color: Int) {
        iconTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the enabled state to both text views so their color state lists can render the
        // disabled look.
        titleView.isEnabled = enabled
        subtitleView.isEnabled = enabled
    }

    override fun setOnStartIconClickListener(listener: ((View) -> Unit)?) {
        with(iconButton) {
            // Wraps the Kotlin lambda as an OnClickListener, and null removes any existing
            // listener.
            setOnClickListener(if (listener != null) OnClickListener { view -> listener(view) } else null)
            if (listener != null) {
                // With a listener the icon becomes clickable with a borderless ripple; without one
                // it loses both clickability and background.
                isClickable = true
                setBackgroundAttribute(android.R.attr.selectableItemBackgroundBorderless)
            } else {
                isClickable = false
                setBackgroundResource(0)
            }
        }
    }
}
