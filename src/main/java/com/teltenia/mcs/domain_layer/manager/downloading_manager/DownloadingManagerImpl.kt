/*
 * Downloads files over HTTPS into the public Downloads folder, resumes partial files and reports
 * progress to registered listeners. downloadFile uses a MediaStore Downloads entry on API 29 and
 * above, or a plain File below that. It opens a connection that asks for the missing byte range
 * and hands the response stream to loadFile, which writes the bytes and posts states. The
 * server-side total size and the notification ids are kept in preferences keyed by file name, so
 * getFileState can work out progress later without any connection. Listener callbacks are posted
 * to the main looper. The download methods themselves block, and they post Failed or Stopped
 * before rethrowing errors.
 */
package com.teltenia.mcs.domain_layer.manager.downloading_manager

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import com.teltenia.mcs.domain_layer.service.DownloadingService
import com.teltenia.mcs.presentation_layer.utils.removeFileFromDownloadsFolder

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.net.URL
import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.TlsVersion

/**
 * Тип, который отвечает за закачку файла
 */
class DownloadingManagerImpl(
    private val context: Context,
    private val database: Database,
    private val userManager: UserManager,
) : DownloadingManager {

    companion object {
        private const val HTTP_CONNECTION_TAG = "HttpsURLConnection"
    }

    /**
     * Read only inside the runnable posted by notifyFileDownloadListeners, so iteration happens on
     * the main thread.
     */
    private val fileDownloadListeners = mutableListOf<DownloadingListener>()

    /**
     * Bound to the main looper, so every listener callback runs on the main thread whichever
     * thread posts the state.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun getNotificationId(fileName: String?): Int {
        // The key is built with a string template, so a null name reads the key
        // "null_notification"; 0 is returned when nothing was stored.
        return database.preferences.getInt("${fileName}_notification", 0)
    }

    override fun setNotificationId(fileName: String?, notificationId: Int) {
        database.preferences.edit()
            .putInt("${fileName}_notification", notificationId)
            .apply()
    }

    /**
     * Возвращает состояние загруки файла.
     */
    override fun getFileState(fileName: String, contentType: String): DownloadingState {
        // On API 29 and above the lookup inserts an empty MediaStore row when none matches. Merely
        // asking for the state can therefore create the entry, which then reports size 0 and gives
        // Stopped(0).
        val localFileSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDownloadFileList(fileName, contentType = contentType).firstOrNull()?.size
                ?: return DownloadingState.Stopped(0)
        } else {
            getFile(fileName)?.length() ?: return DownloadingState.Stopped(0)
        }
        val totalFileSize = getFileTotalSize(fileName)
        // A total of 0 means no size was ever saved from a response, so there is nothing to divide
        // by.
        if (localFileSize == 0L || totalFileSize == 0L) {
            return DownloadingState.Stopped(0)
        }
        // Example: 50 of 200 bytes gives 25 and Stopped(25), while 200 of 200 gives 100 and
        // Finished.
        val progress = (localFileSize.toDouble() / totalFileSize.toDouble() * 100).toInt()
        return if (progress == 100) {
            DownloadingState.Finished()
        } else {
            DownloadingState.Stopped(progress)
        }
    }

    /**
     * Возвращает ссылку на файл.
     */
    override fun getFile(fileName: String?): File? {
        fun getFileInDownloadFolder(): File? {
            if (fileName == null) {
                return null
            }
            fun File.getOrCreateDirectory(): File {
                // The result of mkdir is ignored. The returned File may not exist yet;
                // File.length() then returns 0, which callers treat as empty.
                return if (exists()) this else run { mkdir(); this }
            }
            val downloadDirectory = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getOrCreateDirectory()
            return File(downloadDirectory, fileName)
        }

        return getFileInDownloadFolder()
    }

    /**
     * Добавляет слушателя.
     */
    override fun addDownloadingListener(listener: DownloadingListener) {
        fileDownloadListeners.add(listener)
    }

    /**
     * Удаляет слушателя.
     */
    override fun removeDownloadingListener(listener: DownloadingListener) {
        fileDownloadListeners.remove(listener)
    }

    override fun startDownloadingFiles(fileName: String, url: String, contentType: String) {
        DownloadingService.startDownloading(context, fileName, url, contentType)
    }

    /**
     * Blocks the calling thread for the whole transfer and can throw. Android rejects network
     * calls on the main thread, so this must run on a worker thread.
     */
    override fun downloadFile(fileName: String, url: String, contentType: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFileOnHighApi(fileName, url, contentType)
        } else {
            downloadFileOnLowApi(fileName, url)
        }
    }

    private fun downloadFileOnHighApi(fileName: String, url: String, contentType: String) {
        // This is the first row with this display name, or the freshly inserted empty row.
        val file = getDownloadFileList(fileName, contentType).firstOrNull()
        if (file == null) {
            notifyFileDownloadListeners(fileName, DownloadingState.Failed(0))
            throw Throwable("Cannot create file")
        }
        val uri = file.uri
        val localFileSize = file.size
        val totalFileSize = getFileTotalSize(fileName)
        val filePercent = (localFileSize.toDouble() / totalFileSize.toDouble() * 100)
        val responseFileSize: Long = 0
        // responseFileSize is always 0 here. The range therefore starts at the local size whenever
        // bytes are stored and they differ from the saved total; otherwise the whole file is
        // requested. Example: 300 of 1000 bytes sends "bytes=300-".
        val rangeStart = if (localFileSize > responseFileSize && localFileSize != totalFileSize) localFileSize else 0L
        val connection = createHttpConnection(url, fileName, 0.0, rangeStart)
        if (connection.responseCode == HttpsURLConnection.HTTP_OK ||
            connection.responseCode == HttpsURLConnection.HTTP_PARTIAL
        ) {
            loadFile(connection, null, localFileSize, fileName, filePercent, uri)
        } else {
            // Any status other than 200 or 206 removes the entry, so the next attempt starts from
            // an empty file.
            removeFileFromDownloadsFolder(context, fileName)
            notifyFileDownloadListeners(fileName, DownloadingState.Failed(0))
        }
    }

    private fun downloadFileOnLowApi(fileName: String, url: String) {
        val file = getFile(fileName)
        if (file == null) {
            notifyFileDownloadListeners(fileName, DownloadingState.Failed(0))
            throw Throwable("Cannot create file")
        }

        val localFileSize = file.length()
        val totalFileSize = getFileTotalSize(fileName)
        // Already complete, so Finished is posted without opening a connection.
        if (localFileSize > 0 && localFileSize == totalFileSize) {
            notifyFileDownloadListeners(fileName, DownloadingState.Finished())
            return
        }

        // Example: 250 of 1000 stored bytes gives InConnection(25).
        val filePercent = (localFileSize.toDouble() / totalFileSize.toDouble() * 100)
        notifyFileDownloadListeners(fileName, DownloadingState.InConnection(filePercent.toInt()))

        // A missing file yields 0, and createHttpConnection then sends no Range header.
        val rangeStart = if (file.exists()) file.length() else 0L
        val connection = createHttpConnection(url, fileName, filePercent, rangeStart)
        if (connection.responseCode == HttpsURLConnection.HTTP_OK ||
            connection.responseCode == HttpsURLConnection.HTTP_PARTIAL
        ) {
            loadFile(connection, file, localFileSize, fileName, filePercent, null)
        } else {
            // The partial file is deleted on an unexpected status, so a retry downloads from the
            // start.
            file.delete()
            notifyFileDownloadListeners(fileName, DownloadingState.Failed(0))
        }
    }

    private fun getDownloadFileList(fileName: String, contentType: String): List<DownloadFile> {
        // An empty name is refused before MediaStore is queried or written.
        if (fileName.isEmpty()) {
            throw IllegalArgumentException("File name cannot be null or empty")
        }
        val result = mutableListOf<DownloadFile>()
        val resolver = context.contentResolver
        val contentValues = getContentValues(fileName, contentType)
        val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
        val projection = arrayOf(MediaStore.Downloads._ID, MediaStore.Downloads.SIZE)
        val selection = MediaStore.Downloads.DISPLAY_NAME + " == ?"
        val selectionArgs = arrayOf(fileName)
        // Matches rows by exact display name and reads only their id and size.
        val query: Cursor? = resolver.query(collection, projection, selection, selectionArgs, null)
        if (query == null) {
            return emptyList()
        }
        try {
            val idColumn = query.getColumnIndexOrThrow(MediaStore.Downloads._ID)
            val sizeColumn = query.getColumnIndexOrThrow(MediaStore.Downloads.SIZE)
            while (query.moveToNext()) {
                val id = query.getLong(idColumn)
                val size = query.getLong(sizeColumn)
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, id
                )
                result += DownloadFile(uri = contentUri, size = size)
            }
        } catch (e: Exception) {
            // A read error is only printed. Rows collected so far are still returned, and if there
            // are none a new row is inserted below.
            e.printStackTrace()
        } finally {
            query.close()
        }
        if (result.isEmpty()) {
            // The new row sits in the Downloads relative path with size 0. If insert returns null
            // the list stays empty, and callers treat that as a missing file.
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                ?.let { result += DownloadFile(uri = it, size = 0) }
        }
        return result
    }

    private fun getContentValues(fileName: String, contentType: String): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Downloads.MIME_TYPE, contentType)
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        return contentValues
    }

    /**
     * Загружает файл
     */
    private fun loadFile(
        connection: HttpsURLConnection,
        file: File?,
        localFileSize: Long,
        fileName: String,
        percent: Double,
        uri: Uri?,
    ) {
        val rangeHeaderName = "content-range"
        val rangeHeader = connection.getHeaderField(rangeHeaderName)
        // Takes the start offset from Content-Range. Example: "bytes 300-999/1000" minus its first
        // six characters is "300-999/1000", and the part before the dash is 300. The value then
        // grows as the running byte count.
        var responseFileSize: Long = if (rangeHeader != null) {
            rangeHeader.substring("bytes=".length).split("-").first().toLong()
        } else {
            0
        }
        // A response without Content-Range carries the whole body. The old File is deleted so the
        // appending stream below does not double its bytes.
        if (file != null && rangeHeader == null && file.exists()) {
            file.delete()
        }
        // Example: start 300 plus contentLength 700 gives 1000.
        val totalFileSize = responseFileSize + connection.contentLength
        if (localFileSize == 0L) {
            // Saved only when nothing was stored locally, so later getFileState calls compare
            // against the size taken from the first response.
            saveFileTotalSize(fileName, totalFileSize)
        }
        var currentPercent = percent.toInt()
        val contentResolver = context.contentResolver
        // The MediaStore stream appends ("wa") for a ranged response and truncates ("w") for a
        // full one. The File stream always appends and relies on the delete above.
        val outputStream = if (uri != null && file == null) {
            contentResolver.openOutputStream(uri, if (rangeHeader != null) "wa" else "w")
        } else {
            FileOutputStream(file, true)
        }
        try {
            BufferedInputStream(connection.inputStream).use { inputStream ->
                outputStream?.use { stream ->
                    val buffer = ByteArray(4096)
                    var currentSize = 0
                    while ((inputStream.read(buffer).also { currentSize = it }) != -1) {
                        stream.write(buffer, 0, currentSize)
                        responseFileSize += currentSize
                        // Example: 500 of 1000 bytes gives 50.
                        val newPercent = ((responseFileSize.toDouble() / totalFileSize) * 100).toInt()
                        // Posts only when the whole percent changes, so there is at most one
                        // InProgress per percent step rather than one per buffer.
                        if (newPercent != currentPercent) {
                            notifyFileDownloadListeners(
                                fileName,
                                DownloadingState.InProgress(newPercent),
                            )
                        }
                        currentPercent = newPercent
                    }
                    // Reached only when read returns -1, meaning the server closed the body.
                    notifyFileDownloadListeners(fileName, DownloadingState.Finished())
                    stream.flush()
                    stream.close()
                }
                inputStream.close()
            }
        } catch (e: InterruptedIOException) {
            // SocketTimeoutException is an InterruptedIOException, so a read timeout or an
            // interrupted thread reports Stopped with the last percent rather than Failed. Both
            // branches rethrow.
            notifyFileDownloadListeners(
                fileName,
                DownloadingState.Stopped(currentPercent),
            )
            throw e
        } catch (e: Exception) {
            notifyFileDownloadListeners(
                fileName,
                DownloadingState.Failed(currentPercent),
            )
            throw e
        } finally {
            // Runs on success and on both error paths.
            connection.disconnect()
        }
    }

    /**
     * Сохраняет размер файла на сервере.
     */
    private fun saveFileTotalSize(fileName: String, fileSize: Long) {
        // The key "<name>_total_size" must match the one read by getFileTotalSize.
        database.preferences.edit()
            .putLong("${fileName}_total_size", fileSize)
            .apply()
    }

    /**
     * Возвращает размер файла на сервере
     */
    private fun getFileTotalSize(fileName: String): Long {
        // Returns 0 when nothing was saved, which callers treat as an unknown size.
        return database.preferences.getLong("${fileName}_total_size", 0)
    }

    private fun notifyFileDownloadListeners(fileName: String, state: DownloadingState) {
        // States are delivered later on the main thread, after the calling code has moved on.
        handler.post {
            fileDownloadListeners.forEach { it.onDownloadingStateUpdated(fileName, state) }
        }
    }

    /**
     * Создание соединение.
     */
    private fun createHttpConnection(
        url: String,
        fileName: String,
        loadPercent: Double,
        rangeStart: Long,
    ): HttpsURLConnection {
        val connection = URL(url).openConnection() as HttpsURLConnection
        try {
            val token = userManager.bitrixToken
            connection.sslSocketFactory = createSSLSocketFactory()
            connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            // The session token travels as this request header and is masked when the request is
            // logged.
            connection.setRequestProperty("PHPSESSIDSEC", token)
            // The Range header is sent only when resuming, so a fresh download gets a plain 200
            // response.
            if (rangeStart > 0) {
                connection.allowUserInteraction = true
                connection.setRequestProperty("Range", "bytes=$rangeStart-")
            }
            // Values are in milliseconds. A read that stalls for 20 seconds surfaces in loadFile
            // as Stopped.
            connection.connectTimeout = 14000
            connection.readTimeout = 20000
            // Logging reads requestProperties before responseCode, and reading responseCode sends
            // the request and waits for the reply. All properties must therefore be set before
            // this call, and connect() afterwards finds the connection already open.
            loggingHttpConnection(connection)
            connection.connect()
            return connection
        } catch (e: Exception) {
            // Connection errors post Failed with the percent passed in and are rethrown, so the
            // caller stops.
            notifyFileDownloadListeners(
                fileName,
                DownloadingState.Failed(loadPercent.toInt()),
            )
            throw e
        }
    }

    private fun createSSLSocketFactory(): SSLSocketFactory {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init(null as KeyStore?)
        val defaultTrustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        // Create a trust manager that validates certificate chains with the system trust store
        val trustAllCerts = arrayOf<TrustManager>(
            object : X509TrustManager {
                override fun checkClientTrusted(
                    chain: Array<X509Certificate?>?,
                    authType: String?,
                ) {
                }

                override fun checkServerTrusted(
                    chain: Array<X509Certificate?>?,
                    authType: String?,
                ) {
                    // Server chains are checked by the platform's default trust manager, which
                    // throws when a chain is not trusted.
                    defaultTrustManager.checkServerTrusted(chain, authType)
                }

                override fun getAcceptedIssuers(): Array<X509Certificate?> {
                    return arrayOf()
                }
            },
        )

        // Install the trust manager
        val sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
        // Null key managers mean no client certificate is offered. The context uses TLS 1.2 with
        // the single trust manager above.
        sslContext.init(null, trustAllCerts, null)

        // Create an ssl socket factory with our trust manager
        return sslContext.socketFactory
    }

    private fun loggingHttpConnection(connection: HttpsURLConnection) {
        Log.i(HTTP_CONNECTION_TAG, "--> ${connection.requestMethod} ${connection.url}")
        connection.requestProperties.forEach {
            // The session token must not end up in the log
            val value = if (it.key == "PHPSESSIDSEC") "***" else it.value
            Log.d(HTTP_CONNECTION_TAG, "${it.key}: $value")
        }
        Log.i(HTTP_CONNECTION_TAG, "--> END ${connection.requestMethod}")
        Log.i(HTTP_CONNECTION_TAG, "<-- ${connection.responseCode} ${connection.responseMessage}")
        connection.headerFields.forEach {
            Log.i(HTTP_CONNECTION_TAG, "${it.key}: ${it.value.joinToString(", ")}")
        }
    }

    /**
     * One MediaStore Downloads row: the content uri used for writing, and its size in bytes as
     * recorded by MediaStore.
     */
    private data class DownloadFile(
        val uri: Uri,
        val size: Long,
    )

}
