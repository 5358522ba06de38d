package com.teltenia.mcs.hr

import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.allViews
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.contrastOf
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department.SelectEmployeesUserDepartmentFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main.VacationMainFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests.VacationUserRequestsFragment
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request.VacationDetailRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request.VacationDetailRequestPresenter
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests.VacationEmployeesRequestsFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request.VacationWithdrawRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request.VacationNewRequestFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason.VacationRejectReasonFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created.VacationRequestCreatedFragment
import com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule.VacationRescheduleFragment
import com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name.SelectionListIdNameFragment
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import standin.Server

/** The vacation service as the services screen's vacation button opens it. */
@RunWith(RobolectricTestRunner::class)
class VacationTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    /** What the services screen's vacation button does (ServicesPresenter.onVacationRequestButtonClicked). */
    private fun openVacations(): VacationMainFragment {
        hr.main()
        App.router.navigateTo(VacationMainFragment.getScreen())
        return hr.await(VacationMainFragment::class.java)
    }

    /** A form's picker button, blank until chosen, says what it picks (its hint); then a finger's tap on it. */
    private fun touchPicker(form: Fragment, id: Int, word: Int) {
        val button = form.requireView().findViewById<Button>(id)
        hr.path.waitUntil("the form loaded") { button.isShown && button.height > 0 }
        assertEquals("", button.text.toString())
        assertEquals(hr.path.app.getString(word), button.hint.toString())
        assertTrue("${button.hint}: contrast ${hr.hintContrast(button)}", hr.hintContrast(button) >= 4.5)
        touch(button)
    }

    /** The new request form, its kind and its [days] from [start] picked by touch. */
    private fun newRequest(kind: Int, start: Long, days: Int): VacationNewRequestFragment {
        hr.clickIn(openVacations(), R.id.new_request_Button)
        touchPicker(hr.await(VacationNewRequestFragment::class.java), R.id.vacation_type_Button, R.string.vacation_type)
        hr.tapIn(hr.await(SelectionListIdNameFragment::class.java), hr.path.app.getString(kind))
        val form = hr.await(VacationNewRequestFragment::class.java)
        pickDate(form, R.id.dateStartButton, R.string.vacation_date_start, start)
        pickDate(form, R.id.dateEndButton, R.string.vacation_date_end, start + (days - 1) * 86400000L)
        return form
    }

    /** A date picked: the form's date button touched, the day set on the picker, then its "Выбрать" touched. */
    private fun pickDate(form: Fragment, id: Int, word: Int, millis: Long) {
        touchPicker(form, id, word)
        hr.path.waitUntil("the date picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        ShadowDialog.getLatestDialog().findViewById<DatePicker>(R.id.datePicker).updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.selectButton))
    }

    /** The approver picked on the form: the picker lists my department without an error, and Смирнова is chosen. */
    private fun pickApprover() {
        server.store().add("app.company.example", "/api/v1/mobile/employees", JsonParser.parseString(
            """{"id": "100007", "personnelNumber": "004777", "departmentId": "10", "firstName": "Ольга", "lastName": "Смирнова",
               "middleName": "Игоревна", "positionName": "Технолог", "departmentName": "Отдел эксплуатации", "loginAd": "smirnova.oi",
               "email": "smirnova.oi@company.example", "photo": "https://app.company.example/upload/004777.jpg", "userCode": "U100007"}"""))
        val toasts = ShadowToast.shownToastCount()
        touch(hr.await(VacationNewRequestFragment::class.java).requireView().findViewById(R.id.approverPersonButton))
        val picker = hr.await(SelectEmployeesUserDepartmentFragment::class.java).presenter
        hr.path.waitUntil("my department listed") { picker.employees.isNotEmpty() }
        assertEquals("the picker's toasts: ${hr.path.toasts()}", toasts, ShadowToast.shownToastCount())
        hr.pickEmployee("Смирнова")
    }

    private val vacations get() = server.store().get("app.company.example", "/api/v2/mobile/employees/vacations/list").toString()

    /** The refresh asks the server again (new balances there: 10 + 7 days) and shows their sum, without a toast. */
    @Test
    fun remainingDaysComeFromTheServerAndMyRequestsOpen() {
        val main = openVacations()
        server.store().put("app.company.example", "/api/v2/mobile/employees/vacation/days",
            JsonParser.parseString("""[{"days": 10}, {"days": 7}]"""))
        val toasts = ShadowToast.shownToastCount()
        touch(main.requireView().findViewById(R.id.refresh_ImageView))
        val days = main.requireView().findViewById<TextView>(R.id.vacation_available_days_count_TextView)
        hr.path.waitUntil("17 days") { days.text.toString().startsWith("17") }
        assertEquals("the refresh's toasts: ${hr.path.toasts()}", toasts, ShadowToast.shownToastCount())
        val entries = listOf(R.string.vacation_main_calendar, R.string.employees_requests, R.string.my_requests, R.string.vacation_table, R.string.new_request)
        assertTrue(textsOf(main.requireView()).containsAll(entries.map { hr.path.app.getString(it) }))
        hr.clickIn(main, R.id.my_requests_Button)
        hr.await(VacationUserRequestsFragment::class.java)
    }

    /**
     * A new unpaid request (its dates and reason picked by touch, a comment typed), not in my plan, so an
     * approver is picked, and the comment survives the return from the picker. The created screen says so with its
     * buttons named, and the stand-in keeps the request with its approver, reason and comment; its detail, opened from
     * my requests, names its signer and its approver.
     */
    @Test
    fun aNewUnpaidRequestIsSentWithItsCommentAndAnApprover() {
        val unpaidForm = newRequest(R.string.vacation_kind_without_pay, System.currentTimeMillis() + 30 * 86400000L, 10)
        hr.path.waitUntil("the unpaid reasons") { (hr.field(unpaidForm.presenter, "transferReasonsIdName") as List<*>).isNotEmpty() }
        touchPicker(unpaidForm, R.id.vacation_transfer_reason_Button, R.string.vacation_transfer_reason)
        hr.tapIn(hr.await(SelectionListIdNameFragment::class.java), "Семейные обстоятельства")
        val reasonForm = hr.await(VacationNewRequestFragment::class.java).requireView()
        val comment = reasonForm.findViewById<EditText>(R.id.ed_transfer_reason)
        assertEquals(hr.path.app.getString(R.string.vacation_transfer_reason_comment_hint), comment.hint.toString())
        hr.assertTitled(reasonForm, R.id.ed_transfer_reason to R.string.add_comment_title)
        comment.setText("Переезд")
        pickApprover()
        val form = hr.await(VacationNewRequestFragment::class.java).requireView()
        assertEquals("Переезд", form.findViewById<EditText>(R.id.ed_transfer_reason).text.toString())
        val send = form.findViewById<Button>(R.id.sendRequestButton)
        hr.path.waitUntil("the request complete") { send.isEnabled }
        assertReadDown(form, R.id.vacation_type_Button, R.id.vacation_transfer_reason_Button, R.id.dateStartButton, R.id.dateEndButton,
            R.id.approver_person_layout, R.id.sendRequestButton)
        touch(send)
        val created = hr.await(VacationRequestCreatedFragment::class.java).requireView()
        val shown = textsOf(created)
        assertTrue(shown.toString(), shown.containsAll(listOf(hr.path.app.getString(R.string.vacation_request_created),
            hr.path.app.getString(R.string.my_requests), hr.path.app.getString(R.string.vacation_request_created_to_services))))
        val stored = vacations
        assertTrue(stored, stored.contains("\"approverUserCode\":\"U100007\"") && stored.contains("\"without_pay\"") &&
            stored.contains("\"withoutPayReason\":\"family\"") && stored.contains("\"withoutPayReasonComment\":\"Переезд\""))
        // opened from my requests, its detail names the chief who signs it and the approver picked, under their titles
        touch(created.findViewById(R.id.my_requests_button))
        val mine = hr.await(VacationUserRequestsFragment::class.java).requireView()
        hr.path.waitUntil("my request listed") { mine.findViewById<View>(R.id.vacation_date_text_view)?.isShown == true }
        touch(mine.findViewById(R.id.vacation_date_text_view))
        val detail = hr.await(VacationDetailRequestFragment::class.java).requireView()
        val approver = detail.findViewById<TextView>(R.id.approver_vacation_person_text_view)
        hr.path.waitUntil("the request read") { approver.text.isNotEmpty() }
        assertEquals("Смирнова Ольга Игоревна", approver.text.toString())
        assertEquals("Петров Пётр Петрович", detail.findViewById<TextView>(R.id.signer_text_view).text.toString())
        hr.assertTitled(detail, R.id.signer_text_view to R.string.matching_vacation_person,
            R.id.approver_vacation_person_text_view to R.string.approving_vacation_person)
    }

    /** My planned vacation moved from its detail: the whole of it, for a reason; the stand-in keeps the transfer. */
    @Test
    fun myPlannedVacationIsRescheduled() {
        hr.storePlannedVacation(server)
        val main = openVacations()
        hr.clickIn(main, R.id.my_requests_Button)
        val mine = hr.await(VacationUserRequestsFragment::class.java).presenter
        hr.path.waitUntil("my requests") { (hr.field(mine, "vacationRequests") as List<*>).isNotEmpty() }
        // listed as "Принята", which reads on the list
        val list = hr.await(VacationUserRequestsFragment::class.java).requireView()
        hr.path.waitUntil("its status listed") { list.findViewById<View>(R.id.vacation_status_text_view)?.isShown == true }
        val listed = list.findViewById<TextView>(R.id.vacation_status_text_view)
        assertEquals(hr.path.app.getString(R.string.vacation_status_accepted), listed.text.toString())
        assertTrue("contrast ${contrastOf(listed)}", contrastOf(listed) >= 4.5)
        mine.onVacationRequestClicked((hr.field(mine, "vacationRequests") as List<*>).first() as VacationRequest)
        val detail = hr.await(VacationDetailRequestFragment::class.java)
        hr.awaitText(hr.path.app.getString(R.string.reschedule_request))
        assertTrue(textsOf(detail.requireView()).containsAll(listOf(hr.path.app.getString(R.string.vacation_main_calendar), hr.path.app.getString(R.string.vacation_table))))
        // read top down, each value under its title, the start before the end, the actions last
        hr.path.waitUntil("the days to the start") { detail.requireView().findViewById<TextView>(R.id.days_count_difference_text_view).text.isNotBlank() }
        assertStatusReads(detail, R.string.vacation_status_accepted)
        hr.assertTitled(detail.requireView(), R.id.request_status_text_view to R.string.status, R.id.vacation_type_text_view to R.string.vacation_type,
            R.id.start_date_text_view to R.string.vacation_date_start, R.id.end_date_text_view to R.string.vacation_date_end,
            R.id.days_count_text_view to R.string.vacation_detail_duration, R.id.days_placeholder_text_view to R.string.vacation_detail_duration,
            R.id.days_count_difference_text_view to R.string.days_count_to_vacation_start, R.id.date_created_text_view to R.string.certificate_detail_created,
            R.id.signer_text_view to R.string.matching_vacation_person, R.id.deputy_text_view to R.string.alternate_person,
            R.id.other_signers_text_view to R.string.other_signers)
        assertReadDown(detail.requireView(), R.id.request_status_text_view, R.id.start_date_text_view, R.id.end_date_text_view,
            R.id.date_created_text_view, R.id.other_signers_text_view, R.id.reschedule_button, R.id.vacation_schedule_button)
        hr.tapIn(detail, hr.path.app.getString(R.string.reschedule_request))
        val form = hr.await(VacationRescheduleFragment::class.java)
        hr.path.waitUntil("the transfer reasons") { (hr.field(form.presenter, "transferReasonsIdName") as List<*>).isNotEmpty() }
        assertFalse("the parts' dates", form.requireView().findViewById<View>(R.id.date_start_parts_button).isShown)
        touchPicker(form, R.id.vacationTransferFormatButton, R.string.vacation_transfer_format)
        val formats = hr.await(SelectionListIdNameFragment::class.java)
        assertEquals(hr.path.app.getString(R.string.vacation_transfer_format), formats.requireView().findViewById<Toolbar>(R.id.toolbar).title.toString())
        hr.tapIn(formats, hr.path.app.getString(R.string.vacation_transfer_format_full))
        touchPicker(hr.await(VacationRescheduleFragment::class.java), R.id.vacationTransferTypeButton, R.string.vacation_transfer_type)
        hr.tapIn(hr.await(SelectionListIdNameFragment::class.java), "Болезнь")
        val again = hr.await(VacationRescheduleFragment::class.java).requireView()
        again.findViewById<EditText>(R.id.edTransferReason).setText("Больничный лист")
        val send = again.findViewById<Button>(R.id.sendRequestButton)
        hr.path.waitUntil("the transfer complete") { send.isEnabled }
        assertReadDown(again, R.id.vacationTransferFormatButton, R.id.vacationTransferTypeButton, R.id.date_start_button,
            R.id.date_end_button, R.id.edTransferReason, R.id.sendRequestButton)
        touch(send)
        hr.await(VacationRequestCreatedFragment::class.java)
        val stored = vacations
        assertTrue(stored, stored.contains("\"vacationCode\":\"vp1\"") && stored.contains("\"full\"") && stored.contains("Больничный лист"))
    }

    /**
     * A new request with its end date left empty can't be sent: the send button starts off and stays off, and the
     * end date's button still says what it picks. The form's employee buttons are worded.
     */
    @Test
    fun aNewRequestWithoutAnEndDateCannotBeSent() {
        val main = openVacations()
        hr.clickIn(main, R.id.new_request_Button)
        val form = hr.await(VacationNewRequestFragment::class.java)
        val send = form.requireView().findViewById<Button>(R.id.sendRequestButton)
        assertFalse(send.isEnabled)
        pickDate(form, R.id.dateStartButton, R.string.vacation_date_start, System.currentTimeMillis() + 7 * 86400000L)
        hr.path.waitUntil("the start date shown") { form.requireView().findViewById<Button>(R.id.dateStartButton).text.isNotBlank() }
        assertFalse(send.isEnabled)
        assertEquals(hr.path.app.getString(R.string.vacation_date_end), form.requireView().findViewById<Button>(R.id.dateEndButton).hint.toString())
        val words = listOf(R.string.alternate_person, R.string.add, R.string.other_signers, R.string.send_for_matching)
            .map { hr.path.app.getString(it) }
        hr.path.waitUntil("the form's words") { textsOf(form.requireView()).containsAll(words) }
    }

    /**
     * An unscheduled request of 14 days starting in three days: the late payment must be agreed, so the send stays off
     * until its switch is touched on; the material help's switch, shown for such a request, touched on too. The
     * stand-in keeps the request with both.
     */
    @Test
    fun aSoonUnscheduledRequestIsSentOnceTheLatePaymentIsAgreed() {
        newRequest(R.string.vacation_kind_unscheduled, System.currentTimeMillis() + 3 * 86400000L, 14)
        pickApprover()
        val view = hr.await(VacationNewRequestFragment::class.java).requireView()
        val send = view.findViewById<Button>(R.id.sendRequestButton)
        hr.path.waitUntil("the approver shown") { textsOf(view).any { it.startsWith("Смирнова") } }
        assertFalse("the late payment not agreed yet", send.isEnabled)
        touchIn(view, hr.path.app.getString(R.string.vacation_material_help))
        touchIn(view, hr.path.app.getString(R.string.vacation_late_payment_agreed))
        hr.path.waitUntil("the request complete") { send.isEnabled }
        touch(send)
        hr.await(VacationRequestCreatedFragment::class.java)
        assertTrue(vacations, vacations.contains("\"isMaterialHelp\":true") && vacations.contains("\"isDelayPay\":true"))
    }

    /**
     * My request withdrawn from its detail with a reason, confirmed on the withdraw screen (its question and
     * buttons named); the server keeps it cancelled with the reason, my requests show it cancelled, and its detail,
     * opened again, offers no withdrawal any more.
     */
    @Test
    fun myRequestIsWithdrawnWithAReason() {
        hr.storeVacationRequest(server)
        // made by me, who may withdraw it
        server.store().put("app.company.example", "/api/v2/mobile/employees/vacations/list/vr1", JsonParser.parseString(
            """{"userCode": "4512", "user": {"userCode": "4512", "rights": ["B_CAN_CANCEL"]}}"""))
        val main = openVacations()
        hr.clickIn(main, R.id.my_requests_Button)
        val mine = hr.await(VacationUserRequestsFragment::class.java).presenter
        hr.path.waitUntil("my requests") { (hr.field(mine, "vacationRequests") as List<*>).isNotEmpty() }
        mine.onVacationRequestClicked((hr.field(mine, "vacationRequests") as List<*>).first() as VacationRequest)
        val detail = hr.await(VacationDetailRequestFragment::class.java)
        awaitRead(detail.presenter)
        assertEquals("01.12.2026", detail.requireView().findViewById<TextView>(R.id.date_created_text_view).text.toString())
        assertStatusReads(detail, R.string.vacation_status_processing)
        detail.requireView().findViewById<EditText>(R.id.ed_withdraw_reason).setText("Изменились планы")
        touch(detail.requireView().findViewById(R.id.withdraw_request_button))
        val withdraw = hr.await(VacationWithdrawRequestFragment::class.java)
        assertTrue(textsOf(withdraw.requireView()).containsAll(listOf(hr.path.app.getString(R.string.vacation_withdraw_question),
            hr.path.app.getString(R.string.cancel), hr.path.app.getString(R.string.vacation_withdraw))))
        hr.clickIn(withdraw, R.id.okButton)
        hr.path.waitUntil("the request withdrawn") {
            server.store().get("app.company.example", "/api/v2/mobile/employees/vacations/list").toString()
                .let { it.contains("\"code\":\"canceled\"") && it.contains("Изменились планы") }
        }
        hr.awaitText(hr.path.app.getString(R.string.vacation_status_cancelled))
        // opened again from my requests: no withdrawal offered
        val list = hr.await(VacationUserRequestsFragment::class.java).presenter
        list.onVacationRequestClicked((hr.field(list, "vacationRequests") as List<*>).first() as VacationRequest)
        val again = hr.await(VacationDetailRequestFragment::class.java)
        awaitRead(again.presenter)
        assertFalse(again.requireView().findViewById<View>(R.id.withdraw_layout).isShown)
        assertStatusReads(again, R.string.vacation_status_cancelled)
    }

    /**
     * The withdraw and the reason screens as the system makes them again in a new process (made anew, the detail's
     * callback gone) go back, rather than close on their button without withdrawing or rejecting.
     */
    @Test
    fun aWithdrawOrReasonScreenMadeAgainWithoutItsCallbackGoesBack() {
        openVacations()
        listOf(VacationWithdrawRequestFragment(), VacationRejectReasonFragment()).forEach { made ->
            App.router.navigateTo(FragmentScreen { made })
            (hr.path.activity as FragmentActivity).supportFragmentManager.executePendingTransactions()
            hr.path.waitUntil("the vacations again from ${made.javaClass.simpleName}", 10) { hr.path.front() is VacationMainFragment }
        }
    }

    /** A request handed whole to its detail screen is read and shown there. */
    @Test
    fun aRequestHandedWholeToItsDetailIsShown() {
        hr.storeVacationRequest(server)
        openVacations()
        App.router.navigateTo(VacationDetailRequestFragment.getScreen(VacationRequest().apply { id = "vr1"; code = "vr1" }, null))
        awaitRead(hr.await(VacationDetailRequestFragment::class.java).presenter)
    }

    /** The detail's status, [word], reads on the window. */
    private fun assertStatusReads(detail: Fragment, word: Int) {
        val status = detail.requireView().findViewById<TextView>(R.id.request_status_text_view)
        assertEquals(hr.path.app.getString(word), status.text.toString())
        assertTrue("contrast ${contrastOf(status)}", contrastOf(status) >= 4.5)
    }

    /** A request stored on the server as made to the signed-in chief, who may decide on it, opened from "requests to me". */
    private fun openARequestToMe(): VacationDetailRequestPresenter {
        hr.storeVacationRequest(server, """{"userCode": "U100007", "rights": ["B_CAHNGE"],
            "user": {"firstName": "Ольга", "lastName": "Смирнова", "positionName": "Технолог"}}""")
        val main = openVacations()
        hr.clickIn(main, R.id.employees_requests_Button)
        val requests = hr.await(VacationEmployeesRequestsFragment::class.java).presenter
        hr.path.waitUntil("the requests to me") { (hr.field(requests, "vacationRequests") as List<*>).isNotEmpty() }
        requests.onVacationRequestClicked((hr.field(requests, "vacationRequests") as List<*>).first() as VacationRequest)
        val detail = hr.await(VacationDetailRequestFragment::class.java).presenter
        awaitRead(detail)
        return detail
    }

    /** The detail's request read, and the statuses that its actions send. */
    private fun awaitRead(detail: VacationDetailRequestPresenter) = hr.path.waitUntil("the request and the statuses read") {
        hr.field(detail, "vacationRequest") != null && (hr.field(detail, "vacationStatusInfoList") as List<*>).isNotEmpty()
    }

    /** A chief approves a request made to him; the server keeps its new status. */
    @Test
    fun aChiefApprovesARequestToHim() {
        val detail = openARequestToMe()
        detail.onApproveButtonCLicked()
        hr.path.waitUntil("the request approved") {
            !server.store().get("app.company.example", "/api/v2/mobile/employees/vacations/list").toString().contains("\"processing\"")
        }
    }

    /**
     * A chief rejects a request by touch (the decision's dialog offers to accept or reject) with a reason, which can't
     * be sent empty; the server keeps it rejected with the reason. The request's employee stands under its title.
     */
    @Test
    fun aChiefRejectsARequestWithAReason() {
        openARequestToMe()
        val detail = hr.await(VacationDetailRequestFragment::class.java).requireView()
        hr.assertTitled(detail, R.id.employee_full_name_text_view to R.string.employee)
        assertReadDown(detail, R.id.request_status_text_view, R.id.employee_full_name_text_view, R.id.employee_position_text_view, R.id.vacation_type_text_view)
        val employee = allViews(detail).filterIsInstance<TextView>().filter { it.isShown && (it.text.toString() == hr.path.app.getString(R.string.employee) ||
            it.id == R.id.employee_full_name_text_view || it.id == R.id.employee_position_text_view) }
        assertTrue(employee.map { "${it.text} ${contrastOf(it)}" }.toString(), employee.size == 3 && employee.all { contrastOf(it) >= 4.5 })
        hr.path.touch(hr.path.app.getString(R.string.decision_for_request))
        hr.path.awaitDialogText(hr.path.app.getString(R.string.accept))
        touchIn(ShadowDialog.getLatestDialog().window!!.decorView, hr.path.app.getString(R.string.reject))
        val reason = hr.await(VacationRejectReasonFragment::class.java).requireView()
        val text = reason.findViewById<EditText>(R.id.ed_reject_reason)
        val send = reason.findViewById<Button>(R.id.sendButton)
        text.setText("x")
        text.setText("")
        assertFalse("an empty reason can't be sent", send.isEnabled)
        text.setText("Пересечение с графиком")
        assertTrue(send.isEnabled)
        hr.tapIn(hr.await(VacationRejectReasonFragment::class.java), hr.path.app.getString(R.string.send))
        hr.path.waitUntil("the request rejected") { vacations.let { !it.contains("\"processing\"") && it.contains("Пересечение с графиком") } }
    }
}
