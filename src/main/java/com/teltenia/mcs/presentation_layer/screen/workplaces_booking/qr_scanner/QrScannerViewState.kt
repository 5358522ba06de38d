/*
 * Stands between a presenter and any attached QrScannerView instances, turning every view call
 * into a ViewCommand object that Moxy's command queue can keep and replay. Each override follows
 * the same order: build the command, let mViewCommands.beforeApply apply its strategy to the
 * queue, stop if no view is attached, otherwise call every attached view and then afterApply.
 * Commands under AddToEndSingleStrategy stay queued, one per command class, so a view that
 * attaches later, such as after recreation, is brought up to the latest state. Commands under
 * OneExecutionStateStrategy carry one-shot events: they wait in the queue while no view is
 * attached and are dropped once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements QrScannerView itself so a presenter can hold it as its view; mViews and mViewCommands
 * come from MvpViewState and are shared by every method below.
 */
class `QrScannerView$$State`: MvpViewState<QrScannerView>(), QrScannerView {
    override fun showInfoDialog(status: InfoDialog.Status, title: String, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        // beforeApply runs before the view check so the command is queued even when nothing is
        // attached; moving it below the return would lose the call for views that attach later.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is skipped, leaving the
        // command in the queue for the next view.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly, not through command.apply; apply is used only when
        // the queue replays to a view.
        mViews.forEach { view -> view.showInfoDialog(status, title, message) }
        // Under AddToEndSingleStrategy afterApply leaves the queue unchanged, so the dialog is
        // shown again to any view that attaches later until another showInfoDialog call replaces
        // this command.
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the arguments so the call can be replayed later; the string names the method, and
     * the strategy class decides how the command sits in the queue.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String,
        val message: String?
    ) : ViewCommand<QrScannerView>(
        "showInfoDialog",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue replays to a view and repeats the original call with the stored
         * values.
         */
        override fun apply(mvpView: QrScannerView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    override fun showBookingConfirmDialog(confirmationDetails: String) {
        val command = ShowBookingConfirmDialogCommand(confirmationDetails)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.showBookingConfirmDialog(confirmationDetails) }
        mViewCommands.afterApply(command)
    }

    /**
     * Like ShowInfoDialogCommand, this stays queued, so the confirmation dialog is reapplied to a
     * reattached view with the latest confirmationDetails.
     */
    inner class ShowBookingConfirmDialogCommand(
        val confirmationDetails: String
    ) : ViewCommand<QrScannerView>(
        "showBookingConfirmDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.showBookingConfirmDialog(confirmationDetails)
        }
    }

    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.showProgressBar() }
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand() : ViewCommand<QrScannerView>(
        "showProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.showProgressBar()
        }
    }

    /**
     * ShowProgressBarCommand and HideProgressBarCommand are different classes, so each keeps its
     * own slot: after show, hide, show the queue holds Hide then Show, and replay leaves the bar
     * shown because the latest call comes last.
     */
    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.hideProgressBar() }
        mViewCommands.afterApply(command)
    }

    inner class HideProgressBarCommand() : ViewCommand<QrScannerView>(
        "hideProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.hideProgressBar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.initToolbar() }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand() : ViewCommand<QrScannerView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command and stays referenced by the queue until a later
     * initToolbarBackButton call replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<QrScannerView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so both can stay queued and
     * replay runs them in the order of their latest calls.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand() : ViewCommand<QrScannerView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<QrScannerView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * SetTitleCommand and SetTitle1Command share the tag setTitle but are separate classes, so a
     * resource title and a string title can both be queued. Example: setTitle(a resource id) then
     * setTitle("A") replays the resource title, then "A"; a later setTitle with another resource
     * id removes the old SetTitleCommand and adds its own at the end, so that title wins.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<QrScannerView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Queued under its own class, SetTitle1Command, so it does not remove a queued resource-based
     * title; see the example above.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<QrScannerView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * One command class carries the flag, so only the last value stays queued: true then false
     * replays as false alone.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<QrScannerView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<QrScannerView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * with a view attached the message runs once and is never replayed; with none, it waits and is
     * shown once to the next view.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<QrScannerView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Only the latest visibility value is kept for replay, as with setProgressVisibility.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<QrScannerView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Queued like showMessage; several calls made while no view is attached all wait in call
     * order, because this strategy does not drop earlier commands of the same class.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<QrScannerView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<QrScannerView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A one-shot command, so reattaching a view does not open the browser again once the call has
     * run.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<QrScannerView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand() : ViewCommand<QrScannerView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand are separate classes, so both may be queued; on
     * replay the one called last runs last and decides the keyboard state.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<QrScannerView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot, like navigateToBrowser: the URL opens once, either now or on the next attach if no
     * view is present.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<QrScannerView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Also one-shot, so a sign-in screen opened once is not reopened by replay after the view is
     * recreated.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view -> view.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<QrScannerView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: QrScannerView) {
            // Replay reaches this only if the command was queued while no view was attached;
            // afterApply then removes it.
            mvpView.openSignInScreen(url)
        }
    }
}
