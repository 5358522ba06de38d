package com.teltenia.mcs.shell

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.contrastOf
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/** The shell's steps on top of [StartPath]: signed in with a PIN, on the main screen, a tab tapped, views found by text. */
class ShellPath(val path: StartPath = StartPath()) {

    /** Sign-in through the stand-in, PIN 1234, the main screen with its tabs. */
    fun main(): ShellPath {
        path.signIn()
        path.createPin("1234")
        path.waitUntil("the tabs") { path.texts().contains("Профиль") }
        return this
    }

    fun <T : Fragment> tab(name: String, type: Class<T>): T {
        path.tap(name)
        return path.awaitFront(type)
    }

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Every window's views, the latest window (a dialog, a popup) first. */
    @Suppress("UNCHECKED_CAST")
    fun allViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return roots.reversed().flatMap { views(it) }
    }

    /** The first shown text view with [text], in any window. */
    fun shown(text: String): TextView? = allViews().firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text } as TextView?

    fun await(text: String, seconds: Long = 30): TextView {
        path.waitUntil("\"$text\" shown", seconds) { shown(text) != null }
        return shown(text)!!
    }

    /** Clicks the nearest clickable holder of the first shown [text] that has one. */
    fun tap(text: String) {
        await(text)
        val holder = allViews().filter { it is TextView && it.isShown && it.text.toString().trim() == text }
            .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
        assertNotNull("nothing clickable holds \"$text\"", holder)
        holder!!.performClick()
    }

    /** Long-presses the long-clickable view of the item that shows [text] (the text itself or a view beside it). */
    fun longTap(text: String) {
        await(text)
        val item = allViews().filter { it is TextView && it.isShown && it.text.toString().trim() == text }
            .mapNotNull { (it.parent as? View)?.let { parent -> views(parent).firstOrNull { v -> v.isLongClickable } } }
            .firstOrNull()
        assertNotNull("nothing long-clickable beside \"$text\"", item)
        item!!.performLongClick()
    }

    /** The switch on the row titled [text]: the nearest one among the title's ancestors. */
    fun switchOf(text: String): android.widget.CompoundButton {
        var v: View? = await(text)
        while (v != null) {
            views(v).filterIsInstance<android.widget.CompoundButton>().firstOrNull()?.let { return it }
            v = v.parent as? View
        }
        throw AssertionError("no switch beside \"$text\"")
    }

    /**
     * AppCompat recreates every activity it still holds when the night mode changes, those that other tests left
     * behind in this JVM too: it is made to hold only the current activity (none when [current] is false).
     */
    @Suppress("UNCHECKED_CAST")
    fun nightModeFollowedOnlyHere(current: Boolean = true) {
        val type = androidx.appcompat.app.AppCompatDelegate::class.java
        val lock = type.getDeclaredField("sActivityDelegatesLock").apply { isAccessible = true }.get(null)
        val delegates = type.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null)
            as MutableCollection<java.lang.ref.WeakReference<androidx.appcompat.app.AppCompatDelegate>>
        val kept = if (current) (path.activity as androidx.appcompat.app.AppCompatActivity).delegate else null
        synchronized(lock) { delegates.removeAll { it.get() == null || it.get() !== kept } }
    }

    fun <T : View> find(id: Int): T? = path.front()?.view?.findViewById<T>(id) ?: path.activity.findViewById(id)
}

/**
 * A list's [box] on the row of its [name], left of it (the two share a band of the row's height), and the name readable.
 * A box that spans its row (the row's touch area) is drawn at its start (in its middle, a Material box with no text
 * that centres it): its drawn button stands left of the name.
 */
fun assertBeside(box: View, name: TextView) {
    val b = IntArray(2).also { box.getLocationInWindow(it) }
    val n = IntArray(2).also { name.getLocationInWindow(it) }
    val drawn = (box as? CompoundButton)?.let { CompoundButtonCompat.getButtonDrawable(it)?.intrinsicWidth } ?: box.width
    if (box is MaterialCheckBox && box.isCenterIfNoTextEnabled && box.text.isNullOrEmpty()) b[0] += (box.width - drawn) / 2
    assertTrue("the box ${box.width}x${box.height} (drawn $drawn wide) at ${b.toList()}, \"${name.text}\" ${name.width}x${name.height} at ${n.toList()}",
        b[1] < n[1] + name.height && n[1] < b[1] + box.height && b[0] + drawn <= n[0])
    assertTrue("\"${name.text}\" at ${contrastOf(name)}:1", contrastOf(name) >= 4.5)
}
