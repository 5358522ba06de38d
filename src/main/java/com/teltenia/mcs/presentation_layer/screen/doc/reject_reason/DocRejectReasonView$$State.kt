/*
 * Records every call on the reject-reason screen's view so a presenter can call it whether or not
 * a view is attached. Each override wraps its arguments in a matching inner command and lets the
 * command queue apply that command's strategy. It then forwards the call to every attached view
 * and lets the queue finish the strategy. When no view is attached, the call returns after
 * queuing, and the library replays the queue through each command's apply once a view attaches.
 * The strategy on each command decides which past calls survive for that replay.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_reason

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements DocRejectReasonView itself, so the presenter holds this object in place of the real
 * view. Every override below follows the same order: build the command, call beforeApply, check
 * for an attached view, forward the call, then call afterApply.
 */
class `DocRejectReasonView$$State`: MvpViewState<DocRejectReasonView>(), DocRejectReasonView {
    override fun render(state: DocRejectReasonState) {
        val command = RenderCommand(state)
        // beforeApply runs before the attached check, so a call made while no view is attached is
        // still stored for later replay.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. For one-execution commands this leaves
        // them queued until a view attaches and runs them.
        if (hasNotView()) return

        // Attached views get the call directly here; the queued command is used only to replay the
        // call to views that attach later.
        mViews.forEach { it.render(state) }

        // Under AddToEndStrategy, afterApply leaves the queue as it is.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every render call, so a reattached view receives each state in the
     * order it was sent, not only the latest one.
     */
    inner class RenderCommand(val state: DocRejectReasonState): ViewCommand<DocRejectReasonView>("render", AddToEndStrategy::class.java) {
        override fun apply(view: DocRejectReasonView) {
            view.render(state)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier command of this class before appending, so a
     * reattached view sees only the latest initToolbar call.
     */
    inner class InitToolbarCommand: ViewCommand<DocRejectReasonView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the callback as given, so replay passes the same lambda, or null, to the next view
     * that attaches.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?): ViewCommand<DocRejectReasonView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand: ViewCommand<DocRejectReasonView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int): ViewCommand<DocRejectReasonView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * Earlier commands are matched by command class, so this resource-id title and the String
     * title below are kept apart even though both use the tag "setTitle". A reattached view can
     * receive the latest call of each, in the order they were last made.
     */
    inner class SetTitleCommand(val titleRes: Int): ViewCommand<DocRejectReasonView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String): ViewCommand<DocRejectReasonView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last value survives for replay. For example, calls with true and then false leave
     * one command holding false, so a reattached view hides the progress.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<DocRejectReasonView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<DocRejectReasonView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the message, and afterApply removes it once it is
     * delivered. A message shown to an attached view is therefore not repeated on reattach, while
     * one sent with no view attached waits and is shown once later.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<DocRejectReasonView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean): ViewCommand<DocRejectReasonView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    /**
     * Captures both the text and the countdown flag, so a deferred snackbar matches the original
     * call.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean): ViewCommand<DocRejectReasonView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String): ViewCommand<DocRejectReasonView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    /**
     * Dropped once it reaches a view, so a reattached view does not open the browser again. If
     * sent while no view is attached, it opens once on attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri): ViewCommand<DocRejectReasonView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps this request in the queue after it runs, so each reattached
     * view replays it. hideKeyboard and showKeyboard are separate classes, so a later call to one
     * does not remove the other.
     */
    inner class HideKeyboardCommand: ViewCommand<DocRejectReasonView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is replayed unchanged, so it has to identify a view in the layout of whichever view
     * instance attaches next.
     */
    inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<DocRejectReasonView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * A URL sent while no view is attached opens once on attach and is not kept afterward.
     */
    inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<DocRejectReasonView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call made while no view is attached queues its own command, and all of them run in
     * order when a view attaches.
     */
    inner class OpenSignInScreenCommand(val url: String): ViewCommand<DocRejectReasonView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectReasonView) {
            mvpView.openSignInScreen(url)
        }
    }
}
