package com.teltenia.libs.utilities.images

import com.teltenia.libs.utilities.images.transformations.NlmkBitmapTransformation

/**
 * Загрузчик изображений. Умеет загружать изображение из [ImageLoaderSource] в [ImageLoaderTarget].
 */
interface ImageLoader {
    /**
     * Загружает изображение [source] в [target].
     * @param transformation Трансформации, для применения к изображению.
     * @param placeholder Плейсхолдер, который будет отображен, пока в [target] будет загружаться [source].
     * @param error Плейсхолдер, который будет отображен, если загрузка не удалась.
     * @param isCacheEnabled Флаг включения/выключения кеширования.
     */
    fun loadInto(
        transformation: Array<out NlmkBitmapTransformation>,
        source: ImageLoaderSource,
        target: ImageLoaderTarget,
        placeholder: ImagePlaceholderSource,
        error: ImagePlaceholderSource,
        isCacheEnabled: Boolean = true,
        onComplete: ((isSuccess: Boolean) -> Unit)? = null,
    )
}
