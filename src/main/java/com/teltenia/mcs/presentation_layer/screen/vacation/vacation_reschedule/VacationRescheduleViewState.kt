/*
 * Keeps a replayable record of every call made to the vacation reschedule view and forwards each
 * call to whatever views are attached. Each method wraps its arguments in a command object,
 * records it with beforeApply, sends the call to each view in mViews, and then calls afterApply.
 * Commands under AddToEndSingleStrategy stay queued, with only the latest of each kind kept, so a
 * view that attaches later is rebuilt from them. Commands under OneExecutionStateStrategy are
 * dropped once they have run. This lets the presenter call these methods before any view exists
 * without losing screen state.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

/**
 * Implements the view interface itself, so a presenter can hold it as its view while real
 * fragments attach and detach; mViewCommands and mViews come from MvpViewState.
 */
class `VacationRescheduleView$$State` :
    MvpViewState<VacationRescheduleView>(),
    VacationRescheduleView {
    /**
     * Every method below follows the same order: record, check for a view, forward, then
     * afterApply. For example, a call with text "A" while no view is attached is only recorded;
     * when a view attaches later, the queued command is applied to it with "A".
     */
    override fun updateTransferFormat(text: String?) {
        val command = UpdateTransferFormatCommand(text)
        // Recording must come before the view check, or a call made while detached would be lost
        // and never restored.
        mViewCommands.beforeApply(command)

        // With no view attached, the method stops after recording and afterApply is skipped, so a
        // one-shot command stays queued until a view attaches and receives it.
        if (hasNotView()) return

        // Every attached view gets the same call; with two views attached, both receive the same
        // text.
        for (view in mViews)
            view.updateTransferFormat(text)

        // afterApply runs only after all views have been updated, which is the point where a
        // one-shot strategy removes its command.
        mViewCommands.afterApply(command)
    }

    override fun updateTransferType(text: String?) {
        val command = UpdateTransferTypeCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateTransferType(text)

        mViewCommands.afterApply(command)
    }

    /**
     * The start text, end text and day count are separate commands, so sending one does not
     * refresh the others; callers must send each value that changed.
     */
    override fun updateStartDateView(text: String?) {
        val command = UpdateStartDateViewCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateStartDateView(text)

        mViewCommands.afterApply(command)
    }

    override fun updateEndDateView(text: String?) {
        val command = UpdateEndDateViewCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateEndDateView(text)

        mViewCommands.afterApply(command)
    }

    /**
     * The day count is passed through untouched, so zero or negative values reach the view exactly
     * as given.
     */
    override fun updateDateDifferenceView(daysCount: Int) {
        val command = UpdateDateDifferenceViewCommand(daysCount)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateDateDifferenceView(daysCount)

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps this exact config object and hands it again to any view that attaches
     * later.
     */
    override fun setVacationStartDateConfig(config: DatePickerDialog.DialogConfig) {
        val command = SetVacationStartDateConfigCommand(config)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setVacationStartDateConfig(config)

        mViewCommands.afterApply(command)
    }

    override fun setVacationEndDateConfig(config: DatePickerDialog.DialogConfig) {
        val command = SetVacationEndDateConfigCommand(config)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setVacationEndDateConfig(config)

        mViewCommands.afterApply(command)
    }

    /**
     * The Part methods have their own command classes, so the second range's latest values are
     * stored apart from the main range's.
     */
    override fun updateStartDatePartView(text: String?) {
        val command = UpdateStartDatePartViewCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateStartDatePartView(text)

        mViewCommands.afterApply(command)
    }

    override fun updateEndDatePartView(text: String?) {
        val command = UpdateEndDatePartViewCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateEndDatePartView(text)

        mViewCommands.afterApply(command)
    }

    /**
     * Because this is its own command, updateDateDifferenceView never replaces the stored Part day
     * count, and the reverse also holds.
     */
    override fun updateDateDifferencePartView(daysCount: Int) {
        val command = UpdateDateDifferencePartViewCommand(daysCount)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateDateDifferencePartView(daysCount)

        mViewCommands.afterApply(command)
    }

    override fun setVacationStartDatePartConfig(config: DatePickerDialog.DialogConfig) {
        val command = SetVacationStartDatePartConfigCommand(config)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setVacationStartDatePartConfig(config)

        mViewCommands.afterApply(command)
    }

    override fun setVacationEndDatePartConfig(config: DatePickerDialog.DialogConfig) {
        val command = SetVacationEndDatePartConfigCommand(config)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setVacationEndDatePartConfig(config)

        mViewCommands.afterApply(command)
    }

    /**
     * A null employee is recorded like any other value, so it replaces an earlier signer in the
     * queue and is replayed as null.
     */
    override fun updateMainSigner(employee: Employee?) {
        val command = UpdateMainSignerCommand(employee)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateMainSigner(employee)

        mViewCommands.afterApply(command)
    }

    /**
     * The list is stored in the command as given; an empty list is recorded and replayed just like
     * a full one.
     */
    override fun updateOtherSignersPersons(employees: List<Employee>) {
        val command = UpdateOtherSignersPersonsCommand(employees)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.updateOtherSignersPersons(employees)

        mViewCommands.afterApply(command)
    }

    /**
     * The merge and parts visibility toggles are separate commands, so setting one does not reset
     * the other on replay.
     */
    override fun setMergeTransferVisibility(isVisible: Boolean) {
        val command = SetMergeTransferVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setMergeTransferVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun setPartsTransferVisibility(isVisible: Boolean) {
        val command = SetPartsTransferVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setPartsTransferVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * Each new call replaces the earlier list in the queue, and a reattached view receives only
     * the latest full list.
     */
    override fun setPlannedVacationsList(plannedVacationsList: List<VacationPlanDataInfo>) {
        val command = SetPlannedVacationsListCommand(plannedVacationsList)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setPlannedVacationsList(plannedVacationsList)

        mViewCommands.afterApply(command)
    }

    /**
     * The send button state and its progress indicator are two commands, and a reattached view
     * gets the latest value of each.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setSendButtonEnabled(isEnabled)

        mViewCommands.afterApply(command)
    }

    override fun setButtonProgressVisibility(isVisible: Boolean) {
        val command = SetButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setButtonProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * From here on, the methods come from the base view interface and use the same
     * record-then-forward pattern.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initToolbar()

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is kept inside the command and passed again on every replay, so it stays
     * reachable for as long as the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    /**
     * A repeated call moves its command to the end of the queue, so a reattached view receives
     * clearMenu and initMenu in the order they were last called.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.clearMenu()

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    /**
     * This overload records a SetTitle1Command, a class of its own, so a text title and a resource
     * title are stored as two different commands.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are separate commands, and a reattached view receives the
     * latest value of each; both can be true if the caller never resets one.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * showMessage is one-shot: it reaches the views once and is not replayed when a view
     * reattaches afterwards.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot like showMessage; isCountdown is only passed through to the view.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot as well, so returning to the screen does not open the browser a
     * second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    /**
     * Both keyboard commands use AddToEndSingleStrategy, so a reattached view receives the last
     * hide or show call again.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Opening the sign-in screen is one-shot; if no view is attached, the command waits in the
     * queue and runs on the next attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and a tag string, and apply repeats the
     * original call on the given view; its strategy class decides how long it stays queued.
     */
    inner class UpdateTransferFormatCommand(val text: String?) :
        ViewCommand<VacationRescheduleView>(
            "updateTransferFormat",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateTransferFormat(text)
        }
    }

    inner class UpdateTransferTypeCommand(val text: String?) :
        ViewCommand<VacationRescheduleView>(
            "updateTransferType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateTransferType(text)
        }
    }

    inner class UpdateStartDateViewCommand(val text: String?) :
        ViewCommand<VacationRescheduleView>(
            "updateStartDateView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateStartDateView(text)
        }
    }

    inner class UpdateEndDateViewCommand(val text: String?) :
        ViewCommand<VacationRescheduleView>(
            "updateEndDateView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateEndDateView(text)
        }
    }

    /**
     * The command holds a primitive count, so a replay gives the view the exact number that was
     * sent.
     */
    inner class UpdateDateDifferenceViewCommand(val daysCount: Int) :
        ViewCommand<VacationRescheduleView>(
            "updateDateDifferenceView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateDateDifferenceView(daysCount)
        }
    }

    inner class SetVacationStartDateConfigCommand(val config: DatePickerDialog.DialogConfig) :
        ViewCommand<VacationRescheduleView>(
            "setVacationStartDateConfig",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setVacationStartDateConfig(config)
        }
    }

    inner class SetVacationEndDateConfigCommand(val config: DatePickerDialog.DialogConfig) :
        ViewCommand<VacationRescheduleView>(
            "setVacationEndDateConfig",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setVacationEndDateConfig(config)
        }
    }

    inner class UpdateStartDatePartViewCommand(val text: String?) :
        ViewCommand<VacationRescheduleView>(
            "updateStartDatePartView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateStartDatePartView(text)
        }
    }

    inner class UpdateEndDatePartViewCommand(val text: String?) :
        ViewCommand<VacationRescheduleView>(
            "updateEndDatePartView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateEndDatePartView(text)
        }
    }

    inner class UpdateDateDifferencePartViewCommand(val daysCount: Int) :
        ViewCommand<VacationRescheduleView>(
            "updateDateDifferencePartView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateDateDifferencePartView(daysCount)
        }
    }

    inner class SetVacationStartDatePartConfigCommand(val config: DatePickerDialog.DialogConfig) :
        ViewCommand<VacationRescheduleView>(
            "setVacationStartDatePartConfig",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setVacationStartDatePartConfig(config)
        }
    }

    inner class SetVacationEndDatePartConfigCommand(val config: DatePickerDialog.DialogConfig) :
        ViewCommand<VacationRescheduleView>(
            "setVacationEndDatePartConfig",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setVacationEndDatePartConfig(config)
        }
    }

    /**
     * employee may be null, and apply forwards it without any check.
     */
    inner class UpdateMainSignerCommand(val employee: Employee?) :
        ViewCommand<VacationRescheduleView>(
            "updateMainSigner",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateMainSigner(employee)
        }
    }

    inner class UpdateOtherSignersPersonsCommand(val employees: List<Employee>) :
        ViewCommand<VacationRescheduleView>(
            "updateOtherSignersPersons",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.updateOtherSignersPersons(employees)
        }
    }

    inner class SetMergeTransferVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "setMergeTransferVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setMergeTransferVisibility(isVisible)
        }
    }

    inner class SetPartsTransferVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "setPartsTransferVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setPartsTransferVisibility(isVisible)
        }
    }

    /**
     * apply passes the stored list reference to the view rather than building a new one.
     */
    inner class SetPlannedVacationsListCommand(val plannedVacationsList: List<VacationPlanDataInfo>) :
        ViewCommand<VacationRescheduleView>(
            "setPlannedVacationsList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setPlannedVacationsList(plannedVacationsList)
        }
    }

    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "setSendButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setSendButtonEnabled(isEnabled)
        }
    }

    inner class SetButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "setButtonProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setButtonProgressVisibility(isVisible)
        }
    }

    /**
     * Commands with no arguments still get their own class, so the single-per-kind strategy can
     * recognise repeats of them.
     */
    inner class InitToolbarCommand :
        ViewCommand<VacationRescheduleView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.initToolbar()
        }
    }

    /**
     * callback is nullable and forwarded as it is, including null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<VacationRescheduleView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<VacationRescheduleView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<VacationRescheduleView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.initMenu(menuRes)
        }
    }

    /**
     * SetTitleCommand and SetTitle1Command share the tag setTitle but are different classes, one
     * for each setTitle overload.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<VacationRescheduleView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<VacationRescheduleView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command from the queue once it has been applied, so
     * each message is shown once.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<VacationRescheduleView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<VacationRescheduleView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<VacationRescheduleView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.showBottomPopup(message)
        }
    }

    /**
     * The Uri is held by the command only until it has been applied once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<VacationRescheduleView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.navigateToBrowser(uri)
        }
    }

    /**
     * This command stays queued under AddToEndSingleStrategy and is replayed on every reattach
     * until a newer hideKeyboard replaces it.
     */
    inner class HideKeyboardCommand :
        ViewCommand<VacationRescheduleView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.hideKeyboard()
        }
    }

    /**
     * viewId is stored and passed back unchanged each time the command is replayed.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<VacationRescheduleView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<VacationRescheduleView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.openCustomTabsView(url)
        }
    }

    /**
     * url is kept until the command runs, and then the one-shot strategy drops it along with the
     * command.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<VacationRescheduleView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(viewtype: VacationRescheduleView) {
            viewtype.openSignInScreen(url)
        }
    }
}
