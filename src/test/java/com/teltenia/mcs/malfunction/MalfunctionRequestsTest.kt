package com.teltenia.mcs.malfunction

import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail.MalfunctionRequestDetailFragment
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests.MalfunctionRequestsFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 59: my equipment malfunction requests, one opened with its text. */
@RunWith(RobolectricTestRunner::class)
class MalfunctionRequestsTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myRequestOpensItsDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.HARDWARE_MALFUNCTION)
        path.awaitFront(MalfunctionRequestsFragment::class.java)
        path.awaitText("Течь сальника")
        path.tap("Течь сальника")
        path.awaitFront(MalfunctionRequestDetailFragment::class.java)
        path.waitUntil("the request's text") { path.texts().any { "нужна замена набивки" in it } }
    }
}
