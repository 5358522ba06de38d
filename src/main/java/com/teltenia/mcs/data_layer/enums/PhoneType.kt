/*
 * Maps numeric phone type ids to office or corporate phones: ids 5 to 7 are office, 8 and 10 are
 * corporate, and every other id gives null.
 */
package com.teltenia.mcs.data_layer.enums

/**
 * Тип телефона
 */
enum class PhoneType{

    /**
     * Офисный телефон
     */
    OFFICE,

    /**
     * Корпоративный телефон
     */
    CORPORATE;

    companion object {
        fun getTypeById(id: Int) =
            when (id) {
                5, 6, 7 -> OFFICE
                8, 10 -> CORPORATE
                else -> null
            }
    }

}
