/*
 * Declares the two screen commands the presenter sends. With AddToEndSingleStrategy, only the
 * latest call of each is kept, and it is replayed to a view that attaches later, such as a
 * recreated activity.
 */
package com.teltenia.mcs.presentation_layer.screen.video_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseActivityView

interface VideoDetailView : BaseActivityView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateVideoFile(uri: Uri)
}
