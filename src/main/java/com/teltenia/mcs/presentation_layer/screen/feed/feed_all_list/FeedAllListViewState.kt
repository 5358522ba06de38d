/*
 * Buffers calls made on a FeedAllListView so that views attaching later still receive them,
 * following Moxy's MvpViewState pattern. Each method wraps its arguments in an inner ViewCommand
 * and passes it to mViewCommands.beforeApply. It then forwards the call to every view in mViews
 * and finally calls afterApply. The strategy class named by each command decides what stays
 * queued: AddToEndSingleStrategy replaces an earlier command of the same class and is replayed on
 * reattach, while OneExecutionStateStrategy is dropped after one delivery. With no view attached,
 * a method returns right after queuing, and the queue is replayed when a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

/**
 * The MvpViewState base supplies mViews, the views currently attached, and mViewCommands, the
 * queue that decides which commands survive for replay; every override here shares both.
 */
class `FeedAllListView$$State` : MvpViewState<FeedAllListView>(), FeedAllListView {

    /**
     * The search text is sent once: if no view is attached the command waits in the queue, and it
     * is removed after delivery, so a later reattach does not repeat an old search.
     */
    override fun updateCurrentSearch(search: String) {
        val command = UpdateCurrentSearchCommand(search)
        // Queuing comes before the attach check so that a call made while no view is attached is
        // still kept for replay; moving it below the return would lose such calls.
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; the method then ends with the command still
        // queued, and skipping afterApply keeps one-shot commands from being dropped undelivered.
        if (hasNotView()) return

        for (view in mViews) {
            view.updateCurrentSearch(search)
        }

        // afterApply runs only after every attached view got the call; under
        // OneExecutionStateStrategy it removes the command, while under AddToEndSingleStrategy the
        // queue is left as it is.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the search text so the same call can be replayed later through apply; the strategy
     * class given here picks the queue rule.
     */
    inner class UpdateCurrentSearchCommand(
        val search: String
    ) : ViewCommand<FeedAllListView>("updateCurrentSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    /**
     * Only the newest state is kept: a second render call removes the queued RenderCommand before
     * adding its own, so a reattached view draws just the last FeedListViewState.
     */
    override fun render(state: FeedListViewState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(val state: FeedListViewState) :
        ViewCommand<FeedAllListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.render(state)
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

    inner class InitToolbarCommand :
        ViewCommand<FeedAllListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command, so the queue keeps referencing it until a
     * later initToolbarBackButton call replaces it; a null callback is queued and forwarded
     * unchanged.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FeedAllListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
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

    inner class ClearMenuCommand :
        ViewCommand<FeedAllListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.clearMenu()
        }
    }

    /**
     * A new initMenu removes any queued InitMenuCommand and appends itself, but it leaves a
     * ClearMenuCommand in place: after initMenu(a), clearMenu(), initMenu(b) the queue holds
     * clear, then b, so a reattached view clears and then inflates b.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FeedAllListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The resource overload queues a SetTitleCommand, a class distinct from the String overload's
     * command, so one call does not remove the other's queued entry.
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FeedAllListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.setTitle(titleRes)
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
     * Because both title commands can be queued at once, replay order decides the shown title:
     * setTitle(res) then setTitle("x") replays res and then "x", leaving "x"; a later
     * setTitle(res) moves its command to the end, so res wins.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FeedAllListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress and error visibility use separate command classes; both are replayed on reattach,
     * each with its latest flag value.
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedAllListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.setProgressVisibility(isVisible)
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedAllListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Messages are one-shot: a message sent while detached is shown on the next attach and then
     * dropped, and it does not reappear after any later reattach.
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

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedAllListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Only the latest bottom menu visibility is kept for replay; earlier values are removed from
     * the queue.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedAllListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * The text and isCountdown travel together in one command; several snackbars sent while
     * detached each stay queued and are all delivered, in call order, on the next attach.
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedAllListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Popups follow the same one-shot rule as showMessage, so a popup is never shown twice from
     * the queue.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedAllListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Opening the browser is one-shot, so reattaching does not open the uri again; a call made
     * while detached still opens it once on the next attach.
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

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedAllListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so both may sit in the
     * queue; the one queued last is replayed last and decides the keyboard state.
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

    inner class HideKeyboardCommand :
        ViewCommand<FeedAllListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * A newer showKeyboard replaces the queued viewId, so only the last requested field is focused
     * on replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedAllListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url is opened once; several calls while detached each stay queued and all open, in call
     * order, on the next attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FeedAllListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The sign-in screen opens once per call and is not reopened on reattach, because the command
     * is removed after delivery.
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
     * The url is held here so a call made while detached can still be delivered once on the next
     * attach.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FeedAllListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedAllListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
