/*
 * Converts single services between the JSON body, the stored entity and ServiceModel. From either
 * source, a null code becomes an empty string, a null sort becomes 0 and null flags become false.
 * badgeCount and the image fields stay nullable. Only the entity and model paths copy
 * categoriesIds and isAllowedNotifications, because the body has neither field.
 */
package com.teltenia.mcs.data_layer.model.services.converter

import com.teltenia.mcs.data_layer.model.services.body.ServiceBody
import com.teltenia.mcs.data_layer.model.services.entity.ServiceEntity
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.converter.toBody
import com.teltenia.mcs.data_layer.model.transition.converter.toModel

/**
 * categoriesIds and isAllowedNotifications are not passed, so a service read from JSON gets
 * ServiceModel's default values for them.
 */
fun ServiceBody.toModel(): ServiceModel {
    return ServiceModel(
        id = id,
        code = code ?: "",
        sort = sort ?: 0,
        name = name,
        image = image,
        imagePopular = imagePopular,
        imageDark = imageDark,
        imagePopularDark = imagePopularDark,
        transition = transition?.toModel(),
        isVisible = isVisible ?: false,
        isPopular = isPopular ?: false,
        isFavorite = isFavorite ?: false,
        badgeCount = badgeCount,
        isSendNotifications = isSendNotifications ?: false
    )
}

fun ServiceEntity.toModel(): ServiceModel {
    return ServiceModel(
        id = id,
        code = code ?: "",
        sort = sort ?: 0,
        name = name,
        image = image,
        imagePopular = imagePopular,
        imageDark = imageDark,
        imagePopularDark = imagePopularDark,
        transition = transition?.toModel(),
        isVisible = isVisible ?: false,
        isPopular = isPopular ?: false,
        isFavorite = isFavorite ?: false,
        categoriesIds = categoriesIds,
        badgeCount = badgeCount,
        isSendNotifications = isSendNotifications ?: false,
        isAllowedNotifications = isAllowedNotifications ?: false
    )
}

/**
 * Builds a new entity on each call and copies every model field onto it, so the entity mirrors the
 * model.
 */
fun ServiceModel.toEntity(): ServiceEntity {
    val entity = ServiceEntity()
    entity.id = id
    entity.code = code
    entity.sort = sort
    entity.name = name
    entity.image = image
    entity.imagePopular = imagePopular
    entity.imageDark = imageDark
    entity.imagePopularDark = imagePopularDark
    // A model without a transition leaves the entity's transition null.
    entity.transition = transition?.toBody()
    entity.isVisible = isVisible
    entity.isPopular = isPopular
    entity.isFavorite = isFavorite
    entity.categoriesIds = categoriesIds
    entity.badgeCount = badgeCount
    entity.isSendNotifications = isSendNotifications
    entity.isAllowedNotifications = isAllowedNotifications
    return entity
}
