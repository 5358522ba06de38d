/*
 * Records every call made on the malfunction request detail view as a command in a queue and
 * forwards it to each attached view, so a view that attaches later receives the calls it missed.
 * Each public method builds its command, lets the queue apply that command's strategy in
 * beforeApply, calls the same method on every attached view and then calls afterApply. The nested
 * command classes hold the call's arguments and choose a strategy: AddToEnd keeps every
 * updateState, AddToEndSingle keeps only the latest command of a class, and OneExecution keeps a
 * command only until it has run on a view.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.request_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" class name
class `MalfunctionRequestDetailView$$State` : MvpViewState<MalfunctionRequestDetailView>(),
    MalfunctionRequestDetailView {
    /**
     * Each call is kept in the queue rather than replacing the previous one, so three state
     * updates made while no view is attached are all replayed, in call order, when a view
     * attaches.
     */
    override fun updateState(state: MalfunctionRequestDetailState) {
        val command = UpdateStateCommand(state)

        // The strategy is applied before the view check so the command is queued even when no view
        // is attached to receive it now.
        mViewCommands.beforeApply(command)

        // With no view the method returns before afterApply, so a one-execution command stays
        // queued and runs once on the next attached view.
        if (hasNotView()) {
            return
        }

        // mViews may hold more than one view; each receives the same arguments directly, not
        // through the command's apply.
        for (view in mViews) {
            view.updateState(state)
        }

        // afterApply lets the strategy drop the command once views have run it; for AddToEnd it
        // leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * Replacing an earlier queued toolbar init means a reattached view runs initToolbar once, not
     * once per call.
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

    /**
     * The callback lambda is held by the queued command, so a view attached later gets the same
     * callback object; a null callback is passed on as null.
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
     * Clearing and initialising the menu use separate command classes, so each keeps its own
     * latest entry and they replay in the order of their most recent calls.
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
     * The resource and string overloads queue different classes under the same tag; since
     * single-entry replacement matches by class, a latest title of each kind can stay queued and
     * both replay, the later one last.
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
     * Only the latest visibility flag is kept: calling true then false while detached replays just
     * false.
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
     * Messages are one-shot: once shown on an attached view they are removed and are not shown
     * again when a view reattaches.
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
     * Both arguments travel in one command, so a snackbar missed while detached is shown once with
     * the text and countdown flag given here.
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
     * Navigation to the browser stays queued until an attached view has handled it, then is
     * dropped, so a reattached view does not open the link again.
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

    /**
     * Hide and show keyboard are separate command classes, so a queued hide does not remove a
     * queued show; both replay in the order of their latest calls.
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

    /**
     * A new showKeyboard replaces any queued one, so only the last viewId is replayed.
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
     * The sign-in URL is delivered once; if no view is attached it waits in the queue for the next
     * one.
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

    /**
     * The only command here using AddToEndStrategy, which appends without removing anything, so
     * the queue grows by one entry per updateState call.
     */
    inner class UpdateStateCommand(val state: MalfunctionRequestDetailState) :
        ViewCommand<MalfunctionRequestDetailView>(
            "updateState", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.updateState(state)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<MalfunctionRequestDetailView>(
            "initToolbar", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds iconRes and callback so apply can repeat the exact call on a view that attaches after
     * it was queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<MalfunctionRequestDetailView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<MalfunctionRequestDetailView>(
            "clearMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<MalfunctionRequestDetailView>(
            "initMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<MalfunctionRequestDetailView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<MalfunctionRequestDetailView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionRequestDetailView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionRequestDetailView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * it survives in the queue only while no view was there to run it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<MalfunctionRequestDetailView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Bottom menu visibility keeps only its latest value, like the progress and error flags.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionRequestDetailView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<MalfunctionRequestDetailView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<MalfunctionRequestDetailView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<MalfunctionRequestDetailView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<MalfunctionRequestDetailView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<MalfunctionRequestDetailView>(
            "showKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Opening a custom tab follows the same one-shot rule as browser navigation and sign-in.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<MalfunctionRequestDetailView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<MalfunctionRequestDetailView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {
        /**
         * apply replays the queued call for views that attach after it was made; views attached at
         * call time are invoked directly by the public method instead.
         */
        override fun apply(mvpView: MalfunctionRequestDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
