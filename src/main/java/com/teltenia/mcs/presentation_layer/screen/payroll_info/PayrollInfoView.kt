/*
 * Declares the commands a presenter sends to the payroll info view. The strategy annotations
 * decide which calls a view state replays to a view that attaches later and which calls are
 * delivered only once.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import java.io.File

interface PayrollInfoView : BaseFragmentView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updatePayrollTextView(text: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePayrollFileView(file: File?)

    /**
     * A one-shot command, so a download request is not replayed when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDownloadFile(file: File, fileName: String)
}
