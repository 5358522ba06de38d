/*
 * Declares the calls the discrepancy create/edit screen's view accepts, adding form, button,
 * dialog and location calls to the base fragment view. The annotations choose how each call is
 * kept for replay to views that attach later. Calls without their own annotation keep only their
 * latest arguments. Calls marked Skip reach only the views attached at call time.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit

import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.util.Date

/**
 * This interface-level strategy applies to every method here that has no annotation of its own, so
 * those calls keep only their latest call per method name.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateEditDiscrepancyView : BaseFragmentView {
    fun setEditionState(discrepancy: DiscrepancyModel)
    fun setCreationState()
    fun setSendButtonEnabled(isEnabled: Boolean)
    fun setDraftButtonEnabled(isEnabled: Boolean)
    fun setSendButtonProgressVisibility(isVisible: Boolean)
    fun setDraftButtonProgressVisibility(isVisible: Boolean)
    fun setDetectionDate(date: Date?)
    fun setWarningType(type: String?)
    fun setWarningComment(comment: String?)
    fun setPhone(phone: String?)
    fun onAnonymousChange(isChecked: Boolean)
    fun setBeforePhotosProgressVisibility(isVisible: Boolean)
    fun setApplicant(user: User)
    fun onCustomWarningType(isCustom: Boolean)
    fun setCustomComment(customComment: String?)
    fun clearCustomCommentField()
    fun setDepartment(department: DepartmentModel)
    fun setLocations(departmentName: String?)
    fun setCoordinatesSwitchProgressBarVisibility(isVisible: Boolean)

    /**
     * With Skip, a call made while no view is attached is lost rather than delivered later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun requestLocationPermission()

    @StateStrategyType(SkipStrategy::class)
    fun showDateAndTimePicker(
        dialogTitle: String,
        minDate: Long?,
        doOnDateSelected: (selection: Long) -> Unit
    )

    @StateStrategyType(SkipStrategy::class)
    fun showConfirmationDialog(
        title: Int,
        buttonText: Int,
        cancelButtonText: Int,
        buttonColor: Int,
        callback: () -> Unit
    )

    /**
     * The null defaults let callers pass only status, for example showInfoDialog(status = ...),
     * with no title or message.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        title: String? = null,
        message: String? = null,
        status: InfoDialog.Status
    )

    @StateStrategyType(SkipStrategy::class)
    fun initAttachFilesFragment(fragment: Fragment)

    /**
     * With no annotation of their own, these two fall back to the interface's AddToEndSingle
     * strategy.
     */
    fun setupPhoneNumberAdapter(numbers: List<String>)
    fun showOrRemoveCoordinatesSwitch(value: Boolean)
}
