/*
 * List helpers for conditional work on non-empty lists and for adding files without duplicates.
 */
package com.teltenia.mcs.extension

import com.teltenia.mcs.data_layer.model.MediaFile

/**
 * Returns the receiver only when func ran; a null or empty list returns null.
 */
fun <T> List<T>?.ifNotEmpty(func: (List<T>) -> Unit): List<T>? {
    this?.let {
        if (it.isNotEmpty()) {
            func.invoke(it)
            return@ifNotEmpty it
        }
    }
    return null
}

/**
 * Uniqueness is by fileName only; a media whose name is already in the list, even earlier in the
 * same call, is skipped.
 */
fun <T : MediaFile> MutableList<T>.addUniqueFile(vararg medias: T) {
    medias.forEach { media ->
        firstOrNull { it.fileName == media.fileName } ?: add(media)
    }
}
