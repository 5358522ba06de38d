/*
 * Exposes read-only device, operating system and app details as string properties.
 */
package com.teltenia.mcs.domain_layer.manager.system_info_manager

interface SystemInfoManager {
    val ip: String
    val manufacture : String
    val deviceModel : String
    val deviceName : String
    val osVersion: String
    val appName: String
    val appVersion: String
}
