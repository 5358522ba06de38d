/*
 * Sits between the presenter and any attached IprItemsSizeInfoView instances. Each view method
 * wraps its arguments in a command object and lets the command queue (mViewCommands) record it. If
 * a view is attached, it forwards the call to each attached view and then tells the queue the
 * command was applied. When no view is attached, the method returns after recording, so the queue
 * can replay the command when a view attaches. Each command's strategy decides whether it stays
 * queued for later replays or is dropped after it has run once.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Generated file
class `IprItemsSizeInfoView$$State` : MvpViewState<IprItemsSizeInfoView>(), IprItemsSizeInfoView {

    /**
     * This method shows the pattern every method here follows. beforeApply runs before the view
     * check, so the command is queued even with no view attached. afterApply is reached only after
     * the attached views have received the call.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply. A one-execution command therefore stays queued until a
        // view attaches, receives it and removes it.
        if (hasNotView()) return
        for (mView in mViews) {
            mView.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is kept in the command, so every view that later gets a replay receives
     * the same lambda.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (mView in mViews) {
            mView.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, a new call drops the earlier queued InitMenuCommand, so only
     * the latest menu resource is replayed.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Resource titles and string titles use different command classes, and AddToEndSingleStrategy
     * only replaces a command of the same class. Example: setTitle(resA), then setTitle("B"),
     * gives the queue [resA, "B"]. A later setTitle(resC) gives ["B", resC], so a replay ends on
     * resC.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value survives in the queue. Calling true and then false leaves only the
     * false command to replay.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The message is one-shot. If no view is attached, it waits in the queue and is shown to the
     * next view that attaches. It is then removed, so reattaching again does not show it twice.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in the command, so a delayed snackbar keeps its countdown flag.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show keyboard are separate command classes, so both can stay queued. Example:
     * showKeyboard(5) then hideKeyboard() gives [show5, hide]. A later showKeyboard(7) gives
     * [hide, show7], so a replay ends with the keyboard shown for view 7.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opening a URL is one-shot, so a reattached view does not open it again.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (mView in mViews) {
            mView.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag. The strategy class tells the queue how to treat the
     * command, whether to replace earlier commands of the same class or to run it once.
     */
    inner class InitToolbarCommand : ViewCommand<IprItemsSizeInfoView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the icon resource and the optional callback, so a replay can pass them unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IprItemsSizeInfoView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<IprItemsSizeInfoView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IprItemsSizeInfoView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IprItemsSizeInfoView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a separate class. That lets a string
     * title and a resource title sit in the queue together.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<IprItemsSizeInfoView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IprItemsSizeInfoView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IprItemsSizeInfoView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, once it has run on a view.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<IprItemsSizeInfoView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IprItemsSizeInfoView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IprItemsSizeInfoView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IprItemsSizeInfoView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * One-shot like the other navigation commands below. The Uri is kept until a view receives it.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IprItemsSizeInfoView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<IprItemsSizeInfoView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The view id is stored, so a replay focuses the same view that was asked for.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IprItemsSizeInfoView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IprItemsSizeInfoView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The sign-in URL is kept in the command. The command runs on one attach and is then removed
     * from the queue.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IprItemsSizeInfoView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprItemsSizeInfoView) {
            mvpView.openSignInScreen(url)
        }
    }
}
