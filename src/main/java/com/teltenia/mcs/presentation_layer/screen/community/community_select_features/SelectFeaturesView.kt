/*
 * Declares the screen contract for showing a list of Feature items, extending the shared fragment
 * view methods.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@Suppress("unused")
interface SelectFeaturesView : BaseFragmentView {

    /**
     * AddToEndSingleStrategy keeps only the newest updateFeatures call for replay, so a
     * re-attached view gets just the latest list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFeatures(features: List<Feature>)
}
