/*
 * Shows useful links grouped under header rows, with an optional progress row at the end. setData
 * and setLinksGroupByTitle flatten each group into a Header followed by its children as Link rows.
 * getItemViewType picks HEADER, PROGRESS_BAR, or a FIRST, MIDDLE, LAST or FIRST_LAST link variant
 * from whether the neighbouring rows are links. The progress row is changed by one call and
 * reported by a second.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType.FIRST
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType.FIRST_LAST
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType.HEADER
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType.LAST
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType.MIDDLE
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType.PROGRESS_BAR
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder.Model
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder.Model.Header
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder.Model.Link
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder.Model.ProgressBar
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder.ViewHolderListener

class UsefulLinksAdapter : RecyclerView.Adapter<UsefulLinkViewHolder>() {

    /**
     * lateinit, so setListener must run before the first bind, or binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ViewHolderListener
    /**
     * True while the last element is the ProgressBar entry, which keeps adds to one bar and makes
     * removal pop only that element.
     */
    private var hasProgressBar: Boolean = false
    private val list: MutableList<Model> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UsefulLinkViewHolder {
        return UsefulLinkViewHolder.create(
            rootView = parent,
            type = UsefulLinkViewHolderType.getType(viewType)
        )
    }

    override fun onBindViewHolder(holder: UsefulLinkViewHolder, position: Int) {
        val item = list[position]
        holder.bind(
            model = item,
            listener = listener
        )
    }

    override fun getItemViewType(position: Int): Int {
        val viewHolderType = getViewHolderType(position = position)
        return UsefulLinkViewHolderType.getIntValue(type = viewHolderType)
    }

    /**
     * Header and ProgressBar are checked first, so the neighbour rules apply only to Link rows:
     * for [Header, Link, Link, Header, Link] the links at 1, 2 and 4 get FIRST, LAST and
     * FIRST_LAST.
     */
    private fun getViewHolderType(
        position: Int
    ): UsefulLinkViewHolderType =
        when {
            list[position] is Header -> HEADER
            list[position] is ProgressBar -> PROGRESS_BAR
            !equalWithPrevious(position = position)
                    && !equalWithNext(position = position) -> FIRST_LAST
            !equalWithPrevious(position = position)
                    && equalWithNext(position = position) -> FIRST
            equalWithPrevious(position = position)
                    && !equalWithNext(position = position) -> LAST
            else -> MIDDLE
        }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setListener(listener: ViewHolderListener) {
        this.listener = listener
    }

    fun setData(newList: List<UsefulLinkModel>) {
        list.clear()
        hasProgressBar = false
        // A null title becomes an empty header and null children add no links, so a group without
        // children leaves a lone header.
        newList.forEach { link ->
            list.add(Header(title = link.title ?: ""))
            list.addAll(link.children?.map { Link(linkModel = it) } ?: listOf())
        }
        notifyDataSetChanged()
    }

    /**
     * Same flattening as setData, but every group's header shows the given title instead of its
     * own.
     */
    fun setLinksGroupByTitle(title: String, newList: List<UsefulLinkModel>) {
        list.clear()
        hasProgressBar = false
        newList.forEach { link ->
            list.add(Header(title = title))
            list.addAll(link.children?.map { Link(linkModel = it) } ?: listOf())
        }
        notifyDataSetChanged()
    }

    /**
     * Position 0 has no previous row and gives false; a Header or ProgressBar before the row also
     * gives false.
     */
    private fun equalWithPrevious(position: Int): Boolean =
        position - 1 > -1 && list[position - 1] is Link

    /**
     * A following Header or ProgressBar gives false, so the last link before a new group or before
     * the bar is LAST.
     */
    private fun equalWithNext(position: Int): Boolean =
        position + 1 < list.size && list[position + 1] is Link

    fun addProgressBar() {
        if (hasProgressBar.not()) {
            list.add(Model.ProgressBar)
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        if (hasProgressBar) {
            list.removeAt(list.lastIndex)
            hasProgressBar = false
        }
    }

    fun notifyProgressBarAdded() {
        // Call after addProgressBar, when lastIndex is the bar's position: 7 rows plus the bar
        // reports index 7.
        notifyItemInserted(list.lastIndex)
    }

    fun notifyProgressBarRemoved() {
        // Call after removeProgressBar, when the new size equals the removed bar's old index: 8
        // rows shrink to 7 and index 7 is reported.
        notifyItemRemoved(list.size)
    }
}
