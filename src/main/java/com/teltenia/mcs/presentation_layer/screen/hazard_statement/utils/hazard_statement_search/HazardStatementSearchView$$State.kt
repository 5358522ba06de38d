/*
 * Records each call made on the hazard statement search view as a command object and forwards it
 * to every attached view. Each method wraps its arguments in an inner command and hands it to the
 * command queue's beforeApply, which applies the command's strategy. It then calls the same method
 * on each attached view and finishes with afterApply. When no view is attached, the method returns
 * right after beforeApply, so the command stays queued until a view attaches.
 * AddToEndSingleStrategy commands keep only the latest call of their class.
 * OneExecutionStateStrategy commands are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the same interface it forwards to, so callers can treat it as the view while views
 * attach and detach.
 */
class `HazardStatementSearchView$$State` : MvpViewState<HazardStatementSearchView>(),
    HazardStatementSearchView {
    override fun renderByState(state: HazardStatementSearchViewState) {
        val command = RenderByStateCommand(state)
        // beforeApply runs before the view check so the command is recorded even with no view
        // attached; under AddToEndSingleStrategy it also removes an earlier RenderByStateCommand,
        // so only the latest state is kept for replay.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays in the queue; for one-shot
        // commands this is what lets them still reach the first view that attaches.
        if ((hasNotView())) return
        // Every attached view receives the call, not only the first.
        for (view in mViews) {
            view.renderByState(state)
        }
        // afterApply lets the strategy clean up after delivery: OneExecutionStateStrategy removes
        // the command here, while AddToEndSingleStrategy leaves it queued for views that attach
        // later.
        mViewCommands.afterApply(command)
    }

    override fun setMatches(number: Int) {
        // Same queue-then-forward steps as renderByState; a later call such as setMatches(3)
        // replaces an earlier queued match count.
        val command = SetMatchesCommand(number)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.setMatches(number)
        }
        mViewCommands.afterApply(command)
    }

    override fun setStatementNumber(number: String) {
        val command = SetStatementNumberCommand(number)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.setStatementNumber(number)
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback is kept inside the command, so a view attached later receives the same
        // lambda, or null if none was given.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        // The two setTitle overloads build different command classes, so a resource title and a
        // string title can both sit in the queue.
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // ShowMessageCommand is one-shot, so a message shown to an attached view is not shown
        // again to a view attached afterwards.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text,isCountdown)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.showAccentSnackbar(text,isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        // One-shot as well: navigation happens once, either now or on the next attached view.
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        // Queued by class like HideKeyboardCommand's own entry, so a pending hide and a pending
        // show are each kept and replayed in queue order.
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        // One-shot, so the sign-in screen is opened once per call rather than on every reattach.
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if ((hasNotView())) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string names the command and the strategy class decides how it is kept in the queue;
     * the same pattern holds for every command class below.
     */
    inner class RenderByStateCommand(val state: HazardStatementSearchViewState) :
        ViewCommand<HazardStatementSearchView>("renderByState", AddToEndSingleStrategy::class.java) {
        /**
         * apply is used when the queue is replayed to a view; live calls above go to the views
         * directly.
         */
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.renderByState(state)
        }
    }
    inner class SetMatchesCommand(val number: Int) :
        ViewCommand<HazardStatementSearchView>("setMatches", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.setMatches(number)
        }
    }
    inner class SetStatementNumberCommand(val number: String) :
        ViewCommand<HazardStatementSearchView>("setStatementNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.setStatementNumber(number)
        }
    }
    inner class InitToolbarCommand : ViewCommand<HazardStatementSearchView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.initToolbar()
        }
    }
    /**
     * Both values are stored as given, so replay passes the same icon resource and callback that
     * were passed to the original call.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<HazardStatementSearchView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    inner class ClearMenuCommand : ViewCommand<HazardStatementSearchView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.clearMenu()
        }
    }
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<HazardStatementSearchView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.initMenu(menuRes)
        }
    }
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HazardStatementSearchView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a separate class; on replay both run
     * in queue order, so the one queued later ends up on screen.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<HazardStatementSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.setTitle(title)
        }
    }
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<HazardStatementSearchView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<HazardStatementSearchView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * Uses OneExecutionStateStrategy, unlike the interface default, so the message is removed from
     * the queue once delivered.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<HazardStatementSearchView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.showMessage(message)
        }
    }
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementSearchView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Both the text and the countdown flag travel in the command, so a delayed delivery shows the
     * snackbar exactly as requested.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<HazardStatementSearchView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.showAccentSnackbar(text,isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<HazardStatementSearchView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<HazardStatementSearchView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the most recent hide request, so repeated calls replay as
     * a single hide.
     */
    inner class HideKeyboardCommand : ViewCommand<HazardStatementSearchView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.hideKeyboard()
        }
    }
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<HazardStatementSearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * One-shot: the URL is opened once and not reopened when a view reattaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<HazardStatementSearchView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.openCustomTabsView(url)
        }
    }
    /**
     * One-shot like OpenCustomTabsViewCommand, carrying the URL through to openSignInScreen on
     * delivery.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<HazardStatementSearchView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementSearchView) {
            mvpView.openSignInScreen(url)
        }
    }


}
