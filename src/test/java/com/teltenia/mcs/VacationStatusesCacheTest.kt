package com.teltenia.mcs

import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Server

/**
 * The vacation statuses the app keeps go into Room's vacationStatuses table (AppDatabase, VacationStatusesDao) and
 * the vacation manager reads them back from there, not from the server (the stand-in holds other statuses).
 */
@RunWith(RobolectricTestRunner::class)
class VacationStatusesCacheTest {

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

    // as the presenters run the managers: off the main thread, on RxJava's io scheduler
    private fun <T : Any> onIo(work: () -> T): T = Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun statusesWrittenToTheTableAreWhatTheManagerReads() {
        val component = App.appComponent
        val status = VacationStatusInfo().apply {
            id = "7"; code = "sick_leave"; name = "Больничный"; type = "vacation"
            isDeleted = false; order = 4; dateCreated = 1765700000000L; dateUpdated = null
        }
        onIo { component.database.vacationStatusesUpdateAll(listOf(status)) }

        val read = onIo { component.vacationManager.getVacationStatusesLocal() }

        assertEquals(1, read.size)
        with(read[0]) {
            assertEquals(listOf("7", "sick_leave", "Больничный", "vacation"), listOf(id, code, name, type))
            assertEquals(false, isDeleted)
            assertEquals(4, order)
            assertEquals(1765700000000L, dateCreated)
            assertEquals(null, dateUpdated)
        }
    }
}
