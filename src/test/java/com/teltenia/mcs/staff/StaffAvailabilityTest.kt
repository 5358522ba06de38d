package com.teltenia.mcs.staff

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.tapIn
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.swipeLeft
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.staff_availability.StaffAvailabilityFragment
import com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card.ReportCardFragment
import com.teltenia.mcs.presentation_layer.screen.staff_availability.shift.ShiftFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.Server

/** The shift's brigade, an absence (sickness) set for one employee, the status on the server and the list; the report card's filter. */
@RunWith(RobolectricTestRunner::class)
class StaffAvailabilityTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun anAbsenceSetForAnEmployeeShowsInTheShift() {
        val shift = openAbsenceSheet()
        val sheet = shift.childFragmentManager.findFragmentByTag("statuses_bottom_sheet_dialog")!!
        val statuses = sheet.requireView().findViewById<ListView>(R.id.statuses_list_view)
        val sick = (0 until statuses.adapter.count).first { statuses.adapter.getItem(it) == "Болезнь" }
        statuses.performItemClick(null, sick, sick.toLong())
        tapIn(sheet.requireView(), "Отправить")
        path.waitUntil("the status on the server") {
            server.store().get("app.company.example", "/standin/staff/leave")?.asJsonArray?.size() == 1
        }
        val mark = server.store().get("app.company.example", "/standin/staff/leave").asJsonArray[0].asJsonObject
        assertEquals("DISEASE", mark.get("ttype").asString)
        assertEquals("0000005001", mark.get("pernr").asString)
        path.waitUntil("the status in the shift") { path.texts().contains("Болезнь") }
    }

    /** The statuses sheet open when the screen is made again by the system (as on a turn of the device): the sheet closes. */
    @Test
    fun theStatusesSheetClosesWhenTheScreenIsMadeAgain() {
        openAbsenceSheet()
        path.recreate()
        val staff = path.awaitFront(StaffAvailabilityFragment::class.java)
        path.waitUntil("the shift made again") { staff.childFragmentManager.fragments.any { it is ShiftFragment && it.view != null } }
        val shift = staff.childFragmentManager.fragments.first { it is ShiftFragment }
        assertNull(shift.childFragmentManager.findFragmentByTag("statuses_bottom_sheet_dialog"))
    }

    /** The shift's brigade, the first employee's row swiped open and its absence touched: the statuses sheet shown, its shift returned. */
    private fun openAbsenceSheet(): ShiftFragment {
        path.signedIn()
        path.deepLink(DeepLinkScreen.STAFF_AVAILABILITY)
        val staff = path.awaitFront(StaffAvailabilityFragment::class.java)
        path.waitUntil("the brigade") { path.texts().contains("Алексей Смирнов") }
        val shift = staff.childFragmentManager.fragments.first { it is ShiftFragment } as ShiftFragment
        val list = shift.requireView().findViewById<RecyclerView>(R.id.shift_recycler_view)
        val row = (0 until list.childCount).map(list::getChildAt)
            .first { r -> allViews(r).any { (it as? android.widget.TextView)?.text?.toString() == "Алексей Смирнов" } }
        // the absence button opens its sheet once the staff screen has loaded the statuses
        path.waitUntil("the absence statuses") { com.teltenia.mcs.App.appComponent.staffAvailabilityManager.statuses.absence.isNotEmpty() }
        // the row swiped open: its two actions stand apart, each worded and of a finger's size; the absence touched
        swipeLeft(row)
        val finger = 48 * row.resources.displayMetrics.density
        val (absence, presence) = listOf(R.id.absence_btn, R.id.presence_btn).map { Rect().also { r -> row.findViewById<View>(it).getGlobalVisibleRect(r) } }
        assertTrue("absence $absence, presence $presence", absence.height() >= finger && absence.width() >= 2 * finger &&
            presence.height() >= finger && absence.right < presence.left)
        touchIn(row, path.app.getString(R.string.status_absence))
        path.waitUntil("the statuses sheet") { shift.childFragmentManager.fragments.any { it.tag == "statuses_bottom_sheet_dialog" && it.view != null } }
        return shift
    }

    /**
     * The screen's bar with its title on top, its tabs under it, the pages below; the report card's tab touched, its
     * filter names its parts and its apply button. Two employees and "Болезнь" picked and applied: back on the report
     * card, only the picked employee who is sick is listed (a third, sick but not picked, and the other, at work, aren't).
     */
    @Test
    fun theReportCardFilterIsNamedAndApplied() {
        val today = java.time.LocalDate.now().toString()
        server.store().add("app.company.example", "/standin/staff/brigade", JsonParser.parseString("""{"id": "200003", "personnelNumber": "005003",
            "fullPersonalNumber": "0000005003", "firstName": "Пётр", "lastName": "Орлов", "positionName": "Слесарь"}"""))
        listOf("005001", "005003").forEach {
            server.store().add("app.company.example", "/standin/staff/leave", JsonParser.parseString("""{"id": "${today}_$it", "date": "$today", "pernr": "$it", "ttype": "DISEASE"}"""))
        }
        path.signedIn()
        path.deepLink(DeepLinkScreen.STAFF_AVAILABILITY)
        val staff = path.awaitFront(StaffAvailabilityFragment::class.java).requireView()
        path.waitUntil("the brigade") { path.texts().contains("Алексей Смирнов") }
        val (bar, tabs, pages) = listOf(R.id.toolbar, R.id.staffTabLayout, R.id.staff_view_pager).map { staff.findViewById<View>(it) }
        assertTrue(textsOf(bar).toString(), path.app.getString(R.string.staff_availability_title) in textsOf(bar))
        assertReadDown(staff, R.id.toolbar, R.id.staffTabLayout, R.id.staff_view_pager)
        assertTrue("pages ${pages.height} px, tabs ${tabs.height} px", pages.height > tabs.height)
        touchIn(tabs, "Табель")
        path.waitUntil("the report card's filter") { path.texts().contains("Фильтр") }
        path.awaitText("Пётр Орлов")
        path.touch("Фильтр")
        path.waitUntil("the filter screen") { path.front()!!.javaClass.simpleName == "ReportCardFilterFragment" }
        listOf("Сотрудники", "Статусы", "Применить").forEach { path.awaitText(it) }
        touch(path.front()!!.requireView().findViewById(R.id.statuses_filter_cell))
        path.waitUntil("the statuses listed") { path.front()!!.view?.findViewById<RecyclerView>(R.id.filter_statuses_rv)?.childCount ?: 0 > 0 }
        listOf("Болезнь", "Сбросить фильтры").forEach { path.awaitText(it) }
        path.touch("Болезнь")
        touch(path.front()!!.requireView().findViewById(R.id.toolbar_nav_icon))
        path.waitUntil("the status picked") { path.front()!!.view?.findViewById<TextView>(R.id.statuses_filter_cell)?.text?.toString() == "Болезнь" }
        touch(path.front()!!.requireView().findViewById(R.id.employees_filter_cell))
        path.waitUntil("the employees listed") { path.texts().containsAll(listOf("Мария Кузнецова", "Сбросить фильтры")) }
        path.touch("Алексей Смирнов")
        path.touch("Мария Кузнецова")
        touch(path.front()!!.requireView().findViewById(R.id.toolbar_nav_icon))
        path.awaitText("Алексей Смирнов, Мария Кузнецова")
        path.touch("Применить")
        val card = path.awaitFront(StaffAvailabilityFragment::class.java).childFragmentManager.fragments.first { it is ReportCardFragment }
        val names = { card.view?.takeIf { it.getGlobalVisibleRect(Rect()) }?.let { v -> textsOf(v).filter { it in listOf("Алексей Смирнов", "Мария Кузнецова", "Пётр Орлов") } } }
        path.waitUntil("the filtered report card") { names() == listOf("Алексей Смирнов") }
    }

    /** The staff service failing (a server error on the brigade) is told as "service unavailable" and the screen is left. */
    @Test
    fun aServerErrorLeavesTheScreen() {
        server.store().put("app.company.example", "/standin/staff/brigade", JsonParser.parseString("[0]"))
        path.signedIn()
        path.deepLink(DeepLinkScreen.STAFF_AVAILABILITY)
        path.waitUntil("the screen to be left") { ShadowToast.showedToast(path.activity.getString(R.string.service_unavailable)) && path.front() !is StaffAvailabilityFragment }
    }
}
