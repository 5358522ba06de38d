package com.teltenia.mcs.ecology

import com.google.gson.JsonParser
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.R
import android.widget.EditText
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.allViews
import com.teltenia.mcs.clickInDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit.CreateEditActFragment
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touchInDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.EnvironmentalControlFragment
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.teltenia.mcs.awaitText
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A curator's environmental control: the acts part shown by role, my acts, an act's detail (its violation type), the filters (by status); a new act sent; a draft kept, listed (its inspector) and edited. */
@RunWith(RobolectricTestRunner::class)
class EcoActsTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { path.close(); server.stop() }

    @Test
    fun aCuratorSeesActsAndOpensOne() {
        openMyActs()
        path.tap(path.texts().first { "Пыль при погрузке" in it || "Акт 61" in it })
        path.waitUntil("the act's detail") { path.front()!!.javaClass.simpleName == "ActDetailFragment" }
        path.waitUntil("its injunction") { path.texts().any { "Установить укрытие" in it } }
        path.waitUntil("its violation type") { path.texts().any { "1. Выброс" in it } }
    }

    /**
     * The acts' filters name what they filter by; a status picked and saved lists the acts of that status only (the
     * acts' page below the app bar and the applied filters), one opened by a touch; the filters reset, the others again.
     */
    @Test
    fun theActsFiltersAreNamed() {
        server.store().add("portal.example", "/apiv2/eco_control/acts/my", JsonParser.parseString(
            """{"Id": 67, "Title": "Акт 67", "Act_Date": "2026-12-03", "Act_DepartmentId": 10, "Act_DepartmentName": "Цех 1", "Act_Status": "onApproval"}"""))
        openMyActs()
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.filtersButton))
        path.waitUntil("the filters") { path.front()!!.javaClass.simpleName == "ActsFiltersFragment" }
        listOf("Выполнение", "Инспектор", "Статус", "Структурное подразделение", "Вид нарушения").forEach { path.awaitText(it) }
        assertEquals("Период с", path.front()!!.requireView().findViewById<android.widget.Button>(R.id.periodStartButton).hint)
        touch(path.front()!!.requireView().findViewById(R.id.statusFilterButton))
        path.tapInDialog("На согласовании")
        path.tapInDialog("Выбрать")
        path.waitUntil("the status among the applied filters") { path.front()!!.requireView().findViewById<android.view.View>(R.id.removeButton)?.isShown == true }
        path.touch("Сохранить")
        path.waitUntil("the act on approval alone") { path.front()!!.javaClass.simpleName != "ActsFiltersFragment" && "Акт 67" in path.texts() }
        assertFalse(path.texts().toString(), "Акт 61" in path.texts())
        // the row on the page in sight (the pager keeps the other page's rows beside it)
        val row = { allViews(path.activity.window.decorView).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString() == "Акт 67" && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        path.waitUntil("the act on approval in sight") { row() != null }
        touch(row()!!)
        path.waitUntil("its detail") { path.front()!!.javaClass.simpleName == "ActDetailFragment" }
        path.activity.onBackPressed()
        path.awaitText("Сбросить фильтры")
        path.touch("Сбросить фильтры")
        path.awaitText("Акт 61")
    }

    /** The filters' area list searched, the search cleared by its button, then pulled to refresh: every area again. */
    @Test
    fun aClearedAreaSearchRefreshesTheWholeList() {
        server.store().add("portal.example", "/apiv2/eco_control/areas", JsonParser.parseString(
            """{"id": 32, "title": "Склад угля", "departmentName": "Цех 1", "isActive": true, "departmentId": 10}"""))
        openMyActs()
        path.front()!!.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.filtersButton))
        path.waitUntil("the filters") { path.front()!!.javaClass.simpleName == "ActsFiltersFragment" }
        touch(path.front()!!.requireView().findViewById(R.id.subdivisionFilterButton))
        path.waitUntil("the departments") { path.texts().contains("Цех 1") }
        path.tap("Цех 1")
        path.awaitText("Склад угля")
        val search = path.front()!!.requireView().findViewById<EditText>(R.id.searchIncEditText)
        touch(search)
        search.setText("погруз")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        path.waitUntil("the area found alone") { "Участок погрузки" in path.texts() && "Склад угля" !in path.texts() }
        touch(path.front()!!.requireView().findViewById(R.id.clearSearchIncButton))
        path.awaitText("Склад угля")
        val list = path.front()!!.requireView().findViewById<android.view.View>(R.id.recyclerView)
        val refresh = path.front()!!.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        com.teltenia.mcs.finger(list, (0..6).map { at[0] + list.width / 2f to at[1] + 10f + it * 120f })
        assertTrue("the pull starts a refresh", refresh.isRefreshing)
        // the spinner's settling animation, whose end calls the layout's listener, runs on a device's frames alone
        (refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        path.waitUntil("the refresh done") { !refresh.isRefreshing }
        assertTrue(path.texts().toString(), "Склад угля" in path.texts() && "Участок погрузки" in path.texts())
    }

    /**
     * A new act filled in (its titled dates, violation type and count, department, texts), its detection date changed by
     * touch (the picker's year header, last year, "Выбрать" in reach on the phone's collapsed sheet) and sent: on the
     * server as sent for approval, with the changed date.
     */
    @Test
    fun aNewActIsSentForApproval() {
        val form = newAct()
        // each field titled, the required ones with the code's star
        listOf("Дата обнаружения *", "Срок устранения *", "Вид нарушения *", "Количество нарушений *", "Содержание нарушения *",
            "Предписание *", "Представитель подразделения").forEach { assertTrue(textsOf(form.requireView()).toString(), it in textsOf(form.requireView())) }
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        press(form, R.id.dateButton)
        path.touchInDialog("$year")
        path.touchInDialog("${year - 1}")
        path.waitUntil("the year list closed on last year") { "$year" !in textsOf(ShadowDialog.getLatestDialog().window!!.decorView) }
        path.touchInDialog("Выбрать")
        path.waitUntil("last year's date on the form") { textsOf(form.requireView().findViewById(R.id.dateButton)).any { "${year - 1}" in it } }
        val send = form.requireView().findViewById<android.view.View>(R.id.sendRequestButton)
        path.waitUntil("the send button") { send.isEnabled }
        send.performClick()
        path.waitUntil("the act on the server") {
            myActs().any { it["Act_ViolationText"]?.asString == "Пыль у склада угля" && it["Act_Status"]?.asString == "onApproval" }
        }
        assertTrue(myActs().toString(), myActs().first { it["Act_ViolationText"]?.asString == "Пыль у склада угля" }["Act_Date"].asString.startsWith("${year - 1}"))
    }

    /** A new act kept as a draft: listed with its title and department; opened, it shows its violation type and offers editing (the type on the form); changed, it is saved. */
    @Test
    fun aDraftActIsListedAndEdited() {
        val form = newAct()
        form.requireView().findViewById<android.view.View>(R.id.saveDraftButton).let { path.waitUntil("the draft button") { it.isEnabled }; it.performClick() }
        path.waitUntil("the draft on the server") { myActs().any { it["Act_ViolationText"]?.asString == "Пыль у склада угля" } }
        val id = myActs().first { it["Act_ViolationText"]?.asString == "Пыль у склада угля" }["Id"].asString
        path.awaitFront(EnvironmentalControlFragment::class.java)
        path.awaitText("Акты нарушений")
        path.touch("Акты нарушений")
        path.awaitText("Акт 61")
        val list = allViews(path.activity.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown && "Акт 61" in textsOf(it) }
        path.waitUntil("the draft listed") { list.adapter!!.itemCount == 2 }
        list.scrollToPosition(1)
        path.awaitText("Акт $id")
        path.tap("Акт $id")
        path.waitUntil("its department, its violation type, its inspector (the curator who made it) and the edit button") {
            path.front()!!.javaClass.simpleName == "ActDetailFragment" && "Цех 1" in path.texts() && "1. Выброс" in path.texts() && "Иванов И. И." in path.texts() &&
                path.front()!!.requireView().findViewById<android.view.View>(R.id.editButton).isShown
        }
        path.click(R.id.editButton)
        val edit = path.awaitFront(CreateEditActFragment::class.java)
        path.waitUntil("its violation type on the form") { "1. Выброс" in textsOf(edit.requireView().findViewById(R.id.violationTypeButton)) }
        (allViews(edit.requireView().findViewById(R.id.violationTextEditText)).first { it is EditText } as EditText).setText("Пыль у склада угля днём")
        edit.requireView().findViewById<android.view.View>(R.id.saveDraftButton).let { path.waitUntil("the draft button") { it.isEnabled }; it.performClick() }
        path.awaitDialogText("Изменения сохранены")
        assertEquals(1, myActs().count { it["Act_ViolationText"]?.asString == "Пыль у склада угля днём" })
    }

    /** A new act's form offers to attach its photos, as an edited act's form does. */
    @Test
    fun aNewActOffersToAttachPhotos() {
        openActsPart()
        path.tap("Новый акт")
        val form = path.awaitFront(CreateEditActFragment::class.java)
        path.waitUntil("the attach button") { "Прикрепить фото" in textsOf(form.requireView()) }
    }

    private fun myActs() = server.store().get("portal.example", "/apiv2/eco_control/acts/my").asJsonArray.map { it.asJsonObject }

    /** From the main screen, as a curator: a new act's form with its dates, violation type and count, department and texts filled in. */
    private fun newAct(): CreateEditActFragment {
        openActsPart()
        path.tap("Новый акт")
        val form = path.awaitFront(CreateEditActFragment::class.java)
        listOf(R.id.dateButton, R.id.deadlineButton, R.id.violationsCountButton).forEach {
            press(form, it)
            path.clickInDialog(R.id.selectButton)
        }
        // before a choice the violation type's button reads its hint, not a blank bar
        val type = allViews(form.requireView().findViewById(R.id.violationTypeButton)).first { it.hasOnClickListeners() } as android.widget.Button
        assertEquals("" to "Выберите вид нарушения", type.text.toString() to type.hint?.toString())
        press(form, R.id.violationTypeButton)
        path.waitUntil("the violation types") { path.front() !== form && path.texts().any { "Выброс" in it } }
        path.tap(path.texts().first { "Выброс" in it })
        path.waitUntil("the form") { path.front() === form }
        press(form, R.id.departmentButton)
        path.waitUntil("the departments") { path.front() !== form && path.texts().contains("Цех 1") }
        path.tap("Цех 1")
        path.waitUntil("the form") { path.front() === form }
        (allViews(form.requireView().findViewById(R.id.violationTextEditText)).first { it is EditText } as EditText).setText("Пыль у склада угля")
        (allViews(form.requireView().findViewById(R.id.injunctionEditText)).first { it is EditText } as EditText).append("накрыть склад")
        return form
    }

    /** Touches the form's titled button [id] where it takes its clicks (its inner button). */
    private fun press(form: CreateEditActFragment, id: Int) {
        path.waitUntil("the form") { path.front() === form }
        touch(allViews(form.requireView().findViewById(id)).first { it.hasOnClickListeners() })
    }

    /** From the main screen, as a curator: the acts part, my acts listed. */
    private fun openMyActs() {
        openActsPart()
        path.touch("Акты нарушений")
        path.waitUntil("my act") { path.texts().any { "Пыль при погрузке" in it || "Акт 61" in it } }
    }

    private fun openActsPart() {
        server.store().put("portal.example", "/apiv2/eco_control/curators/me/check",
            JsonParser.parseString("""[{"isCurator": true, "curatorData": {"id": 41, "title": "Иванов И. И."}}]"""))
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        path.awaitFront(EnvironmentalControlFragment::class.java)
        path.waitUntil("the acts part") { path.front()!!.requireView().findViewById<android.view.View>(R.id.actsLayout).isShown }
    }

    /** The role check: someone who is no curator (the stand-in's own answer) gets no acts part. */
    @Test
    fun aNonCuratorGetsNoActs() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        val eco = path.awaitFront(EnvironmentalControlFragment::class.java)
        path.waitUntil("the acts part hidden") { eco.requireView().findViewById<android.view.View>(R.id.actsLayout).visibility == android.view.View.GONE }
        assertFalse(eco.requireView().findViewById<android.view.View>(R.id.actsListButton).isShown)
    }
}
