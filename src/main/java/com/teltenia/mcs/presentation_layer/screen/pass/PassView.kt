/*
 * Declares what a presenter can make the pass screen display. The class-level
 * AddToEndSingleStrategy makes each state-setting call replace the earlier call of its kind, so a
 * view that attaches again is restored. Methods marked SkipStrategy are one-shot and are never
 * replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.pass

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.enums.UserPassConfirmationDialogType
import com.teltenia.mcs.data_layer.enums.UserPassState
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

@StateStrategyType(AddToEndSingleStrategy::class)
interface PassView : BaseFragmentView {
    /**
     * user is nullable, so an implementing view must handle an absent pass record.
     */
    fun setUserInfo(user: PassModel?)
    fun setState(state: UserPassState)
    @StateStrategyType(value = SkipStrategy::class)
    fun showPassInfoDialog(status: InfoDialog.Status, title: String, message: String)
    @StateStrategyType(value = SkipStrategy::class)
    fun showPassConfirmationDialog(dialogConfirmationType: UserPassConfirmationDialogType)
    @StateStrategyType(value = SkipStrategy::class)
    fun goBack()
    fun setError(error: String?)
}
