package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import com.teltenia.mcs.data_layer.model.Feature

import java.io.Serializable

/**
 * Config object for Fragment SelectFeaturesFragment
 */

data class SelectFeaturesConfig(val initialSelectedList: List<Feature>) : Serializable
