/*
 * Records every call on the screen's view as a Moxy command and passes it on to the attached
 * views, so the presenter can call the screen even while no fragment is attached. Each override
 * builds a command, lets the queue apply the command's strategy, and returns early if no view is
 * attached. Otherwise it calls the same method on each view and then runs the strategy's
 * after-step. AddToEndSingleStrategy commands stay queued, only the latest of each kind, and
 * replay on every attach. OneExecutionStateStrategy commands leave the queue once they have run.
 * Each command class stores the call's arguments and a tag naming the method.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

// Moxy finds the view state by the "$$State" suffix of the view's name
class `VacationEmployeesRequestsView$$State` :
    MvpViewState<VacationEmployeesRequestsView>(),
    VacationEmployeesRequestsView {

    override fun updateRequestsView(list: List<VacationRequest>) {
        val command = UpdateRequestsViewCommand(list)
        // The command is recorded before the view check, so the call counts even with no view
        // attached. With AddToEndSingleStrategy an earlier UpdateRequestsViewCommand is dropped
        // and this one appended: after calls with list A and then list B, only B is replayed to a
        // view that attaches later.
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. The command then waits in the queue and is
        // applied from there on attach rather than here.
        if (hasNotView()) return
        mViews.forEach { it.updateRequestsView(list) }
        // For this strategy the after-step leaves the command in place, so it is replayed again
        // each time a view attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list given to updateRequestsView, and apply replays that same list. A view that
     * attaches later shows the list from the last call, not a reloaded one.
     */
    inner class UpdateRequestsViewCommand(val list: List<VacationRequest>) :
        ViewCommand<VacationEmployeesRequestsView>(
            "updateRequestsView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.updateRequestsView(list)
    }

    override fun showSnackbarVacationStatusChanged(request: EmployeeVacationRequest) {
        val command = ShowSnackbarVacationStatusChangedCommand(request)
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply. The one-shot command therefore stays queued and is
        // shown once by the next view that attaches.
        if (hasNotView()) return
        mViews.forEach { it.showSnackbarVacationStatusChanged(request) }
        // OneExecutionStateStrategy removes the command here, so a view that attaches later does
        // not show this snackbar again.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps a reference to the request until the command has run on a view or been removed.
     */
    inner class ShowSnackbarVacationStatusChangedCommand(val request: EmployeeVacationRequest) :
        ViewCommand<VacationEmployeesRequestsView>(
            "showSnackbarVacationStatusChanged",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.showSnackbarVacationStatusChanged(request)
    }

    override fun showSnackbarVacationStatusRestored() {
        val command = ShowSnackbarVacationStatusRestoredCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showSnackbarVacationStatusRestored() }
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, but each call queues a new instance. Several calls made while detached are
     * therefore each shown once on attach.
     */
    inner class ShowSnackbarVacationStatusRestoredCommand :
        ViewCommand<VacationEmployeesRequestsView>(
            "showSnackbarVacationStatusRestored",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.showSnackbarVacationStatusRestored()
    }

    /**
     * A null error is recorded and replayed like any other value. As the latest SetErrorCommand,
     * it replaces any earlier error in the queue.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setError(error) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(val error: String?) :
        ViewCommand<VacationEmployeesRequestsView>(
            "setError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.setError(error)
    }

    /**
     * The overrides from here on implement methods inherited from BaseFragmentView. They follow
     * the same record-then-forward steps, with the strategy fixed in each command class.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<VacationEmployeesRequestsView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.initToolbar()
    }

    /**
     * The callback lambda is stored in the command and handed to every view that attaches. It
     * stays referenced by the view state until a newer InitToolbarBackButtonCommand replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<VacationEmployeesRequestsView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.initToolbarBackButton(iconRes, callback)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<VacationEmployeesRequestsView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.clearMenu()
    }

    /**
     * clearMenu and initMenu are separate commands, each keeping its own latest entry. On replay
     * they run in the order of their latest calls, because a replaced command is appended at the
     * end.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<VacationEmployeesRequestsView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.initMenu(menuRes)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<VacationEmployeesRequestsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.setTitle(titleRes)
    }

    /**
     * Overload for a plain string title. Its command class is named SetTitle1Command so it differs
     * from the resource-id overload's class.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag setTitle with SetTitleCommand but is a different class. The strategy
     * therefore keeps the latest string title and the latest resource title as two entries and
     * replays both in the order they were last called.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<VacationEmployeesRequestsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.setTitle(title)
    }

    /**
     * Progress and error visibility are separate commands, so a view that attaches gets the last
     * value of each.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationEmployeesRequestsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.setProgressVisibility(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationEmployeesRequestsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.setErrorVisibility(isVisible)
    }

    /**
     * One-shot: a message sent while no view is attached is shown once on the next attach and then
     * dropped.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<VacationEmployeesRequestsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.showMessage(message)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationEmployeesRequestsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.initBottomMenuVisibility(isVisible)
    }

    /**
     * Both text and isCountdown are stored, so a snackbar queued while detached is replayed in the
     * same mode.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<VacationEmployeesRequestsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) =
            mvpView.showAccentSnackbar(text, isCountdown)
    }

    /**
     * One-shot like the snackbars: the popup appears at most once per queued call.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<VacationEmployeesRequestsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.showBottomPopup(message)
    }

    /**
     * Navigation commands run once. Attaching a view again never reopens the browser, but a call
     * made while detached still opens it once on attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<VacationEmployeesRequestsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * hideKeyboard and showKeyboard are separate AddToEndSingleStrategy commands. Both can sit in
     * the queue and both replay on attach, in the order of their latest calls.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<VacationEmployeesRequestsView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.hideKeyboard()
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<VacationEmployeesRequestsView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.showKeyboard(viewId)
    }

    /**
     * The url is held until a view has run the command. If several views are attached, forEach
     * calls each of them before afterApply removes the command.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<VacationEmployeesRequestsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.openCustomTabsView(url)
    }

    /**
     * Same one-shot flow as openCustomTabsView. A sign-in request made while detached opens once
     * on the next attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<VacationEmployeesRequestsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationEmployeesRequestsView) = mvpView.openSignInScreen(url)
    }
}
