package com.teltenia.mcs.presentation_layer.utils

import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.teltenia.mcs.App
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

/**
 * sizeRes is passed on as the size, null if absent. Loading is delegated to App.photoManager.
 */
fun ImageView.loadImage(url: String, @DrawableRes placeholderRes: Int, @DimenRes sizeRes: Int? = null) {
    loadImage(
        LoadPhotoConfig(
            url = url,
            size = sizeRes,
            placeholder = placeholderRes
        )
    )
}

fun ImageView.loadImage(config: LoadPhotoConfig) {
    App.photoManager.loadImage(
        config = config,
        imageView = this,
    )
}
