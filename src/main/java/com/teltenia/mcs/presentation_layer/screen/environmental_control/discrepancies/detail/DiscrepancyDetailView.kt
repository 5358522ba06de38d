/*
 * Declares what the discrepancy detail screen can be told to do by its presenter. The annotations
 * set how Moxy keeps each call for a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * With AddToEndSingle as the default, each method keeps only its latest call. That call is
 * replayed to every view that attaches afterwards.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DiscrepancyDetailView : BaseFragmentView {
    fun setErrorMessage(message: String)
    fun showDiscrepancyDetailed(discrepancy: DiscrepancyModel?)
    fun setEditButtonEnabled(isEnabled: Boolean)
    fun updateDeclarerView(user: User? = null)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)
    fun requestPermission(requestCode: Int)
    fun isEditBtnVisible(value:Boolean)
    fun isRepeatBtnVisible(value:Boolean)
    fun setDeclarerInfoLayerVisibility(value:Boolean)
    /**
     * SkipStrategy keeps nothing, so an intent goes only to views attached at call time and is
     * never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun launchIntent(intent: Intent)
}
