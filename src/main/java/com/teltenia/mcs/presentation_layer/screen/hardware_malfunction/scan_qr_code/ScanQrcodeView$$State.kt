/*
 * Records each call made on the screen's view as a replayable command and forwards it to every
 * currently attached view. Each interface method builds a command and hands it to
 * mViewCommands.beforeApply, so the queue is updated by that command's strategy. It then returns
 * early when no view is attached; otherwise it calls the same method on each attached view and
 * lets afterApply prune the queue. Commands that stay queued are replayed through their apply
 * methods on views that attach later, so a presenter can call these methods at any time, even
 * before a view exists.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements both the inherited view-state base and ScanQrcodeView, so a presenter holds this
 * object in place of the real view. Every override must keep the same order: beforeApply, the
 * attached-view check, forwarding, then afterApply.
 */
class `ScanQrcodeView$$State` : MvpViewState<ScanQrcodeView>(), ScanQrcodeView {
    /**
     * AddToEndSingleStrategy keeps only the newest command of this class in the queue, so a view
     * that attaches later sees the invalid-QR state once rather than once per earlier call.
     */
    inner class InvalidQrCodeCommand :
        ViewCommand<ScanQrcodeView>("invalidQrCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.invalidQrCode()
        }
    }

    override fun invalidQrCode() {
        val command = InvalidQrCodeCommand()
        // Queuing happens before the attached-view check, so a call made while no view is attached
        // is not lost and will be replayed on attach.
        mViewCommands.beforeApply(command)
        // The early return also skips afterApply; for one-shot commands this is what keeps them
        // queued until a view appears.
        if (hasNotView()) return
        for (view in mViews) {
            view.invalidQrCode()
        }
        // afterApply runs only after every attached view has handled the call, so a one-shot
        // strategy can drop the command without it replaying to these same views.
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<ScanQrcodeView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.initToolbar()
        }
    }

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
     * The callback reference itself is stored in the command, so it is replayed unchanged to views
     * that attach later and stays referenced for as long as the command is queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ScanQrcodeView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<ScanQrcodeView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest menuRes survives in the queue; for example initMenu(a) then initMenu(b)
     * before any view attaches replays just b.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ScanQrcodeView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.initMenu(menuRes)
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ScanQrcodeView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a separate class, so a queued String
     * title and a queued resource title can coexist. On replay, whichever of the two was called
     * most recently is applied last.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ScanQrcodeView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.setTitle(title)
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
     * Visibility flags replay as their last value; for example true then false while detached
     * leaves only false queued, so a newly attached view is told only false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ScanQrcodeView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.setProgressVisibility(isVisible)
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



    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ScanQrcodeView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy shows the message once: either on the views attached at call time
     * or, if none were attached, on the first view to attach. The command is then removed from the
     * queue.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ScanQrcodeView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.showMessage(message)
        }
    }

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
     * Bottom-menu visibility is sticky like the other visibility commands, so the most recent
     * value reaches any view that attaches later.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ScanQrcodeView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.initBottomMenuVisibility(isVisible)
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

    /**
     * isCountdown travels with the text, so a queued snackbar is replayed with the same flag it
     * was requested with.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<ScanQrcodeView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<ScanQrcodeView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.showBottomPopup(message)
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

    /**
     * Navigation is one-shot, so recreating the view does not reopen the browser with this uri.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<ScanQrcodeView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding the keyboard is kept as sticky state, unlike navigation, so a view attaching
     * afterwards also hides it. A later showKeyboard does not remove it from the queue because it
     * is a different command class.
     */
    inner class HideKeyboardCommand :
        ViewCommand<ScanQrcodeView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.hideKeyboard()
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ScanQrcodeView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ScanQrcodeView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.openCustomTabsView(url)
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

    /**
     * Like openCustomTabsView, the url is delivered once and dropped after execution, so the
     * sign-in screen is not reopened on every reattach.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ScanQrcodeView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ScanQrcodeView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }
}
