/*
 * Builds and starts a Glide image request from the library's own descriptions of source,
 * placeholders and target. loadInto gets a request manager for the application context, chains
 * loadSource, placeholderSource and errorSource on it, then adds transformations, optional cache
 * bypass and a completion listener. It passes the finished request to into, which picks the Glide
 * target. The only state is the stored application context; each call builds a separate request.
 */
package com.teltenia.libs.utilities.images

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.teltenia.libs.utilities.images.transformations.NlmkBitmapTransformation

/**
 * Реализация загрузчика изображений Glide
 */
class NlmkImageLoader(private val applicationContext: Context) : ImageLoader {
    override fun loadInto(
        transformation: Array<out NlmkBitmapTransformation>,
        source: ImageLoaderSource,
        target: ImageLoaderTarget,
        placeholder: ImagePlaceholderSource,
        error: ImagePlaceholderSource,
        isCacheEnabled: Boolean,
        onComplete: ((isSuccess: Boolean) -> Unit)?
    ) {
        // Each step wraps the builder returned by the step before, so the order is source, then
        // placeholder, then error image.
        var request = Glide.with(applicationContext)
            .let { loadSource(it, source) }
            .let { placeholderSource(it, placeholder) }
            .let { errorSource(it, error) }

        // Transformations
        val transforms = transformation.map { t -> t.toGlideBitmapTransformation() }
            .toTypedArray()
        // The array is spread as varargs, so all transformations go to this one call and are
        // applied in the order given.
        request = request.transform(*transforms)

        // Cache
        if (!isCacheEnabled) {
            // With the cache off, both the disk cache and the memory cache are skipped, so each
            // load decodes again from the source.
            request =  request
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        }

        // Listener
        request = request.addListener(object : RequestListener<Drawable> {
            // Fires when loading fails, even if an error image is then shown.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onComplete?.invoke(false)
                // Returning false lets Glide still deliver the failure to the target, so the error
                // image is shown.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Success is reported here, before Glide passes the resource to the target.
                onComplete?.invoke(true)
                // Returning false lets Glide still hand the resource to the target.
                return false
            }

        })

        into(request, target)
    }

    /**
     * Chooses the load overload that matches the kind of source; the when has no else, so each
     * kind must have its own branch.
     */
    private fun loadSource(manager: RequestManager, source: ImageLoaderSource): RequestBuilder<Drawable> =
        when (source) {
            is ImageLoaderSource.Bitmap -> manager.load(source.bitmap)
            is ImageLoaderSource.Bytes -> manager.load(source.bytes)
            is ImageLoaderSource.Drawable -> manager.load(source.drawable)
            is ImageLoaderSource.File -> manager.load(source.file)
            is ImageLoaderSource.Resource -> manager.load(source.id)
            is ImageLoaderSource.Uri -> manager.load(source.uri)
        }

    private fun <T> placeholderSource(
        builder: RequestBuilder<T>,
        source: ImagePlaceholderSource
    ): RequestBuilder<T> = when (source) {
        is ImagePlaceholderSource.Drawable -> builder.placeholder(source.drawable)
        is ImagePlaceholderSource.Resource -> builder.placeholder(source.id)
    }

    /**
     * Sets the image shown on failure, taking the same two kinds of source as the placeholder.
     */
    private fun <T> errorSource(
        builder: RequestBuilder<T>,
        source: ImagePlaceholderSource
    ): RequestBuilder<T> = when (source) {
        is ImagePlaceholderSource.Drawable -> builder.error(source.drawable)
        is ImagePlaceholderSource.Resource -> builder.error(source.id)
    }

    /**
     * ImageView targets are handled by Glide itself; for Drawable targets, the anonymous
     * CustomTarget passes each lifecycle callback to the caller's target.
     */
    private fun into(builder: RequestBuilder<Drawable>, target: ImageLoaderTarget): Target<Drawable> =
        when (target) {
            is ImageLoaderTarget.Drawable -> builder.into(
                object : CustomTarget<Drawable>() {
                    override fun onLoadStarted(placeholder: Drawable?) {
                        target.onLoadStarted(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        target.onLoadFailed(errorDrawable)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The transition is dropped, so the resource is passed on without
                        // animation.
                        target.onResourceReady(resource)
                    }

                    // Called when Glide clears the request; the receiver should stop using the
                    // last resource it got.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        target.onLoadCleared(placeholder)
                    }

                }
            )
            is ImageLoaderTarget.ImageView -> builder.into(target.view)
        }
}
