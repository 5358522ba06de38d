/*
 * Records each call made on FeedListView and replays it to views that attach later, so the feed
 * screen can survive view recreation. Each override builds a command object and passes it to
 * mViewCommands.beforeApply, which applies the command's strategy to the remembered queue. The
 * call is then forwarded to every attached view, and afterApply is called last. The inner command
 * classes hold the call's arguments and repeat the call in apply when a view attaches. Rendering,
 * toolbar, menu, title, visibility and keyboard calls use AddToEndSingleStrategy and stay queued,
 * while messages, snackbars, popups and navigations use OneExecutionStateStrategy and run once.
 */
package com.teltenia.mcs.presentation_layer.screen.feed

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState to get mViews and mViewCommands, and implements FeedListView so a presenter
 * can call it the same way it would call a real view.
 */
class `FeedListView$$State` : MvpViewState<FeedListView>(), FeedListView {
    override fun render(state: FeedListViewState) {
        val renderCommand = RenderCommand(state)
        // beforeApply runs before the view check so the state is recorded even with no view
        // attached. Under AddToEndSingleStrategy it replaces an earlier queued RenderCommand, so
        // after LoadingState then NewsLoadedState only NewsLoadedState is replayed.
        mViewCommands.beforeApply(renderCommand)

        // With no attached view the method returns here and skips afterApply. The queued command
        // reaches the view when it attaches.
        if (hasNotView()) return

        // Attached views get the call directly rather than through RenderCommand.apply.
        mViews.forEach { it.render(state) }

        // Gives the strategy a chance to act after delivery. AddToEndSingleStrategy leaves the
        // command queued for future attaches.
        mViewCommands.afterApply(renderCommand)
    }

    /**
     * The remaining overrides use the same order as render (record, check for a view, forward,
     * afterApply) for the calls FeedListView takes from BaseFragmentView.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * The callback is stored in the command, so it stays referenced while the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(clearMenuCommand)
    }

    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * Resource-id overload of setTitle. It is recorded as SetTitleCommand, separate from the
     * string overload's SetTitle1Command.
     */
    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * String overload of setTitle, recorded with SetTitle1Command under the same "setTitle" tag.
     */
    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * Kept under AddToEndSingleStrategy, so a reattached view restores the last requested progress
     * visibility.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    /**
     * Uses a OneExecutionStateStrategy command. Without a view, the message waits in the queue and
     * is shown once on attach. After delivery, afterApply drops the command so a recreated view
     * does not show it again.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(showMessageCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * Like showMessage, the snackbar is delivered once and then removed, so text and isCountdown
     * are not replayed.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(showBottomPopupCommand)
    }

    /**
     * A one-time navigation. Once delivered, a recreated view will not open the browser a second
     * time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * Stays queued under AddToEndSingleStrategy, so the last hideKeyboard request is repeated on
     * each reattach.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * One-time command, so the url is opened once even if views come and go.
     */
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * One-time command like openCustomTabsView, so a given url opens the sign-in screen at most
     * once per call.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(openSignInScreenCommand)
    }

    /**
     * Holds the state so a view attaching later can render it. The strategy class passed to
     * ViewCommand decides how the command is kept in the queue.
     */
    inner class RenderCommand(val state: FeedListViewState) : ViewCommand<FeedListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.render(state)
        }
    }

    inner class InitToolbarCommand : ViewCommand<FeedListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds both the icon resource and the nullable callback, so a replay rebuilds the back button
     * exactly as it was requested.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<FeedListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<FeedListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<FeedListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Replays the title from its resource id.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<FeedListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Same tag as SetTitleCommand but a different class. It replays the string title.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<FeedListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy marks this command for removal after it is applied once.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<FeedListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Replays the last bottom-menu visibility on attach.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both arguments are stored so the single deferred delivery shows the same snackbar.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<FeedListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Delivered once and then dropped from the queue.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<FeedListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Carries the Uri until one view receives it.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<FeedListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<FeedListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Keeps the target view id so a reattached view can show the keyboard for that view again.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<FeedListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot command that keeps the url until it is delivered.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<FeedListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot command. After it runs, a recreated view does not reopen sign-in.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<FeedListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
