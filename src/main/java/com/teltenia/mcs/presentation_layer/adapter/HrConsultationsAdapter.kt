/*
 * Keeps its own mutable list. After setData or showOnlyCreateButton this list starts with the
 * create button, followed by consultations and, when added, a trailing progress bar. The view type
 * of each row comes from its position relative to the button and the list end. The listener must
 * be set before the first bind. addProgressBar and removeProgressBar need their notify calls
 * afterwards to refresh the view.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.enums.HrConsultationsViewHolderType
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.presentation_layer.view_holder.HrConsultationsViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.HrConsultationsViewHolder.Model

class HrConsultationsAdapter : RecyclerView.Adapter<HrConsultationsViewHolder>() {

    private var list: MutableList<HrConsultationsViewHolder.Model> = mutableListOf()
    /**
     * If bind runs before setListener, reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: HrConsultationsViewHolder.ItemListener
    private var hasProgressBar: Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HrConsultationsViewHolder {
        return HrConsultationsViewHolder.create(parent, HrConsultationsViewHolderType.getType(viewType))
    }

    override fun onBindViewHolder(holder: HrConsultationsViewHolder, position: Int) {
        val model = list[position]
        holder.bind(model, listener)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = with(HrConsultationsViewHolderType) {
        getIntValue(getViewHolderType(position))
    }

    fun setData(hrConsultations: List<HrConsultationModel>) {
        list.clear()
        hasProgressBar = false
        // The button always goes first; equalWithButton depends on it sitting right before the
        // first consultation.
        list.add(Model.CreateHrConsultationButton)
        list.addAll(hrConsultations.map { Model.HrConsultation(it) })
        notifyDataSetChanged()
    }

    fun showOnlyCreateButton() {
        list.clear()
        hasProgressBar = false
        list.add(Model.CreateHrConsultationButton)
        notifyDataSetChanged()
    }

    /**
     * Example [Button, A, B, C]: position 0 is CREATE_BUTTON. At position 1 both neighbours exist,
     * but A follows the button, so FIRST. Position 2 is MIDDLE. At position 3, 4 < 4 is false, so
     * LAST. Position 0 always settles in one of the first four branches, so equalWithButton never
     * reads index -1.
     */
    private fun getViewHolderType(position: Int): HrConsultationsViewHolderType = when {
        list[position] is Model.CreateHrConsultationButton -> HrConsultationsViewHolderType.CREATE_BUTTON
        list[position] is Model.ProgressBar -> HrConsultationsViewHolderType.PROGRESS_BAR
        !equalWithPrevious(position) && !equalWithNext(position) -> HrConsultationsViewHolderType.FIRST_LAST
        !equalWithPrevious(position) && equalWithNext(position) -> HrConsultationsViewHolderType.FIRST
        equalWithButton(position) -> HrConsultationsViewHolderType.FIRST
        equalWithPrevious(position) && !equalWithNext(position) -> HrConsultationsViewHolderType.LAST
        else -> HrConsultationsViewHolderType.MIDDLE
    }

    fun setListener(listener: HrConsultationsViewHolder.ItemListener) {
        this.listener = listener
    }

    /**
     * This only checks that another row exists, so a trailing progress bar counts as a next row.
     */
    private fun equalWithNext(position: Int) = position + 1 < itemCount
    /**
     * With [Button, A], A gets FIRST here because the two earlier branches need no previous row.
     */
    private fun equalWithButton(position: Int) = list[position] is Model.HrConsultation &&
            list[position - 1] is Model.CreateHrConsultationButton

    fun addProgressBar() {
        if (!hasProgressBar) {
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
        // A full refresh is used rather than an item insert, and only when a bar is actually
        // present.
        if (hasProgressBar) notifyDataSetChanged()
    }

    fun notifyProgressBarRemoved() {
        if (!hasProgressBar) notifyDataSetChanged()
    }

    /**
     * True for every position above 0, whatever the entry before it is.
     */
    private fun equalWithPrevious(position: Int) = position - 1 > -1
}
