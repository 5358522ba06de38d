package com.teltenia.mcs.feed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.assertTabsReadWhole
import com.teltenia.mcs.finger
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.screen.feed.feed_main.FeedMainFragment
import org.robolectric.shadows.ShadowView
import standin.Server

/** The feed tab's steps on top of the start path: signed in, the PIN made, the feed in front. */
class FeedSteps(val server: Server) {

    val path = StartPath()

    fun openFeed(): FeedMainFragment {
        path.signedIn()
        return path.awaitFront(FeedMainFragment::class.java)
    }

    /** Taps the feed's tab [title] once the tabs are set up, waits for its page to be the current one, and gives its view. */
    fun openTab(title: String): View {
        val pager = path.front()!!.requireView().findViewById<ViewPager>(R.id.viewPager)
        path.waitUntil("the feed's tabs") { (pager.adapter?.count ?: 0) > 0 }
        path.tap(title)
        path.waitUntil("the tab \"$title\"") { pager.adapter!!.getPageTitle(pager.currentItem) == title }
        path.waitDrawing("the tab \"$title\" in sight") { pager.scrollX == pager.currentItem * (pager.width + pager.pageMargin) }
        return (pager.adapter as VPAdapter).getItem(pager.currentItem).requireView()
    }

    /** Each of the feed's tabs reads whole, the strip scrolled to it where the strip scrolls. */
    fun assertTabsReadWhole() = assertTabsReadWhole(views().first { it.id == R.id.feedTabLayout && it.isShown } as HorizontalScrollView)

    /** The texts shown under [root]. */
    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString().trim() }

    /** [root] and every view under it (the activity's window by default). */
    fun views(root: View = path.activity.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The shown item view of a list holding a TextView whose text is [text]; the shown lists scroll on to it, as a finger would. */
    fun item(text: String): View {
        var found: View? = null
        try { path.waitUntil("an item \"$text\"") {
            val hit = views().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            var v: View? = hit
            while (v != null && v.parent !is RecyclerView) v = v.parent as? View
            found = v
            if (v == null) views().filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }
                .forEach { it.scrollBy(0, it.height / 2) }
            v != null
        } } catch (e: AssertionError) { throw AssertionError("${e.message}\n${tree()}") }
        return found!!
    }

    /**
     * A finger's pull down on [list] until [done]: the spinner's animation ends on a drawn frame, as on a device, and then asks
     * for the refresh, so frames are drawn here from the finger's lift on, each at its time (Robolectric's own runner of view
     * animations never tells a view they ended).
     */
    fun pull(list: View, what: String, done: () -> Boolean) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val dp = list.resources.displayMetrics.density
        ShadowView.setUseRealViewAnimations(true)
        try {
            finger(list, (0..6).map { x to at[1] + 10 * dp + it * 50 * dp })
            val window = path.activity.window.decorView
            val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
            val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(window)
            val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
            path.waitUntil(what) {
                drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
                window.draw(frame)
                done()
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }

    /** Taps the menu row shown with [text]: the row takes every touch of its texts (MenuButtonView). */
    fun tapRow(text: String) {
        var row: View? = null
        path.waitUntil("a row \"$text\"") {
            row = views().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            while (row != null && row !is MenuButtonView) row = row!!.parent as? View
            row != null
        }
        row!!.performClick()
    }

    /**
     * Taps "Все сообщества" once the main screen's start-up sync has stored the communities' subjects: their list
     * reads them from the app's database once, when it opens.
     */
    fun openAllCommunities() {
        path.awaitStored("the communities' subjects") { it.getCommunitySubjectsDao().getAll() }
        tapRow("Все сообщества")
    }

    /** A finger's tap on [view]: down and up at its centre, handed to it as the touch screen would (a click then sees it pressed). */
    fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Clicks the button (or view) shown with [text] in the dialog last shown. */
    fun tapInDialog(text: String) {
        var hit: View? = null
        path.waitUntil("\"$text\" in a dialog") {
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            hit = dialog?.window?.decorView?.let { views(it) }?.firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
            hit != null
        }
        hit!!.performClick()
    }

    /** The views under the window with their sizes and visibility, for a failure's message. */
    fun tree(): String = views().joinToString("\n") {
        "${it.javaClass.simpleName} ${it.width}x${it.height} v=${it.visibility} shown=${it.isShown} ${(it as? TextView)?.text ?: ""}"
    }

    fun waitText(text: String, seconds: Long = 60) = path.waitUntil("\"$text\" shown", seconds) { text in path.texts() }

    fun list(host: String, list: String): JsonArray = server.store().get(host, list).asJsonArray

    fun find(host: String, list: String, id: String): JsonObject =
        list(host, list).map { it.asJsonObject }.first { it.get("id").asString == id }

    /** A new community, "Клуб лыжников", in the stand-in's list; the user one of its members when [member]. */
    fun addSkiClub(member: Boolean) {
        server.store().add(APP, "/api/v2/mobile/info/community/list", JsonParser.parseString("""{"id": "403", "name": "Клуб лыжников",
            "description": "Лыжные прогулки", "dateCreated": 1762000000000, "img": null, "active": true, "closed": false, "visible": true,
            "opened": true, "project": false, "subject": {"id": "1", "name": "Спорт", "sort": 1, "file": null}, "userIsMember": $member,
            "groupIsFavorite": false, "countMembers": 3, "notificationsCount": 0}"""))
    }

    companion object {
        const val APP = "app.company.example"
    }
}
