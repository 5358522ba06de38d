package com.teltenia.mcs.hr

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.transition.DeepLinkScreen
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.HrConsultationsFragment
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request.HrRequestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/** Job 31: HR consultations. */
@RunWith(RobolectricTestRunner::class)
class HrConsultationsTest {

    private lateinit var server: Server
    private val hr = HrPath()

    @Before fun start() { server = Server.start() }
    @After fun stop() { server.stop() }

    @Test
    fun myRequestsShowFromTheTile() {
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        hr.await(HrConsultationsFragment::class.java)
        hr.awaitText("Отпуск")
    }

    /** A question to HR by theme and sub-theme: the list's create button, the themes picked, the text sent. */
    @Test
    fun aQuestionByThemeAndSubThemeIsStored() {
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        hr.await(HrConsultationsFragment::class.java).presenter.onCreateHrConsultationsButtonClick()
        val request = hr.await(HrRequestFragment::class.java).presenter
        hr.path.waitUntil("the themes") { (hr.field(request, "parentThemes") as List<*>).isNotEmpty() }
        request.onParentThemeSelect(0)
        hr.path.waitUntil("the sub-themes") { (hr.field(request, "themes") as List<*>).isNotEmpty() }
        request.onThemeSelect(0)
        request.onRequestButtonClick("+70000000001", "Как оформить отгул?")
        hr.await(HrConsultationsFragment::class.java)
        hr.path.waitUntil("the question stored") {
            server.store().get("api.example", "/apiv2/consult_request/my").toString().contains("Как оформить отгул?")
        }
    }

    /** The server failing on my requests: the error's text is shown, the list keeps only its create button. */
    @Test
    fun aServerErrorIsShownWithOnlyTheCreateButton() {
        server.store().remove("api.example", "/apiv2/consult_request/my")
        hr.main()
        hr.openService(DeepLinkScreen.HR_CONSULTATIONS)
        val list = hr.await(HrConsultationsFragment::class.java).requireView()
        val error = list.findViewById<TextView>(R.id.error_text_view)
        hr.path.waitUntil("the error shown") { error.isShown && error.text.isNotBlank() }
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
