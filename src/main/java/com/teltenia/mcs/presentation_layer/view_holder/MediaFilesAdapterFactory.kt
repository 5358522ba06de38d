package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.presentation_layer.adapter.MediaFilesAdapter

/**
 * Creates a new MediaFilesAdapter.
 */
internal val PostItemViewHolder.mediaFilesAdapter: MediaFilesAdapter
    get() = MediaFilesAdapter()
