package com.teltenia.mcs.hr

import com.google.gson.JsonParser
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main.IPRMainFragment
import com.teltenia.mcs.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 32: PPE. */
@RunWith(RobolectricTestRunner::class)
class PpeTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myNormsShowFromTheTile() {
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        val main = hr.await(IPRMainFragment::class.java)
        hr.clickIn(main, R.id.iprListButton)
        hr.awaitText("Каска защитная")
    }

    /** No norms for me: the list tells it is empty. */
    @Test
    fun anEmptyListIsToldSo() {
        server.store().put("app.company.example", "/api/v1/mobile/users/ppe", JsonParser.parseString("""{"ppeList": []}"""))
        hr.main()
        hr.openService(DeepLinkScreen.PPE)
        hr.clickIn(hr.await(IPRMainFragment::class.java), R.id.iprListButton)
        hr.awaitText(hr.path.app.getString(R.string.err_empty_ppe_list))
    }
}
