package com.teltenia.mcs.workplaces_booking

import android.Manifest
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.budiyev.android.codescanner.CodeScannerView
import com.google.gson.JsonParser
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.custom_view.map_view.OverlayMapView
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner.QrScannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** One's own desk booking checked in by scanning the desk's QR code. */
@RunWith(RobolectricTestRunner::class)
class BookingQrTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun scanningTheDesksCodeConfirmsTheBooking() {
        server.store().add("portal.example", "/apiv2/booking/reservations", JsonParser.parseString(reservation(100, 501)))
        scan("WP-100")
        path.touchInDialog("Подтвердить бронирование")
        path.waitUntil("the booking confirmed on the server") {
            server.store().get("portal.example", "/apiv2/booking/reservations").asJsonArray[0].asJsonObject.get("status").asString == "CONFIRMED"
        }
        path.awaitFront(WorkplacesBookingFragment::class.java)
        path.awaitDialogText("Бронирование подтверждено: Место 2-01")
    }

    /** A code that is no desk's: the server's message, in words for the user. */
    @Test
    fun aWrongCodeIsToldInTheServersWords() {
        scan("WP-999")
        path.awaitDialogText("Рабочее место с таким QR-кодом не найдено")
    }

    /** From the main screen: the booking map's scanner (the user has let the app use the camera) pointed at [code]. */
    private fun scan(code: String) {
        path.signedIn()
        val map = path.openBookingMap()
        shadowOf(path.app).grantPermissions(Manifest.permission.CAMERA)
        // the desks' floor shows the scanner's button
        path.touch("QR-код")
        val camera = path.awaitFront(QrScannerFragment::class.java).requireView().findViewById<CodeScannerView>(R.id.scanner_view)
        path.waitUntil("the scanner") { camera.scan(code) }
    }
}

/** A booking of [workplace] by [label] for the hours around now. */
fun reservation(workplace: Long, label: Long): String {
    val now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS)
    return """{"id": 900, "workplaceId": $workplace, "labelId": $label, "dateTimeFrom": "${now.minusHours(1)}", "dateTimeTo": "${now.plusHours(2)}",
        "dateTimeCreated": "${now.minusHours(2)}", "status": "APPROVED",
        "workplace": {"id": $workplace, "floorMapId": 10, "name": "Место 2-01", "uniqueCode": "WP-$workplace", "x": 100, "y": 100}}"""
}

/** From the main screen: the booking tile; the floor's desks on the map. */
fun StartPath.openBookingMap(): WorkplacesBookingFragment {
    deepLink(DeepLinkScreen.WORKPLACE_BOOKING)
    val map = awaitFront(WorkplacesBookingFragment::class.java)
    val view = allViews(map.requireView()).filterIsInstance<OverlayMapView>().first()
    waitUntil("the desks on the map") { (view.getLayer("lotsLayer")?.objects?.size ?: 0) > 0 }
    return map
}

/** On a booking form: the day, the start and the end time, each value under its title, in this order; "Забронировать" after them. */
fun StartPath.assertTitledTimes() {
    val shown = texts()
    val at = listOf("День", "Время начала", "Время окончания", "Забронировать").map { shown.indexOf(it) }
    assertTrue(shown.toString(), at.first() >= 0 && at.zipWithNext().all { (a, b) -> a < b })
    assertTrue(shown.toString(), at.subList(1, 3).all { Regex("\\d\\d:\\d\\d").matches(shown[it + 1]) })
}

/** Signed in, [place] tapped on the booking map (on [floor], picked by its name, where given), and its dialog's [book] button pressed. */
fun StartPath.bookOnTheMap(place: String, book: Int, floor: String? = null) {
    signedIn()
    var map = openBookingMap()
    if (floor != null) {
        // the floor picker lists the floors that the map's first opening cached: the map left (as its back
        // button does) and opened again
        activity.onBackPressed()
        waitUntil("the map left") { front() !is WorkplacesBookingFragment }
        map = openBookingMap()
        touch("Этаж")
        tapInDialog(floor)
        clickInDialog(R.id.btnPickItem)
        waitUntil("$place on $floor") { allViews(map.requireView()).filterIsInstance<OverlayMapView>().first().getLayer("lotsLayer")?.getById(place) != null }
    }
    touchOnTheMap(map, place)
    waitUntil("$place's dialog") { map.parentFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
    val dialog = (map.parentFragmentManager.fragments.last { it is DialogFragment } as DialogFragment).dialog!!
    // a free place: its book button shown, no cancel
    waitUntil("$place's book button") { dialog.findViewById<View>(book).isShown }
    assertFalse("Отменить бронирование" in textsOf(dialog.window!!.decorView))
    touch(dialog.findViewById<View>(book))
}

/**
 * A finger on [place] where the floor's plan draws it, once the plan has loaded, as a user does on a floor plan: the
 * plan double-tapped just below the place to zoom in (while it is shown whole), then dragged until the place lies
 * well inside it.
 */
fun StartPath.touchOnTheMap(map: WorkplacesBookingFragment, place: String) {
    val plan = allViews(map.requireView()).filterIsInstance<OverlayMapView>().first()
    waitDrawing("the floor's plan") { plan.isReady }
    val lot = plan.getLayer("lotsLayer")!!.getById(place)!!
    val middle = PointF(lot.x + lot.getActualWidth() / 2, lot.y + lot.getActualHeight() / 2)
    if (plan.scale <= plan.minScale) {
        val below = plan.sourceToViewCoord(middle.x, lot.y + lot.getActualHeight() + 10)!!
        val time = SystemClock.uptimeMillis()
        plan.finger(listOf(below, below), time)
        plan.finger(listOf(below, below), time + 150)
        settle(plan, "the plan zoomed in") { plan.scale > plan.minScale }
    }
    repeat(4) {
        val at = plan.sourceToViewCoord(middle)!!
        val w = plan.width.toFloat()
        val h = plan.height.toFloat()
        if (at.x !in w * 0.2f..w * 0.8f || at.y !in h * 0.2f..h * 0.8f) {
            // a slow drag (no fling) of up to a third of the plan, about its middle
            val dx = (w / 2 - at.x).coerceIn(-w / 3, w / 3)
            val dy = (h / 2 - at.y).coerceIn(-h / 3, h / 3)
            plan.finger((0..20).map { PointF(w / 2 + dx * (it / 20f - 0.5f), h / 2 + dy * (it / 20f - 0.5f)) }, SystemClock.uptimeMillis(), 100)
            settle(plan, "the plan dragged")
        }
    }
    plan.finger(plan.sourceToViewCoord(middle)!!.let { listOf(it, it) }, SystemClock.uptimeMillis())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Frames drawn until the plan stands still (no zoom or fling moving it) and [done] holds. */
private fun StartPath.settle(plan: OverlayMapView, what: String, done: () -> Boolean = { true }) {
    var last: Pair<Float, PointF?>? = null
    waitDrawing(what) { (plan.scale to plan.sourceToViewCoord(0f, 0f)).let { now -> (done() && now == last).also { last = now } } }
}

/** A finger down at the first of the plan's view [points], moved along the rest [step] ms apart and up at the last, through the window's root. */
private fun OverlayMapView.finger(points: List<PointF>, time: Long, step: Long = 50) {
    val window = IntArray(2).also { getLocationInWindow(it) }
    points.forEachIndexed { i, at ->
        assertTrue("$at is off the ${width}x$height plan", at.x in 0f..width.toFloat() && at.y in 0f..height.toFloat())
        val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(time, time + i * step, action, window[0] + at.x, window[1] + at.y, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
