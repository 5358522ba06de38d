package com.teltenia.mcs.hr

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.gson.JsonParser
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.allViews
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar.VacationCalendarFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year.VacationCalendarYearFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main.VacationMainFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table.VacationScheduleTableFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests.VacationUserRequestsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server
import java.util.Calendar

/** Vacation schedule and calendars. */
@RunWith(RobolectricTestRunner::class)
class VacationScheduleTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * The table from its tile: my row and a colleague's, away from the 3rd to the 7th of this month. The month's days
     * stand side by side, each its own cell with its date, and the colleague's away days are marked in theirs; the
     * row shows the whole month. The legend opens by touch with its colours named and closes by its close; then the
     * colleague's row, touched, opens the colleague's requests.
     */
    @Test
    fun teamTableShowsFromTheTile() {
        fun day(n: Int) = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, n); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        server.store().add("app.company.example", "/api/v2/mobile/employees/vacations/schedules", JsonParser.parseString(
            """{"id": "100002", "personnelNumber": "004600", "firstName": "Пётр", "lastName": "Петров", "middleName": "Павлович",
               "positionName": "Начальник отдела", "departmentId": "10", "departmentName": "Отдел эксплуатации", "isSelected": false,
               "schedules": [{"id": "v2", "code": "v2", "type": "annual", "kind": {"code": "main", "name": "Основной"},
               "status": {"id": "2", "code": "accepted", "name": "Согласовано", "type": "vacation"},
               "dateFrom": ${day(3)}, "dateTo": ${day(7)}, "days": 5, "isDeleted": false}]}"""))
        hr.main()
        hr.openService(DeepLinkScreen.VACATION_SCHEDULE)
        val main = hr.await(VacationScheduleMainFragment::class.java).requireView()
        hr.awaitText("Иванов")
        // the table on the pager's shown page: the page beside it holds the colleague too, and may be the first answered
        fun shownTable() = hr.shown().filterIsInstance<VacationScheduleTableFragment>()
            .firstOrNull { it.requireView().getGlobalVisibleRect(Rect()) && "Петров" in textsOf(it.requireView()) }
        hr.path.waitUntil("the colleague in the shown table") { shownTable() != null }
        val table = shownTable()!!
        // the day cells the rows are drawn from, the colleague's (the last one drawn) marked
        val days = hr.field(table.presenter, "itemsView") as ViewGroup
        val dayWidth = hr.path.app.resources.getDimensionPixelSize(R.dimen.vacationScheduleSectionWidth)
        val month = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
        val green = ContextCompat.getColor(hr.path.app, R.color.green)
        assertEquals(month, days.childCount)
        (0 until month).forEach { i ->
            val day = days.getChildAt(i)
            assertEquals("day ${i + 1}", listOf(i * dayWidth, dayWidth), listOf(day.left, day.width))
            val date = day.findViewById<TextView>(R.id.dateTextView)
            assertTrue("day ${i + 1}: ${date.text} ${date.width}x${date.height}",
                date.width > 0 && date.height > 0 && date.text.startsWith("%02d".format(i + 1)))
            val away = day.findViewById<View>(R.id.greenStatusView)
            assertTrue("day ${i + 1}'s mark ${away.width}x${away.height}", away.width == dayWidth && away.height > 0)
            assertEquals("day ${i + 1}", i + 1 in 3..7, (away.background as ColorDrawable).color == green)
        }
        // the colleague's row shows the whole month, a few days at a time
        val row = allViews(table.requireView()).first { it.id == R.id.clickLayout && "Петров" in textsOf(it) }.parent as View
        val image = row.findViewById<ImageView>(R.id.itemsImage)
        assertTrue("${image.width} px for $month days", Math.abs(month * dayWidth - image.width) <= 1)
        assertTrue(row.findViewById<View>(R.id.itemsScrollView).width >= 4 * dayWidth)
        val legend = main.findViewById<View>(R.id.layoutLegend)
        assertFalse(legend.isShown)
        touch(main.findViewById(R.id.buttonLegend))
        val entries = listOf(R.string.vacation_legend, R.string.vacation_status_accepted, R.string.vacation_status_processing,
            R.string.vacation_status_rejected, R.string.vacation_status_completed, R.string.vacation_legend_weekend,
            R.string.vacation_legend_plan_month).map { hr.path.app.getString(it) }
        assertTrue(textsOf(legend).toString(), textsOf(legend).containsAll(entries))
        touch(main.findViewById(R.id.close_legend_button))
        assertFalse(legend.isShown)
        // the month's arrows, each its own shape; the next month by its arrow, the rows again, and back by the other
        val title = table.requireView().findViewById<TextView>(R.id.titleTextView)
        val now = title.text.toString()
        val (previous, next) = listOf(R.id.prevButton, R.id.nextButton).map { table.requireView().findViewById<ImageView>(it) }
        assertTrue("the arrows look alike", previous.drawable is VectorDrawable && next.drawable is VectorDrawable &&
            previous.drawable.constantState != next.drawable.constantState)
        touch(next)
        hr.path.waitUntil("the next month's rows") {
            title.text.toString() != now && table.requireView().findViewById<View>(R.id.listsContainer).isShown && "Петров" in textsOf(table.requireView())
        }
        touch(previous)
        hr.path.waitUntil("this month's rows again") {
            title.text.toString() == now && table.requireView().findViewById<View>(R.id.listsContainer).isShown && "Петров" in textsOf(table.requireView())
        }
        touchIn(table.requireView(), "Петров")
        hr.awaitText(hr.path.app.getString(R.string.employee_requests))
    }

    /** My vacation stored, the calendar opened from the vacation screen. */
    private fun openCalendar() {
        hr.storeVacationRequest(server)
        hr.main()
        App.router.navigateTo(VacationMainFragment.getScreen())
        hr.clickIn(hr.await(VacationMainFragment::class.java), R.id.calendar_button)
    }

    /** The calendar from the vacation screen: this year's page with its year calendar, my vacation days read. */
    @Test
    fun calendarShowsTheYearWithMyVacation() {
        openCalendar()
        val calendar = hr.await(VacationCalendarFragment::class.java).presenter
        hr.path.waitUntil("the calendar's pages") { (hr.field(calendar, "pages") as List<*>).isNotEmpty() }
        hr.await(VacationCalendarYearFragment::class.java)
        hr.path.waitUntil("my vacation days") { (hr.field(calendar, "vacationDays") as List<*>).isNotEmpty() }
        // each month's name above its days
        val year = hr.await(VacationCalendarYearFragment::class.java).requireView()
        hr.path.waitUntil("a month shown") { allViews(year).any { it.id == R.id.monthTextView && it.isShown } }
        val month = allViews(year).first { it.id == R.id.monthTextView && it.isShown }
        val days = (month.parent as View).findViewById<View>(R.id.calendarDaysImage)
        assertTrue("the month's name at ${month.top}, its days at ${days.top}", month.bottom <= days.top)
    }

    /** The shown [type] made again by the system in a new process: its arguments saved and read back by a new one, which is opened. */
    private fun <T : Fragment> madeAgain(type: Class<T>, make: () -> T): T {
        val parcel = Parcel.obtain().apply { writeBundle(hr.await(type).arguments); setDataPosition(0) }
        return make().also { again ->
            again.arguments = parcel.readBundle(again.javaClass.classLoader)
            App.router.navigateTo(FragmentScreen { again })
        }
    }

    /** A year's page made again by the system in a new process (its arguments saved and read back) keeps my vacation days. */
    @Test
    fun aYearMadeAgainKeepsMyVacationDays() {
        openCalendar()
        val again = madeAgain(VacationCalendarYearFragment::class.java) { VacationCalendarYearFragment() }
        hr.path.waitUntil("the year made again") { hr.path.front() === again }
        assertTrue("my vacation days", (hr.field(again.presenter, "vacationDays") as List<*>).isNotEmpty())
    }

    /**
     * A colleague's requests, opened from the table, made again by the system in a new process (their arguments saved
     * and read back) stay the colleague's, not mine.
     */
    @Test
    fun aColleaguesRequestsMadeAgainStayTheirs() {
        server.store().add("app.company.example", "/api/v2/mobile/employees/vacations/schedules", JsonParser.parseString(
            """{"id": "100002", "personnelNumber": "004600", "firstName": "Пётр", "lastName": "Петров", "departmentId": "10",
               "schedules": [{"id": "v2", "code": "v2", "kind": {"code": "main", "name": "Основной"}, "user": {"userCode": "U100002"},
               "status": {"id": "2", "code": "accepted", "name": "Согласовано", "type": "vacation"},
               "dateFrom": 1782864000000, "dateTo": 1784073600000, "days": 14}]}"""))
        hr.main()
        hr.openService(DeepLinkScreen.VACATION_SCHEDULE)
        fun shownTable() = hr.shown().filterIsInstance<VacationScheduleTableFragment>()
            .firstOrNull { it.requireView().getGlobalVisibleRect(Rect()) && "Петров" in textsOf(it.requireView()) }
        hr.path.waitUntil("the colleague in the shown table") { shownTable() != null }
        touchIn(shownTable()!!.requireView(), "Петров")
        val theirs = hr.path.app.getString(R.string.employee_requests)
        hr.awaitText(theirs)
        val again = madeAgain(VacationUserRequestsFragment::class.java) { VacationUserRequestsFragment() }
        hr.path.waitUntil("the colleague's requests made again") { hr.path.front() === again && hr.path.texts().any { theirs in it } }
    }
}
