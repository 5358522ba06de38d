package com.teltenia.libs.networking.client.requests

/**
 * Сведения об устройстве и приложении пользователя
 *
 * @property os платформа пользователя
 * @property osVersion версия платформы телефона с которого сделан вызов
 * @property device устройство с которого сделан вызов
 * @property manufacturer производитель устройства с которого сделан вызов
 * @property model модель устройства с которого сделан вызов
 * @property ip IP адрес устройства
 * @property appVersion версия приложения
 * @property appName имя приложения
 */
data class UserDetails(
    val os: String = "android",
    val osVersion: String,
    val device: String,
    val manufacturer: String,
    val model: String,
    val ip: String,
    val appVersion: String,
    val appName: String,
)
