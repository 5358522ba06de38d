/*
 * Forwards every call on the reject document viewer's view to all attached views and records it as
 * a command, so that views attached later or recreated can catch up. Each method builds a command
 * and passes it to the queue's beforeApply. It returns early when no view is attached; otherwise
 * it calls the same method on each view and then calls afterApply. The strategy given to each
 * command decides what the queue keeps: AddToEnd keeps every instance, AddToEndSingle keeps only
 * the latest command of its class, and OneExecution drops the command once it has been applied.
 * The inner command classes hold the arguments so that apply can replay the call on a newly
 * attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `RejectDocViewerView$$State` : MvpViewState<RejectDocViewerView>(), RejectDocViewerView {
    override fun render(state: RejectDocViewerState) {
        val command = RenderCommand(state)
        // The command is queued before the view check, so a render issued while no view is
        // attached is still replayed when one attaches.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped, so a
        // one-execution command stays queued until a view appears.
        if (hasNotView()) return

        // mViews may hold several views, and each one receives the same state instance.
        mViews.forEach {
            it.render(state)
        }

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Because this command uses AddToEndStrategy, every render command stays in the queue, and a
     * reattached view replays all earlier states in order, not just the latest one.
     */
    inner class RenderCommand(val state: RejectDocViewerState) :
        ViewCommand<RejectDocViewerView>("render", AddToEndStrategy::class.java) {

        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.render(state)
        }
    }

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
     * AddToEndSingleStrategy replaces any queued InitToolbarCommand, so a reattached view sets up
     * the toolbar once.
     */
    inner class InitToolbarCommand() :
        ViewCommand<RejectDocViewerView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.initToolbar()
        }
    }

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
     * Stores the callback reference, which may be null, so a replay on a reattached view passes
     * that same lambda.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<RejectDocViewerView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so the single strategy keeps one
     * of each, ordered by their latest calls.
     */
    inner class ClearMenuCommand() :
        ViewCommand<RejectDocViewerView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.clearMenu()
        }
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
     * Worked example: initMenu(a), clearMenu(), initMenu(b) first gives [initMenu(a), clearMenu];
     * then initMenu(b) removes initMenu(a) and is appended, leaving [clearMenu, initMenu(b)] for
     * replay.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<RejectDocViewerView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command and SetTitle1Command share the tag "setTitle" but are different classes, so one
     * of each can stay queued side by side.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<RejectDocViewerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * After setTitle("Doc") and then setTitle(res), the queue replays the text first and the
     * resource second, so the resource title is what shows after reattach.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<RejectDocViewerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility value stays queued, so a recreated view gets the current progress
     * state and not each toggle.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RejectDocViewerView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.setProgressVisibility(isVisible)
        }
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
     * Like progress, only the last error visibility is replayed, so true followed by false replays
     * just false.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RejectDocViewerView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy: afterApply removes the command once it has been shown, so
     * recreating the view does not show the message again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<RejectDocViewerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The bottom menu visibility uses the single strategy, so only the latest value reaches a
     * reattached view.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RejectDocViewerView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A snackbar requested while no view is attached stays queued and is shown once when a view
     * attaches, with its countdown flag kept.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<RejectDocViewerView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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
     * The popup is shown once; after that afterApply has dropped it from the queue.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<RejectDocViewerView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.showBottomPopup(message)
        }
    }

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
     * Navigation runs once, so a recreated view does not open the browser again, while a call made
     * without a view is carried out on the next attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<RejectDocViewerView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are different classes, so the latest of each can
     * be replayed, in the order of their last calls.
     */
    inner class HideKeyboardCommand() :
        ViewCommand<RejectDocViewerView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.hideKeyboard()
        }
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
     * showKeyboard(5) followed by showKeyboard(7) keeps only the command for 7, and 7 is the view
     * id a reattached view focuses.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<RejectDocViewerView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Custom tabs open once per call, and a call is never repeated on a recreated view.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<RejectDocViewerView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.openCustomTabsView(url)
        }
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
     * The sign-in screen is opened once for each call made while a view is attached, or once on
     * the next attach if none was attached.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<RejectDocViewerView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RejectDocViewerView) {
            mvpView.openSignInScreen(url)
        }
    }
}
