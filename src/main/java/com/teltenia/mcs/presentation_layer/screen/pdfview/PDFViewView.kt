/*
 * Declares the single screen command for showing a PDF named by an asset, on top of the shared
 * fragment-view contract.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface PDFViewView : BaseFragmentView{
    fun processPDFFromAsset(assetName: String)
}
