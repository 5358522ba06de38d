/*
 * Declares the screen's view calls, whose StateStrategyType annotations set how the generated
 * state class queues them: the image URL and progress bar state are kept as latest values for
 * replay, while info dialogs and browser intents reach only a view attached at that moment.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.base.IncludeFragmentView

interface HazardStatementImageView : IncludeFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateImageView(url: String?)


    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressBarVisibility(isVisible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)
}
