package com.teltenia.mcs.hot_line

import android.content.Intent
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.topInWindow
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.hot_line.HotLineFragment
import com.teltenia.mcs.presentation_layer.screen.select_hot_line_area.SelectHotLineAreaFragment
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** The hot line: an area picked, its safety contact called. */
@RunWith(RobolectricTestRunner::class)
class HotLineTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun anAreasSafetyContactIsDialled() {
        path.signedIn()
        // the classic services screen (the profile's switch) holds the hot line button
        App.appComponent.servicesManager.setNeedShowNewServicesScreen(false)
        path.tap("Сервисы")
        path.awaitFront(ServicesFragment::class.java)
        path.click(R.id.anonymous_hotline_button)
        path.awaitFront(HotLineFragment::class.java)
        // the expanded title stands under the toolbar, in the room kept above the area button, not over its words
        val bar = path.front()!!.requireView().findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(R.id.collapsingToolbar)
        val area = path.front()!!.requireView().findViewById<android.view.View>(R.id.areaButton)
        // Converts one 24sp title line to pixels with the display metrics, so with a scaled
        // density of 2 the title takes 48px.
        val titleHeight = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 24f, bar.resources.displayMetrics)
        // Masking with VERTICAL_GRAVITY_MASK keeps only the vertical bits, so horizontal flags in
        // the gravity don't affect the comparison.
        assertEquals(android.view.Gravity.TOP, bar.expandedTitleGravity and android.view.Gravity.VERTICAL_GRAVITY_MASK)
        // Both tops are measured in window coordinates, so their difference is the area button's
        // offset inside the toolbar; the message prints the numbers if the title would overlap it.
        assertTrue("title room ${bar.expandedTitleMarginTop}+$titleHeight, area at ${topInWindow(area) - topInWindow(bar)}",
            bar.expandedTitleMarginTop + titleHeight <= topInWindow(area) - topInWindow(bar))
        path.touch("Выберите площадку")
        path.awaitFront(SelectHotLineAreaFragment::class.java)
        path.awaitText("Административный корпус")
        path.tap("Административный корпус")
        path.awaitFront(HotLineFragment::class.java)
        path.awaitText("Административный корпус")
        path.awaitText("Инженер по охране труда")
        path.tap("Инженер по охране труда")
        // Tapping the number in the contact's dialog is what starts the dial intent checked below.
        path.tapInDialog("+70000000200")
        var call: Intent? = null
        // `call` is declared outside the lambda so the intent found in the last round is still
        // there for the final assertion.
        path.waitUntil("the dialler") {
            call = shadowOf(path.app).nextStartedActivity
            // `nextStartedActivity` pops started intents one at a time, so intents other than
            // ACTION_DIAL are skipped; a null result makes the wait try again.
            while (call != null && call!!.action != Intent.ACTION_DIAL) call = shadowOf(path.app).nextStartedActivity
            call != null
        }
        assertEquals("tel:+70000000200", call!!.dataString)
    }
}
