/*
 * Wraps an AlertService with a mutable selected flag and exposes the service's id and item type
 * for list display.
 */
package com.teltenia.mcs.presentation_layer.adapter.alert_service

import com.teltenia.mcs.data_layer.model.alert_service.AlertService

//Модель для отображения категорий услуг
data class AlertServiceItemModel(
    val alertService: AlertService,
    var selected: Boolean
) {
    val id: Long
        get() = alertService.id

    val itemType: AlertServiceItemType
        get() = alertService.alertServiceItemType
}
