/*
 * Turns every call made on the check-update view into a command object and passes it on to each
 * attached view. Each override follows the same order: build the command, let the command list
 * record it under its strategy, return if no view is attached, otherwise call every view, then run
 * the list's after-step. One-execution commands survive only until a view has run them once.
 * Add-to-end-single commands keep only the latest instance of their class and are replayed to
 * every view that attaches later, including a recreated one. The inner command classes carry the
 * arguments and repeat the call on replay.
 */
package com.teltenia.mcs.presentation_layer.screen.check_update

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command and forwards it to the attached views.
 */
class `CheckUpdatesView$$State`:MvpViewState<CheckUpdatesView>(),
    CheckUpdatesView {
    override fun setExitOrSkipButton(isRequiredUpdate: Boolean) {
        val command = SetExitOrSkipButtonCommand(isRequiredUpdate)
        // Recording happens before the view check so that a call made while no view is attached is
        // kept; the command's strategy decides what else stays in the list.
        mViewCommands.beforeApply(command)
        // With no view, the command stays queued and is applied when a view attaches, so returning
        // here does not lose it.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call, not only the first one.
        for (view in mViews) {
            view.setExitOrSkipButton(isRequiredUpdate)
        }
        // For this one-execution command the after-step removes it again, so a view that attaches
        // later does not see it a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the flag so that a replay passes the same value the caller gave.
     */
    inner class SetExitOrSkipButtonCommand(val isRequiredUpdate: Boolean) : ViewCommand<CheckUpdatesView>("setExitOrSkipButton", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.setExitOrSkipButton(isRequiredUpdate)
        }
    }
    /**
     * Example with no view attached: setUpdateText("a") then setUpdateText("b") queues both,
     * because one-execution commands do not replace each other; on attach the view gets "a" then
     * "b", and both are then dropped.
     */
    override fun setUpdateText(text: String) {
        val command = SetUpdateTextCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setUpdateText(text)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetUpdateTextCommand(val text: String) : ViewCommand<CheckUpdatesView>("setUpdateText", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.setUpdateText(text)
        }
    }
    /**
     * Add-to-end-single: a new call removes the earlier queued one of the same class, so the
     * toolbar setup is replayed once on each attach, not once per call.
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

    inner class InitToolbarCommand : ViewCommand<CheckUpdatesView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.initToolbar()
        }
    }
    /**
     * The nullable callback is stored inside the command, so the same lambda, or null, is handed
     * again to every view that attaches later.
     */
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

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<CheckUpdatesView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    /**
     * Clearing and setting up the menu are different command classes, so both can stay queued and
     * are replayed in the order of their latest calls.
     */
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

    /**
     * Example: initMenu(m) then clearMenu() leaves the list as [initMenu(m), clearMenu], so a view
     * attaching later gets the menu set up and then cleared.
     */
    inner class ClearMenuCommand : ViewCommand<CheckUpdatesView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.clearMenu()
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
     * Only the latest menu resource is kept: initMenu(a) then initMenu(b) replays just
     * initMenu(b).
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CheckUpdatesView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.initMenu(menuRes)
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
     * Replays the resource-id title; each new call with an id replaces the earlier one.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CheckUpdatesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.setTitle(titleRes)
        }
    }
    /**
     * This string overload uses its own command class, so it does not replace a queued resource-id
     * title.
     */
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
     * Shares the "setTitle" tag with SetTitleCommand but is a separate class, so the
     * single-per-class strategy can keep one of each and replay both, latest call last.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<CheckUpdatesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.setTitle(title)
        }
    }
    /**
     * Example with no view: setProgressVisibility(true) then (false) leaves only the false command
     * queued, so an attaching view gets one call hiding the progress.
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<CheckUpdatesView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    /**
     * As with progress, only the latest visibility survives and is re-applied on every attach.
     */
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<CheckUpdatesView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * One-execution: a message already shown on an attached view is not shown again when the view
     * is recreated.
     */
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

    inner class ShowMessageCommand(val message: String) : ViewCommand<CheckUpdatesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.showMessage(message)
        }
    }
    /**
     * Kept as the latest value and re-applied to each view that attaches.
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<CheckUpdatesView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Both the text and the countdown flag travel in one command, so a queued snackbar is shown
     * once with its own flag.
     */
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<CheckUpdatesView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    /**
     * One-shot like the other popups: shown once, then dropped from the list.
     */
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

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<CheckUpdatesView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.showBottomPopup(message)
        }
    }
    /**
     * One-execution, so a view attaching after the call was dispatched does not open the browser
     * again.
     */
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

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CheckUpdatesView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    /**
     * Showing and hiding the keyboard are separate classes, so the replay order follows the latest
     * calls of each.
     */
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

    inner class HideKeyboardCommand : ViewCommand<CheckUpdatesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.hideKeyboard()
        }
    }
    /**
     * Example: showKeyboard(5), hideKeyboard(), showKeyboard(7) leaves [hideKeyboard,
     * showKeyboard(7)], so a new view hides and then shows for id 7.
     */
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

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<CheckUpdatesView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * The URL is delivered once; after some view has handled it, it is not opened again.
     */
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

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<CheckUpdatesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.openCustomTabsView(url)
        }
    }
    /**
     * Same one-shot handling as the custom tab: a queued sign-in URL opens on the first attached
     * view only.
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

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<CheckUpdatesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CheckUpdatesView) {
            mvpView.openSignInScreen(url)
        }
    }
}
