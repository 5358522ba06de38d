/*
 * Records every call on the profile view as a Moxy command and forwards it to each attached view.
 * Each public method builds a command and passes it to mViewCommands.beforeApply so its strategy
 * can queue it. It returns early when no view is attached; otherwise it calls the same method on
 * every view in mViews and then calls afterApply. Commands still in the queue are replayed through
 * their apply methods when a view attaches. That queue is the state shared between presenter calls
 * and view reattachment, which is why each method keeps the order beforeApply, view loop,
 * afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.profile_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.User

/**
 * Each override uses the same sequence. Commands with AddToEndSingleStrategy replace an earlier
 * queued command of the same class and move to the end. Commands with OneExecutionStateStrategy
 * are removed once they have been applied.
 */
class `ProfileMainView$$State` : MvpViewState<ProfileMainView>(), ProfileMainView {

    override fun updateUserView(user: User?) {
        // The command captures the argument, including null, so a view attached later receives the
        // same user.
        val command = UpdateUserViewCommand(user)
        // An earlier queued updateUserView command is dropped here, so after three updates only
        // the third user is replayed.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here. The command is already queued and
        // afterApply is skipped, so the command waits for the next view to attach.
        if (hasNotView()) return

        // mViews can hold more than one view, and each receives the call in iteration order.
        for (view in mViews) {
            view.updateUserView(user)
        }
        // afterApply runs only after every attached view has been called, so the strategy can
        // prune commands that have been delivered.
        mViewCommands.afterApply(command)
    }

    inner class UpdateUserViewCommand(val user: User?) :
        ViewCommand<ProfileMainView>(
            "updateUserView",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Runs when the queue is replayed to a newly attached view and repeats the direct call
         * made in updateUserView.
         */
        override fun apply(mvpView: ProfileMainView) {
            mvpView.updateUserView(user)
        }
    }

    /**
     * Only the latest flag stays queued. After calls with true and then false, a view attached
     * later is only told false.
     */
    override fun setVaccinationVisibility(isVisible: Boolean) {
        val command = SetVaccinationVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setVaccinationVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetVaccinationVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ProfileMainView>(
        "setVaccinationVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.setVaccinationVisibility(isVisible)
        }
    }

    /**
     * There is no argument to capture. The command still passes through the queue so that a call
     * made while detached is not lost.
     */
    override fun openPinCodeScreen() {
        val command = OpenPinCodeScreenCommand()
        mViewCommands.beforeApply(command)

        // If no view is attached, the one-shot command stays queued. It is delivered on the next
        // attach and then removed.
        if (hasNotView()) return

        for (view in mViews) {
            view.openPinCodeScreen()
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenPinCodeScreenCommand :
        ViewCommand<ProfileMainView>(
            "openPinCodeScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.openPinCodeScreen()
        }
    }

    /**
     * The switch state is kept in the queue, so a recreated view is set to the last value passed
     * here.
     */
    override fun setServicesSettings(isChecked: Boolean) {
        val command = SetServicesSettingsCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setServicesSettings(isChecked)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetServicesSettingsCommand(
        val isChecked: Boolean
    ) : ViewCommand<ProfileMainView>(
        "setServicesSettings",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.setServicesSettings(isChecked)
        }
    }

    /**
     * Like openPinCodeScreen, this is one-shot: a view that reattaches after delivery does not
     * show the debug layout again.
     */
    override fun showPushDebugLayout() {
        val command = ShowPushDebugLayoutCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showPushDebugLayout()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPushDebugLayoutCommand :
        ViewCommand<ProfileMainView>(
            "showPushDebugLayout",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.showPushDebugLayout()
        }
    }

    /**
     * This and the remaining overrides cover calls inherited from BaseFragmentView and use the
     * same record-then-forward sequence.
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

    /**
     * It holds no data, so replacing an earlier copy only moves the toolbar setup to the end of
     * the replay order.
     */
    inner class InitToolbarCommand
        : ViewCommand<ProfileMainView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored inside the queued command and stays referenced for as long as
     * the command remains queued.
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
    ) : ViewCommand<ProfileMainView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, so neither replaces the other. Calling
     * initMenu, clearMenu, then initMenu again leaves clearMenu followed by initMenu in the queue.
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

    inner class ClearMenuCommand
        : ViewCommand<ProfileMainView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Replay uses the menu resource id from the most recent call only.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<ProfileMainView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The Int overload carries a resource id, while the String overload below carries literal
     * text.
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
    ) : ViewCommand<ProfileMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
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
     * It shares the "setTitle" tag with SetTitleCommand but is a separate class. A queued resource
     * title and a queued text title can both remain and replay in queue order.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<ProfileMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest flag is queued, so replay restores the final progress state rather than
     * every toggle.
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
    ) : ViewCommand<ProfileMainView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Replay reapplies only the last error visibility passed in.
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
    ) : ViewCommand<ProfileMainView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-shot: a message is not shown again when the view is recreated. If it is sent with no
     * view attached, it waits for the next attach.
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

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ProfileMainView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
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

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ProfileMainView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * The text and the countdown flag travel together in the command and reach the view unchanged.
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
    ) : ViewCommand<ProfileMainView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * A popup is delivered once. Two calls made while detached both stay queued, since
     * one-execution commands do not replace each other.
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
    ) : ViewCommand<ProfileMainView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is captured so that navigation requested while detached happens on the next attach
     * and is not repeated afterwards.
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
    ) : ViewCommand<ProfileMainView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * This is kept for replay, so a view recreated after this call hides the keyboard again when
     * the queue is replayed.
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

    inner class HideKeyboardCommand
        : ViewCommand<ProfileMainView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the latest viewId is queued. Because hideKeyboard and showKeyboard are different
     * classes, both can sit in the queue and replay in the order they were last called.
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

    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<ProfileMainView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot: the custom tab opens once per call, never again on reattachment.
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

    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<ProfileMainView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is captured so a sign-in request made while detached is handed to the next attached
     * view and then removed.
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

    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<ProfileMainView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replay passes the captured url to the view, just as the direct call does.
         */
        override fun apply(mvpView: ProfileMainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
