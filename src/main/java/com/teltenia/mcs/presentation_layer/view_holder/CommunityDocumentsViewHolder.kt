/*
 * Binds CommunityDocumentResponse rows into a RecyclerView and styles each row's click area by the
 * row's place in its group. The companion create maps a ViewHolderType to one of four subclasses,
 * and each subclass inflates item_community_document. The base bind fills the title, size, date,
 * extension badge and click listener. Each override then calls it and sets only the clickLayout
 * background: top corners, no corners, bottom corners or all corners. All four share one layout,
 * so the background drawable is the only visual difference between them.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.unixTimeToFormattedDateAndTime

import kotlinx.android.synthetic.main.item_community_document.view.*

sealed class CommunityDocumentsViewHolder(rootView: View)
    : RecyclerView.ViewHolder(rootView) {

    // Holders are recycled, so every view this touches is set on each call, both when a value is
    // present and when it is absent. Old data therefore never carries over from a previous row.
    open fun bind(
        document: CommunityDocumentResponse,
        listener: ((CommunityDocumentResponse) -> Unit)?
    ) {
        with(itemView) {
            // The attached file's originalName is preferred. If file is null, or its originalName
            // is null, the document's own name is used.
            documentTitleTextView.text = document.file?.originalName ?: document.name

            // The androidx isVisible setter hides the view as GONE when false. A document without
            // a file therefore takes no space for a size.
            documentSizeTextView.isVisible = document.file != null
            documentSizeTextView.text = document.file?.getDisplayFileSize()

            // orEmpty turns a null formatted time into "", so the changed_x format string never
            // prints the literal "null".
            dateUpdatedTextView.text = context.resources.getString(
                R.string.changed_x,
                document.updateTime.unixTimeToFormattedDateAndTime().orEmpty()
            )

            documentExtensionTextView.text = document.file?.extension.orEmpty()
            // If there is no file, or the helper yields null, the badge falls back to ic_folder. A
            // null file also leaves the badge text as "".
            documentExtensionTextView.background =
                documentExtensionTextView.context.getCompatDrawable(
                    document.file?.getDrawableResByFileExtension() ?: R.drawable.ic_folder
                )

            // The lambda captures this bind's document, so a recycled row reports the row now
            // shown. With a null listener, a tap does nothing.
            clickLayout.setOnClickListener { listener?.invoke(document) }
        }
    }

    // Top row of a group that has more than one row: only the top corners are rounded.
    internal class ViewHolderFirst(view: View) : CommunityDocumentsViewHolder(view) {
        override fun bind(
            document: CommunityDocumentResponse,
            listener: ((CommunityDocumentResponse) -> Unit)?
        ) {
            // The shared content is bound first; this override adds nothing else besides the
            // background.
            super.bind(document, listener)
            with(itemView) {
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_top_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderFirst {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_document, parentView, false)
                return ViewHolderFirst(view)
            }
        }
    }

    // Inner row of a group: square corners, so it joins flush with the rows around it.
    internal class ViewHolderMiddle(view: View) : CommunityDocumentsViewHolder(view) {
        override fun bind(
            document: CommunityDocumentResponse,
            listener: ((CommunityDocumentResponse) -> Unit)?
        ) {
            super.bind(document, listener)
            with(itemView) {
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_no_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderMiddle {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_document, parentView, false)
                return ViewHolderMiddle(view)
            }
        }
    }

    // Bottom row of a group that has more than one row: only the bottom corners are rounded.
    internal class ViewHolderLast(view: View) : CommunityDocumentsViewHolder(view) {
        override fun bind(
            document: CommunityDocumentResponse,
            listener: ((CommunityDocumentResponse) -> Unit)?
        ) {
            super.bind(document, listener)
            with(itemView) {
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_bottom_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderLast {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_document, parentView, false)
                return ViewHolderLast(view)
            }
        }
    }

    // A group of exactly one row: all corners are rounded.
    internal class ViewHolderFirstLast(view: View) : CommunityDocumentsViewHolder(view) {
        override fun bind(
            document: CommunityDocumentResponse,
            listener: ((CommunityDocumentResponse) -> Unit)?
        ) {
            super.bind(document, listener)
            with(itemView) {
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderFirstLast {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_document, parentView, false)
                return ViewHolderFirstLast(view)
            }
        }
    }

    companion object {
        /**
         * The when is an exhaustive expression with no else. A new ViewHolderType value will not
         * compile until it is given a branch here.
         */
        fun create(parentView: ViewGroup, type: ViewHolderType): CommunityDocumentsViewHolder {
            return when (type) {
                ViewHolderType.FIRST -> ViewHolderFirst.create(parentView)
                ViewHolderType.MIDDLE -> ViewHolderMiddle.create(parentView)
                ViewHolderType.LAST -> ViewHolderLast.create(parentView)
                ViewHolderType.FIRST_LAST -> ViewHolderFirstLast.create(parentView)
            }
        }
    }
}
