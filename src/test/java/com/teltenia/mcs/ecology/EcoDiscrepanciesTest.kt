package com.teltenia.mcs.ecology

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.environmental_control.EnvironmentalControlFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 58: my discrepancies, one opened in its detail. */
@RunWith(RobolectricTestRunner::class)
class EcoDiscrepanciesTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myDiscrepancyOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.ENVIRONMENTAL_CONTROL)
        path.awaitFront(EnvironmentalControlFragment::class.java)
        path.front()!!.requireView().findViewById<android.view.View>(R.id.myInconsistenciesButton).findViewById<android.view.View>(R.id.buttonLayout).performClick()
        path.awaitText("Дым у котельной")
        path.tap("Дым у котельной")
        path.waitUntil("the discrepancy's detail") { path.front()!!.javaClass.simpleName == "DiscrepancyDetailFragment" }
        path.waitUntil("its comment") { path.texts().any { "Сильный дым утром" in it } }
    }
}
