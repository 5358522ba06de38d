/*
 * Android started service that clears the stored Firebase push token by passing null to
 * UserManager.saveFirebaseToken. Its lifecycle follows the token-init service: onStartCommand
 * records RUNNING under SERVICE_ID and then clears the token. A successful clear, task removal or
 * destruction calls stopService, which records STOPPED, clears the CompositeDisposable and stops
 * the service. SERVICE_ID has the same value as in FirebaseInitService, so both services read and
 * write one launch-state entry.
 */
package com.teltenia.mcs.domain_layer.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.enums.ServiceLaunchState
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManager
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import com.teltenia.mcs.presentation_layer.base.BaseThreadPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FirebasePushTokenDeleteService : Service(), BaseThreadPresenter {
    private val userManager: UserManager = App.appComponent.userManager
    private val serviceManager: ServiceManager = App.appComponent.serviceManager

    private val compositeDisposable = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopService()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService()
    }

    /**
     * STOPPED is written before subscriptions are cleared and stopSelf is called. If the write
     * fails, only a log entry is made and the service is not stopped.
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
                Log.e(LOG_TAG, "Ошибка при остановке сервиса: ${e.message}")
            }
        )

        addDisposable(disposable)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Redelivered intents are ignored: the service stops itself and asks not to be restarted.
        if ((flags and START_FLAG_REDELIVERY) != 0) {
            stopSelf()
            return START_NOT_STICKY
        }

        // RUNNING is written first; if that write fails, the token is not cleared and only a log
        // entry is made.
        val disposable = threadWrapper {
            serviceManager.setServiceLaunchState(SERVICE_ID, ServiceLaunchState.RUNNING)
        }.subscribe(
            {
                sendFirebaseToken()
            },
            { e ->
                Log.e(LOG_TAG, "Ошибка при установке состояния сервиса: ${e.message}")
            }
        )

        addDisposable(disposable)

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stores null as the Firebase token. stopService runs only when that write succeeds; otherwise
     * the error is only logged.
     */
    private fun sendFirebaseToken() {
        Log.d(LOG_TAG, "deleteFirebaseToken")
        val disposable = threadWrapper {
            userManager.saveFirebaseToken(null)
        }.subscribe(
            {
                stopService()
            },
            { e ->
                Log.e(LOG_TAG, "Ошибка при удалении Firebase токена: ${e.message}")
            }
        )

        addDisposable(disposable)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * This is the same key as in FirebaseInitService, so a RUNNING state written by either
         * service makes startService in both return early.
         */
        private const val SERVICE_ID = "fbInit"
        private const val LOG_TAG = "FB_TOKEN_DELETE_SERVICE"

        private fun isServiceRunning(): Boolean {
            val serviceManager = App.appComponent.serviceManager
            return serviceManager.getServiceLaunchState(SERVICE_ID) == ServiceLaunchState.RUNNING
        }

        /**
         * Returns early while the shared state is RUNNING; otherwise it starts the service with
         * accessToken attached to the intent under the extra key "accessToken".
         */
        fun startService(context: Context, accessToken: String) {
            if (isServiceRunning()) return

            context.applicationContext.startService(
                Intent(context.applicationContext, FirebasePushTokenDeleteService::class.java)
                    .putExtra("accessToken", accessToken)
            )
        }

        /**
         * Asks the system to stop the service; the resulting onDestroy then runs stopService,
         * which records STOPPED.
         */
        fun stopService(context: Context) {
            context.applicationContext.stopService(
                Intent(context.applicationContext, FirebasePushTokenDeleteService::class.java)
            )
        }
    }
}
