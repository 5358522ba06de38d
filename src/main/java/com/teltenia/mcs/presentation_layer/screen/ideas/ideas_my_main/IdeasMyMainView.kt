package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Snackbar commands run once and are then dropped; openDraftScreen stays queued and is re-run for
 * each view that attaches later.
 */
interface IdeasMyMainView: BaseFragmentView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarDraftCreated()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openDraftScreen()
}
