package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.presentation_layer.adapter.PostCommentAnswerAdapter

/**
 * Creates a new PostCommentAnswerAdapter.
 */
internal val PostItemViewHolder.postCommentAnswerContentAdapter: PostCommentAnswerAdapter
    get() = PostCommentAnswerAdapter()
