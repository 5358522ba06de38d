/*
 * Answers SystemInfoManager's device, OS, app and Wi-Fi address queries from Build, WifiManager
 * and PackageManager.
 */
package com.teltenia.mcs.domain_layer.manager.system_info_manager

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.format.Formatter

/**
 * Reads the details from the platform on every access, so values such as the IP address are
 * current.
 */
class SystemInfoManagerImpl(
    private val context: Context
) : SystemInfoManager {

    override val ip: String
        get() {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            @Suppress("DEPRECATION")
            return Formatter.formatIpAddress(wifiManager?.connectionInfo?.ipAddress ?: 0)
        }

    override val manufacture: String
        get() = Build.MANUFACTURER

    override val deviceModel: String
        get() = Build.MODEL

    override val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    override val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    override val appVersion: String
        get() = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
}
