/*
 * Buffers each call made on SurveyAllMainView through this state, so that attached views receive
 * it now and views attached later receive it on restore. Each override builds a ViewCommand
 * holding its arguments and passes it to mViewCommands.beforeApply, so the command's strategy can
 * update the replay queue. It then forwards the call to every view in mViews and calls afterApply.
 * AddToEndSingleStrategy commands keep only their latest instance for replay, so toolbar, menu,
 * title, visibility and keyboard state survive a re-attach. OneExecutionStateStrategy commands
 * (messages, snackbars, popups, navigation) are delivered once and then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SurveyAllMainView itself so it can be called in place of a view; mViews and
 * mViewCommands are inherited from MvpViewState.
 */
class `SurveyAllMainView$$State` :
    MvpViewState<SurveyAllMainView>(),
    SurveyAllMainView {

    /**
     * Every override follows the same order: beforeApply first, so the command is queued even when
     * no view exists, then delivery to every attached view, then afterApply.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so a command that afterApply
        // would discard stays queued and is applied when a view attaches.
        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue unchanged, so this command
        // remains available for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The strategy removes earlier commands of the same class before appending, so calling
     * initToolbar ten times leaves one entry, and a newly attached view gets initToolbar once.
     */
    inner class InitToolbarCommand : ViewCommand<SurveyAllMainView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) = mvpView.initToolbar()
    }

    /**
     * The callback may be null; it is stored as given and passed unchanged to each view, including
     * views that attach later.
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
     * Holds the icon resource and callback so a replay reproduces the same back button; a second
     * call replaces these values in the queue.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<SurveyAllMainView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Its queue entry is independent of InitMenuCommand's. Each keeps only its latest call, and
     * replay follows the order of those latest calls, so clearMenu after initMenu replays as a
     * cleared menu.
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

    inner class ClearMenuCommand : ViewCommand<SurveyAllMainView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) = mvpView.clearMenu()
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A re-attached view receives the menuRes of the latest initMenu call only.
     */
    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<SurveyAllMainView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The two setTitle overloads build different command classes, and the strategy matches by
     * class, so a resource title and a String title can both sit in the queue.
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

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<SurveyAllMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) = mvpView.setTitle(titleRes)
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
     * Shares the tag setTitle with SetTitleCommand but is a separate class. After setTitle("A")
     * then setTitle(titleRes), the queue ends with SetTitle1("A") followed by SetTitle(titleRes),
     * so a re-attached view ends up showing the resource title.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<SurveyAllMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) = mvpView.setTitle(title)
    }

    /**
     * Only the last value is kept: after setProgressVisibility(true) then
     * setProgressVisibility(false), a newly attached view is told false, once.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<SurveyAllMainView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Progress and error use separate command classes, so each replays its own last value
     * independently of the other.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<SurveyAllMainView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * With OneExecutionStateStrategy, beforeApply appends the command and afterApply removes it
     * after delivery, so an attached view shows the message once and it is not repeated on
     * re-attach.
     */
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
     * No deduplication happens here: two showMessage calls while detached leave two commands
     * queued, and the next attached view shows both in call order.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<SurveyAllMainView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Replay gives only the latest bottom-menu visibility.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<SurveyAllMainView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * text and isCountdown are captured together, so a pending snackbar shows with the same
     * countdown setting when delivered later.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<SurveyAllMainView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * A popup requested while detached waits in the queue and appears once on the next attached
     * view.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<SurveyAllMainView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot: a browser launch requested during a detach happens once after attach
     * and does not repeat on later re-attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<SurveyAllMainView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are distinct classes, each keeping its own latest call; replay
     * follows the order of those latest calls, so showKeyboard after hideKeyboard replays with the
     * keyboard shown.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<SurveyAllMainView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) = mvpView.hideKeyboard()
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
     * The viewId of the last showKeyboard call is the one replayed.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<SurveyAllMainView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) = mvpView.showKeyboard(viewId)
    }

    /**
     * Each call reaches the views attached at that moment, or, if none are attached, reaches the
     * next attached view once.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<SurveyAllMainView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * A view attaching later receives the pending sign-in url once, after which the command leaves
     * the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<SurveyAllMainView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyAllMainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
