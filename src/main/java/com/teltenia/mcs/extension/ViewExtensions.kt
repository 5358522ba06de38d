/*
 * Provides view helpers: visibility fades and height animations, margins in dp, bitmap capture,
 * listener adapters for tabs, pagers, lists, text fields and check buttons, and red asterisks for
 * required fields. State shared across calls lives only in heightAnimators, which links each view
 * to its running height animation so a new call can end the old one first. Both fading helpers
 * cancel the view's property animation before starting, so they may follow one another on the same
 * view. All text listeners are built by the private textWatcher builder at the end.
 */
package com.teltenia.mcs.extension

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.animation.doOnEnd
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView
import com.teltenia.libs.utilities.android.setPaginationScrollListener as setLibPaginationScrollListener
import android.content.res.ColorStateList
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import java.util.WeakHashMap

private const val DEFAULT_ANIMATION_DURATION = 300L
private const val THROTTLE_INTERVAL_MILLIS = 600L
private const val ASTERISK = " *"

/**
 * Weak keys let a discarded view be collected even while its entry remains. Each view has at most
 * one running height animator here.
 */
private val heightAnimators = WeakHashMap<View, ValueAnimator>()

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Fades the view in or out; a view faded out ends GONE. [skipAnimation] sets the end state at once
 * (e.g. while a screen restores its state).
 */
fun View.fadeTo(visible: Boolean, skipAnimation: Boolean = false, duration: Long = DEFAULT_ANIMATION_DURATION) {
    // Cancelling drops a pending fade-out's end action, which would otherwise hide the view after
    // this call shows it.
    animate().cancel()
    if (skipAnimation) {
        // A cancelled fade can leave alpha part way, so alpha is reset before the visibility is
        // set.
        alpha = 1f
        setVisibleOrGone(visible)
        return
    }
    if (visible) {
        // Only a hidden view starts from transparent. A view that is still visible fades on from
        // its current alpha.
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).withEndAction(null).start()
    } else {
        // There is nothing to fade here: a GONE view stays GONE and an INVISIBLE one stays
        // INVISIBLE.
        if (visibility != View.VISIBLE) return
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
            // Alpha returns to 1 so that a later show with skipAnimation or setVisibleOrGone is
            // fully opaque.
            alpha = 1f
        }.start()
    }
}

fun View.animateVisibility(isVisible: Boolean) = fadeTo(isVisible)

/**
 * Expands or collapses the view's height while fading it.
 */
fun View.animateVisibilityWithFadeEffect(isVisible: Boolean, duration: Long = DEFAULT_ANIMATION_DURATION) {
    animate().cancel()
    // end() jumps the previous animator to its last value. Its final state, GONE or wrap height,
    // is therefore in place before the visibility check below.
    heightAnimators.remove(this)?.end()
    if (isVisible == (visibility == View.VISIBLE)) return
    if (isVisible) {
        // The width is limited to the parent's and the height is unbounded, giving the height the
        // content wants. If the parent is not laid out yet, the width limit is 0.
        measure(
            View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = measuredHeight
        layoutParams.height = 0
        alpha = 0f
        visibility = View.VISIBLE
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // On the last frame the height returns to WRAP_CONTENT, so later content changes
                // still resize the view. Before that, a target of 200 px at fraction 0.25 gives 50
                // px.
                layoutParams.height = if (fraction >= 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * fraction).toInt()
                alpha = fraction
                requestLayout()
            }
        }.also {
            heightAnimators[this] = it
            it.doOnEnd { heightAnimators.remove(this) }
        }.start()
    } else {
        // The view collapses from its current laid-out height, not from a new measure.
        val initialHeight = height
        ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // The last frame hides the view and restores wrap height and full alpha, so the
                // next expand starts from a normal state.
                if (fraction <= 0f) {
                    visibility = View.GONE
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    alpha = 1f
                } else {
                    layoutParams.height = (initialHeight * fraction).toInt()
                    alpha = fraction
                }
                requestLayout()
            }
        }.also {
            heightAnimators[this] = it
            it.doOnEnd { heightAnimators.remove(this) }
        }.start()
    }
}

/**
 * Fades the view out, removes it from its parent and hands [onRemoved] the index it had there.
 */
fun View.removeFromParentWithAnimation(duration: Long = DEFAULT_ANIMATION_DURATION, onRemoved: (Int) -> Unit) {
    // Without a ViewGroup parent nothing animates and onRemoved is not called.
    val parentGroup = parent as? ViewGroup ?: return
    animate().alpha(0f).setDuration(duration).withEndAction {
        // The index is read when the fade ends, because siblings may have been added or removed in
        // the meantime.
        val index = parentGroup.indexOfChild(this)
        parentGroup.removeView(this)
        onRemoved(index)
    }.start()
}

fun ViewGroup.enableDisableViewGroup(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Nested groups are handled by the recursive call, which also sets the group's own flag.
        if (child is ViewGroup) child.enableDisableViewGroup(isEnabled) else child.isEnabled = isEnabled
    }
}

/**
 * With attachToRoot false, the inflated view is returned and this group only supplies its layout
 * params. With true, LayoutInflater returns this group.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Draws the view as it is laid out; a view not laid out yet is measured and laid out first.
 */
fun View.createBitmap(): Bitmap {
    // A view that has never been laid out has zero size, and measuring it unbounded gives it its
    // natural size.
    if (width == 0 || height == 0) {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }
    // Bitmap.createBitmap rejects a zero width or height, so an empty view yields a 1×1 bitmap.
    val bitmap = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

fun View.setMargins(margin: Float) = setMargins(margin, margin, margin, margin)

/**
 * Margins in dp; a null side keeps its margin.
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val density = resources.displayMetrics.density
    // Each dp value is scaled by density and rounded, e.g. 8 dp at density 2.75 gives 22 px.
    params.setMargins(
        left?.let { (it * density).roundToInt() } ?: params.leftMargin,
        top?.let { (it * density).roundToInt() } ?: params.topMargin,
        right?.let { (it * density).roundToInt() } ?: params.rightMargin,
        bottom?.let { (it * density).roundToInt() } ?: params.bottomMargin
    )
    // Setting layoutParams again requests a layout, so the new margins take effect.
    layoutParams = params
}

/**
 * Ignores clicks that come sooner than [intervalMillis] after the last handled one.
 */
fun View.setThrottleOnClickListener(intervalMillis: Long = THROTTLE_INTERVAL_MILLIS, action: (View) -> Unit) {
    // Each listener keeps its own last time. Starting at 0 lets the first click through, since
    // time since boot already exceeds the interval.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Dropped clicks don't move the window: with 600 ms, clicks at 1000, 1400 and 1700 ms run
        // only the first and the third.
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            action(it)
        }
    }
}

fun View.addLayoutChangeListener(action: () -> Unit) {
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> action() }
}

fun AppBarLayout.addOffsetListener(action: (Int) -> Unit) {
    addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> action(verticalOffset) })
}

fun TabLayout.addTab(@StringRes title: Int) {
    addTab(newTab().setText(title))
}

/**
 * [action] gets the selected tab's position, or null for a missing tab.
 */
fun TabLayout.addTabSelectedListener(action: (Int?) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Only new selections are reported; reselecting the current tab does nothing.
        override fun onTabSelected(tab: TabLayout.Tab?) = action(tab?.position)
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    })
}

fun ViewPager.addPageChangeListener(action: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = action(position)
    })
}

/**
 * The pager is returned so that calls can be chained.
 */
fun ViewPager2.addPageChangeListener(action: (Int) -> Unit): ViewPager2 = apply {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = action(position)
    })
}

/**
 * The pager's first child is its inner RecyclerView; if it is not, nothing changes.
 */
fun ViewPager2.removeOverScroll(): ViewPager2 = apply {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * A page turns only after a longer swipe: the inner RecyclerView's touch slop is multiplied by
 * [factor].
 */
fun ViewPager2.reduceDragSensitivity(factor: Int = 4): ViewPager2 = apply {
    try {
        // Both fields are private, so they are reached by reflection. If either lookup fails, the
        // error is printed and the slop stays as it was.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Each call multiplies the current slop: 8 px with factor 4 becomes 32 px, and a second
        // call makes it 128 px.
        touchSlopField.set(recyclerView, touchSlop * factor)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Adapter positions of the items on screen, each with the share of its height that is visible, in
 * percent.
 */
fun RecyclerView.getVisibleItemsWithPercentage(layoutManager: LinearLayoutManager): Map<Int, Int> {
    val first = layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastVisibleItemPosition()
    // A list that is empty or not yet laid out has no positions and gives an empty map.
    if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return emptyMap()
    val result = linkedMapOf<Int, Int>()
    for (position in first..last) {
        val view = layoutManager.findViewByPosition(position) ?: continue
        if (view.height <= 0) continue
        // Child edges are relative to the RecyclerView, so the visible part is clipped to the
        // range from 0 to the list's height.
        val visibleTop = max(view.top, 0)
        val visibleBottom = min(view.bottom, height)
        val visibleHeight = max(visibleBottom - visibleTop, 0)
        // Integer division rounds down. A 200 px item with top -50 and bottom 150 in a 1000 px
        // list shows 150 px, which gives 75.
        result[position] = visibleHeight * 100 / view.height
    }
    return result
}

/**
 * Shows or hides the toolbar's title by fading its colour to or from transparent.
 */
fun Toolbar.setTitleVisibility(isVisible: Boolean, color: Int, animDuration: Long = DEFAULT_ANIMATION_DURATION) {
    // The shown state keeps the colour's own alpha, so a half-transparent colour stays
    // half-transparent.
    val targetAlpha = if (isVisible) Color.alpha(color) else 0
    if (animDuration <= 0L) {
        setTitleTextColor(ColorUtils.setAlphaComponent(color, targetAlpha))
        return
    }
    // The animation starts from fully hidden or fully shown, not from the title's current alpha.
    // Hiding with an opaque colour, for example, runs alpha from 255 down to 0.
    ValueAnimator.ofInt(if (isVisible) 0 else Color.alpha(color), targetAlpha).apply {
        duration = animDuration
        addUpdateListener { setTitleTextColor(ColorUtils.setAlphaComponent(color, it.animatedValue as Int)) }
    }.start()
}

/**
 * Tints the icon with the theme's accent colour while [isActive], and clears the tint otherwise.
 */
fun ImageView.setAccentColor(isActive: Boolean) {
    val tint = if (isActive) {
        val typedValue = TypedValue()
        // The attribute is resolved through references, and a theme without it leaves the icon
        // untinted.
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, typedValue, true)) {
            ColorStateList.valueOf(typedValue.data)
        } else {
            null
        }
    } else {
        null
    }
    ImageViewCompat.setImageTintList(this, tint)
}

fun TextView.setHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // LinkMovementMethod makes the links in the HTML respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.appendAsterisk() {
    // Converting to String drops any existing spans. The endsWith check stops a second call from
    // adding another asterisk.
    val current = text?.toString() ?: ""
    if (!current.endsWith(ASTERISK)) text = withRedAsterisks(current + ASTERISK)
}

fun TextView.removeAsterisk() {
    val current = text?.toString() ?: ""
    // The result is plain text, so the red span goes away along with the asterisk.
    if (current.endsWith(ASTERISK)) text = current.removeSuffix(ASTERISK)
}

fun TextView.addStarAtTheEnd(text: String?) {
    this.text = withRedAsterisks((text ?: "") + ASTERISK)
}

fun TextView.setRequiredText(@StringRes textRes: Int) {
    // The required-field string comes first and the label after it. Every '*' in the joined text
    // is coloured.
    text = withRedAsterisks(context.getString(R.string.required_field_star) + context.getString(textRes))
}

private fun withRedAsterisks(text: String): CharSequence {
    val spannable = SpannableString(text)
    // Every '*' in the text turns red, including any in the label itself. In "Name *", the
    // character at index 5 is coloured.
    text.forEachIndexed { index, char ->
        if (char == '*') {
            spannable.setSpan(ForegroundColorSpan(Color.RED), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}

fun EditText.maxLength(maxLength: Int) {
    // Any earlier length filter is dropped so only this limit applies, and other filters are kept.
    filters = filters.filterNot { it is android.text.InputFilter.LengthFilter }.toTypedArray() +
        android.text.InputFilter.LengthFilter(maxLength)
}

fun EditText.showKeyboard() {
    // Focus is requested first, because the input method shows the keyboard for the focused view.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * [action] gets the text after every change.
 */
fun TextView.addTextListener(action: (String) -> Unit) {
    addTextChangedListener(textWatcher(onChanged = action))
}

fun SimpleRoundedButtonView.addTextListener(action: (String) -> Unit) {
    addTextChangedListener(textWatcher(onChanged = action))
}

/**
 * [action] gets the text once a change is complete.
 */
fun TextView.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(textWatcher(afterChanged = action))
}

fun SimpleRoundedButtonView.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(textWatcher(afterChanged = action))
}

/**
 * Like addTextListener, but only for changes the user makes while the field has focus, so text set
 * from code is not reported back.
 */
fun EditText.addFocusableTextListener(action: (String) -> Unit) {
    addTextChangedListener(textWatcher(onChanged = { if (hasFocus()) action(it) }))
}

/**
 * Reports only changes the user makes (the button is pressed or focused), not ones made from code.
 */
fun CompoundButton.setOnFocusableCheckedChangeListener(action: (Boolean) -> Unit) {
    setOnCheckedChangeListener { button, isChecked ->
        if (button.isPressed || button.hasFocus()) action(isChecked)
    }
}

/**
 * The app's form of the library's pagination listener: calls onScrolledToLastItem while the list
 * is scrolled near its end.
 */
fun RecyclerView.setPaginationScrollListener(onScrolledToLastItem: () -> Unit) =
    setLibPaginationScrollListener(scrolledToLastPage = onScrolledToLastItem)

private fun textWatcher(
    onChanged: ((String) -> Unit)? = null,
    afterChanged: ((String) -> Unit)? = null
) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text is passed on as an empty string. The callback gets the whole text, not just
        // the changed part.
        onChanged?.invoke(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {
        afterChanged?.invoke(s?.toString() ?: "")
    }
}
