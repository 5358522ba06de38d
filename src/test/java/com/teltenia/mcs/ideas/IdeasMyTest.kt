package com.teltenia.mcs.ideas

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main.IdeasMyMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 48: my ideas, the published tab listing the user's own published ideas only. */
@RunWith(RobolectricTestRunner::class)
class IdeasMyTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myPublishedIdeasAreListed() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.IDEAS_BANK)
        path.awaitFront(IdeasStartFragment::class.java)
        path.click(R.id.goToServiceButton)
        path.awaitFront(IdeasMainFragment::class.java)
        path.click(R.id.ideasMyButton)
        path.awaitFront(IdeasMyMainFragment::class.java)
        path.click(R.id.publishedRadioButton)
        path.awaitText("Электронный журнал смены")
        assertFalse(path.texts().contains("Датчики протечки в насосной"))
    }
}
