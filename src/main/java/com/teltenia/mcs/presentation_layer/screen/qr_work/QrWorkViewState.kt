/*
 * Keeps the QR work screen's view calls in a replayable queue that sits between its presenter and
 * any attached views. Each override builds a ViewCommand that holds its arguments and lets
 * mViewCommands place it in the queue by the command's strategy. It then calls the same method on
 * every attached view and hands the command back for after-execution handling. Commands using
 * AddToEndSingleStrategy keep only the newest per tag, so a reattached view sees current state,
 * while OneExecutionStateStrategy commands run once and are then dropped. All overrides share one
 * queue, so the order of calls is the order in which a fresh view replays them.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Forwards each call to the attached views and records it as a command,
 * so views attached later get the state replayed.
 */
class `QrWorkView$$State` : MvpViewState<QrWorkView>(), QrWorkView {

    /**
     * Holds the text so the call can be repeated on a view attached later; replay goes through
     * apply, while setUserNumber below calls live views directly.
     */
    inner class SetUserNumberCommand(val text: String) :
        ViewCommand<QrWorkView>("setUserNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.setUserNumber(text)
        }
    }

    /**
     * Every override follows this order: queue, exit if no view, deliver to each view, then
     * finish. Example: with no view attached, setUserNumber("12") is queued and returns; when a
     * view attaches, the queued command's apply calls setUserNumber("12") on it.
     */
    override fun setUserNumber(text: String) {
        val command = SetUserNumberCommand(text)
        // Queues the command before delivery; under AddToEndSingleStrategy this also removes any
        // earlier command tagged setUserNumber, so two calls leave only the latest text.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so even a one-execution command stays queued and is
        // delivered when a view next attaches.
        if (hasNotView()) {
            return
        }

        // mViews may hold more than one view; each receives the call directly, not through the
        // command's apply.
        for (view in mViews) {
            view.setUserNumber(text)
        }

        // Only after every attached view has run the call may the strategy drop the command; under
        // AddToEndSingleStrategy it stays as the state to replay.
        mViewCommands.afterApply(command)
    }

    /**
     * With no arguments the command is only a marker; repeated calls keep a single queued
     * initToolbar.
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

    inner class InitToolbarCommand :
        ViewCommand<QrWorkView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is held by the command and passed to each view as is, null included, so
     * a queued command keeps that lambda reachable until it is replaced or removed.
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

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<QrWorkView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu use separate tags, so a queued clearMenu does not remove a queued
     * initMenu; on replay both run in the order they sit in the queue.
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

    inner class ClearMenuCommand :
        ViewCommand<QrWorkView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.clearMenu()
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

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<QrWorkView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.initMenu(menuRes)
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<QrWorkView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Both setTitle overloads use the tag setTitle, so each replaces the other in the queue:
     * setTitle(5) followed by setTitle("Scan") leaves only the string title to replay.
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
     * The class name differs from SetTitleCommand but the tag does not, which is what makes the
     * two overloads displace each other.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<QrWorkView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress and error visibility have separate tags, so setProgressVisibility(false) followed
     * by setErrorVisibility(true) replays both states.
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<QrWorkView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.setProgressVisibility(isVisible)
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<QrWorkView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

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
     * With OneExecutionStateStrategy, afterApply removes the command once views have shown the
     * message; if no view is attached, it waits and is shown to the next view, then removed.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<QrWorkView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.showMessage(message)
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<QrWorkView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.initBottomMenuVisibility(isVisible)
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
     * The countdown flag travels with the text, so a snackbar queued while no view is attached
     * replays with the same flag.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<QrWorkView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.showAccentSnackbar(text, isCountdown)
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

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<QrWorkView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.showBottomPopup(message)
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
     * A queued navigation is carried out by the next view to attach and then dropped, so the
     * browser is not opened again when that view is later recreated.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<QrWorkView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard have different tags, so both can stay queued: showKeyboard(id)
     * followed by hideKeyboard() replays show, then hide.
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

    inner class HideKeyboardCommand :
        ViewCommand<QrWorkView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.hideKeyboard()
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<QrWorkView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.showKeyboard(viewId)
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
     * The one-execution strategy does not remove earlier commands with the same tag, so two calls
     * made before a view attaches leave both URLs queued and both are opened.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<QrWorkView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.openCustomTabsView(url)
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

    /**
     * Adding a method without a body to QrWorkView or BaseFragmentView makes this class fail to
     * compile until a matching override is written here.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<QrWorkView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkView) {
            mvpView.openSignInScreen(url)
        }
    }
}
