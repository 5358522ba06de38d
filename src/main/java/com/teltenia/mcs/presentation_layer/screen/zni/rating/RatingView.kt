/*
 * Declares what a presenter can tell the rating screen to show for a ZniModel: its info, error
 * text, spinners, three progress values and a combined seek bar setter. By default each method's
 * latest call is kept and replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface RatingView: BaseFragmentView {
    fun showInfo(zni: ZniModel, roles: ZniRoles)
    fun setErrorMessage(message: String)
    fun setButtonProgressVisibility(isVisible: Boolean)

    /**
     * Overrides the interface default, so a dialog requested while no view is attached is dropped,
     * not replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)

    fun setTimeProgress(progress: Int)
    fun setQualityProgress(progress: Int)
    fun setCostProgress(progress: Int)
    fun setSeekBarRating(timeProgress: Int, qualityProgress: Int, costProgress: Int)
}
