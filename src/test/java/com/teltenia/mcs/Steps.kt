package com.teltenia.mcs

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps shared by the areas' job tests: the signed-in main screen and what a user taps. */

fun StartPath.signedIn(): MainActivity {
    signIn()
    val main = createPin("1234")
    waitUntil("the tabs") { texts().contains("Профиль") }
    return main
}

/** The Moxy presenter a fragment holds (its @InjectPresenter field). */
fun <T> presenterOf(fragment: Fragment, type: Class<T>): T {
    var c: Class<*>? = fragment.javaClass
    while (c != null) {
        for (f in c.declaredFields) if (type.isAssignableFrom(f.type)) {
            f.isAccessible = true
            f.get(fragment)?.let { return type.cast(it) }
        }
        c = c.superclass
    }
    throw AssertionError("no ${type.simpleName} in ${fragment.javaClass.simpleName}")
}

/** A service tile's deep link, handled as the tile does: by the front screen's presenter. */
fun StartPath.deepLink(screen: DeepLinkScreen) {
    presenterOf(front()!!, BaseFragmentPresenter::class.java).handleTransition(TransitionModel.DeepLink(screen))
}

fun allViews(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

fun textsOf(root: View): List<String> = allViews(root).filter { it is TextView && it.isShown }
    .map { (it as TextView).text.toString().trim() }.filter { it.isNotEmpty() }

/** Clicks the shown view holding [text] (or its clickable parent) under [root]. */
fun tapIn(root: View, text: String) {
    var view: View? = allViews(root).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text }
    assertNotNull("no \"$text\" in ${textsOf(root)}", view)
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

/** The dialog last shown, once it holds [text]; then [text] tapped in it. */
fun StartPath.tapInDialog(text: String) {
    waitUntil("\"$text\" in a dialog") {
        ShadowDialog.getLatestDialog()?.let { it.isShowing && text in textsOf(it.window!!.decorView) } == true
    }
    tapIn(ShadowDialog.getLatestDialog().window!!.decorView, text)
}

/** Waits for the dialog last shown to hold [text]. */
fun StartPath.awaitDialogText(text: String) = waitUntil("\"$text\" in a dialog") {
    ShadowDialog.getLatestDialog()?.let { text in textsOf(it.window!!.decorView) } == true
}

fun StartPath.awaitText(text: String, seconds: Long = 60) = waitUntil("\"$text\" on the screen", seconds) { texts().contains(text) }

/** Clicks the view [id] of the dialog last shown. */
fun StartPath.clickInDialog(id: Int) {
    waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}

/**
 * A finger's tap on [view] where the window shows it: scrolled into sight as a user would, then down and up at its
 * middle through the window's root, so the touch reaches whatever lies there on top (not `performClick()` on the view).
 */
fun touch(view: View) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(2) { // once more after the layout that the first scroll may bring
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        looper.idle()
    }
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    assertTrue("$name is out of a finger's reach: ${view.width}x${view.height} px at (${at[0]}, ${at[1]}) in a " +
        "${root.width}x${root.height} window", view.isShown && view.width > 0 && view.height > 0 &&
        x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
    val visible = Rect()
    assertTrue("$name's middle is hidden: only $visible of it shows", view.getGlobalVisibleRect(visible) && visible.contains(x.toInt(), y.toInt()))
    finger(view, listOf(x to y, x to y))
}

/** The top of [view] in its window, in px. */
fun topInWindow(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

/** The views [ids] of [root] stand one under the other, in this order, as a person reads them. */
fun assertReadDown(root: View, vararg ids: Int) {
    val tops = ids.map { topInWindow(root.findViewById(it)) }
    assertTrue("tops $tops", tops.zipWithNext().all { (upper, lower) -> upper < lower })
}

/** [label]'s words read whole: its lines break only between words, none is cut short, and it lies within its window's width. */
fun assertReadsWhole(label: TextView) {
    val layout = label.layout
    val lines = (0 until layout.lineCount).map { layout.text.substring(layout.getLineStart(it), layout.getLineEnd(it)) }
    val x = IntArray(2).also { label.getLocationInWindow(it) }[0]
    assertTrue("$lines at $x..${x + label.width} px of ${label.rootView.width}", lines.dropLast(1).all { it.last().isWhitespace() } &&
        layout.getEllipsisCount(lines.size - 1) == 0 && x >= 0 && x + label.width <= label.rootView.width)
}

/** Each tab of the [strip] reads whole ([assertReadsWhole]), the strip scrolled to it where it scrolls. */
fun assertTabsReadWhole(strip: android.widget.HorizontalScrollView) {
    allViews(strip).filter { it is TextView && it.isShown }.forEach { label ->
        strip.scrollBy(IntArray(2).also { label.getLocationInWindow(it) }[0] - (strip.width - label.width) / 2, 0)
        assertReadsWhole(label as TextView)
    }
    strip.scrollTo(0, 0)
}

/** A finger's tap on [view] (scrolled into sight first) at [x] px from its left, at its middle's height. */
fun touchAt(view: View, x: Float) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val visible = Rect()
    assertTrue("$visible of ${view.javaClass.simpleName} shows", view.getGlobalVisibleRect(visible) && visible.contains(at[0] + x.toInt(), at[1] + view.height / 2))
    finger(view, listOf(at[0] + x to at[1] + view.height / 2f).let { it + it })
}

/** A finger's swipe leftwards across [view] (scrolled into sight first), from near its right end to [to] px from its left, in moves a finger makes [step] ms apart. */
fun swipeLeft(view: View, to: Float = 5f, step: Long = 50) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val from = at[0] + view.width - 5f
    val slop = ViewConfiguration.get(view.context).scaledTouchSlop * 1.5f
    val xs = listOf(from, from - slop) + (1..4).map { from - slop - (from - slop - at[0] - to) * it / 4 }
    finger(view, xs.map { it to at[1] + view.height / 2f }, step)
}

/** A finger down at the first of [points] (window px), moved along the rest [step] ms apart and up at the last, through [view]'s window root. */
fun finger(view: View, points: List<Pair<Float, Float>>, step: Long = 50) {
    val time = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(time, time + i * step, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle() // what the event posted runs before the next, as between a device's events
    }
}

/** A finger's tap on the shown words [text] under [root]: the touch goes to whatever takes it there. */
fun touchIn(root: View, text: String) {
    val view = allViews(root).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text }
    assertNotNull("no \"$text\" in ${textsOf(root)}", view)
    touch(view!!)
}

/** A finger's tap on the shown words [text] of the current screen. */
fun StartPath.touch(text: String) = touchIn(activity.window.decorView, text)

/** The dialog last shown, once it holds [text]; then a finger's tap on [text] in it. */
fun StartPath.touchInDialog(text: String) {
    awaitDialogText(text)
    touchIn(ShadowDialog.getLatestDialog().window!!.decorView, text)
}

/** The colour of the nearest plate drawn behind [view]: its own or an ancestor's solid background (the state's own, of a state list), card, or button tint (for its state) or else its own background. */
fun plateBehind(view: View): Int {
    fun of(d: android.graphics.drawable.Drawable?): Int? = when (d) {
        is android.graphics.drawable.ColorDrawable -> d.color
        is android.graphics.drawable.GradientDrawable -> d.color?.defaultColor
        is com.google.android.material.shape.MaterialShapeDrawable -> d.fillColor?.defaultColor
        is androidx.core.graphics.drawable.WrappedDrawable -> of(d.wrappedDrawable)
        is android.graphics.drawable.DrawableWrapper -> of(d.drawable)
        is android.graphics.drawable.LayerDrawable -> (0 until d.numberOfLayers).firstNotNullOfOrNull { of(d.getDrawable(it)) }
        is android.graphics.drawable.DrawableContainer -> of(d.current)
        else -> null
    }?.takeIf { android.graphics.Color.alpha(it) > 0 }
    var v: View? = view
    while (v != null) {
        val colour = when (v) {
            is androidx.cardview.widget.CardView -> v.cardBackgroundColor.defaultColor
            is com.google.android.material.button.MaterialButton -> v.backgroundTintList?.let { it.getColorForState(v.drawableState, it.defaultColor) } ?: of(v.background)
            else -> of(v.background)
        }
        if (colour != null) return colour
        v = v.parent as? View
    }
    throw AssertionError("no plate behind $view")
}

/** How well [text]'s words stand out from the plate behind them (4.5 reads well). */
fun contrastOf(text: TextView): Double = androidx.core.graphics.ColorUtils.calculateContrast(
    text.currentTextColor, androidx.core.graphics.ColorUtils.compositeColors(plateBehind(text), android.graphics.Color.WHITE))

/** The app's resources as the dark theme reads them (the night configuration), beside the light ones the test runs in. */
fun StartPath.night(): Context = app.createConfigurationContext(Configuration(app.resources.configuration)
    .apply { uiMode = Configuration.UI_MODE_NIGHT_YES or (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) })
