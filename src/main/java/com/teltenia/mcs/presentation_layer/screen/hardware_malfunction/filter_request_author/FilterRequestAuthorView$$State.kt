/*
 * Stands between the presenter and its views: each view method records a command, forwards the
 * call to every attached view, then reports that the command ran. Every method follows the same
 * order: beforeApply, a hasNotView return, the loop over mViews, and afterApply. Each inner class
 * carries one call's arguments so the command queue can replay it onto a view attached later.
 * AddToEndSingleStrategy commands persist as state, while OneExecutionStateStrategy ones are
 * one-shot events such as messages, navigation and opened pages.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `FilterRequestAuthorView$$State` : MvpViewState<FilterRequestAuthorView>(),
    FilterRequestAuthorView {

    /**
     * beforeApply comes first so the command is queued even when no view is attached. With none
     * attached, the method returns and the command waits to be applied once a view attaches.
     */
    override fun initToolbar() {
        val viewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        // This is not reached while no view is attached, so the strategy's after-run step waits
        // until the queued command is replayed.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Stores no arguments. Under AddToEndSingleStrategy a newer toolbar command takes the place of
     * an older one in the queue, so a reattached view sets up its toolbar once.
     */
    inner class InitToolbarCommand : ViewCommand<FilterRequestAuthorView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The command holds the callback by reference, so a view attached later gets the same lambda
     * object, and a null callback is passed along unchanged.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val viewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * iconRes and callback are kept as fields because apply may run long after the call, on a view
     * that did not exist then.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<FilterRequestAuthorView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Queued like initToolbar; while views are attached, each of them clears its menu right away.
     */
    override fun clearMenu() {
        val viewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ClearMenuCommand : ViewCommand<FilterRequestAuthorView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.clearMenu()
        }
    }

    /**
     * menuRes is passed through as is. Replay keeps only the latest menu call: for example,
     * initMenu(A) then initMenu(B) while detached replays only B.
     */
    override fun initMenu(menuRes: Int) {
        val viewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<FilterRequestAuthorView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This overload takes a string resource id and uses SetTitleCommand, while the String overload
     * below uses SetTitle1Command.
     */
    override fun setTitle(titleRes: Int) {
        val viewCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<FilterRequestAuthorView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val viewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Both title commands carry the tag setTitle but are separate classes, since two inner classes
     * cannot share one name.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<FilterRequestAuthorView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Example of the replay rule: setProgressVisibility(true) then setProgressVisibility(false)
     * with no view attached leaves one queued command, so a view attaching afterwards only hides
     * its progress.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val viewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilterRequestAuthorView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * The same state rule as progress applies here: the last visibility value given is the one a
     * new view sees.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val viewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilterRequestAuthorView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the message is shown once. If views are attached, it is
     * shown now and afterApply drops the command; if none is attached, it stays queued and is
     * shown to the first view that attaches.
     */
    override fun showMessage(message: String) {
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<FilterRequestAuthorView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Kept as state, so the last requested visibility is replayed onto a recreated view.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val viewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilterRequestAuthorView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the isCountdown flag travel in the command; as a one-shot event it is not
     * replayed after it has run once.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val viewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<FilterRequestAuthorView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Also one-shot, so a popup already shown is not shown again when the view is recreated.
     */
    override fun showBottomPopup(message: String) {
        val viewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<FilterRequestAuthorView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot, because replaying it on every reattach would open the browser again
     * each time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val viewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<FilterRequestAuthorView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Although this looks like an event, it uses AddToEndSingleStrategy, so the latest
     * hideKeyboard stays queued and runs again when a view attaches.
     */
    override fun hideKeyboard() {
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HideKeyboardCommand : ViewCommand<FilterRequestAuthorView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId names the view to focus. A hideKeyboard and a showKeyboard are separate commands, so
     * both can stay queued and are replayed in the order they were last called.
     */
    override fun showKeyboard(viewId: Int) {
        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<FilterRequestAuthorView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url string is passed as given; as a one-shot command it opens once, either now or on the
     * next attach.
     */
    override fun openCustomTabsView(url: String) {
        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<FilterRequestAuthorView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Follows the same one-shot rule as openCustomTabsView, so returning to this screen does not
     * reopen the sign-in screen.
     */
    override fun openSignInScreen(url: String) {
        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<FilterRequestAuthorView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterRequestAuthorView) {
            mvpView.openSignInScreen(url)
        }
    }
}
