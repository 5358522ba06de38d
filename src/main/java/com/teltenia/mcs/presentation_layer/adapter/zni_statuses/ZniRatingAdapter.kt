/*
 * Shows rating entries in two layouts, a card of rating values or a not-rated row. getItemViewType
 * maps each model's subtype to a ZniRatingViewHolderType and encodes it as an int.
 * onCreateViewHolder decodes that int to build the matching holder, and binding passes the
 * openScreen callback along with the item.
 */
package com.teltenia.mcs.presentation_layer.adapter.zni_statuses

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.zni.ZniRatingViewHolderType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel
import com.teltenia.mcs.presentation_layer.diff_util.ZniRatingDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ZniRatingViewHolder

/** ZniRatingAdapter for rating items. */
class ZniRatingAdapter(
    private val openScreen: (ZniModel) -> Unit
) : ListAdapter<ZniShowRatingModel, ZniRatingViewHolder>(ZniRatingDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZniRatingViewHolder {
        // This decoding is the reverse of the getIntValue encoding in getItemViewType, so the two
        // mappings must stay consistent.
        val viewHolderType = ZniRatingViewHolderType.getType(viewType)
        return ZniRatingViewHolder.create(parent, viewHolderType)
    }

    override fun onBindViewHolder(holder: ZniRatingViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, openScreen)
    }

    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        // The when has no else branch, so it compiles only because these two cases cover every
        // ZniShowRatingModel; a new subtype needs a case here.
        val type = when (model) {
            is ZniShowRatingModel.RatingValues -> ZniRatingViewHolderType.ZNI_RATING_VALUES_CARD
            is ZniShowRatingModel.NotRated -> ZniRatingViewHolderType.ZNI_NOT_RATED
        }
        return ZniRatingViewHolderType.getIntValue(type)
    }

    fun setData(values: List<ZniShowRatingModel>) {
        // The list is submitted as given, and ListAdapter compares it with the current one through
        // ZniRatingDiffUtil.
        submitList(values)
    }
}
