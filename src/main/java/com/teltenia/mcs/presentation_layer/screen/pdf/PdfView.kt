/*
 * View contract whose calls by default keep only their latest copy, replayed when a view
 * reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.pdf

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import java.io.File

@StateStrategyType(AddToEndSingleStrategy::class)
interface PdfView: BaseFragmentView {
    /**
     * Shown once; the file is not reopened when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFile(file: File)
}
