/*
 * Screen contract for the image viewer. Both methods keep only their latest call in the view
 * state, so a recreated view shows the current image and error.
 */
package com.teltenia.mcs.presentation_layer.screen.image_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseActivityView

interface ImageDetailView : BaseActivityView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateImageUri(uri: Uri)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

}
