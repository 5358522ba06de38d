/*
 * Describes each malfunction request status with a short key, a display title, and drawable and
 * color resource ids, and finds a status from its key.
 */
package com.teltenia.mcs.data_layer.enums.hardware_malfunction

import com.teltenia.mcs.R

enum class MalfunctionRequestStatus(
    val key: String,
    val title: String,
    val icon: Int,
    val color: Int
) {
    Created("СОЗД", "Создано", R.drawable.nlmk_ic_reset_24, R.color.yellow_800),
    InProgress(
        "ВРАБ",
        "В работе",
        R.drawable.nlmk_ic_clock_24,
        R.color.nlmk_gradient_dark_blue_default_start
    ),
    Completed("УСТР", "Дефект устранен", R.drawable.nlmk_ic_done_24, R.color.green_300),
    Rejected(
        "ОТКЛ",
        "Сообщение отклонено",
        R.drawable.nlmk_ic_cross_outlined_24,
        R.color.errorStrokeColor
    ),
    /**
     * The semicolon closes the entry list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Compares the argument with each entry's key, not its title, so "СОЗД" finds Created
         * while "Создано" or null gives null.
         */
        fun getStatusByTitle(title: String?): MalfunctionRequestStatus? = MalfunctionRequestStatus
            .values()
            .find {
                it.key == title
            }
    }
}
