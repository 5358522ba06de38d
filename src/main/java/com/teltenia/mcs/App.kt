/*
 * Sets up the process once at start: Firebase with Crashlytics reporting of RxJava errors, the
 * utilities SDK, a root Cicerone navigator, the Dagger component and an activity lifecycle
 * listener. Shared state lives in the companion object. instance, appComponent and cicerone are
 * lateinit and filled by onCreate, so the router, photoManager and downloadingManager getters work
 * only afterwards. Foreground status follows MainActivity's resume and pause, while the launched
 * count is fed by callers of setMainActivityLaunched.
 */
package com.teltenia.mcs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teltenia.libs.utilities.UtilitiesSdk
import com.teltenia.mcs.di.component.AppComponent
import com.teltenia.mcs.di.component.DaggerAppComponent
import com.teltenia.mcs.di.module.AppModule
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManager
import com.teltenia.mcs.presentation_layer.routing.AppRouter
import com.teltenia.mcs.presentation_layer.screen.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins

class App: MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Firebase's provider starts it before onCreate where the host runs providers; otherwise this does
        FirebaseApp.initializeApp(this)

        // Обработчик ошибок RxJava2
        RxJavaPlugins.setErrorHandler { e ->
            FirebaseCrashlytics.getInstance().recordException(e)
            // Without a handler, RxJava 2 hands undeliverable errors to the thread's
            // uncaught-exception handler; here each one is recorded and also logged, and a null
            // message prints as null.
            FirebaseCrashlytics.getInstance().log("RxJava unhandled error: ${e.message}")
        }

        // Assigned before the init steps, so App.instance is already set while they run.
        instance = this
        initUtilities()
        initCicerone()
        // Must run before any read of App.photoManager or App.downloadingManager, which throw on
        // the unset lateinit appComponent.
        initAppComponent()
        initYandexMaps()
        initLifecycleListener()

        // Process-wide system property asking the platform HTTP stack not to reuse connections; it
        // is set only after the other init steps.
        System.setProperty("http.keepAlive", "false");
    }

    private fun initUtilities() {
        UtilitiesSdk.init(this)
    }


    /**
     * Установка навигатора корневого Cicerone
     *
     * @param navigator устанавливаемый навигатор
     */
    fun setNavigator(navigator: Navigator) {
        // Commands from the root router reach this navigator. It touches only the root cicerone,
        // never localCicerone, and needs initCicerone to have run.
        cicerone.getNavigatorHolder().setNavigator(navigator)
    }


    /**
     * Сброс навигатора корневого Cicerone
     */
    fun removeNavigator() {
        cicerone.getNavigatorHolder().removeNavigator()
    }


    /**
     * Инициализация корневого роутера
     */
    private fun initCicerone() {
        // This root router is what App.router returns whenever localCicerone is null.
        cicerone = Cicerone.create(AppRouter())
    }

    // Подключение наблюдателя за жизненным цилом Активити
    private fun initLifecycleListener() {
        // Until this runs, isAppInForeground stays false, since only the listener sets it.
        registerActivityLifecycleCallbacks(activityLifecycleListener)
    }


    /**
     * Инициализация компонентов dependency injections
     */
    private fun initAppComponent() {
        appComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .build()
    }


    /**
     * Инициализация Yandex Maps
     */
    private fun initYandexMaps() {
    }

    companion object {

        const val TAG = "MainActivityMonitor"

        // Находится ли главная активити на переднем плане
        private var appInForeground: Boolean = false

        // Получить статус нахождения на переднем плане
        val isAppInForeground: Boolean
            get() = appInForeground

        // Локальный Cicerone МЦС
        var localCicerone: Cicerone<AppRouter>? = null

        // Корневой роутер приложения
        val router: AppRouter get() {
            // Prefers the local router: while localCicerone is non-null every caller gets its
            // router, and setting it back to null returns callers to the root one.
            return localCicerone
                ?.router
                ?: cicerone.router
        }

        val photoManager: PhotoManager get() {
            return appComponent.photoManager
        }

        val downloadingManager: DownloadingManager get() {
            return appComponent.downloadingManager
        }

        // Singleton instance
        lateinit var instance: App

        // Компонент внедрения зависимостей приложения
        lateinit var appComponent: AppComponent

        // Корневой Cicerone приложения
        private lateinit var cicerone: Cicerone<AppRouter>

        // Последнее установленное значение флага запуска главной активити
        private var isMainActivityLaunched: Boolean = false

        // Счетчик запущенных главных активити
        private var mainActivityCount: Int = 0

        // Наблюдатель за жизненным циклом Активити
        private val activityLifecycleListener = MyApplicationActivityLifecycleListener()

        /**
         * Counts calls rather than storing one flag: true, true, false leaves 1, so
         * getMainActivityLaunched stays true. A false at 0 keeps the count at 0 instead of going
         * negative.
         */
        fun setMainActivityLaunched(isLaunched: Boolean) {
            if(isLaunched) {
                mainActivityCount += 1
            } else {
                if(mainActivityCount > 0){
                    mainActivityCount -= 1
                } else {
                    mainActivityCount = 0
                }
            }
            // Keeps the last value passed, which getMainActivityLaunched does not consult.
            isMainActivityLaunched = isLaunched
        }

        fun getMainActivityLaunched(): Boolean {
            return mainActivityCount > 0
        }

        class MyApplicationActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Only MainActivity moves the flag, so another activity opening over it pauses
                // MainActivity and reports false while that other activity is on screen.
                if (activity is MainActivity) {
                    Log.d(TAG, "ACTIVITY RESUMED!")
                    appInForeground = true
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (activity is MainActivity) {
                    Log.d(TAG, "ACTIVITY PAUSED!")
                    appInForeground = false
                }
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
    }

}
