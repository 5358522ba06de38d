/*
 * Declares the permission API: two asynchronous requests that report through callbacks, and
 * synchronous checks that return whether a permission is currently granted, one taking any
 * permission string and eight for fixed permissions.
 */
package com.teltenia.libs.utilities.android.permissions

interface PermissionController {

    fun requestPermission(permission: String, callback: (Boolean) -> Unit)

    fun requestMultiplePermissions(permissions: Array<out String>, callback: (Map<String, Boolean>) -> Unit)

    fun isPermissionGranted(permission: String): Boolean

    fun isAccessCoarseLocationPermissionGranted(): Boolean

    fun isAccessFineLocationPermissionGranted(): Boolean

    fun isAccessBackgroundLocationPermissionGranted(): Boolean

    fun isReadPhoneStatePermissionGranted(): Boolean

    fun isWriteExternalStoragePermissionGranted(): Boolean

    fun isReadExternalStoragePermissionGranted(): Boolean

    fun isCallPhonePermissionGranted(): Boolean

    fun isCameraPermissionGranted(): Boolean

}
