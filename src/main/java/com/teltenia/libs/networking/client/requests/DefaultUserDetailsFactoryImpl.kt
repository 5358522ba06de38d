/*
 * Builds a UserDetails snapshot of the running Android device and app. The OS release,
 * manufacturer and model come from Build, the address from WifiManager's connection info, and
 * versionName from PackageManager, while the app name is passed in by the caller.
 */
package com.teltenia.libs.networking.client.requests

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter

class DefaultUserDetailsFactoryImpl(
    private val context: Context
) : UserDetailsFactory {

    override fun create(appName: String): UserDetails {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val packageManager = context.packageManager
        val packageName = context.packageName
        // Android 13 (TIRAMISU) added the PackageInfoFlags overload. Older releases need the
        // deprecated int-flags call, where 0 asks for no extra package data.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, 0)
        }

        return UserDetails(
            os = "android",
            osVersion = Build.VERSION.RELEASE,
            device = "${Build.MANUFACTURER} ${Build.MODEL}",
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            ip = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress),
            appVersion = packageInfo.versionName,
            appName = appName
        )
    }

}
