package com.teltenia.mcs.hr

import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main.VacationScheduleMainFragment
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar.VacationCalendarFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year.VacationCalendarYearFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main.VacationMainFragment
import org.junit.After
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

    @Test
    fun teamTableShowsFromTheTile() {
        hr.main()
        hr.openService(DeepLinkScreen.VACATION_SCHEDULE)
        hr.await(VacationScheduleMainFragment::class.java)
        hr.awaitText("Иванов")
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
