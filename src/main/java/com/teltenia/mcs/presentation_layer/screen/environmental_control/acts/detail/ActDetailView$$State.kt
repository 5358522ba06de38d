/*
 * Buffers and forwards every call a presenter makes on ActDetailView. Each interface method wraps
 * its arguments in an inner ViewCommand and hands it to mViewCommands.beforeApply. If any view is
 * attached, it then calls the same method on each view in mViews and finally calls afterApply. The
 * strategy class named in each command decides what the queue keeps. A view that attaches later,
 * for example after a configuration change, gets the stored commands replayed through their apply
 * methods instead of the live calls it missed.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * MvpViewState owns mViews and mViewCommands. Every override below keeps the same order: record
 * the command, return if detached, call the views, then finish the command.
 */
class `ActDetailView$$State`: MvpViewState<ActDetailView>(),
    ActDetailView {

    /**
     * Under AddToEndSingleStrategy, queuing a new GoBackCommand drops any earlier one of the same
     * class, so only one back request waits for a view that attaches later.
     */
    inner class GoBackCommand : ViewCommand<ActDetailView>("goBack",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue replays this command to a newly attached view, repeating the
         * original call with the captured arguments.
         */
        override fun apply(mvpView: ActDetailView) {
            mvpView.goBack()
        }
    }

    override fun goBack() {
        val command = GoBackCommand()
        // Recording must come before the attachment check; otherwise a call made while no view is
        // attached would be lost rather than replayed.
        mViewCommands.beforeApply(command)

        // With no attached view the call stops after queuing, and afterApply is skipped, so
        // commands that remove themselves there stay pending.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.goBack()
        }

        // Reached only after every attached view got the call; for AddToEndSingleStrategy this
        // leaves the command queued for future attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the act, which may be null, so the detail shown last is drawn again when a view
     * reattaches.
     */
    inner class ShowActDetailedCommand(val act: ActModel?) : ViewCommand<ActDetailView>("showActDetailed",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showActDetailed(act)
        }
    }

    /**
     * Example: showActDetailed(a) then showActDetailed(b) while detached leaves one command
     * holding b, and attaching a view calls showActDetailed(b) once.
     */
    override fun showActDetailed(act: ActModel?) {
        val command = ShowActDetailedCommand(act)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showActDetailed(act)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The interface gives title and message null defaults, but defaults are filled in at the call
     * site, so this command always stores explicit values, possibly null.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?) : ViewCommand<ActDetailView>("showInfoDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(status, title, message)
        }

        mViewCommands.afterApply(command)
    }

    inner class RequestPermissionCommand(val requestCode: Int) : ViewCommand<ActDetailView>("requestPermission",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.requestPermission(requestCode)
        }
    }

    /**
     * The request code is replayed unchanged to a later attached view, so the permission request
     * is issued again there.
     */
    override fun requestPermission(requestCode: Int) {
        val command = RequestPermissionCommand(requestCode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.requestPermission(requestCode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A newer error message replaces the queued one, so a reattached view shows only the latest
     * text.
     */
    inner class SetErrorMessageCommand(val message: String) : ViewCommand<ActDetailView>("setErrorMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.setErrorMessage(message)
        }
    }

    override fun setErrorMessage(message: String) {
        val command = SetErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last true or false survives in the queue, so the button state after reattach
     * matches the most recent call.
     */
    inner class ShowActEditBtnCommand(val value: Boolean) : ViewCommand<ActDetailView>("showActEditBtn",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showActEditBtn(value)
        }
    }

    override fun showActEditBtn(value: Boolean) {
        val command = ShowActEditBtnCommand(value)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showActEditBtn(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores this command: if no view is attached the intent is dropped, and a
     * view attaching later never receives it.
     */
    inner class LaunchIntentCommand(val intent: Intent) : ViewCommand<ActDetailView>("launchIntent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.launchIntent(intent)
        }
    }

    /**
     * beforeApply records nothing for a skipped command, so the intent reaches only views attached
     * at this moment.
     */
    override fun launchIntent(intent: Intent) {
        val command = LaunchIntentCommand(intent)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.launchIntent(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * [BaseFragmentView]
     */
    inner class InitToolbarCommand : ViewCommand<ActDetailView>("initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.initToolbar()
        }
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
     * The command keeps the callback lambda, which may be null, so a view attached later receives
     * the same callback object with the icon.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ActDetailView>("initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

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
     * Clear and init are different classes, so both stay queued and replay in the order they were
     * last issued: initMenu(m) then clearMenu() replays as init followed by clear, leaving the
     * menu empty.
     */
    inner class ClearMenuCommand : ViewCommand<ActDetailView>("clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.clearMenu()
        }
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
     * A later initMenu call replaces the queued one, so only the most recent menu resource is
     * inflated on reattach.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ActDetailView>("initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.initMenu(menuRes)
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

    /**
     * Backs the resource-id overload of setTitle; the String overload has its own command class
     * below.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ActDetailView>("setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.setTitle(titleRes)
        }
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
     * Exists because the String overload of setTitle needs its own command type to carry a String
     * instead of a resource id.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<ActDetailView>("setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.setTitle(title)
        }
    }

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
     * Only the latest visibility is kept: setProgressVisibility(true) then
     * setProgressVisibility(false) while detached replays just false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ActDetailView>("setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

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
     * Independent of the progress command, so both visibilities are restored on reattach, each to
     * its own last value.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ActDetailView>("setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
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
     * OneExecutionStateStrategy queues the message and removes it in afterApply. It is therefore
     * shown once: right away if a view is attached, otherwise on the next attach, and not again
     * after that.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ActDetailView>("showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * This strategy keeps every entry, so two messages sent while detached both wait and are
     * delivered in order to the next attached view.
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ActDetailView>("initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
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
     * Shown once like messages; both the text and the countdown flag are captured so the deferred
     * display matches the original call.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ActDetailView>("showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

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
     * A popup requested while detached is kept until the next attach, then removed after it is
     * shown.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ActDetailView>("showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showBottomPopup(message)
        }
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
     * Opening the browser is a one-time action, so it is not repeated on every reattach; if issued
     * while detached it runs on the next attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ActDetailView>("navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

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
     * Being AddToEndSingle, the hide request stays queued and is applied again each time a view
     * attaches.
     */
    inner class HideKeyboardCommand : ViewCommand<ActDetailView>("hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.hideKeyboard()
        }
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
     * Keyboard show and hide are separate classes, so the one issued last replays last and decides
     * the keyboard's final state.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ActDetailView>("showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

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
     * The URL is opened once, on the current view or the next one to attach, and then dropped from
     * the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ActDetailView>("openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.openCustomTabsView(url)
        }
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
     * Same one-time delivery as the other navigation commands, so the sign-in screen is not
     * reopened when the view is recreated.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ActDetailView>("openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActDetailView) {
            mvpView.openSignInScreen(url)
        }
    }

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


}
