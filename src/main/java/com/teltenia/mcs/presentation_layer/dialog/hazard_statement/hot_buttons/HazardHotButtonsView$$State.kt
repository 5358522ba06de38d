/*
 * Relays each view call from the presenter to every attached view, and records it as a command so
 * that a view attached later can receive it. Each method builds its command and passes it to
 * mViewCommands.beforeApply. It returns early if no view is attached; otherwise it calls every
 * view and then afterApply. The strategy on each command decides what stays queued:
 * AddToEndSingleStrategy keeps only the latest command with that tag, and
 * OneExecutionStateStrategy drops the command once it has run.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `HazardHotButtonsView$$State` : MvpViewState<HazardHotButtonsView>(), HazardHotButtonsView {

    override fun hide() {

        val hideCommand = HideCommand()
        mViewCommands.beforeApply(hideCommand)
        // With no view attached, the command is only queued and afterApply is skipped. An
        // attaching view then replays it.
        if (hasNotView()) return

        for (view in mViews) {
            view.hide()
        }
        mViewCommands.afterApply(hideCommand)
    }


    override fun hideKeyboard() {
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
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(openSignInScreenCommand)
    }

    inner class HideCommand :
        ViewCommand<HazardHotButtonsView>("hide", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardHotButtonsView) {
            mvpView.hide()
        }
    }

    inner class HideKeyboardCommand : ViewCommand<HazardHotButtonsView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardHotButtonsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HazardHotButtonsView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardHotButtonsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HazardHotButtonsView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardHotButtonsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<HazardHotButtonsView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardHotButtonsView) {
            mvpView.openSignInScreen(url)
        }
    }

}
