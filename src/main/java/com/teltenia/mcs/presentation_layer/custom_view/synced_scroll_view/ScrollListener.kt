/*
 * Callback through which a scrolling view reports its new and old offsets.
 */
package com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view

import android.view.View

interface ScrollListener {
    fun onScrollChanged(syncedScrollView: View, l: Int, t: Int, oldl: Int, oldt: Int)
}
