/*
 * A sealed family of RecyclerView holders renders the parts of a post: HTML text, raw HTML in a
 * WebView, an image and a video preview. The outer companion's create chooses the subclass by
 * PostContentType, and each subclass inflates its own layout. After that the adapter calls bind
 * for each item, and bind looks up the views by id on every call. Only the video holder reports
 * clicks, through ViewHolderListener. It is also the only one that keeps state: a
 * CompositeDisposable holding the preview-loading subscription, cleared at the start of every bind
 * so that a recycled holder drops the previous item's result.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.graphics.Bitmap
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PostContentType
import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.withoutImageTags
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.nightwhistler.htmlspanner.HtmlSpanner
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * View holder для отображения содержимого поста.
 */
sealed class PostContentViewHolder private constructor(rootView: View) :
        RecyclerView.ViewHolder(rootView) {

    /**
     * Универсальный метод заполнения [itemView] данными
     */
    abstract fun bind(item: PostItemContent, listener: ViewHolderListener?)

    /**
     * Класс View holder для отображения текста поста
     */
    class PostContentTextViewHolder(rootView: View) : PostContentViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup): PostContentTextViewHolder {
                val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_text, parentView, false)
                return PostContentTextViewHolder(view)
            }
        }

        // itemView is cast to FrameLayout, so the layout's root must be a FrameLayout or
        // construction throws ClassCastException.
        init {
            // Делаем пустой рендер
            (itemView as FrameLayout).findViewById<HtmlTextView>(R.id.postContentHtmlTextView)
                    .setText(HtmlSpanner().fromHtml(""))
        }

        override fun bind(item: PostItemContent, listener: ViewHolderListener?) {
            // Both views live in the same frame, and exactly one of them is shown after bind.
            val frame = itemView as FrameLayout
            val htmlTextView = frame.findViewById<HtmlTextView>(R.id.postContentHtmlTextView)
            val textView = frame.findViewById<TextView>(R.id.postContentTextView)
            // Visibility is reset on every bind because a recycled holder may still be showing the
            // fallback TextView from an earlier item.
            htmlTextView.isVisible = true
            textView.isVisible = false
            try {
                // A new HtmlSpanner parses each item, and a null html renders as empty text.
                htmlTextView.setText(HtmlSpanner().fromHtml(item.html?.withoutImageTags() ?: ""))
                // LinkMovementMethod makes the link spans in the parsed text respond to taps.
                htmlTextView.movementMethod = LinkMovementMethod.getInstance()
            } catch (e: IndexOutOfBoundsException) {
                // отображаем контент который пришел
                e.printStackTrace()
                // The fallback shows the raw markup, tags included, because neither the parsing
                // nor the image-tag removal is applied here.
                textView.text = item.html
                htmlTextView.isVisible = false
                textView.isVisible = true
            }
        }
    }


    /**
     * Класс View holder для отображения web view поста
     */
    class PostContentWebViewHolder(rootView: View) : PostContentViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup): PostContentWebViewHolder {
                val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_web_view, parentView, false)
                return PostContentWebViewHolder(view)
            }
        }

        override fun bind(item: PostItemContent, listener: ViewHolderListener?) {
            // With a null base URL, relative links and resources in the HTML have no base to
            // resolve against. A null html loads an empty page.
            itemView.findViewById<WebView>(R.id.postContentWebView)
                    .loadDataWithBaseURL(
                            null,
                            item.html.orEmpty(),
                            "text/html",
                            "utf-8",
                            null
                    )
        }
    }

    /**
     * Класс View holder для отображения изображений поста
     */
    class PostContentImageViewHolder(rootView: View) : PostContentViewHolder(rootView) {

        companion object {
            fun create(parentView: ViewGroup): PostContentImageViewHolder {
                val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_image, parentView, false)
                return PostContentImageViewHolder(view)
            }
        }

        override fun bind(item: PostItemContent, listener: ViewHolderListener?) {
            // The image view shows post_content_image_bg as its placeholder, and the size is taken
            // from the postLargeImageSize dimension.
            App.photoManager.loadImage(
                    LoadPhotoConfig(
                            item.getFullSrc(),
                            R.dimen.postLargeImageSize,
                            R.drawable.post_content_image_bg
                    ),
                    itemView.findViewById<ShapeableImageView>(R.id.postContentImageView)
            )
        }

    }

    /**
     * Класс View holder для отображения видеороликов во вложении поста
     */
    class PostContentVideoViewHolder(rootView: View) : PostContentViewHolder(rootView) {


        // Хранилище подписок
        private val compositeDisposable: CompositeDisposable = CompositeDisposable()

        companion object {
            fun create(parentView: ViewGroup): PostContentVideoViewHolder {
                val view = LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_video, parentView, false)
                return PostContentVideoViewHolder(view)
            }
        }

        override fun bind(item: PostItemContent, listener: ViewHolderListener?) {
            // clear disposes the previous item's subscription but keeps the container usable,
            // unlike dispose, which would reject later additions.
            compositeDisposable.clear()

            compositeDisposable.add(
                    Observable
                            .fromCallable { App.photoManager.loadVideoPreview(item.getFullSrc()) }
                            .onErrorReturn {
                                // Any exception becomes an ApiResponse wrapping a 500 error
                                // response whose body is the exception message. The failure then
                                // arrives in the success consumer with isSuccessful false.
                                ApiResponse<Bitmap>(Response.error(
                                        500,
                                        (it.message ?: "Unknown error")
                                                    .toResponseBody("application/json".toMediaTypeOrNull())
                                ))
                            }
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        // A failed response and a null bitmap both clear the
                                        // image, so a recycled row never keeps the previous
                                        // preview.
                                        if (it.isSuccessful && it.value != null) {
                                            itemView.findViewById<ImageView>(R.id.postContentVideoView)
                                                    .setImageBitmap(it.value)
                                        } else {
                                            itemView.findViewById<ImageView>(R.id.postContentVideoView)
                                                    .setImageDrawable(null)
                                        }
                                    },
                                    {
                                        // Clears the image for any error that still reaches the
                                        // subscriber. Having this consumer also keeps RxJava from
                                        // reporting an unhandled error.
                                        itemView.findViewById<ImageView>(R.id.postContentVideoView)
                                                .setImageDrawable(null)
                                    }
                            )
            )
            // The play button listener is set whether or not the preview loads, so playback can
            // start without a thumbnail.
            itemView.findViewById<ImageButton>(R.id.postContentVideoPlayButton)
                    .setOnClickListener {
                        listener?.onVideoFileClicked(item)
                    }
        }

    }

    /**
     * Слушатель [ViewHolder] со своим методом
     */
    interface ViewHolderListener {
        /**
         * Действие по нажатию на превью видеофайла поста
         */
        fun onVideoFileClicked(item: PostItemContent)
    }

    companion object {
        fun create(parentView: ViewGroup, type: PostContentType): PostContentViewHolder {
            // UNDEFINED falls back to the text holder. The else branch throws for any other type
            // value.
            return when (type) {
                PostContentType.HTML_TEXT -> PostContentTextViewHolder.create(parentView)
                PostContentType.WEB_VIEW -> PostContentWebViewHolder.create(parentView)
                PostContentType.IMAGE -> PostContentImageViewHolder.create(parentView)
                PostContentType.VIDEO -> PostContentVideoViewHolder.create(parentView)
                PostContentType.UNDEFINED -> PostContentTextViewHolder.create(parentView)
                else -> throw IllegalArgumentException("Invalid post content type")
            }
        }
    }

}
