/*
 * Records every call the presenter makes on ZniSendMessageDialogView as a ViewCommand and forwards
 * it to each attached view. Each override builds a command and passes it to
 * mViewCommands.beforeApply, where the command's strategy decides whether it is kept for replay.
 * It then returns early when no view is attached, otherwise calls the same method on every view in
 * mViews, and finishes with afterApply. renderState and the two keyboard commands use
 * AddToEndSingleStrategy, the two URL-opening commands use OneExecutionStateStrategy, and the rest
 * use SkipStrategy. The inner command classes hold the call's arguments, so a replay calls the
 * view with the original values.
 */
package com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.zni.ZniSendMessageDialogState
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class `ZniSendMessageDialogView$$State` : MvpViewState<ZniSendMessageDialogView>(), ZniSendMessageDialogView {
    override fun renderState(state: ZniSendMessageDialogState) {
        RenderStateCommand(state)
            .apply {
                // beforeApply runs before the view check, so a command its strategy keeps is
                // queued even while no view is attached, and the next view to attach gets it
                // replayed.
                mViewCommands.beforeApply(this)
                // Because apply is inline, this return leaves renderState itself and not just the
                // block, so afterApply is skipped when there is no view.
                if (hasNotView()) return
                for (view in mViews) view.renderState(state)
                // afterApply lets the strategy act after delivery; a one-execution command, for
                // example, is dropped from the queue here.
                mViewCommands.afterApply(this)
            }
    }
    /**
     * AddToEndSingleStrategy keeps only the newest renderState in the queue, so a view that
     * attaches later receives just the last state, not every intermediate one.
     */
    inner class RenderStateCommand(val state: ZniSendMessageDialogState): ViewCommand<ZniSendMessageDialogView>("renderState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.renderState(state) }
    }

    override fun clipText(text: String) {
        ClipTextCommand(text)
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.clipText(text)
                mViewCommands.afterApply(this)
            }
    }
    /**
     * SkipStrategy keeps nothing, so clipText reaches only views attached at the moment of the
     * call and is lost otherwise.
     */
    inner class ClipTextCommand(val text: String): ViewCommand<ZniSendMessageDialogView>("clipText", SkipStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.clipText(text) }
    }

    override fun showMessage(message: String) {
        ShowMessageCommand(message)
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.showMessage(message)
                mViewCommands.afterApply(this)
            }
    }
    /**
     * Same SkipStrategy behaviour as clipText: a message sent while no view is attached is never
     * shown.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<ZniSendMessageDialogView>("showMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.showMessage(message) }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, description: String?) {
        ShowInfoDialogCommand(status, title, description)
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.showInfoDialog(status, title, description)
                mViewCommands.afterApply(this)
            }
    }
    /**
     * The nullable title and description are stored as passed, including null.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val description: String?): ViewCommand<ZniSendMessageDialogView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.showInfoDialog(status, title, description) }
    }

    override fun hide() {
        HideCommand()
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.hide()
                mViewCommands.afterApply(this)
            }
    }
    inner class HideCommand : ViewCommand<ZniSendMessageDialogView>("hide", SkipStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.hide() }
    }

    override fun hideKeyboard() {
        HideKeyboardCommand()
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.hideKeyboard()
                mViewCommands.afterApply(this)
            }
    }
    /**
     * hideKeyboard and showKeyboard are separate commands under AddToEndSingleStrategy, so each
     * one's newest call replaces its own earlier entry in the queue.
     */
    inner class HideKeyboardCommand : ViewCommand<ZniSendMessageDialogView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.hideKeyboard() }
    }

    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId)
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.showKeyboard(viewId)
                mViewCommands.afterApply(this)
            }
    }
    /**
     * The viewId is kept in the command, so a replay targets the same view id that was originally
     * requested.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ZniSendMessageDialogView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.showKeyboard(viewId) }
    }

    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url)
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.openCustomTabsView(url)
                mViewCommands.afterApply(this)
            }
    }
    /**
     * OneExecutionStateStrategy keeps the command until it has been delivered once. A URL
     * requested while no view is attached therefore opens on the next attach, and is not opened
     * again after that.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ZniSendMessageDialogView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.openCustomTabsView(url) }
    }

    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url)
            .apply {
                mViewCommands.beforeApply(this)
                if (hasNotView()) return
                for (view in mViews) view.openSignInScreen(url)
                mViewCommands.afterApply(this)
            }
    }
    /**
     * Same one-shot delivery as openCustomTabsView, so a reattached view does not reopen the
     * sign-in screen.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ZniSendMessageDialogView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniSendMessageDialogView) { mvpView.openSignInScreen(url) }
    }
}
