/*
 * Builds Glide image loads from a LoadPhotoConfig and delivers the result to an ImageView, to a
 * MapObject's bitmap or to a callback. It also downloads files through Glide, pulls preview frames
 * from videos with MediaMetadataRetriever, and copies content URIs into a temp cache folder as
 * AttachedFile. Every load method configures its request in a fixed order: url, decode format and
 * placeholder first, then optional disk caching, size, the caller's RequestOptions and finally
 * original-size fitting, so later steps win over earlier ones. Download and video methods catch
 * exceptions and return them as ApiError.AppError inside an ApiResponse. The database is read only
 * for the tokens sent as headers when a video preview is streamed by url.
 */
package com.teltenia.mcs.domain_layer.manager.photo_manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageView

import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.model.AttachedFile
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.feed.VideoFile
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.toBase64
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import retrofit2.Response

/**
 * The app is used as the Glide context, for resources, for the content resolver and for the cache
 * directory. The database supplies the tokens used as request headers.
 */
internal class PhotoManagerImpl(private val app: App, private val database: Database) : PhotoManager {

    override fun loadImage(config: LoadPhotoConfig, imageView: ImageView) {
        // Passing the view's context ties the request to the lifecycle of the screen that shows
        // the view, unlike the other loaders here, which pass the application.
        var glideRequest =
            GlideApp.with(imageView.context).load(config.url).format(config.decodeFormat)
                .placeholder(config.placeholder ?: -1).error(config.placeholder ?: -1)
        // With caching on, both source and transformed data are kept on disk, and the url is added
        // as the cache signature, so a different url never reuses another url's entry.
        if (config.saveInCache) {
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ObjectKey(config.url ?: ""))
        }
        // The size is a dimension resource id, converted to pixels and truncated. Glide then
        // treats it as both width and height: 48dp at density 2.0 gives a 96x96 override.
        config.size?.let { sizeRes ->
            glideRequest = glideRequest.override(imageView.context.resources.getDimension(sizeRes).toInt())
        }
        config.requestOptions?.let { requestOptions ->
            glideRequest = glideRequest.apply(requestOptions)
        }
        // This runs after the size and the caller's options, so original-size loading overrides
        // any size they set.
        if (config.loadInOriginalSize) {
            glideRequest = glideRequest.apply(RequestOptions().fitCenter().override(Target.SIZE_ORIGINAL))
        }
        glideRequest.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                config.onLoadError()
                // Returning false lets Glide go on with its own handling and show the error
                // drawable in the view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                config.onLoadSuccess()
                // Returning false lets Glide put the loaded drawable into the view itself.
                return false
            }
        }).into(imageView)
    }

    /**
     * This loader has no size step. It loads through the application context, so the request is
     * not bound to any screen's lifecycle.
     */
    override fun loadImage(config: LoadPhotoConfig, mapObject: MapObject) {
        var glideRequest = GlideApp.with(app).asBitmap().load(config.url).format(config.decodeFormat)
            .placeholder(config.placeholder ?: -1).error(config.placeholder ?: -1)
        if (config.saveInCache) {
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ObjectKey(config.url ?: ""))
        }
        config.requestOptions?.let { requestOptions ->
            glideRequest = glideRequest.apply(requestOptions)
        }
        if (config.loadInOriginalSize) {
            glideRequest = glideRequest.apply(RequestOptions().fitCenter().override(Target.SIZE_ORIGINAL))
        }
        // Circle cropping is applied last, on top of any original-size or caller options.
        if (config.isCircular) {
            glideRequest = glideRequest.apply(RequestOptions.circleCropTransform())
        }
        glideRequest.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                mapObject.bitmap = resource
                config.onLoadSuccess()
            }

            // After a clear, Glide may reuse the bitmap, so the map object drops its reference
            // instead of keeping a bitmap it no longer owns.
            override fun onLoadCleared(placeholder: Drawable?) {
                mapObject.bitmap = null
                Glide.with(app).clear(this)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                // While loading, the map shows the placeholder as a bitmap, or nothing if no
                // placeholder is set.
                mapObject.bitmap = (placeholder?.toBitmap())
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                mapObject.bitmap = (errorDrawable?.toBitmap())
                config.onLoadError()
            }
        })
    }

    /**
     * The listener gets the bitmap on success and null on failure. It is not called on start or on
     * clear.
     */
    override fun loadBitmapImage(config: LoadPhotoConfig, listener: (Bitmap?) -> Unit) {
        var glideRequest = GlideApp.with(app).asBitmap().load(config.url).format(config.decodeFormat)
            .placeholder(config.placeholder ?: -1).error(config.placeholder ?: -1)
        if (config.saveInCache) {
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ObjectKey(config.url ?: ""))
        }
        config.size?.let { sizeRes ->
            glideRequest = glideRequest.override(app.resources.getDimension(sizeRes).toInt())
        }
        config.requestOptions?.let { requestOptions ->
            glideRequest = glideRequest.apply(requestOptions)
        }
        if (config.loadInOriginalSize) {
            glideRequest = glideRequest.apply(RequestOptions().fitCenter().override(Target.SIZE_ORIGINAL))
        }
        glideRequest.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.invoke(resource)
                config.onLoadSuccess()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                Glide.with(app).clear(this)
            }

            override fun onLoadStarted(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.invoke(null)
                config.onLoadError()
            }
        })
    }

    /**
     * The listener may be called several times for one request: with the tinted placeholder on
     * start, with the result, with the placeholder again on clear, and with the tinted error
     * drawable on failure.
     */
    override fun loadDrawableImage(config: LoadPhotoConfig, listener: (Drawable?) -> Unit) {
        var glideRequest = GlideApp.with(app).asDrawable().load(config.url).format(config.decodeFormat)
            .placeholder(config.placeholder ?: -1).error(config.placeholder ?: -1)
        if (config.saveInCache) {
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(ObjectKey(config.url ?: ""))
        }
        config.size?.let { sizeRes ->
            glideRequest = glideRequest.override(app.resources.getDimension(sizeRes).toInt())
        }
        config.requestOptions?.let { requestOptions ->
            glideRequest = glideRequest.apply(requestOptions)
        }
        if (config.loadInOriginalSize) {
            glideRequest = glideRequest.apply(RequestOptions().fitCenter().override(Target.SIZE_ORIGINAL))
        }
        glideRequest.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                listener.invoke(resource)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                listener.invoke(placeholder?.getWithTintColor(config.placeHolderTintColor))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                listener.invoke(placeholder?.getWithTintColor(config.placeHolderTintColor))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.invoke(errorDrawable?.getWithTintColor(config.placeHolderTintColor))
                config.onLoadError()
            }

        })
    }

    override fun loadAndCacheFile(bytes: ByteArray?): ApiResponse<File> {
        // Glide resolves the bytes into a file in its own cache, and the future yields that file.
        val future = GlideApp.with(app).download(bytes).submit()
        return try {
            // Busy-waits until Glide has finished downloading
            while (!future.isDone) {
            }
            // Once the future is done, get() returns at once, either with the file or by throwing
            // the load failure, which the catch turns into an AppError.
            ApiResponse(Response.success(future.get()))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ApiResponse(ApiError.AppError(throwable.localizedMessage))
        }
    }

    override fun loadAndCacheFile(url: String?): ApiResponse<File> {
        val future = GlideApp.with(app).download(url).submit()
        return try {
            // Busy-waits until Glide has finished downloading
            while (!future.isDone) {
            }
            ApiResponse(Response.success(future.get()))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ApiResponse(ApiError.AppError(throwable.localizedMessage))
        }
    }

    override fun loadFile(url: String): ApiResponse<File> {
        return try {
            // Here get() itself blocks until Glide finishes, so the calling thread waits for the
            // file.
            ApiResponse(Response.success(GlideApp.with(app)
                .asFile()
                .load(url)
                .submit()
                .get()))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ApiResponse(ApiError.AppError(throwable.localizedMessage))
        }
    }

    @Throws(IOException::class)
    override fun loadVideoFile(url: String?): ApiResponse<VideoFile> {
        // Downloads through loadAndCacheFile, then takes a representative frame of the local file
        // as the preview.
        val fileResponse = loadAndCacheFile(url)

        if (fileResponse.isSuccessful && fileResponse.value != null) {
            val media = MediaMetadataRetriever()
            try {
                media.setDataSource(app, Uri.fromFile(fileResponse.value!!))
                val previewBitmap = media.frameAtTime
                // A video with no extractable frame is reported as an error here, although the
                // other preview methods return it as a success with a null bitmap.
                return if (previewBitmap != null) {
                    ApiResponse(Response.success(VideoFile(fileResponse.value!!, previewBitmap)))
                } else {
                    ApiResponse(ApiError.AppError("Bitmap Null"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ApiResponse(ApiError.AppError(e.localizedMessage))
            } finally {
                // Runs on every path, including the returns inside try, so the retriever's native
                // resources are always released.
                media.release()
            }
        } else {
            // A failed download passes its original error through unchanged.
            return ApiResponse(fileResponse.error)
        }
    }

    @Throws(IOException::class)
    override fun loadVideoPreviewFromFile(file: File?): ApiResponse<Bitmap?> {
        val media = MediaMetadataRetriever()
        return try {
            // A null file makes Uri.fromFile throw a NullPointerException, which the catch reports
            // as an AppError.
            media.setDataSource(app, Uri.fromFile(file))
            val previewBitmap = media.frameAtTime
            ApiResponse(Response.success(previewBitmap))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse(ApiError.AppError(e.localizedMessage))
        } finally {
            media.release()
        }
    }

    @Throws(IOException::class)
    override fun loadVideoPreview(url: String?): ApiResponse<Bitmap?> {
        val media = MediaMetadataRetriever()
        return try {
            // Streams the remote video with auth headers instead of downloading it first, so only
            // the data needed for a frame is read.
            media.setDataSource(url, getFileLoadingHeaders())
            val previewBitmap = media.frameAtTime
            ApiResponse(Response.success(previewBitmap))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResponse(ApiError.AppError(e.localizedMessage))
        } finally {
            media.release()
        }
    }

    /**
     * Name and size come from the content provider. The id is the absolute path of the local copy,
     * so copying the same name twice gives the same id.
     */
    override fun getAttachFileFromUri(uri: Uri): AttachedFile {
        val fileName = getDisplayFileName(uri)
        val fileSize = getFileSizeInBytes(uri)
        val file = convertContentUriToFile(uri)
        return AttachedFile().also {
            it.id = file.absolutePath
            it.title = fileName
            it.fileSize = fileSize
            it.file = file
        }
    }

    // Auth headers needed to stream protected video sources
    private fun getFileLoadingHeaders(): MutableMap<String, String> {
        // Each header is added only when its token exists, so with no stored tokens the map is
        // empty.
        val headers = mutableMapOf<String, String>()
        val token = database.getOauthToken()?.accessToken
        token?.let {
            headers["Authorization"] = "Bearer $it"
        }
        database.getBitrixToken()?.let {
            headers["PHPSESSIDSEC"] = it
        }
        return headers
    }

    private fun getDisplayFileName(uri: Uri): String {
        var result = ""
        // Only content URIs are queried. For other schemes, or a cursor with no row, the initial
        // value is returned.
        if (uri.scheme == "content") {
            app.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                .use { cursor->
                    if (cursor != null && cursor.moveToFirst()) {
                        result =
                            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    }
                }
        }
        return result
    }

    private fun getFileSizeInBytes(uri: Uri): Long {
        // Non-content URIs, or providers that return no row, report a size of 0.
        var result = 0L
        if (uri.scheme == "content") {
            app.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                .use { cursor->
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                    }
                }
        }
        return result
    }

    // Copies the content behind the uri into the app's temp cache directory
    private fun convertContentUriToFile(uri: Uri): File {
        var inputStream: InputStream? = null
        try {
            inputStream = app.contentResolver.openInputStream(uri)
            // Reads the whole content into memory before writing, so memory use grows with the
            // size of the file.
            val buffer = inputStream?.readBytes()
            val fileName = getDisplayFileName(uri)
            val dir = File(app.cacheDir.toString() + "/" + TEMP_FILES_DIR)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // File(fileName).name strips any directory parts from the provider's name, so
            // "a/b.jpg" becomes "b.jpg".
            val file = File(dir, File(fileName).name)
            // Rejects names that still resolve outside the temp folder. For example, ".." resolves
            // to the cache directory itself, fails the prefix check and throws an IOException.
            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw IOException("Invalid file name: $fileName")
            }
            // FileOutputStream truncates an existing file, so a second attachment with the same
            // name replaces the first copy.
            FileOutputStream(file).use { fo ->
                fo.write(buffer)
            }
            return file
        } finally {
            // Closes the input stream whether the copy succeeds or throws.
            inputStream?.close()
        }
    }

    /**
     * fileFullUrl is read as a local file path. A null media file or a null path gives null.
     */
    override fun getBase64(mediaFile: MediaFile?): String? {
        return mediaFile?.fileFullUrl?.let { url ->
            File(url).toBase64()
        }
    }

    /**
     * The wrapped drawable may be a new object, so callers must use the returned value. mutate()
     * keeps the tint from reaching other drawables that share the same resource state. A null
     * color returns the drawable unchanged.
     */
    @CheckResult
    private fun Drawable.getWithTintColor(@ColorRes color: Int?): Drawable {
        var result = this
        color?.let {
            val tintColor = app.getCompatColor(it)
            result = DrawableCompat.wrap(result).mutate()
            DrawableCompat.setTint(result, tintColor)
        }
        return result
    }

    companion object {
        /**
         * Subfolder of the app cache directory that receives the files copied from content URIs.
         */
        const val TEMP_FILES_DIR = "temp"
    }
}
