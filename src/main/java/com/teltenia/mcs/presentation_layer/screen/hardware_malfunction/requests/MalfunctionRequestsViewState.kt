/*
 * Records each call made on the malfunction requests view as a Moxy command and forwards it to
 * every attached view, so that calls made while no view is attached can be replayed later. Every
 * overridden method builds its command and passes it to mViewCommands.beforeApply, where the
 * command's strategy decides whether it is queued. It then returns early if no view is attached;
 * otherwise it calls the same method on each view in mViews and hands the command to afterApply.
 * The strategy named by each command class sets how long it lives: AddToEndStrategy keeps every
 * entry, AddToEndSingleStrategy keeps the latest of a kind, and OneExecutionStateStrategy drops
 * the command once it has run. The order matters: beforeApply must come first, because the early
 * return skips afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MalfunctionRequestsView$$State` : MvpViewState<MalfunctionRequestsView>(), MalfunctionRequestsView {

    /**
     * The command uses AddToEndStrategy, so every state passed here while no view is attached is
     * kept and replayed in call order. For example, three updates made while detached lead to
     * three updateState calls when a view attaches.
     */
    override fun updateState(state: MalfunctionRequestsState) {
        val command = UpdateStateCommand(state)
        // beforeApply runs before the view check so that the command reaches the queue even when
        // nothing is attached. Moving it below the early return would lose updates made while
        // detached.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is not called, so a one-shot
        // command stays queued until a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateState(state)
        }

        // afterApply is reached only after every attached view has handled the call. For the
        // one-shot strategy, this is where the command leaves the queue.
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is stored inside the command, so a replay hands the same lambda, or null, to a
     * newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {

        val command = ClearMenuCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * menuRes goes into the command unchanged, and only the latest InitMenuCommand is kept for
     * replay.
     */
    override fun initMenu(menuRes: Int) {

        val command = InitMenuCommand(menuRes)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {

        val command = SetTitleCommand(titleRes)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This String overload is recorded as SetTitle1Command, a different class from the Int
     * overload's SetTitleCommand, although both carry the tag "setTitle".
     */
    override fun setTitle(title: String) {

        val command = SetTitle1Command(title)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Progress visibility uses the single-entry strategy, so a replay restores only the last value
     * passed. For example, true followed by false replays just false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        val command = SetProgressVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message is delivered once to the attached views and then removed in afterApply. If it is
     * sent while detached, it waits in the queue and is shown on the next attach only.
     */
    override fun showMessage(message: String) {

        val command = ShowMessageCommand(message)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * The text and the isCountdown flag travel together in one command, so a delayed delivery
     * keeps the pair as it was passed.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {

        val command = ShowAccentSnackbarCommand(text, isCountdown)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)

    }

    override fun showBottomPopup(message: String) {

        val command = ShowBottomPopupCommand(message)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Uri is held by the command until it runs, so a navigation requested while detached
     * happens once, when a view next attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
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

    /**
     * viewId is passed through unchanged, and only the latest showKeyboard request is kept for
     * replay.
     */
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

        mViewCommands.afterApply(command)
    }

    /**
     * This follows the same one-shot path as openCustomTabsView, so the sign-in screen is opened
     * at most once per call.
     */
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
     * Keeps the state passed in and hands that same instance to each view it is applied to,
     * whether live or on replay.
     */
    inner class UpdateStateCommand(val state: MalfunctionRequestsState) :
        ViewCommand<MalfunctionRequestsView>(
            "updateState",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.updateState(state)
        }
    }

    /**
     * The toolbar and menu setup commands use AddToEndSingleStrategy, so a reattached view
     * receives each setup call once with its latest arguments rather than the whole history.
     */
    inner class InitToolbarCommand :
        ViewCommand<MalfunctionRequestsView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both the icon resource and the nullable callback are captured, so apply reproduces the
     * original call exactly.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<MalfunctionRequestsView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<MalfunctionRequestsView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<MalfunctionRequestsView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<MalfunctionRequestsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is its own class and stores the text form
     * of the title.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<MalfunctionRequestsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * apply simply repeats the recorded call on the given view; the strategy alone decides whether
     * this happens again later.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionRequestsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionRequestsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy makes this command transient: it is not replayed after it has been
     * applied to attached views.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<MalfunctionRequestsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionRequestsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Transient like ShowMessageCommand, so a snackbar is not shown again when the view is
     * recreated.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<MalfunctionRequestsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<MalfunctionRequestsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Transient, so reattaching after the browser has opened does not open it a second time.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<MalfunctionRequestsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Hiding and showing the keyboard are separate command classes, so each keeps its own latest
     * entry in the queue.
     */
    inner class HideKeyboardCommand :
        ViewCommand<MalfunctionRequestsView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<MalfunctionRequestsView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<MalfunctionRequestsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.openCustomTabsView(url)
        }

    }

    /**
     * This is the last one-shot command, and it carries only the url string that it passes to
     * openSignInScreen.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<MalfunctionRequestsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
