package com.teltenia.mcs.workplaces_booking

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.custom_view.map_view.OverlayMapView
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking.BookingFragment
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking.BookingMyFragment
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.Server

/**
 * A desk tapped on the floor's map, booked; a colleague's booking reaching the map over the socket. The floor's
 * plan is decoded and drawn as on a device (native graphics, as the app's start runs).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingMapTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aDeskTappedOnTheMapIsBooked() {
        bookDesk101()
        path.waitUntil("the booking on the server") { server.store().get("portal.example", "/apiv2/booking/reservations").asJsonArray.size() == 1 }
        val stored = server.store().get("portal.example", "/apiv2/booking/reservations").asJsonArray[0].asJsonObject
        assertEquals(101, stored.get("workplaceId").asInt)
        assertEquals(501, stored.get("labelId").asInt)
        assertEquals("APPROVED", stored.get("status").asString)
        path.awaitDialogText("Забронировано: Место 2-02. Бронирование подтверждено")
        // among my bookings, with its floor
        path.awaitFront(WorkplacesBookingFragment::class.java)
        path.touch("Мои брони")
        path.awaitFront(BookingMyFragment::class.java)
        path.awaitText("2 этаж")
    }

    @Test
    fun myFreshBookingIsCancelledFromTheMap() {
        books(101, label = 501)
        path.signedIn()
        val map = path.openBookingMap()
        // a free desk offers booking, not cancelling
        path.touchOnTheMap(map, "workplace-100")
        val free = path.deskDialog(map)
        path.waitUntil("the free desk") { free.findViewById<View>(R.id.bookButton).isEnabled }
        assertFalse(free.findViewById<View>(R.id.cancelBookWorkplaceButtonTextView).isShown)
        free.dismiss()
        // my desk, booked a moment ago, offers cancelling
        path.touchOnTheMap(map, "workplace-101")
        val mine = path.deskDialog(map)
        val cancel = mine.findViewById<View>(R.id.cancelBookWorkplaceButtonTextView)
        path.waitUntil("the cancel control") { cancel.isShown }
        // a full button with its word, whole in the window, and readable
        assertTrue(cancel.javaClass.simpleName, cancel is Button && cancel.text.toString() == "Отменить бронирование")
        assertTrue("${cancel.height} px at ${topInWindow(cancel)} of ${cancel.rootView.height}", cancel.height >= 48 * cancel.resources.displayMetrics.density &&
            topInWindow(cancel) + cancel.height <= cancel.rootView.height)
        assertTrue(contrastOf(cancel as Button) >= 4.5)
        touch(cancel)
        path.tapInDialog(path.app.getString(R.string.booking_my_cancel_dialog_confirm))
        path.waitUntil("the booking cancelled on the server") {
            server.store().get("portal.example", "/apiv2/booking/reservations").asJsonArray[0].asJsonObject.get("status").asString == "CANCELED"
        }
    }

    @Test
    fun aDeskBookedByAColleagueMeanwhileIsRefusedWithTheServersMessage() {
        bookDesk101 {
            val now = OffsetDateTime.now(ZoneOffset.UTC)
            server.store().add("portal.example", "/apiv2/booking/reservations", JsonParser.parseString(
                """{"id": 901, "workplaceId": 101, "labelId": 502, "dateTimeFrom": "${now.minusDays(3)}", "dateTimeTo": "${now.plusDays(3)}", "status": "APPROVED"}"""
            ))
        }
        path.awaitDialogText("Место уже забронировано на это время")
        assertEquals(1, server.store().get("portal.example", "/apiv2/booking/reservations").asJsonArray.size())
    }

    @Test
    fun aColleaguesBookingReachesTheMapOverTheSocket() {
        path.signedIn()
        val map = allViews(path.openBookingMap().requireView()).filterIsInstance<OverlayMapView>().first()
        colleagueBooks(101)
        // the colleague's avatar (his label) on the desk
        path.waitUntil("the colleague on the map") { map.getLayer("labelsLayer")?.getById("502") != null }
        // "Коллеги" hides the colleagues (its cross shown) and shows them again
        val cross = path.activity.findViewById<View>(R.id.ivLabelsVisibilityCross)
        assertFalse(cross.isShown)
        path.touch("Коллеги")
        assertFalse(map.getLayer("labelsLayer")!!.isVisible)
        assertTrue(cross.isShown)
        path.touch("Коллеги")
        assertTrue(map.getLayer("labelsLayer")!!.isVisible)
        assertFalse(cross.isShown)
    }

    /** A floor stored without a name: picking another floor by its name opens that floor. */
    @Test
    fun aFloorPickedByItsNameOpensBesideAFloorWithoutAName() {
        server.store().add("portal.example", "/apiv2/booking/floors", JsonParser.parseString("""{"id": 12, "buildingId": 1,
            "floorNumber": 3, "sequence": 3, "mapWidth": 1000, "mapHeight": 600, "mapPixelsInMeter": 20, "mapImageUrl": "/booking/floors/12/map", "description": ""}"""))
        path.signedIn()
        // the floor picker lists the floors that the map's first opening cached: the map left and opened again
        path.openBookingMap()
        path.activity.onBackPressed()
        path.waitUntil("the map left") { path.front() !is WorkplacesBookingFragment }
        val map = path.openBookingMap()
        path.touch("Этаж")
        path.tapInDialog("Парковка")
        path.clickInDialog(R.id.btnPickItem)
        path.waitUntil("the parking's spots") {
            allViews(map.requireView()).filterIsInstance<OverlayMapView>().first().getLayer("lotsLayer")?.getById("parking-200") != null
        }
    }

    /** The desk's dialog, once shown. */
    private fun StartPath.deskDialog(map: androidx.fragment.app.Fragment): android.app.Dialog {
        waitUntil("the desk's dialog") { map.parentFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        return (map.parentFragmentManager.fragments.last { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment).dialog!!
    }

    /** Petrov (label 502) books [workplace] for the hours around now on the booking server, from his own phone. */
    private fun colleagueBooks(workplace: Long) = books(workplace, label = 502)

    /** The user of [label] books [workplace] for the hours around now on the booking server, from a phone. */
    private fun books(workplace: Long, label: Long) {
        val me = server.store().get("portal.example", "/standin/booking/me")
        server.store().put("portal.example", "/standin/booking/me", JsonPrimitive(label))
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val form = FormBody.Builder().add("id", workplace.toString())
            .add("dateTimeFrom", now.minusHours(1).toString()).add("dateTimeTo", now.plusHours(2).toString()).build()
        OkHttpClient().newCall(Request.Builder().url("https://portal.example/apiv2/booking/reservations").post(form).build())
            .execute().use { assertEquals(it.peekBody(2000).string(), 200, it.code) }
        server.store().put("portal.example", "/standin/booking/me", me)
    }

    /** Desk 101 tapped on the map, its booking screen filled in for tomorrow; [meanwhile] runs just before the booking is sent. */
    private fun bookDesk101(meanwhile: () -> Unit = {}) {
        path.bookOnTheMap("workplace-101", R.id.bookButton)
        val booking = path.awaitFront(BookingFragment::class.java)
        // tomorrow, from the day's default begin to end hour (today's booking starts now, which may be before the begin hour)
        path.tap("Сегодня")
        path.tapInDialog("Завтра")
        path.clickInDialog(R.id.btnPickItem)
        val button = booking.requireView().findViewById<View>(R.id.btn_booking)
        path.waitUntil("the booking button") { button.isShown && button.isEnabled }
        path.assertTitledTimes()
        meanwhile()
        touch(button)
    }
}
