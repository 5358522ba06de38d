/*
 * Records each call made on IPRMainView as a ViewCommand and forwards it to every attached view,
 * so views that attach later can be brought up to date. Each override builds its command, passes
 * it to mViewCommands.beforeApply, returns early when no view is attached, otherwise calls the
 * same method on each view in mViews, and then calls afterApply. The strategy named in each
 * command decides what stays queued. AddToEndSingleStrategy keeps the latest command of that kind
 * for replay. OneExecutionStateStrategy keeps a command only until it has run once. The inner
 * command classes store the arguments and replay them through apply.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in as the view the presenter talks to; mViews and mViewCommands come from MvpViewState
 * and are shared by every override below.
 */
class `IPRMainView$$State` : MvpViewState<IPRMainView>(), IPRMainView {
    /**
     * With AddToEndSingleStrategy only the latest number is kept: if "A" and then "B" are set
     * while no view is attached, a view that attaches afterwards receives only "B".
     */
    override fun setIprPhoneNumber(phoneNumber: String?) {
        val command = SetIprPhoneNumberCommand(phoneNumber)
        // The command is recorded before the view check, so it is not lost when no view is
        // attached and a view attached later gets it on replay.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view appears
        // and then runs there.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call directly; when mViews is empty the loop does
        // nothing.
        for (view in mViews) {
            view.setIprPhoneNumber(phoneNumber)
        }

        // Lets the strategy finish its work; for OneExecutionStateStrategy commands this is where
        // the executed command is removed from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the argument so apply can replay it on any view later; the tag string names the
     * interface method.
     */
    inner class SetIprPhoneNumberCommand(val phoneNumber: String?) : ViewCommand<IPRMainView>("setIprPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.setIprPhoneNumber(phoneNumber);
        }

    }

    /**
     * OneExecutionStateStrategy makes a call request fire once. If it is issued while no view is
     * attached, it runs on the next view that attaches and is then dropped, so reattaching the
     * screen does not repeat it.
     */
    override fun makeCall(phoneNumber: String?) {
        val command = MakeCallCommand(phoneNumber)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.makeCall(phoneNumber)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replay passes the stored number unchanged, including null.
     */
    inner class MakeCallCommand(val phoneNumber: String?) : ViewCommand<IPRMainView>("makeCall", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.makeCall(phoneNumber);
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so each newly attached view runs toolbar setup again.
     */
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

    inner class InitToolbarCommand : ViewCommand<IPRMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.initToolbar();
        }
    }

    /**
     * The callback is captured in the command, so a replay hands the same lambda instance to every
     * view attached later.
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
     * Keeps iconRes and callback together so one replay restores both; callback may be null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<IPRMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.initToolbarBackButton(iconRes, callback);
        }
    }

    /**
     * Stored for replay like initMenu, so a reattached view is given whatever clearMenu and
     * initMenu calls remain in the queue.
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

    inner class ClearMenuCommand : ViewCommand<IPRMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.clearMenu();
        }
    }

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

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IPRMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.initMenu(menuRes);
        }
    }

    /**
     * Resource-based title, replayed to views that attach later.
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

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IPRMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.setTitle(titleRes);
        }
    }

    /**
     * Second setTitle overload, carried by its own class SetTitle1Command; both command classes
     * use the tag "setTitle".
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

    inner class SetTitle1Command(val title: String) : ViewCommand<IPRMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.setTitle(title);
        }
    }

    /**
     * The latest visibility is kept for replay: after true and then false, a view that attaches
     * later only receives false.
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.setProgressVisibility(isVisible);
        }
    }

    /**
     * Works like setProgressVisibility: the last value is replayed, so a reattached view shows the
     * error state that was current.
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.setErrorVisibility(isVisible);
        }
    }

    /**
     * One-shot: the message reaches one attachment of the view and is not shown again when the
     * view reattaches.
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

    inner class ShowMessageCommand(val message: String) : ViewCommand<IPRMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * The last visibility value is replayed to newly attached views.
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.initBottomMenuVisibility(isVisible);
        }
    }

    /**
     * One-shot; text and isCountdown are stored together, so a queued snackbar keeps both values
     * until it runs.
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<IPRMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.showAccentSnackbar(text, isCountdown);
        }
    }

    /**
     * One-shot, so the popup appears once rather than on every reattach.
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

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IPRMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.showBottomPopup(message);
        }
    }

    /**
     * One-shot navigation. If no view is attached, the browser opens when the next view attaches,
     * and does not open again after that.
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

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IPRMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.navigateToBrowser(uri);
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so a view that attaches later also has hideKeyboard
     * replayed.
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

    inner class HideKeyboardCommand : ViewCommand<IPRMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * viewId is stored so replay targets the same view id.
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

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IPRMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.showKeyboard(viewId);
        }
    }

    /**
     * One-shot, so the url is opened once even if the view is recreated afterwards.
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

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IPRMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.openCustomTabsView(url);
        }
    }

    /**
     * One-shot navigation: a queued request runs on the first view that attaches and is then
     * dropped.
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

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IPRMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRMainView) {
            mvpView.openSignInScreen(url);
        }
    }
}
