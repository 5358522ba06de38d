package com.teltenia.mcs.hr

import android.view.View
import com.google.gson.JsonParser
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar.VacationCalendarFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year.VacationCalendarYearFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main.VacationMainFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 28: vacation schedule and calendars. */
@RunWith(RobolectricTestRunner::class)
class VacationScheduleTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /**
     * The table from its tile: my row and a colleague's. The legend opens by touch with its colours named and closes
     * by its close; then the colleague's row, touched, opens the colleague's requests.
     */
    @Test
    fun teamTableShowsFromTheTile() {
        server.store().add("app.company.example", "/api/v2/mobile/employees/vacations/schedules", JsonParser.parseString(
            """{"id": "100002", "personnelNumber": "004600", "firstName": "Пётр", "lastName": "Петров", "middleName": "Павлович",
               "positionName": "Начальник отдела", "departmentId": "10", "departmentName": "Отдел эксплуатации", "schedules": [], "isSelected": false}"""))
        hr.main()
        hr.openService(DeepLinkScreen.VACATION_SCHEDULE)
        val main = hr.await(VacationScheduleMainFragment::class.java).requireView()
        hr.awaitText("Иванов")
        hr.awaitText("Петров")
        val legend = main.findViewById<View>(R.id.layoutLegend)
        assertFalse(legend.isShown)
        touch(main.findViewById(R.id.buttonLegend))
        val entries = listOf(R.string.vacation_legend, R.string.vacation_status_accepted, R.string.vacation_status_processing,
            R.string.vacation_status_rejected, R.string.vacation_status_completed, R.string.vacation_legend_weekend,
            R.string.vacation_legend_plan_month).map { hr.path.app.getString(it) }
        assertTrue(textsOf(legend).toString(), textsOf(legend).containsAll(entries))
        touch(main.findViewById(R.id.close_legend_button))
        assertFalse(legend.isShown)
        touchIn(main, "Петров")
        hr.awaitText(hr.path.app.getString(R.string.employee_requests))
    }

    /** The calendar from the vacation screen: this year's page with its year calendar, my vacation days read. */
    @Test
    fun calendarShowsTheYearWithMyVacation() {
        hr.storeVacationRequest(server)
        hr.main()
        App.router.navigateTo(VacationMainFragment.getScreen())
        hr.clickIn(hr.await(VacationMainFragment::class.java), R.id.calendar_button)
        val calendar = hr.await(VacationCalendarFragment::class.java).presenter
        hr.path.waitUntil("the calendar's pages") { (hr.field(calendar, "pages") as List<*>).isNotEmpty() }
        hr.await(VacationCalendarYearFragment::class.java)
        hr.path.waitUntil("my vacation days") { (hr.field(calendar, "vacationDays") as List<*>).isNotEmpty() }
    }
}
