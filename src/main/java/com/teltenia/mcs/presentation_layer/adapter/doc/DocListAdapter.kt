/*
 * Shows a mixed document list of documents, task entries, section titles and a pagination row,
 * diffed with DocListDiffUtil. getItemViewType maps each DocListItem subtype to a companion
 * constant, onCreateViewHolder maps that constant to a DocListViewHolder subclass, and
 * onBindViewHolder casts the item back according to the holder's class. These three mappings must
 * stay in step, since a holder made for one constant is bound by casting the item to the subtype
 * that produced it.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.presentation_layer.diff_util.DocListDiffUtil
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem
import com.teltenia.mcs.presentation_layer.view_holder.DocListViewHolder

class DocListAdapter(
    private val listener: DocListViewHolder.ViewHolderListener
) : ListAdapter<DocListItem, DocListViewHolder>(DocListDiffUtil()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else, so it must cover every DocListItem case; PaginationItem is matched
        // by equality rather than by type.
        return when (item) {
            is DocListItem.Doc -> DOC
            is DocListItem.DocInfo -> TASK
            DocListItem.PaginationItem -> PAGINATION
            is DocListItem.Title -> TITLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocListViewHolder {
        // Any other value, PAGINATION included, goes to DocListViewHolder.create with a flag that
        // is true only for PAGINATION.
        return when (viewType) {
            DOC -> DocListViewHolder.DocViewHolder.create(parent)
            TASK -> DocListViewHolder.DocTaskViewHolder.create(parent)
            TITLE -> DocListViewHolder.DocTitleViewHolder.create(parent)
            else -> DocListViewHolder.create(parent, viewType == PAGINATION)
        }
    }

    override fun onBindViewHolder(
        holder: DocListViewHolder,
        position: Int
    ) {
        // Each cast assumes this holder was created from the same item subtype now at this
        // position; any other subtype throws ClassCastException. Task rows get data.data, document
        // rows get data.body, title rows get the whole Title, and pagination rows get nothing
        // bound.
        when (holder) {
            is DocListViewHolder.DocTaskViewHolder -> {
                val data = getItem(position) as DocListItem.DocInfo
                holder.onBind(data.data, listener)
            }
            is DocListViewHolder.DocViewHolder -> {
                val data = getItem(position) as DocListItem.Doc
                holder.onBind(data.body, listener)
            }
            is DocListViewHolder.DocTitleViewHolder -> {
                val data = getItem(position) as DocListItem.Title
                holder.onBind(data)
            }
            is DocListViewHolder.PaginationViewHolder -> {}
        }
    }

    /**
     * Payloads are ignored, and each branch repeats the full bind above, so a partial change
     * redraws the whole row.
     */
    override fun onBindViewHolder(
        holder: DocListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is DocListViewHolder.DocViewHolder -> {
                val data = getItem(position) as DocListItem.Doc
                holder.onBind(data.body, listener)
            }
            is DocListViewHolder.DocTaskViewHolder -> {
                val data = getItem(position) as DocListItem.DocInfo
                holder.onBind(data.data, listener)
            }
            is DocListViewHolder.DocTitleViewHolder -> {
                val data = getItem(position) as DocListItem.Title
                holder.onBind(data)
            }
            is DocListViewHolder.PaginationViewHolder -> {}
        }
    }

    companion object {
        /**
         * These are the Int view types returned by getItemViewType, so each value must differ from
         * the others.
         */
        const val DOC = 1
        const val PAGINATION = 2
        const val TITLE = 3
        const val TASK = 4
    }
}
