/*
 * Moxy view state for the notification list screen: it sits between the presenter and any attached
 * NotificationListView and remembers view calls so they can be replayed. Each override wraps its
 * arguments in a command and lets the command queue's strategy update the queue. It then forwards
 * the call to every attached view, or stops there when none is attached. When a view attaches
 * later, the queued commands' apply methods repeat the calls on it. AddToEndSingleStrategy keeps
 * the latest command of a kind for replay, while OneExecutionStateStrategy commands are dropped
 * once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.push.PushModel

/**
 * Implements NotificationListView itself so the presenter can call it as if it were a view; mViews
 * and mViewCommands come from MvpViewState and hold the attached views and the replay queue.
 */
class `NotificationListView$$State` : MvpViewState<NotificationListView>(), NotificationListView {
    override fun updateList(list: List<PushModel>) {
        // The command stores the list reference it is given, so a later replay shows exactly the
        // list passed here.
        val command = UpdateListCommand(list)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; under AddToEndSingleStrategy an older list update is replaced by this one, so
        // a reattach replays only the latest list.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped; the queued
        // command then waits for the next attach, where it is applied.
        if (hasNotView()) return

        // Every attached view receives the same list; by this point at least one view is attached,
        // or the early return above would have fired.
        mViews.forEach {
            it.updateList(list)
        }
        // afterApply lets the strategy act after delivery; for AddToEndSingle commands it leaves
        // the command queued, so a recreated view gets the list again.
        mViewCommands.afterApply(command)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        // Only the newest flag is kept: calling true then false leaves just false for replay, so a
        // reattached view does not show a stuck refresh indicator.
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setIsRefreshing(isRefreshing)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so replay repeats the same toolbar setup on each newly attached view.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback may be null; the command holds it for as long as it stays queued, so the
     * back-button handler is set up again on replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate commands, each kept once; replay follows queue order, so
     * after a reattach their order is the order in which each was last issued.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Title by resource id; the String overload below uses its own command class,
     * SetTitle1Command, although both carry the tag setTitle.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are independent latest-value flags, so replay restores
     * combinations such as progress false with error true.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showMessage uses OneExecutionStateStrategy: when delivered now it is dropped from the queue
     * in afterApply; with no view it stays queued and is shown once on the next attach, not on
     * every reattach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like showMessage; the text and the countdown flag travel together in one command.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot, so recreating the view does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate AddToEndSingle commands, so both can sit in the
     * queue and replay in the order each was last issued.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Custom tabs and sign-in navigation are one-shot: each url is opened once per call, either
     * now or on the next attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Command classes are inner, so each holds a reference to this view state; the first
     * constructor argument is the command's tag and the second picks the strategy class, and apply
     * is what replay calls on a newly attached view.
     */
    inner class UpdateListCommand(
        val list: List<PushModel>
    ) : ViewCommand<NotificationListView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.updateList(list)
        }
    }

    inner class SetIsRefreshingCommand(
        val isRefreshing: Boolean
    ) : ViewCommand<NotificationListView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    inner class InitToolbarCommand
        : ViewCommand<NotificationListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Stores both arguments, including a nullable callback, exactly as the presenter passed them.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<NotificationListView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<NotificationListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<NotificationListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<NotificationListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String title for the second setTitle overload; its tag string matches
     * SetTitleCommand's while its class differs.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<NotificationListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<NotificationListView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<NotificationListView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy makes this command leave the queue after it runs, unlike the
     * AddToEndSingle commands above.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<NotificationListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<NotificationListView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Keeps both snackbar arguments, so a queued snackbar is shown with the same countdown setting
     * when it is delivered later.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<NotificationListView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<NotificationListView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Keeps the Uri only until delivery; being one-shot, it is not kept after it has been applied.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<NotificationListView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand
        : ViewCommand<NotificationListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is stored as given and passed back unchanged on replay; which view it refers to is
     * decided by the implementing view.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<NotificationListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<NotificationListView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Delivered once, like the other navigation commands, either immediately or at the next
     * attach.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<NotificationListView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
