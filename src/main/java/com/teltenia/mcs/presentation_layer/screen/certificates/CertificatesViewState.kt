/*
 * Acts as the Moxy view state for CertificatesView. Callers invoke the interface here, and each
 * call becomes an inner command that holds its arguments. The command is recorded in mViewCommands
 * and then forwarded to every attached view. When a view attaches later, the base MvpViewState
 * replays the queued commands through their apply methods. AddToEndSingleStrategy commands keep
 * only their newest instance and replay on every attach. OneExecutionStateStrategy commands are
 * dropped once delivered. Every method records its command before checking for views, so calls
 * made while no view is attached are not lost.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel

/**
 * Serves both as the CertificatesView that callers talk to and as the store of pending commands.
 * mViews and mViewCommands are inherited from MvpViewState and hold the attached views and the
 * command queue.
 */
class `CertificatesView$$State` : MvpViewState<CertificatesView>(), CertificatesView {

    /**
     * Holds the list passed to setCertificates. Under AddToEndSingleStrategy a new command
     * replaces the queued one. After setCertificates with 10 items and then with 20 items, only
     * the 20-item call is replayed to a newly attached view.
     */
    inner class SetCertificatesCommand(val certificates: List<CertificateModel>) :
        ViewCommand<CertificatesView>(
            "setCertificates",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Called by the view state when it replays queued commands to a view that attaches after
         * the original call.
         */
        override fun apply(mvpView: CertificatesView) {
            mvpView.setCertificates(certificates)
        }
    }

    override fun setCertificates(certificates: List<CertificateModel>) {
        val command = SetCertificatesCommand(certificates)
        // Recording comes before the view check so the command is queued even when no view is
        // attached. Reversing the order would lose calls made while detached.
        mViewCommands.beforeApply(command)

        // hasNotView is true when no views are attached. Returning here skips both delivery and
        // afterApply, which leaves the command queued for the next attach.
        if (hasNotView()) {
            return
        }

        // mViews is non-null once hasNotView has returned false, and each attached view receives
        // the call in list order.
        for (view in mViews!!) {
            view.setCertificates(certificates)
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue unchanged. The command therefore
        // stays queued and is replayed again on every later attach.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility value survives in the queue. Calling with true and then false
     * replays just false to a reattached view.
     */
    inner class SetPaginationLoadingVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificatesView>(
            "setPaginationLoadingVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.setPaginationLoadingVisibility(isVisible)
        }
    }

    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        val command = SetPaginationLoadingVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setPaginationLoadingVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, not the OneExecutionStateStrategy that showMessage uses. The
     * latest error message is therefore shown again to each view that attaches, not only once.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<CertificatesView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments. Each initToolbar call replaces the queued instance, so at most one
     * stays queued.
     */
    inner class InitToolbarCommand :
        ViewCommand<CertificatesView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the icon resource and the nullable callback as given. The same callback lambda is
     * handed to every view this command is replayed to, for as long as the command stays queued.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CertificatesView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<CertificatesView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * InitMenuCommand and ClearMenuCommand are different classes, so the strategy keeps one of
     * each and replays them in the order of their latest calls. After initMenu(A), clearMenu(),
     * initMenu(B), the queue replays clearMenu and then initMenu(B).
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CertificatesView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both title commands use the tag "setTitle", but AddToEndSingleStrategy matches queued
     * commands by class. One resource-id title and one string title can therefore both stay
     * queued, and they replay in the order they were last set.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CertificatesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Command for the String overload of setTitle, kept apart from SetTitleCommand by its own
     * class.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CertificatesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaced on every call, so a reattached view receives only the most recent progress
     * visibility.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificatesView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same replace-and-replay rule as the progress flag but is its own class, so both
     * flags are restored on attach.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificatesView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends this command and afterApply removes it after delivery, so
     * the message is shown once and never replayed. If no view is attached, it waits in the queue
     * and is shown to the next view that attaches, then removed.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CertificatesView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificatesView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call adds its own entry. Two snackbars requested while no view is attached are both
     * shown, in call order, when a view attaches.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CertificatesView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the snackbar: it is shown once, or held until the next attach if no view is
     * present.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CertificatesView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that reattaches afterwards does not open the browser again. A Uri issued
     * while detached still opens once the next view attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CertificatesView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the navigation commands, this uses AddToEndSingleStrategy, so hiding the keyboard is
     * repeated on each attach until a newer hideKeyboard call replaces it.
     */
    inner class HideKeyboardCommand :
        ViewCommand<CertificatesView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand are separate classes, so both can be queued.
     * After showKeyboard(id) and then hideKeyboard(), a new view receives show first and hide
     * last.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CertificatesView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: an attached view, or else the next view to attach, opens the URL once, and then
     * the command is removed from the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CertificatesView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot, so a view that reattaches later is not sent to the sign-in screen again.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CertificatesView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: CertificatesView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }
}
