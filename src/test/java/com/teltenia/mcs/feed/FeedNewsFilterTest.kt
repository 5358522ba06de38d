/*
 * Filters the feed by a rubric. The filter screen is opened by its button, its row labels are
 * checked, and "Производство" is chosen in the text picker. Two applies follow: the picker's
 * button and then the filter screen's "Применить". Then the feed must list "Забег выходного дня"
 * and not "Открыта новая столовая". Reopening the filter shows the rubric still chosen.
 */
package com.teltenia.mcs.feed

import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.screen.feed.feed_main.FeedMainFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main.FeedNewsFilterMainFragment
import com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker.FilterItemTextPickerFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Server

/** The news filtered by a rubric picked on the filter screen; the feed then lists that rubric's news only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: the lists lay out all their items
class FeedNewsFilterTest {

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
    fun newsAreFilteredByRubric() {
        feed.openFeed()
        // The row is not used. The call only makes sure this post is listed before the filter is
        // opened, so the later check that it is gone means something.
        feed.item("Открыта новая столовая")
        feed.path.click(R.id.filterButton)
        val filter = feed.path.awaitFront(FeedNewsFilterMainFragment::class.java).requireView()
        // each row is labelled
        feed.path.waitUntil("the filter's labels") {
            feed.texts(filter).containsAll(listOf("Рубрики", "Репосты из сообществ", "Репосты из блогов", "Назначения",
                "Дата публикации с", "Дата публикации по"))
        }
        feed.path.click(R.id.newsRubricsItem)
        feed.path.awaitFront(FilterItemTextPickerFragment::class.java)
        feed.item("Производство").performClick()
        // The picker's own apply only returns to the filter screen; the feed is filtered only by
        // "Применить" below.
        feed.path.click(R.id.applyButton)
        feed.path.awaitFront(FeedNewsFilterMainFragment::class.java)
        // The chosen rubric is shown on the filter screen before it is applied.
        feed.waitText("Производство")
        feed.path.tap("Применить")
        feed.path.awaitFront(FeedMainFragment::class.java)
        // Both conditions must hold at once: the rubric's post is listed and the other is gone.
        feed.path.waitUntil("the rubric's news only") {
            feed.path.texts().let { "Забег выходного дня" in it && "Открыта новая столовая" !in it }
        }
        // the filter reopens with its rubric
        feed.path.click(R.id.filterButton)
        feed.path.awaitFront(FeedNewsFilterMainFragment::class.java)
        feed.waitText("Производство")
    }
}
