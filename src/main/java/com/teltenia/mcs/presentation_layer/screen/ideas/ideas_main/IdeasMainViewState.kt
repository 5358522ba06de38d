/*
 * Stands between IdeasMainPresenter and any attached IdeasMainView. Every view method wraps its
 * arguments in a command object, hands it to the mViewCommands queue, forwards the call to each
 * attached view, and then lets the queue finish the command. The command's strategy decides what
 * stays queued for views that attach later: AddToEndSingleStrategy keeps only the latest command
 * of each type, while OneExecutionStateStrategy drops a command once it has run. All methods share
 * the same four-step order, so a change to one usually belongs in all of them.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements IdeasMainView itself, so the presenter calls it exactly as it would call a real view.
 */
class `IdeasMainView$$State` : MvpViewState<IdeasMainView>(), IdeasMainView {

    override fun initToolbar() {
        val command = InitToolbarCommand()
        // Recording happens first, so the command is kept even when no view is attached yet.
        mViewCommands.beforeApply(command)
        // With no view, the method returns before afterApply; for a one-shot command this keeps it
        // queued, so it runs when a view next attaches and is removed then.
        if (hasNotView()) return
        // mViews is a collection, and each attached view gets the same call.
        for (view in mViews) {
            view.initToolbar()
        }
        // afterApply lets the strategy finish the command, for example by removing a one-shot
        // command now that it has run.
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The queued command holds the callback lambda, so it stays reachable until a newer
        // back-button command replaces it.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued as a separate type from InitMenuCommand, so a later attach replays both, in the order
     * they were last called.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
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

    /**
     * The two setTitle overloads map to different command types that share the tag "setTitle";
     * each keeps its own latest entry, so both may replay on attach.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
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
     * Example: calling true then false while detached leaves only the false command, so a view
     * attaching later gets a hidden progress indicator.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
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
     * One-shot: a message sent while detached is shown once on the next attach and then forgotten,
     * so it does not repeat on later reattaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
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
     * Same one-shot handling as showMessage, carrying both the text and the countdown flag.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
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
     * One-shot: a single call opens the browser once per attached view and is not replayed
     * afterward.
     */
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
     * Hiding and showing the keyboard are separate replayed types; whichever was called last sits
     * later in the queue and so wins on replay.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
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
     * One-shot like openCustomTabsView; the url is passed unchanged to every attached view.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Names such as "initToolbar" serve as command tags; the strategy class controls how long each
     * command stays queued.
     */
    inner class InitToolbarCommand : ViewCommand<IdeasMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Stores the arguments so that a replay repeats the exact original call.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeasMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<IdeasMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.clearMenu()
        }
    }

    /**
     * menuRes is kept so the same menu resource is passed again on replay.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries a literal string title rather than a resource id.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Replayed on attach, so the latest visibility survives the view being recreated.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes it from the queue once it has run on the
     * attached views.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments, so a replay simply hides the keyboard again on the new view.
     */
    inner class HideKeyboardCommand : ViewCommand<IdeasMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot: a sign-in screen requested while detached opens once when a view attaches.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasMainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
