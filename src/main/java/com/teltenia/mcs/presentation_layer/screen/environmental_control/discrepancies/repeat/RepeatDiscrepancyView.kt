/*
 * Declares the calls a presenter can make on the repeat-discrepancy screen, each with a Moxy
 * strategy. By default the latest call of each method is kept and replayed to a view that attaches
 * later. Dialogs and fragment setup reach only views attached at the moment of the call.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface RepeatDiscrepancyView : BaseFragmentView {
    fun setErrorMessage(item: String)

    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        title: String? = null,
        message: String? = null,
        status: InfoDialog.Status
    )

    /**
     * The callback reaches only the views attached when this is called; it is not kept for a view
     * that attaches later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showConfirmationDialog(title: Int, buttonText: Int, cancelButtonText: Int, buttonColor: Int, callback: () -> Unit)

    fun setReAddedButtonEnabled(item: Boolean)

    fun setReAddedComment(item: String?)

    fun setRepeatButtonProgressVisibility(isVisible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun initAttachFilesFragment(fragment: Fragment)

    fun setReAddedPhotosProgressVisibility(item: Boolean)
}
