/*
 * Converts service categories between the JSON body, the stored entity and the ServiceCategory
 * model. Only the body path carries the services themselves: each one goes through
 * ServiceBody.toModel, and their badge counts are added into one total. The entity path stores
 * that total instead of the list. A category read back from storage therefore keeps its badge
 * total but not its services.
 */
package com.teltenia.mcs.data_layer.model.services.converter

import com.teltenia.mcs.data_layer.model.services.body.ServiceCategoryBody
import com.teltenia.mcs.data_layer.model.services.entity.ServiceCategoryEntity
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel

fun ServiceCategoryBody.toModel(): ServiceCategory {
    val id: Long? = this.id
    val sort: Int = this.sort ?: 0
    val sortExpandedList: Int = this.sortExpandedList ?: 0
    val name: String? = this.name
    val image: String? = this.image
    val imageDark: String? = this.imageDark
    val isVisible: Boolean = this.isVisible ?: false
    val isExpandedList: Boolean = this.isExpandedList ?: false
    val isCard: Boolean = this.isCard ?: false
    val services: List<ServiceModel> = this.services.map { it.toModel() }
    // Counts every service, visible or not, and takes a null badge as 0. For example, badges 3,
    // null and 2 give 5.
    val totalBadgeCount = this.services.sumBy {
        it.badgeCount ?: 0
    }
    return ServiceCategory(
        id,
        sort,
        sortExpandedList,
        name,
        image,
        imageDark,
        isVisible,
        isExpandedList,
        isCard,
        services,
        totalBadgeCount
    )
}

fun ServiceCategoryEntity.toModel(): ServiceCategory {
    // The services argument is left out, so the list comes from ServiceCategory's own default
    // value.
    return ServiceCategory(
        id = id,
        sort = sort ?: 0,
        sortExpandedList = sortExpandedList ?: 0,
        name = name,
        image = image,
        imageDark = imageDark,
        isVisible = isVisible ?: false,
        isExpandedList = isExpandedList ?: false,
        isCard = isCard ?: false,
        totalBadgeCount = totalBadgeCount
    )
}

fun ServiceCategory.toEntity(): ServiceCategoryEntity {
    val entity = ServiceCategoryEntity()
    entity.id = id
    entity.sort = sort
    entity.sortExpandedList = sortExpandedList
    entity.name = name
    entity.image = image
    entity.imageDark = imageDark
    entity.isVisible = isVisible
    entity.isExpandedList = isExpandedList
    entity.isCard = isCard
    entity.totalBadgeCount = totalBadgeCount
    return entity
}
