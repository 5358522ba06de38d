/*
 * Sits between a presenter and its attached views and can be called as if it were the view itself.
 * Each method wraps its arguments in a command and hands it to the command queue through
 * beforeApply. It then returns early if no view is attached; otherwise it forwards the call to
 * every attached view and ends with afterApply. The queue is shared with the MvpViewState base
 * class and is replayed to any view that attaches later. Screen state uses AddToEndSingleStrategy,
 * which keeps one entry per tag. One-off actions such as messages, snackbars, popups and
 * navigation use OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.Document

/**
 * mViews and mViewCommands come from MvpViewState. The presenter calls these overrides instead of
 * a concrete view.
 */
class `IPRDocumentsView$$State` : MvpViewState<IPRDocumentsView>(), IPRDocumentsView {

    /**
     * beforeApply runs before the no-view check, so the command is queued even while no view is
     * attached. For example, calling this with 3 documents and then with 5 while detached leaves
     * only the 5-document command, which is applied when a view attaches.
     */
    override fun updateDocumentsView(list: List<Document>) {
        val command = UpdateDocumentsViewCommand(list)
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped too, so the queued command waits unchanged
        // for the next attach.
        if (hasNotView()) return

        // Live views get the call directly; the command object is only used for later replay.
        mViews.forEach { it.updateDocumentsView(list) }

        // Under AddToEndSingleStrategy, the command stays queued after this, so a view attaching
        // later still receives the current list.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string is what AddToEndSingleStrategy compares when it drops an earlier command. The
     * command holds the list until a newer call replaces it.
     */
    inner class UpdateDocumentsViewCommand(val list: List<Document>) : ViewCommand<IPRDocumentsView>("updateDocumentsView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.updateDocumentsView(list)
        }
    }

    /**
     * A null error is queued and forwarded like any other value. Because the tag is the same, it
     * replaces a previously queued error text.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setError(error) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(val error: String?) : ViewCommand<IPRDocumentsView>("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.setError(error)
        }
    }

    /**
     * Toolbar, menu and title setup follow the same queue-then-forward steps. A recreated view is
     * rebuilt from the last call of each.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand : ViewCommand<IPRDocumentsView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the queued command and kept for replay for as long as the
     * queue holds that command.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<IPRDocumentsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu have different tags, so each keeps its own latest entry. Each new
     * call moves its entry to the end, so replay runs them in the order they were most recently
     * called.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<IPRDocumentsView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IPRDocumentsView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IPRDocumentsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    /**
     * This command carries the String overload, but its tag equals SetTitleCommand's. A call to
     * either setTitle removes the other's queued command, and only the last title is replayed.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<IPRDocumentsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Visibility flags are replayed with their last value only; for example, calling with true and
     * then false leaves just the false command queued.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRDocumentsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRDocumentsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply once views have received it. If
     * no view is attached, the command stays queued, runs on the next attach and is then removed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<IPRDocumentsView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Bottom menu visibility and the keyboard commands use AddToEndSingleStrategy, so a newly
     * attached view gets the last value given.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRDocumentsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Text and countdown flag travel together in one single-run command and are passed to each
     * view unchanged.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<IPRDocumentsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IPRDocumentsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * If this is issued while no view is attached, the navigation is not lost: it fires once on
     * the next attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IPRDocumentsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard carry different tags, so a queued hide does not remove a
     * queued show. Replay runs whichever entries remain, in their queue order.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<IPRDocumentsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IPRDocumentsView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Opening custom tabs and the sign-in screen each run once per call. Under
     * OneExecutionStateStrategy, two calls made before a view attaches queue two commands, and
     * both run on attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IPRDocumentsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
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

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IPRDocumentsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRDocumentsView) {
            mvpView.openSignInScreen(url)
        }
    }

}
