package com.teltenia.mcs.hazard

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.touch
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 56: the statements I am responsible for, by status; one in work opened from its tab. */
@RunWith(RobolectricTestRunner::class)
class HazardResponsibleTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun incomingStatementOpensItsDetail() {
        path.hazardStatements("Заявки ответственного")
        path.awaitText("Заявка № 12")
        path.touch("В работе")
        path.openRow("Заявка № 12")
        path.waitUntil("the statement's detail") {
            path.front()!!.javaClass.simpleName.startsWith("ResponsibleHazardStatement") && path.front()!!.javaClass.simpleName != "ResponsibleHazardStatementPagerFragment"
        }
    }
}
