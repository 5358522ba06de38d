/*
 * Marks a view that reports scrolls; ScrollManager.addClient sets the listener.
 */
package com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view

interface ScrollNotifier {
    var scrollListener: ScrollListener?
}
