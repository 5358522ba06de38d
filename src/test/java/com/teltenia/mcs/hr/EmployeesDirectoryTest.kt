/*
 * Drives the employee directory from its deeplink under Robolectric. Each search focuses the field
 * and awaits the results fragment, then types and submits with the IME search action and waits for
 * matching text. The test server's store gains a third employee partway through, so the department
 * header's count can be checked against the rows actually laid out. Cancel must return to the
 * structure with an empty, unfocused field, and a repeated name search must still open the
 * profile.
 */
package com.teltenia.mcs.hr

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.allViews
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results.EmployeesDirectoryResultsFragment
import com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure.EmployeesDirectoryStructureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/**
 * The employee directory's structure, a search by department (its employees listed) left by its "Отмена", then
 * a search by name and the found employee's profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the department's list lays out all its employees
class EmployeesDirectoryTest {

    private lateinit var server: Server
    private val hr = HrPath()

    /**
     * A new server is started for each test and stopped after it, so the employee added to the
     * store below does not carry over to other tests.
     */
    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun structureShowsAndASearchByNameOpensTheEmployeesProfile() {
        hr.main()
        hr.openService(DeepLinkScreen.EMPLOYEE_DIRECTORY)
        val directory = hr.await(EmployeesDirectoryFragment::class.java)
        hr.awaitText("Основная площадка")
        val search = directory.requireView().findViewById<EditText>(R.id.searchEditText)
        // Local helper used both before and after cancel. The results fragment is awaited after
        // focusing and before typing. The wait also needs the list's height to be above zero,
        // because matching text alone does not show that the rows are laid out.
        fun find(name: String): EmployeesDirectoryResultsFragment {
            search.requestFocus()
            val results = hr.await(EmployeesDirectoryResultsFragment::class.java)
            search.setText(name)
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            hr.path.waitUntil("$name found in a list with room") {
                textsOf(results.requireView()).any { it.startsWith(name) } &&
                    results.requireView().findViewById<View>(R.id.employeesRecyclerView).height > 0
            }
            return results
        }
        val results = find("Петров")
        // by department: none is named so, then the one whose name holds the text, its first employee under its name
        touchIn(results.requireView(), "Подразделение")
        // The department tab reruns the current text, and this empty message confirms that no
        // department matches the name typed before.
        hr.path.waitUntil("nothing found") { textsOf(results.requireView()).contains("Ничего не найдено") }
        // a third card in the department beyond the seed's count of two: its header counts the employees it lists
        server.store().add("portal.example", "/apiv2/employee", server.store().get("portal.example", "/apiv2/employee").asJsonArray[0]
            .deepCopy().asJsonObject.apply { addProperty("id", "100003"); addProperty("last_name", "Сидоров"); addProperty("first_name", "Сидор") })
        // Submitted only after the store holds the extra employee, so the department listing
        // fetched for this search includes that third card.
        search.setText("эксплуатации")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        hr.path.waitUntil("the department's employees") {
            textsOf(results.requireView()).containsAll(listOf("Отдел эксплуатации", "Иванов Иван", "Сидоров Сидор"))
        }
        // Counts only name rows that are shown, so the header is checked against what is on
        // screen. With three employees fitting on the tall screen, the header must read "3
        // сотрудника".
        val rows = allViews(results.requireView()).count { it.id == R.id.employee_name_text_view && it.isShown }
        assertEquals("$rows сотрудника", results.requireView().findViewById<TextView>(R.id.resultsCountTextView).text.toString())
        // Cancel is found in the outer directory view, not in the results fragment; afterwards the
        // structure fragment must come back with its site name.
        touchIn(directory.requireView(), "Отмена")
        hr.await(EmployeesDirectoryStructureFragment::class.java)
        hr.awaitText("Основная площадка")
        assertEquals("", search.text.toString())
        assertFalse("the field let go of the focus", search.isFocused)
        // The helper runs again after cancel, so the field must still take focus and open results;
        // the found row is then tapped to reach the detailed profile.
        hr.tapIn(find("Петров"), "Петров Пётр")
        hr.await(DetailedProfileFragment::class.java)
        hr.awaitText("Петров Пётр Петрович")
    }
}
