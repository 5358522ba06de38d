/*
 * Shows numbered title rows in a RecyclerView, grouped into blocks whose first, middle, last and
 * first-last position types pick each row's view holder. With headers on, items are compared by
 * the categoryId of their simpleTitleWithNumberDataObject; otherwise the whole list is one block.
 * setData passes the list to ListAdapter's diff and copies it into list on commit, and all lookups
 * read that copy. The setters only store values, which reach rows on their next bind.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.SimpleTitleWithNumberDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleWithNumberVH

class SimpleTitleWithNumberAdapter<T : SimpleTitleWithNumberVH.Data<T>> :
    ListAdapter<T, SimpleTitleWithNumberVH<T>>(SimpleTitleWithNumberDiffUtil<T>()) {

    private var listener: SimpleTitleWithNumberVH.VHListener<T>? = null
    private var imageRes: Int? = null
    /**
     * Copy of the submitted list, assigned when submitList commits it so getItem, getItemCount and
     * the view types match the dispatched item changes.
     */
    private var list = listOf<T>()
    /**
     * This chooses between index-only types and categoryId grouping. Changing it does not notify
     * the adapter.
     */
    private var headersEnabled = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleTitleWithNumberVH<T> {
        // viewType comes from getItemViewType and is mapped back to the ViewHolderType the holder
        // is created for.
        val type = ViewHolderType.getType(viewType)
        return SimpleTitleWithNumberVH.create(parent, type)
    }

    override fun onBindViewHolder(holder: SimpleTitleWithNumberVH<T>, position: Int) {
        val item = list[position]
        // The adapter position is passed along with the item, so the holder can use the index
        // itself.
        holder.bind(position, item, headersEnabled, imageRes, listener)
    }

    override fun getItem(position: Int): T = list[position]

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int =
        getViewHolderType(position).let { ViewHolderType.getIntValue(it) }

    /**
     * With headers, categoryIds 5, 5, 5, 7 give FIRST, MIDDLE, LAST, FIRST_LAST. Position 1
     * matches both neighbours, position 2 matches the previous one but not 7, and position 3
     * differs from the previous one and has no next item. Without headers the same list gives
     * FIRST, MIDDLE, MIDDLE, LAST.
     */
    private fun getViewHolderType(position: Int): ViewHolderType {
        if (!headersEnabled) {
            return if (position == 0 && position == list.size - 1) {
                ViewHolderType.FIRST_LAST
            } else if (position == 0) {
                ViewHolderType.FIRST
            } else if (position == list.size - 1) {
                ViewHolderType.LAST
            } else {
                ViewHolderType.MIDDLE
            }
        } else { //headers enabled
            val listSize = list.size
            val currentItem = list[position].simpleTitleWithNumberDataObject
            return when (position) {
                0 -> {
                    if (listSize > 1) {
                        if (currentItem.categoryId == list[position + 1].simpleTitleWithNumberDataObject.categoryId) {
                            ViewHolderType.FIRST
                        } else {
                            ViewHolderType.FIRST_LAST
                        }
                    } else {
                        ViewHolderType.FIRST_LAST
                    }
                }
                else -> {
                    if (currentItem.categoryId == list[position - 1].simpleTitleWithNumberDataObject.categoryId) {
                        // The last index is checked before list[position + 1] is read, so the
                        // final row never indexes past the end.
                        if (position == list.size - 1) {
                            ViewHolderType.LAST
                        } else if (currentItem.categoryId == list[position + 1].simpleTitleWithNumberDataObject.categoryId) {
                            ViewHolderType.MIDDLE
                        } else {
                            ViewHolderType.LAST
                        }
                    } else {
                        // A row whose categoryId differs from the previous one opens a new block.
                        // It stays FIRST_LAST unless the next row shares its categoryId.
                        return if (listSize > position + 1) {
                            if (currentItem.categoryId == list[position + 1].simpleTitleWithNumberDataObject.categoryId) {
                                ViewHolderType.FIRST
                            } else {
                                ViewHolderType.FIRST_LAST
                            }
                        } else {
                            ViewHolderType.FIRST_LAST
                        }
                    }
                }
            }
        }
    }

    fun setData(newList: List<T>) {
        // Unlike SimpleTitleAdapter, this offers no completion callback. The only work done on
        // commit is replacing list.
        submitList(newList) { list = newList }
    }

    fun setHeadersEnabled(isEnabled: Boolean) {
        headersEnabled = isEnabled
    }

    fun setListener(listener: SimpleTitleWithNumberVH.VHListener<T>) {
        this.listener = listener
    }

    fun setImageResource(imageRes: Int?) {
        this.imageRes = imageRes
    }
}
