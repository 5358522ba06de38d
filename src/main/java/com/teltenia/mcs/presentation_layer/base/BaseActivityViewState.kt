/*
 * Buffers view commands for activity views so that calls made while no view is attached are not
 * lost. Each method wraps its arguments in a command and records it in the command queue. It then
 * forwards the call to every attached view and lets the command's strategy settle the queue.
 * One-execution commands (review flow, custom tabs, sign-in) leave the queue once run. Keyboard
 * commands stay queued for replay to views that attach later.
 */
package com.teltenia.mcs.presentation_layer.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BaseActivityView$$State` : MvpViewState<BaseActivityView>(), BaseActivityView {

    override fun launchReviewFlow(onComplete: (() -> Unit)?) {
        val command = LaunchReviewFlowCommand(onComplete)
        mViewCommands.beforeApply(command)
        // With no view attached, the method stops before afterApply, so the command stays queued
        // and is applied when a view attaches; a one-execution command is then dropped after that
        // single run.
        if (hasNotView()) return
        for (view in mViews) {
            view.launchReviewFlow(onComplete)
        }
        mViewCommands.afterApply(command)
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

    /**
     * Holds the completion callback so that a deferred replay passes the same lambda the caller
     * gave.
     */
    inner class LaunchReviewFlowCommand(val onComplete: (() -> Unit)?) : ViewCommand<BaseActivityView>(
        "launchReviewFlow", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseActivityView) {
            mvpView.launchReviewFlow(onComplete)
        }
    }

    /**
     * Under AddToEndSingleStrategy, a newer command of the same class replaces the older one in
     * the queue, so a reattached view receives only the latest hide request.
     */
    inner class HideKeyboardCommand : ViewCommand<BaseActivityView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BaseActivityView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Keeps the view id so that a replay shows the keyboard for the same view.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<BaseActivityView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BaseActivityView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<BaseActivityView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseActivityView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<BaseActivityView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BaseActivityView) {
            mvpView.openSignInScreen(url)
        }
    }
}
