/*
 * Finds or deletes a file by name in the shared Downloads folder and picks the storage API by SDK
 * level. From Android Q it queries the MediaStore Downloads collection by display name. Below Q it
 * uses a File in the public Downloads directory, exposed through FileProvider.
 */
package com.teltenia.mcs.presentation_layer.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import java.io.File

/**
 * Удаление файла из папки "Загрузки/Downloads".
 */
fun removeFileFromDownloadsFolder(context: Context, fileName: String?) {
    // Below Q the file is deleted directly, and a null name or a missing file just deletes
    // nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        getFile(fileName)?.delete()
        return
    }
    val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)
    val where = MediaStore.Downloads.DISPLAY_NAME + " == ?"
    val whereArgs = arrayOf(fileName)
    // Deletes every Downloads entry with this display name. Any exception is printed and
    // swallowed, so the caller gets no failure signal.
    try {
        context.contentResolver.delete(collection, where, whereArgs)
    }catch (e :Exception){
        e.printStackTrace()
    }
}


/**
 * Метод получения файла из папки "Загрузки/Downloads".
 */
fun getFileUriFromDownloads(context: Context, fileName: String?): Uri? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getUriOnHighApi(context, fileName)
    } else {
        getUriOnLowApi(context, fileName)
    }
}

private fun getUriOnHighApi(context: Context, fileName: String?): Uri? {
    val downloadsCollection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)
    val projection = arrayOf(MediaStore.Downloads._ID)
    val selection = "${MediaStore.Downloads.DISPLAY_NAME} == ?"
    val selectionArgs = arrayOf(fileName)
    val cursor: Cursor
    var fileUri: Uri? = null

    // A null cursor returns null, and there is nothing to close.
    cursor = context.contentResolver.query(
        downloadsCollection,
        projection,
        selection,
        selectionArgs,
        null
    ) ?: return null

    try {
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
        // Only the first matching row is used; for example, id 42 gives EXTERNAL_CONTENT_URI with
        // /42 appended. No match or an exception leaves fileUri null.
        if (cursor.moveToFirst()) {
            val id = cursor.getLong(idColumn)
            fileUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursor.close()
    }
    return fileUri
}

private fun getUriOnLowApi(context: Context, fileName: String?): Uri? {
    val file = getFile(fileName) ?: return null
    // The authority must match a FileProvider declared by the app, or getUriForFile throws.
    return FileProvider.getUriForFile(context, "com.teltenia.mcs.provider", file)
}

/**
 * Метод используется для Android 9 и ниже.
 */
private fun getFile(fileName: String?): File? {
    if (fileName == null) return null
    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    // mkdir creates only the last directory level, and the File is returned whether or not it
    // exists.
    if (!directory.exists()) {
        directory.mkdir()
    }
    return File(directory, fileName)
}
