/*
 * Drives the community-creation flow under Robolectric, using a Server started fresh before each
 * test and stopped after it, with FeedSteps built on that server for navigation, waiting and
 * lookups. The first test fills the form, picks an owner and then three moderators through the
 * employee picker's company and department lists, and creates the community. The second test
 * removes one moderator and checks what the list then shows. The third test opens the features
 * picker straight through the app router with one feature chosen in advance. Each test seeds its
 * own records into the server's store before opening the feed, so the added data is there from the
 * first screen on.
 */
package com.teltenia.mcs.community

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import com.google.gson.JsonParser
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.feed.FeedSteps.Companion.APP
import com.teltenia.mcs.presentation_layer.screen.community.community_create_new.CommunityCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_created.CommunityCreatedFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_management.CommunityManagementFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_select_features.SelectFeaturesConfig
import com.teltenia.mcs.presentation_layer.screen.community.community_select_features.SelectFeaturesFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_select_features.SelectFeaturesListener
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main.SelectEmployeesMainFragment
import com.teltenia.mcs.presentation_layer.screen.employees.selected_employees.SelectedEmployeesFragment
import com.teltenia.mcs.shell.assertBeside
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/**
 * The new community's form from the communities' management, its owner picked through the employee
 * picker's companies and departments and its row reopening the picker, its moderators picked several at
 * once, to the created screen and from it to the management; the form's buttons touched on a phone's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the form scrolls to its buttons
class CommunityCreateTest {

    /**
     * Replaced in start before every test, so nothing a test adds to the store is left for the
     * next one.
     */
    private lateinit var server: Server
    /**
     * Built in start on the same server, so its lookups read the store that the tests change.
     */
    private lateinit var feed: FeedSteps

    /**
     * The server has to exist before FeedSteps is built from it, which is why both are made here
     * in this order.
     */
    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    /**
     * JUnit runs this after every test, whether the test passed or failed, so each server is shut
     * down.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun theFormIsFilledTheOwnerPickedAndTheCommunityCreated() {
        // Adds a third employee to department 10 with the position that the moderator loop looks
        // for later; without this record, that row never appears and the loop's wait for it fails.
        server.store().add(APP, "/api/v1/mobile/employees", JsonParser.parseString("""{"id": "100003", "personnelNumber": "004700",
            "departmentId": "10", "firstName": "Семён", "lastName": "Сидоров", "middleName": "Семёнович", "positionName": "Мастер участка",
            "departmentName": "Отдел эксплуатации", "loginAd": "sidorov.ss", "email": "sidorov.ss@company.example", "bitrixUserId": "503",
            "userCode": "U100003"}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.tapRow("Управление сообществами")
        // The management screen has to be in front before its new-community entry is waited for
        // and tapped.
        feed.path.awaitFront(CommunityManagementFragment::class.java)
        feed.waitText("Новое сообщество")
        feed.path.tap("Новое сообщество")
        // This view serves only until the picker replaces the form; later steps fetch the form
        // again after each return from the picker.
        val form = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView()
        form.findViewById<EditText>(R.id.edCommunityName).setText("Клуб шахмат")
        // Each choice button opens a dialog, and its option is tapped inside that dialog before
        // the next button is touched.
        touch(form.findViewById(R.id.communityTypeButton))
        feed.tapInDialog("Открытое")
        touch(form.findViewById(R.id.communityInviteTypeButton))
        feed.tapInDialog("Только владелец")
        val create = form.findViewById<View>(R.id.createCommunityButton)
        // The form's name, type and invitation rule are filled in, yet create must stay disabled
        // while no owner is chosen.
        assertFalse("no owner yet", create.isEnabled)
        touch(form.findViewById(R.id.selectOwnerButton))
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        // Switches the picker to companies, then goes down through the company into the
        // department; each row is fetched through feed.item before its text is tapped.
        feed.path.click(R.id.companiesGroupButton)
        feed.item("Основная площадка")
        feed.path.tap("Основная площадка")
        feed.item("Отдел эксплуатации")
        feed.path.tap("Отдел эксплуатации")
        feed.waitText("Начальник отдела")
        // The owner's row is found by the position shown on it; its radio button must sit beside
        // the employee's name view before it is touched, and the touch picks the owner.
        val chief = feed.views(feed.item("Начальник отдела"))
        val radio = chief.first { it is android.widget.RadioButton }
        assertBeside(radio, chief.first { it.id == R.id.employee_name_text_view } as android.widget.TextView)
        touch(radio)
        // the form is shown anew, with what was filled in and the owner picked
        val owned = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView()
        // Choosing the owner is what enables the create button, so the enabled state shows that
        // the form has taken the choice.
        feed.path.waitUntil("the owner taken") { owned.findViewById<View>(R.id.createCommunityButton).isEnabled }
        // a touch on the owner's row (here on the picture beside the name) opens the picker again
        touch(owned.findViewById<ViewGroup>(R.id.ownerLayout).getChildAt(0).findViewById(R.id.avatarImageView))
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        // Leaves the reopened picker without making a new choice.
        feed.path.activity.onBackPressed()
        // three moderators picked at once: two of the department's and one new to it
        touch(feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView().findViewById(R.id.addModeratorsButton))
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        feed.path.click(R.id.companiesGroupButton)
        feed.item("Основная площадка")
        feed.path.tap("Основная площадка")
        feed.item("Отдел эксплуатации")
        feed.path.tap("Отдел эксплуатации")
        // The positions are checked in turn: two come from the seeded department and the third
        // from the employee added at the start. For each row, the checkbox must sit beside the
        // name before it is checked.
        for (position in listOf("Инженер", "Начальник отдела", "Мастер участка")) {
            feed.waitText(position)
            val row = feed.views(feed.item(position))
            val box = row.first { it is CheckBox }
            assertBeside(box, row.first { it.id == R.id.employee_name_text_view } as android.widget.TextView)
            touch(box)
        }
        // With three boxes checked, the picker shows the selection count; tapping it opens the
        // list of chosen employees.
        feed.waitText("Выбрано 3 сотрудника")
        feed.path.tap("Выбрано 3 сотрудника")
        feed.path.awaitFront(SelectedEmployeesFragment::class.java)
        // The list shows the same count, and its choose button hands the three employees back to
        // the form.
        feed.waitText("3 сотрудника")
        feed.path.tap("Выбрать")
        val moderated = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView()
        // Waits until all three full names are among the form's texts; the third name is the
        // employee added at the start of this test.
        feed.path.waitUntil("the moderators listed") {
            feed.texts(moderated).containsAll(listOf("Иванов Иван Иванович", "Петров Пётр Петрович", "Сидоров Семён Семёнович"))
        }
        // Creating opens the created screen, whose own button leads back to community management.
        touch(moderated.findViewById(R.id.createCommunityButton))
        feed.path.awaitFront(CommunityCreatedFragment::class.java)
        feed.waitText("Сообщество создано")
        feed.path.tap("Управление сообществами")
        feed.path.awaitFront(CommunityManagementFragment::class.java)
    }

    @Test
    fun aModeratorWithoutAPositionTakenOffLeavesTheOthersPositionsShown() {
        // This employee has no positionName, so one moderator row lacks the position text that the
        // others show.
        server.store().add(APP, "/api/v1/mobile/employees", JsonParser.parseString("""{"id": "100004", "personnelNumber": "004800",
            "departmentId": "10", "firstName": "Алексей", "lastName": "Абрамов", "middleName": "Алексеевич",
            "departmentName": "Отдел эксплуатации", "loginAd": "abramov.aa", "email": "abramov.aa@company.example", "bitrixUserId": "504",
            "userCode": "U100004"}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.tapRow("Управление сообществами")
        feed.path.awaitFront(CommunityManagementFragment::class.java)
        feed.waitText("Новое сообщество")
        feed.path.tap("Новое сообщество")
        touch(feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView().findViewById(R.id.addModeratorsButton))
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        feed.path.click(R.id.companiesGroupButton)
        feed.item("Основная площадка")
        feed.path.tap("Основная площадка")
        feed.item("Отдел эксплуатации")
        feed.path.tap("Отдел эксплуатации")
        // Each name's checkbox is touched in turn; the employee without a position comes first in
        // this list.
        for (name in listOf("Абрамов Алексей Алексеевич", "Иванов Иван Иванович", "Петров Пётр Петрович")) {
            touch(feed.views(feed.item(name)).first { it is CheckBox })
        }
        feed.waitText("Выбрано 3 сотрудника")
        feed.path.tap("Выбрано 3 сотрудника")
        feed.path.awaitFront(SelectedEmployeesFragment::class.java)
        feed.path.tap("Выбрать")
        // The moderators' list view is kept so that its texts can be read again after a row is
        // removed.
        val moderators = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView().findViewById<View>(R.id.moderatorsRecyclerView)
        // the one without a position (listed first) taken off: its row now shows the next moderator
        touch(feed.views(feed.item("Абрамов Алексей Алексеевич")).first { it.id == R.id.employeeCloseButton })
        // The removed name disappearing from the list's texts shows that the list has updated.
        feed.path.waitUntil("the moderator taken off") { "Абрамов Алексей Алексеевич" !in feed.texts(moderators) }
        // The remaining moderators' positions must both be shown after the removal; on failure,
        // the message prints every text in the list.
        assertTrue(feed.texts(moderators).toString(), feed.texts(moderators).containsAll(listOf("Инженер", "Начальник отдела")))
    }

    /** The features' picker opened with a feature chosen before: its arguments can be saved, it shows checked and comes back when confirmed. */
    @Test
    fun aFeatureChosenBeforeStaysChosen() {
        // Set by the listener once the picker hands features back, and null until then.
        var chosen: List<Feature>? = null
        feed.openFeed()
        // Opens the picker through the app router with one feature (id 2) already chosen, and with
        // a listener that stores whatever comes back.
        App.router.navigateTo(SelectFeaturesFragment.getScreen(SelectFeaturesConfig(listOf(Feature().apply { id = "2"; name = "Документы" })),
            object : SelectFeaturesListener { override fun onFeaturesSelect(features: List<Feature>?) { chosen = features } }))
        val fragment = feed.path.awaitFront(SelectFeaturesFragment::class.java)
        // writeBundle throws if a value in the arguments cannot be parcelled, so this line alone
        // checks that the screen's arguments can be saved.
        android.os.Parcel.obtain().apply { writeBundle(fragment.requireArguments()) }.recycle()
        val picker = fragment.requireView()
        feed.path.waitUntil("the features listed") { feed.texts(picker).contains("Документы") }
        // Takes the RecyclerView's direct child whose texts include the feature, so the checkbox
        // search below stays within that one row.
        val row = feed.views(picker).first { it.parent is androidx.recyclerview.widget.RecyclerView && "Документы" in feed.texts(it) }
        // single() fails if the row holds no checkbox or more than one.
        assertTrue("the feature chosen before shows checked", feed.views(row).filterIsInstance<CheckBox>().single().isChecked)
        // The feature is confirmed without touching its box, so exactly the feature chosen in
        // advance must come back, matched by id.
        feed.path.click(R.id.selectButton)
        feed.path.waitUntil("the features handed back") { chosen != null }
        assertEquals(listOf("2"), chosen!!.map { it.id })
    }
}
