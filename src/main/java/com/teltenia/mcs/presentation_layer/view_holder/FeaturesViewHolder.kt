/*
 * Builds and binds list rows that show a feature's name and a selection checkbox. Tapping a row
 * flips the checkbox, writes the new state back into the Feature and then notifies the listener.
 * The two nested subclasses share all of the binding logic and differ only in the layout they
 * inflate. The outer create picks the last-row layout for LAST and the default layout for every
 * other ViewHolderType.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.Feature

sealed class FeaturesViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * This runs on every bind, so the click listener is replaced each time and captures the
     * current feature rather than one from an earlier binding of this recycled row.
     */
    fun bind(feature: Feature, listener: ViewHolderListener?) {
        itemView.findViewById<TextView>(R.id.featureNameTextView).text = feature.name

        itemView.findViewById<CheckBox>(R.id.featureCheckbox)?.isChecked = feature.isSelected

        itemView.setOnClickListener {
            // The checkbox toggles from its current state: a checked box becomes unchecked and an
            // unchecked box becomes checked.
            itemView.findViewById<CheckBox>(R.id.featureCheckbox)?.apply {
                isChecked = itemView.findViewById<CheckBox>(R.id.featureCheckbox)?.isChecked?.not() == true
            }
            feature.isSelected = itemView.findViewById<CheckBox>(R.id.featureCheckbox).isChecked
            listener?.onItemClicked(feature)
        }
    }

    interface ViewHolderListener {
        fun onItemClicked(feature: Feature)
    }


    class FeaturesViewHolderDefault(view: View) : FeaturesViewHolder(view) {
        companion object {
            fun create(parentView: ViewGroup): FeaturesViewHolderDefault {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feature, parentView, false)
                return FeaturesViewHolderDefault(view)
            }
        }

    }

    class FeaturesViewHolderLast(view: View) : FeaturesViewHolder(view) {

        companion object {
            fun create(parentView: ViewGroup): FeaturesViewHolderLast {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feature_last, parentView, false)
                return FeaturesViewHolderLast(view)
            }

        }

    }

    companion object {
        fun create(parentView: ViewGroup, type: ViewHolderType): FeaturesViewHolder {
            return when (type) {
                ViewHolderType.LAST -> FeaturesViewHolderLast.create(parentView)
                else -> FeaturesViewHolderDefault.create(parentView)
            }
        }
    }
}
