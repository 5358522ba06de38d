/*
 * Records every call made on the add-comment view as a command object and forwards it to each
 * attached view, so that a view attaching later can be brought up to date. Each override builds a
 * command, passes it to mViewCommands.beforeApply so the strategy can update the stored queue, and
 * returns early when no view is attached. Otherwise it calls the same method on every view in
 * mViews, then calls afterApply. AddToEndSingleStrategy commands stay in the queue as the current
 * screen state. OneExecutionStateStrategy commands are dropped once delivered, or wait in the
 * queue until a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.doc.details.AddCommentConfig
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment

/**
 * mViews and mViewCommands come from MvpViewState and are shared by every override here. On
 * attach, the base class replays the queued commands in queue order.
 */
class `AddCommentView$$State` : MvpViewState<AddCommentView>(), AddCommentView {

    override fun showErrorCommentLength() {
        val command = ShowErrorCommentLengthCommand()
        // The command is queued before the view check, so a call made while no view is attached is
        // still replayed later.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so even a one-execution command stays queued until a
        // view receives it.
        if (hasNotView()) return

        for (view in mViews)
            view.showErrorCommentLength()

        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy only the newest instance of this command is kept, moved to the
     * end of the queue, so a re-attached view shows the length error again.
     */
    inner class ShowErrorCommentLengthCommand :
        ViewCommand<AddCommentView>("showErrorCommentLength", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showErrorCommentLength()
        }
    }

    override fun showConfirmDialog(comment: AddCommentConfig) {
        val command = ShowConfirmDialogCommand(comment)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showConfirmDialog(comment)

        // For a one-execution command this removes it from the queue once the attached views have
        // handled it.
        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a re-attached view does not show the dialog again.
     */
    inner class ShowConfirmDialogCommand(val comment: AddCommentConfig) :
        ViewCommand<AddCommentView>("showConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showConfirmDialog(comment)
        }
    }

    override fun showSnackbar(
        type: DocListFragment.Companion.DocSnackbarType,
        text: String,
        icon: Int
    ) {
        // The snackbar type, text and icon are captured in the command, so a delayed delivery
        // shows exactly what was requested.
        val command = ShowSnackbarCommand(type, text, icon)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showSnackbar(type, text, icon)

        mViewCommands.afterApply(command)
    }

    /**
     * A snackbar requested while no view is attached waits here and appears once, on the next
     * attach.
     */
    inner class ShowSnackbarCommand(
        val type: DocListFragment.Companion.DocSnackbarType,
        val text: String,
        val icon: Int
    ) : ViewCommand<AddCommentView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showSnackbar(type, text, icon)
        }
    }

    override fun initToolbar() {
        // Replaying this keeps a re-created view's toolbar set up without the presenter calling it
        // again.
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<AddCommentView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is held inside the stored command for as long as the command stays queued, so a
     * re-attached view gets the same back handler.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A nullable callback is stored as given, and a later call replaces both the icon and the
     * callback together.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<AddCommentView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Clearing the menu and inflating it are separate commands that can both stay queued, and the
     * later call ends up last. For example, initMenu then clearMenu replays as an inflate followed
     * by a clear, leaving an empty menu.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<AddCommentView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        // Only the latest menu resource is kept, so calling initMenu(A) then initMenu(B) replays
        // only B.
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<AddCommentView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The resource and string overloads use two different command classes, so one does not remove
     * the other from the queue. The overload called most recently is moved to the end and so sets
     * the title last on replay.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<AddCommentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The "1" suffix separates this class from SetTitleCommand. Both report the tag "setTitle".
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<AddCommentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Only the latest visibility value survives, so a view attaching after
        // setProgressVisibility(true) then (false) sees only false.
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AddCommentView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Kept apart from the progress command, so the error and progress flags are restored
        // independently.
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AddCommentView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A message is shown once and is not repeated when the view is re-created.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AddCommentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // The latest bottom-menu visibility is restored on each attach.
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AddCommentView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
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

    /**
     * The countdown flag travels with the text so a delayed delivery behaves as the original call
     * would.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<AddCommentView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    /**
     * The popup is delivered to the next attached view if none is present now, then forgotten.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<AddCommentView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation runs once. A URI sent while detached opens the browser when a view next attaches,
     * not on every re-attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<AddCommentView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        // Hide and show keyboard are separate command classes, so both can stay queued, and replay
        // follows the order of their latest calls.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<AddCommentView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        // The newest viewId replaces the stored one, so only the last requested field gets focus
        // on replay.
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<AddCommentView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.showKeyboard(viewId)
        }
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

    /**
     * Opening the URL is a one-time action, so rotation does not reopen the tab.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<AddCommentView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.openCustomTabsView(url)
        }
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

    /**
     * A sign-in request made while detached waits in the queue and opens the sign-in screen once
     * on the next attach.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<AddCommentView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddCommentView) {
            mvpView.openSignInScreen(url)
        }
    }

}
