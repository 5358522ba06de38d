/*
 * Moves banner data between the parsed JSON form, the stored entity form and the ServiceBanner
 * model. Both toModel functions copy fields one to one, turning a missing transition into null and
 * a null visibility into false. toEntity writes the model's fields back onto a new entity.
 */
package com.teltenia.mcs.data_layer.model.services.converter

import com.teltenia.mcs.data_layer.model.services.body.ServiceBannerBody
import com.teltenia.mcs.data_layer.model.services.entity.ServiceBannerEntity
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.data_layer.model.transition.converter.toBody
import com.teltenia.mcs.data_layer.model.transition.converter.toModel

fun ServiceBannerBody.toModel(): ServiceBanner {
    return ServiceBanner(
        id = this.id,
        sort = sort,
        image = image,
        imageDark = imageDark,
        transition = transition?.toModel(),
        isVisible = isVisible == true
    )
}

fun ServiceBannerEntity.toModel(): ServiceBanner {
    return ServiceBanner(
        id = id,
        sort = sort,
        image = image,
        imageDark = imageDark,
        transition = transition?.toModel(),
        isVisible = isVisible == true
    )
}

fun ServiceBanner.toEntity(): ServiceBannerEntity {
    val entity = ServiceBannerEntity()
    entity.id = id
    entity.sort = sort
    entity.image = image
    entity.imageDark = imageDark
    entity.transition = transition.toBody()
    entity.isVisible = isVisible
    return entity
}
