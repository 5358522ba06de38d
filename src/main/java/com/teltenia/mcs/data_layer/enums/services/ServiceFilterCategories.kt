/*
 * Category filter states: All, Favorite, or chosen Categories. Each passes its
 * ServiceCategory-to-Boolean map up as categories, so callers can read the map without checking
 * the subtype.
 */
package com.teltenia.mcs.data_layer.enums.services

import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory

sealed class ServiceFilterCategories(val categories: Map<ServiceCategory, Boolean>) : ServiceFilter {

    data class All(val categoryIdsMap: Map<ServiceCategory, Boolean>) :
        ServiceFilterCategories(categoryIdsMap)

    data class Favorite(
        val categoryIdsMap: Map<ServiceCategory, Boolean>
    ) : ServiceFilterCategories(categoryIdsMap)

    data class Categories(
        val categoryIdsMap: Map<ServiceCategory, Boolean>
    ) : ServiceFilterCategories(categoryIdsMap)
}
