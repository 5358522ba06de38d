/*
 * Shows one control point as its letter in a white rounded text item. create inflates the layout
 * against the parent, and onBind writes the point's letter into it.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.PointLetterModel

class ControlPointViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun onBind(point: PointLetterModel) {
        // The TextView is looked up again on every bind rather than kept in a field.
        view.findViewById<TextView>(R.id.roundWhiteText).text = point.letter
    }

    companion object {
        fun create(parentView: ViewGroup): ControlPointViewHolder {
            val view = LayoutInflater.from(parentView.context)
                .inflate(R.layout.item_white_rounded_text, parentView, false)
            return ControlPointViewHolder(view)
        }
    }
}
