/*
 * One popup menu item: its text, an optional start icon and a click callback.
 */
package com.teltenia.ui.popup

import androidx.annotation.DrawableRes

data class PopupData(
    val title: String,
    @DrawableRes val icon: Int? = null,
    val clickListener: () -> Unit
)
