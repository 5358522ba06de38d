package com.teltenia.mcs.feed

import com.teltenia.libs.uikit.inputs.SearchBar
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing.RedesignFeedSearchFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/** Job 15: the feed's search finds the news whose text holds the query. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
class FeedSearchTest {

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
    fun theSearchFindsTheNewsHoldingTheQuery() {
        feed.openFeed()
        feed.item("Открыта новая столовая")
        feed.path.click(R.id.search_btn)
        val search = feed.path.awaitFront(RedesignFeedSearchFragment::class.java).requireView()
        search.findViewById<SearchBar>(R.id.news_search_bar).text = "график"
        feed.item("График работы в праздники")
        assertFalse(feed.path.texts().toString(), "Открыта новая столовая" in feed.path.texts())
    }
}
