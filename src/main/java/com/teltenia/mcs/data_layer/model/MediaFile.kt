/*
 * Describes a file the UI shows, whether it is reached by URL, held inline as base64 bytes or kept
 * as a local File, and derives display details from it. The MIME type picks a background drawable
 * and decides whether the file counts as an image. The file name gives the extension, which
 * FileType maps to a type. The byte size becomes a readable string.
 */
package com.teltenia.mcs.data_layer.model

import android.os.Parcelable
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FileType
import java.io.File

interface MediaFile : Parcelable {
    val fileId: String?
    val fileFullUrl: String?
    val fileName: String?
    val fileContentType: String?
    val size: Long?
    val isBase64: Boolean
    val base64Content: ByteArray?
    val fileObject: File?

    fun getDrawableResByFileExtension(): Int {
        // Word and spreadsheet files match on both the legacy and the OOXML MIME types, using
        // exact equality, so a type carrying extra parameters will not match.
        val isWord: Boolean = fileContentType == DOC_MIME_TYPE || fileContentType == DOCX_MIME_TYPE
        val isSheet: Boolean = fileContentType == XLS_MIME_TYPE || fileContentType == XLSX_MIME_TYPE

        // Branch order matters: PDF is tested first, and images match any "image/" prefix, so
        // image/gif also gets pink here, unlike isImageFile; a null content type falls through to
        // grey.
        return when {
            fileContentType == PDF_MIME_TYPE -> R.drawable.bg_document_peach
            fileContentType?.contains(IMAGE_MIME_TYPE) == true -> R.drawable.bg_document_pink
            isWord -> R.drawable.bg_document_blue
            isSheet -> R.drawable.bg_document_green
            else -> R.drawable.bg_document_grey
        }
    }

    val extension: String?
        get() {
            // A null name or one without a dot gives "file"; otherwise the text after the last dot
            // is used, e.g. "report.tar.gz" gives "gz" and "notes." gives "".
            return if (fileName?.contains('.') != true) {
                "file"
            } else {
                fileName?.substringAfterLast(".")
            }
        }

    val fileType: FileType
        get() = FileType.getType(extension)

    /**
     * Thresholds are strict, so exactly 1024 bytes prints "1024.0 b" while 1536 prints "1.5 Kb";
     * format uses the default locale, so the decimal separator may be a comma.
     */
    fun getDisplayFileSize(): String? {
        val fileSize: Double? = size?.toDouble()
        return when {
            fileSize == null -> null
            fileSize > B_IN_GB -> "%.1f".format(fileSize / B_IN_GB) + " Gb"
            fileSize > B_IN_MB -> "%.1f".format(fileSize / B_IN_MB) + " Mb"
            fileSize > B_IN_KB -> "%.1f".format(fileSize / B_IN_KB) + " Kb"
            else -> "%.1f".format(fileSize) + " b"
        }
    }

    /**
     * True for any image type except GIF; a null content type gives false.
     */
    fun isImageFile(): Boolean {
        return fileContentType?.contains(IMAGE_MIME_TYPE) == true &&
                fileContentType?.contains(GIF_MIME_TYPE) == false
    }

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    companion object {
        private const val PDF_MIME_TYPE = "application/pdf"
        private const val XLS_MIME_TYPE = "application/vnd.ms-excel"
        private const val DOC_MIME_TYPE = "application/msword"
        private const val XLSX_MIME_TYPE =
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        private const val DOCX_MIME_TYPE =
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        private const val GIF_MIME_TYPE = "image/gif"
        /**
         * Units are binary: 1024, then 1048576 and 1073741824 bytes.
         */
        private const val B_IN_KB = 1024L
        private const val B_IN_MB = B_IN_KB * B_IN_KB
        private const val B_IN_GB = B_IN_MB * B_IN_KB
        private const val IMAGE_MIME_TYPE = "image/"
    }
}
