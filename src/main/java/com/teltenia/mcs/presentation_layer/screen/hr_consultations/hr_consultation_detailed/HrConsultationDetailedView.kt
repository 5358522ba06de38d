/*
 * Declares what the consultation detail screen can be told to do. Callers reach it through
 * HrConsultationDetailedView$$State, where each strategy annotation decides whether a call is
 * stored and replayed to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed

import android.content.Intent
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.hr_consultations.HrAssessmentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

interface HrConsultationDetailedView : BaseFragmentView {
    /**
     * Unannotated methods are queued with AddToEndStrategy, so every call is kept and replayed in
     * order.
     */
    fun showHrConsultationDetailed(hrConsulation: HrConsultationModel)
    fun setError (error: String)
    fun updateRatingView(assessment: HrAssessmentModel)
    /**
     * SkipStrategy calls reach only views attached at call time and are never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)
    @StateStrategyType(SkipStrategy::class)
    fun openUrlBrowserIntent(intent: Intent)
    @StateStrategyType(SkipStrategy::class)
    fun showCancelConfirmDialog()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateStatus(status: HrExtraInfoModel)
    @StateStrategyType(SkipStrategy::class)
    fun requestPermission(requestCode: Int)
}
