package com.teltenia.mcs.workplaces_booking

import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.night
import android.view.inputmethod.EditorInfo
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.WorkplacesBookingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help.BookingHelpFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking.ParkingFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking.BookingMyFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile.WorkplacesProfileFragment
import com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search.SearchFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchInDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Server
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** My bookings, a colleague's desk, the booking help, each from the booking map's buttons; a parking spot booked. */
@RunWith(RobolectricTestRunner::class)
class BookingScreensTest {

    /**
     * Set in start() for each test, so no store data carries over from one test to the next.
     */
    private lateinit var server: Server
    private val path = StartPath()
    /**
     * Captured when JUnit builds the instance, before any test body runs. The parking test
     * overwrites the JVM-wide default, and stop() restores it so later tests read the real local
     * clock.
     */
    private val zone = TimeZone.getDefault()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop(); TimeZone.setDefault(zone) }

    @Test
    fun myBookingIsListedAndCancelled() {
        // Seeded before signing in, so the app's first fetch of reservations already includes it.
        server.store().add("portal.example", "/apiv2/booking/reservations", JsonParser.parseString(reservation(100, 501)))
        path.signedIn()
        path.openBookingMap()
        path.touch("Мои брони")
        val my = path.awaitFront(BookingMyFragment::class.java)
        val list = my.requireView().findViewById<RecyclerView>(R.id.rvBookingMy)
        // The list must be shown and must hold at least one cancel button. Without this check,
        // first() on the next line could throw while rows are still binding.
        path.waitUntil("my booking listed") { list.isShown && allViews(list).any { it.id == R.id.cancelBookingImageButton } }
        val cancel = allViews(list).first { it.id == R.id.cancelBookingImageButton }
        // Checks the button's spoken label for screen readers, not just that it exists.
        assertEquals("Отменить бронирование", cancel.contentDescription)
        touch(cancel)
        path.tapInDialog(path.app.getString(R.string.booking_my_cancel_dialog_confirm))
        path.waitUntil("the booking cancelled on the server") {
            // Passes only when the first stored reservation has its status changed to CANCELED. A
            // reservation that is deleted instead would make this index or this field lookup fail.
            server.store().get("portal.example", "/apiv2/booking/reservations").asJsonArray[0].asJsonObject.get("status").asString == "CANCELED"
        }
    }

    /** One of two desk bookings cancelled beside a parking booking: the other two stay listed, and no error shows. */
    @Test
    fun aBookingCancelledBesideOthersLeavesNoError() {
        val store = server.store()
        store.add("portal.example", "/apiv2/booking/reservations", JsonParser.parseString(reservation(100, 501)))
        // A second desk booking gets its own id, 901, so the two rows are distinct records rather
        // than duplicates.
        store.add("portal.example", "/apiv2/booking/reservations",
            JsonParser.parseString(reservation(101, 501)).asJsonObject.apply { addProperty("id", 901) })
        // Truncated to whole hours so the timestamps are round. The window runs from an hour ago
        // to two hours ahead, so the parking booking is current when the list loads.
        val now = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS)
        val parking = JsonParser.parseString(
            """{"id": 910, "parkingLotId": 200, "labelId": 501, "dateTimeFrom": "${now.minusHours(1)}", "dateTimeTo": "${now.plusHours(2)}",
            "dateTimeCreated": "${now.minusHours(2)}", "status": "APPROVED"}"""
        ).asJsonObject
        // Embeds the first parking lot and first vehicle already in the store, so the reservation
        // refers to objects the server knows.
        parking.add("parkingLot", store.get("portal.example", "/apiv2/booking/parking").asJsonArray[0])
        parking.add("vehicle", store.get("portal.example", "/apiv2/booking/parking/vehicle").asJsonArray[0])
        store.add("portal.example", "/apiv2/booking/parking/reservations", parking)
        path.signedIn()
        path.openBookingMap()
        path.touch("Мои брони")
        val my = path.awaitFront(BookingMyFragment::class.java).requireView()
        val list = my.findViewById<RecyclerView>(R.id.rvBookingMy)
        // Three rows: the two desk bookings plus the parking booking.
        path.waitUntil("two bookings and the parking listed") { list.isShown && list.adapter!!.itemCount == 3 }
        touch(allViews(list).first { it.id == R.id.cancelBookingImageButton })
        path.tapInDialog(path.app.getString(R.string.booking_my_cancel_dialog_confirm))
        path.waitUntil("the cancelled booking gone") {
            // Also waits for the progress bar to hide, so the error check below runs after the
            // reload has finished and not while it is still in flight.
            list.adapter!!.itemCount == 2 && !my.findViewById<View>(R.id.progress_bar).isShown
        }
        // The visible texts are given as the failure message, so a failure shows what the screen
        // displayed instead.
        assertFalse(path.texts().toString(), my.findViewById<View>(R.id.bookingMyErrorContainer).isShown)
        assertTrue(list.isShown)
    }

    /** Ten desk bookings listed, one more made meanwhile, the list scrolled to its end: each booking listed once. */
    @Test
    fun tenBookingsScrolledToTheEndAreEachListedOnce() {
        // Each call parses a fresh object, so changing the id never affects a booking already
        // added.
        val booking = { id: Int -> JsonParser.parseString(reservation(100, 501)).asJsonObject.apply { addProperty("id", id) } }
        (900..909).forEach { server.store().add("portal.example", "/apiv2/booking/reservations", booking(it)) }
        path.signedIn()
        path.openBookingMap()
        path.touch("Мои брони")
        val list = path.awaitFront(BookingMyFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvBookingMy)
        // Reads ids from the ConcatAdapter's first ListAdapter and keeps only Booking models, so
        // any other row types are not counted. A different adapter structure fails here with a
        // ClassCastException.
        val listed = { ((list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[0] as androidx.recyclerview.widget.ListAdapter<*, *>)
            .currentList.filterIsInstance<com.teltenia.mcs.presentation_layer.view_holder.BookingMyViewHolder.Model.Booking>().map { it.booking.id } }
        path.waitUntil("ten bookings listed") { list.isShown && listed().size == 10 }
        // Added after the first ten are listed, so booking 910 can only appear through a later
        // fetch.
        server.store().add("portal.example", "/apiv2/booking/reservations", booking(910))
        // Position 9 is the tenth and last listed booking, so this scrolls to the end of the list.
        list.scrollToPosition(9)
        path.waitUntil("the booking made meanwhile listed") { 910L in listed() }
        // Sorting the ids and comparing them with exactly 900..910 catches both a missing booking
        // and a duplicate, because any repeat would make the list longer than eleven.
        assertEquals((900L..910L).toList(), listed().sortedBy { it })
    }

    @Test
    fun aColleagueFoundBySearchShowsHisDeskAndCard() {
        // Petrov (label 502) sits at desk 101 now
        val booking = JsonParser.parseString(reservation(101, 502)).asJsonObject
        // Attaches the store's second workplace to the colleague's booking, so the search result
        // can show that desk.
        booking.add("workplace", server.store().get("portal.example", "/apiv2/booking/workplaces").asJsonArray[1])
        server.store().add("portal.example", "/apiv2/booking/reservations", booking)
        path.signedIn()
        // the desks' floor shows the search's button
        path.openBookingMap()
        path.touch("Поиск")
        val search = path.awaitFront(SearchFragment::class.java)
        val field = search.requireView().findViewById<EditText>(R.id.searchIncEditText)
        field.setText("Петров")
        // Fires the keyboard's search action on the field directly, as the IME would, rather than
        // touching any button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        path.waitUntil("the colleague found at his desk") { path.texts().containsAll(listOf("Петров Пётр", "Место 2-02")) }
        val list = search.requireView().findViewById<View>(R.id.searchRecyclerView)
        // A field with zero height would pass the position check trivially, so its height is
        // asserted first.
        assertTrue("the field above the results", field.height > 0 && topInWindow(field) + field.height <= topInWindow(list))
        tapIn(search.requireView(), "Петров Пётр")
        val profile = path.awaitFront(WorkplacesProfileFragment::class.java).requireView()
        // Waiting for the e-mail confirms the profile data has arrived before the layout order
        // below is checked.
        path.awaitText("petrov.pp@company.example")
        // his photo, name, position, then the phone and e-mail under their titles
        assertReadDown(profile, R.id.workplaceProfileAvatarBig, R.id.profileNameTextView, R.id.profilePositionTextView, R.id.profileMainPhoneTextView, R.id.profileEmailTextView)
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Начальник отдела", "Рабочий телефон", "Электронная почта")))
    }

    /**
     * Runs the shared flow with nothing done between opening the help and checking it.
     */
    @Test
    fun theHelpPageIsLoadedAndClosed() = helpLoadedAndClosed {}

    /** The help made again by the system (as on a turn of the device) loads its page again and closes. */
    @Test
    fun theHelpMadeAgainIsLoadedAndClosed() = helpLoadedAndClosed { path.recreate() }

    /** The help closed while its page still loads: a picture of the page failing afterwards leaves the app running. */
    @Test
    fun theHelpClosedBeforeAPictureFailsLeavesTheAppRunning() {
        path.signedIn()
        path.openBookingMap()
        path.touch("Справка")
        val help = path.awaitFront(BookingHelpFragment::class.java)
        val web = help.requireView().findViewById<WebView>(R.id.webView)
        path.touch("ОК")
        path.awaitFront(WorkplacesBookingFragment::class.java)
        // The error below must arrive only after the fragment has been removed, so this waits for
        // isAdded to turn false.
        path.waitUntil("the help let go") { !help.isAdded }
        // Calls the web view client's error callback directly, as the WebView would for a failed
        // load. The test passes as long as no exception escapes.
        shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://api.example/apiv2/workplaces/help.png")
            // Not the main frame, which marks the failure as a sub-resource of the page, such as
            // an image.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
    }

    /** The booking map's help opened ([then] done on it): the page loaded, "ОК" back to the map. */
    private fun helpLoadedAndClosed(then: () -> Unit) {
        path.signedIn()
        path.openBookingMap()
        path.touch("Справка")
        path.awaitFront(BookingHelpFragment::class.java)
        then()
        // Fetched again after then(), because recreating the activity can produce a new fragment
        // instance and leave the earlier reference detached.
        val help = path.awaitFront(BookingHelpFragment::class.java)
        val page = shadowOf(help.requireView().findViewById<WebView>(R.id.webView))
        // the desks' floor: its help is the desks', asked with the user's token
        assertEquals("https://api.example/apiv2/workplaces/help", page.lastLoadedUrl)
        // The !! fails the test with an exception if no Authorization header was sent at all.
        assertTrue(page.lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer "))
        path.touch("ОК")
        path.awaitFront(WorkplacesBookingFragment::class.java)
    }

    /** The day's button: its first touch tells when tomorrow's booking opens, and that dialog's button turns the map to tomorrow. */
    @Test
    fun theDayButtonTurnsTheMapToTomorrow() {
        path.signedIn()
        // The date label is kept from the opened map so its text can be polled after the day
        // changes.
        val date = path.openBookingMap().requireView().findViewById<TextView>(R.id.tvFloorDate)
        path.touch("День")
        // The first touch of the day button opens a dialog, and its OK button is what moves the
        // map to the next day.
        path.touchInDialog(path.app.getString(R.string.mdtp_ok))
        // Formatted with the default locale, so it matches a label showing the day number and the
        // full month name.
        val tomorrow = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time)
        path.waitUntil("tomorrow on the map") { date.isShown && date.text.toString() == tomorrow }
    }

    @Test
    fun aParkingSpotTappedOnTheMapIsBooked() {
        // a phone whose clock reads about 4 in the morning: today's parking is booked before the day's begin hour
        val hour = 4 - OffsetDateTime.now(ZoneOffset.UTC).hour
        // Chooses a UTC offset that puts the local clock near 4:00. At 20:00 UTC, hour is 4 − 20 =
        // −16, which is below −12, so 24 is added and the zone becomes UTC+8, where it is 04:00.
        // At 01:00 UTC the zone becomes UTC+3. This keeps every offset between −12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(if (hour < -12) hour + 24 else hour)))
        path.bookOnTheMap("parking-200", R.id.book_button, floor = "Парковка")
        val parking = path.awaitFront(ParkingFragment::class.java)
        // today, from the day's default begin to end hour (the hint shows them once set); the user's one car
        val hint = parking.requireView().findViewById<TextView>(R.id.timeLimitsHint)
        path.waitUntil("the day's hours") { hint.isShown && hint.text.isNotEmpty() }
        // Accepts any whole hour from 0 to 23, with or without a leading zero, followed by the
        // text "на завтра".
        assertTrue(hint.text.toString(), Regex("с ([01]?\\d|2[0-3]):00 на завтра").containsMatchIn(hint.text))
        val chooser = parking.requireView().findViewById<View>(R.id.btn_choose_vehicle).findViewById<MaterialButton>(R.id.buttonLayout)
        // its hint "Выберите автомобиль" reads on its blue (about 4.5:1); the dark theme keeps both colours
        val blue = chooser.backgroundTintList!!.getColorForState(chooser.drawableState, 0)
        val words = chooser.hintTextColors.getColorForState(chooser.drawableState, 0)
        assertTrue("hint ${Integer.toHexString(words)} on ${Integer.toHexString(blue)}",
            ColorUtils.calculateContrast(ColorUtils.compositeColors(words, blue), blue) >= 4.5)
        val night = path.night()
        // The night resources must resolve to the same two colour values that were read from the
        // button.
        assertEquals(listOf(words, blue), listOf(R.color.nlmk_white_80, R.color.colorPrimary).map { night.getColor(it) })
        // the list is built as it opens: opened again until the user's cars have come from the server
        path.waitUntil("the user's car in the list") {
            // On each poll, a dialog without the car is dismissed and the chooser is clicked
            // again, so the list is rebuilt from whatever data has arrived so far.
            val shown = ShadowDialog.getLatestDialog()
            (shown?.isShowing == true && "Лада" in textsOf(shown.window!!.decorView)).also { if (!it) { shown?.dismiss(); chooser.performClick() } }
        }
        path.clickInDialog(R.id.btnPickItem)
        val button = parking.requireView().findViewById<View>(R.id.btnParking)
        path.waitUntil("the parking button") { button.isShown && button.isEnabled }
        path.assertTitledTimes()
        path.touch("Забронировать")
        path.waitUntil("the parking booking on the server") {
            // Exactly one stored reservation is expected. A repeated submission would make the
            // size 2 and keep the wait from ending.
            server.store().get("portal.example", "/apiv2/booking/parking/reservations").asJsonArray.size() == 1
        }
        val stored = server.store().get("portal.example", "/apiv2/booking/parking/reservations").asJsonArray[0].asJsonObject
        // 200 is the lot whose marker, parking-200, was tapped on the map.
        assertEquals(200, stored.get("parkingLotId").asInt)
        assertEquals(301, stored.getAsJsonObject("vehicle").get("id").asInt)
    }
}
