/*
 * Feeds a RecyclerView of selectable names, giving each row a position kind that decides its
 * layout and whether it shows a header. setData replaces the backing list and redraws every row.
 * getItemViewType derives the kind from the row's index, or from category boundaries when headers
 * are on. onCreateViewHolder then builds the holder with the current choice type. Choice type,
 * header flag and listener are plain fields that are read only when rows are typed, created or
 * bound, so set them before setData.
 */
package com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.ViewHolderType

/**
 * Используется для заполнения recyclerView выбора названий
 * присвоение слушателей кликов [NamePickerViewHolder.ViewHolderListener]
 */

class NamePickerAdapter : ListAdapter<NamePickerModel, NamePickerViewHolder>(
    NamePickerDiffUtil()
) {
    /**
     * Backing list for getItem and getItemCount, held by reference, so the holders write
     * isSelected into these same model objects.
     */
    private var list: List<NamePickerModel> = emptyList()
    private var choiceType: NameChoiceType = NameChoiceType.MULTIPLE
    private var listener: NamePickerViewHolder.ViewHolderListener? = null
    private var headersEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NamePickerViewHolder {
        return NamePickerViewHolder.create(parent, ViewHolderType.getType(viewType), choiceType)
    }

    override fun getItemViewType(position: Int): Int {
        return ViewHolderType.getIntValue(getViewHolderType(position))
    }

    /**
     * Without headers the kind depends only on the index: for three items, 0 is FIRST, 1 is MIDDLE
     * and 2 is LAST, and a single item is FIRST_LAST.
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
        } else {
            // With headers, adjacent items that share a categoryId form one group. For categories
            // A, A, B, C, C the kinds are FIRST, LAST, FIRST_LAST, FIRST, LAST. Two null
            // categoryIds compare equal, so they group together.
            val listSize: Int = list.size
            val namePickerModel: NamePickerModel = list[position]
            val namePickerModelPrevious: NamePickerModel? = list.getOrNull(position - 1)
            val namePickerModelFollowing: NamePickerModel? = list.getOrNull(position + 1)

            if (position == 0) {
                return if (listSize > position + 1) {
                    if (namePickerModel.categoryId != namePickerModelFollowing?.categoryId) {
                        ViewHolderType.FIRST_LAST
                    } else {
                        ViewHolderType.FIRST
                    }
                } else {
                    ViewHolderType.FIRST_LAST
                }
            } else {
                if (namePickerModel.categoryId != namePickerModelPrevious?.categoryId) {
                    return if (listSize > position + 1) {
                        if (namePickerModel.categoryId != namePickerModelFollowing?.categoryId) {
                            ViewHolderType.FIRST_LAST
                        } else {
                            ViewHolderType.FIRST
                        }
                    } else {
                        ViewHolderType.FIRST_LAST
                    }
                } else {
                    return if (position == list.size - 1) {
                        ViewHolderType.LAST
                    } else if (namePickerModel.categoryId != namePickerModelFollowing?.categoryId) {
                        ViewHolderType.LAST
                    } else {
                        ViewHolderType.MIDDLE
                    }
                }
            }
        }
    }

    /**
     * The listener is passed on every bind, so rows bound before setListener report no clicks
     * until they are bound again.
     */
    override fun onBindViewHolder(holder: NamePickerViewHolder, position: Int) {
        holder.bind(getItem(position), headersEnabled, listener)
    }

    override fun getItem(position: Int): NamePickerModel {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<NamePickerModel>) {
        list = newList
        notifyDataSetChanged()
    }

    /**
     * Triggers no refresh; the new value only applies to rows typed and bound afterwards.
     */
    fun setHeadersEnabled(isEnabled: Boolean) {
        headersEnabled = isEnabled
    }

    /**
     * Only affects holders created after the call; existing holders keep the layout and control
     * type they were made with.
     */
    fun setChoiceType(type: NameChoiceType) {
        choiceType = type
    }

    fun setListener(listener: NamePickerViewHolder.ViewHolderListener) {
        this.listener = listener
    }
}
