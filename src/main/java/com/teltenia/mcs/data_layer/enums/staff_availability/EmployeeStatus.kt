/*
 * Lists staff availability statuses, each pairing a display label with a drawable icon and a
 * StatusType that sorts it as absence or presence. The first five constants are ABSENCE and the
 * last four are PRESENCE.
 */
package com.teltenia.mcs.data_layer.enums.staff_availability

import com.teltenia.mcs.R

/**
 * text is a var on a singleton constant, so assigning it changes the label everywhere that
 * constant is used.
 */
enum class EmployeeStatus(
    var text: String,
    val iconResId: Int,
    val type: StatusType
) {
    DAY_OFF(
        "Выходной",
        R.drawable.icon_act_24,
        StatusType.ABSENCE
    ),
    DISEASE(
        "Болезнь",
        R.drawable.ic_medical_24,
        StatusType.ABSENCE
    ),
    LEAVE(
        "Отпуск",
        R.drawable.ic_holiday_24,
        StatusType.ABSENCE
    ),
    REPLACE(
        "Смена участка или должности",
        R.drawable.nlmk_ic_social_24,
        StatusType.ABSENCE
    ),
    UNCLEAR(
        "Отсутствие по невыясненным причинам",
        R.drawable.ic_unknown_24,
        StatusType.ABSENCE
    ),
    WORKDOP(
        "Доп. работа",
        R.drawable.ic_overtime_24,
        StatusType.PRESENCE
    ),
    WORK_ORDER(
        "Работа по распоряжению",
        R.drawable.ic_regulations_24,
        StatusType.PRESENCE
    ),
    /**
     * OTHER_WORK and WORK share one icon, so only text and name tell them apart.
     */
    OTHER_WORK(
        "На смене: прочее",
        R.drawable.ic_on_shift_24,
        StatusType.PRESENCE
    ),
    WORK(
        "На смене",
        R.drawable.ic_on_shift_24,
        StatusType.PRESENCE
    ),
}
