/*
 * Wraps a FilterNews as a filter row of type NEWS, view type 2, whose id is the entity id as text.
 */
package com.teltenia.mcs.presentation_layer.adapter.filter

import com.teltenia.mcs.data_layer.entity.FilterNews

/**
 * Сущность элемента фильтра новостей.
 */
data class FilterAdapterItemNews(
    val filterNews: FilterNews
) : FilterAdapterItem {

    override val type: FilterItemType
        get() = FilterItemType.NEWS

    override val id: String
        get() = filterNews.id.toString()
}
