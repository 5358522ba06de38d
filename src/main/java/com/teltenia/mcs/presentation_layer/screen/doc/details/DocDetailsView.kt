/*
 * Declares the document-details view contract on top of BaseFragmentView. AddToEndSingleStrategy
 * is the default, so render is kept and replayed, while opening a file or a dialog uses
 * SkipStrategy and is dropped when no view is attached.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.DocRejectNavData
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocDetailsFragmentState
import java.io.File

@StateStrategyType(AddToEndSingleStrategy::class)
interface DocDetailsView : BaseFragmentView {
	fun render(model: DocDetailsFragmentState)

	/**
	 * Replaying these one-off actions on reattach would open the file or dialog again.
	 */
	@StateStrategyType(SkipStrategy::class)
	fun showFile(fileName: String, file: File, mimeType: String)

	@StateStrategyType(SkipStrategy::class)
	fun showRejectReasonsDialog(navData: DocRejectNavData)

	@StateStrategyType(SkipStrategy::class)
	fun showGroupTaskDialog()
}
