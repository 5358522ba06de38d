/*
 * Toggles a feed item's favorite flag when the user releases a swipe that has opened the layout
 * fully or partway. The release schedules the work on the main looper after DELAY milliseconds.
 * That work flips the flag, animates the layout closed and passes the feed to the callback. bind
 * swaps in a new feed and callback.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.os.Handler
import android.os.Looper
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.data_layer.model.feed.FeedFavoriteable

class FeedSwipeFavoriteListener(private val swipeLayout: SwipeLayout) : SwipeLayout.SwipeListener {

    private var callback: ((FeedFavoriteable?) -> Unit)? = null
    private var feed: FeedFavoriteable? = null
    private val handler = Handler(Looper.getMainLooper())

    init {
        swipeLayout.addSwipeListener(this)
    }

    override fun onStartOpen(layout: SwipeLayout?) {}

    override fun onOpen(layout: SwipeLayout?) {}

    override fun onStartClose(layout: SwipeLayout?) {}

    override fun onClose(layout: SwipeLayout?) {}

    override fun onUpdate(
        layout: SwipeLayout?,
        leftOffset: Int,
        topOffset: Int
    ) {}

    override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
        if (layout?.openStatus == SwipeLayout.Status.Open || layout?.openStatus == SwipeLayout.Status.Middle) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // If isFavorite() returns false, this calls setFavorite(true); if it returns true,
                // this calls setFavorite(false). With no bound feed nothing is set, and the
                // callback receives null.
                feed?.setFavorite(feed?.isFavorite() != true)
                swipeLayout.close(true)
                callback?.invoke(feed)
            }, DELAY)
        }
    }

    fun bind(feed: FeedFavoriteable, callback: ((FeedFavoriteable?) -> Unit)?) {
        this.feed = feed
        this.callback = callback
        // A queued toggle reads feed when it runs, so it would act on the newly bound feed;
        // clearing the queue here prevents that.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DELAY = 100L
    }
}
