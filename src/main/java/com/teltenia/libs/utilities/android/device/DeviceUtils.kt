package com.teltenia.libs.utilities.android.device

/**
 * Both checks report on the device the app is currently running on.
 */
interface DeviceUtils {
    /**
     * Check is device real or emulator
     * @return true if device is emulator and false if it is real
     * */
    fun isDeviceEmulator(): Boolean

    /**
     * Check is device rooted
     * @return true if device is rooted and false if it is not
     * */
    fun isDeviceRooted(): Boolean
}
