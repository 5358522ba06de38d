/*
 * Builds and binds feed filter rows that pair a FilterItem title with a checkbox. The caller
 * supplies the checked state, which is not stored on the item. A tap on the row and a tap on the
 * checkbox both report the resulting state through ViewHolderListener. create inflates one of four
 * layouts chosen by the row's ViewHolderType.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.libs.uikit.buttons.CheckBox
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.feed.FilterItem

class FeedFilterItemVH(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(item: FilterItem, isChecked: Boolean, listener: ViewHolderListener?) {
        itemView.findViewById<TextView>(R.id.feedFilterItemTitle).text = item.title

        itemView.findViewById<CheckBox>(R.id.feedFilterItemCheckbox).isChecked = isChecked

        // A row tap flips the checkbox by hand and then reports the new value; for example, an
        // unchecked box becomes checked and the listener receives (item, true).
        itemView.setOnClickListener {
            itemView.findViewById<CheckBox>(R.id.feedFilterItemCheckbox).isChecked = !itemView.findViewById<CheckBox>(R.id.feedFilterItemCheckbox).isChecked
            listener?.onCheckedChanged(item, itemView.findViewById<CheckBox>(R.id.feedFilterItemCheckbox).isChecked)
        }

        // This handler does not flip the state itself. It forwards whatever value the checkbox
        // holds at the moment its click is handled.
        itemView.findViewById<CheckBox>(R.id.feedFilterItemCheckbox).setOnClickListener {
            listener?.onCheckedChanged(item, itemView.findViewById<CheckBox>(R.id.feedFilterItemCheckbox).isChecked)
        }
    }

    interface ViewHolderListener {
        fun onCheckedChanged(item: FilterItem, isChecked: Boolean)
    }

    companion object {
        fun create(parentView: ViewGroup, viewHolderType: ViewHolderType): FeedFilterItemVH {
            val itemLayout = when (viewHolderType) {
                ViewHolderType.FIRST -> R.layout.item_feed_filter_first
                ViewHolderType.MIDDLE -> R.layout.item_feed_filter_middle
                ViewHolderType.LAST -> R.layout.item_feed_filter_last
                ViewHolderType.FIRST_LAST -> R.layout.item_feed_filter_first_last
            }
            val view = LayoutInflater.from(parentView.context)
                .inflate(itemLayout, parentView, false)
            return FeedFilterItemVH(view)
        }
    }
}
