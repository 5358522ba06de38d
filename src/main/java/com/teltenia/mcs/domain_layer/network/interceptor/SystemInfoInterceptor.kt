package com.teltenia.mcs.domain_layer.network.interceptor

import com.teltenia.mcs.App

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device and application details of SystemInfoManager as headers, under the same names
 * the user-details interceptor of the default client uses.
 */
class SystemInfoInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val systemInfo = App.appComponent.systemInfoManager
        val request = chain.request().newBuilder()
            .header("os", "android")
            .header("os-version", systemInfo.osVersion)
            .header("device", systemInfo.deviceName)
            .header("manufacturer", systemInfo.manufacture)
            .header("model", systemInfo.deviceModel)
            .header("ip", systemInfo.ip)
            .header("app-version", systemInfo.appVersion)
            .header("app-name", systemInfo.appName)
            .build()
        return chain.proceed(request)
    }
}
