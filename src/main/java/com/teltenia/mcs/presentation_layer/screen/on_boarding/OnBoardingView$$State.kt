/*
 * Stands between the presenter and its views, turning each OnBoardingView call into a command
 * object. Each method records its command in the queue first and returns early while no view is
 * attached, so the command can be replayed later. Otherwise it passes the call to every attached
 * view, then lets the queue drop or keep the command according to its strategy.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `OnBoardingView$$State` :
    MvpViewState<OnBoardingView>(),
    OnBoardingView {

    override fun hideKeyboard() {
        HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)
            // Returning here leaves the command queued, so a view that is attached later still
            // receives it.
            if (hasNotView()) return
            mViews.forEach { it.hideKeyboard() }
            mViewCommands.afterApply(this)
        }
    }

    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showKeyboard(viewId) }
            mViewCommands.afterApply(this)
        }
    }

    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.openCustomTabsView(url) }
            mViewCommands.afterApply(this)
        }
    }

    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.openSignInScreen(url) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingle keeps only the latest command of this name in the queue, so a reattached view
     * gets it once.
     */
    inner class HideKeyboardCommand : ViewCommand<OnBoardingView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: OnBoardingView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The id is kept in the command so that a replay shows the keyboard for the same view.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<OnBoardingView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: OnBoardingView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * OneExecution removes the command after it has run, so the tab is not opened again when a
     * view reattaches.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<OnBoardingView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnBoardingView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<OnBoardingView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OnBoardingView) {
            mvpView.openSignInScreen(url)
        }
    }
}
