package com.teltenia.libs.utilities.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.teltenia.libs.utilities.images.DrawableResource
import com.teltenia.libs.utilities.strings.StringResource

/**
 * Возвращает строку по ресурсу [StringResource].
 */
fun Context.getString(stringResource: StringResource?): String? {
    // A null resource gives null. formatArgs is spread into the vararg of Context.getString.
    return when (stringResource) {
        is StringResource.ByRes -> getString(stringResource.text, *stringResource.formatArgs)
        is StringResource.ByString -> stringResource.text
        null -> null
    }
}

/**
 * Возвращает изображение по ресурсу [DrawableResource].
 */
fun Context.getDrawable(drawableResource: DrawableResource?): Drawable? {
    // AppCompatResources also inflates vector drawables on older API levels.
    return when (drawableResource) {
        is DrawableResource.ByRes -> AppCompatResources.getDrawable(this, drawableResource.drawable)
        is DrawableResource.ByDrawable -> drawableResource.drawable
        null -> null
    }
}

/**
 * Возвращает `true`, если разрешение на указанное действие предоставлено, в противном случае возвращает `false`.
 */
fun Context.isPermissionGranted(permission: String): Boolean {
    // ContextCompat gives the same check on every supported API level.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Доступ к приблизительной геолокации.
 */
fun Context.isAccessCoarseLocationPermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
}

/**
 * Доступ к точной геолокации.
 */
fun Context.isAccessFineLocationPermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
}

/**
 * Доступ к геолокации в фоновом режиме.
 */
fun Context.isAccessBackgroundLocationPermissionGranted(): Boolean {
    // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q).
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    } else {
        // Before API 29, background location has no separate permission, so the coarse location
        // grant is checked in its place.
        isAccessCoarseLocationPermissionGranted()
    }
}

/**
 * Чтение состояния телефона.
 */
fun Context.isReadPhoneStatePermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
}

/**
 * Запись во внешнее хранилище.
 */
fun Context.isWriteExternalStoragePermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

/**
 * Чтение из внешнего хранилища.
 */
fun Context.isReadExternalStoragePermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
}

/**
 * Совершение телефонных звонков.
 */
fun Context.isCallPhonePermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.CALL_PHONE)
}

/**
 * Доступ к камере.
 */
fun Context.isCameraPermissionGranted(): Boolean {
    return isPermissionGranted(Manifest.permission.CAMERA)
}
