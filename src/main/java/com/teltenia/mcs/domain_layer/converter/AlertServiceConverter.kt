/*
 * Converts alert-service data between subscription, system and category models and the
 * NamePickerModel rows shown by the picker adapter. Subscriptions become AlertService objects, and
 * groups of system bodies are flattened into one AlertServiceSystem list. Systems and categories
 * become picker rows, and a picked row can be turned back into a category. Every function is
 * stateless and builds new objects on each call.
 */
package com.teltenia.mcs.domain_layer.converter

import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceCategory
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSubscription
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystem
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystemBody
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel

fun convertAlertServiceSubscriptionToAlertService(alertServiceSubscription: AlertServiceSubscription): AlertService {
    return AlertService().apply {
        // A missing serviceId gives id 0. When service itself is null, the name, active, code and
        // categoryId fields stay null.
        id = alertServiceSubscription.serviceId ?: 0
        name = alertServiceSubscription.service?.name
        active = alertServiceSubscription.service?.active
        code = alertServiceSubscription.service?.code
        categoryId = alertServiceSubscription.service?.categoryId
        // Comparing with true turns a null flag into false, so none of the three channel flags is
        // ever null.
        emailEnabled = alertServiceSubscription.notifyEmail == true
        smsEnabled = alertServiceSubscription.notifySms == true
        pushEnabled = alertServiceSubscription.notifyPush == true
        // Only system ids are carried over: systemsList starts empty and systemsListId takes the
        // subscription's systems.
        systemsList = emptyList()
        systemsListId = alertServiceSubscription.systems
    }
}

fun convertAlertServiceSystemBodyToAlertServiceSystemList(
    alertServicesSystemBodyList: List<AlertServiceSystemBody>
): List<AlertServiceSystem> {
    val result = mutableListOf<AlertServiceSystem>()

    // Collects the systems of every body into one flat list
    alertServicesSystemBodyList.map {
        // Systems are appended in body order and then in list order, so bodies holding 2 and 1
        // systems give 3 entries. Repeats across bodies are kept.
        it.serviceSystems.map { servicesSystem ->
            AlertServiceSystem().apply {
                id = servicesSystem.id
                name = servicesSystem.name
                isSubscribe = servicesSystem.isSubscribe
            }.also { alertServiceSystem ->
                result.add(alertServiceSystem)
            }
        }
    }
    return result
}

/**
 * Builds a picker row whose categoryId is always "1". An id of 5 becomes "5", and a null name
 * becomes an empty string.
 */
fun convertAlertServiceSystemToNameModel(
    alertServiceSystem: AlertServiceSystem,
    categoryName: String
) =
    NamePickerModel(
        id = alertServiceSystem.id.toString(),
        name = alertServiceSystem.name.orEmpty(),
        categoryId = "1",
        categoryName = categoryName,
        isSelected = alertServiceSystem.isSubscribe
    )

/**
 * Same mapping as above, but the category id is passed in, so a categoryId of 7 becomes "7".
 */
fun convertAlertServiceSystemToNameModel(
    alertServiceSystem: AlertServiceSystem,
    categoryId: Long,
    categoryName: String
) =
    NamePickerModel(
        id = alertServiceSystem.id.toString(),
        name = alertServiceSystem.name.orEmpty(),
        categoryId = categoryId.toString(),
        categoryName = categoryName,
        isSelected = alertServiceSystem.isSubscribe
    )

fun convertAlertServiceCategoryToNameModel(
    alertServiceCategory: AlertServiceCategory,
    categoryName: String
) =
    NamePickerModel(
        id = alertServiceCategory.id.toString(),
        name = alertServiceCategory.name.orEmpty(),
        categoryId = "1",
        categoryName = categoryName,
        isSelected = alertServiceCategory.selected
    )

/**
 * Reverses the category row mapping. An id of "12" gives 12, and a non-numeric id such as "abc"
 * gives 0.
 */
fun convertNamePickedToAlertServiceCategory(namePickerModel: NamePickerModel) =
    AlertServiceCategory().apply {
        id = namePickerModel.id.toLongOrNull() ?: 0
        name = namePickerModel.name
        selected = namePickerModel.isSelected
    }
