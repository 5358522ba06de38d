/*
 * Lists employees grouped by the first letter of the last name, with an optional trailing progress
 * row for paging. A null entry stands for the progress row; getItemViewType marks each real row
 * FIRST, MIDDLE, LAST or FIRST_LAST within its letter group, and onCreateViewHolder decodes that
 * type back. The progress methods only change the list, so each add or remove must be followed by
 * its matching notify call.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.view_holder.AlphabetEmployeeViewHolder

class AlphabetEmployeesAdapter : RecyclerView.Adapter<AlphabetEmployeeViewHolder>() {

    private val list: MutableList<EmployeeSearchModel?> = mutableListOf()

    /**
     * Keeps the progress row to one at most; setData resets the flag together with the list.
     */
    private var hasProgressBar = false

    private var listener: AlphabetEmployeeViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetEmployeeViewHolder =
        AlphabetEmployeeViewHolder.create(parent, ViewHolderWithProgressType.getType(viewType))

    /**
     * The progress row binds nothing; its holder is only created for the PROGRESS_BAR type.
     */
    override fun onBindViewHolder(holder: AlphabetEmployeeViewHolder, position: Int) {
        if (list[position] != null) {
            val item = list[position]
            holder.bind(item!!, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = getViewHolderType(position)
        return ViewHolderWithProgressType.getIntValue(type)
    }

    /**
     * Example: Abel, Adams, Brown, null yields FIRST, LAST, FIRST_LAST, PROGRESS_BAR; the null has
     * no letter, so it never joins the group before it.
     */
    private fun getViewHolderType(position: Int): ViewHolderWithProgressType =
        when {
            list[position] == null -> ViewHolderWithProgressType.PROGRESS_BAR
            !equalWithPrevious(position) && !equalWithNext(position) ->
                ViewHolderWithProgressType.FIRST_LAST
            !equalWithPrevious(position) && equalWithNext(position) ->
                ViewHolderWithProgressType.FIRST
            equalWithPrevious(position) && !equalWithNext(position) ->
                ViewHolderWithProgressType.LAST
            else -> ViewHolderWithProgressType.MIDDLE
        }

    override fun getItemCount(): Int = list.size

    fun setData(newList: List<EmployeeSearchModel>) {
        list.clear()
        hasProgressBar = false
        list.addAll(newList)
        notifyDataSetChanged()
    }

    fun setListener(listener: AlphabetEmployeeViewHolder.ViewHolderListener) {
        this.listener = listener
    }

    private fun equalWithPrevious(position: Int): Boolean {
        val previousPosition = position - 1
        return if (previousPosition > -1) {
            getLetter(position) == getLetter(previousPosition)
        } else {
            false
        }
    }

    private fun equalWithNext(position: Int): Boolean {
        val nextPosition = position + 1
        return if (nextPosition < list.size) {
            getLetter(position) == getLetter(nextPosition)
        } else {
            false
        }
    }

    fun addProgressBar() {
        if (!hasProgressBar) {
            list.add(null)
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        if (hasProgressBar) {
            // The progress row is the last entry; after removal list.size equals its old index,
            // which notifyProgressBarRemoved relies on.
            list.removeAt(list.lastIndex)
            hasProgressBar = false
        }
    }

    fun notifyProgressBarAdded() {
        notifyItemInserted(list.lastIndex)
    }

    fun notifyProgressBarRemoved() {
        notifyItemRemoved(list.size)
    }

    /**
     * Non-null entries need a non-empty lastName or this throws; the progress row yields null.
     */
    private fun getLetter(position: Int): Char? {
        return if (list[position] != null) {
            list[position]!!.lastName!!.first()
        } else {
            null
        }
    }
}
