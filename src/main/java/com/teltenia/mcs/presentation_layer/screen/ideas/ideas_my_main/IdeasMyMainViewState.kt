/*
 * Records each call the presenter makes on IdeasMyMainView as a command object and forwards it to
 * every attached view, so a fragment that attaches later can be brought to the same state. Each
 * override follows one order: build the command, queue it in mViewCommands with beforeApply,
 * return early if no view is attached, call the method on each view in mViews, then call
 * afterApply. AddToEndSingleStrategy commands stay queued as the latest state of their kind.
 * afterApply removes OneExecutionStateStrategy commands once they are delivered. The inner command
 * classes hold the call arguments and replay them through apply.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this class through the IdeasMyMainView interface; every method below shares
 * mViews and mViewCommands, which come from MvpViewState.
 */
class `IdeasMyMainView$$State` : MvpViewState<IdeasMyMainView>(), IdeasMyMainView {
    /**
     * Runs once for the attached views and is then removed, so a reattached view does not open the
     * drafts again.
     */
    inner class OpenDraftScreenCommand : ViewCommand<IdeasMyMainView>("openDraftScreen", OneExecutionStateStrategy::class.java) {
        /**
         * Used only when queued commands are replayed to a view that attaches; the live path in
         * openDraftScreen calls the views directly.
         */
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.openDraftScreen()
        }
    }

    override fun openDraftScreen() {
        val command = OpenDraftScreenCommand()
        // The command is queued before the attach check, so it is recorded even when no view can
        // show it yet.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so this one-execution
        // command stays queued and runs once on the next attached view; for example, calling
        // openDraftScreen while the fragment is detached opens the drafts when it attaches again.
        if (hasNotView()) return

        // Every attached view gets the call directly; the queued command object is not used on
        // this path.
        for (view in mViews) {
            view.openDraftScreen()
        }

        // For OneExecutionStateStrategy this removes the command from the queue, which keeps it
        // from reaching views that attach afterwards.
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments and has the same queue-then-drop lifecycle as OpenDraftScreenCommand.
     */
    inner class ShowSnackbarDraftCreatedCommand : ViewCommand<IdeasMyMainView>("showSnackbarDraftCreated", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.showSnackbarDraftCreated()
        }
    }

    /**
     * Runs the same flow as openDraftScreen: if no view is attached, the snackbar waits in the
     * queue and is shown once on the next attach.
     */
    override fun showSnackbarDraftCreated() {
        val command = ShowSnackbarDraftCreatedCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnackbarDraftCreated()
        }

        mViewCommands.afterApply(command)
    }

    // BaseFragmentView
    override fun initToolbar() {
        // InitToolbarCommand uses AddToEndSingleStrategy, so repeated calls leave one queued
        // entry, which is replayed to every view that attaches later.
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is stored inside the queued command, so it stays referenced while
        // the command remains in the view state and is handed to each later view.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
             view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        // Calling initMenu twice, with resource A and then B, leaves only the B command queued, so
        // a view that attaches later inflates B.
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        // The String overload maps to SetTitle1Command, a separate command type from
        // SetTitleCommand, although both carry the tag setTitle.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Example: setProgressVisibility(true) followed by setProgressVisibility(false) leaves one
        // queued command holding false, so a view that attaches later does not show the progress
        // state.
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // ShowMessageCommand is one-execution, so a message already shown to an attached view is
        // not shown again after the view reattaches.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        // The Uri is passed to each view unchanged; like the other navigation commands, it is
        // delivered once and then dropped.
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // Hide and show keyboard are separate command types, so both can sit in the queue, and
        // each new call removes its older entry and goes to the end; for example, hide, show, hide
        // leaves the queue as show, hide, so a replay ends with the keyboard hidden.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }


    /** Intercept commands from BaseFragmentView */

    inner class InitToolbarCommand : ViewCommand<IdeasMyMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        /**
         * Replay entry point: when a view attaches, each queued command's apply is called on it in
         * queue order.
         */
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null and is passed to the view as is, both live and on replay.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<IdeasMyMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<IdeasMyMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IdeasMyMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IdeasMyMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String title for replay; the Int overload of setTitle uses SetTitleCommand
     * instead.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<IdeasMyMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasMyMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasMyMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Unlike the toolbar and visibility commands above, this command is one-execution, so a queued
     * message reaches only the first view that attaches after it was queued.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<IdeasMyMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasMyMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown are stored, so a snackbar queued while no view is attached appears
     * with the same settings when a view attaches.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<IdeasMyMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IdeasMyMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IdeasMyMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<IdeasMyMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is stored and replayed unchanged; only the latest ShowKeyboardCommand is kept in the
     * queue.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IdeasMyMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IdeasMyMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is stored with the command, so a sign-in request made while no view is attached is
     * delivered once on the next attach.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IdeasMyMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMyMainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
