/*
 * Stands in for PinCodeMainView between the presenter and any attached views. Each method wraps
 * its call in a command, records it in the command queue, forwards it to every attached view, then
 * lets the queue apply the command's strategy. With no view attached, it stops after recording, so
 * the command is replayed when a view attaches. One-execution commands are dropped after running
 * once; add-to-end-single commands keep only the latest of their kind.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PinCodeMainView$$State` :
        MvpViewState<PinCodeMainView>(), PinCodeMainView {

    override fun finishWithResult() {
        val viewCommand = FinishWithResultCommand()
        // beforeApply must come first: if it ran after the early return, a finish requested while
        // no view is attached would be lost.
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        mViews
                .forEach { view ->
                    view.finishWithResult()
                }

        // afterApply lets the strategy drop the command once it has reached the views, so a view
        // attaching later does not finish again.
        mViewCommands.afterApply(viewCommand)
    }

    inner class FinishWithResultCommand :
            ViewCommand<PinCodeMainView>(
                    "finishWithResult",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PinCodeMainView) {
            mvpView.finishWithResult()
        }
    }

    override fun hideKeyboard() {
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        mViews
                .forEach { view ->
                    view.hideKeyboard()
                }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HideKeyboardCommand :
            ViewCommand<PinCodeMainView>(
                    "hideKeyboard",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PinCodeMainView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        mViews
                .forEach { view ->
                    view.showKeyboard(viewId)
                }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command keeps its own viewId, so a replay on a reattached view focuses the id from the
     * latest showKeyboard call.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
            ViewCommand<PinCodeMainView>(
                    "showKeyboard",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PinCodeMainView) {
            mvpView.showKeyboard(this.viewId)
        }
    }

    override fun launchReviewFlow(onComplete: (() -> Unit)?) {
        val viewCommand = LaunchReviewFlowCommand(onComplete)
        mViewCommands.beforeApply(viewCommand)

        // onComplete is stored in the command, so a replay after reattachment still reaches the
        // caller's callback.
        if (hasNotView()) return

        mViews.forEach { it.launchReviewFlow(onComplete) }

        mViewCommands.afterApply(viewCommand)
    }

    inner class LaunchReviewFlowCommand(val onComplete: (() -> Unit)?)
        : ViewCommand<PinCodeMainView>("launchReviewFlow",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeMainView) =
            mvpView.launchReviewFlow(onComplete)
    }

    override fun openCustomTabsView(url: String) {
        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<PinCodeMainView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeMainView) =
            mvpView.openCustomTabsView(url)
    }

    /**
     * Reached from the presenter's logout path with the URL it returned; as a one-execution
     * command, it does not reopen sign-in on a view that attaches after it ran.
     */
    override fun openSignInScreen(url: String) {
        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<PinCodeMainView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeMainView) =
            mvpView.openSignInScreen(url)
    }
}
