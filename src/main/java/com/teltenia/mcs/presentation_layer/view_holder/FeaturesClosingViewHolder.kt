/*
 * Shows a removable feature row with the feature's name. A click on the row opens the feature, and
 * a click on the close button asks to delete it, both passing the Feature to the listener. create
 * picks the "last" layout for ViewHolderType.LAST and the default layout for every other type. The
 * two subclasses share one bind and differ only in their layout.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.data_layer.model.Feature

sealed class FeaturesClosingViewHolder constructor(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * With a null listener both clicks do nothing. Listeners are replaced on each bind, so a
     * recycled view reports the feature it now shows.
     */
    fun bind(feature: Feature, listener: ViewHolderListener?) {
        itemView.findViewById<TextView>(R.id.featureNameTextView).text =
            feature.name
        itemView.setOnClickListener {
            listener?.onItemClicked(feature)
        }
        // The close button handles its own click, so pressing it fires onItemDelete and not the
        // row's onItemClicked.
        itemView.findViewById<ImageButton>(R.id.featureCloseButton).setOnClickListener {
            listener?.onItemDelete(feature)
        }
    }


    class FeaturesClosingViewHolderDefault(view: View) : FeaturesClosingViewHolder(view) {

        companion object {
            fun create(parentView: ViewGroup): FeaturesClosingViewHolderDefault {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feature_closing, parentView, false)
                return FeaturesClosingViewHolderDefault(view)
            }
        }
    }

    class FeaturesClosingViewHolderLast(view: View) : FeaturesClosingViewHolder(view) {

        companion object {
            fun create(parentView: ViewGroup): FeaturesClosingViewHolderLast {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feature_closing_last, parentView, false)
                return FeaturesClosingViewHolderLast(view)
            }
        }
    }

    companion object {
        fun create(parentView: ViewGroup, type: ViewHolderType): FeaturesClosingViewHolder {
            // FIRST, MIDDLE and FIRST_LAST all fall to the default layout.
            return when (type) {
                ViewHolderType.LAST -> {
                    FeaturesClosingViewHolderLast.create(parentView)
                }
                else -> {
                    FeaturesClosingViewHolderDefault.create(parentView)
                }
            }
        }
    }

    /**
     * Row clicks go to onItemClicked and close-button clicks go to onItemDelete.
     */
    interface ViewHolderListener {
        fun onItemClicked(feature: Feature)
        fun onItemDelete(feature: Feature)
    }
}
