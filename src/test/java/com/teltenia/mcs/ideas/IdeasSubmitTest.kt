/*
 * Drives the ideas screens under Robolectric and checks both the views and what the Server stored.
 * fillForm goes from the ideas start screen to the new-idea form, types four texts and makes four
 * picks through pick. pick leaves the form for a picker screen and waits to be back before the
 * next pick starts, so the picks run one after another. The publish tests then check the form's
 * publish button. The draft tests seed an idea on the server, open it from the user's ideas and
 * reach its edit screen through the toolbar menu. Each test gets a new Server from start, and stop
 * shuts it down.
 */
package com.teltenia.mcs.ideas

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonParser
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.textsOf
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new.IdeasCreateNewFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit.IdeaEditFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main.IdeasMyMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** A new idea with its place (company, workshop, plot) and classifier, marked a rationalization proposal and
 *  published by touch; the server keeps it, and its detail names its author; the user's own draft (its author the user) edited and saved by touch. Its rule: every required
 *  field filled before it can be published. */
@RunWith(RobolectricTestRunner::class)
class IdeasSubmitTest {

    /**
     * Created anew in start before each test, so the data one test stores never reaches the next.
     */
    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aNewIdeaIsPublished() {
        val form = fillForm("Нет падений")
        // The button turns enabled only once every text and pick is in, which may come a moment
        // after the last pick, hence the wait rather than a plain check.
        path.waitUntil("the publish button") { form.requireView().findViewById<View>(R.id.publishButton).isEnabled }
        val rational = form.requireView().findViewById<SwitchCompat>(R.id.is_rationalization_proposal_button)
        assertEquals("Рационализаторское предложение", rational.text.toString())
        touch(rational)
        assertTrue(rational.isChecked)
        touch(form.requireView().findViewById(R.id.publishButton))
        path.waitUntil("the idea on the server") {
            // The safe calls give false while nothing is stored at this path yet, so the wait
            // keeps going instead of failing on null.
            server.store().get("app.company.example", "/api/v1/mobile/ideas")?.toString()?.contains("Подогрев рампы") == true
        }
        // The path holds an array of all ideas, so the new one is picked out by its name; first
        // throws if it is missing.
        val idea = server.store().get("app.company.example", "/api/v1/mobile/ideas").asJsonArray
            .map { it.asJsonObject }.first { it.get("name").asString == "Подогрев рампы" }
        assertEquals(idea.toString(), "Греющий кабель", idea.get("solution").asString)
        assertTrue(idea.toString(), idea.get("rational").asBoolean)
        // opened from all ideas, it names its author (the user) under "Авторы идеи"
        path.awaitFront(IdeasMainFragment::class.java)
        path.touch("Все идеи")
        path.awaitText("Подогрев рампы")
        path.touch("Подогрев рампы")
        val authors = path.awaitFront(IdeaDetailFragment::class.java).requireView().findViewById<ViewGroup>(R.id.authorsWrapperLayout)
        // The authors arrive after the detail screen is shown; until the inner layout has a row,
        // the texts would hold the heading alone.
        path.waitUntil("the authors read") { authors.findViewById<ViewGroup>(R.id.authorsLayout).childCount > 0 }
        // textsOf reads the wrapper's texts in order: the heading, then the single author, who is
        // the signed-in user.
        assertEquals(listOf("Авторы идеи", "Иванов Иван Иванович"), textsOf(authors))
    }

    @Test
    fun anIdeaWithoutItsExpectedResultCannotBePublished() {
        val form = fillForm("")
        val publish = form.requireView().findViewById<View>(R.id.publishButton)
        // The classifier's name on the form shows that the last pick has landed, so the disabled
        // state is checked with every other field filled, not merely before the picks arrive.
        path.awaitText("Безопасность")
        assertFalse(publish.isEnabled)
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Сохранить черновик", "Опубликовать", "Добавить соавторов")))
        // Filling this one field is enough to enable publishing, which shows the expected result
        // was the only field missing.
        form.requireView().findViewById<EditText>(R.id.ed_expected_result).setText("Нет падений")
        path.waitUntil("the publish button") { publish.isEnabled }
    }

    @Test
    fun myDraftIsEdited() {
        // The detail at this idea's path lists one author with the full share of 100, who is the
        // signed-in user, so it opens as the user's own draft with an edit action.
        addIdea(server, 972, "Сушилка для спецодежды", "0", "ivanov.ii", "2026-12-05T10:15:00.000")
        server.store().put("app.company.example", "/api/v1/mobile/ideas/972", JsonParser.parseString(
            """{"authors": [{"id": 9721, "userTN": "004512", "fullName": "Иванов Иван Иванович", "partInProject": 100}]}"""))
        path.openMyIdeas()
        path.awaitText("Сушилка для спецодежды")
        path.tap("Сушилка для спецодежды")
        val detail = path.awaitFront(IdeaDetailFragment::class.java)
        path.awaitText("Опубликовать")
        val toolbar = detail.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The edit item is added to the toolbar menu only after the detail loads; until then
        // performIdentifierAction would find nothing to run.
        path.waitUntil("the edit menu") { toolbar.menu.findItem(R.id.navEdit) != null }
        // Runs the menu item's action directly, as a tap on it would, without opening the menu on
        // screen.
        toolbar.menu.performIdentifierAction(R.id.navEdit, 0)
        val edit = path.awaitFront(IdeaEditFragment::class.java)
        val name = edit.requireView().findViewById<EditText>(R.id.ed_idea_name)
        // The edit form fills its fields after it opens; renaming before the old name arrives
        // could have the typed text overwritten.
        path.waitUntil("the idea's name") { name.text.toString() == "Сушилка для спецодежды" }
        name.setText("Сушилка для спецодежды и обуви")
        assertEquals("Рационализаторское предложение",
            edit.requireView().findViewById<SwitchCompat>(R.id.is_rationalization_proposal_button).text.toString())
        touch(edit.requireView().findViewById(R.id.saveButton))
        path.waitUntil("the change on the server") {
            server.store().get("app.company.example", "/api/v1/mobile/ideas/972").asJsonObject.get("name").asString == "Сушилка для спецодежды и обуви"
        }
        path.awaitFront(IdeaDetailFragment::class.java)
        path.awaitText("Сушилка для спецодежды и обуви")
    }

    /** A co-author removed from the draft: the authors left keep the shares they show, on the server too. */
    @Test
    fun aRemovedCoAuthorLeavesTheOtherSharesAsTheyWere() {
        addIdea(server, 973, "Навес над проходной", "0", "ivanov.ii", "2026-12-05T10:15:00.000")
        // Three authors whose shares add up to 100: 30, 50 and 20.
        server.store().put("app.company.example", "/api/v1/mobile/ideas/973", JsonParser.parseString(
            """{"authors": [{"id": 9732, "userTN": "004513", "fullName": "Петров Пётр Петрович", "partInProject": 30},
                {"id": 9731, "userTN": "004512", "fullName": "Иванов Иван Иванович", "partInProject": 50},
                {"id": 9733, "userTN": "004514", "fullName": "Сидоров Сидор Сидорович", "partInProject": 20}]}"""))
        path.openMyIdeas()
        path.awaitText("Навес над проходной")
        path.tap("Навес над проходной")
        val detail = path.awaitFront(IdeaDetailFragment::class.java)
        val toolbar = detail.requireView().findViewById<Toolbar>(R.id.toolbar)
        path.waitUntil("the edit menu") { toolbar.menu.findItem(R.id.navEdit) != null }
        toolbar.menu.performIdentifierAction(R.id.navEdit, 0)
        val edit = path.awaitFront(IdeaEditFragment::class.java)
        val authors = edit.requireView().findViewById<ViewGroup>(R.id.employees_recycler_view)
        // Finds the row at the moment it is called, among the list's children as they stand then;
        // first throws if no row shows the name.
        fun row(name: String) = (0 until authors.childCount).map(authors::getChildAt).first { name in textsOf(it) }
        path.awaitText("Петров Пётр Петрович")
        touch(row("Петров Пётр Петрович").findViewById(R.id.employeeCloseButton))
        // Both checks are needed: the count alone could drop while the removed row is still among
        // the children being laid out.
        path.waitUntil("two authors left") { authors.childCount == 2 && "Петров Пётр Петрович" !in textsOf(authors) }
        // The remaining shares are left unchanged: 50 and 20 now add up to 70, not 100.
        assertEquals("50", row("Иванов Иван Иванович").findViewById<EditText>(R.id.edPercent).text.toString())
        touch(edit.requireView().findViewById(R.id.saveButton))
        path.awaitFront(IdeaDetailFragment::class.java)
        val shares = server.store().get("app.company.example", "/api/v1/mobile/ideas/973").asJsonObject.getAsJsonArray("authors")
            .associate { it.asJsonObject.get("fullName").asString to it.asJsonObject.get("partInProject").asInt }
        assertEquals(mapOf("Иванов Иван Иванович" to 50, "Сидоров Сидор Сидорович" to 20), shares)
    }

    /**
     * An empty result leaves the expected-result field blank, which is the one field the second
     * test keeps from being filled.
     */
    private fun fillForm(result: String): IdeasCreateNewFragment {
        path.signedIn()
        path.deepLink(DeepLinkScreen.IDEAS_BANK)
        path.awaitFront(IdeasStartFragment::class.java)
        path.awaitText("Как подать идею")
        path.click(R.id.goToServiceButton)
        path.awaitFront(IdeasMainFragment::class.java)
        path.awaitText("Все идеи")
        path.tap("Подать идею")
        val form = path.awaitFront(IdeasCreateNewFragment::class.java)
        fun type(id: Int, text: String) = form.requireView().findViewById<EditText>(id).setText(text)
        type(R.id.ed_idea_name, "Подогрев рампы")
        type(R.id.ed_lack_of_current_situation, "Наледь на рампе")
        type(R.id.ed_suggestion_for_improvement, "Греющий кабель")
        type(R.id.ed_expected_result, result)
        // Placeholders read before any pick, so the pickers still show their empty state.
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Выберите классификатор", "Выберите участок")))
        pick(R.id.facilityButton, "Основная площадка", form)
        pick(R.id.workshopButton, "Цех 1", form)
        pick(R.id.plotButton, "Участок 1", form)
        pick(R.id.classificatorButton, "Безопасность", form)
        return form
    }

    private fun pick(button: Int, choice: String, form: IdeasCreateNewFragment) {
        // Each pick starts from the form itself, so a picker screen still closing from the last
        // pick is not touched.
        path.waitUntil("the form") { path.front() === form }
        touch(form.requireView().findViewById(button))
        // The identity check keeps the form from counting as the picker: once picked, the form
        // itself can show a choice's text.
        path.waitUntil("the choice \"$choice\"") { path.front() !== form && path.texts().contains(choice) }
        path.tap(choice)
        path.waitUntil("the form again") { path.front() === form }
    }
}
