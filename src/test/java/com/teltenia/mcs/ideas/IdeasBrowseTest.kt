package com.teltenia.mcs.ideas

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.deepLink
import com.teltenia.mcs.signedIn
import com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail.IdeaDetailFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list.IdeasAllListFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start.IdeasStartFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 48: the ideas bank's intro on first launch, the main menu, all ideas, an idea's detail. */
@RunWith(RobolectricTestRunner::class)
class IdeasBrowseTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun allIdeasListOpensAnIdeasDetail() {
        path.signedIn()
        path.deepLink(DeepLinkScreen.IDEAS_BANK)
        path.awaitFront(IdeasStartFragment::class.java)
        path.click(R.id.goToServiceButton)
        path.awaitFront(IdeasMainFragment::class.java)
        path.click(R.id.allIdeasButton)
        path.awaitFront(IdeasAllListFragment::class.java)
        path.awaitText("Датчики протечки в насосной")
        path.tap("Датчики протечки в насосной")
        path.awaitFront(IdeaDetailFragment::class.java)
        path.awaitText("Поставить датчики")
    }
}
