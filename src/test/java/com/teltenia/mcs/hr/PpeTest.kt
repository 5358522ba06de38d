package com.teltenia.mcs.hr

import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.teltenia.mcs.App
import com.teltenia.mcs.presentation_layer.screen.deep_linking.DeepLinkingActivity
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import org.robolectric.Shadows.shadowOf
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.swipeLeft
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main.IPRMainFragment
import com.teltenia.mcs.R
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.allViews
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.vacation.VacationOptions
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info.IprRequestDetailInfoFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new.IprRequestCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list.IprRequestsListFragment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** PPE. */
@RunWith(RobolectricTestRunner::class)
class PpeTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    /**
     * Runs after every test, including a failing one, so no server outlives its test.
     */
    @After fun stop() { server.stop() }

    @Test
    fun myNormsShowFromTheTile() {
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        val main = hr.await(IPRMainFragment::class.java)
        // Every one of the five tile titles must be among the texts now shown; the assertion has
        // no message, so it does not say which title is missing.
        assertTrue(listOf(R.string.ppe_docs, R.string.ppe_list, R.string.ppe_place, R.string.my_requests, R.string.need_a_help_2)
            .all { hr.path.app.getString(it) in hr.path.texts() })
        hr.clickIn(main, R.id.iprListButton)
        hr.awaitText("Каска защитная")
    }

    /**
     * A PPE request from my requests, each item's size given, a day and a time slot picked by touch on their
     * buttons (which ask for them until picked), sent by touch; kept and then listed; withdrawn from its detail.
     */
    @Test
    fun aRequestIsSentAndListed() {
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        hr.clickIn(hr.await(IPRMainFragment::class.java), R.id.iprRequestButton)
        hr.clickIn(hr.await(IprRequestsListFragment::class.java), R.id.newRequestButton)
        val form = hr.await(IprRequestCreateNewFragment::class.java)
        val items = form.requireView().findViewById<RecyclerView>(R.id.iprItemsRecyclerView)
        // The form is expected to hold exactly two item rows; typing sizes before both are bound
        // would leave a row unsized.
        hr.path.waitUntil("the items to size") { items.childCount == 2 }
        (0 until items.childCount).forEach { items.getChildAt(it).findViewById<EditText>(R.id.editTextView).setText("52") }
        val date = form.requireView().findViewById<Button>(R.id.desiredDateButton)
        val time = form.requireView().findViewById<Button>(R.id.desiredTimeButton)
        // Both buttons are still blank here, so their hints are what the user reads.
        assertEquals(listOf(hr.path.app.getString(R.string.select_date), hr.path.app.getString(R.string.ppe_select_time)),
            listOf(date, time).map { it.hint.toString() })
        // 4.5:1 is the WCAG AA contrast minimum for normal-size text.
        listOf(date, time).forEach { assertTrue("${it.hint}: contrast ${hr.hintContrast(it)}", hr.hintContrast(it) >= 4.5) }
        touch(date)
        hr.path.clickInDialog(R.id.saveButton)
        assertTrue(date.text.isNotEmpty())
        touch(time)
        // Accepts the dialog's preselected slot; the store check further down expects "09:00" from
        // it.
        hr.path.clickInDialog(R.id.selectButton)
        val publish = form.requireView().findViewById<Button>(R.id.publishButton)
        // The publish button stays disabled until the form is complete, and a touch on a disabled
        // button would do nothing.
        hr.path.waitUntil("the request complete") { publish.isEnabled }
        touch(publish)
        val list = hr.await(IprRequestsListFragment::class.java)
        // The presenter's list must be filled before the row's status text can be looked for.
        hr.path.waitUntil("my request listed") { (hr.field(list.presenter, "ppeRequestsList") as List<*>).isNotEmpty() }
        hr.awaitText("Новая")
        touchIn(list.requireView(), "Новая")
        val detail = hr.await(IprRequestDetailInfoFragment::class.java).requireView().findViewById<RecyclerView>(R.id.iprItemsRecyclerView)
        // Two rows here match the two items sent from the form.
        hr.path.waitUntil("the request's items") { detail.childCount == 2 }
        // read top down: the status, each item's size, the date and time, each under its title; the withdrawal last
        val shown = hr.await(IprRequestDetailInfoFragment::class.java).requireView()
        // Each pair is a value's view id and the string its title should read.
        hr.assertTitled(shown, R.id.requestStatusTextView to R.string.status, R.id.plannedDateTextView to R.string.ppe_request_planned_time)
        (0 until 2).forEach { hr.assertTitled(detail.getChildAt(it), R.id.size_text_view to R.string.ppe_size) }
        // The views must appear top to bottom in this order.
        assertReadDown(shown, R.id.requestStatusTextView, R.id.iprItemsRecyclerView, R.id.plannedDateTextView, R.id.buttonWithdraw)
        val stored = server.store().get("app.company.example", "/api/v1/mobile/info/siz/list").toString()
        // The stored JSON, as text, must hold the typed size "52" and the chosen slot "09:00"; on
        // failure the message shows the whole store.
        assertTrue(stored, stored.contains("\"52\"") && stored.contains("\"09:00\""))
        // withdrawn from its detail: gone from the server, the list back
        touch(hr.await(IprRequestDetailInfoFragment::class.java).requireView().findViewById(R.id.buttonWithdraw))
        // The store's array for that path goes empty once the withdrawal request reaches the
        // server.
        hr.path.waitUntil("the request withdrawn") { server.store().get("app.company.example", "/api/v1/mobile/info/siz/list").asJsonArray.isEmpty }
        hr.await(IprRequestsListFragment::class.java)
    }

    /** My request's row swiped away: the server no longer keeps it, the list tells it is empty. */
    @Test
    fun aRequestSwipedAwayIsWithdrawn() {
        // Seeds one request, id 7, whose row the list will show.
        server.store().add("app.company.example", "/api/v1/mobile/info/siz/list", JsonParser.parseString(
            """{"id": 7, "status": "Новая", "items": [], "isAvailableDelete": true}"""))
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        hr.clickIn(hr.await(IPRMainFragment::class.java), R.id.iprRequestButton)
        val list = hr.await(IprRequestsListFragment::class.java).requireView()
        // Before the list binds, findViewById returns null; the safe call turns that into false
        // instead of a crash.
        hr.path.waitUntil("my request's row") { list.findViewById<View>(R.id.ppe_request_swipeLayout)?.isShown == true }
        swipeLeft(list.findViewById(R.id.ppe_request_swipeLayout))
        hr.awaitText(hr.path.app.getString(R.string.ppe_list_empty_message))
        // The store check runs after the empty message, so it also confirms the swipe reached the
        // server.
        assertEquals(0, server.store().get("app.company.example", "/api/v1/mobile/info/siz/list").asJsonArray.size())
    }

    /** My request's status push tapped opens the request by its id; it is withdrawn from there. */
    @Test
    fun aRequestOpenedFromItsPushIsWithdrawn() {
        server.store().add("app.company.example", "/api/v1/mobile/info/siz/list", JsonParser.parseString(
            """{"id": 7, "status": "Новая", "items": [], "isAvailableDelete": true}"""))
        // The push's objectId "7" matches the seeded request's id.
        server.store().add("app.company.example", "/standin/pushes", JsonParser.parseString("""{"id": "p9", "title": "Заявка на СИЗ",
            "body": "Заявка принята", "objectId": "7", "isViewed": false, "createdAt": "2026-12-14T08:00:00.000", "type": "ppeRequest", "serviceCode": "ppe"}"""))
        hr.main()
        // Feeds a push straight to the app's handler with the same type, objectId and pushId as
        // the stored push.
        App.appComponent.notificationManager.handlePushMessage(
            RemoteMessage.Builder("standin@fcm").addData("type", "ppeRequest").addData("objectId", "7").addData("pushId", "p9").build()
        )
        val system = hr.path.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Fires the last posted notification's content intent, as a tap on it would.
        shadowOf(system).allNotifications.last().contentIntent.send()
        // The intent opens the deep-linking activity first, which then starts MainActivity.
        hr.path.follow(DeepLinkingActivity::class.java)
        hr.path.follow(MainActivity::class.java)
        val detail = hr.await(IprRequestDetailInfoFragment::class.java).requireView()
        // The "Новая" status shows that request 7 was fetched by its id.
        hr.path.waitUntil("the request loaded") { detail.findViewById<TextView>(R.id.requestStatusTextView).text.toString() == "Новая" }
        touch(detail.findViewById(R.id.buttonWithdraw))
        hr.path.waitUntil("the request withdrawn") { server.store().get("app.company.example", "/api/v1/mobile/info/siz/list").asJsonArray.isEmpty }
    }

    /** My request in the works opened from its row: its responsible stands under its title, below the status. */
    @Test
    fun aRequestInTheWorksNamesItsResponsible() {
        // This request carries a responsible with a position and is not deletable.
        server.store().add("app.company.example", "/api/v1/mobile/info/siz/list", JsonParser.parseString(
            """{"id": 8, "status": "В обработке", "siz": [], "isAvailableDelete": false,
               "responsible": {"firstName": "Пётр", "lastName": "Петров", "positionName": "Кладовщик"}}"""))
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        hr.clickIn(hr.await(IPRMainFragment::class.java), R.id.iprRequestButton)
        hr.awaitText("В обработке")
        touchIn(hr.await(IprRequestsListFragment::class.java).requireView(), "В обработке")
        val detail = hr.await(IprRequestDetailInfoFragment::class.java).requireView()
        val person = detail.findViewById<TextView>(R.id.personTextView)
        // The expected text is "last name, first name (position)", here "Петров Пётр (Кладовщик)".
        hr.path.waitUntil("the responsible") { person.isShown && person.text.toString() == "Петров Пётр (Кладовщик)" }
        hr.assertTitled(detail, R.id.personTextView to R.string.hazard_statement_responsible)
        assertReadDown(detail, R.id.requestStatusTextView, R.id.personTextView, R.id.buttonWithdraw)
        // first throws if no shown TextView carries the title text.
        val title = allViews(detail).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == hr.path.app.getString(R.string.hazard_statement_responsible) }
        assertTrue("${contrastOf(title)}, ${contrastOf(person)}", contrastOf(title) >= 4.5 && contrastOf(person) >= 4.5)
    }

    /** A request handed to its screen keeps its responsible in the saved state a restored process reads back. */
    @Test
    fun aRequestKeepsItsResponsibleInTheSavedState() {
        val responsible = User().apply { firstName = "Пётр"; lastName = "Петров"; vacationOptions = VacationOptions() }
        val parcel = Parcel.obtain()
        // The model goes into the bundle as a Serializable, so its responsible must survive
        // serialization.
        parcel.writeBundle(bundleOf("request" to PPERequestModel().apply { this.responsible = responsible }))
        // Rewinds the parcel to the start; without this, reading would begin past the written
        // data.
        parcel.setDataPosition(0)
        val restored = parcel.readBundle(javaClass.classLoader)!!.getSerializable("request") as PPERequestModel
        // The full name puts the last name first: "Петров" and "Пётр" give "Петров Пётр".
        assertEquals("Петров Пётр", restored.responsible?.getFullName())
    }

    /** No norms for me: the list tells it is empty. */
    @Test
    fun anEmptyListIsToldSo() {
        // Sets the norms response to an object with an empty ppeList.
        server.store().put("app.company.example", "/api/v1/mobile/users/ppe", JsonParser.parseString("""{"ppeList": []}"""))
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        hr.clickIn(hr.await(IPRMainFragment::class.java), R.id.iprListButton)
        // With no norms, the list shows the empty-list error text instead of rows.
        hr.awaitText(hr.path.app.getString(R.string.err_empty_ppe_list))
    }
}
