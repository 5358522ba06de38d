package com.teltenia.mcs.ecology

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import com.teltenia.mcs.assertReadDown
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail.DiscrepancyDetailFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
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
 * My discrepancies, one opened in its detail (its place's coordinates) and changed (kept on the server, the
 * app back at the list); one reported (its fields titled; type and comment, kept as a draft: the server's message shown) is listed and
 * opened (no coordinates given, none shown), and changed as a draft again (the same one); the list filtered by a status;
 * a done one returned for revision and sent again (a new photo, the comment). The detail reads top down on both screens.
 */
@RunWith(RobolectricTestRunner::class)
class EcoDiscrepanciesTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { path.close(); server.stop() }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun myDiscrepancyOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        openMine()
        path.awaitText("Дым у котельной")
        path.tap("Дым у котельной")
        path.waitUntil("the discrepancy's detail") { path.front()!!.javaClass.simpleName == "DiscrepancyDetailFragment" }
        path.waitUntil("its comment") { path.texts().any { "Сильный дым утром" in it } }
        path.awaitText("52.6031, 39.5946")
        assertDetailReadsDown(R.id.discrepancyEditButton)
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

    /**
     * A done discrepancy (the seed's, with the photos it was done with) read top down in its detail, returned for revision
     * by touch: its form opens with its photos (no error) and the attach button under their title; sending waits for a new
     * photo and the comment; a photo attached from the gallery, the comment typed, "Отправить": the server holds it.
     */
    @Test
    fun aReturnedDiscrepancyIsSentAgain() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        openMine()
        path.awaitText("Пыль у склада")
        path.tap("Пыль у склада")
        path.awaitText("Вернуть на доработку")
        assertDetailReadsDown(R.id.discrepancyReAddedPhotosLayout, R.id.discrepancyRepeatButton)
        path.touch("Вернуть на доработку")
        val form = path.awaitFront(RepeatDiscrepancyFragment::class.java).requireView()
        path.waitUntil("the attach button") { form.findViewById<View>(R.id.attachFileButton)?.isShown == true }
        assertFalse(ShadowDialog.getLatestDialog()?.let { it.isShowing && "Неизвестная ошибка" in textsOf(it.window!!.decorView) } == true)
        assertTrue(path.texts().toString(), "Фото после доработки *" in path.texts() && "Комментарий к доработке *" in path.texts())
        assertReadDown(form, R.id.discrepancyReAddedPhoto, R.id.attachFileButton, R.id.discrepancyWarningReAddedCommentEditText, R.id.repeatRequestButton)
        assertTitleAbove(form.findViewById(R.id.discrepancyWarningReAddedCommentEditText))
        val send = form.findViewById<View>(R.id.repeatRequestButton)
        assertFalse(send.isEnabled)
        (allViews(form.findViewById(R.id.discrepancyWarningReAddedCommentEditText)).first { it is EditText } as EditText).setText("Пыль осталась у ворот")
        assertFalse(send.isEnabled)
        touch(form.findViewById(R.id.attachFileButton))
        path.touchInDialog("Галерея")
        val photo = File(path.app.cacheDir, "ворота.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(path.activity).let { it.receiveResult(it.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(path.app, "com.teltenia.mcs.provider", photo))) }
        path.waitUntil("the send button") { send.isEnabled }
        touch(send)
        path.waitUntil("the discrepancy sent again") {
            server.store().get("portal.example", "/apiv2/eco_control/discrepancies/requests/my").asJsonArray.map { it.asJsonObject }
                .any { it["ID"].asInt == 82 && it["DiscrepancyWarning_ReAddedComment"]?.asString == "Пыль осталась у ворот" }
        }
        path.waitUntil("the list again") { path.front()!!.javaClass.simpleName == "DiscrepanciesListFragment" }
    }

    /** A titled field's title stands above its field. */
    private fun assertTitleAbove(field: View) {
        val parts = allViews(field)
        assertTrue(topInWindow(parts.first { it is android.widget.TextView && it !is EditText }) < topInWindow(parts.first { it is EditText }))
    }

    /** The detail reads top down: name, status, each value under its title, the photos, then [last] (the code's own parts). */
    private fun assertDetailReadsDown(vararg last: Int) {
        val detail = path.awaitFront(DiscrepancyDetailFragment::class.java).requireView()
        listOf("Дата обнаружения", "Тип нарушения", "Комментарий", "Структурное подразделение", "Координаты", "Номер телефона", "Фото нарушения")
            .forEach { assertTrue(textsOf(detail).toString(), it in textsOf(detail)) }
        assertReadDown(detail, R.id.discrepancyTitleTextView, R.id.discrepancyStatusTextView, R.id.discrepancyWarningDateTextView,
            R.id.discrepancyWarningTypeTextView, R.id.discrepancyWarningCommentProposalTextView, R.id.discrepancyDivisionTextView,
            R.id.discrepancyCoordinatesTextView, R.id.discrepancyPhoneEditText, R.id.discrepancyPhotosTextView, *last)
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
        assertTitleAbove(form.requireView().findViewById(R.id.discrepancyWarningCommentProposalEditText))
        // the titled button takes its clicks on its inner button, which reads its hint before a choice, not a blank bar
        val type = allViews(form.requireView().findViewById(R.id.discrepancyWarningTypeButton)).first { it.hasOnClickListeners() } as android.widget.Button
        assertEquals("" to "Выберите тип нарушения", type.text.toString() to type.hint?.toString())
        touch(type)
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
        // the draft is listed last, below the screen's rows
        val list = allViews(path.activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown && "Дым у котельной" in textsOf(it) }
        path.waitUntil("the draft listed") { list.adapter!!.itemCount >= 3 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        path.awaitText("Запах")
        path.awaitText("Черновик")
        path.tap("Запах")
        path.waitUntil("the draft's detail") { path.front()!!.javaClass.simpleName == "DiscrepancyDetailFragment" && path.texts().any { "Запах гари у склада" in it } }
        assertFalse(path.texts().toString(), path.texts().contains("null, null"))
        // changed and kept as a draft again: the same discrepancy, no new one
        editAsDraft("Запах гари у склада ночью")
        path.waitUntil("the draft changed on the server") { "Запах гари у склада ночью" in server.store().get("portal.example", "/apiv2/eco_control/discrepancies/requests/my").toString() }
        assertEquals(3, server.store().get("portal.example", "/apiv2/eco_control/discrepancies/requests/my").asJsonArray.size())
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
