/*
 * Observer with two callbacks, one for a changed post preview and one for changed rubric
 * subscriptions, so it cannot be written as a lambda.
 */
package com.teltenia.mcs.domain_layer.manager.feed_manager

import com.teltenia.mcs.data_layer.model.feed.PostPreview

interface PostPreviewChangeListener {
    fun onPostPreviewChanged(postPreview: PostPreview)

    fun onSubscribeStateChanged(rubrics: List<String>)
}
