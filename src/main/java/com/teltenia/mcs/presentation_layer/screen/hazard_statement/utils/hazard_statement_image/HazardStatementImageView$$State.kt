/*
 * Records each call made on the hazard statement image view and forwards it to every attached
 * view, so a view attached later, for example after rotation, can be brought up to date. Each
 * method builds a command, lets the command queue apply that command's strategy, calls the method
 * on all current views, then reports the command as applied. The inner command classes hold the
 * arguments and replay them through apply, and their strategy decides whether a command stays
 * queued, replaces an earlier one, or is dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image

import android.content.Intent
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements the view interface itself, so a presenter can call it whether or not a view is
 * attached.
 */
class `HazardStatementImageView$$State` : MvpViewState<HazardStatementImageView>(), HazardStatementImageView  {

    override fun updateImageView(url: String?) {
        // beforeApply runs before the view check so the queue records the call even with no view
        // attached; here an earlier queued image update is replaced, so only the latest URL,
        // possibly null, is replayed.
        val command: ViewCommand<HazardStatementImageView> = UpdateImageViewCommand(url)
        mViewCommands.beforeApply(command)
        // With no view the call ends here, and it reaches a view only if its strategy kept it for
        // replay on attach.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateImageView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        // SkipStrategy stores nothing, so a dialog requested while no view is attached is never
        // shown.
        val command: ViewCommand<HazardStatementImageView> = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command: ViewCommand<HazardStatementImageView> = SetProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        val command = OpenUrlBrowserIntentCommand(intent)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openUrlBrowserIntent(intent)
        }
        mViewCommands.afterApply(command)
    }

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

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        // OneExecutionStateStrategy removes the command here once it is delivered, so the tab is
        // not reopened when a view reattaches; if no view was attached, the command waits and runs
        // once on attach.
        mViewCommands.afterApply(command)
    }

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

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this class before adding this
     * one, so at most one image update waits for replay.
     */
    inner class UpdateImageViewCommand(val url: String?) :
        ViewCommand<HazardStatementImageView>("updateImageView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.updateImageView(url)
        }
    }

    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?) :
        ViewCommand<HazardStatementImageView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    /**
     * Only the last visibility value is kept, so a view attaching mid-load sees the progress bar
     * as it was last set.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementImageView>("setProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.setProgressBarVisibility(isVisible)
        }
    }

    inner class OpenUrlBrowserIntentCommand(val intent: Intent) :
        ViewCommand<HazardStatementImageView>("openUrlBrowserIntent", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.openUrlBrowserIntent(intent)
        }
    }

    /**
     * Hide and show are separate command classes, so queuing one does not remove the other, and
     * replay runs them in queue order.
     */
    inner class HideKeyboardCommand : ViewCommand<HazardStatementImageView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HazardStatementImageView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<HazardStatementImageView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<HazardStatementImageView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementImageView) {
            mvpView.openSignInScreen(url)
        }
    }
}
