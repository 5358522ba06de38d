/*
 * Sits between the presenter and any attached FeedbackStartView. Each call builds a command that
 * holds its arguments, records it in mViewCommands, forwards the call to every attached view, and
 * then lets the command's strategy settle it. Recorded commands are replayed to a view that
 * attaches later, so a call made while no view is attached is not lost. AddToEndSingleStrategy
 * keeps only the newest command of each class, which suits lasting state such as titles and
 * visibility. OneExecutionStateStrategy drops a command once it has run, which suits one-off
 * events such as messages and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_start

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements every method of FeedbackStartView, all of which come from BaseFragmentView since
 * FeedbackStartView adds none, as a recording proxy that the presenter calls instead of the
 * fragment.
 */
class `FeedbackStartView$$State`: MvpViewState<FeedbackStartView>(), FeedbackStartView {

    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        // beforeApply must come first so the command is queued even when the early return below
        // skips every view; under AddToEndSingleStrategy an older InitToolbarCommand is removed
        // from the queue here.
        mViewCommands.beforeApply(initToolbarCommand)

        // With no view attached nothing runs now and afterApply is skipped, so the command stays
        // queued for the next view that attaches.
        if (hasNotView()) {
            return
        }

        // mViews may hold several views, and each one gets the same call with the same arguments.
        for (feedbackStartView in mViews) {
            feedbackStartView.initToolbar()
        }

        // afterApply runs only once every view has applied the call; under this strategy it leaves
        // the queue as it is, so the command is kept for later replay.
        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * Carries no arguments, so replaying it to a new view matches the original call exactly.
     */
    inner class InitToolbarCommand :
        ViewCommand<FeedbackStartView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    /**
     * The callback lambda, and anything it captures, stays reachable through this queued command
     * until a newer back-button command replaces it.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<FeedbackStartView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.clearMenu()
        }

        mViewCommands.afterApply(clearMenuCommand)
    }

    /**
     * clearMenu and initMenu are separate command classes, so both can sit in the queue and replay
     * in queue order. For example, initMenu(m) then clearMenu() replays as a cleared menu, while a
     * later initMenu(m2) moves to the end and the screen ends with menu m2.
     */
    inner class ClearMenuCommand :
        ViewCommand<FeedbackStartView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.initMenu(menuRes)
        }

        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * A second call, say initMenu(m1) and then initMenu(m2), leaves only the m2 command queued.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FeedbackStartView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.setTitle(titleRes)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * Title as a string resource id; SetTitle1Command below carries the String overload.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FeedbackStartView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.setTitle(title)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * Both overloads share the tag "setTitle" but use different classes, so setTitle(res) followed
     * by setTitle("x") while detached keeps both commands and replays them in that order, leaving
     * the text title in place.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FeedbackStartView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * For example, setProgressVisibility(true) and then (false) with no view attached leave only
     * the false command, so a view that attaches later never shows the progress.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedbackStartView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Error visibility is its own command class, so it keeps its latest value for replay
     * independently of the progress visibility.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedbackStartView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.showMessage(message)
        }

        // For this strategy afterApply removes the command, so a message already shown to an
        // attached view is not replayed to the next one.
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * showMessage("a") and showMessage("b") made while detached both stay queued and both run in
     * that order on the next attach; they are then removed and not shown again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedbackStartView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The bottom menu's visibility is restored from the last call whenever a view attaches.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedbackStartView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    /**
     * Both arguments are stored so that a delayed run shows the same text with the same countdown
     * setting.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedbackStartView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.showBottomPopup(message)
        }

        mViewCommands.afterApply(showBottomPopupCommand)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedbackStartView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * The command holds a reference to the caller's Uri, which is used when the command runs
     * later.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedbackStartView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.hideKeyboard()
        }

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * hideKeyboard and showKeyboard are separate classes. The calls hideKeyboard, showKeyboard(5),
     * hideKeyboard leave the queue as showKeyboard(5) then hideKeyboard, so replay ends with the
     * keyboard hidden.
     */
    inner class HideKeyboardCommand :
        ViewCommand<FeedbackStartView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.showKeyboard(viewId)
        }

        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * Only the latest showKeyboard viewId stays queued for replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedbackStartView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val openSignInScreenCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.openCustomTabsView(url)
        }

        mViewCommands.afterApply(openSignInScreenCommand)
    }

    /**
     * A URL opened while no view is attached opens once on the next attach and is then dropped
     * from the queue.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ): ViewCommand<FeedbackStartView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.openCustomTabsView(url)
        }
    }


    override fun openSignInScreen(url: String) {
        val openCustomTabsViewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) {
            return
        }

        for (feedbackStartView in mViews) {
            feedbackStartView.openSignInScreen(url)
        }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * This command has its own tag and class, separate from the custom-tabs command, so a queued
     * sign-in request and a queued custom-tabs request both run in the order they were called.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<FeedbackStartView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedbackStartView) {
            mvpView.openSignInScreen(url)
        }
    }
}
