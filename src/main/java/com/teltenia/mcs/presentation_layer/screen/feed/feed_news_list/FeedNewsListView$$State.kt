/*
 * Records each call a presenter makes on a FeedNewsListView and forwards it to the attached views,
 * so that the calls can be replayed when a view attaches again. Each interface method wraps its
 * arguments in a ViewCommand subclass and passes it to mViewCommands.beforeApply. It then calls
 * the same method on every view in mViews and finishes with afterApply. The strategy class given
 * to each command decides what stays in the queue. AddToEndSingleStrategy keeps only the newest
 * command of that kind for replay, while OneExecutionStateStrategy drops the command once it has
 * been applied. The strategies chosen here match the annotations on FeedNewsListView.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

// Name is fixed: Moxy resolves the view state class as "<View>$$State".
class `FeedNewsListView$$State` : MvpViewState<FeedNewsListView>(), FeedNewsListView {

    /**
     * Every override below follows this same order of steps; only the command class and its
     * strategy differ.
     */
    override fun updateCurrentSearch(search: String) {
        // The command captures the arguments so that the same call can be replayed later against a
        // view that attaches after this point.
        val viewCommand = UpdateCurrentSearchCommand(search)
        // Queueing happens before the no-view check, so a call made while the screen is detached
        // is kept rather than lost.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached, the method returns before afterApply and the command stays
        // queued. A one-execution command therefore runs once on the next attach and is then
        // removed.
        if (hasNotView()) {
            return
        }

        // mViews may hold several views, and each one receives the call directly here, not through
        // the command's apply.
        for (view in mViews) {
            view.updateCurrentSearch(search)
        }

        // afterApply lets the strategy clean up after delivery. With OneExecutionStateStrategy the
        // command is removed here, so a later reattach does not repeat it.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-execution: a search update is delivered once and is not replayed, so restoring the view
     * does not apply an old query again.
     */
    inner class UpdateCurrentSearchCommand(val search: String) :
        ViewCommand<FeedNewsListView>(
            "updateCurrentSearch",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    /**
     * filterTextDescription may be null; it is stored and forwarded as it is, with no check here.
     */
    override fun setFiltersDescriptionView(
        isFilterActive: Boolean,
        filterTextDescription: String?
    ) {
        val viewCommand = SetFiltersDescriptionViewCommand(isFilterActive, filterTextDescription)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFiltersDescriptionView(isFilterActive, filterTextDescription)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This command is replayed on reattach, and only the latest filter description is kept in the
     * queue.
     */
    inner class SetFiltersDescriptionViewCommand(
        val isFilterActive: Boolean,
        val filterTextDescription: String?
    ) :
        ViewCommand<FeedNewsListView>(
            "setFiltersDescriptionView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.setFiltersDescriptionView(isFilterActive, filterTextDescription)
        }
    }

    /**
     * render hands the whole FeedListViewState to the view. Under AddToEndSingleStrategy a new
     * render replaces the earlier queued one, so a restored view gets only the most recent state
     * rather than every intermediate one.
     */
    override fun render(state: FeedListViewState) {
        val viewCommand = RenderCommand(state)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The command keeps the same FeedListViewState reference that was passed to render; nothing
     * here copies it.
     */
    inner class RenderCommand(val state: FeedListViewState) :
        ViewCommand<FeedNewsListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.render(state)
        }
    }

    /**
     * Toolbar setup carries no arguments, but it is queued too, so a recreated view gets its
     * toolbar set up again on attach.
     */
    override fun initToolbar() {
        val viewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitToolbarCommand :
        ViewCommand<FeedNewsListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null; the lambda itself is kept in the queued command and passed to each
     * view unchanged.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val viewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holding the callback keeps whatever it captures reachable for as long as this command stays
     * queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FeedNewsListView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * On replay, commands run in queue order, and a command that is issued again moves to the end.
     * A clearMenu issued after initMenu is therefore replayed after it.
     */
    override fun clearMenu() {
        val viewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ClearMenuCommand :
        ViewCommand<FeedNewsListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.clearMenu()
        }
    }

    /**
     * menuRes is a resource id that is passed through unchanged.
     */
    override fun initMenu(menuRes: Int) {
        val viewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FeedNewsListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * setTitle is overloaded, so the String version below uses a separate class, SetTitle1Command;
     * both classes use the tag "setTitle".
     */
    override fun setTitle(titleRes: Int) {
        val viewCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FeedNewsListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val viewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<FeedNewsListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress and error visibility are separate commands, so replay restores both flags from
     * their last calls.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val viewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedNewsListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val viewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedNewsListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Messages are one-shot. They are shown to the views present now, or once on the next attach
     * if there are none, but never again after a later reattach.
     */
    override fun showMessage(message: String) {
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedNewsListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val viewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedNewsListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * isCountdown is forwarded untouched; how it changes the snackbar is left to the view.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val viewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedNewsListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val viewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedNewsListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation commands are one-execution, so returning to this screen does not open the browser
     * again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val viewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedNewsListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Hiding and showing the keyboard are separate classes, so the queue can hold the last call of
     * each; on replay they run in queue order.
     */
    inner class HideKeyboardCommand : ViewCommand<FeedNewsListView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedNewsListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url string is passed as given; nothing here parses or validates it.
     */
    override fun openCustomTabsView(url: String) {
        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FeedNewsListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other navigation here, sign-in opens once and is not replayed after the view
     * returns.
     */
    override fun openSignInScreen(url: String) {
        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FeedNewsListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedNewsListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
