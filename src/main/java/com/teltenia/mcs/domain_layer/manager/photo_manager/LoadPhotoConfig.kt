package com.teltenia.mcs.domain_layer.manager.photo_manager

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

/**
 * Options for one image load; every field but url has a default, so callers set only what differs.
 */
class LoadPhotoConfig(
    val url: String?,
    val size: Int? = null,
    val placeholder: Int? = null,
    val loadInOriginalSize: Boolean = false,
    val decodeFormat: DecodeFormat = DecodeFormat.DEFAULT,
    val onLoadSuccess: () -> Unit = {},
    val onLoadError: () -> Unit = {},
    val saveInCache: Boolean = false,
    val requestOptions: RequestOptions? = null,
    val placeHolderTintColor: Int? = null,
    /**
     * Marks an SVG source. No SVG decoder is registered with Glide here, so such a load ends in
     * onLoadError.
     */
    val isSvg: Boolean = false,
    /**
     * Crops the image to a circle when it is loaded into a map object.
     */
    val isCircular: Boolean = false,
)
