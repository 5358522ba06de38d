/*
 * Records each call made on the search screen's view as a command object and passes it on to every
 * attached view, so a view that attaches later can be brought up to date. Every method follows the
 * same order. It builds the command, lets mViewCommands.beforeApply apply the command's strategy
 * to the stored queue, and stops if no view is attached. Otherwise it calls the same method on
 * each view in mViews and then runs afterApply. AddToEndSingleStrategy commands keep only the
 * newest instance of their class, so a view that reattaches replays the latest value of each,
 * while OneExecutionStateStrategy commands are dropped once they are delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers can use it in place of the view while the real
 * views attach and detach through mViews.
 */
class `HazardEmployeeSearchView$$State` : MvpViewState<HazardEmployeeSearchView>(),
    HazardEmployeeSearchView {

    /**
     * The status passed last wins. After Loading and then SearchLoaded(items), the queue holds
     * only the SearchLoaded command, so a view attaching afterwards goes straight to the loaded
     * list.
     */
    override fun renderByStatus(state: HazardEmployeeSearchViewState) {
        // The apply scope function runs the block with the new command as this. Because apply is
        // inline, the return below exits renderByStatus itself, not just the block.
        RenderByStatusCommand(state).apply {
            // This must run before the view check so that the command is stored even when no view
            // is attached; otherwise the call would be lost for views that attach later.
            mViewCommands.beforeApply(this)
            // With no view attached, afterApply is skipped, so the stored command stays queued for
            // replay.
            if (hasNotView()) return
            mViews.forEach { it.renderByStatus(state) }
            // For this strategy afterApply leaves the queue unchanged; it matters for the one-shot
            // commands below, which it removes.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the arguments so the call can be replayed. Its apply is used when a newly attached
     * view is restored, whereas live calls go straight to mViews.
     */
    inner class RenderByStatusCommand(val state: HazardEmployeeSearchViewState) :
        ViewCommand<HazardEmployeeSearchView>("renderByStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.renderByStatus(state)
    }

    /**
     * Replacement goes by command class, so setMatches(3) followed by setMatches(5) leaves one
     * SetMatchesCommand that carries 5.
     */
    override fun setMatches(number: Int) {
        SetMatchesCommand(number).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setMatches(number) }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetMatchesCommand(val number: Int) :
        ViewCommand<HazardEmployeeSearchView>("setMatches", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.setMatches(number)
    }

    override fun setError(error: String) {
        SetErrorCommand(error).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setError(error) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike showMessage, the error text stays queued and is shown again to each view that
     * attaches until another setError replaces it.
     */
    inner class SetErrorCommand(val error: String) :
        ViewCommand<HazardEmployeeSearchView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.setError(error)
    }

    override fun initToolbar() {
        InitToolbarCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.initToolbar() }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarCommand() :
        ViewCommand<HazardEmployeeSearchView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.initToolbar()
    }

    /**
     * The callback may be null and is stored inside the command, so the view state keeps a
     * reference to it for as long as the command stays queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes, callback).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<HazardEmployeeSearchView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardEmployeeSearchView) =
            mvpView.initToolbarBackButton(iconRes, callback)
    }

    override fun clearMenu() {
        ClearMenuCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.clearMenu() }
            mViewCommands.afterApply(this)
        }
    }

    inner class ClearMenuCommand() :
        ViewCommand<HazardEmployeeSearchView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.clearMenu()
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so both stay queued and replay
     * in the order of their last calls.
     */
    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.initMenu(menuRes) }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<HazardEmployeeSearchView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.initMenu(menuRes)
    }

    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setTitle(titleRes) }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<HazardEmployeeSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.setTitle(titleRes)
    }

    override fun setTitle(title: String) {
        SetTitle1Command(title).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setTitle(title) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This is a separate class from SetTitleCommand, though both use the tag "setTitle". Because
     * replacement goes by class, a setTitle(Int) and a setTitle(String) can both stay queued and
     * both replay.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<HazardEmployeeSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.setTitle(title)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setProgressVisibility(isVisible) }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardEmployeeSearchView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardEmployeeSearchView) =
            mvpView.setProgressVisibility(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.setErrorVisibility(isVisible) }
            mViewCommands.afterApply(this)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardEmployeeSearchView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.setErrorVisibility(isVisible)
    }

    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showMessage(message) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command is added in beforeApply and dropped in afterApply, so it shows once. With no
     * view attached, the early return leaves it queued until the next view attaches, and it is
     * removed after that replay.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<HazardEmployeeSearchView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.showMessage(message)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.initBottomMenuVisibility(isVisible) }
            mViewCommands.afterApply(this)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardEmployeeSearchView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardEmployeeSearchView) =
            mvpView.initBottomMenuVisibility(isVisible)
    }

    /**
     * The one-shot strategy does not replace earlier entries, so two snackbars requested while no
     * view is attached both show once a view attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text, isCountdown).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<HazardEmployeeSearchView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardEmployeeSearchView) =
            mvpView.showAccentSnackbar(text, isCountdown)
    }

    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showBottomPopup(message) }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<HazardEmployeeSearchView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.showBottomPopup(message)
    }

    /**
     * It is delivered once, like showMessage, so a view attaching later does not open the browser
     * a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.navigateToBrowser(uri) }
            mViewCommands.afterApply(this)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<HazardEmployeeSearchView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.navigateToBrowser(uri)
    }

    override fun hideKeyboard() {
        HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.hideKeyboard() }
            mViewCommands.afterApply(this)
        }
    }

    inner class HideKeyboardCommand() :
        ViewCommand<HazardEmployeeSearchView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.hideKeyboard()
    }

    /**
     * This does not replace a queued HideKeyboardCommand, because the two are different classes;
     * both replay in the order of their last calls.
     */
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.showKeyboard(viewId) }
            mViewCommands.afterApply(this)
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<HazardEmployeeSearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.showKeyboard(viewId)
    }

    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.openCustomTabsView(url) }
            mViewCommands.afterApply(this)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HazardEmployeeSearchView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.openCustomTabsView(url)
    }

    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) return
            mViews.forEach { it.openSignInScreen(url) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This is also one-shot: the sign-in screen opens once for the given url and does not open
     * again for views that attach afterwards.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<HazardEmployeeSearchView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardEmployeeSearchView) = mvpView.openSignInScreen(url)
    }

}
