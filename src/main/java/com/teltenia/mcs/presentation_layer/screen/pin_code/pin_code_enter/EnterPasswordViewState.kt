/*
 * Implements EnterPasswordView as a Moxy view state that sits between the presenter and any number
 * of attached views. It covers both this screen's methods and those inherited from
 * BaseFragmentView. Every method follows the same steps: wrap the arguments in a command, let
 * mViewCommands.beforeApply update the queue by that command's strategy, forward the call to each
 * attached view, then call afterApply. The queue in mViewCommands is the shared state, and a view
 * that attaches later receives the queued commands in order. AddToEndSingleStrategy commands
 * replace an earlier command of the same class and stay queued, while OneExecutionStateStrategy
 * commands are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_enter

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state class by this generated name
class `EnterPasswordView$$State` : MvpViewState<EnterPasswordView>(), EnterPasswordView {

    /**
     * Calling this with "1" and then "12" leaves one UpdatePasswordViewCommand holding "12", so a
     * view attaching afterwards is shown "12" once, not both values.
     */
    override fun updatePasswordView(code: String) {
        val command = UpdatePasswordViewCommand(code)
        // beforeApply runs before the attachment check so the command is queued even with no view
        // present; below the return, calls made while detached would be lost.
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; returning here also skips afterApply, which
        // is what keeps one-shot commands queued until a view arrives.
        if (hasNotView()) return

        // Views already attached get the call directly; the queue serves views that attach later.
        for (view in mViews) {
            view.updatePasswordView(code)
        }

        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so this command stays
        // in it for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The strategy matches queued commands by class, not by the code value, so at most one
     * UpdatePasswordViewCommand is queued at a time.
     */
    inner class UpdatePasswordViewCommand(val code: String) :
        ViewCommand<EnterPasswordView>("updatePasswordView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.updatePasswordView(code)
        }
    }

    override fun setDeleteButtonVisible(isVisible: Boolean) {
        val command = SetDeleteButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setDeleteButtonVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDeleteButtonVisibleCommand(val isVisible: Boolean) :
        ViewCommand<EnterPasswordView>(
            "setDeleteButtonVisible",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setDeleteButtonVisible(isVisible)
        }
    }

    override fun setPasswordErrorVisibility(isVisible: Boolean) {
        val command = SetPasswordErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setPasswordErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Calling setPasswordErrorVisibility(true) and then (false) removes the first command, so a
     * re-attached view only receives false.
     */
    inner class SetPasswordErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnterPasswordView>(
            "setPasswordErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setPasswordErrorVisibility(isVisible)
        }
    }

    override fun setBiometricAuthorizationEnabled(isEnabled: Boolean) {
        val command = SetBiometricAuthorizationEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setBiometricAuthorizationEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetBiometricAuthorizationEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<EnterPasswordView>(
            "setBiometricAuthorizationEnabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setBiometricAuthorizationEnabled(isEnabled)
        }
    }

    /**
     * Hide and show are separate classes: hideContentView() then showContentView() queues [Hide,
     * Show], and a later hideContentView() removes the old Hide and appends a new one, giving
     * [Show, Hide], so replay ends hidden.
     */
    override fun hideContentView() {
        val command = HideContentViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideContentView()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideContentViewCommand :
        ViewCommand<EnterPasswordView>("hideContentView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.hideContentView()
        }
    }

    override fun showContentView() {
        // A separate class from HideContentViewCommand: both stay queued and replay in the order
        // of their latest calls.
        val command = ShowContentViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showContentView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowContentViewCommand :
        ViewCommand<EnterPasswordView>("showContentView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.showContentView()
        }
    }

    /**
     * Takes no arguments, so repeated calls collapse into a single InitToolbarCommand that each
     * re-attached view runs once.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<EnterPasswordView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda, which may be null, is held by the queued command until another
     * initToolbarBackButton call replaces it, and each re-attached view receives that same lambda.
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

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<EnterPasswordView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu use different classes, so both stay queued; initMenu(a) followed by
     * clearMenu() replays on attach as inflate then clear.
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

    inner class ClearMenuCommand :
        ViewCommand<EnterPasswordView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.clearMenu()
        }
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

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<EnterPasswordView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * setTitle(Int) and setTitle(String) map to different command classes, each keeping its own
     * latest value; after setTitle(res) then setTitle("Code") both are queued and replay applies
     * the resource first and the text last.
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<EnterPasswordView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setTitle(titleRes)
        }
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
     * Shares the "setTitle" tag with SetTitleCommand, but replacement compares classes, not tags,
     * so the two overloads never evict each other.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<EnterPasswordView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnterPasswordView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * setErrorVisibility is a different class from setPasswordErrorVisibility, so the two error
     * flags keep separate latest values.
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnterPasswordView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * With a view attached, OneExecutionStateStrategy queues the command in beforeApply and
     * removes it in afterApply right after delivery; with no view the early return leaves it
     * queued, so the message is shown once on the next attach and not again.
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
     * OneExecutionStateStrategy does not replace older entries, so two messages sent while
     * detached are both queued and delivered in call order.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<EnterPasswordView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnterPasswordView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * text and isCountdown travel together in one one-shot command, reaching the view at the same
     * moment even when delivery waits for an attach.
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<EnterPasswordView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<EnterPasswordView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A call made while no view is attached opens the browser on the next attach, and a later
     * re-attach does not repeat it.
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

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<EnterPasswordView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.navigateToBrowser(uri)
        }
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

    inner class HideKeyboardCommand :
        ViewCommand<EnterPasswordView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate classes that both stay queued; showKeyboard(5)
     * then hideKeyboard() replays as show then hide, and a later showKeyboard(7) removes Show(5)
     * and appends Show(7) after Hide.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<EnterPasswordView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.showKeyboard(viewId)
        }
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

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<EnterPasswordView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * openSignInScreen and openCustomTabsView both take a url but are separate one-shot commands;
     * if both are called while detached, both are queued and run in call order on attach.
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

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<EnterPasswordView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EnterPasswordView) {
            mvpView.openSignInScreen(url)
        }
    }

}
