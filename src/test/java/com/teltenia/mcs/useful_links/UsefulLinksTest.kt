package com.teltenia.mcs.useful_links

import android.content.Intent
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.touch
import com.teltenia.mcs.presentation_layer.screen.useful_links.UsefulLinksFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Server

/** The useful links, grouped; a link's file opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class UsefulLinksTest {

    private lateinit var server: Server
    /**
     * JUnit makes a new instance for each test, so each test gets its own `StartPath`.
     */
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun aLinkOfAGroupOpensItsFileInTheBrowser() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.USEFUL_LINKS)
        path.awaitFront(UsefulLinksFragment::class.java)
        path.awaitText("Положение об отпусках")
        path.touch("Положение об отпусках")
        var opened: Intent? = null
        // Other activities may be started before the browser. The loop drains the started intents,
        // skipping any whose action is not `ACTION_VIEW`, and keeps waiting while none has come.
        path.waitUntil("the browser") {
            opened = shadowOf(path.app).nextStartedActivity
            while (opened != null && opened!!.action != Intent.ACTION_VIEW) opened = shadowOf(path.app).nextStartedActivity
            opened != null
        }
        // The browser is given the link's file address as its data.
        assertEquals("https://portal.example/files/vacation.pdf", opened!!.dataString)
    }

    @Test
    fun aServerErrorIsShownInPlaceOfTheLinks() {
        // Removed before signing in, so the screen's first request for the links already fails.
        server.store().remove("portal.example", "/apiv2/useful_links")
        path.signedIn()
        path.deepLink(DeepLinkScreen.USEFUL_LINKS)
        val links = path.awaitFront(UsefulLinksFragment::class.java)
        val error = links.requireView().findViewById<TextView>(R.id.error_text_view)
        path.waitUntil("the error") { error.isShown && error.text.isNotEmpty() }
    }
}
