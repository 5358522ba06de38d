/*
 * Horizontal scroll view that forwards each scroll change, after its own handling, to an optional
 * listener with new and previous offsets, so another view can follow it.
 */
package com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class SyncedScrollView : HorizontalScrollView, ScrollNotifier {

    override var scrollListener: ScrollListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
