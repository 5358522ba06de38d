/*
 * Records every BusinessTripsView call as a command object, so that views attached later still
 * receive the state. Each method builds a command and hands it to the inherited mViewCommands
 * queue through beforeApply. If any view is attached, it forwards the call to every view in mViews
 * and then calls afterApply. AddToEndSingleStrategy commands replace an earlier command of the
 * same class and remain for replay, while OneExecutionStateStrategy commands are dropped once they
 * have run. Each inner command class stores the call's arguments and repeats the call in apply.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BusinessTripsView$$State` : MvpViewState<BusinessTripsView>(), BusinessTripsView {

    /**
     * Every method below follows the same steps: build a command, let its strategy put it in the
     * queue, and stop if no view is attached. Otherwise it calls every attached view and then lets
     * the strategy clean up. With no view, the command waits in the queue and is applied when a
     * view attaches.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here also skips afterApply, so
        // even a one-shot command stays queued.
        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }

        // This is a no-op for AddToEndSingleStrategy, so the command stays and is replayed on each
        // later attach.
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held inside the queued command and passed again to each view attached
     * later.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Calling setTitle(1) then setTitle(2) leaves only the second SetTitleCommand queued, because
     * the strategy drops an earlier command of the same class.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses SetTitle1Command, a different class from SetTitleCommand, so a text title and a
     * resource title can both stay queued; on replay they run in queue order, and the later one
     * sets the final title.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling true then false with no view attached leaves one command holding false, so
     * a view that attaches later starts with the progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: shown once to the views attached now, or, with none attached, once to the next
     * view that attaches, and then removed from the queue.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as showMessage; text and isCountdown are kept in the command until it
     * runs.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a replay after reattaching does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so both can stay queued
     * and are replayed in the order they were last issued.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest viewId; each new call replaces the earlier ShowKeyboardCommand.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like openCustomTabsView, so reattaching does not reopen the sign-in screen.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The first argument is the command's tag and the second is its strategy; the strategy decides
     * how beforeApply and afterApply treat the queue.
     */
    inner class InitToolbarCommand : ViewCommand<BusinessTripsView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Stores both arguments so the call can be repeated unchanged on a later view.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int, val callback: (() -> Boolean)?
    ) : ViewCommand<BusinessTripsView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<BusinessTripsView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<BusinessTripsView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<BusinessTripsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag setTitle with SetTitleCommand but is matched by class, so neither replaces
     * the other.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<BusinessTripsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BusinessTripsView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BusinessTripsView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so it never takes part in a
     * replay after it has run.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<BusinessTripsView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Kept until another visibility call replaces it, so each newly attached view gets the latest
     * bottom menu state.
     */
    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BusinessTripsView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String, val isCountdown: Boolean
    ) : ViewCommand<BusinessTripsView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<BusinessTripsView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<BusinessTripsView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<BusinessTripsView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<BusinessTripsView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot, removed from the queue after it runs once.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<BusinessTripsView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<BusinessTripsView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
