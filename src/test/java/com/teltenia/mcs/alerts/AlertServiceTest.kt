package com.teltenia.mcs.alerts

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import android.view.View
import android.widget.TextView
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.alert_service.main.AlertServiceMainFragment
import com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single.AlertServiceSettingsSingleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 47: the alert service's services, one picked, a system and the e-mail chosen, the subscription on the server;
 *  its rule: no saving before a system is picked. */
@RunWith(RobolectricTestRunner::class)
class AlertServiceTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aServicePickedWithASystemAndEmailIsSubscribed() {
        openSettings()
        checkRow(R.id.name_text_view, "Почтовый сервер")
        path.click(R.id.emailButton)
        path.waitUntil("the save button") { path.front()!!.requireView().findViewById<View>(R.id.actionButton).isEnabled }
        path.click(R.id.actionButton)
        path.waitUntil("the subscription on the server") {
            server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions")?.asJsonArray?.size() == 1
        }
        val s = server.store().get("app.company.example", "/api/v1/mobile/alert_service/subscriptions").asJsonArray[0].asJsonObject
        assertEquals("11", s.get("serviceId").asString)
        assertTrue(s.toString(), s.get("notifyEmail").asBoolean)
        assertTrue(s.toString(), s.get("systems").toString().contains("1101"))
    }

    @Test
    fun noSystemPickedCannotBeSaved() {
        val settings = openSettings()
        path.click(R.id.emailButton)
        val save = settings.requireView().findViewById<View>(R.id.actionButton)
        path.waitUntil("the e-mail ticked") { settings.requireView().findViewById<android.widget.CompoundButton>(R.id.emailCheckbox).isChecked }
        assertFalse(save.isEnabled)
        checkRow(R.id.name_text_view, "Почтовый сервер")
        path.waitUntil("the save button") { save.isEnabled }
    }

    private fun openSettings(): AlertServiceSettingsSingleFragment {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ALERT_SERVICE)
        path.awaitFront(AlertServiceMainFragment::class.java)
        path.awaitText("Почта")
        checkRow(R.id.serviceNameTextView, "Почта")
        path.waitUntil("the next button") { path.front()!!.requireView().findViewById<View>(R.id.actionButton).isEnabled }
        path.click(R.id.actionButton)
        val settings = path.awaitFront(AlertServiceSettingsSingleFragment::class.java)
        path.awaitText("Почтовый сервер")
        return settings
    }

    /** Ticks the checkbox of the list row whose [label] view reads [text]. */
    private fun checkRow(label: Int, text: String) {
        val name = allViews(path.front()!!.requireView()).first { it.id == label && (it as TextView).text.toString() == text }
        (name.parent as View).findViewById<View>(R.id.checkbox).performClick()
    }
}
