/*
 * Declares the rating-gratitude screen view on top of BaseFragmentView, adding one call that sets
 * the other-rating button from role and status.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Default strategy for methods in this interface that have no annotation of their own.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RatingGratitudeView : BaseFragmentView {
    fun setVisibleOtherRatingButton(role: ZniRoles, statusModel: ZniModel)
}
