/*
 * Queues and forwards every call of the certificate request view, so a presenter can issue
 * commands while no view is attached. Each interface method builds a command object that holds its
 * arguments. It lets the inherited command queue record or drop that command according to the
 * command's strategy, then calls the same method on each attached view and lets the queue finish
 * with the command. When a view attaches later, the library replays the queued commands through
 * each command's apply, which calls back into the matching view method. The only shared state is
 * the inherited command queue and the set of attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Records view commands by their strategies and forwards them to the attached views.
 */
class `CertificateRequestView$$State` :
    MvpViewState<CertificateRequestView>(),
    CertificateRequestView {

    /**
     * Uses the skip strategy, so the queue never stores this command: a navigation call made while
     * no view is attached is dropped, not replayed later.
     */
    inner class ForwardToTypeSelectScreenCommand :
        ViewCommand<CertificateRequestView>("forwardToTypeSelectScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.forwardToTypeSelectScreen()
        }
    }

    /**
     * Every override below follows the same flow: record the command first, stop if no view is
     * attached, otherwise call each view and then let the strategy finish with the command.
     */
    override fun forwardToTypeSelectScreen() {
        val command = ForwardToTypeSelectScreenCommand()
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so whatever beforeApply queued stays in the queue for
        // replay when a view attaches.
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.forwardToTypeSelectScreen() }
        // afterApply runs only after all views have received the call. For skip and
        // add-to-end-single strategies it leaves the queue as beforeApply set it.
        mViewCommands.afterApply(command)
    }

    inner class ForwardToCreateScreenCommand :
        ViewCommand<CertificateRequestView>("forwardToCreateScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.forwardToCreateScreen()
        }
    }

    override fun forwardToCreateScreen() {
        val command = ForwardToCreateScreenCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.forwardToCreateScreen() }
        mViewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single strategy: a new call removes the earlier queued command of this same type
     * and appends itself, so only the latest toolbar setup is replayed.
     */
    inner class InitToolbarCommand :
        ViewCommand<CertificateRequestView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the icon and the optional callback. The callback stays referenced by the queue for
     * as long as this command is queued, and a null callback is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CertificateRequestView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command types, so the queue keeps the latest of each.
     * Their relative order decides the replay: clearMenu then initMenu(5) replays as clear then
     * init 5, but calling clearMenu again moves it to the end, after initMenu.
     */
    inner class ClearMenuCommand :
        ViewCommand<CertificateRequestView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CertificateRequestView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the setTitle tag with the String overload but is a distinct command type, so the
     * queue can hold one resource-title command and one text-title command at once, and replay
     * runs them in queue order.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CertificateRequestView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the String argument of the overloaded setTitle. Its tag matches SetTitleCommand, but
     * this strategy replaces commands by type, not by tag.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CertificateRequestView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Replaced on each call, so after setProgressVisibility(true) and then
     * setProgressVisibility(false), only false is replayed to a view that attaches later.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateRequestView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateRequestView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution strategy: the command is queued before apply and removed in afterApply. A
     * message shown to an attached view is therefore not replayed, while one sent with no view
     * attached waits and is shown once when a view attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CertificateRequestView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateRequestView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the countdown flag are stored, so a deferred snackbar is replayed with the
     * same arguments.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CertificateRequestView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CertificateRequestView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.showBottomPopup(message)
        }
    }

    /**
     * Takes the same one-execution path as showMessage, so a popup requested while no view is
     * attached is not lost.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * The Uri is held in the command until it runs once. With no view attached, the browser opens
     * only when a view attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CertificateRequestView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate command types, so the queue can hold one of each.
     * The order of their last calls decides replay: showKeyboard(7) then hideKeyboard replays show
     * 7 followed by hide.
     */
    inner class HideKeyboardCommand :
        ViewCommand<CertificateRequestView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CertificateRequestView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CertificateRequestView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * Handled like the custom tabs command, with one-execution replay, and the url is passed
     * unchanged to the view.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CertificateRequestView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateRequestView) {
            return mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }
}
