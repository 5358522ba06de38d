/*
 * Records every call a presenter makes on an IdeasStartView as a command object, forwards it to
 * each attached view and keeps it in the command queue according to its strategy, so views that
 * attach later can be brought up to date. Toolbar, menu, title, visibility and keyboard calls use
 * AddToEndSingleStrategy and are replayed on every attach; messages, snackbars, popups and link or
 * sign-in navigation use OneExecutionStateStrategy and reach views only once.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, which holds mViews and mViewCommands, and also implements IdeasStartView,
 * so a presenter can call it exactly like a real view.
 */
open class `IdeasStartView$$State` : MvpViewState<IdeasStartView>(), IdeasStartView {

    /**
     * Under AddToEndSingleStrategy a new command removes any queued command of the same class, so
     * repeated calls leave a single entry.
     */
    inner class InitToolbarCommand :
        ViewCommand<IdeasStartView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command: ViewCommand<IdeasStartView> = InitToolbarCommand()
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; it is replayed through apply when one attaches.
        mViewCommands.beforeApply(command)

        // The early return also skips afterApply, which is what keeps a one-shot command queued
        // until the next view arrives.
        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the icon resource and the optional callback; the callback may be null and is
     * replayed as given, so a queued lambda keeps what it captured until a newer call replaces it.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<IdeasStartView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // Example: calls with icon A and then icon B before any view attaches leave only the B
        // command queued, so the attaching view is set up once, with B.
        val command: ViewCommand<IdeasStartView> = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<IdeasStartView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command: ViewCommand<IdeasStartView> = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A later initMenu replaces a queued one, but ClearMenuCommand is a different class, so both
     * can stay queued and are replayed in the order they were made.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasStartView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command: ViewCommand<IdeasStartView> = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasStartView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command: ViewCommand<IdeasStartView> = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag setTitle with SetTitleCommand but is a separate class, so a string title and
     * a resource title can both stay queued; on replay, the one queued later is applied last.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasStartView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command: ViewCommand<IdeasStartView> = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasStartView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Example: with no view attached, setProgressVisibility(true) then
     * setProgressVisibility(false) leave only the false command, so an attaching view is told once
     * to hide the progress.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<IdeasStartView> =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasStartView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command: ViewCommand<IdeasStartView> = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it, so
     * the message reaches the views once; if no view is attached it waits and is shown to the
     * first view that attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasStartView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command: ViewCommand<IdeasStartView> = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasStartView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command: ViewCommand<IdeasStartView> =
            InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in the command, so a deferred snackbar shows the same text and
     * countdown flag it was requested with.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<IdeasStartView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command: ViewCommand<IdeasStartView> =
            ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasStartView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command: ViewCommand<IdeasStartView> = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a queued navigation fires for the first attaching view only and is not repeated
     * when a view attaches again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasStartView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command: ViewCommand<IdeasStartView> = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The last hideKeyboard stays queued and runs on each attach; ShowKeyboardCommand is a
     * different class, so both can remain queued and replay in call order.
     */
    inner class HideKeyboardCommand :
        ViewCommand<IdeasStartView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command: ViewCommand<IdeasStartView> = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A newer showKeyboard replaces the queued one, so only the last requested viewId is replayed.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasStartView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command: ViewCommand<IdeasStartView> = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each requested url opens once, either at once on the attached views or on the first view to
     * attach afterwards.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasStartView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command: ViewCommand<IdeasStartView> = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasStartView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasStartView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Every view in mViews receives the call, so with several attached views each opens its own
     * sign-in screen.
     */
    override fun openSignInScreen(url: String) {
        val command: ViewCommand<IdeasStartView> = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }
}
