/*
 * Binds items of type T to a MenuButtonView that is built in code rather than inflated. Each item
 * implements `Data` and builds a `DataObject` for the current context. `bind` copies that object's
 * texts, text styles and drawables into the view, and row clicks return the item. `create` sets
 * the button's position style once, from the row's place in its group.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

class MenuButtonViewHolder<T : MenuButtonViewHolder.Data<T>>(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    fun bind(item: T, listener: VHListener<T>?) {
        val context = itemView.context
        val dataObject = item.getMenuButtonDataObject(context)
        // The cast holds for holders made by `create`, which always wraps a MenuButtonView. A
        // holder built directly around any other view would throw here.
        val menuButtonView = itemView as MenuButtonView
        menuButtonView.setTextTopSecondary(dataObject.isTopTextSecondary)
        menuButtonView.setTextBottomSecondary(dataObject.isBottomTextSecondary)
        menuButtonView.setText(dataObject.mainText)
        menuButtonView.setTextTop(dataObject.topText)
        menuButtonView.setTextBottom(dataObject.bottomText)
        // When no drawable is given, null is passed, so a recycled row loses its previous start
        // icon. The end icon below works the same way.
        dataObject.drawableStart?.let {
            menuButtonView.setDrawableStart(it)
        } ?: menuButtonView.setDrawableStart(null)
        dataObject.drawableEnd?.let {
            menuButtonView.setDrawableEnd(it)
        } ?: menuButtonView.setDrawableEnd(null)
        // The listener gets the item itself, not a copy of its `DataObject`.
        menuButtonView.setOnClickListener { listener?.onItemClicked(item) }
    }

    interface VHListener<T : Data<T>> {
        fun onItemClicked(item: T)
    }

    /**
     * Implementors provide the display data per Context, so strings and resources resolve for the
     * current configuration.
     */
    interface Data<T> {
        val menuButtonId: String?
        fun getMenuButtonDataObject(context: Context): DataObject<T>
        override fun equals(other: Any?): Boolean
        override fun hashCode(): Int
    }

    /**
     * Every property defaults to false or null, so an implementor overrides only the fields it
     * shows. For example, overriding just `mainText` gives a plain button with no icons or extra
     * lines.
     */
    interface DataObject<T> {
        val isTopTextSecondary: Boolean
            get() = false
        val isBottomTextSecondary: Boolean
            get() = false
        val mainText: String?
            get() = null
        val topText: String?
            get() = null
        val bottomText: String?
            get() = null
        @get:DrawableRes
        val drawableStart: Int?
            get() = null
        @get:DrawableRes
        val drawableEnd: Int?
            get() = null
    }

    companion object {
        fun <T : Data<T>> create(parentView: ViewGroup, type: ViewHolderType): MenuButtonViewHolder<T> {
            val context = parentView.context
            val menuButtonView = MenuButtonView(context)
            menuButtonView.setPositionType(
                when (type) {
                    ViewHolderType.FIRST -> MenuButtonView.PositionType.TOP
                    ViewHolderType.MIDDLE -> MenuButtonView.PositionType.MIDDLE
                    ViewHolderType.LAST -> MenuButtonView.PositionType.BOTTOM
                    ViewHolderType.FIRST_LAST -> MenuButtonView.PositionType.TOP_BOTTOM
                }
            )
            return MenuButtonViewHolder(menuButtonView)
        }
    }

}
