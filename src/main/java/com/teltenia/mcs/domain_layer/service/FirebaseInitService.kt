/*
 * Android started service that fetches the device's Firebase Cloud Messaging token and passes it
 * to UserManager to be saved. Each start records a RUNNING launch state under SERVICE_ID through
 * ServiceManager and then asks FirebaseMessaging for the token. A successful save, a failed token
 * task, task removal or destruction each lead to stopService. That method records STOPPED, clears
 * the shared CompositeDisposable and stops the service. The companion's startService reads the
 * same stored state and skips the start while it is RUNNING.
 */
package com.teltenia.mcs.domain_layer.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.enums.ServiceLaunchState
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManager
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import com.teltenia.mcs.presentation_layer.base.BaseThreadPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FirebaseInitService : Service(), BaseThreadPresenter {
    private val userManager: UserManager = App.appComponent.userManager
    private val serviceManager: ServiceManager = App.appComponent.serviceManager

    /**
     * Holds every subscription made by this instance; stopService clears it only in its success
     * callback, after the STOPPED write has completed.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Removing the app's task also goes through stopService, so the stored state is set to STOPPED
     * instead of staying RUNNING.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopService()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService()
    }

    /**
     * Order matters here: the state is written first, and only if that write succeeds are
     * subscriptions cleared and stopSelf called. A failed write is only logged.
     */
    private fun stopService() {
        val disposable = threadWrapper {
            serviceManager.setServiceLaunchState(SERVICE_ID, ServiceLaunchState.STOPPED)
        }.subscribe(
            {
                compositeDisposable.clear()
                stopSelf()
            },
            { e ->
                Log.e("stopService", "Ошибка при остановке сервиса: ${e.message}")
            }
        )

        addDisposable(disposable)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A redelivered start intent is dropped: the service stops itself and asks not to be
        // restarted, without touching the stored launch state.
        if ((flags and START_FLAG_REDELIVERY) != 0) {
            stopSelf()
            return START_NOT_STICKY
        }

        // RUNNING is recorded before the token is requested, so startService calls made in the
        // meantime return early.
        val disposable = threadWrapper {
            serviceManager.setServiceLaunchState(SERVICE_ID, ServiceLaunchState.RUNNING)
        }.subscribe(
            {
                sendFirebaseToken()
            },
            { e ->
                Log.e("onStartCommand", "Ошибка при запуске сервиса: ${e.message}")
            }
        )

        addDisposable(disposable)

        return super.onStartCommand(intent, flags, startId)
    }

    private fun sendFirebaseToken() {
        // A failed task stops the service. An exception while reading result, or a null or empty
        // token, ends the callback with no further call, so stopService is not reached on that
        // path.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                stopService()
                return@OnCompleteListener
            }

            val token: String? = try {
                task.result
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (!token.isNullOrEmpty()) {
                onFirebaseTokenReceived(token)
            }
        })
    }

    private fun onFirebaseTokenReceived(token: String?) {
        // This repeats the caller's check so that token can be used as a non-null String below.
        if (token == null) return

        Log.d(LOG_TAG, "saveFirebaseToken = $token")
        // Only a successful save leads to stopService; a save error is logged and no stop follows.
        val disposable = threadWrapper {
            userManager.saveFirebaseToken(token)
        }.subscribe(
            {
                stopService()
            },
            { e ->
                Log.e(LOG_TAG, "Ошибка при сохранении Firebase token: ${e.message}")
            }
        )

        addDisposable(disposable)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val SERVICE_ID = "fbInit"
        private const val LOG_TAG = "FIREBASE_INIT_SERVICE"

        /**
         * This reads the persisted state rather than asking the system, so it reports RUNNING
         * whenever the last recorded write was RUNNING.
         */
        private fun isServiceRunning(): Boolean {
            val serviceManager = App.appComponent.serviceManager
            return serviceManager.getServiceLaunchState(SERVICE_ID) == ServiceLaunchState.RUNNING
        }

        /**
         * Does nothing while the recorded state is RUNNING; otherwise it starts the service
         * through the application context.
         */
        fun startService(context: Context) {
            if (isServiceRunning()) return

            context.applicationContext.startService(
                Intent(context.applicationContext, FirebaseInitService::class.java)
            )
        }

        fun stopService(context: Context) {
            context.applicationContext.stopService(
                Intent(context.applicationContext, FirebaseInitService::class.java)
            )
        }
    }
}
