/*
 * Sits between a presenter and the filter screen's views. Each view call is wrapped in a command
 * object, recorded in the view-command queue, forwarded to every attached view, and then handed
 * back to the queue. The queue keeps commands so that a view attaching later, such as one
 * recreated after a configuration change, can be brought up to date by replaying them. Each inner
 * command class pairs one method with a tag and a strategy, and its apply repeats that call on a
 * given view. Lasting state such as lists, titles and visibility flags uses
 * AddToEndSingleStrategy, while messages and navigation use OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.FilterItem

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would call a view
 * and never needs to know whether a view is attached.
 */
class `FeedFilterCompanyNews$$State` :
    MvpViewState<FeedFilterCompanyNews>(), FeedFilterCompanyNews {

    /**
     * Every method below repeats this sequence: record the command, stop if there is no view, call
     * each attached view, then let the strategy settle the command's fate.
     */
    override fun updateList(list: List<FilterItem>, checkedList: List<FilterItem>) {
        val command = UpdateListCommand(list, checkedList)
        // Must run before the hasNotView check. If it ran after that check, updates issued while
        // the screen is detached would be lost, and the reattached view would show stale data.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // next attaches.
        if (hasNotView()) return
        mViews.forEach {
            it.updateList(list, checkedList)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling this with 2 and then 5 while detached leaves only the count-5 command in
     * the queue, because AddToEndSingleStrategy replaces the earlier one; the attaching view sees
     * only 5.
     */
    override fun updateSelectedItemsCount(count: Int) {
        val command = UpdateSelectedItemsCountCommand(count)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.updateSelectedItemsCount(count)
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the command and passed unchanged to every view that
     * receives it, including views reached later through replay; a null callback is passed on as
     * null.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate commands, and replay follows queue order.
     * AddToEndSingleStrategy moves the newest of each to the end, so calling initMenu and then
     * clearMenu replays a cleared menu, while calling initMenu again afterwards puts it back
     * behind clearMenu.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Its command is SetTitle1Command, a class distinct from the resource-id overload's
     * SetTitleCommand, although both carry the tag setTitle.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: setProgressVisibility(true) followed by setProgressVisibility(false) leaves only
     * the false command queued, so a recreated view starts with the progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: with a view attached, the message is shown and afterApply drops the command, so a
     * recreated view does not show it again. With no view attached, the message waits and is shown
     * once on the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the one-shot strategy like showMessage, so reattaching a view does not open the browser
     * a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate lasting commands, so both can be replayed, in the
     * order they were last called. Example: showKeyboard(id) followed by hideKeyboard() replays as
     * show and then hide.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the other navigation calls: it runs once on the view that is attached, or on
     * the first view that attaches later.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string names the method for the library's bookkeeping, and the strategy class
     * decides how this command is merged into the queue when beforeApply runs.
     */
    inner class UpdateListCommand(
        val list: List<FilterItem>,
        val checkedList: List<FilterItem>
    ) : ViewCommand<FeedFilterCompanyNews>("updateList", AddToEndSingleStrategy::class.java) {
        /**
         * Can run several times for one command, once for each view that attaches while the
         * command is still queued, so it only forwards the stored arguments.
         */
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.updateList(list, checkedList)
        }
    }

    inner class UpdateSelectedItemsCountCommand(
        val count: Int
    ) : ViewCommand<FeedFilterCompanyNews>(
        "updateSelectedItemsCount",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.updateSelectedItemsCount(count)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<FeedFilterCompanyNews>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<FeedFilterCompanyNews>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<FeedFilterCompanyNews>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<FeedFilterCompanyNews>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<FeedFilterCompanyNews>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag setTitle with SetTitleCommand but carries a String rather than a resource id.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<FeedFilterCompanyNews>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedFilterCompanyNews>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedFilterCompanyNews>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once afterApply runs after a live dispatch,
     * so it reaches at most one round of views.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<FeedFilterCompanyNews>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedFilterCompanyNews>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown are kept together in one command, so a delayed delivery shows the
     * snackbar with the flags it was issued with.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<FeedFilterCompanyNews>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<FeedFilterCompanyNews>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<FeedFilterCompanyNews>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<FeedFilterCompanyNews>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<FeedFilterCompanyNews>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<FeedFilterCompanyNews>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<FeedFilterCompanyNews>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterCompanyNews) {
            mvpView.openSignInScreen(url)
        }
    }
}
