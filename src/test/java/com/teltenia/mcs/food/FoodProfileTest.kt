package com.teltenia.mcs.food

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchInDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** The food profile and the month's spending report asked for by e-mail. */
@RunWith(RobolectricTestRunner::class)
class FoodProfileTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun theMonthsReportIsAskedForFromTheProfile() {
        askForTheReport()
        // The reports path stays empty until the app posts a request, so the wait is on a non-null
        // read.
        path.waitUntil("the report's request on the server") { server.store().get("backend.example", "/standin/food/reports") != null }
        val request = server.store().get("backend.example", "/standin/food/reports").asJsonArray.single().asJsonObject
        // "JANUARY" matches the month picked in askForTheReport.
        assertEquals("JANUARY", request.get("month").asString)
        assertEquals("ivanov.ii@company.example", request.get("email").asString)
    }

    @Test
    fun withoutAnEmailTheReportIsRefusedUntilOneIsGiven() {
        // The whole profile is read, changed and written back, so only its e-mail becomes a JSON
        // null.
        val profile = server.store().get("backend.example", "/standin/food/profile").asJsonObject
        profile.add("email", com.google.gson.JsonNull.INSTANCE)
        server.store().put("backend.example", "/standin/food/profile", profile)
        askForTheReport()
        path.awaitDialogText("Укажите адрес электронной почты в профиле")
        // A null read shows no request reached the server.
        assertNull(server.store().get("backend.example", "/standin/food/reports"))
        // the alert closed, the profile's e-mail changed: asked to confirm, then typed
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn))
        path.touch("Электронная почта")
        // Changing the e-mail asks for confirmation before its field opens.
        path.touchInDialog("Да")
        path.awaitDialogText("Изменить")
        // The text is set straight into the dialog's field.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.comment_edit_text).setText("ivanov@company.example")
        path.touchInDialog("Изменить")
        path.awaitText("ivanov@company.example")
        // The server's profile must hold the new e-mail, not only the screen.
        assertEquals("ivanov@company.example", server.store().get("backend.example", "/standin/food/profile").asJsonObject.get("email").asString)
        path.touch("Запросить отчёт")
        path.waitUntil("the report's request on the server") { server.store().get("backend.example", "/standin/food/reports") != null }
        assertEquals("ivanov@company.example", server.store().get("backend.example", "/standin/food/reports").asJsonArray.single().asJsonObject.get("email").asString)
    }

    private fun askForTheReport() {
        path.signedIn()
        path.openCanteen()
        val toolbar = allViews(path.front()!!.requireView()).filterIsInstance<Toolbar>().first()
        // The menu item can appear after the toolbar is shown, so this waits for it before acting.
        path.waitUntil("the profile button") { toolbar.menu.findItem(R.id.userButton) != null }
        // Triggers the menu item as if it were chosen.
        toolbar.menu.performIdentifierAction(R.id.userButton, 0)
        path.awaitFront(ProfileFragment::class.java)
        path.awaitText("Столовая №1")
        assertTrue(path.texts().containsAll(listOf("Выберите год", "Выберите месяц", "Запросить отчёт")))
        // Requesting stays disabled until a year and a month are picked.
        assertFalse(path.front()!!.requireView().findViewById<View>(R.id.request_report).isEnabled)
        path.touch("Выберите год")
        // Year.now() keeps the test valid in any year.
        path.tapInDialog(Year.now().toString())
        path.touch("Выберите месяц")
        // The month is named in the default locale's full standalone form, the text the dialog is
        // expected to list.
        val month = Month.JANUARY.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        path.tapInDialog(month)
        path.touch("Запросить отчёт")
    }
}
