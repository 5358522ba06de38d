/*
 * Shows titled rows in a RecyclerView and gives each row a position type (first, middle, last, or
 * a lone first-last) that picks its view holder and is passed to bind along with shared settings.
 * setData hands the list to ListAdapter's diff and copies it into list when the diff commits, and
 * every lookup reads that copy. The setters only store values. Rows already on screen keep their
 * old values until they are bound again, so settings are best applied before setData.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.presentation_layer.diff_util.SimpleTitleDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class SimpleTitleAdapter<T : SimpleTitleVH.Data<T>> :
    ListAdapter<T, SimpleTitleVH<T>>(SimpleTitleDiffUtil<T>()) {

    private var listener: SimpleTitleVH.VHListener<T>? = null
    private var imageRes: Int? = null
    /**
     * Copy of the submitted list, assigned once the diff has been applied. getItem, getItemCount and
     * the view types read it, so they stay in step with the changes the adapter has reported.
     */
    private var list = listOf<T>()
    /**
     * The default config supplies the four drawable resources below until setItemBackgroundsConfig
     * replaces it.
     */
    private var itemBackgroundsConfig = ItemBackgroundsConfig()
    /**
     * When false, the whole list forms one block. When true, each run of neighbours for which
     * isInTheSameGroup holds forms its own block.
     */
    private var headersEnabled = false

    /**
     * viewType is the int produced by getItemViewType, converted back to its ViewHolderType so the
     * holder is built for that position kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleTitleVH<T> {
        val type = ViewHolderType.getType(viewType)
        return SimpleTitleVH.create(parent, type)
    }

    override fun onBindViewHolder(holder: SimpleTitleVH<T>, position: Int) {
        val item = list[position]
        // Every bind receives the current shared settings. verticalPadding and imageRes stay null
        // if their setters were never called.
        holder.bind(item, headersEnabled, imageRes, verticalPadding, listener, itemBackgroundsConfig)
    }

    override fun getItem(position: Int): T = list[position]

    override fun getItemCount(): Int = list.count()

    override fun getItemViewType(position: Int): Int =
        ViewHolderType.getIntValue(getViewHolderType(position))

    private var verticalPadding: Int? = null

    /**
     * Without headers only the index matters: in a 3-item list, 0 is FIRST, 1 is MIDDLE and 2 is
     * LAST, while a 1-item list gives FIRST_LAST. With headers each item is compared with its
     * neighbours. For groups A, A, B, position 0 matches the next item and is FIRST. Position 1
     * matches the previous but not the next and is LAST. Position 2 starts a group with nothing
     * after it and is FIRST_LAST.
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
            val currentItem = list[position]
            return when (position) {
                0 -> {
                    if (listSize > 1) {
                        if (currentItem.isInTheSameGroup(list[position + 1])) {
                            ViewHolderType.FIRST
                        } else {
                            ViewHolderType.FIRST_LAST
                        }
                    } else {
                        ViewHolderType.FIRST_LAST
                    }
                }
                else -> {
                    if (currentItem.isInTheSameGroup(list[position - 1])) {
                        // The last index is checked before list[position + 1] is read, so that
                        // read never goes past the end.
                        if (position == list.size - 1) {
                            ViewHolderType.LAST
                        } else if (currentItem.isInTheSameGroup(list[position + 1])) {
                            ViewHolderType.MIDDLE
                        } else {
                            ViewHolderType.LAST
                        }
                    } else {
                        // A row that differs from the previous one opens a new group. It is FIRST
                        // only if a next item exists and shares its group; otherwise the group has
                        // one row.
                        return if (listSize > position + 1) {
                            if (currentItem.isInTheSameGroup(list[position + 1])) {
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
        submitList(newList) { list = newList }
    }

    /**
     * commitCallback runs after list has been replaced, so it sees the new items and the new
     * count.
     */
    fun setData(newList: List<T>, commitCallback: () -> Unit) {
        submitList(newList) {
            list = newList
            commitCallback()
        }
    }

    /**
     * This only changes how view types are computed. The adapter is not notified, so bound rows
     * keep their current types until they are rebound.
     */
    fun setHeadersEnabled(isEnabled: Boolean) {
        headersEnabled = isEnabled
    }

    fun setItemBackgroundsConfig(backgroundsConfig: ItemBackgroundsConfig) {
        itemBackgroundsConfig = backgroundsConfig
    }

    fun setVerticalPadding(padding: Int) {
        verticalPadding = padding
    }

    fun setListener(listener: SimpleTitleVH.VHListener<T>) {
        this.listener = listener
    }

    fun setImageResource(imageRes: Int?) {
        this.imageRes = imageRes
    }

    /**
     * Holds one drawable resource id per position type and is handed to every bind; defaults are
     * app drawables.
     */
    data class ItemBackgroundsConfig(
        val firstItemBackground: Int = R.drawable.base_button_bg_top_corners,
        val firstLastItemBackground: Int = R.drawable.base_button_bg_corners,
        val middleItemBackground: Int = R.drawable.base_button_bg_no_corners,
        val lastItemBackground: Int = R.drawable.base_button_bg_bottom_corners
    )
}
