/*
 * Declares the add-comment screen's view contract, where each method's state strategy decides
 * whether its calls are replayed as state or delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.doc.details.AddCommentConfig
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment

/**
 * Methods without their own annotation, such as showErrorCommentLength, default to
 * AddToEndSingleStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AddCommentView : BaseFragmentView {
    fun showErrorCommentLength()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConfirmDialog(comment: AddCommentConfig)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(type: DocListFragment.Companion.DocSnackbarType, text: String, icon: Int)
}
