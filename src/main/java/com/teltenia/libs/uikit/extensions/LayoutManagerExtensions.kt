/*
 * Smoothly scrolls a layout manager to an adapter position using a CenterSmoothScroller aimed at
 * that position.
 */
package com.teltenia.libs.uikit.extensions

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.LayoutManager.smoothScrollToViewCenter(context: Context, position: Int) {
    val smoothScroller = CenterSmoothScroller(context)
    smoothScroller.targetPosition = position
    startSmoothScroll(smoothScroller)
}
