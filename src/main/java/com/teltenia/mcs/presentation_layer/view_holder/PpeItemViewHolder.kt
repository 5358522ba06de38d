/*
 * Creates and binds RecyclerView holders for PPE rows, choosing one of two layouts from the row's
 * ViewHolderType. The sealed base class holds the shared bind, so the two subclasses differ only
 * in which layout their create inflates. Callers go through the outer create and then call bind
 * for each item.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.ppe.PPEItem

sealed class PpeItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * Both inflated layouts must contain ppe_name_text_view and size_text_view, because bind looks
     * them up by id in either one. A null name or size is shown as empty text.
     */
    open fun bind(ppeItem: PPEItem) {
        itemView.findViewById<TextView>(R.id.ppe_name_text_view).text = ppeItem.name ?: ""
        itemView.findViewById<TextView>(R.id.size_text_view).text = ppeItem.size ?: ""
    }

    class PpeItemViewHolderSeparator(view: View) : PpeItemViewHolder(view){
        companion object {
            fun create(parentView: ViewGroup): PpeItemViewHolderSeparator{
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_ppe_separator, parentView, false)
                return PpeItemViewHolderSeparator(view)
            }
        }
    }

    class PpeItemViewHolderDefault(view: View): PpeItemViewHolder(view){
        companion object {
            fun create(parentView: ViewGroup): PpeItemViewHolderDefault{
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_ppe, parentView, false)
                return PpeItemViewHolderDefault(view)
            }
        }
    }

    companion object {
        /**
         * FIRST and MIDDLE rows get the separator layout, while LAST and FIRST_LAST rows get the
         * plain one. For a list of three rows, the first two carry a separator and the last does
         * not.
         */
        fun create(parentView: ViewGroup, type: ViewHolderType): PpeItemViewHolder {
            return when (type) {
                ViewHolderType.FIRST -> PpeItemViewHolderSeparator.create(parentView)
                ViewHolderType.MIDDLE -> PpeItemViewHolderSeparator.create(parentView)
                ViewHolderType.LAST -> PpeItemViewHolderDefault.create(parentView)
                ViewHolderType.FIRST_LAST -> PpeItemViewHolderDefault.create(parentView)
            }
        }
    }
}
