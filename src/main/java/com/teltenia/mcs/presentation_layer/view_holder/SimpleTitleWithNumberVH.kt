/*
 * Renders numbered list rows in a RecyclerView and picks one of four layouts by the row's place in
 * its group: first, middle, last, or first and last at once. The outer companion create maps a
 * ViewHolderType to a nested subclass, and that subclass's own create inflates its layout. The
 * base bind fills the number, title, subtitle and image and hands each view's visibility to
 * setVisibleOrGone based on whether its value is non-null. The first and first-last variants then
 * also drive a category header. Items supply their values through Data and DataObject.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.extension.setVisibleOrGone

@Suppress("UNUSED")
sealed class SimpleTitleWithNumberVH<T : SimpleTitleWithNumberVH.Data<T>> private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Views are looked up again on every call. The base class ignores headersEnabled, which only
     * the header subclasses read.
     */
    open fun bind(position: Int, item: T, headersEnabled: Boolean, imageRes: Int?, listener: VHListener<T>?) {
        val simpleTitleWithNumberDataObject = item.simpleTitleWithNumberDataObject
        itemView.findViewById<TextView>(R.id.item_number_text_view).text = simpleTitleWithNumberDataObject.number.toString()
        itemView.findViewById<TextView>(R.id.item_title_text_view).text = simpleTitleWithNumberDataObject.title
        // The title text is assigned before its visibility is set, so a null title also clears any
        // text left from an earlier bind.
        itemView.findViewById<TextView>(R.id.item_title_text_view).setVisibleOrGone(simpleTitleWithNumberDataObject.title != null)
        itemView.findViewById<TextView>(R.id.item_subtitle_text_view).text = simpleTitleWithNumberDataObject.subtitle
        itemView.findViewById<TextView>(R.id.item_subtitle_text_view).setVisibleOrGone(simpleTitleWithNumberDataObject.subtitle != null)
        // When imageRes is null the old drawable stays in the view, and the next line passes false
        // to setVisibleOrGone for it.
        imageRes?.let { itemView.findViewById<ImageView>(R.id.item_image_view).setImageResource(imageRes)  }
        itemView.findViewById<ImageView>(R.id.item_image_view).setVisibleOrGone(imageRes != null)
        // The lambda captures the item and position from this bind, so a click reports the
        // position the row had when it was last bound. If listener is null the click does nothing.
        itemView.setOnClickListener { listener?.onItemClicked(item, position) }
    }

    class SimpleTitleWithNumberFirstVH<T : Data<T>> private constructor(view: View) : SimpleTitleWithNumberVH<T>(view) {

        override fun bind(position: Int, item: T, headersEnabled: Boolean, imageRes: Int?, listener: VHListener<T>?) {
            super.bind(position, item, headersEnabled, imageRes, listener)

            itemView.findViewById<TextView>(R.id.header_item_title_first_text_view).setVisibleOrGone(headersEnabled)
            val categoryText = item.simpleTitleWithNumberDataObject.categoryText
            // This overrides the visibility set two lines above. With headersEnabled true and
            // categoryText null, the header still ends up gone.
            itemView.findViewById<TextView>(R.id.header_item_title_first_text_view).setVisibleOrGone(headersEnabled && categoryText != null)
            // The text is only replaced when non-null, so a reused holder keeps the stale header
            // text, but the line above has passed false for it.
            categoryText?.let {
                itemView.findViewById<TextView>(R.id.header_item_title_first_text_view).text = categoryText
            }

        }

        companion object {

            fun <T : Data<T>> create(parentView: ViewGroup): SimpleTitleWithNumberFirstVH<T> {
                return SimpleTitleWithNumberFirstVH(LayoutInflater.from(parentView.context).inflate(R.layout.item_title_with_number_first, parentView, false))
            }

        }

    }

    /**
     * The middle and last variants keep the base bind and differ only in the layout they inflate.
     */
    class SimpleTitleWithNumberMiddleVH<T : Data<T>> private constructor(view: View) : SimpleTitleWithNumberVH<T>(view) {

        companion object {

            fun <T : Data<T>> create(parentView: ViewGroup): SimpleTitleWithNumberMiddleVH<T> {
                return SimpleTitleWithNumberMiddleVH(LayoutInflater.from(parentView.context).inflate(R.layout.item_title_with_number_middle, parentView, false))
            }

        }

    }

    class SimpleTitleWithNumberLastVH<T : Data<T>> private constructor(view: View) : SimpleTitleWithNumberVH<T>(view) {

        companion object {

            fun <T : Data<T>> create(parentView: ViewGroup): SimpleTitleWithNumberLastVH<T> {
                return SimpleTitleWithNumberLastVH(LayoutInflater.from(parentView.context).inflate(R.layout.item_title_with_number_last, parentView, false))
            }

        }

    }

    class SimpleTitleWithNumberFirstLastVH<T : Data<T>> private constructor(view: View) : SimpleTitleWithNumberVH<T>(view) {

        override fun bind(position: Int, item: T, headersEnabled: Boolean, imageRes: Int?, listener: VHListener<T>?) {
            super.bind(position, item, headersEnabled, imageRes, listener)

            val categoryText = item.simpleTitleWithNumberDataObject.categoryText
            itemView.findViewById<TextView>(R.id.header_item_title_first_last_text_view).setVisibleOrGone(headersEnabled && categoryText != null)
            categoryText?.let {
                itemView.findViewById<TextView>(R.id.header_item_title_first_last_text_view).text = categoryText
            }
        }

        companion object {

            fun <T : Data<T>> create(parentView: ViewGroup): SimpleTitleWithNumberFirstLastVH<T> {
                return SimpleTitleWithNumberFirstLastVH(LayoutInflater.from(parentView.context).inflate(R.layout.item_title_with_number_first_last, parentView, false))
            }

        }

    }

    companion object {

        /**
         * A when used as an expression over the enum must be exhaustive, so adding a
         * ViewHolderType constant requires a new branch here.
         */
        fun <T : Data<T>> create(parentView: ViewGroup, type: ViewHolderType): SimpleTitleWithNumberVH<T> {
            return when(type) {
                ViewHolderType.FIRST -> SimpleTitleWithNumberFirstVH.create<T>(parentView)
                ViewHolderType.MIDDLE -> SimpleTitleWithNumberMiddleVH.create<T>(parentView)
                ViewHolderType.LAST -> SimpleTitleWithNumberLastVH.create<T>(parentView)
                ViewHolderType.FIRST_LAST -> SimpleTitleWithNumberFirstLastVH.create<T>(parentView)
            }
        }

    }

    interface VHListener<T : Data<T>> {
        fun onItemClicked(item: T, position: Int)
    }

    interface Data<T> {
        val simpleTitleWithNumberId: String
        val simpleTitleWithNumberDataObject: DataObject<T>
    }

    /**
     * Only number has no default; text and categoryId are never read by these holders.
     */
    interface DataObject<T> {
        val number: Int
        val title: String?
            get() = null
        val subtitle: String?
            get() = null
        val text: String?
            get() = null
        val categoryText: String?
            get() = null
        val categoryId: String?
            get() = null
    }

}
