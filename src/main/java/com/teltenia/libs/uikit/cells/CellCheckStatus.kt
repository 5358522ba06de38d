/*
 * Maps each cell check status to the drawable TextCell shows for it. TextCell turns an XML
 * attribute integer into a status by ordinal, so reordering these entries changes which status an
 * XML value selects.
 */
package com.teltenia.libs.uikit.cells

import androidx.annotation.DrawableRes
import com.teltenia.libs.uikit.R

enum class CellCheckStatus(@DrawableRes val iconResource: Int) {
    OK(R.drawable.nlmk_ic_check_ok_12),
    NO(R.drawable.nlmk_ic_check_no_12),
    CHANGE(R.drawable.nlmk_ic_check_change_12),
    POSSIBLY(R.drawable.nlmk_ic_check_possibly_12)
}
