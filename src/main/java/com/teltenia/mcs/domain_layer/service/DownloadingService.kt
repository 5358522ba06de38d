/*
 * Runs file downloads in a started service and mirrors their state as notifications. Callers use
 * startDownloading, which packs the name, URL and content type into an Intent. onStartCommand
 * passes these to startDownloadFile, which records each running download by file name in
 * downloadObservables. Between onCreate and onDestroy the service listens to downloadingManager
 * and turns updates for names in that map into notification calls. A download that succeeds or
 * fails leaves the map, and the service stops itself once the map is empty.
 */
package com.teltenia.mcs.domain_layer.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingListener
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingState
import com.teltenia.mcs.presentation_layer.base.BaseThreadPresenter
import io.reactivex.disposables.Disposable
import java.util.HashMap

class DownloadingService: Service(), DownloadingListener, BaseThreadPresenter {

    companion object{
        private const val DOWNLOAD_SERVICE_TAG = "DownloadingService"

        private const val FILE_NAME = "fileName"
        private const val URL = "url"
        private const val CONTENT_TYPE = "contentType"

        /**
         * A null context silently starts nothing.
         */
        fun startDownloading(context: Context?, fileName: String, url: String, contentType: String?) {
            val serviceIntent = Intent(context, DownloadingService::class.java).apply {
                putExtra(FILE_NAME, fileName)
                putExtra(URL, url)
                putExtra(CONTENT_TYPE, contentType)
            }
            context?.startService(serviceIntent)
        }
    }

    private val downloadingManager = App.appComponent.downloadingManager
    private val notificationManager = App.appComponent.notificationManager

    /**
     * The file name is the only identity here. A second request with a name already present is
     * ignored even if its URL differs.
     */
    private val downloadObservables = HashMap<String?, Disposable>()

    override fun onCreate() {
        super.onCreate()

        downloadingManager.addDownloadingListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes downloads still running when the service is destroyed, then detaches the
        // listener.
        downloadObservables.forEach { it.value.dispose() }
        downloadObservables.clear()

        downloadingManager.removeDownloadingListener(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startDownloadFile(
            intent?.getStringExtra(FILE_NAME),
            intent?.getStringExtra(URL),
            intent?.getStringExtra(CONTENT_TYPE)
        )

        // START_STICKY lets the system recreate the service after killing it. The redelivered
        // intent can then be null, making all three extras null.
        return START_STICKY
    }

    override fun onDownloadingStateUpdated(fileName: String?, state: DownloadingState){
        Log.d(DOWNLOAD_SERVICE_TAG, state.toString())
        // Iterating the keys means updates for file names not started by this service produce no
        // notification.
        downloadObservables.forEach { (key, _) ->
            if(key == fileName){
                when (state) {
                    is DownloadingState.InProgress -> notificationManager.updateNotification(state.progress, fileName)

                    is DownloadingState.Finished -> notificationManager.downloadCompleted(fileName)

                    is DownloadingState.Stopped -> {
                        // A stop reported at exactly 100 is not shown as stopped, leaving the
                        // completed state to the Finished branch.
                        if(state.progress != 100) notificationManager.downloadStopped(state.progress, fileName)
                    }

                    is DownloadingState.Failed -> notificationManager.downloadFailed(fileName)

                    is DownloadingState.InConnection -> {}
                }
            }
        }
    }

    private fun startDownloadFile(fileName: String?, url: String?, contentType: String?){
        // Ignores a repeat request for a file that is already downloading.
        if(downloadObservables.containsKey(fileName)) return

        // The shared downloading notification is created only when the first download begins.
        // Later ones update it through per-file calls.
        if(downloadObservables.isEmpty())
            notificationManager.downloadingNotification(fileName)

        // A null contentType is passed on as an empty string.
        val downloadObservable = threadWrapper {
            downloadingManager.downloadFile(
                fileName = fileName!!,
                url = url!!,
                contentType = contentType ?: ""
            )
        }.subscribe({
            // # В случае успешной загрузки удаление из списка
            downloadObservables.remove(fileName)
            onDownloadingFinished()
        }, { ex ->
            downloadObservables.remove(fileName)
            onDownloadingFinished()
            ex.printStackTrace()
        })

        downloadObservables[fileName] = downloadObservable
    }

    private fun onDownloadingFinished(){
        // stopSelf() without a startId stops the service regardless of pending start requests.
        if(downloadObservables.isEmpty()) stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
