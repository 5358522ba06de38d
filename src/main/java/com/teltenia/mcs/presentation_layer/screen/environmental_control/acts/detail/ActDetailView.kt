/*
 * Lists the commands a presenter sends to the act detail screen beyond those of BaseFragmentView;
 * the view state records each by its strategy.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Methods without their own annotation use AddToEndSingleStrategy, keeping only the latest call of
 * each.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ActDetailView : BaseFragmentView {

    fun goBack()

    fun showActDetailed(act: ActModel?)

    fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String? = null
    )

    fun requestPermission(requestCode: Int)


    fun setErrorMessage(message: String)

    fun showActEditBtn(value: Boolean)

    /**
     * The intent is delivered only to views attached at call time.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun launchIntent(intent: Intent)

}
