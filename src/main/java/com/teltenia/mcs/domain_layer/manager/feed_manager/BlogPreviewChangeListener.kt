/*
 * Single-method callback, usable as a lambda, receiving a changed BlogPreview.
 */
package com.teltenia.mcs.domain_layer.manager.feed_manager

import com.teltenia.mcs.data_layer.model.feed.BlogPreview

fun interface BlogPreviewChangeListener {
    fun onBlogPreviewChanged(blogPreview: BlogPreview)
}
