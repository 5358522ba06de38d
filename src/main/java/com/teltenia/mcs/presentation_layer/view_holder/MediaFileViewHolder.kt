/*
 * Shows one attached file in a list: an image preview for image files, or the extension text for
 * other files, plus the title, the size, an optional delete button and a row click. The base
 * `bind` fills every field. `Default` and `Last` differ only in the separator: each calls
 * `super.bind` first and then sets the separator, so their setting wins over the base. The
 * companion `create` picks the subclass from the row's position type.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import kotlinx.android.synthetic.main.item_document.view.*

sealed class MediaFileViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    open fun bind(
        mediaFile: MediaFile,
        listener: ViewHolderListener?,
        isDeleteButtonVisible: Boolean,
        isSmallItem: Boolean,
        isSeparatorNeeded: Boolean
    ) {
        with(itemView) {
            // Both views are set on every bind, so a recycled row does not keep the previous
            // file's preview or extension state.
            documentExtensionTextView.isVisible = !mediaFile.isImageFile()
            imagePreview.isVisible = mediaFile.isImageFile()

            if (mediaFile.isImageFile()) {
                // The placeholder shows while the image loads. If the load fails, the row falls
                // back to the extension text, as it does for a file that is not an image.
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        url = mediaFile.fileFullUrl,
                        placeholder = R.drawable.post_content_image_bg,
                        onLoadError = {
                            documentExtensionTextView.isVisible = true
                            imagePreview.isVisible = false
                        },
                    ),
                    imagePreview
                )
            }

            documentExtensionTextView.text = mediaFile.extension
            documentTitleTextView.text = mediaFile.fileName
            documentSizeTextView.text = mediaFile.getDisplayFileSize()

            deleteButton.setVisibleOrGone(isDeleteButtonVisible)
            deleteButton.setOnClickListener { listener?.onDeleteFileClicked(mediaFile) }
            setOnClickListener { listener?.onMediaFileClicked(mediaFile) }

            // Inside this branch `isSmallItem` is true, so the padding is paddingXXS vertically
            // and 0 horizontally. The separator hidden here is set again afterwards by the
            // subclass `bind`.
            if (isSmallItem && !isSeparatorNeeded) {
                val paddingY = if (isSmallItem) getDimension(R.dimen.paddingXXS) else getDimension(R.dimen.paddingXS)
                val paddingX = if (isSmallItem) 0 else getDimension(R.dimen.paddingMD)
                itemView.setPadding(paddingX, paddingY, paddingX, paddingY)
                separator.setVisibleOrInvisible(false)
            }
        }
    }

    // Resources return the dimension in pixels as a float. `toInt()` drops the fraction, so 7.9
    // becomes 7.
    private fun getDimension(@DimenRes dimenRes: Int): Int {
        return itemView.resources.getDimension(dimenRes).toInt()
    }

    class Default(view: View) : MediaFileViewHolder(view) {

        override fun bind(mediaFile: MediaFile, listener: ViewHolderListener?, isDeleteButtonVisible: Boolean, isSmallItem: Boolean, isSeparatorNeeded: Boolean) {
            super.bind(mediaFile, listener, isDeleteButtonVisible, isSmallItem, isSeparatorNeeded)
            // This runs after the base `bind`, so a Default row always shows its separator, even
            // when the small-item branch hid it.
            itemView.separator.setVisibleOrInvisible(true)
        }

        companion object {
            fun create(rootView: ViewGroup): Default {
                val layoutInflater = LayoutInflater.from(rootView.context)
                val view = layoutInflater.inflate(R.layout.item_document, rootView, false)
                return Default(view)
            }
        }
    }

    class Last(view: View) : MediaFileViewHolder(view) {

        override fun bind(mediaFile: MediaFile, listener: ViewHolderListener?, isDeleteButtonVisible: Boolean, isSmallItem: Boolean, isSeparatorNeeded: Boolean) {
            super.bind(mediaFile, listener, isDeleteButtonVisible, isSmallItem, isSeparatorNeeded)
            // The last row in a group never shows a separator below it.
            itemView.separator.setVisibleOrInvisible(false)
        }

        companion object {
            fun create(rootView: ViewGroup): Last {
                val layoutInflater = LayoutInflater.from(rootView.context)
                val view = layoutInflater.inflate(R.layout.item_document, rootView, false)
                return Last(view)
            }
        }
    }

    // Both callbacks receive the `MediaFile` that the row showed at its latest bind.
    interface ViewHolderListener {
        fun onDeleteFileClicked(mediaFile: MediaFile)
        fun onMediaFileClicked(mediaFile: MediaFile)
    }

    companion object {
        /**
         * LAST and FIRST_LAST rows end a group, so they use Last. Every other type uses Default.
         */
        fun create(rootView: ViewGroup, type: ViewHolderType): MediaFileViewHolder {
            return when (type) {
                ViewHolderType.LAST,
                ViewHolderType.FIRST_LAST -> Last.create(rootView)
                else -> Default.create(rootView)
            }
        }
    }
}
