/*
 * Each read of this property returns a new PostTagAdapter.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.presentation_layer.adapter.PostTagAdapter

internal val PostItemViewHolder.postTagAdapter: PostTagAdapter
    get() = PostTagAdapter()
