/*
 * Wraps a FilterIdeas as a filter row of type IDEAS, view type 1, whose id is the entity id as
 * text.
 */
package com.teltenia.mcs.presentation_layer.adapter.filter

import com.teltenia.mcs.data_layer.entity.FilterIdeas

/**
 * Сущность элемента фильтра идей.
 */
data class FilterAdapterItemIdeas(
    val filterIdeas: FilterIdeas
) : FilterAdapterItem {

    override val type: FilterItemType
        get() = FilterItemType.IDEAS

    override val id: String
        get() = filterIdeas.id.toString()
}
