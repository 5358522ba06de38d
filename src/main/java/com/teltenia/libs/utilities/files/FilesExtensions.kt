package com.teltenia.libs.utilities.files

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.teltenia.libs.utilities.UtilitiesSdk
import com.teltenia.libs.utilities.files.size.FileSize
import com.teltenia.libs.utilities.files.size.FileSizeUnit
import com.teltenia.libs.utilities.numbers.pow
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.LinkedList

/**
 * * Переводит количество байт в размер с подходящей единицей измерения (основание 1024)
 *
 */
fun Long.binaryBytesToSizeUnits(): FileSize {
    // Ranges are half-open, so exactly 1024 bytes is reported as KB; negative counts match no
    // range and land in GB.
    return when (this) {
        in 0L until 1024L -> FileSize(
            size = this.toFloat(),
            unit = FileSizeUnit.B
        )

        in 1024L until 1024.pow(2) -> FileSize(
            size = FileSizeUnit.B.toBinaryKiloBytes(this),
            unit = FileSizeUnit.KB
        )

        in 1024.pow(2).toLong() until 1024.pow(3) -> FileSize(
            size = FileSizeUnit.B.toBinaryMegaBytes(this),
            unit = FileSizeUnit.MB
        )

        else -> FileSize(
            size = FileSizeUnit.B.toBinaryGigaBytes(this),
            unit = FileSizeUnit.GB
        )
    }
}

/**
 * * Переводит количество байт в размер с подходящей единицей измерения (основание 1000)
 *
 */
fun Long.decimalBytesToSizeUnits(): FileSize {
    // Same thresholds with base 1000: 999 bytes stays in B, 1000 moves to KB.
    return when (this) {
        in 0L until 1000L -> FileSize(
            size = this.toFloat(),
            unit = FileSizeUnit.B
        )

        in 1000L until 1000.pow(2) -> FileSize(
            size = FileSizeUnit.B.toDecimalKiloBytes(this),
            unit = FileSizeUnit.KB
        )

        in 1000.pow(2).toLong() until 1000.pow(3) -> FileSize(
            size = FileSizeUnit.B.toDecimalMegaBytes(this),
            unit = FileSizeUnit.MB
        )

        else -> FileSize(
            size = FileSizeUnit.B.toDecimalGigaBytes(this),
            unit = FileSizeUnit.GB
        )
    }
}

/**
 * * Перемещает файл
 *
 * * Возвращает целевой файл перемещаемого файла
 *
 * @param target целевой файл для перемещения
 *
 * @param overwrite [true] то файл будет перезаписан, в противном случае исключение [FileAlreadyExistsException]
 *
 * @param bufferSize размер буфера для копирования
 *
 */
fun File.moveTo(target: File, overwrite: Boolean = false, bufferSize: Int = 6144): File {
    // copyTo throws on failure, so the source is deleted only after the copy completed.
    copyTo(target, overwrite, bufferSize)
    delete()
    return target
}

/**
 * * Перемещает файл
 *
 * * Если входной файл является директорией, то будет скопирована файловая структура директории
 *
 * * Возвращает результат копирования
 *
 * @param target целевой файл для перемещения
 *
 * @param overwrite [true] то файл будет перезаписан, в противном случае исключение [FileAlreadyExistsException]
 *
 */
fun File.moveRecursively(target: File, overwrite: Boolean = false): Boolean {
    // copyRecursively rethrows FileAlreadyExistsException when overwrite is false and the target
    // exists, which stops before anything is deleted.
    val copied = copyRecursively(target, overwrite)
    deleteRecursively()
    return copied
}

/**
 * * Удаляет все файлы из директории
 *
 * @return нужно учитывать возвращаемое значение, которое показывает, не возникли ли ошибки во время их удаления
 *
 */
fun File.deleteChildren(): Boolean = isDirectory && listFiles().orEmpty().all { it.deleteRecursively() }

/**
 * * Размер файла в байтах; для директории - суммарный размер всех вложенных файлов
 *
 */
val File.sizeInBytes: Long
    get() {
        if (!exists()) return 0L
        if (!isDirectory) return length()

        // Breadth-first walk with a queue instead of recursion, so deep trees cannot overflow the
        // stack.
        var size = 0L
        val files = LinkedList<File>()
        files.add(this)

        while (files.isNotEmpty()) {
            // removeAt(0) is constant time on a LinkedList.
            val currentFile = files.removeAt(0)
            // Entries removed during the walk are skipped; listFiles returns null on I/O errors,
            // which is treated as empty.
            if (!currentFile.exists()) continue
            val currentFileList = currentFile.listFiles().orEmpty()
            if (currentFileList.isEmpty()) continue
            currentFileList.forEach { file ->
                if (!file.isDirectory) size += file.length()
                if (file.isDirectory) files.add(file)
            }
        }
        return size
    }

/**
 * * Возвращает имя файла без расширения
 *
 * * Если файл не имеет расширения, то возвращается его исходное имя
 *
 */
val File.fileNameWithoutExtension: String
    get() {
        val fileName = name
        // Cuts at the last dot only: archive.tar.gz becomes archive.tar.
        if (fileName.contains('.')) return fileName.substring(0, fileName.lastIndexOf('.'))
        return fileName
    }

/**
 * * Возвращает время в миллисекундах, прошедших с 1970 года, когда файл был создан впервые
 *
 */
val File.creationDateInMillis: Long
    get() = Files.readAttributes(toPath(), BasicFileAttributes::class.java).creationTime().toMillis()

/**
 * * Возвращает время в миллисекундах для последней даты изменения файла.
 *
 */
val File.lastModifiedDateInMillis: Long
    get() = Files.readAttributes(toPath(), BasicFileAttributes::class.java).lastModifiedTime().toMillis()

/**
 * * Возвращает Uri файла для указанного провайдера
 *
 */
fun File.getProviderUri(context: Context): Uri = FileProvider.getUriForFile(context, UtilitiesSdk.fileProviderAuthority, this)

/**
 * * Получение отображаемого имени файла
 *
 */
@SuppressLint("Range")
fun Uri.getDisplayName(context: Context): String {
    // File URIs are not queried; the last path segment serves as the name, or empty if absent.
    val contentUri = scheme == "file"
    if (contentUri) return lastPathSegment ?: ""

    var displayName: String
    // A null cursor yields an empty name; only the first row is read.
    context.contentResolver.query(this, null, null, null, null)?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex == -1 || !it.moveToFirst()) return ""
        displayName = it.getString(nameIndex) ?: ""
        return displayName
    } ?: return ""
}

/**
 * * Получение абсолютного пути к файлу
 *
 * * Возвращаемый путь может быть null, если способ взаимодействия с системой не поддерживается
 *
 */
fun Uri.getAbsolutePath(context: Context): String? {
    var uri = this
    var selection: String? = null

    var selectionArgs: Array<String>? = null

    if (DocumentsContract.isDocumentUri(context.applicationContext, this)) {
        if (isDownloadsDocument) {
            // Downloads document ids are parsed as row numbers; a non-numeric id gives null.
            val id = DocumentsContract.getDocumentId(this)
            uri = ContentUris.withAppendedId(
                Uri.parse(
                    "content://downloads/public_downloads"
                ), id.toLongOrNull() ?: return null
            )
        } else if (isMediaDocument) {
            val docId = DocumentsContract.getDocumentId(this)
            // Media document ids look like image:42; the prefix picks the collection and the part
            // after the colon becomes the _id filter.
            val split = docId.split(":").toTypedArray()
            val type = split[0]

            uri = when (type) {
                "image" -> {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                else -> {
                    // Unknown prefixes keep the document URI but still get the _id selection
                    // below.
                    this
                }
            }

            selection = "_id=?"
            selectionArgs = arrayOf(split[1])
        }
    }

    if (uri.scheme.equals("content", ignoreCase = true)) {
        // DATA is the file path column; providers without it give index -1 and the method falls
        // through to null.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex != -1 && cursor.moveToFirst()) {
                return cursor.getString(columnIndex)
            }
        }
    } else if (uri.scheme.equals("file", ignoreCase = true)) return uri.path

    // Any other scheme, or a query that found nothing, gives null.
    return null
}

/**
 * Authority strings of the platform's storage, downloads and media document providers.
 */
val Uri.isExternalStorageDocument: Boolean
    get() = "com.android.externalstorage.documents" == authority

val Uri.isDownloadsDocument: Boolean
    get() = "com.android.providers.downloads.documents" == authority

val Uri.isMediaDocument: Boolean
    get() = "com.android.providers.media.documents" == authority
