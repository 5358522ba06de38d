/*
 * Turns every call a presenter makes on the curator search screen into a command object and
 * forwards it to each attached view, so a recreated screen can be rebuilt from the queue. Each
 * public method builds its command, passes it to the command queue's strategy, returns early when
 * no view is attached, otherwise calls the same method on every attached view and then runs the
 * queue's post-step. Most commands use add-to-end-single, so only the newest call of each command
 * class stays queued for replay. Message, snackbar, popup, browser, custom-tab and sign-in
 * commands use one-execution and leave the queue once they have been shown.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_curator

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.CuratorModel

// Moxy locates the view state class by this exact name.
class `CuratorSearchView$$State` :
    MvpViewState<CuratorSearchView>(),
    CuratorSearchView {

    /**
     * Shows the pattern every method here follows. With no view attached the list is still stored,
     * and a view that attaches later gets it by replay. Example: calling this with list A and then
     * list B while detached leaves only B queued, because add-to-end-single drops the earlier
     * command of the same class.
     */
    override fun showCurators(curators: List<CuratorModel>) {
        ShowCuratorsCommand(curators).apply {
            // beforeApply runs before the view check so the call is recorded even when nothing is
            // shown yet; moving it after the return would lose calls made while detached.
            mViewCommands.beforeApply(this)
            // The early return also skips afterApply, so a one-execution command stays queued
            // until a view takes it.
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.showCurators(curators)
            }
            // afterApply is where one-execution commands remove themselves; under
            // add-to-end-single the stored command stays for later replay.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the list reference it was given, not a copy, so changes to a mutable list passed in
     * would also appear when the command is replayed.
     */
    inner class ShowCuratorsCommand(val curators: List<CuratorModel>) :
        ViewCommand<CuratorSearchView>("showCurators", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when a view attaches and the queue is replayed, passing the same list the direct
         * call used.
         */
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.showCurators(curators)
        }
    }

    /**
     * A null error is queued and forwarded like any other value, so the view's own handling of
     * null decides what appears.
     */
    override fun setError(error: String?) {
        SetErrorCommand(error).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.setError(error)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetErrorCommand(val error: String?) :
        ViewCommand<CuratorSearchView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.setError(error)
        }
    }

    /**
     * Only the last visibility survives: true and then false leaves one queued command holding
     * false.
     */
    override fun setClearButtonVisibility(isVisible: Boolean) {
        SetClearButtonVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.setClearButtonVisibility(isVisible)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetClearButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CuratorSearchView>("setClearButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.setClearButtonVisibility(isVisible)
        }
    }

    /**
     * Takes no arguments, so repeated calls still leave a single queued command.
     */
    override fun clearSearchIncButton() {
        ClearSearchIncButtonCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.clearSearchIncButton()
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ClearSearchIncButtonCommand :
        ViewCommand<CuratorSearchView>("clearSearchIncButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.clearSearchIncButton()
        }
    }

    /**
     * Inherited from the base view; it goes through the same queue, so toolbar setup is replayed
     * on every view that attaches.
     */
    override fun initToolbar() {
        InitToolbarCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.initToolbar()
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<CuratorSearchView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command and replayed unchanged, so it stays referenced
     * for as long as the command is queued; a null callback is forwarded as null.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes, callback).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.initToolbarBackButton(iconRes, callback)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CuratorSearchView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, so both can be queued and replay
     * follows queue order. Example: initMenu(m1), clearMenu(), initMenu(m2) leaves clearMenu then
     * initMenu(m2), so replay clears first and then inflates m2.
     */
    override fun clearMenu() {
        ClearMenuCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.clearMenu()
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<CuratorSearchView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.clearMenu()
        }
    }

    /**
     * The resource id is passed through untouched; a repeated call replaces the earlier one in the
     * queue.
     */
    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.initMenu(menuRes)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CuratorSearchView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This overload and the String one use different command classes, so both stay queued and
     * whichever was called last runs last on replay. Example: setTitle(res) then setTitle("x")
     * replays res and then "x"; calling setTitle(res) again moves it to the end, so res wins.
     */
    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.setTitle(titleRes)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CuratorSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        SetTitle1Command(title).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.setTitle(title)
            }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Shares the tag string with SetTitleCommand but is a separate class, and the strategy
     * compares classes, not tags.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CuratorSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * As with the other visibility commands, only the latest flag is kept and replayed.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.setProgressVisibility(isVisible)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CuratorSearchView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Independent of setError: the error text and its visibility are queued and replayed as two
     * separate commands.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.setErrorVisibility(isVisible)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CuratorSearchView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-execution: attached views see the message once and afterApply then removes it; if no
     * view is attached it waits and is shown to the first view that attaches.
     */
    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CuratorSearchView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Add-to-end-single, so the bottom menu's last visibility is restored on every reattach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.initBottomMenuVisibility(isVisible)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CuratorSearchView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * isCountdown is forwarded unchanged; one-execution keeps the snackbar from appearing again
     * when a view reattaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text, isCountdown).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.showAccentSnackbar(text, isCountdown)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<CuratorSearchView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * One-execution like showMessage, so the popup is shown at most once per call.
     */
    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.showBottomPopup(message)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CuratorSearchView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * One-execution, so navigation to the browser happens once and is not repeated after the
     * screen is recreated.
     */
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.navigateToBrowser(uri)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CuratorSearchView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Add-to-end-single and a separate class from showKeyboard, so the last hide and the last show
     * can both be queued and replay in queue order.
     */
    override fun hideKeyboard() {
        HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<CuratorSearchView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is forwarded unchanged; a later call with another id replaces the earlier queued one.
     */
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.showKeyboard(viewId)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CuratorSearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-execution, so the custom tab opens once per call rather than on every reattach.
     */
    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.openCustomTabsView(url)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CuratorSearchView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-execution like the other navigation commands; the url goes to each attached view exactly
     * as given.
     */
    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            for (view in mViews) {
                view.openSignInScreen(url)
            }
            mViewCommands.afterApply(this)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CuratorSearchView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CuratorSearchView) {
            mvpView.openSignInScreen(url)
        }
    }
}
