package com.teltenia.mcs.ideas

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.tapInDialog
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

/** Job 48: a filter of all ideas saved under a name, then opened from the saved filters with what it holds. */
@RunWith(RobolectricTestRunner::class)
class IdeasSavedFilterTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aSavedFilterOpensWithItsSettings() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.IDEAS_BANK)
        path.awaitFront(IdeasStartFragment::class.java)
        path.click(R.id.goToServiceButton)
        path.awaitFront(IdeasMainFragment::class.java)
        path.click(R.id.allIdeasButton)
        path.awaitFront(IdeasAllListFragment::class.java)
        path.click(R.id.filterButton)
        path.awaitFront(IdeasFilterMainFragment::class.java)
        path.click(R.id.ideaNameCheckboxButton)
        path.click(R.id.saveFilterButton)
        path.waitUntil("the name dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.nameEditText)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.nameEditText).setText("Насосная")
        path.tapInDialog("Сохранить фильтр")
        path.awaitText("Насосная")
        path.tap("Насосная")
        val saved = path.awaitFront(IdeasFilterSavedFragment::class.java)
        path.waitUntil("the saved setting") { saved.view?.findViewById<CheckBox>(R.id.ideaNameCheckbox)?.isChecked == true }
    }
}
