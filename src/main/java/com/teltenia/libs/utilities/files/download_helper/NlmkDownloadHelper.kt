/*
 * Decides whether a Uri can be downloaded from three checks: network status from a connectivity
 * observer, the WRITE_EXTERNAL_STORAGE grant, and a HEAD request that must answer 200. The checks
 * short-circuit in that order, so the request is sent only when the first two pass.
 */
package com.teltenia.libs.utilities.files.download_helper

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.teltenia.libs.utilities.ConnectivityObserver
import com.teltenia.libs.utilities.network.NlmkNetworkConnectivityObserver
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal class NlmkDownloadHelper(
    private val context: Context
) : DownloadHelper {

    private val networkConnectivityObserver: ConnectivityObserver =
        NlmkNetworkConnectivityObserver(context = context)

    override suspend fun isAvailableToDownload(uri: Uri): Boolean {
        // first() suspends until the observer emits, uses only that status and then stops
        // collecting.
        return networkConnectivityObserver.observe().first() ==
                ConnectivityObserver.Status.AVAILABLE &&
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED &&
                withContext(Dispatchers.IO) {
                    // HEAD request without following redirects; only a 200 response counts
                    try {
                        // If the Uri is not HTTP, this cast fails. That exception, a malformed URL
                        // and any I/O error are all caught and give false.
                        val connection = URL(uri.toString()).openConnection() as
                                HttpURLConnection
                        // Set on this connection alone, so other connections keep following
                        // redirects.
                        connection.instanceFollowRedirects = false
                        connection.requestMethod = "HEAD"
                        // Reading responseCode sends the request and blocks, which is why this
                        // runs on the IO dispatcher. A redirect such as 301 gives false.
                        connection.responseCode == HttpURLConnection.HTTP_OK
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
    }
}
