/*
 * Stands between a presenter and the vacation-requests views attached to it. Each interface method
 * is wrapped in a ViewCommand, handed to the command queue in mViewCommands, forwarded to every
 * view in mViews, then reported back to the queue. A newly attached or recreated view is replayed
 * from that queue, so the strategy class given to each command decides what such a view receives.
 * AddToEndSingleStrategy commands act as lasting screen state, with only the latest of each kept.
 * OneExecutionStateStrategy commands act as one-off events that wait for a view and are dropped
 * once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

/**
 * Records view commands and replays them to the attached views according to their strategies.
 */
class `VacationUserRequestsView$$State` :
    MvpViewState<VacationUserRequestsView>(),
    VacationUserRequestsView {

    /**
     * Holds the visibility flag so that the button state can be reapplied to a view that attaches
     * later. The tag string passed to ViewCommand names the command, and the strategy class sets
     * how it is queued.
     */
    inner class SetNewRequestButtonVisibleCommand(val isVisible: Boolean) :
        ViewCommand<VacationUserRequestsView>(
            "setNewRequestButtonVisible",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Runs only on replay, for one view at a time; the live path below calls the attached
         * views directly instead of going through apply.
         */
        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.setNewRequestButtonVisible(isVisible)
        }
    }

    /**
     * Follows the same four steps as the other methods here: queue the command, stop if no view is
     * attached, call each attached view, then let the strategy act after delivery. The order
     * matters because the queue must see the command even when nothing is attached, or a later
     * view would never get it.
     */
    override fun setNewRequestButtonVisible(isVisible: Boolean) {
        val command = SetNewRequestButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        // Returning before afterApply leaves the command in the queue where the strategy placed
        // it, so it reaches the next view that attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setNewRequestButtonVisible(isVisible)
        }

        // Under AddToEndSingleStrategy, afterApply does not drop the command, so it stays queued
        // for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The whole list is the screen content, so only the most recent list needs to survive. For
     * example, updating with three requests and then with five leaves only the five-item command
     * to replay.
     */
    inner class UpdateRequestsViewCommand(val list: List<VacationRequest>) :
        ViewCommand<VacationUserRequestsView>(
            "updateRequestsView",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.updateRequestsView(list)
        }
    }

    /**
     * With several views attached, each receives the same list instance in turn.
     */
    override fun updateRequestsView(list: List<VacationRequest>) {
        val command = UpdateRequestsViewCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateRequestsView(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is a one-shot event: a snackbar about one changed request should appear once, not again
     * each time the view is recreated.
     */
    inner class ShowSnackbarVacationStatusChangedCommand(val request: VacationRequest) :
        ViewCommand<VacationUserRequestsView>(
            "showSnackbarVacationStatusChanged",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.showSnackbarVacationStatusChanged(request)
        }
    }

    override fun showSnackbarVacationStatusChanged(request: VacationRequest) {
        val command = ShowSnackbarVacationStatusChangedCommand(request)
        mViewCommands.beforeApply(command)

        // With no view attached, the event is held rather than lost, and it is shown once when a
        // view arrives.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnackbarVacationStatusChanged(request)
        }

        // Under OneExecutionStateStrategy this removes the command, so a view attaching afterwards
        // does not see the snackbar again.
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each call creates an identical command. Two calls made while detached
     * are both queued, and both are shown on attach.
     */
    inner class ShowSnackbarVacationStatusRestoredCommand :
        ViewCommand<VacationUserRequestsView>(
            "showSnackbarVacationStatusRestored",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.showSnackbarVacationStatusRestored()
        }
    }

    /**
     * A new command object is created on each call, so the queue treats repeated restores as
     * separate events.
     */
    override fun showSnackbarVacationStatusRestored() {
        val command = ShowSnackbarVacationStatusRestoredCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnackbarVacationStatusRestored()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null error is recorded like any other value, so replay passes null through to the view as
     * well.
     */
    inner class SetErrorCommand(val error: String?) :
        ViewCommand<VacationUserRequestsView>("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Carries no data; it is queued so that toolbar setup is repeated for a recreated view.
     */
    inner class InitToolbarCommand :
        ViewCommand<VacationUserRequestsView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Toolbar setup is replayed in queue position relative to the back-button, menu and title
     * commands.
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
     * The callback lambda is held by the command for as long as it stays queued and is handed
     * unchanged to each view on replay; it may be null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<VacationUserRequestsView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Menu clearing and menu setup are separate commands, so their replay order is their order in
     * the queue. Calling initMenu(a), clearMenu(), initMenu(b) leaves clearMenu then initMenu(b),
     * while ending with clearMenu() leaves the menu cleared on replay.
     */
    inner class ClearMenuCommand :
        ViewCommand<VacationUserRequestsView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<VacationUserRequestsView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<VacationUserRequestsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Backs the String overload of setTitle. It shares the tag "setTitle" with SetTitleCommand but
     * is a separate class from the one used for the resource-id overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<VacationUserRequestsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationUserRequestsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Example: setProgressVisibility(true) then setProgressVisibility(false) while detached leaves
     * only the false command, so a view that attaches shows no progress indicator.
     */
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationUserRequestsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Messages are events, so each queued message is shown once and then removed from the queue.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<VacationUserRequestsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationUserRequestsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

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
     * Both the text and the countdown flag travel with the command, so a delayed delivery shows
     * the snackbar with the values given at the call.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<VacationUserRequestsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<VacationUserRequestsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Runs only once, so a recreated view does not open the browser a second time.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<VacationUserRequestsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Keyboard commands use AddToEndSingleStrategy. The latest hide and the latest show therefore
     * both stay queued as separate commands and are replayed to a new view in queue order.
     */
    inner class HideKeyboardCommand :
        ViewCommand<VacationUserRequestsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * The viewId passed in is stored in the command and replayed unchanged.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<VacationUserRequestsView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VacationUserRequestsView) {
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
     * Runs only once; if no view is attached, the URL waits in the queue until one is.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<VacationUserRequestsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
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


    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<VacationUserRequestsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: VacationUserRequestsView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * The URL is delivered once to the views attached at that moment, after which the command is
     * dropped.
     */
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
