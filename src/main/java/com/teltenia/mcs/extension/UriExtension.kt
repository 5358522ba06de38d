/*
 * Copies the content behind a Uri into a temporary file that carries the source's file name.
 * getFileName finds the name from the provider's display name, or else from the last path segment.
 * splitFileName turns that name into a prefix and suffix for createTempFile, and rename then gives
 * the file its exact name. Finally, the input stream is copied into the file.
 */
package com.teltenia.mcs.extension

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

fun Uri.convertToFile(context: Context): File {
    val fd = context.contentResolver.openInputStream(this)
    val fileName = context.getFileName(this)

    val fileNameArray = fileName.splitFileName()


    // createTempFile needs a prefix of at least three characters, so "a.txt" gives the prefix
    // "a__" and the suffix ".txt".
    val tmpFile = File.createTempFile(fileNameArray[0].padEnd(3, '_'), fileNameArray[1])
        .rename(fileName).apply {
            deleteOnExit()
        }

    val fos = try {
        FileOutputStream(tmpFile)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }

    // Both streams are closed after copying. If the resolver gives no stream, the file stays
    // empty.
    fos.use { out ->
        fd?.use { input ->
            input.copy(out as OutputStream)
        }
    }

    return tmpFile
}


private fun Context.getFileName(uri: Uri): String {
    var result: String? = null
    // Only content Uris are queried for the display name. Other Uris, or a failed query, fall back
    // to the path.
    if (uri.scheme.equals("content")) {
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.apply {
            try {
                if (moveToFirst()) {
                    result = getString(getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                close()
            }
        }
    }
    if (result == null) {
        result = uri.path.let {
            val cut = it!!.lastIndexOf(File.separator)
            if (cut != -1) {
                it.substring(cut + 1)
            } else {
                it
            }
        }
    }

    // File(...).name strips any directory part still left in the name.
    return File(result!!).name
}

/**
 * Splits at the last dot and keeps the dot with the extension, so "a.b.pdf" gives "a.b" and
 * ".pdf". A name with no dot gives the name and "".
 */
private fun String.splitFileName(): Array<String> {
    val lastIndex = lastIndexOf(".")
    val nameArray = mutableListOf<String>()

    if (lastIndex != -1) {
        substring(0, lastIndex).also {
            nameArray.add(it)
        }
        substring(lastIndex).also {
            nameArray.add(it)
        }
    } else {
        nameArray.add(this)
        nameArray.add("")
    }
    return nameArray.toTypedArray()
}

private fun File.rename(name: String): File {
    val newFile = File(parent, name)

    // A name that would resolve outside the current directory, such as one with "..", leaves the
    // file unrenamed.
    if (newFile.canonicalFile.parentFile != parentFile?.canonicalFile) {
        return this
    }

    if (newFile != this) {
        // An older file with the same name is deleted first, so the rename can take its place.
        if (newFile.exists()) {
            if (newFile.delete()) {
                Log.d("FileUtil", "Delete old $name file")
            }
        }
        if (renameTo(newFile)) {
            Log.d("FileUtil", "Rename file to $name")
        }

    }

    return newFile
}

/**
 * Reads in 4 KiB chunks until read returns EOF and returns the total number of bytes written.
 */
private fun InputStream.copy(out: OutputStream): Long {
    var result = 0L
    val tmpDataByte = ByteArray(DEFAULT_BUFFER_SIZE)
    while (true) {
        val tmpReadByte = read(tmpDataByte)
        if (EOF == tmpReadByte) break

        out.write(tmpDataByte, 0, tmpReadByte)
        result += tmpReadByte
    }
    return result
}

private const val DEFAULT_BUFFER_SIZE = 1024 * 4
private const val EOF = -1
