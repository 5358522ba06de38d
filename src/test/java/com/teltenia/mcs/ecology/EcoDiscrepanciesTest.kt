package com.teltenia.mcs.ecology

import android.view.View
import android.widget.EditText
import com.google.gson.JsonParser
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.allViews
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touch
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.presentation_layer.screen.environmental_control.EnvironmentalControlFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit.CreateEditDiscrepancyFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat.RepeatDiscrepancyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/**
 * Job 58: my discrepancies, one opened in its detail (its place's coordinates) and changed (kept on the server, the
 * app back at the list); one reported (its fields titled; type and comment, kept as a draft: the server's message shown) is listed and
 * opened (no coordinates given, none shown), and changed as a draft again (the same one); the list filtered by a status.
 */
@RunWith(RobolectricTestRunner::class)
class EcoDiscrepanciesTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myDiscrepancyOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        openMine()
        path.awaitText("Дым у котельной")
        path.tap("Дым у котельной")
        path.waitUntil("the discrepancy's detail") { path.front()!!.javaClass.simpleName == "DiscrepancyDetailFragment" }
        path.waitUntil("its comment") { path.texts().any { "Сильный дым утром" in it } }
        path.awaitText("52.6031, 39.5946")
    }

    @Test
    fun aChangedDiscrepancyIsSaved() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        openMine()
        path.awaitText("Дым у котельной")
        path.tap("Дым у котельной")
        editAsDraft("Дым по утрам у котельной")
        path.waitUntil("the list again") { path.front()!!.javaClass.simpleName == "DiscrepanciesListFragment" }
        assertTrue(server.store().get("portal.example", "/apiv2/eco_control/discrepancies/requests/my").toString().contains("Дым по утрам у котельной"))
        path.awaitText("Дым у котельной")
    }

    /** My discrepancies filtered by a status: those of that status listed, the others not. */
    @Test
    fun aStatusFilterListsThatStatusOnly() {
        server.store().add("portal.example", "/apiv2/eco_control/discrepancies/requests/my", JsonParser.parseString("""{"ID": 82,
            "DiscrepancyWarning_Title": "Пыль у склада", "DiscrepancyWarning_Type": "Дым", "DiscrepancyWarning_Status": "approved",
            "DiscrepancyWarning_Date": "2026-12-12", "DiscrepancyWarning_Comment": "Пыль днём", "DiscrepancyWarning_Photos": []}"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        openMine()
        path.awaitText("Пыль у склада")
        path.awaitText("Дым у котельной")
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.filtersButton))
        path.waitUntil("the filters") { path.front()!!.javaClass.simpleName == "DiscrepanciesFiltersFragment" }
        touch(path.front()!!.requireView().findViewById(R.id.statusFilterButton))
        path.tapInDialog("Выполнено")
        path.tapInDialog("Выбрать")
        path.touch("Сохранить")
        path.waitUntil("the done discrepancy alone") { path.front()!!.javaClass.simpleName == "DiscrepanciesListFragment" && "Пыль у склада" in path.texts() }
        assertFalse(path.texts().toString(), "Дым у котельной" in path.texts())
    }

    /** A done discrepancy's "return for revision" opens its form (its photos and comment titled), where sending waits for the new photos. */
    @Test
    fun aDoneDiscrepancyOpensItsRevision() {
        server.store().put("portal.example", "/apiv2/eco_control/discrepancies/requests/my", JsonParser.parseString("""[{"ID": 82,
            "DiscrepancyWarning_Title": "Пыль у склада", "DiscrepancyWarning_Type": "Дым", "DiscrepancyWarning_Status": "approved",
            "DiscrepancyWarning_Date": "2026-12-12", "DiscrepancyWarning_Comment": "Пыль днём", "DiscrepancyWarning_Photos": []}]"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        openMine()
        path.awaitText("Пыль у склада")
        path.tap("Пыль у склада")
        path.awaitText("Вернуть на доработку")
        path.tap("Вернуть на доработку")
        path.awaitFront(RepeatDiscrepancyFragment::class.java)
        path.waitUntil("its photos' title") { path.texts().any { it.startsWith("Фото после доработки") } }
        assertTrue(path.texts().toString(), path.texts().any { it.startsWith("Комментарий к доработке") })
        assertFalse(path.front()!!.requireView().findViewById<View>(R.id.repeatRequestButton).isEnabled)
    }

    @Test
    fun aDraftDiscrepancyIsListed() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        path.awaitFront(EnvironmentalControlFragment::class.java)
        path.awaitText("Новое несоответствие")
        path.tap("Новое несоответствие")
        val form = path.awaitFront(CreateEditDiscrepancyFragment::class.java)
        // each field titled, the required ones with the code's star
        listOf("Анонимно", "Дата обнаружения *", "Тип нарушения", "Номер телефона", "Комментарий *")
            .forEach { assertTrue(textsOf(form.requireView()).toString(), it in textsOf(form.requireView())) }
        // the titled button takes its clicks on its inner button
        touch(allViews(form.requireView().findViewById(R.id.discrepancyWarningTypeButton)).first { it.hasOnClickListeners() })
        path.awaitText("Запах")
        path.tap("Запах")
        path.awaitFront(CreateEditDiscrepancyFragment::class.java).requireView().let { view ->
            path.awaitText("Запах")
            (allViews(view.findViewById(R.id.discrepancyWarningCommentProposalEditText)).first { it is EditText } as EditText).setText("Запах гари у склада")
            val draft = view.findViewById<View>(R.id.discrepancySaveDraftButton)
            path.waitUntil("the draft button") { draft.isEnabled }
            draft.performClick()
        }
        path.awaitDialogText("Создано")
        openMine()
        path.awaitText("Дым у котельной")
        path.awaitText("Запах")
        path.awaitText("Черновик")
        path.tap("Запах")
        path.waitUntil("the draft's detail") { path.front()!!.javaClass.simpleName == "DiscrepancyDetailFragment" && path.texts().any { "Запах гари у склада" in it } }
        assertFalse(path.texts().toString(), path.texts().contains("null, null"))
        // changed and kept as a draft again: the same discrepancy, no new one
        editAsDraft("Запах гари у склада ночью")
        path.waitUntil("the draft changed on the server") { "Запах гари у склада ночью" in server.store().get("portal.example", "/apiv2/eco_control/discrepancies/requests/my").toString() }
        assertEquals(2, server.store().get("portal.example", "/apiv2/eco_control/discrepancies/requests/my").asJsonArray.size())
    }

    /** On the environmental control's main screen: "my discrepancies" touched by its words. */
    private fun openMine() {
        path.awaitFront(EnvironmentalControlFragment::class.java)
        path.awaitText("Мои несоответствия")
        path.touch("Мои несоответствия")
    }

    /** In the discrepancy's detail: edit, the comment changed to [comment], kept as a draft. */
    private fun editAsDraft(comment: String) {
        path.waitUntil("the edit button") { path.front()!!.javaClass.simpleName == "DiscrepancyDetailFragment" && path.front()!!.requireView().findViewById<View>(R.id.discrepancyEditButton).isShown }
        path.tap("Изменить")
        val form = path.awaitFront(CreateEditDiscrepancyFragment::class.java).requireView()
        path.waitUntil("the comment") { allViews(form.findViewById(R.id.discrepancyWarningCommentProposalEditText)).any { it is EditText && it.text.isNotEmpty() } }
        (allViews(form.findViewById(R.id.discrepancyWarningCommentProposalEditText)).first { it is EditText } as EditText).setText(comment)
        val draft = form.findViewById<View>(R.id.discrepancySaveDraftButton)
        path.waitUntil("the draft button") { draft.isEnabled }
        path.tap("Сохранить черновик")
    }
}
