package com.teltenia.mcs.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.teltenia.mcs.data_layer.model.AttachedFile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

inline fun File.resize(context: Context): File? {
    val file = this
    // A missing source file yields null and nothing is written.
    if (!file.exists()) return null

    val options = BitmapFactory.Options()
    // This first pass reads only the dimensions into options; it allocates no pixels.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.absolutePath, options)

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, 800, 800)

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    options.inPreferredConfig = Bitmap.Config.ARGB_8888
    val bmp = BitmapFactory.decodeFile(file.absolutePath, options)

    var quality = 100 // Начальное качество
    val maxSizeInBytes = 700 * 1024 // Максимальный размер файла 700 кб
    var fileSize: Int

    // Quality drops by 5 after each measurement, so after the loop it is 5 below the last
    // size-checked encode.
    do {
        val bytes = ByteArrayOutputStream()
        Log.d("compressBitmap", "Quality: $quality")
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
        val byteArray = bytes.toByteArray()
        fileSize = byteArray.size
        quality -= 5 // Уменьшаем качество на 5 процентов
        Log.d("compressBitmap", "Size: ${fileSize / 1024} kb")
    } while (fileSize >= maxSizeInBytes)

    try {
        Log.d("compressBitmap", "cacheDir: ${context.cacheDir}")
        val out = FileOutputStream(File(context.cacheDir, this.name))
        // The image is encoded again at that final quality for the file write.
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)
        out.flush()
        out.close()
        return File(context.cacheDir, this.name)
    } catch (e: Exception) {
        Log.e("compressBitmap", "Error on saving file")
    }
    return null
}

fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int,
): Int {
    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    Log.d("MemoryInformation", "image height: $height---image width: $width")
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
            inSampleSize *= 2
        }
    }

    Log.d("MemoryInformation", "inSampleSize: $inSampleSize")
    return inSampleSize
}

/**
 * Возвращает Uri вида content:// через FileProvider.
 */
fun File.getProviderUri(context: Context): Uri =
    FileProvider.getUriForFile(context, "com.teltenia.mcs.provider", this)

/**
 * Base64.DEFAULT wraps the output with line breaks.
 */
fun File.toBase64(): String {
    return this.inputStream().use { input ->
        ByteArrayOutputStream().use { byteOS ->
            // The encoded text is read only after the Base64 stream is closed, so its final block is written
            Base64OutputStream(byteOS, Base64.DEFAULT).use {
                input.copyTo(it)
                it.flush()
                byteOS
            }.toString()
        }
    }
}

inline fun File.toAttachedFile() = AttachedFile().apply {
    // The absolute path doubles as the attachment id.
    this.id = this@toAttachedFile.absolutePath
    this.title = this@toAttachedFile.name
    this.fileSize = this@toAttachedFile.length()
    this.file = this@toAttachedFile
}

fun File.getMimeType(): String? {
    // The extension has no dot; an unknown or empty extension yields null.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension)
}
