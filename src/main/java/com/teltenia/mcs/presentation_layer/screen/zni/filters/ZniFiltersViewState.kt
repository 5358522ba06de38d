/*
 * Turns every view call into a command object, records it, and forwards the call to each attached
 * view, so the screen can be rebuilt when its view is recreated. Each method wraps its arguments
 * in one of the inner command classes and hands it to mViewCommands.beforeApply. When views are
 * attached, it calls the same method on each of them and then afterApply. The command's strategy
 * decides what happens next: AddToEndSingleStrategy keeps the command queued for replay, and
 * OneExecutionStateStrategy drops it once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by this generated-style name.
open class `ZniFiltersView$$State` : MvpViewState<ZniFiltersView>(), ZniFiltersView {

    /**
     * beforeApply comes first so the command is recorded even with no view attached. Moxy then
     * applies it when a view attaches, and because this command uses OneExecutionStateStrategy, it
     * is removed after that first delivery and tabs are not set up again on later reattaches.
     */
    override fun showTabs() {
        val command = ShowTabsCommand()
        this.mViewCommands.beforeApply(command)

        // The early return skips afterApply, which is the step that removes a one-execution
        // command. The command therefore stays pending until a view arrives instead of being lost.
        if (this.hasNotView()) {
            return
        } else {
            // mViews can hold several views. Each one receives the call, and afterApply then runs
            // once for all of them.
            this.mViews.forEach {
                it.showTabs()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy replaces any earlier queued command of this class. For example,
     * calling true and then false leaves a single queued false, which is what a recreated view
     * receives.
     */
    override fun setClearButtonInputVisibility(isVisible: Boolean) {
        val command = SetClearButtonInputVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.setClearButtonInputVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * This runs once. A view attaching later receives it only if it was still pending, and it is
     * never replayed after it has run.
     */
    override fun clearSearchQuery() {
        val command = ClearSearchQueryCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.clearSearchQuery()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Toolbar setup keeps AddToEndSingleStrategy, so it is replayed on every reattach, and
     * repeated calls still leave a single queued entry.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.initToolbar()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The callback lambda is stored in the command and stays in the queue until a later
     * initToolbarBackButton replaces it. A recreated view therefore gets the same lambda, and a
     * null callback is passed through as null.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.initToolbarBackButton(iconRes, callback)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so each keeps its own latest
     * entry in the queue.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.clearMenu()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * A replaced command is re-added at the end, so replay follows the order of the last calls.
     * For example, initMenu(r) followed by clearMenu() replays as inflate and then clear.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.initMenu(menuRes)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * This overload and setTitle(String) use separate command classes. The strategy matches on
     * class, not on the shared "setTitle" tag, so one of each can be queued at the same time.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.setTitle(titleRes)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * For example, setTitle(res) followed by setTitle("x") replays both on reattach: the resource
     * first, then "x".
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.setTitle(title)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest progress visibility is kept, so a recreated view is restored to the last
     * state rather than seeing every toggle.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.setProgressVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Replays only the most recent error visibility, independently of the progress command.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.setErrorVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * This is one-shot, so a message is not shown again when the view is recreated.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.showMessage(message)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The latest bottom menu visibility is replayed on every reattach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.initBottomMenuVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The text and isCountdown are stored together. The snackbar is shown once and is not
     * replayed.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.showAccentSnackbar(text, isCountdown)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.showBottomPopup(message)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * This is one-shot, so reattaching does not reopen the browser for the same uri.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.navigateToBrowser(uri)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, both replayed. For
     * example, showKeyboard(id) followed by hideKeyboard() replays show and then hide.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.hideKeyboard()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the last viewId is kept for replay, because a new showKeyboard call replaces the queued
     * one.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.showKeyboard(viewId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The url is opened once, even if the call was made while no view was attached.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.openCustomTabsView(url)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Like openCustomTabsView, this delivers its url once and then leaves the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        } else {
            this.mViews.forEach {
                it.openSignInScreen(url)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores its arguments, and apply re-issues the same call on a view. The
     * strategy class given here decides replay and matches the OneExecutionStateStrategy that
     * ZniFiltersView puts on showTabs.
     */
    inner class ShowTabsCommand : ViewCommand<ZniFiltersView>("showTabs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.showTabs()
        }
    }

    /**
     * Uses AddToEndSingleStrategy, matching the interface-level default that
     * setClearButtonInputVisibility inherits.
     */
    inner class SetClearButtonInputVisibilityCommand(val isVisible: Boolean) : ViewCommand<ZniFiltersView>("setClearButtonInputVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.setClearButtonInputVisibility(isVisible)
        }
    }

    /**
     * Matches the OneExecutionStateStrategy annotation on clearSearchQuery in ZniFiltersView.
     */
    inner class ClearSearchQueryCommand : ViewCommand<ZniFiltersView>("clearSearchQuery", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.clearSearchQuery()
        }
    }

    inner class InitToolbarCommand : ViewCommand<ZniFiltersView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holding the callback here keeps that lambda reachable for as long as this command stays
     * queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ZniFiltersView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<ZniFiltersView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ZniFiltersView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ZniFiltersView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a distinct class, so the two do not
     * replace each other.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<ZniFiltersView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ZniFiltersView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ZniFiltersView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy makes the message appear once.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ZniFiltersView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ZniFiltersView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ZniFiltersView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ZniFiltersView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ZniFiltersView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * This has no arguments, so every queued instance is equivalent and only the latest position
     * in the queue matters.
     */
    inner class HideKeyboardCommand : ViewCommand<ZniFiltersView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ZniFiltersView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ZniFiltersView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Stores the url so the sign-in screen opens once, including when it was requested before a
     * view attached.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ZniFiltersView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFiltersView) {
            mvpView.openSignInScreen(url)
        }
    }
}
