/*
 * Opens the ideas filters from all ideas and sets a publication start date, a facility and the
 * name search by touch. It saves these under the name "Насосная" and reopens them from the saved
 * filters to check what they hold. The second test builds the saved filter's screen from its
 * arguments alone, as the system would after a new process. It then expects the app to return to
 * the main filters screen. openFilters holds the shared navigation. shown looks views up in the
 * front fragment, so it only sees the screen currently in front.
 */
package com.teltenia.mcs.ideas

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitDialogText
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.touch
import com.teltenia.mcs.touchIn
import com.teltenia.mcs.allViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list.IdeasAllListFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main.IdeasFilterMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved.IdeasFilterSavedFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Server

/** A filter of all ideas (a date, a facility, the name searched) set by touch and saved under a name, then
 *  opened from the saved filters with what it holds. */
@RunWith(RobolectricTestRunner::class)
class IdeasSavedFilterTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aSavedFilterOpensWithItsSettings() {
        openFilters()
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf("Дата публикации с", "Дата публикации по",
            "Выберите дату", "Выберите площадку", "Выберите цех", "Выберите участок", "Название идеи", "Описание идеи")))
        // The workshop choice stays disabled until a facility is picked; the check at 340 shows it
        // enabled afterwards.
        assertFalse(shown(R.id.workshop_button).isEnabled)
        touch(shown(R.id.date_from_button))
        // The date dialog is confirmed without changes, so the picked start date is the current
        // day.
        path.tapInDialog("Выбрать")
        // The expected text is computed at run time with the "dd MMMM yyyy" pattern and the
        // default locale, matching what the screen should show.
        val today = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date())
        path.awaitText(today)
        path.touch("Выберите площадку")
        path.awaitText("Основная площадка")
        path.tap("Основная площадка")
        path.awaitFront(IdeasFilterMainFragment::class.java)
        path.awaitText("Основная площадка")
        assertTrue(shown(R.id.workshop_button).isEnabled)
        // After touching the description box and the name label, the check below requires the name
        // box to be checked and the description box not.
        touch(shown(R.id.ideaDescriptionCheckbox))
        touchIn(path.front()!!.requireView(), "Название идеи")
        assertEquals(listOf(true, false), listOf(R.id.ideaNameCheckbox, R.id.ideaDescriptionCheckbox).map { (shown(it) as CheckBox).isChecked })
        touch(shown(R.id.saveFilterButton))
        // The name dialog appears asynchronously, so the test waits until the latest dialog shows
        // its name field.
        path.waitUntil("the name dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.nameEditText)?.isShown == true }
        path.awaitDialogText("Новый фильтр")
        val name = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.nameEditText)
        assertEquals("Название фильтра", name.hint.toString())
        name.setText("Насосная")
        path.tapInDialog("Сохранить фильтр")
        path.awaitText("Насосная")
        path.tap("Насосная")
        val saved = path.awaitFront(IdeasFilterSavedFragment::class.java)
        // The saved filter's screen fills its controls after opening, so the checkbox is polled
        // rather than read at once.
        path.waitUntil("the saved setting") { saved.view?.findViewById<CheckBox>(R.id.ideaNameCheckbox)?.isChecked == true }
        // "Выберите дату" must still be shown, because only the start date was set and the end
        // date remains unset.
        assertTrue(path.texts().toString(), path.texts().containsAll(listOf(today, "Основная площадка", "Выберите дату")))
    }

    /**
     * The saved filter's screen as the system makes it again in a new process (its class made anew, its arguments handed
     * back, the filters' callbacks gone) goes back to the filters rather than show buttons that do nothing.
     */
    @Test
    fun aSavedFilterMadeAgainWithoutItsCallbacksGoesBackToTheFilters() {
        openFilters()
        // getScreen is used only to produce a fragment carrying the arguments it writes. The empty
        // lambdas do not matter here.
        val made = IdeasFilterSavedFragment.getScreen(FilterIdeas().apply { name = "Насосная" }, emptyList(), emptyList(), {}, {}, {})
            .createFragment(FragmentFactory())
        // A fresh instance gets the arguments alone, as after the system restores it, so the
        // callbacks given to getScreen are not there.
        App.router.navigateTo(FragmentScreen { IdeasFilterSavedFragment().apply { arguments = made.arguments } })
        (path.activity as FragmentActivity).supportFragmentManager.executePendingTransactions()
        path.waitUntil("the filters again") { path.front() is IdeasFilterMainFragment }
    }

    /** The ideas bank's filters, reached from all ideas. */
    private fun openFilters() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.IDEAS_BANK)
        path.awaitFront(IdeasStartFragment::class.java)
        path.click(R.id.goToServiceButton)
        path.awaitFront(IdeasMainFragment::class.java)
        path.click(R.id.allIdeasButton)
        path.awaitFront(IdeasAllListFragment::class.java)
        path.click(R.id.filterButton)
        path.awaitFront(IdeasFilterMainFragment::class.java)
    }

    /**
     * Reuses of one id elsewhere in the front fragment's views are skipped by taking the first
     * shown match. first throws NoSuchElementException when nothing matches, and front()!! throws
     * when no fragment is in front.
     */
    private fun shown(id: Int): View = allViews(path.front()!!.requireView()).first { it.id == id && it.isShown }
}
