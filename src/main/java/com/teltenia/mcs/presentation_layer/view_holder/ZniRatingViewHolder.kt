/*
 * Provides two kinds of rating row. One shows the time, quality and cost ratings. The other shows
 * a not-rated message with a button that hands the status model to a callback. The sealed base
 * fixes a common onBind signature, and its companion factory inflates the matching subclass for a
 * view-holder type value. Each subclass checks the model's variant itself and does nothing when it
 * gets the other one.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniRatingViewHolderType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView

sealed class ZniRatingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class ZniRatingsViewHolder(private val view: View) : ZniRatingViewHolder(view) {
        override fun onBind(
            model: ZniShowRatingModel,
            openScreen: (ZniModel) -> Unit
        ) {
            // A mismatched variant is ignored rather than rejected, so the row keeps whatever it
            // showed before.
            if (model is ZniShowRatingModel.RatingValues) {
                // Calling toString on a null rating gives the text "null". The visibility checks
                // below hide those views in that case.
                view.findViewById<TextView>(R.id.timeRatings).text =
                    model.ratingValues.timeRating.toString()
                view.findViewById<TextView>(R.id.qualityRatings).text =
                    model.ratingValues.qualityRating.toString()
                view.findViewById<TextView>(R.id.costRatings).text =
                    model.ratingValues.costRating.toString()

                // Each rating hides or shows its value together with its paired view. For example,
                // a null quality rating with time and cost set leaves only the time and cost pairs
                // visible.
                val timeVisible = model.ratingValues.timeRating != null
                view.findViewById<TextView>(R.id.timeRatings).setVisibleOrGone(timeVisible)
                view.findViewById<TextView>(R.id.postDatetime).setVisibleOrGone(timeVisible)

                val qualityVisible = model.ratingValues.qualityRating != null
                view.findViewById<TextView>(R.id.qualityRatings).setVisibleOrGone(qualityVisible)
                view.findViewById<TextView>(R.id.qualityTextView).setVisibleOrGone(qualityVisible)

                val costVisible = model.ratingValues.costRating != null
                view.findViewById<TextView>(R.id.costRatings).setVisibleOrGone(costVisible)
                view.findViewById<TextView>(R.id.costTextView).setVisibleOrGone(costVisible)
            }
        }

        companion object {

            /**
             * The parent is passed with attachToRoot false, so the layout params are resolved from
             * the parent while RecyclerView attaches the row itself.
             */
            fun create(parentView: ViewGroup): ZniRatingsViewHolder {
                val view = LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_zni_rating_values, parentView, false)

                return ZniRatingsViewHolder(view)
            }
        }
    }

    class ZniNoRatingViewHolder(private val view: View) : ZniRatingViewHolder(view) {
        override fun onBind(
            model: ZniShowRatingModel,
            openScreen: (ZniModel) -> Unit
        ) {
            if (model is ZniShowRatingModel.NotRated) {
                view.findViewById<TextView>(R.id.noRatingsText).text = model.text
                // The click lambda captures the bound model, and each bind replaces the listener,
                // so the button always passes the current status model.
                view.findViewById<NewDesignButtonView>(R.id.ratingButton)
                    .setOnClickListener {
                        openScreen(model.statusModel)
                    }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): ZniNoRatingViewHolder {
                val view = LayoutInflater
                    .from(parentView.context)
                    .inflate(R.layout.item_zni_no_rating, parentView, false)

                return ZniNoRatingViewHolder(view)
            }
        }
    }

    /**
     * Only the not-rated row uses openScreen; the ratings row ignores it.
     */
    abstract fun onBind(
        model: ZniShowRatingModel,
        openScreen: (ZniModel) -> Unit
    )

    companion object {
        // The when is an expression over the enum, so adding a type breaks compilation until a
        // holder is mapped here.
        fun create(rootView: ViewGroup, type: ZniRatingViewHolderType) = when (type) {
            ZniRatingViewHolderType.ZNI_RATING_VALUES_CARD -> ZniRatingsViewHolder.create(rootView)
            ZniRatingViewHolderType.ZNI_NOT_RATED -> ZniNoRatingViewHolder.create(rootView)
        }
    }
}
