/*
 * Reads a typed Serializable or Parcelable value from a Bundle. On API 33 and later it uses the
 * class-aware getter, and on older versions the untyped getter followed by a cast.
 */
package com.teltenia.libs.uikit.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/**
 * Обертка на [Bundle.getSerializable] для совместимости с [Build.VERSION_CODES.TIRAMISU]
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // The safe cast uses the reified T, so a missing key or a value of another type yields
        // null instead of throwing.
        @Suppress("DEPRECATION") getSerializable(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getParcelable(key) as? T
    }
}
