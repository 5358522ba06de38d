/*
 * Tells DiffUtil how to match and compare rating entries: NotRated entries match by their
 * statusModel id, and every other pair matches only when equal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel

class ZniRatingDiffUtil : DiffUtil.ItemCallback<ZniShowRatingModel>() {
  override fun areItemsTheSame(
    oldItem: ZniShowRatingModel,
    newItem: ZniShowRatingModel
  ): Boolean {
    return if (oldItem is ZniShowRatingModel.NotRated && newItem is ZniShowRatingModel.NotRated) {
      oldItem.statusModel.id == newItem.statusModel.id
    } else {
      oldItem == newItem
    }
  }

  override fun areContentsTheSame(
    oldItem: ZniShowRatingModel,
    newItem: ZniShowRatingModel
  ): Boolean {
    return if (oldItem is ZniShowRatingModel.NotRated && newItem is ZniShowRatingModel.NotRated) {
      // Both the status and the shown text must be equal, so a changed text under the same status
      // id rebinds the row.
      oldItem.statusModel == newItem.statusModel && oldItem.text == newItem.text
    } else if (oldItem is ZniShowRatingModel.RatingValues && newItem is ZniShowRatingModel.RatingValues) {
      oldItem.ratingValues == newItem.ratingValues
    } else {
      // Any other pair got here only by being equal in areItemsTheSame.
      true
    }
  }
}
