package com.teltenia.mcs.community

import android.view.View
import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.presentation_layer.screen.community.community_create_new.CommunityCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_created.CommunityCreatedFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_management.CommunityManagementFragment
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main.SelectEmployeesMainFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/**
 * Job 17: the new community's form from the communities' management, its owner picked through the employee
 * picker's companies and departments (job 23), to the created screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
class CommunityCreateTest {

    private lateinit var server: Server
    private lateinit var feed: FeedSteps

    @Before
    fun start() {
        server = Server.start()
        feed = FeedSteps(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theFormIsFilledTheOwnerPickedAndTheCommunityCreated() {
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.tapRow("Управление сообществами")
        feed.path.awaitFront(CommunityManagementFragment::class.java)
        feed.waitText("Новое сообщество")
        feed.path.tap("Новое сообщество")
        val form = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView()
        form.findViewById<EditText>(R.id.edCommunityName).setText("Клуб шахмат")
        form.findViewById<View>(R.id.communityTypeButton).performClick()
        feed.tapInDialog("Открытое")
        form.findViewById<View>(R.id.communityInviteTypeButton).performClick()
        feed.tapInDialog("Только владелец")
        val create = form.findViewById<View>(R.id.createCommunityButton)
        assertFalse("no owner yet", create.isEnabled)
        form.findViewById<View>(R.id.selectOwnerButton).performClick()
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        feed.path.click(R.id.companiesGroupButton)
        feed.item("Основная площадка")
        feed.path.tap("Основная площадка")
        feed.item("Отдел эксплуатации")
        feed.path.tap("Отдел эксплуатации")
        feed.waitText("Начальник отдела")
        feed.views(feed.item("Начальник отдела")).first { it is android.widget.RadioButton }.performClick()
        // the form is shown anew, with what was filled in and the owner picked
        val created = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView().findViewById<View>(R.id.createCommunityButton)
        feed.path.waitUntil("the owner taken") { created.isEnabled }
        created.performClick()
        feed.path.awaitFront(CommunityCreatedFragment::class.java)
    }
}
