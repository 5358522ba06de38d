/*
 * Relays each NotificationMainView call to every attached view and records it as a command, so a
 * view that attaches later is brought up to date by replaying the queue. Every method follows the
 * same steps: it builds a command holding the arguments and passes it to
 * mViewCommands.beforeApply. It returns early if no view is attached; otherwise it calls the
 * method on each view in mViews and then calls afterApply. The strategy given in each command's
 * ViewCommand constructor decides what stays queued. AddToEndSingleStrategy keeps only the newest
 * command of that class, while OneExecutionStateStrategy drops the command once it has run on a
 * view.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.VPAdapterItem

/**
 * Extends MvpViewState, which owns mViews and mViewCommands, and also implements the view
 * interface, so a presenter can call it as if it were the view.
 */
class `NotificationMainView$$State` : MvpViewState<NotificationMainView>(), NotificationMainView {
    override fun initScreens(pages: List<VPAdapterItem>) {
        val command = InitScreensCommand(pages)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached, and it replaces any earlier InitScreensCommand, so only the latest page list
        // is kept.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply; the queued command is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initScreens(pages)
        }

        // afterApply lets the strategy act on the executed command; under AddToEndSingleStrategy
        // it stays queued for views that attach later.
        mViewCommands.afterApply(command)
    }


    /**
     * The string is the command tag, and apply replays the stored page list on a view.
     */
    inner class InitScreensCommand constructor(val pages: List<VPAdapterItem>) : ViewCommand<NotificationMainView>("initScreens", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.initScreens(pages)
        }
    }

    override fun changeBadgeCount(changes: Map<Int, Int>) {
        // Only the newest ChangeBadgeCountCommand is kept, so a view attached later receives only
        // the last map: after calls with {0=2} and then {1=5}, replay delivers just {1=5}.
        val command = ChangeBadgeCountCommand(changes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.changeBadgeCount(changes)
        }
        mViewCommands.afterApply(command)

    }

    override fun clearAllBadges(pageCount: Int) {
        // ClearAllBadgesCommand is a separate class, so it does not displace a badge-change
        // command: after changeBadgeCount then clearAllBadges, the queue holds both in that order,
        // and replay ends with cleared badges.
        val command = ClearAllBadgesCommand(pageCount)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearAllBadges(pageCount)
        }
        mViewCommands.afterApply(command)
    }

    inner class ChangeBadgeCountCommand constructor(val changes: Map<Int, Int>) : ViewCommand<NotificationMainView>("changeBadgeCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.changeBadgeCount(changes)
        }
    }

    inner class ClearAllBadgesCommand constructor(val pageCount: Int) : ViewCommand<NotificationMainView>("clearAllBadges", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.clearAllBadges(pageCount)
        }
    }

    /**
     * Declared by BaseFragmentView and queued the same way as the screen's own commands.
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

    inner class InitToolbarCommand : ViewCommand<NotificationMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is stored in the command and handed to every view on replay, so the
        // queue keeps a reference to it while the command stays queued.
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

    inner class InitToolbarBackButtonCommand constructor(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<NotificationMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        // ClearMenuCommand and InitMenuCommand are different classes, so both can be queued at the
        // same time.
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

    inner class ClearMenuCommand : ViewCommand<NotificationMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        // Replay order follows each command class's latest call: initMenu(a), clearMenu(),
        // initMenu(b) leaves the queue as clearMenu then initMenu(b), because the second initMenu
        // removes the first and is appended at the end.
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

    inner class InitMenuCommand constructor(val menuRes: Int) : ViewCommand<NotificationMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        // Both setTitle overloads use the tag "setTitle", but they use different command classes,
        // which the strategy tells apart.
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

    inner class SetTitleCommand constructor(val titleRes: Int) : ViewCommand<NotificationMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        // The newest call of either overload ends up last in the queue, so replay finishes on it:
        // setTitle(res) then setTitle("x") queues both, and "x" is applied last; a further
        // setTitle(res2) moves the Int command to the end.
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

    inner class SetTitle1Command constructor(val title: String) : ViewCommand<NotificationMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible : Boolean) {
        // Only the latest visibility value is kept, so a later view gets just the final progress
        // state.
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

    inner class SetProgressVisibilityCommand constructor(val isVisible: Boolean) : ViewCommand<NotificationMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible : Boolean) {
        // Like progress, only the newest error visibility survives in the queue.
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

    inner class SetErrorVisibilityCommand constructor(val isVisible: Boolean) : ViewCommand<NotificationMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        // Uses OneExecutionStateStrategy: if no view is attached, the message waits and is shown
        // to the view that attaches next, after which it is dropped and not repeated.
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

    /**
     * Once this has been applied, afterApply removes it from the queue.
     */
    inner class ShowMessageCommand constructor(val message: String) : ViewCommand<NotificationMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible : Boolean) {
        // Queued under AddToEndSingleStrategy, so only the newest bottom menu visibility value
        // stays queued.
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

    inner class InitBottomMenuVisibilityCommand constructor(val isVisible: Boolean) : ViewCommand<NotificationMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // One-shot: text and isCountdown are delivered once, either to the views attached now or
        // to the next view that attaches.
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

    inner class ShowAccentSnackbarCommand constructor(val text: String, val isCountdown: Boolean) : ViewCommand<NotificationMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        // One-shot like showMessage; with several views attached, each one receives the popup in
        // this loop.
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

    inner class ShowBottomPopupCommand constructor(val message: String) : ViewCommand<NotificationMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        // The Uri is held only until the command runs once, so reattaching does not repeat the
        // navigation.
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

    inner class NavigateToBrowserCommand constructor(val uri : Uri) : ViewCommand<NotificationMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        // Queued under AddToEndSingleStrategy, so a later view is also told to hide the keyboard.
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

    inner class HideKeyboardCommand : ViewCommand<NotificationMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        // A separate class from HideKeyboardCommand, so both may be queued: showKeyboard(id) then
        // hideKeyboard() replays show first and hide last.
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

    inner class ShowKeyboardCommand constructor(val viewId: Int) : ViewCommand<NotificationMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        // One-shot: the url is opened once and then dropped from the queue.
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

    inner class OpenCustomTabsViewCommand constructor(val url: String) : ViewCommand<NotificationMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        // Also one-shot, so a view that attaches afterwards does not reopen the sign-in screen.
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

    inner class OpenSignInScreenCommand constructor(val url: String) : ViewCommand<NotificationMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationMainView) {
            return mvpView.openSignInScreen(url)
        }
    }
}
