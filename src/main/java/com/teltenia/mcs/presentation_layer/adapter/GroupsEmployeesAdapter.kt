/*
 * Shows a flat list of DirectoryGroupModel entries and gives each row a view type from its place
 * inside its group: first, middle, last, first-and-last, or progress bar. A group starts at
 * position 0 or at any DefaultFirst, PhoneFirst or DepartmentFirst entry. It ends before the next
 * such entry, before the trailing progress bar, or at the end of the list. setData replaces the
 * list and notifies. addProgressBar and removeProgressBar only edit the list, so each must be
 * followed by its matching notify call.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel
import com.teltenia.mcs.presentation_layer.view_holder.GroupEmployeeViewHolder

class GroupsEmployeesAdapter : RecyclerView.Adapter<GroupEmployeeViewHolder>() {
    private var list: MutableList<DirectoryGroupModel> = mutableListOf()
    private var hasProgressBar: Boolean = false
    private var listener: GroupEmployeeViewHolder.ViewHolderListener? = null
    private var showAllClickListener: GroupEmployeeViewHolder.ShowAllListener? = null

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = with(ViewHolderWithProgressType) {
        getIntValue(getViewHolderType(position))
    }

    /**
     * Example list [DefaultFirst, a, b, PhoneFirst] gives these types: position 0 has no previous
     * and a following group member, so FIRST. Position 1 is MIDDLE. Position 2 continues the group
     * but the next entry opens a new one, so LAST. Position 3 matches neither neighbour, so
     * FIRST_LAST.
     */
    private fun getViewHolderType(position: Int): ViewHolderWithProgressType = when {
        isProgressBar(position) -> ViewHolderWithProgressType.PROGRESS_BAR
        !equalWithPrevious(position) && !equalWithNext(position) -> ViewHolderWithProgressType.FIRST_LAST
        !equalWithPrevious(position) && equalWithNext(position) -> ViewHolderWithProgressType.FIRST
        equalWithPrevious(position) && !equalWithNext(position) -> ViewHolderWithProgressType.LAST
        else -> ViewHolderWithProgressType.MIDDLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupEmployeeViewHolder {
        val type = ViewHolderWithProgressType.getType(viewType)
        return GroupEmployeeViewHolder.create(parent, type)
    }

    override fun onBindViewHolder(holder: GroupEmployeeViewHolder, position: Int) {
        // The progress bar entry carries no data, so its holder is left as it was created.
        if (isProgressBar(position)) {
            return
        }
        holder.bind(list[position], listener, showAllClickListener)
    }

    fun setData(newList: List<DirectoryGroupModel>) {
        list.clear()
        hasProgressBar = false
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun addProgressBar() {
        if (!hasProgressBar) {
            list.add(DirectoryGroupModel.ProgressBar)
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        if (hasProgressBar) {
            // This relies on the bar being the last element, which holds while nothing is appended
            // after addProgressBar.
            list.removeAt(list.lastIndex)
            hasProgressBar = false
        }
    }

    fun notifyProgressBarAdded() {
        // Call this right after addProgressBar, which has just put the bar at lastIndex.
        notifyItemInserted(list.lastIndex)
    }

    fun notifyProgressBarRemoved() {
        // After removeProgressBar, list.size equals the index the bar had. For example, with five
        // items plus the bar the size is 6 and the bar is at index 5; after removal the size is 5,
        // so item 5 is reported removed.
        notifyItemRemoved(list.size)
    }

    fun setListener(listener: GroupEmployeeViewHolder.ViewHolderListener) {
        this.listener = listener
    }

    fun setOnShowAllButtonClickListener(listener: GroupEmployeeViewHolder.ShowAllListener) {
        showAllClickListener = listener
    }

    /**
     * True when the row continues the group of the row before it, meaning it is not at position 0
     * and is not a group-opening entry.
     */
    private fun equalWithPrevious(position: Int): Boolean {
        return position != 0 &&
                list[position] !is DirectoryGroupModel.DefaultFirst &&
                list[position] !is DirectoryGroupModel.PhoneFirst &&
                list[position] !is DirectoryGroupModel.DepartmentFirst
    }

    /**
     * The last row never continues into a next one, and a following progress bar also ends the
     * group.
     */
    private fun equalWithNext(position: Int): Boolean {
        return if (position != list.lastIndex) {
            list[position + 1] !is DirectoryGroupModel.ProgressBar &&
                    list[position + 1] !is DirectoryGroupModel.DefaultFirst &&
                    list[position + 1] !is DirectoryGroupModel.PhoneFirst &&
                    list[position + 1] !is DirectoryGroupModel.DepartmentFirst
        } else {
            false
        }
    }

    private fun isProgressBar(position: Int): Boolean = list[position] is DirectoryGroupModel.ProgressBar
}
