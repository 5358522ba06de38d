/*
 * Pairs a hazard kind with a selection flag that row clicks flip in place.
 */
package com.teltenia.mcs.presentation_layer.adapter.selectable_hazard_kinds

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind

data class SelectableHazardKind(
    val kind: HazardKind,
    var isSelected: Boolean
)
