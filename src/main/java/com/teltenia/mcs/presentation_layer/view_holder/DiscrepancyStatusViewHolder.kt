/*
 * Shows a discrepancy status as one rounded text label. create inflates the row without attaching
 * it to the parent, and onBind writes the status title into it.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyStatusModel

class DiscrepancyStatusViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view){

    /**
     * The TextView is looked up on every bind, and any earlier text is replaced by the new title.
     */
    fun onBind(status: DiscrepancyStatusModel){
        view.findViewById<TextView>(R.id.roundWhiteText).text = status.title
    }

    companion object {
        fun create(parentView: ViewGroup): DiscrepancyStatusViewHolder{
            return DiscrepancyStatusViewHolder(
                LayoutInflater.from(parentView.context).inflate(R.layout.item_white_rounded_text, parentView, false)
            )
        }
    }
}
