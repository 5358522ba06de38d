/*
 * Defines the commands a presenter can send to the screen that creates or edits an act, through a
 * Moxy view-state. The interface-level annotation makes AddToEndSingleStrategy the default, so
 * form fields, button states and adapters keep their latest call and are replayed to a view that
 * attaches later. Dialogs, pickers and the attach-files fragment override this with SkipStrategy
 * and reach only views attached at the moment of the call. Their callbacks return the user's
 * choice to the caller.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

import java.util.Date

/**
 * The default strategy applies to every method here without its own annotation. Each such method
 * keeps one latest queued command per command class.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateEditActView : BaseFragmentView {

    /**
     * With SkipStrategy the fragment is never queued. If no view is attached when this is called,
     * the fragment is not handed to any view.
     */
    @StateStrategyType(SkipStrategy::class)
    fun initAttachFilesFragment(fragment: Fragment)

    fun setEditionState(act: ActModel)

    fun setCreationState()

    fun setSendButtonEnabled(isEnabled: Boolean)

    fun setDraftButtonEnabled(isEnabled: Boolean)

    fun setSendButtonProgressVisibility(isVisible: Boolean)

    fun setDraftButtonProgressVisibility(isVisible: Boolean)

    fun setBeforePhotosProgressVisibility(isVisible: Boolean)

    fun setDate(date: Date?)

    fun setDeadline(date: Date?)

    fun setViolationType(type: String?)

    fun setReason(reason: String?)

    fun setViolationCount(count: String?)

    fun setViolationText(text: String?)

    fun setInjunction(injunction: String?)

    fun setDepartment(department: DepartmentModel)

    /**
     * A call with no argument sends null, which replaces any area queued earlier.
     */
    fun setArea(area: DepartmentAreaModel? = null)

    fun setLocations(departmentName: String?, areaName: String?)

    fun setRepresentative(representative: String?)

    fun setupViolationAdapter(violations: List<String>)

    fun setupInjunctionAdapter(injunctions: List<String>)

    /**
     * Dialogs are not replayed, so reattaching a view cannot show the same dialog twice.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        description: String? = null,
    )

    @StateStrategyType(SkipStrategy::class)
    fun showDateAndTimePicker(
        title: String,
        currentSelectedDate: Long?,
        onConfirmSelectionEvent: (Long) -> Unit,
    )

    @StateStrategyType(SkipStrategy::class)
    fun showSelectQuantityDialog(
        quantity: List<String>,
        onSelect: (Int) -> Unit,
    )

    @StateStrategyType(SkipStrategy::class)
    fun showConfirmationDialog(title: Int, approveText: Int, cancelText: Int, color: Int, callback: () -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun showDatePicker(
        title: String,
        currentSelectedDate: Long?,
        onConfirmSelectionEvent: (Long) -> Unit,
    )
}
