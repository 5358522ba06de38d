/*
 * Turns each call on the web view screen into a command object, lets the command queue apply its
 * strategy, and then runs the call on every attached view. The queue outlives the views, so a view
 * that attaches later gets the commands that are still queued replayed to it.
 * AddToEndSingleStrategy commands stand for lasting screen state: a new command replaces the older
 * queued one of the same command class. OneExecutionStateStrategy commands stand for one-off
 * events such as messages and navigation. They stay queued only until some view has received them.
 * Every method follows the same order: enqueue, return if no view is attached, deliver, then
 * afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.webview

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * mViews and mViewCommands come from MvpViewState and are shared by every method here, so each
 * override touches the same queue and the same set of views.
 */
class `WebViewView$$State` : MvpViewState<WebViewView>(), WebViewView {

    /**
     * render carries the whole WebViewState, so keeping only the newest RenderCommand is enough
     * for a view that attaches later to show the current screen.
     */
    override fun render(state: WebViewState) {
        val command = RenderCommand(state)
        // beforeApply runs before the view check so the command is recorded even with no view
        // attached; for example, a render called while the screen is detached is still replayed
        // when a view attaches.
        mViewCommands.beforeApply(command)
        // With no view, afterApply is skipped on purpose, so a one-execution command stays queued
        // until a view exists to receive it.
        if (hasNotView()) return
        mViews.forEach { it.render(state) }
        // afterApply runs only after delivery; for one-execution commands this is the step that
        // drops them from the queue.
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is held inside the queued command, so it stays reachable for as long
        // as the command is kept for replay.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        // The String overload needs its own command class. The strategy replaces by class, so
        // SetTitleCommand and SetTitle1Command can both stay queued even though they share the
        // "setTitle" tag.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // Messages are one-execution, so a message shown once is not shown again when the view is
        // recreated.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each new render removes the earlier queued RenderCommand, so a reattached view applies only
     * the latest state and not every intermediate one.
     */
    inner class RenderCommand(val state: WebViewState) : ViewCommand<WebViewView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.render(state)
        }
    }

    inner class InitToolbarCommand : ViewCommand<WebViewView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.initToolbar()
        }
    }

    /**
     * iconRes and callback are captured at call time; replay passes these same values, not current
     * ones.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<WebViewView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<WebViewView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<WebViewView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<WebViewView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * If both title overloads were called, replay applies them in queue order, so the one called
     * last is applied last.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<WebViewView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<WebViewView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<WebViewView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * A message sent while no view is attached waits in the queue, is shown to the first view that
     * attaches, and is then removed.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<WebViewView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<WebViewView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * isCountdown travels with the text so a delayed delivery keeps the same snackbar mode.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<WebViewView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<WebViewView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Browser navigation is a one-off event. If it were replayed, reattaching the screen would
     * open the link again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<WebViewView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so both can be queued at
     * once, and replay runs them in the order of their latest calls.
     */
    inner class HideKeyboardCommand : ViewCommand<WebViewView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId selects which view gets focus for the keyboard when the command is replayed.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<WebViewView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * A custom tabs page opens once per call and is not reopened on reattach.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<WebViewView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Opening the sign-in screen is one-execution for the same reason as navigation: replaying it
     * would push the screen again.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<WebViewView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WebViewView) {
            mvpView.openSignInScreen(url)
        }
    }

}
