/*
 * Records each call the presenter makes on the alert service screen's view as a Moxy command and
 * forwards it to every attached view. Each override builds a command, lets its strategy update the
 * shared queue in mViewCommands through beforeApply, returns early if no view is attached, calls
 * the same method on each view in mViews, and then calls afterApply. A newly attached or recreated
 * view is replayed from that queue, so the strategy of each command decides whether the call
 * survives detachment, runs once, or is never stored. The beforeApply, views, afterApply order is
 * the same in every method and must be kept.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

// Moxy resolves the view state by this generated class name
class `AlertServiceMainView$$State` : MvpViewState<AlertServiceMainView>(), AlertServiceMainView {

    /**
     * Because of SkipStrategy the command is never put in the queue, so a dialog asked for while
     * detached is not shown on the next attach either.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val showInfoDialogCommand = ShowInfoDialogCommand(status, title, message)
        // Runs before the hasNotView check because this is where a storing strategy queues the
        // command; moving it below the return would lose calls made while detached.
        mViewCommands.beforeApply(showInfoDialogCommand)

        // With no attached view nothing is shown now; whatever beforeApply queued is applied when
        // a view attaches. afterApply is skipped as well, so a one-shot command stays queued until
        // it has really run.
        if (hasNotView()) return

        // Every attached view receives the call, so with two views attached the dialog appears on
        // both.
        mViews.forEach { it.showInfoDialog(status, title, message) }

        // Runs only after the views handled the call, letting the strategy remove a command that
        // should run just once.
        mViewCommands.afterApply(showInfoDialogCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest list command in the queue, so a reattached view
     * is rebuilt from the last list passed in rather than from every earlier update in turn.
     */
    override fun updateAlertServiceItemsList(alertServiceItemsList: List<AlertServiceItemModel>) {
        val updateAlertServiceItemsListCommand = UpdateAlertServiceItemsListCommand(alertServiceItemsList)
        mViewCommands.beforeApply(updateAlertServiceItemsListCommand)

        if (hasNotView()) return

        mViews.forEach { it.updateAlertServiceItemsList(alertServiceItemsList) }

        mViewCommands.afterApply(updateAlertServiceItemsListCommand)
    }

    /**
     * Example: calls with true and then false while detached leave one queued command holding
     * false, so the next view to attach shows the button disabled.
     */
    override fun updateNextButtonState(enabled: Boolean) {
        val updateNextButtonStateCommand = UpdateNextButtonStateCommand(enabled)
        mViewCommands.beforeApply(updateNextButtonStateCommand)

        if (hasNotView()) return

        mViews.forEach { it.updateNextButtonState(enabled) }

        mViewCommands.afterApply(updateNextButtonStateCommand)
    }

    /**
     * Queued with AddToEndSingleStrategy, so a view attached later has the toolbar set up again
     * from the replayed queue.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * The callback is held inside the queued command, so the lambda stays referenced by this view
     * state for as long as that command remains queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    /**
     * clearMenu and initMenu are separate commands, each kept in its latest copy; because a new
     * call moves its command to the end, replay follows the order of their most recent calls.
     */
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(clearMenuCommand)
    }

    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(initMenuCommand)
    }

    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(setTitleCommand)
    }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(setTitleCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    /**
     * OneExecutionStateStrategy keeps the message queued until a view has shown it and then
     * removes it, so a message sent while detached appears once on the next attach and not on
     * later ones.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(showMessageCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * Snackbar, bottom popup, browser, custom tab and sign-in calls use OneExecutionStateStrategy
     * like showMessage, so each runs once even if the screen is recreated afterwards.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(showBottomPopupCommand)
    }

    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * Keyboard hide and show use AddToEndSingleStrategy, so unlike the one-shot commands they stay
     * queued and are replayed each time a view attaches.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * viewId is only passed through; what it refers to is decided by the view.
     */
    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(showKeyboardCommand)
    }

    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * Example: opening sign-in while detached queues the command; the first view to attach opens
     * the screen, and afterApply then removes the command from the queue.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(openSignInScreenCommand)
    }

    /**
     * Each inner class captures the arguments of one call so it can be replayed through apply; the
     * first ViewCommand argument is the tag string and the second the strategy class.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) : ViewCommand<AlertServiceMainView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.showInfoDialog(status, title, message)
    }

    /**
     * Stores the list reference as passed, and a replay hands that same reference to the view.
     */
    inner class UpdateAlertServiceItemsListCommand(
        val alertServiceItemsList: List<AlertServiceItemModel>
    ) : ViewCommand<AlertServiceMainView>("updateAlertServiceItemsList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.updateAlertServiceItemsList(alertServiceItemsList)
    }

    inner class UpdateNextButtonStateCommand(
        val enabled: Boolean
    ) : ViewCommand<AlertServiceMainView>("updateNextButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.updateNextButtonState(enabled)
    }

    inner class InitToolbarCommand
        : ViewCommand<AlertServiceMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.initToolbar()
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<AlertServiceMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand
        : ViewCommand<AlertServiceMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<AlertServiceMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<AlertServiceMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.setTitle(titleRes)
    }

    /**
     * Carries the text overload of setTitle; it has its own class while its tag string matches
     * that of SetTitleCommand.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<AlertServiceMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<AlertServiceMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<AlertServiceMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * OneExecutionStateStrategy is what makes this command transient: unlike the AddToEndSingle
     * commands above, it leaves the queue after its first apply.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<AlertServiceMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<AlertServiceMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean,
    ) : ViewCommand<AlertServiceMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(
        val message: String,
    ) : ViewCommand<AlertServiceMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.showBottomPopup(message)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri,
    ) : ViewCommand<AlertServiceMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * Takes no arguments, so every queued copy is identical and the strategy keeps at most one.
     */
    inner class HideKeyboardCommand
        : ViewCommand<AlertServiceMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<AlertServiceMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<AlertServiceMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.openCustomTabsView(url)
    }

    /**
     * This class does no checks on the url; it only stores it and forwards it unchanged to the
     * view.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<AlertServiceMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AlertServiceMainView) = mvpView.openSignInScreen(url)
    }

}
