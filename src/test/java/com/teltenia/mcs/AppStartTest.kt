package com.teltenia.mcs

import com.teltenia.mcs.di.component.AppComponent
import com.teltenia.mcs.di.component.DaggerAppComponent
import com.teltenia.mcs.domain_layer.database.DatabaseImpl
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManagerImpl
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManagerImpl
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManagerImpl
import com.teltenia.mcs.domain_layer.manager.vacation_manager.VacationManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Server

/** The manifest's App starts under Robolectric, and its onCreate builds the real Dagger component. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var server: Server

        // the managers' HTTP clients trust the stand-in's certificate store, which the stand-in makes at its start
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

    @Test
    fun onCreateBuildsTheRealAppComponent() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.javaClass.name, app is App)
        assertSame(app, App.instance)
        // onCreate's RxJava error handler reports to Crashlytics: the FirebaseApp of the manifest's provider is up
        RxJavaPlugins.getErrorHandler()!!.accept(IllegalStateException("reported from a test"))

        val component = App.appComponent
        // the checked-in generated component (its implementation is DaggerAppComponent.AppComponentImpl)
        assertEquals(DaggerAppComponent::class.java, component.javaClass.enclosingClass)
        assertTrue(component.database is DatabaseImpl)
        assertTrue(component.userManager is UserManagerImpl)
        assertTrue(component.vacationManager is VacationManagerImpl)
        assertTrue(App.photoManager is PhotoManagerImpl)
        assertTrue(App.downloadingManager is DownloadingManagerImpl)
        // @Singleton bindings: one manager for the whole app
        assertSame(component.vacationManager, App.appComponent.vacationManager)
        assertSame(app, component.provideAppContext())

        // every manager the component hands out builds, as the app's own implementation
        val failures = AppComponent::class.java.methods.filter { it.parameterCount == 0 }.mapNotNull { getter ->
            try {
                val made = getter.invoke(component)
                if (made.javaClass.name.startsWith("com.teltenia.") || getter.name == "httpClient") null
                else "${getter.name}: ${made.javaClass.name}"
            } catch (e: Throwable) {
                "${getter.name}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
