package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Snackbar and openDraftScreen commands run once and are then dropped; they are not re-run for
 * views that attach later.
 */
interface IdeasMyMainView: BaseFragmentView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbarDraftCreated()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDraftScreen()
}
