package com.teltenia.mcs.qr

import com.teltenia.libs.uikit.inputs.TextFieldView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView
import com.teltenia.mcs.presentation_layer.screen.qr_inspection.QrInspectionFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work_confirm.QrWorkConfirmFragment
import com.teltenia.mcs.presentation_layer.screen.qr_work_errors.QrWorkErrorsFragment
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchInDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** An equipment place's QR scanned, the inspection confirmed, the confirmation on the server. */
@RunWith(RobolectricTestRunner::class)
class QrInspectionTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun scannedInspectionIsConfirmed() = confirmInspection {}

    /** The confirmation made again by the system (as on a turn of the device) still offers the inspection's report of a problem. */
    @Test
    fun theConfirmationMadeAgainStillOffersToReportAProblem() = confirmInspection { path.recreate() }

    /** An inspection confirmed on the server; on its confirmation ([then] done there), "Сообщить о проблеме" leads back to the order's problem. */
    private fun confirmInspection(then: () -> Unit) {
        path.scanFrom(DeepLinkScreen.QR_INSPECTION, "TP-01-NAS | Насосная станция")
        val screen = path.awaitFront(QrInspectionFragment::class.java)
        // the tap shows the number of the user the screen reads as it opens: that read handled first
        path.waitUntil("the user read") { screen.presenter.user != null }
        path.touch("Подтвердить выполнение")
        path.waitUntil("the personnel number") { path.texts().contains("4512") }
        // the place, its status and who confirms, each under its title, "Отправить" last
        assertReadDown(screen.requireView(), R.id.order_number, R.id.order_name, R.id.status, R.id.personnel_number, R.id.send_data)
        path.touch("Отправить")
        path.waitUntil("the confirmation on the server") {
            server.store().get("app.company.example", "/mtoir/api/v1/inspection/confirm")?.toString()?.contains("TP-01-NAS") == true
        }
        assertTrue(server.store().get("app.company.example", "/mtoir/api/v1/inspection/confirm").toString().contains("4512"))
        path.awaitFront(QrWorkConfirmFragment::class.java)
        then()
        path.awaitFront(QrWorkConfirmFragment::class.java)
        path.touch("Сообщить о проблеме")
        path.awaitFront(QrInspectionFragment::class.java)
        path.awaitText(path.activity.getString(R.string.qr_cause_of_malfunction))
    }

    /** The reasons' screen made again by the system (as on a turn of the device) still lists the inspection's reasons; the one picked shows on the order. */
    @Test
    fun theReasonsMadeAgainAreTheInspections() {
        path.scanFrom(DeepLinkScreen.QR_INSPECTION, "TP-01-NAS | Насосная станция")
        path.awaitFront(QrInspectionFragment::class.java)
        path.touch("Невозможно выполнить")
        path.awaitFront(QrWorkErrorsFragment::class.java)
        path.recreate()
        path.awaitText("Нет доступа к оборудованию")
        path.touch("Нет доступа к оборудованию")
        path.awaitFront(QrInspectionFragment::class.java)
        path.awaitText("Нет доступа к оборудованию")
    }

    /** A problem reported on the place: its text and a response area picked, "Отправить" registers the defect; "К заказу" leads back to the order with its cause. */
    @Test
    fun reportedProblemIsRegistered() {
        path.scanFrom(DeepLinkScreen.QR_INSPECTION, "TP-01-NAS | Насосная станция")
        val screen = path.awaitFront(QrInspectionFragment::class.java)
        path.touch("Сообщить о проблеме")
        assertReadDown(screen.requireView(), R.id.order_number, R.id.order_name, R.id.cause_of_malfunction, R.id.edit_problem, R.id.response_area_container, R.id.send_data)
        screen.requireView().findViewById<TextFieldView>(R.id.edit_problem).text = "Течь сальника"
        path.touch("Выбрать")
        path.touchInDialog("Электрослужба цеха 1")
        path.touchInDialog("Выбрать")
        path.awaitText("Электрослужба цеха 1")
        path.touch("Отправить")
        path.waitUntil("the defect on the server") {
            server.store().get("app.company.example", "/mtoir/api/v1/inspection/defect/registration")?.toString()?.contains("TP-01-NAS") == true
        }
        val sent = server.store().get("app.company.example", "/mtoir/api/v1/inspection/defect/registration").toString()
        assertTrue(sent, sent.contains("\"ingrp\":\"G02\"") && sent.contains("Течь сальника") && sent.contains("\"pernr\":\"4512\""))
        // the defect's confirmation leads back to the order, which shows the defect's cause
        path.awaitFront(QrWorkConfirmFragment::class.java)
        path.touch("К заказу")
        val order = path.awaitFront(QrInspectionFragment::class.java)
        path.waitUntil("the cause on the order") { order.requireView().findViewById<RedesignMenuButtonView>(R.id.malfunction).run { isShown && textBottom == "Течь сальника" } }
    }

    /** A response area picked and the problem sent; back at the order by "К заказу", the area picker answered once stays closed. */
    @Test
    fun theAnsweredAreaPickerIsNotShownAgainBackAtTheOrder() {
        path.scanFrom(DeepLinkScreen.QR_INSPECTION, "TP-01-NAS | Насосная станция")
        val screen = path.awaitFront(QrInspectionFragment::class.java)
        path.touch("Сообщить о проблеме")
        screen.requireView().findViewById<TextFieldView>(R.id.edit_problem).text = "Течь сальника"
        path.touch("Выбрать")
        path.touchInDialog("Электрослужба цеха 1")
        path.touchInDialog("Выбрать")
        path.awaitText("Электрослужба цеха 1")
        path.touch("Отправить")
        path.awaitFront(QrWorkConfirmFragment::class.java)
        path.touch("К заказу")
        val order = path.awaitFront(QrInspectionFragment::class.java)
        path.waitUntil("the cause on the order") { order.requireView().findViewById<RedesignMenuButtonView>(R.id.malfunction).run { isShown && textBottom == "Течь сальника" } }
        assertFalse("the area picker is shown again", ShadowDialog.getLatestDialog().isShowing)
    }
}
