/*
 * Implements CertificateDetailedView as a Moxy view state that sits between the presenter and any
 * attached fragments, so calls made while no view is attached are not simply lost. Each override
 * wraps its arguments in a command object and lets that command's strategy update the stored
 * queue. It then forwards the call to every attached view and finally lets the strategy react to
 * the execution. Each inner command class remembers the arguments of one call and replays them
 * through apply when the queue is restored to a newly attached view. The strategy a command is
 * built with decides whether it is kept for replay, kept until executed once, or never stored.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateStatusModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

// Records each view call as a command and forwards it to the attached views
class `CertificateDetailedView$$State` : MvpViewState<CertificateDetailedView>(),
    CertificateDetailedView {
    /**
     * Every override follows the same order: build the command, run beforeApply so the strategy
     * can queue it, return if no view is attached, call each attached view, then run afterApply.
     * Here that is AddToEndSingleStrategy, which drops an earlier queued command of the same kind
     * before adding this one. For example, calls with certificate A and then B leave only the B
     * command queued, so a view attached later shows B alone.
     */
    override fun showCertificateDetailed(certificate: CertificateModel) {
        val command = ShowCertificateDetailedCommand(certificate)
        mViewCommands.beforeApply(command)

        // The command is already queued by beforeApply at this point, so returning early does not
        // discard it, and a view attached later receives it on replay. afterApply is skipped too,
        // which matters for strategies that remove a command only after it has run.
        if (hasNotView()) return

        mViews.forEach { view -> view.showCertificateDetailed(certificate) }

        // afterApply runs only after every attached view has handled the call, so a strategy that
        // removes commands after execution treats them as delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * error is nullable and stored as given, so a null is replayed to a later view just like a
     * message string.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setError(error) }

        mViewCommands.afterApply(command)
    }

    override fun setCancelButtonVisibility(visibility: Boolean) {
        val command = SetCancelButtonVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setCancelButtonVisibility(visibility) }

        mViewCommands.afterApply(command)
    }

    /**
     * Cancel and edit visibility use separate command classes, so setting one never replaces the
     * queued state of the other.
     */
    override fun setEditButtonVisibility(visibility: Boolean) {
        val command = SetEditButtonVisibilityCommand(visibility)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setEditButtonVisibility(visibility) }

        mViewCommands.afterApply(command)
    }

    /**
     * The status command is queued independently of the certificate command, so a reattached view
     * receives both, in the order of their latest calls.
     */
    override fun updateStatus(status: CertificateStatusModel) {
        val command = UpdateStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.updateStatus(status) }

        mViewCommands.afterApply(command)
    }

    /**
     * No default values appear here; they come from the interface, so a caller passing only status
     * reaches this method with null title and message.
     */
    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?
    ) {
        // SkipStrategy does not keep the command. If no view is attached, the early return below
        // means the dialog is never shown, not even on reattach.
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showInfoDialog(status, title, message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each call creates a fresh argument-free command, and under SkipStrategy it reaches only the
     * views attached right now.
     */
    override fun showCancelConfirmDialog() {
        val command = ShowCancelConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showCancelConfirmDialog() }

        mViewCommands.afterApply(command)
    }

    override fun showEditConfirmDialog() {
        val command = ShowEditConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showEditConfirmDialog() }

        mViewCommands.afterApply(command)
    }

    /**
     * The request code goes to each attached view unchanged. Because the command uses
     * SkipStrategy, a request issued while detached is not replayed later.
     */
    override fun requestPermission(requestCode: Int) {
        val command = RequestPermissionCommand(requestCode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.requestPermission(requestCode) }

        mViewCommands.afterApply(command)
    }

    /**
     * The same Intent reference is handed to every attached view, so with several views attached
     * each of them receives it.
     */
    override fun openUrlBrowserIntent(intent: Intent) {
        val command = OpenUrlBrowserIntentCommand(intent)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.openUrlBrowserIntent(intent) }

        mViewCommands.afterApply(command)
    }

    /**
     * The overrides from here on come from BaseFragmentView and follow the same queue-then-forward
     * pattern. Their strategies are fixed by the command classes below.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.initToolbar() }

        mViewCommands.afterApply(command)
    }

    /**
     * callback is nullable and stored inside the command, so a queued back-button command holds
     * the lambda until a newer one replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command kinds, so both may sit in the queue and replay
     * in the order of their latest calls.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.clearMenu() }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * This String overload uses SetTitle1Command, while the resource-id overload above uses
     * SetTitleCommand; both pass the tag setTitle.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest progress and error visibility values are kept for a reattached view.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * A message sent while detached is not dropped; ShowMessageCommand's strategy decides how long
     * it stays queued.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * isCountdown travels with the text inside one command, so both values are delivered together.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * A browser launch requested while detached runs when a view next attaches and is then removed
     * from the queue.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate command kinds, so a queued hide does not cancel a
     * queued show; both replay in the order of their latest calls.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * The URL is forwarded as is and, like openCustomTabsView, delivered once and then removed.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view -> view.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class stores one call's arguments in read-only properties, and apply replays
     * that call on a single view; this is how the queue is restored to a later view. The string
     * given to ViewCommand is the tag, and the class argument selects the strategy.
     */
    inner class ShowCertificateDetailedCommand(val certificate: CertificateModel) :
        ViewCommand<CertificateDetailedView>(
            "showCertificateDetailed", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showCertificateDetailed(certificate)
        }
    }

    inner class SetErrorCommand(val error: String?) :
        ViewCommand<CertificateDetailedView>(
            "setError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setError(error)
        }
    }

    inner class SetCancelButtonVisibilityCommand(val visibility: Boolean) :
        ViewCommand<CertificateDetailedView>(
            "setCancelButtonVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setCancelButtonVisibility(visibility)
        }
    }

    inner class SetEditButtonVisibilityCommand(val visibility: Boolean) :
        ViewCommand<CertificateDetailedView>(
            "setEditButtonVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setEditButtonVisibility(visibility)
        }
    }

    inner class UpdateStatusCommand(val status: CertificateStatusModel) :
        ViewCommand<CertificateDetailedView>(
            "updateStatus", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.updateStatus(status)
        }
    }

    /**
     * Title and message may be null and are stored exactly as given.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) :
        ViewCommand<CertificateDetailedView>(
            "showInfoDialog", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    inner class ShowCancelConfirmDialogCommand :
        ViewCommand<CertificateDetailedView>(
            "showCancelConfirmDialog", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showCancelConfirmDialog()
        }
    }

    inner class ShowEditConfirmDialogCommand :
        ViewCommand<CertificateDetailedView>(
            "showEditConfirmDialog", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showEditConfirmDialog()
        }
    }

    inner class RequestPermissionCommand(val requestCode: Int) :
        ViewCommand<CertificateDetailedView>(
            "requestPermission", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.requestPermission(requestCode)
        }
    }

    inner class OpenUrlBrowserIntentCommand(val intent: Intent) :
        ViewCommand<CertificateDetailedView>(
            "openUrlBrowserIntent", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.openUrlBrowserIntent(intent)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<CertificateDetailedView>(
            "initToolbar", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CertificateDetailedView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<CertificateDetailedView>(
            "clearMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CertificateDetailedView>(
            "initMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CertificateDetailedView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<CertificateDetailedView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateDetailedView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateDetailedView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Unlike the AddToEndSingleStrategy commands, OneExecutionStateStrategy keeps the message only
     * until it has run once, so a view attached afterwards does not see it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CertificateDetailedView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateDetailedView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CertificateDetailedView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CertificateDetailedView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CertificateDetailedView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Even without arguments, one instance stays queued under AddToEndSingleStrategy, so a
     * reattached view hides the keyboard again.
     */
    inner class HideKeyboardCommand :
        ViewCommand<CertificateDetailedView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CertificateDetailedView>(
            "showKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The URL string is stored unparsed, and the view receives exactly what the presenter passed.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CertificateDetailedView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Delivered once under OneExecutionStateStrategy, so reattaching after the sign-in screen has
     * opened does not open it a second time.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CertificateDetailedView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CertificateDetailedView) {
            mvpView.openSignInScreen(url)
        }
    }
}
