/*
 * Models what renderByState receives: the first list of item models, a selection change that
 * carries both affected items with the updated models, or an error message.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import com.teltenia.mcs.presentation_layer.view_holder.CreateComplexViewHolder

sealed class CreateComplexViewState {
    class SelectionChanged(
        val models: List<CreateComplexViewHolder.Model>,
        val selectedItem: Int,
        val unselectedItem: Int
    ): CreateComplexViewState()
    class Error(val message: String): CreateComplexViewState()
    class InitialState(val models: List<CreateComplexViewHolder.Model>): CreateComplexViewState()
}
