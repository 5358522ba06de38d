/*
 * Declares the contract shared by list cells: title and optional subtitle text, a start icon with
 * tint, badge count and click listener, a check-status marker, and flags for the divider and title
 * order. TextCell maps these onto its child views.
 */
package com.teltenia.libs.uikit.cells

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

interface Cell {
    var title: CharSequence
    var subtitle: CharSequence?
    var icon: Drawable?
    var iconTintList: ColorStateList?
    var checkStatus: CellCheckStatus?
    var dividerHorizontalPadding: Float
    var iconBadgeCount: Int
    var isTitlesReversed: Boolean
    var isDividerVisible: Boolean
    var isIconBadgeCounterVisible: Boolean

    fun setIconResource(@DrawableRes drawable: Int)
    fun setIconTintColor(@ColorInt color: Int)
    fun setIconTintColorResource(@ColorRes color: Int)
    fun setOnStartIconClickListener(listener: ((View) -> Unit)?)
}
