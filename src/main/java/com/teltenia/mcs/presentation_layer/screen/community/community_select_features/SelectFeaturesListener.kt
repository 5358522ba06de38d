/*
 * Receives the features chosen on the select-features screen when its select button is pressed.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import com.teltenia.mcs.data_layer.model.Feature

/**
 * Слушатель на результат из - SelectFeaturesFragment
 */
interface SelectFeaturesListener {
    fun onFeaturesSelect(features: List<Feature>?)
}
