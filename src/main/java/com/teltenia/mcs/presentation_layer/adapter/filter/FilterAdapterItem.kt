package com.teltenia.mcs.presentation_layer.adapter.filter

/**
 * Сущность элемента фильтра.
 */
interface FilterAdapterItem {

    /**
     * ID записи
     */
    val id: String?

    /**
     * Тип сущности.
     */
    val type: FilterItemType

    /**
     * Сравнение элементов
     */
    override fun equals(other: Any?): Boolean

    /**
     * HashCode
     */
    override fun hashCode(): Int
}
