package com.teltenia.mcs.hazard

import com.teltenia.mcs.R
import com.teltenia.mcs.StartPath
import com.teltenia.mcs.awaitText
import com.teltenia.mcs.tapInDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit.HazardStatementEditFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail.HazardStatementDetailFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 55: my hazard statements, one opened in its detail; its edit, confirmed by the dialog's "edit" button, opened. */
@RunWith(RobolectricTestRunner::class)
class HazardMyStatementsTest {

    private lateinit var server: Server
    private val path = StartPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myStatementOpensItsDetail() {
        path.hazardStatements("Мои заявки")
        path.awaitText("Заявка № 11")
        path.openRow("Заявка № 11")
        path.awaitFront(HazardStatementDetailFragment::class.java)
        path.awaitText("Скользкий пол")
        path.tap("Редактировать заявку")
        path.tapInDialog("Редактировать заявку")
        path.awaitFront(HazardStatementEditFragment::class.java)
    }
}
