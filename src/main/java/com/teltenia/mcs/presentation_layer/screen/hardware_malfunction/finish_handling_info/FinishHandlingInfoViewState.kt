/*
 * Sits between the presenter and its attached views and records each view call as a command so it
 * can be replayed. Every method builds a command and passes it to mViewCommands.beforeApply. If no
 * view is attached, it returns early; otherwise it calls the same method on every attached view,
 * then afterApply. Commands using AddToEndSingleStrategy keep the latest state for views that
 * attach later. OneExecutionStateStrategy commands run once and are then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Open so it can be subclassed; it implements the view interface itself, so the presenter calls it
 * exactly as it would a real view.
 */
open class `FinishHandlingInfoView$$State` : MvpViewState<FinishHandlingInfoView>(),
    FinishHandlingInfoView {

    /**
     * Toolbar setup is kept in the command queue, so a view that attaches after this call still
     * has initToolbar replayed on it.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here; beforeApply has already recorded the
        // command and afterApply is skipped, so the command waits for the next view.
        if (hasNotView()) {
            return
        }
        // mViews may hold more than one view; each receives the same call with the same arguments.
        for (view in mViews) {
            view.initToolbar()
        }
        // afterApply runs only after every attached view has executed the call, letting the
        // command's strategy keep or discard it.
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is captured in the command together with iconRes, so it stays referenced
     * while the command is kept; a null callback is stored and replayed as null.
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

    /**
     * clearMenu and initMenu are different command classes, so recording one does not remove the
     * other from the queue.
     */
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
     * menuRes is stored in InitMenuCommand; a later call with another resource id replaces the
     * earlier command rather than adding to it.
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

    /**
     * This resource-id overload of setTitle is recorded as SetTitleCommand.
     */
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
     * The String overload is recorded as SetTitle1Command, a separate class from the resource-id
     * form, although both pass the tag setTitle.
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
     * Progress visibility is lasting state: after setProgressVisibility(true) then (false), false
     * is what a later view receives.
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

    /**
     * It works the same way as progress visibility; only the most recent isVisible value is kept
     * for replay.
     */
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
     * Messages are one-shot. If no view is attached, the message is shown when one attaches
     * instead of being lost, and it is then dropped.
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

    /**
     * Bottom-menu visibility is kept as lasting state, like progress and error visibility.
     */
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
     * text and isCountdown travel in one command, so a replay shows the same text with the same
     * countdown setting.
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

    /**
     * A one-shot popup; each call queues its own command, so several calls made while detached are
     * all shown on the next attach.
     */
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
     * The command holds the Uri until it is applied; a navigation requested while detached runs on
     * the next attach, then is removed.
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

    /**
     * hideKeyboard and showKeyboard are separate command classes, so a later view can receive both
     * in queue order.
     */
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
     * viewId is passed through unchanged to the view, which decides which widget gets focus.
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

    /**
     * A one-shot command; the url string is forwarded unchanged to the view.
     */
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
     * Like openCustomTabsView, this runs once per call and is replayed only if it was issued while
     * no view was attached.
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
     * Each command stores the arguments of one view call, and apply forwards them to a view. The
     * tag string and strategy class passed to ViewCommand decide how the queue treats it.
     */
    inner class InitToolbarCommand :
        ViewCommand<FinishHandlingInfoView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.initToolbar()
        }
    }

    /**
     * This is the only command that holds a function reference; replaying it hands the same
     * callback instance to each new view.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FinishHandlingInfoView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<FinishHandlingInfoView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<FinishHandlingInfoView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FinishHandlingInfoView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The 1 in the name separates it from SetTitleCommand; the view call it makes takes a String
     * instead of a resource id.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FinishHandlingInfoView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FinishHandlingInfoView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<FinishHandlingInfoView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The first command here using OneExecutionStateStrategy. Its message must not reappear on
     * later attaches once it has been shown.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FinishHandlingInfoView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FinishHandlingInfoView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FinishHandlingInfoView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FinishHandlingInfoView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds an android.net.Uri rather than a String, unlike the two url-based commands further
     * down.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FinishHandlingInfoView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * It carries no arguments, so every instance is equivalent when replayed.
     */
    inner class HideKeyboardCommand :
        ViewCommand<FinishHandlingInfoView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FinishHandlingInfoView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<FinishHandlingInfoView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like OpenCustomTabsViewCommand, this uses OneExecutionStateStrategy, so a sign-in screen is
     * opened at most once per call.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<FinishHandlingInfoView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FinishHandlingInfoView) {
            mvpView.openSignInScreen(url)
        }
    }
}
