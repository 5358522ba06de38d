/*
 * Records each view call made for the notification settings screen as a Moxy view command, so it
 * can be delivered now and replayed to views that attach later. Every override runs the same
 * sequence: build a command holding the arguments, let the command queue apply the command's
 * strategy, stop if no view is attached, call each attached view directly, then let the queue
 * finish the strategy. AddToEndSingleStrategy commands keep only their latest instance queued, so
 * a reattached view sees current state once. OneExecutionStateStrategy commands are removed after
 * they run, so messages and navigation fire once, even when they wait for a view.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.setttings

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel

/**
 * Stands between the presenter and the real views, so calls made while the screen is detached are
 * not lost.
 */
class `NotificationSettingsView$$State` : MvpViewState<NotificationSettingsView>(), NotificationSettingsView {
    /**
     * Queues the list before delivering it, so a view that attaches later gets the same data
     * through UpdateListCommand.
     */
    override fun updateList(list: List<ServiceModel>) {
        val command = UpdateListCommand(list)
        // Must run before the early return, otherwise a call made with no view attached would
        // never be replayed.
        mViewCommands.beforeApply(command)

        // With no attached views the command only waits in the queue, and the direct calls and
        // afterApply are skipped.
        if (hasNotView()) return

        // Live views are called directly rather than through the command, and the queued copy
        // serves views that attach later.
        mViews.forEach { it.updateList(list) }

        // Runs only after delivery, which is when one-execution commands are taken off the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference it was given until a newer UpdateListCommand replaces it in the
     * queue.
     */
    inner class UpdateListCommand(val list: List<ServiceModel>) : ViewCommand<NotificationSettingsView>(
        "updateList",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called by the queue when it replays commands to a newly attached view.
         */
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Takes no arguments, so the replayed command simply repeats the toolbar setup on the new
     * view.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand : ViewCommand<NotificationSettingsView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is stored in the command, so it stays referenced while the command is queued
     * and is passed again on replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int,
                                             val callback: (() -> Boolean)?
    ) : ViewCommand<NotificationSettingsView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Queued separately from InitMenuCommand, so replay runs both in queue order.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<NotificationSettingsView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Only the last menu resource stays queued, e.g. initMenu(a) then initMenu(b) leaves only b
     * for replay.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<NotificationSettingsView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Title by resource id, queued under its own command class.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<NotificationSettingsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The string overload has its own command class, SetTitle1Command, so it does not displace a
     * queued resource title.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a different class, and the
     * single-entry rule replaces only earlier instances of the same class.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<NotificationSettingsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest visibility is kept, so a reattached view shows the progress state as it was
     * last set.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<NotificationSettingsView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * As with progress, a reattached view is shown the last error visibility.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<NotificationSettingsView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-off message: if no view is attached it waits in the queue and is shown once when one
     * attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution strategy keeps the message from being shown again after a screen rotation or
     * reattach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<NotificationSettingsView>(
        "showMessage",
        com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Replayed on reattach, so the bottom menu keeps its last visibility.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<NotificationSettingsView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the countdown flag travel with the command, and it is dropped once
     * delivered.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<NotificationSettingsView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Delivered once and then removed, like the other popup and message commands.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<NotificationSettingsView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation uses one-execution so a reattached view does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<NotificationSettingsView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Kept on the queue after delivery, so each reattached view has its keyboard hidden again
     * until another hideKeyboard call replaces it.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<NotificationSettingsView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the last view id stays queued, and it is separate from hideKeyboard, so replay runs
     * both in queue order.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<NotificationSettingsView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Opening the custom tab happens once, and a pending call waits for the next attached view.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<NotificationSettingsView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Sign-in navigation runs once per call, and a call made while detached runs when a view
     * attaches.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * After this command runs, afterApply removes it, so the sign-in screen is not reopened on
     * reattach.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<NotificationSettingsView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationSettingsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
