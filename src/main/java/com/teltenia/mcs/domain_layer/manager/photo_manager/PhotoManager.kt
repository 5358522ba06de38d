/*
 * Declares image, file and video loading operations. Every image load takes a LoadPhotoConfig and
 * delivers its result to an ImageView, a MapObject or a Drawable or Bitmap callback. File and
 * video loads instead return an ApiResponse wrapper directly to the caller.
 */
package com.teltenia.mcs.domain_layer.manager.photo_manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.teltenia.mcs.data_layer.model.AttachedFile
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.feed.VideoFile
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapObject
import java.io.File
import java.io.IOException

interface PhotoManager {
    fun getAttachFileFromUri(uri: Uri): AttachedFile?

    fun getBase64(mediaFile: MediaFile?): String?

    fun loadImage(config: LoadPhotoConfig, imageView: ImageView)
    fun loadImage(config: LoadPhotoConfig, mapObject: MapObject)
    fun loadDrawableImage(config: LoadPhotoConfig, listener: (Drawable?) -> Unit)
    fun loadBitmapImage(config: LoadPhotoConfig, listener: (Bitmap?) -> Unit)

    fun loadFile(url: String): ApiResponse<File>
    fun loadAndCacheFile(bytes: ByteArray?): ApiResponse<File>
    fun loadAndCacheFile(url: String?): ApiResponse<File>
    @Throws(IOException::class)
    fun loadVideoFile(url: String?): ApiResponse<VideoFile>

    @Throws(IOException::class)
    fun loadVideoPreviewFromFile(file: File?): ApiResponse<Bitmap?>
    @Throws(IOException::class)
    fun loadVideoPreview(url: String?): ApiResponse<Bitmap?>

}
