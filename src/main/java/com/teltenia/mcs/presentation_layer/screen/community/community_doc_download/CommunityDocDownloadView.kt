/*
 * Declares the screen's two download-state updates on top of the base fragment view; the
 * AddToEndSingle strategy keeps only each method's latest call for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_doc_download

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CommunityDocDownloadView : BaseFragmentView {
    fun isDownloadingFinished(isFinished: Boolean)
    fun isDownloadingInProgress(inProgress: Boolean, progress: Int)
}
