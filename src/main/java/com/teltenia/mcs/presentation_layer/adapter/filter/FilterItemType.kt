package com.teltenia.mcs.presentation_layer.adapter.filter

/**
 * Перечисление доступных типов фильтров
 */
enum class FilterItemType {

    /**
     * Фильтры для идей
     */
    IDEAS,

    /**
     * Фильтры для новостей
     */
    NEWS,

    /**
     * Неопределённый тип
     *
     * Используется для таких кейсов:
     *  - не валидный тип.
     */
    UNDEFINED;

    /**
     * Возвращает целочисленное идентификаторв зависимости от типа.
     */
    val id: Int
        get() = when (this) {
            // These ids serve as RecyclerView view types. They must stay distinct so that
            // getTypeById maps each id back to its own constant.
            IDEAS -> 1
            NEWS -> 2
            UNDEFINED -> -1
        }

    companion object {

        /**
         * Возвращает тип Item'a в зависимости от его идентификатора.
         */
        fun getTypeById(type: Int): FilterItemType {
            // Any other value, including -1, yields UNDEFINED, which renders an empty row.
            return when (type) {
                IDEAS.id -> IDEAS
                NEWS.id -> NEWS
                else -> UNDEFINED
            }
        }
    }
}
