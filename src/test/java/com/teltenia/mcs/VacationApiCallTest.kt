package com.teltenia.mcs

import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/**
 * The vacation manager's calls go out through the app's own Retrofit (ApiModule), OkHttp client and interceptors
 * (HttpClientModule) and ApiResponseAdapter to the stand-in server, and come back as ApiResponse: the model on
 * success, the ApiError and the message the screens show on an HTTP error.
 */
@RunWith(RobolectricTestRunner::class)
class VacationApiCallTest {

    companion object {
        private lateinit var server: Server

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = Server.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    private fun <T : Any> onIo(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun statusesComeBackAsTheModelAndAMissingRequestAsNotFound() {
        val vacationManager = App.appComponent.vacationManager

        val statuses = onIo { vacationManager.getVacationStatusesRemote() }
        assertTrue(statuses.error?.toString(), statuses.isSuccessful)
        val stored = server.store().get("app.company.example", "/api/v2/mobile/employees/vacation/statuses")
            .asJsonArray.map { it.asJsonObject.get("code").asString }
        assertEquals(stored, statuses.value!!.map { it.code })
        // the manager keeps what came in its cache
        assertEquals(stored, onIo { vacationManager.getVacationStatusesLocal() }.map { it.code })

        val missing = onIo { vacationManager.loadVacation("no-such-request") }
        assertFalse(missing.isSuccessful)
        assertNull(missing.value)
        assertEquals(404, missing.code)
        assertTrue(missing.error.javaClass.name, missing.error is ApiError.ServerNotFoundError)
        // what VacationDetailRequestPresenter shows: the server's own message
        assertEquals("Не найдено", missing.error.displayMessage)
    }
}
