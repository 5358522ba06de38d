/*
 * Receives Firebase pushes and new registration tokens. Each incoming message goes straight to the
 * notification manager. Each new token is saved through userManager.saveFirebaseToken on the
 * threads set up by threadWrapper, and save errors are only logged. The save subscription is kept
 * in compositeDisposable and cleared in onDestroy, so a save still running at that point is
 * disposed.
 */
package com.teltenia.mcs.domain_layer.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.teltenia.mcs.App
import com.teltenia.mcs.presentation_layer.base.BaseThreadPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AppFirebaseMessagingService : FirebaseMessagingService(), BaseThreadPresenter {

    private val userManager = App.appComponent.userManager
    private val notificationManager = App.appComponent.notificationManager
    private val compositeDisposable = CompositeDisposable()

    private fun Disposable.addSafely() {
        compositeDisposable.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes held subscriptions but leaves the container usable, unlike dispose().
        compositeDisposable.clear()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.i("TestNotification", "here")
        notificationManager.handlePushMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        if (token == null) return
        threadWrapper { userManager.saveFirebaseToken(token) }.subscribe(
            { },
            { ex ->
                Log.e("AppFirebaseMessagingService", "Ошибка при сохранении Firebase token: ${ex.message}")
            }
        ).addSafely()
    }
}
