/*
 * Declares a suspending check of whether a given Uri can be downloaded.
 */
package com.teltenia.libs.utilities.files.download_helper

import android.net.Uri

interface DownloadHelper {
    suspend fun isAvailableToDownload(uri: Uri): Boolean
}
