/*
 * Keeps a group of scrolling views in step. Each registered client reports scroll changes here,
 * and the manager moves every other client to match. Registering a client also makes the manager
 * its listener. The isSyncing flag drops the events that the manager's own scrollTo and scrollBy
 * calls trigger.
 */
package com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ListView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView

class ScrollManager : ScrollListener {

    companion object {
        const val SCROLL_HORIZONTAL = 1
        const val SCROLL_VERTICAL = 2
    }

    private val clients = ArrayList<ScrollNotifier>()
    private var isSyncing = false
    private var scrollType = SCROLL_HORIZONTAL

    fun addClient(client: ScrollNotifier) {
        clients.add(client)
        client.scrollListener = this
    }

    override fun onScrollChanged(syncedScrollView: View, l: Int, t: Int, oldl: Int, oldt: Int) {
        // Skips the nested callbacks raised while other clients are being moved.
        if (isSyncing) {
            return
        }
        isSyncing = true
        // A horizontal change wins when both axes moved; if neither moved, nothing is synced.
        if (l != oldl)
            scrollType = SCROLL_HORIZONTAL
        else if (t != oldt)
            scrollType = SCROLL_VERTICAL
        else {
            isSyncing = false
            return
        }
        for (synchronizedScrollable in clients) {
            // Every client must be a View, or this cast throws.
            val iSynchronizedScrollable = synchronizedScrollable as View
            if (iSynchronizedScrollable == syncedScrollView) {
                continue
            }

            if (iSynchronizedScrollable is HorizontalScrollView
                || iSynchronizedScrollable is ScrollView
                || iSynchronizedScrollable is ListView
            ) {
                // Views that scroll to an absolute position get the source's offsets directly. A
                // RecyclerView gets the delta instead, so l=150 with oldl=100 scrolls it by 50.
                iSynchronizedScrollable.scrollTo(l, t)
            }

            if (iSynchronizedScrollable is RecyclerView) {
                iSynchronizedScrollable.scrollBy(l - oldl, t - oldt)
            }
        }
        isSyncing = false
    }
}
