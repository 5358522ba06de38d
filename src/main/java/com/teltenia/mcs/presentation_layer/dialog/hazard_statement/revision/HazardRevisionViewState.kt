/*
 * Sits between HazardRevisionPresenter and the attached dialogs. Each view method wraps its call
 * in a command, records it in mViewCommands under that command's strategy and forwards it to every
 * attached view. With no view attached the command is only recorded, so it can be replayed when a
 * view attaches. Hide, progress, success and keyboard commands use AddToEndSingleStrategy,
 * showInfoDialog uses SkipStrategy and the two url commands use OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class `HazardRevisionView$$State` : MvpViewState<HazardRevisionView>(), HazardRevisionView {
    override fun hide() {
        val hideCommand = HideCommand()
        // beforeApply runs before the view check, so the command is stored even with no view
        // attached; under AddToEndSingleStrategy an earlier hide command is replaced, not queued.
        mViewCommands.beforeApply(hideCommand)
        // Returning here skips afterApply, so the stored command waits for a view to attach.
        if (hasNotView()) return
        for (view in mViews) {
            view.hide()
        }
        // afterApply lets the strategy act once the command has reached the views.
        mViewCommands.afterApply(hideCommand)
    }

    override fun setProgressVisibility(isProgress: Boolean) {
        // Only the latest progress state is kept: true followed by false leaves a single command
        // carrying false to replay.
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isProgress)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isProgress)
        }
        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun successfulRequest() {
        // A stored success command restores the success panel on a dialog that attaches later.
        val successfulRequestCommand = SuccessfulRequestCommand()
        mViewCommands.beforeApply(successfulRequestCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.successfulRequest()
        }
        mViewCommands.afterApply(successfulRequestCommand)
    }

    override fun showInfoDialog(title: String?, errorMessage: String?, status: InfoDialog.Status) {
        // Under SkipStrategy the command is not kept, so an error raised while no dialog is
        // attached is lost rather than shown later.
        val showInfoDialogCommand = ShowInfoDialogCommand(title, errorMessage, status)
        mViewCommands.beforeApply(showInfoDialogCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showInfoDialog(title, errorMessage, status)
        }
        mViewCommands.afterApply(showInfoDialogCommand)
    }

    override fun hideKeyboard() {
        // As the last hideKeyboard call is kept, a reattached dialog hides the keyboard again.
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(hideKeyboardCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(showKeyboardCommand)
    }

    override fun openCustomTabsView(url: String) {
        // OneExecutionStateStrategy drops the command after afterApply, so the url is opened once
        // and not again on reattach; with no view attached it waits for the next view.
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    override fun openSignInScreen(url: String) {
        // Same one-time delivery as openCustomTabsView.
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(openSignInScreenCommand)
    }


    /**
     * Each inner command stores the call's arguments and its strategy class; apply is what the
     * command list calls to replay the call on a newly attached view.
     */
    inner class HideCommand :
            ViewCommand<HazardRevisionView>("hide", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.hide()
        }
    }


    /**
     * The captured isProgress is what a reattached dialog receives; for example, true brings the
     * progress bar back after re-creation.
     */
    inner class SetProgressVisibilityCommand(val isProgress: Boolean) :
            ViewCommand<HazardRevisionView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.setProgressVisibility(isProgress)
        }
    }


    inner class SuccessfulRequestCommand :
            ViewCommand<HazardRevisionView>("successfulRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.successfulRequest()
        }
    }


    /**
     * The status is stored with title and message so that apply repeats the call with the same
     * values.
     */
    inner class ShowInfoDialogCommand(val title: String?, val errorMessage: String?, val status: InfoDialog.Status) : ViewCommand<HazardRevisionView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.showInfoDialog(title, errorMessage, status)
        }
    }


    inner class HideKeyboardCommand :
            ViewCommand<HazardRevisionView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.hideKeyboard()
        }
    }


    /**
     * viewId is kept for replay, although the dialog's showKeyboard ignores it.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
            ViewCommand<HazardRevisionView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.showKeyboard(viewId)
        }
    }


    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HazardRevisionView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.openCustomTabsView(url)
        }
    }


    /**
     * The url is held until the one delivery of this command.
     */
    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<HazardRevisionView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardRevisionView) {
            mvpView.openSignInScreen(url)
        }
    }

}
