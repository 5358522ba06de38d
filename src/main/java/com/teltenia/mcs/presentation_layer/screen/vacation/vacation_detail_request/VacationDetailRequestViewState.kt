/*
 * Implements the screen contract as a recording proxy. Each presenter call wraps its arguments in
 * a command object and lets the command queue file it under its strategy. It then forwards the
 * call to every attached view and lets the queue finish the command. When a view attaches later,
 * the queued commands are replayed through each command's apply. Screen-state calls use
 * AddToEndSingleStrategy, so only the latest of each kind is replayed, while messages, popups and
 * navigation use OneExecutionStateStrategy, so they reach a view once. Each method keeps the order
 * beforeApply, view check, forwarding, afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

/**
 * mViews holds the attached views and mViewCommands holds the queue of recorded commands, both
 * from MvpViewState. This class only feeds them, and the replay on attach is done by the base
 * class.
 */
class `VacationDetailRequestView$$State`: MvpViewState<VacationDetailRequestView>(), VacationDetailRequestView {
    /**
     * Each inner command captures its call's arguments so that apply can repeat the exact call on
     * a view attached later. The string is its tag, and the class given is the strategy that
     * decides what stays queued.
     */
    inner class SetVacationRequestStatusTextCommand(val text: String, val color: Int) : ViewCommand<VacationDetailRequestView>("setVacationRequestStatusText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setVacationRequestStatusText(text, color)
        }
    }
    /**
     * Worked trace: setVacationRequestStatusText("Approved", c1) while no view is attached is
     * queued and returns early. A second call with "Rejected" replaces it in the queue, so a view
     * attaching afterwards receives only "Rejected" with its colour.
     */
    override fun setVacationRequestStatusText(text: String, color: Int) {
        val command = SetVacationRequestStatusTextCommand(text, color)
        // Recording comes before the view check so the call is kept even when no view is present.
        // If it moved after the early return, every call made while detached would be lost.
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply. This matters for one-shot
        // commands: they stay queued until a view attaches and runs them.
        if (hasNotView()) {
            return
        }
        // Forwards the call directly to each attached view instead of going through command.apply,
        // which is kept for replay.
        for (view in mViews) {
            view.setVacationRequestStatusText(text, color)
        }
        // Runs only after every attached view has been updated. Under AddToEndSingleStrategy it
        // leaves the command queued for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the VacationRequest reference it was given, so if that object is changed
     * later, a replay shows the changed state.
     */
    inner class UpdateVacationRequestInfoViewCommand(val vacationRequest: VacationRequest) : ViewCommand<VacationDetailRequestView>("updateVacationRequestInfoView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateVacationRequestInfoView(vacationRequest)
        }
    }
    override fun updateVacationRequestInfoView(vacationRequest: VacationRequest) {
        val command = UpdateVacationRequestInfoViewCommand(vacationRequest)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateVacationRequestInfoView(vacationRequest)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Visibility of the employee block is queued under its own tag, independent of
     * updateEmployeeView. Replay runs the two in the order of their latest calls.
     */
    inner class SetEmployeeLayoutVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setEmployeeLayoutVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setEmployeeLayoutVisible(isVisible)
        }
    }
    override fun setEmployeeLayoutVisible(isVisible: Boolean) {
        val command = SetEmployeeLayoutVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setEmployeeLayoutVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both names are nullable and are passed through unchanged, so handling of null is left to the
     * view.
     */
    inner class UpdateEmployeeViewCommand(val fullName: String?, val positionName: String?) : ViewCommand<VacationDetailRequestView>("updateEmployeeView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateEmployeeView(fullName, positionName)
        }
    }
    override fun updateEmployeeView(fullName: String?, positionName: String?) {
        val command = UpdateEmployeeViewCommand(fullName, positionName)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateEmployeeView(fullName, positionName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The signer, functional manager, approver and deputy commands each carry one nullable name
     * but are separate classes with separate tags, so each role's latest name is kept on its own.
     */
    inner class UpdateSignerEmployeeViewCommand(val fullName: String?) : ViewCommand<VacationDetailRequestView>("updateSignerEmployeeView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateSignerEmployeeView(fullName)
        }
    }
    override fun updateSignerEmployeeView(fullName: String?) {
        val command = UpdateSignerEmployeeViewCommand(fullName)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateSignerEmployeeView(fullName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The list reference is stored as given, so a caller that mutates the same list afterwards
     * changes what a later replay shows.
     */
    inner class UpdateOtherSignersViewCommand(val fullNames: List<String>) : ViewCommand<VacationDetailRequestView>("updateOtherSignersView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateOtherSignersView(fullNames)
        }
    }
    override fun updateOtherSignersView(fullNames: List<String>) {
        val command = UpdateOtherSignersViewCommand(fullNames)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateOtherSignersView(fullNames)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateFunctionalManagerEmployeeViewCommand(val fullName: String?) : ViewCommand<VacationDetailRequestView>("updateFunctionalManagerEmployeeView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateFunctionalManagerEmployeeView(fullName)
        }
    }
    override fun updateFunctionalManagerEmployeeView(fullName: String?) {
        val command = UpdateFunctionalManagerEmployeeViewCommand(fullName)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateFunctionalManagerEmployeeView(fullName)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateApproverEmployeeViewCommand(val fullName: String?) : ViewCommand<VacationDetailRequestView>("updateApproverEmployeeView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateApproverEmployeeView(fullName)
        }
    }
    override fun updateApproverEmployeeView(fullName: String?) {
        val command = UpdateApproverEmployeeViewCommand(fullName)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateApproverEmployeeView(fullName)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateDeputyEmployeeViewCommand(val fullName: String?) : ViewCommand<VacationDetailRequestView>("updateDeputyEmployeeView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.updateDeputyEmployeeView(fullName)
        }
    }
    override fun updateDeputyEmployeeView(fullName: String?) {
        val command = UpdateDeputyEmployeeViewCommand(fullName)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateDeputyEmployeeView(fullName)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Withdraw visibility and withdraw enabled state are distinct commands. The calls
     * visible(true), enabled(false), visible(false) leave the queue as enabled(false) followed by
     * visible(false), because the second visible call removes the first and appends itself at the
     * end.
     */
    inner class SetWithdrawRequestButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setWithdrawRequestButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setWithdrawRequestButtonVisible(isVisible)
        }
    }
    override fun setWithdrawRequestButtonVisible(isVisible: Boolean) {
        val command = SetWithdrawRequestButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setWithdrawRequestButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetWithdrawRequestButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<VacationDetailRequestView>("setWithdrawRequestButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setWithdrawRequestButtonEnabled(isEnabled)
        }
    }
    override fun setWithdrawRequestButtonEnabled(isEnabled: Boolean) {
        val command = SetWithdrawRequestButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setWithdrawRequestButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The reschedule, approve, decision-by-approver, new-request and read-order buttons each get
     * their own command, so any combination of their flags is restored on attach.
     */
    inner class SetRescheduleButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setRescheduleButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setRescheduleButtonVisible(isVisible)
        }
    }
    override fun setRescheduleButtonVisible(isVisible: Boolean) {
        val command = SetRescheduleButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setRescheduleButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetApproveButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setApproveButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setApproveButtonVisible(isVisible)
        }
    }
    override fun setApproveButtonVisible(isVisible: Boolean) {
        val command = SetApproveButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setApproveButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetDecisionByApproverButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setDecisionByApproverButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setDecisionByApproverButtonVisible(isVisible)
        }
    }
    override fun setDecisionByApproverButtonVisible(isVisible: Boolean) {
        val command = SetDecisionByApproverButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setDecisionByApproverButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetNewRequestButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setNewRequestButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setNewRequestButtonVisible(isVisible)
        }
    }
    override fun setNewRequestButtonVisible(isVisible: Boolean) {
        val command = SetNewRequestButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setNewRequestButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetReadOrderButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setReadOrderButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setReadOrderButtonVisible(isVisible)
        }
    }
    override fun setReadOrderButtonVisible(isVisible: Boolean) {
        val command = SetReadOrderButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setReadOrderButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setTitleText is queued apart from the two setTitle overloads further down, so a replay can
     * run several of them, in the order of their latest calls.
     */
    inner class SetTitleTextCommand(val title: String) : ViewCommand<VacationDetailRequestView>("setTitleText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setTitleText(title)
        }
    }
    override fun setTitleText(title: String) {
        val command = SetTitleTextCommand(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitleText(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A command without arguments still goes through the strategy. A repeat call drops the earlier
     * instance and re-queues at the end, which moves initToolbar after anything recorded since.
     */
    inner class InitToolbarCommand : ViewCommand<VacationDetailRequestView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.initToolbar()
        }
    }
    /**
     * Overrides a member that VacationDetailRequestView gets from its supertypes rather than
     * declaring itself. It keeps the same record, check, forward and finish order as the screen's
     * own methods.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the queued command and handed to each view that attaches
     * later. Whatever it captures therefore stays referenced until a newer initToolbarBackButton
     * call replaces it.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<VacationDetailRequestView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replay order matters between clearMenu and initMenu. The calls initMenu(a), clearMenu()
     * leave initMenu(a) then clearMenu, so an attaching view ends with no menu. The calls
     * initMenu(a), clearMenu(), initMenu(b) leave clearMenu then initMenu(b), so the view ends
     * with menu b.
     */
    inner class ClearMenuCommand : ViewCommand<VacationDetailRequestView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.clearMenu()
        }
    }
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<VacationDetailRequestView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.initMenu(menuRes)
        }
    }
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes a resource id. The String overload below shares the tag "setTitle" but uses a
     * different command class.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<VacationDetailRequestView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setTitle(titleRes)
        }
    }
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This is a distinct class from SetTitleCommand, so a title from a resource id and a title
     * from a string are held as two separate commands despite the shared tag.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<VacationDetailRequestView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setTitle(title)
        }
    }
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The progress flag is replayed on attach, so a view recreated during loading still shows
     * progress until a false call replaces the queued true.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Error visibility and error text are separate commands. Restoring a shown error needs both in
     * the queue, and a later setErrorVisibility(false) hides the error without removing the stored
     * text.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is recorded and replayed like any other value.
     */
    inner class SetErrorCommand(val error: String?) : ViewCommand<VacationDetailRequestView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.setError(error)
        }
    }
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, a message sent while detached stays queued, because the
     * early return skips afterApply, and is shown once on the next attach. A message sent to an
     * attached view is removed by afterApply, so recreating the view does not show it again.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<VacationDetailRequestView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.showMessage(message)
        }
    }
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationDetailRequestView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Bottom menu visibility is screen state, so unlike the snackbar and popup around it, it is
     * replayed on every attach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The countdown flag travels with the text. Like the other one-shot commands, it is not
     * replayed once a view has shown it.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<VacationDetailRequestView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A popup queued while detached appears on the next attach. Several queued popups are all
     * kept, because this strategy does not replace earlier instances.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<VacationDetailRequestView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.showBottomPopup(message)
        }
    }
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot, so returning to the screen does not reopen the browser. A Uri sent
     * while no view is attached is opened on the next attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<VacationDetailRequestView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard use AddToEndSingleStrategy, so the latest call of each is
     * replayed on every attach. Both can sit in the queue at once, ordered by their latest calls.
     */
    inner class HideKeyboardCommand : ViewCommand<VacationDetailRequestView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.hideKeyboard()
        }
    }
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The viewId is stored and passed again on each replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<VacationDetailRequestView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.showKeyboard(viewId)
        }
    }
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opens the url once. With no view attached, it waits in the queue and opens on attach.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<VacationDetailRequestView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.openCustomTabsView(url)
        }
    }
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The same one-shot rule applies to the sign-in screen: a url delivered while the screen is
     * detached is not lost, and it is not opened twice.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<VacationDetailRequestView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationDetailRequestView) {
            mvpView.openSignInScreen(url)
        }
    }
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }
}
