package com.teltenia.mcs.hr

import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.swipeLeft
import com.teltenia.mcs.presentation_layer.screen.business_trips.BusinessTripsFragment
import android.app.Dialog
import android.graphics.PixelFormat
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import com.google.gson.JsonParser
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.teltenia.mcs.R
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed.BusinessTripDetailedFragment
import com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests.BusinessTripsMyRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve.BusinessTripsToApproveFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** Business trips, mine and to approve. */
@RunWith(RobolectricTestRunner::class)
class BusinessTripsTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /** My trips, a second one (to Saint Petersburg) added to the stand-in's, shown from the tile. */
    private fun openMyTrips() {
        val trip = server.store().get("api.example", "/apiv2/business_trip/my/bt1").asJsonObject
        trip.addProperty("code", "bt9"); trip.addProperty("_id", "bt9")
        trip.getAsJsonArray("locations")[0].asJsonObject.add("city", JsonParser.parseString("""{"code": "spb", "name": "Санкт-Петербург", "text": "Санкт-Петербург"}"""))
        server.store().add("api.example", "/apiv2/business_trip/my", trip)
        hr.main()
        hr.openService(DeepLinkScreen.BUSINESS_TRIPS)
        hr.await(BusinessTripsFragment::class.java)
        hr.awaitText("Екатеринбург, Санкт-Петербург.")
    }

    /** My trips, a new one among them, each with its route (my city, then the places) and its status named. */
    @Test
    fun myTripsShowFromTheTile() {
        openMyTrips()
        assertTrue(hr.path.texts().toString(), "Екатеринбург, Москва." in hr.path.texts() && "На согласовании" in hr.path.texts())
    }

    /** The last of my trips swiped open, its revealed cancel touched: the server keeps it cancelled, its row says so. */
    @Test
    fun aTripIsCancelledFromItsSwipedRow() {
        openMyTrips()
        val mine = hr.await(BusinessTripsMyRequestsFragment::class.java).requireView()
        awaitLinks(mine)
        val row = allViews(mine).filterIsInstance<SwipeLayout>().last { it.isShown }
        swipeLeft(row)
        touchIn(row, hr.path.app.getString(R.string.to_cancel))
        hr.path.waitUntil("the trip cancelled") { "\"canceled\"" in server.store().get("api.example", "/apiv2/business_trip/my").toString() }
        hr.path.waitUntil("the row's new status") { "Отменена" in textsOf(mine) }
    }

    /**
     * A finished trip of mine (to Kazan, last June, agreed) in its row: its cancel, which no swipe may pull out, lies
     * wholly under the row's face, which is opaque, so the trip's dates and route read clean.
     */
    @Test
    fun aFinishedTripsRowHidesItsCancel() {
        val trip = server.store().get("api.example", "/apiv2/business_trip/my/bt1").asJsonObject
        trip.addProperty("code", "bt8"); trip.addProperty("_id", "bt8")
        trip.addProperty("dateFrom", "2026-06-01T00:00:00+03:00"); trip.addProperty("dateTo", "2026-06-05T00:00:00+03:00")
        trip.add("status", JsonParser.parseString("""{"code": "accepted", "name": "Согласована"}"""))
        trip.getAsJsonArray("locations")[0].asJsonObject.add("city", JsonParser.parseString("""{"code": "kzn", "name": "Казань", "text": "Казань"}"""))
        server.store().add("api.example", "/apiv2/business_trip/my", trip)
        hr.main()
        hr.openService(DeepLinkScreen.BUSINESS_TRIPS)
        hr.await(BusinessTripsFragment::class.java)
        hr.awaitText("Екатеринбург, Казань.")
        val mine = hr.await(BusinessTripsMyRequestsFragment::class.java).requireView()
        val row = allViews(mine).filterIsInstance<SwipeLayout>().first { "Екатеринбург, Казань." in textsOf(it) }
        val face = row.findViewById<View>(R.id.btnTrip)
        val cancel = row.findViewById<View>(R.id.llTripsBottomWrapper)
        assertEquals(face, row.getChildAt(row.childCount - 1))
        assertEquals(PixelFormat.OPAQUE, face.background?.opacity)
        val faceAt = Rect().also { face.getHitRect(it) }
        val cancelAt = Rect().also { cancel.getHitRect(it) }
        assertTrue("cancel at $cancelAt, the face at $faceAt", faceAt.contains(cancelAt))
    }

    /** A trip of mine opened from its row, not rejected: no rejection reason; cancelled from its detail, confirmed. */
    @Test
    fun aTripOpenedFromItsRowIsCancelledFromItsDetail() {
        hr.main()
        hr.openService(DeepLinkScreen.BUSINESS_TRIPS)
        hr.await(BusinessTripsFragment::class.java)
        hr.awaitText("Екатеринбург, Москва.")
        val mine = hr.await(BusinessTripsMyRequestsFragment::class.java).requireView()
        awaitLinks(mine)
        touchIn(mine, "Екатеринбург, Москва.")
        val detail = hr.await(BusinessTripDetailedFragment::class.java).requireView()
        val cancel = hr.path.app.getString(R.string.to_cancel)
        hr.path.waitUntil("the trip's cancel button") { cancel in textsOf(detail) }
        assertFalse(hr.path.app.getString(R.string.request_reject_reason) in textsOf(detail))
        touchIn(detail, cancel)
        hr.path.awaitDialogText(hr.path.app.getString(R.string.business_trips_cancel))
        touchIn(ShadowDialog.getLatestDialog().window!!.decorView, hr.path.app.getString(R.string.business_trips_cancel))
        hr.path.waitUntil("the trip cancelled") { "\"canceled\"" in server.store().get("api.example", "/apiv2/business_trip/my/bt1").toString() }
    }

    /** Trips whose employee lists came empty: mine and the one to approve are listed, and the latter opens. */
    @Test
    fun tripsWithoutEmployeesAreListedAndOpen() {
        server.store().put("api.example", "/apiv2/business_trip/my/bt1", JsonParser.parseString("""{"employees": []}"""))
        server.store().put("api.example", "/apiv2/business_trip/my_approve/bt2", JsonParser.parseString("""{"employees": []}"""))
        hr.main()
        hr.openService(DeepLinkScreen.BUSINESS_TRIPS)
        val trips = hr.await(BusinessTripsFragment::class.java)
        hr.awaitText("Не указано, Москва.")
        trips.requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        val toApprove = hr.await(BusinessTripsToApproveFragment::class.java).requireView()
        hr.path.waitUntil("the trip to approve") { textsOf(toApprove).any { it.startsWith("КМ-bt2") } }
        touch(allViews(toApprove).first { it.id == R.id.btnTrip && it.isShown })
        val detail = hr.await(BusinessTripDetailedFragment::class.java).requireView()
        hr.path.waitUntil("the trip's detail") { "Повышение квалификации" in textsOf(detail) }
    }

    /**
     * The trips to approve tab, its first trip's row swiped open: reject and approve stand apart, each of a finger's
     * height; the reject touched: the cause dialog.
     */
    private fun openRejectDialog(): Dialog {
        hr.main()
        hr.openService(DeepLinkScreen.BUSINESS_TRIPS)
        val trips = hr.await(BusinessTripsFragment::class.java)
        trips.requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        val toApprove = hr.await(BusinessTripsToApproveFragment::class.java).requireView()
        hr.path.waitUntil("a trip to approve") { allViews(toApprove).any { it is SwipeLayout && it.isShown } }
        awaitLinks(toApprove)
        val row = allViews(toApprove).filterIsInstance<SwipeLayout>().first { it.isShown }
        swipeLeft(row)
        val (reject, approve) = listOf(R.id.btnRejectTrip, R.id.btnApproveTrip).map { row.findViewById<View>(it) }
        val finger = 48 * row.resources.displayMetrics.density
        val (rejectAt, approveAt) = Rect() to Rect()
        assertTrue("reject $rejectAt, approve $approveAt", reject.getGlobalVisibleRect(rejectAt) && approve.getGlobalVisibleRect(approveAt) &&
            rejectAt.height() >= finger && approveAt.height() >= finger && rejectAt.right < approveAt.left)
        touchIn(row, hr.path.app.getString(R.string.reject))
        hr.path.waitUntil("the cause dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The tab's useful links in: their answer rebinds every row of the tab's list, which closes a swiped row. */
    private fun awaitLinks(tab: View) = hr.path.waitUntil("the useful links") {
        (tab.findViewById<RecyclerView>(R.id.rvBusinessTrips).adapter as ConcatAdapter).adapters[1].itemCount > 0
    }

    private fun rejected() = server.store().get("api.example", "/apiv2/business_trip/my_approve").toString()

    /** A trip to approve rejected with a cause: the server keeps the trip rejected with the cause. */
    @Test
    fun aTripToApproveIsRejectedWithACause() {
        val dialog = openRejectDialog()
        // the cause asked for above the reject, and typed there
        val cause = dialog.findViewById<EditText>(R.id.causeEditText)
        assertEquals(hr.path.app.getString(R.string.vacation_transfer_reason_comment_hint), cause.hint?.toString())
        assertReadDown(dialog.window!!.decorView, R.id.causeEditText, R.id.btnReject)
        touch(cause)
        cause.setText("Нет бюджета")
        val reject = dialog.findViewById<Button>(R.id.btnReject)
        // the words on what is behind them: the sheet, tinted with its theme's colorBackground; the button, with its tint as it stands
        val sheet = TypedValue().also { dialog.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        val contrasts = listOf(ColorUtils.calculateContrast(cause.currentTextColor, sheet), ColorUtils.calculateContrast(cause.currentHintTextColor, sheet),
            contrastOf(reject))
        assertTrue(contrasts.toString(), contrasts.all { it >= 4.5 })
        touch(reject)
        hr.path.waitUntil("the trip rejected") { rejected().let { "\"name\":\"Отклонена\"" in it && "Нет бюджета" in it } }
    }

    /** No cause given: the dialog asks for one and the trip stays as it was. */
    @Test
    fun aRejectionWithoutACauseIsRefused() {
        val dialog = openRejectDialog()
        dialog.findViewById<Button>(R.id.btnReject).performClick()
        val alert = dialog.findViewById<TextView>(R.id.alertTextView)
        assertEquals(hr.path.app.getString(R.string.business_trips_cause_is_empty), alert.text.toString())
        assertTrue(alert.isShown && dialog.isShowing)
        assertFalse("rejected" in rejected())
    }
}
