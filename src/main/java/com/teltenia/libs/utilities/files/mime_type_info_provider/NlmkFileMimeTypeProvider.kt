/*
 * Finds a MIME type for a Uri or a File and sorts it into a FileType category. Content-scheme Uris
 * are asked of the ContentResolver. Any other Uri is turned into a File from its path and goes
 * through the same extension lookup in MimeTypeMap that getType uses before it matches the type's
 * leading segment.
 */
package com.teltenia.libs.utilities.files.mime_type_info_provider

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.teltenia.libs.utilities.files.FileType
import java.io.File

/**
 * @see FileMimeTypeProvider
 */
class NlmkFileMimeTypeProvider(
    private val context: Context,
) : FileMimeTypeProvider {

    override fun getMimeType(uri: Uri): String? {
        // Content Uris may have no usable path or extension, so the type comes from their
        // provider.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            // A Uri without a path gives no File, so the result is null.
            val file = uri.path?.let { File(it) }
            file?.let { getMimeType(it) }
        }
    }

    /**
     * Only the name's extension decides; the file's bytes are never read.
     */
    override fun getMimeType(file: File): String? {
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension)
    }

    override fun getType(file: File): FileType? {
        // Prefixes are matched ignoring case, e.g. "image/png" gives IMAGE; no MIME type or an
        // unlisted prefix gives null.
        return getMimeType(file)?.let { mimeType ->
            when {
                mimeType.startsWith("image", true) -> FileType.IMAGE
                mimeType.startsWith("video", true) -> FileType.VIDEO
                mimeType.startsWith("audio", true) -> FileType.AUDIO
                mimeType.startsWith("text", true) -> FileType.TEXT
                mimeType.startsWith("application", true) -> FileType.APPLICATION
                mimeType.startsWith("font", true) -> FileType.FONT
                else -> null
            }
        }
    }
}
