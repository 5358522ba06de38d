/*
 * Status categories for items, each with display text, a colour, an icon and the server status ids
 * that map to it. fromServerValue sorts raw server values into DONE, REJECTED, UAT or OTHER; it
 * never returns OPEN or ALL.
 */
package com.teltenia.mcs.data_layer.enums.zni

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.teltenia.mcs.R

enum class ZniStatus(
    val text: String,
    vararg val ids: String
) {
    OPEN(text = "Открыто",
        "other"
    ),
    DONE(text = "Выполнено",
        "10115",
        "10112",
        "10305",
        "10107",
        "6",
        "12416"
    ),
    REJECTED(text = "Отклонено",
        "11863",
        "10100",
        "11505",
        "11916"
    ),
    UAT(text = "UAT",
        "11723",
        "10300",
        "12417",
        "4",
        "5",
        "10620"
    ),
    OTHER(text = "Другие"),
    ALL(text = "Все статусы");

    @ColorRes
    fun getColorResource(): Int {
        // OPEN, OTHER and ALL share the yellow colour.
        return when(this) {
            DONE -> R.color.greenDoneTextColor
            REJECTED -> R.color.redTextColor
            UAT -> R.color.violetTextColor
            else -> R.color.yellowSecondary
        }
    }

    @DrawableRes
    fun getDrawableResource(): Int {
        // OPEN, OTHER and ALL share the open icon.
        return when(this) {
            DONE -> R.drawable.status_complete
            REJECTED -> R.drawable.status_cancel
            UAT -> R.drawable.status_uat
            else -> R.drawable.status_open
        }
    }

    companion object {
        fun fromServerValue(value: String?): ZniStatus {
            return when {
                // A null or unlisted value, such as "7", matches none of the lists and falls
                // through to OTHER.
                DONE.ids.contains(value) -> DONE
                REJECTED.ids.contains(value) -> REJECTED
                UAT.ids.contains(value) -> UAT
                else -> OTHER
            }
        }
    }
}
