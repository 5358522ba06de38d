/*
 * Implements the hot line view, along with the base fragment view's calls, as a Moxy view state
 * that records each call and forwards it to any attached views. Each method wraps its arguments in
 * a matching inner command and lets the command queue apply that command's strategy. It then
 * returns if no view is attached; otherwise it calls the same method on every attached view and
 * runs the strategy's after-apply step. Because queuing comes first, calls made while detached are
 * kept for the base class to replay on attach. Add-to-end-single commands keep only the latest
 * call of their class, while one-execution commands leave the queue once a view receives them.
 */
package com.teltenia.mcs.presentation_layer.screen.hot_line

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.HotLineContact

// Moxy resolves the view state by this exact class name
class `HotLineView$$State` :
    MvpViewState<HotLineView>(), HotLineView {
    /**
     * Stores the contact list so that a view attaching later still receives the newest list; an
     * earlier list command is replaced, not stacked.
     */
    override fun updateSupportsView(list: List<HotLineContact>) {
        UpdateSupportsViewCommand(list).apply {
            // Must run before the view check, because queuing here is what lets an update made
            // while detached survive until a view attaches.
            mViewCommands.beforeApply(this)

            // True when no view is attached. Since apply is inline, this return leaves
            // updateSupportsView itself, so afterApply is skipped and the command simply waits in
            // the queue.
            if (hasNotView()) {
                return
            }

            // Every attached view gets the same list instance that the command keeps for replay.
            mViews.forEach { it.updateSupportsView(list) }

            // For add-to-end-single this leaves the command queued; for one-execution commands the
            // same step removes them.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingle compares command classes, so each new UpdateSupportsViewCommand evicts the
     * previous one, whatever list it carries.
     */
    inner class UpdateSupportsViewCommand(val list: List<HotLineContact>) : ViewCommand<HotLineView>(
        "updateSupportsView",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called by the base view state when it replays queued commands to a newly attached view.
         */
        override fun apply(mvpView: HotLineView) {
            mvpView.updateSupportsView(list)
        }
    }

    /**
     * Latest wins here too: calling with "A" and then "B" while detached replays only "B" on
     * attach.
     */
    override fun setHotLineAreaName(facilityName: String) {
        SetHotLineAreaNameCommand(facilityName).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.setHotLineAreaName(facilityName) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetHotLineAreaNameCommand(val facilityName: String) : ViewCommand<HotLineView>(
        "setHotLineAreaName",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.setHotLineAreaName(facilityName)
        }
    }

    /**
     * If no view is attached, the dialog request waits in the queue, is shown once on the next
     * attach, and is then removed.
     */
    override fun showContactPickerDialog(hotLineContact: HotLineContact) {
        ShowContactPickerDialogCommand(hotLineContact).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.showContactPickerDialog(hotLineContact) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowContactPickerDialogCommand(val hotLineContact: HotLineContact) : ViewCommand<HotLineView>(
        "showContactPickerDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.showContactPickerDialog(hotLineContact)
        }
    }

    /**
     * If several views are attached, each one receives the chat request, because forwarding loops
     * over all of them.
     */
    override fun openWhatsappChat(phoneNumber: String) {
        OpenWhatsappChatCommand(phoneNumber).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.openWhatsappChat(phoneNumber) }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Kept only until its first delivery, so a view that reattaches after the chat opened does not
     * open it again.
     */
    inner class OpenWhatsappChatCommand(val phoneNumber: String) : ViewCommand<HotLineView>(
        "openWhatsappChat",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.openWhatsappChat(phoneNumber)
        }
    }

    /**
     * Toolbar and menu setup from the base view use add-to-end-single, so a reattached view
     * rebuilds them from the last queued calls.
     */
    override fun initToolbar() {
        InitToolbarCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.initToolbar() }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarCommand : ViewCommand<HotLineView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.initToolbar()
        }
    }

    /**
     * A null callback is queued and forwarded as given. The lambda stays referenced by the queued
     * command until a newer back-button call replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes, callback).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<HotLineView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, so each keeps its own latest entry and
     * replay follows their last queuing order. For example, initMenu(m) followed by clearMenu()
     * replays init then clear, but a later initMenu(m) moves init to the end, so the menu survives
     * replay.
     */
    override fun clearMenu() {
        ClearMenuCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.clearMenu() }

            mViewCommands.afterApply(this)
        }
    }

    inner class ClearMenuCommand : ViewCommand<HotLineView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.initMenu(menuRes) }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<HotLineView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The resource title and the string title are different command classes, so neither evicts the
     * other. If setTitle(r1), then setTitle("x"), then setTitle(r2) are called, the queue holds
     * the string title then r2, and replay ends with r2.
     */
    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.setTitle(titleRes) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HotLineView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        SetTitle1Command(title).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.setTitle(title) }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand, but since eviction is by class, it is
     * matched only against earlier string-title commands.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<HotLineView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the last value is replayed: setProgressVisibility(true) followed by
     * setProgressVisibility(false) while detached shows no progress on attach.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.setProgressVisibility(isVisible) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<HotLineView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Tracked independently of progress visibility, so both flags are restored on attach.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.setErrorVisibility(isVisible) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<HotLineView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-execution commands are not deduplicated, so two messages sent while detached are both
     * queued and shown in order on the next attach.
     */
    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.showMessage(message) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<HotLineView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.initBottomMenuVisibility(isVisible) }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<HotLineView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the countdown flag travel in the command, so a delayed delivery shows the
     * snackbar exactly as requested.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text, isCountdown).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<HotLineView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Queued popups are delivered once each, in call order, then dropped.
     */
    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.showBottomPopup(message) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<HotLineView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is held by the command until a view receives it, so navigation requested while
     * detached happens on the next attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.navigateToBrowser(uri) }

            mViewCommands.afterApply(this)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<HotLineView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are distinct classes that each keep their latest call, so
     * replay runs them in the order they were last called. For example, showKeyboard(id) then
     * hideKeyboard() replays show and then hide, leaving the keyboard hidden.
     */
    override fun hideKeyboard() {
        HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.hideKeyboard() }

            mViewCommands.afterApply(this)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<HotLineView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The view id is passed through unchanged; only the most recent showKeyboard call is kept for
     * replay.
     */
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.showKeyboard(viewId) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HotLineView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Like the other URL navigations, this fires once per queued call and is not repeated on later
     * attaches.
     */
    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.openCustomTabsView(url) }

            mViewCommands.afterApply(this)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HotLineView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * A sign-in request made while no view is attached is not lost; it opens once when a view next
     * attaches.
     */
    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            mViews.forEach { it.openSignInScreen(url) }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Tagged "openSignInScreen" with one-execution, so afterApply removes it from the queue right
     * after it is forwarded.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<HotLineView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HotLineView) {
            mvpView.openSignInScreen(url)
        }
    }
}
