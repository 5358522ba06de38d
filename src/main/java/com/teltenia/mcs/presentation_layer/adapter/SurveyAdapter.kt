/*
 * Shows Survey rows, and every row is bound with the same listener. setData swaps in a whole new
 * list and redraws everything. getItem and getItemCount both read that stored list.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.presentation_layer.diff_util.SurveyDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.SurveyViewHolder

class SurveyAdapter : ListAdapter<Survey, SurveyViewHolder>(SurveyDiffUtil()) {

    private var list: List<Survey> = emptyList()
    /**
     * May be null; holders bound before setListener, or after setListener(null), receive null.
     */
    private var listener: SurveyViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurveyViewHolder {
        return SurveyViewHolder.create(parentView = parent)
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        holder.bind(
            survey = getItem(position),
            listener = listener
        )
    }

    /**
     * Reads the list stored by setData, so onBindViewHolder and getItemCount work from the same
     * data.
     */
    override fun getItem(position: Int): Survey {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(newList: List<Survey>) {
        list = newList
        notifyDataSetChanged()
    }

    fun setListener(listener: SurveyViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
