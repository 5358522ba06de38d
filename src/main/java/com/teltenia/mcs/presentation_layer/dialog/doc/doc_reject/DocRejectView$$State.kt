/*
 * Records each DocRejectView call as a command in the inherited mViewCommands queue and forwards
 * it to every attached view, so that a view attaching later is brought up to date by replaying
 * that queue. Each override follows the same order: build the command, let beforeApply file it by
 * its strategy, return early when no view is attached, call the method on each view in mViews,
 * then let afterApply finish the strategy's bookkeeping. The tag string and strategy class given
 * to each ViewCommand decide whether a call is kept, replaced or dropped on replay.
 */
package com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.state.DocRejectState

class `DocRejectView$$State` : MvpViewState<DocRejectView>(), DocRejectView {

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        // This return also skips afterApply, so the command stays only in the queue until a view
        // attaches and replays it.
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * AddToEndStrategy keeps every call, so showing and then hiding progress leaves two commands,
     * replayed in that order on reattach.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocRejectView>("setProgressVisibility",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
            mvpView.setProgressVisibility(isVisible)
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
     * OneExecutionStateStrategy keeps the command queued until a view receives it, then afterApply
     * removes it, so the message appears once and not on later reattaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<DocRejectView>("showMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
            mvpView.showMessage(message)
        }
    }

    override fun render(state: DocRejectState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.render(state)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Renders are appended, not replaced. Three render calls leave three commands, and a
     * reattaching view gets all three in order, ending with the latest state.
     */
    inner class RenderCommand(val state: DocRejectState) :
        ViewCommand<DocRejectView>("render",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
            mvpView.render(state)
        }
    }

    override fun dismissDialog() {
        val command = DismissDialogCommand()
        mViewCommands.beforeApply(command)
        // Under SkipStrategy, beforeApply keeps nothing, so a dismiss issued while no view is
        // attached is lost.
        if (hasNotView()) return
        for (view in mViews) {
            view.dismissDialog()
        }
        mViewCommands.afterApply(command)
    }
    inner class DismissDialogCommand :
        ViewCommand<DocRejectView>("dismissDialog",
            SkipStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
            mvpView.dismissDialog()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * AddToEndSingleStrategy drops any earlier command with the same tag before appending.
     * hideKeyboard and showKeyboard have different tags, so neither removes the other.
     */
    inner class HideKeyboardCommand :
        ViewCommand<DocRejectView>("hideKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
            mvpView.hideKeyboard()
        }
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
    /**
     * showKeyboard(1) followed by showKeyboard(2) leaves only the command for 2 in the queue.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<DocRejectView>("showKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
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
     * The URL reaches the first view that receives it and is then removed, so a reattach does not
     * open it again.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<DocRejectView>("openCustomTabsView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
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
     * Like openCustomTabsView, this runs for one delivery only and is not replayed on reattach.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<DocRejectView>("openSignInScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocRejectView) {
            mvpView.openSignInScreen(url)
        }
    }
}
