package com.teltenia.mcs.shell

import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.feed.FeedSteps
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.community.community_create_new.CommunityCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_management.CommunityManagementFragment
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list.SelectEmployeesListFragment
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main.SelectEmployeesMainFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/** The employee picker, as the new community's form opens it for its owner and its moderators; a row picks by a finger on its name. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
class EmployeePickerTest {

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
    fun theMainRowsAreNamedAndMyDepartmentListsItsNewEmployee() {
        server.store().add(FeedSteps.APP, "/api/v1/mobile/employees", JsonParser.parseString(
            """{"id":"100007","departmentId":"10","firstName":"Ольга","lastName":"Смирнова","middleName":"Игоревна",
               "positionName":"Технолог","departmentName":"Отдел эксплуатации","userCode":"U100007"}"""))
        feed.openFeed()
        feed.openTab("Сообщество")
        feed.tapRow("Управление сообществами")
        feed.path.awaitFront(CommunityManagementFragment::class.java)
        feed.waitText("Новое сообщество")
        feed.path.tap("Новое сообщество")
        feed.path.awaitFront(CommunityCreateNewFragment::class.java)
        feed.path.click(R.id.selectOwnerButton)
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        feed.waitText("Группа компаний")
        feed.path.touch("Моё подразделение")
        feed.path.awaitFront(SelectEmployeesListFragment::class.java)
        val row = feed.views(feed.item("Смирнова Ольга Игоревна"))
        val name = row.first { it.id == R.id.employee_name_text_view } as android.widget.TextView
        assertBeside(row.first { it is android.widget.RadioButton }, name)
        touch(name) // a finger on the name picks, as anywhere on the row
        val form = feed.path.awaitFront(CommunityCreateNewFragment::class.java).requireView()
        feed.waitText("Смирнова Ольга Игоревна")
        // the moderators' picker (multiple choice): a finger on the name ticks the row's box
        touch(form.findViewById(R.id.addModeratorsButton))
        feed.path.awaitFront(SelectEmployeesMainFragment::class.java)
        feed.path.touch("Моё подразделение")
        feed.path.awaitFront(SelectEmployeesListFragment::class.java)
        touch(feed.views(feed.item("Смирнова Ольга Игоревна")).first { it.id == R.id.employee_name_text_view })
        feed.waitText("Выбран 1 сотрудник")
    }
}
