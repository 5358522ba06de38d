/*
 * Records each call made on the ideas-list view as a command object and also forwards it at once
 * to every attached view, so that a recreated view can be brought back to the same state. Each
 * interface method wraps its arguments in a ViewCommand and hands it to mViewCommands.beforeApply,
 * where the command's strategy files it in the saved queue. If no view is attached the method
 * returns there; otherwise it calls the same method on each view in mViews and then lets
 * afterApply prune the queue. When a view attaches later, the library replays the queued commands
 * through each command's apply. AddToEndSingle commands keep only the newest call of their kind,
 * while OneExecution commands run once and are then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem

/**
 * Implements IdeasAllListView itself, so a presenter can call it as if it were the view, while
 * mViews and mViewCommands come from MvpViewState.
 */
class `IdeasAllListView$$State` : MvpViewState<IdeasAllListView>(), IdeasAllListView {

    /**
     * Keeps the list reference as passed, and AddToEndSingleStrategy drops the earlier saved list
     * when a newer one arrives, so a reattached view is handed only the latest list.
     */
    inner class UpdateListCommand(val list: List<IdeaItem>) :
        ViewCommand<IdeasAllListView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
            mvpView.updateList(list)
        }
    }

    override fun updateList(list: List<IdeaItem>) {
        val command = UpdateListCommand(list)
        // The command is queued before the view check, so it is saved even when no view is
        // attached and can be replayed when one attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and runs it.
        if (hasNotView()) return

        // Calls the view method directly rather than command.apply; both reach the same view
        // method with the same arguments.
        for (view in mViews) {
            view.updateList(list)
        }

        // Lets the strategy remove a command that must not be replayed; AddToEndSingleStrategy
        // leaves it in the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Saved with AddToEndSingleStrategy, so only the newest error text is restored on reattach.
     */
    inner class SetErrorCommand(val errorText: String) :
        ViewCommand<IdeasAllListView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
            mvpView.setError(errorText)
        }
    }

    override fun setError(errorText: String) {
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setError(errorText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: a search sent while no view is attached is delivered on the next attach and then
     * removed, so it is not pushed again when the view is recreated.
     */
    inner class UpdateCurrentSearchCommand(val search: String) :
        ViewCommand<IdeasAllListView>("updateCurrentSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    override fun updateCurrentSearch(search: String) {
        val command = UpdateCurrentSearchCommand(search)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.updateCurrentSearch(search)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * filterTextDescription may be null and is passed through unchanged to the view.
     */
    inner class SetFiltersDescriptionViewCommand(
        val isFilterActive: Boolean,
        val filterTextDescription: String?
    ) :
        ViewCommand<IdeasAllListView>("setFiltersDescriptionView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
            mvpView.setFiltersDescriptionView(isFilterActive, filterTextDescription)
        }
    }

    /**
     * Both values travel in one command, so a replay restores the flag and the description
     * together.
     */
    override fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?) {
        val command = SetFiltersDescriptionViewCommand(isFilterActive, filterTextDescription)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setFiltersDescriptionView(isFilterActive, filterTextDescription)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeated calls leave a single saved command in the queue.
     */
    inner class InitToolbarCommand :
        ViewCommand<IdeasAllListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * The callback lambda is held inside the command, so it stays referenced for as long as the
     * command remains in the saved queue.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeasAllListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    /**
     * Kept as a separate kind from InitMenuCommand; AddToEndSingleStrategy removes an earlier
     * entry and appends the new one at the end, so the queue follows the order of the last calls:
     * initMenu(a), clearMenu(), initMenu(b) leaves clearMenu then initMenu(b).
     */
    inner class ClearMenuCommand :
        ViewCommand<IdeasAllListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * menuRes is passed through as an Int, and only the newest call is kept for replay.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasAllListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    /**
     * Handles the Int overload of setTitle; SetTitle1Command below handles the String overload.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasAllListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * Uses the same "setTitle" tag as SetTitleCommand; the 1 in the class name only separates it
     * from the Int overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasAllListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * The latest visibility is saved, so a reattached view shows or hides progress as last
     * requested.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasAllListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    /**
     * Saved separately from SetErrorCommand, so a replay restores the error text and its
     * visibility as two commands.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasAllListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * One-shot, so a message already shown is not shown again when the view is recreated.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasAllListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasAllListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * Both text and isCountdown are stored, and the snackbar is shown once, never on a later
     * replay.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasAllListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    /**
     * One-shot like the other popups: after it has run on a view it is removed from the queue.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasAllListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * One-shot, so recreating the view does not open the browser a second time for the same uri.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasAllListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * Uses AddToEndSingleStrategy rather than a one-shot strategy, so the last hideKeyboard call
     * is replayed on every reattach.
     */
    inner class HideKeyboardCommand :
        ViewCommand<IdeasAllListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    /**
     * Kept as a separate kind from HideKeyboardCommand, so both may be in the queue and are
     * replayed in the order of their last calls.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasAllListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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

    /**
     * One-shot: the url is opened once, including when it is delivered only after a later attach.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasAllListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
     * One-shot like openCustomTabsView, so the sign-in screen is not opened again when the view is
     * recreated.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasAllListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasAllListView) {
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
