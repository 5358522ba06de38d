/*
 * RecyclerView view holders for rows of titled items, where the layout and background depend on
 * the row's place in its group: first, middle, last, or alone. The companion factory inflates one
 * of four nested subclasses chosen by ViewHolderType. The base bind turns the item into a
 * DataObject and fills the views every layout shares. Each subclass calls the base bind first,
 * then sets its own background from the adapter's ItemBackgroundsConfig. The first and first-last
 * rows also show a letter header. Each of the four layouts must therefore contain the ids the base
 * bind looks up.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter

/**
 * The private constructor means only the four nested classes below can extend this class.
 */
abstract class SimpleTitleVH<T: SimpleTitleVH.Data<T>> private constructor(
    rootView: View
): RecyclerView.ViewHolder(rootView) {
    open fun bind(
        item: T,
        headersEnabled: Boolean,
        @DrawableRes imageRes: Int?,
        @DimenRes verticalPadding: Int?,
        listener: VHListener<T>?,
        backgroundsConfig: SimpleTitleAdapter.ItemBackgroundsConfig
    ) {
        with(itemView) {
            // The display object is rebuilt from the item on every bind, using the view's context.
            val dataObject = item.getDataObject(context)
            findViewById<ProgressBar>(R.id.pagination_progress_bar).setVisibleOrGone(
                dataObject.isUpdating
            )
            // While updating, only the progress bar is seen; the title block is hidden but still
            // takes up space, so the row keeps its height.
            findViewById<LinearLayout>(R.id.item_title_base_layout).setVisibleOrInvisible(
                !dataObject.isUpdating
            )
            findViewById<TextView>(R.id.item_title_text_view).text = dataObject.title
            findViewById<TextView>(R.id.item_title_text_view).setVisibleOrGone(
                dataObject.title != null
            )
            findViewById<TextView>(R.id.item_subtitle_text_view).text = dataObject.subtitle
            findViewById<TextView>(R.id.item_subtitle_text_view).setVisibleOrGone(
                dataObject.subtitle != null
            )
            // With no image, the old drawable of a recycled holder is left in place, but the view
            // is set to gone just below.
            if (imageRes != null) {
                findViewById<ImageView>(R.id.item_image_view).setImageResource(imageRes)
            }
            findViewById<ImageView>(R.id.item_image_view).setVisibleOrGone(
                imageRes != null
            )
            // The click listener is replaced on each bind so the captured item matches the row now
            // shown. A null listener makes clicks do nothing.
            setOnClickListener {
                listener?.onItemClicked(item)
            }
            // Padding is changed only when a dimension is given; otherwise the existing top and
            // bottom padding stays, including any set by an earlier bind of this holder. Left and
            // right padding are kept.
            verticalPadding?.let {
                val itemTitleBaseLayout = findViewById<LinearLayout>(R.id.item_title_base_layout)
                // For example, a dimension of 8dp on a 2.0 density screen gives 16 pixels on both
                // top and bottom.
                val px = resources.getDimensionPixelOffset(it)
                itemTitleBaseLayout.setPadding(
                    itemTitleBaseLayout.paddingLeft,
                    px,
                    itemTitleBaseLayout.paddingRight,
                    px
                )
            }
        }
    }

    companion object {
        /**
         * The when has a branch for each ViewHolderType, so no else branch is needed; a new enum
         * value would have to be added here.
         */
        fun <T: Data<T>> create(
            parentView: ViewGroup,
            type: ViewHolderType
        ): SimpleTitleVH<T> {
            return when (type) {
                ViewHolderType.FIRST -> SimpleTitleFirstVH.create(parentView)
                ViewHolderType.MIDDLE -> SimpleTitleMiddleVH.create(parentView)
                ViewHolderType.LAST -> SimpleTitleLastVH.create(parentView)
                ViewHolderType.FIRST_LAST -> SimpleTitleFirstLastVH.create(parentView)
            }
        }
    }

    class SimpleTitleFirstVH<T: Data<T>> private constructor(
        view: View
    ) : SimpleTitleVH<T>(view) {
        override fun bind(
            item: T,
            headersEnabled: Boolean,
            imageRes: Int?,
            verticalPadding: Int?,
            listener: VHListener<T>?,
            backgroundsConfig: SimpleTitleAdapter.ItemBackgroundsConfig
        ) {
            super.bind(item, headersEnabled, imageRes, verticalPadding, listener, backgroundsConfig)
            // The DataObject is built a second time here, after the one built in the base bind.
            val firstLetter = item.getDataObject(itemView.context).firstLetter
            with(itemView) {
                // The header shows only when headers are on and the letter is non-empty. For
                // example, title "Apple" gives "A", while a null or empty title gives null and
                // hides the header.
                findViewById<TextView>(R.id.header_item_title_first_text_view).setVisibleOrGone(headersEnabled && firstLetter != null && firstLetter.isNotEmpty())
                findViewById<TextView>(R.id.header_item_title_first_text_view).text = firstLetter
                // The background is set after the base bind, so it overrides any background from
                // that step.
                findViewById<LinearLayout>(R.id.item_layout_first).setBackgroundResource(backgroundsConfig.firstItemBackground)
            }
        }

        companion object {
            fun <T: Data<T>> create(parentView: ViewGroup): SimpleTitleFirstVH<T> {
                val view: View = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_title_first, parentView, false)
                return SimpleTitleFirstVH(view)
            }
        }
    }

    class SimpleTitleMiddleVH<T: Data<T>> private constructor(
        view: View
    ) : SimpleTitleVH<T>(view) {
        override fun bind(
            item: T,
            headersEnabled: Boolean,
            imageRes: Int?,
            verticalPadding: Int?,
            listener: VHListener<T>?,
            backgroundsConfig: SimpleTitleAdapter.ItemBackgroundsConfig
        ) {
            super.bind(item, headersEnabled, imageRes, verticalPadding, listener, backgroundsConfig)
            // Middle rows get no header, only the middle background.
            itemView.findViewById<LinearLayout>(R.id.itemLayoutMiddle).setBackgroundResource(backgroundsConfig.middleItemBackground)
        }

        companion object {
            fun <T: Data<T>> create(parentView: ViewGroup): SimpleTitleMiddleVH<T> {
                val view: View = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_title_middle, parentView, false)
                return SimpleTitleMiddleVH(view)
            }
        }
    }

    class SimpleTitleLastVH<T: Data<T>> private constructor(
        view: View
    ) : SimpleTitleVH<T>(view) {
        override fun bind(
            item: T,
            headersEnabled: Boolean,
            imageRes: Int?,
            verticalPadding: Int?,
            listener: VHListener<T>?,
            backgroundsConfig: SimpleTitleAdapter.ItemBackgroundsConfig
        ) {
            super.bind(item, headersEnabled, imageRes, verticalPadding, listener, backgroundsConfig)
            // This layout's root for the background is a FrameLayout, unlike the LinearLayout used
            // by the other three.
            itemView.findViewById<FrameLayout>(R.id.itemLayoutLast).setBackgroundResource(backgroundsConfig.lastItemBackground)
        }

        companion object {
            fun <T: Data<T>> create(parentView: ViewGroup): SimpleTitleLastVH<T> {
                val view: View = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_title_last, parentView, false)
                return SimpleTitleLastVH(view)
            }
        }
    }

    class SimpleTitleFirstLastVH<T: Data<T>> private constructor(
        view: View
    ) : SimpleTitleVH<T>(view) {
        override fun bind(
            item: T,
            headersEnabled: Boolean,
            imageRes: Int?,
            verticalPadding: Int?,
            listener: VHListener<T>?,
            backgroundsConfig: SimpleTitleAdapter.ItemBackgroundsConfig
        ) {
            super.bind(item, headersEnabled, imageRes, verticalPadding, listener, backgroundsConfig)
            val firstLetter = item.getDataObject(itemView.context).firstLetter
            with(itemView) {
                // This applies the same header rule as the first row, since a row alone in its
                // group also starts it.
                findViewById<TextView>(R.id.header_item_title_first_last_text_view).setVisibleOrGone(headersEnabled && firstLetter != null && firstLetter.isNotEmpty())
                findViewById<TextView>(R.id.header_item_title_first_last_text_view).text = firstLetter
                findViewById<LinearLayout>(R.id.item_layout_first_last).setBackgroundResource(backgroundsConfig.firstLastItemBackground)
            }
        }

        companion object {
            fun <T: Data<T>> create(parentView: ViewGroup): SimpleTitleFirstLastVH<T> {
                val view: View = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_title_first_last, parentView, false)
                return SimpleTitleFirstLastVH(view)
            }
        }
    }

    interface Data<T> {
        val simpleTitleId: String?
        fun isInTheSameGroup(item: T?): Boolean
        /**
         * This is called with a Context so the display text can be resolved at bind time, for
         * example from resources.
         */
        fun getDataObject(context: Context): DataObject<T>
    }

    interface DataObject<T> {
        /**
         * An implementation that overrides nothing shows no title, no subtitle and no header, and
         * is never updating.
         */
        val isUpdating: Boolean get() = false
        val title: String? get() = null
        /**
         * This is derived from the first character of title unless overridden; an empty title
         * gives null.
         */
        val firstLetter: String? get() = title?.firstOrNull()?.toString()
        val subtitle: String? get() = null
    }

    /**
     * The listener gets back the same item object that was bound to the clicked row.
     */
    interface VHListener<T: Data<T>> {
        fun onItemClicked(item: T)
    }
}
