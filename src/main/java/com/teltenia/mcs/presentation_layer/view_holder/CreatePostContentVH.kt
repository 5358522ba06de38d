/*
 * Builds and binds the rows of a post being composed: a rich-text message, an image, a video with
 * a preview frame, or a document row. The companion factory picks a subclass by Type and inflates
 * its layout. The adapter then calls bind, which casts the item to the model that subclass expects
 * and passes edits, deletions and play taps to the optional Listener. Message edits are written
 * into the bound item before the listener is told.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.create_post.CreatePostContentItem
import com.teltenia.mcs.data_layer.model.create_post.CreatePostItemFile
import com.teltenia.mcs.data_layer.model.create_post.CreatePostItemMessage
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.richeditor.RichEditor

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

sealed class CreatePostContentVH(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {
    companion object {
        /**
         * The when covers every Type constant, so adding a constant stops compilation until a
         * branch is added here.
         */
        fun create(parentView: ViewGroup?, type: Type): CreatePostContentVH = when (type) {
            Type.MESSAGE -> Message.create(parentView)
            Type.IMAGE -> Image.create(parentView)
            Type.VIDEO -> Video.create(parentView)
            Type.DOCUMENT -> Document.create(parentView)
        }
    }

    /**
     * Each subclass casts item to its own model, so an item of the wrong kind throws
     * ClassCastException at bind time.
     */
    abstract fun bind(item: CreatePostContentItem, listener: Listener?)

    class Message(rootView: View) : CreatePostContentVH(
        rootView
    ) {
        init {
            itemView.findViewById<RichEditor>(R.id.messageEditText).setPlaceholder(rootView.context.getString(R.string.whats_news))
        }

        override fun bind(item: CreatePostContentItem, listener: Listener?) {
            item as CreatePostItemMessage

            itemView.findViewById<RichEditor>(R.id.messageEditText).html = item.message
            // The new text is stored into the item before the callback runs, so onMessageChanged
            // receives the updated message.
            itemView.findViewById<RichEditor>(R.id.messageEditText).setOnTextChangeListener { newText ->
                item.message = newText
                listener?.onMessageChanged(item)
            }
        }

        companion object {
            fun create(parentView: ViewGroup?): CreatePostContentVH =
                Message(
                    LayoutInflater.from(parentView?.context)
                        .inflate(R.layout.item_create_post_message, parentView, false)
                )
        }
    }

    class Image(rootView: View) : CreatePostContentVH(rootView) {
        override fun bind(item: CreatePostContentItem, listener: Listener?) {
            item as CreatePostItemFile

            // Loads from the attachment's local file path, sized by the large post image
            // dimension.
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = item.attachedFile.file?.absolutePath,
                    size = R.dimen.postLargeImageSize,
                    placeholder = R.drawable.post_content_image_bg
                ), itemView.findViewById(R.id.postContentImageView)
            )

            itemView.findViewById<ImageButton>(R.id.deleteImageButton).setOnClickListener {
                listener?.onDeleteFileClicked(item)
            }
        }

        companion object {
            fun create(parentView: ViewGroup?): CreatePostContentVH =
                Image(
                    LayoutInflater.from(parentView?.context)
                        .inflate(R.layout.item_create_post_image, parentView, false)
                )
        }
    }

    class Video(rootView: View) : CreatePostContentVH(rootView) {
        /**
         * Holds the preview subscription, so a recycled holder can cancel the work started for its
         * previous item.
         */
        private val compositeDisposable: CompositeDisposable = CompositeDisposable()

        override fun bind(item: CreatePostContentItem, listener: Listener?) {
            item as CreatePostItemFile

            // Clearing first disposes a load still running from the previous bind, so a late
            // result cannot paint the old item's frame into this reused row.
            compositeDisposable.clear()
            // The frame is extracted on a new thread and delivered on the main thread, where the
            // ImageView may be touched.
            val disposable = Observable.fromCallable {
                App.photoManager.loadVideoPreviewFromFile(item.attachedFile.file)
            }
                .onErrorReturn { throwable ->
                    val errorResponse =
                        Response.error<Bitmap>(
                            500,
                            (throwable.message ?: "Unknown error")
                                .toResponseBody("application/json".toMediaTypeOrNull())
                        )
                    // Failures while extracting the frame become an ApiResponse built from a 500
                    // error response whose body is the message, or "Unknown error" when it is
                    // null. The stream then emits a value instead of ending with an error.
                    ApiResponse(errorResponse)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result.isSuccessful && result.value != null) {
                            // Only a successful result with a non-null bitmap is shown; any other
                            // result clears the view, so a recycled row keeps no stale frame.
                            itemView.findViewById<ImageView>(R.id.postContentVideoView)
                                .setImageBitmap(result.value)
                        } else {
                            itemView.findViewById<ImageView>(R.id.postContentVideoView)
                                .setImageDrawable(null)
                        }
                    },
                    { error ->
                        Log.e("bind", "Error: ${error.message}")
                        // Reached only for errors that onErrorReturn does not absorb, such as ones
                        // raised after it.
                        itemView.findViewById<ImageView>(R.id.postContentVideoView)
                            .setImageDrawable(null)
                    }
                )
            compositeDisposable.add(disposable)

            itemView.findViewById<ImageButton>(R.id.deleteVideoButton).setOnClickListener {
                listener?.onDeleteFileClicked(item)
            }
            itemView.findViewById<ImageButton>(R.id.postContentVideoPlayButton).setOnClickListener {
                listener?.onVideoPlayClicked(item)
            }
        }

        companion object {
            fun create(parentView: ViewGroup?): CreatePostContentVH =
                Video(
                    LayoutInflater.from(parentView?.context)
                        .inflate(R.layout.item_create_post_video, parentView, false)
                )
        }
    }

    class Document(rootView: View) : CreatePostContentVH(rootView) {
        /**
         * Binds nothing, so the row shows only what its inflated layout holds.
         */
        override fun bind(item: CreatePostContentItem, listener: Listener?) {
        }

        companion object {
            /**
             * Reuses the message row layout. Document has no init, so the editor gets no
             * placeholder here.
             */
            fun create(parentView: ViewGroup?): CreatePostContentVH =
                Document(
                    LayoutInflater.from(parentView?.context)
                        .inflate(R.layout.item_create_post_message, parentView, false)
                )
        }
    }

    /**
     * Each callback receives the bound item itself.
     */
    interface Listener {
        fun onMessageChanged(item: CreatePostItemMessage)
        fun onVideoPlayClicked(item: CreatePostItemFile)
        fun onDeleteFileClicked(item: CreatePostItemFile)
    }

    enum class Type {
        MESSAGE,
        VIDEO,
        IMAGE,
        DOCUMENT
    }
}
