/*
 * Sits between the presenter and any attached FeedFilterMainView. Each override wraps its
 * arguments in a ViewCommand, lets mViewCommands reshape its queue by the command's strategy,
 * forwards the call to every view in mViews, and then calls afterApply. With no view attached, the
 * method returns right after queuing, and the command is later replayed through its apply method.
 * AddToEndSingleStrategy keeps only the newest command of each class at the end of the queue.
 * OneExecutionStateStrategy drops a command once it has been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.FilterItem

class `FeedFilterMainView$$State` :
    MvpViewState<FeedFilterMainView>(),
    FeedFilterMainView {

    /**
     * The command is queued before delivery. Calling this with list A and then with list B leaves
     * only B's command, so a view that attaches later draws B alone.
     */
    override fun updateCompanyNews(list: List<FilterItem>) {
        val command = UpdateCompanyNewsCommand(list)
        mViewCommands.beforeApply(command)

        // Without a view nothing is drawn now and afterApply is skipped, so the queued command is
        // the only way the list reaches a view.
        if (hasNotView()) return

        // Every attached view gets the same list reference, and the command holds that reference
        // too, not a copy.
        mViews.forEach {
            it.updateCompanyNews(list)
        }

        // For this strategy afterApply leaves the queue unchanged. One-shot strategies use this
        // step to remove the delivered command.
        mViewCommands.afterApply(command)
    }
    /**
     * Replayable form of updateCompanyNews. The strategy finds earlier entries by command class,
     * not by the tag string.
     */
    inner class UpdateCompanyNewsCommand(val list:List<FilterItem>): ViewCommand<FeedFilterMainView>(
        "updateCompanyNews",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue is replayed onto a newly attached view, repeating the call with the
         * stored list.
         */
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.updateCompanyNews(
                list
            )
        }
    }

    override fun updateDestinations(list: List<FilterItem>) {
        val command = UpdateDestinationsCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.updateDestinations(list)
        }

        mViewCommands.afterApply(command)
    }
    inner class UpdateDestinationsCommand(val list:List<FilterItem>): ViewCommand<FeedFilterMainView>(
        "updateDestinations",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.updateDestinations(
                list
            )
        }
    }

    /**
     * Each category has its own command class, so updating communities never removes the queued
     * blogs, destinations or company news list.
     */
    override fun updateCommunities(list: List<FilterItem>) {
        val command = UpdateCommunitiesCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.updateCommunities(list)
        }

        mViewCommands.afterApply(command)
    }
    inner class UpdateCommunitiesCommand(val list:List<FilterItem>): ViewCommand<FeedFilterMainView>(
        "updateCommunities",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.updateCommunities(
                list
            )
        }
    }

    override fun updateBlogs(list: List<FilterItem>) {
        val command = UpdateBlogsCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.updateBlogs(list)
        }

        mViewCommands.afterApply(command)
    }
    inner class UpdateBlogsCommand(val list:List<FilterItem>): ViewCommand<FeedFilterMainView>(
        "updateBlogs",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.updateBlogs(
                list
            )
        }
    }

    /**
     * Even with no arguments the command is queued, so a recreated view gets initToolbar replayed
     * once, since a repeated call replaces the earlier entry.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }
    inner class InitToolbarCommand() : ViewCommand<FeedFilterMainView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command and replayed to later views, so whatever it
     * captures stays reachable while the command is queued. A null callback is passed on as null.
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
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?): ViewCommand<FeedFilterMainView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.initToolbarBackButton(
                iconRes, callback
            )
        }
    }

    /**
     * clearMenu and initMenu use separate classes. Calling clearMenu and then initMenu queues
     * [Clear, InitMenu]; calling clearMenu again gives [InitMenu, Clear], so replay ends with the
     * menu cleared.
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
    inner class ClearMenuCommand() : ViewCommand<FeedFilterMainView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.clearMenu()
        }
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
    inner class InitMenuCommand(val menuRes: Int): ViewCommand<FeedFilterMainView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.initMenu(
                menuRes
            )
        }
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
    inner class SetTitleCommand(val titleRes: Int): ViewCommand<FeedFilterMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.setTitle(
                titleRes
            )
        }
    }

    /**
     * Queued as SetTitle1Command, a different class from SetTitleCommand though both carry the tag
     * setTitle. Calling setTitle(resource) and then setTitle(text) keeps both, and replay shows
     * the text last. A later setTitle(resource) moves its command to the end, so the resource
     * title then wins.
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
    inner class SetTitle1Command(val title: String): ViewCommand<FeedFilterMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.setTitle(
                title
            )
        }
    }

    /**
     * Only the latest flag is kept, so true followed by false replays as a single false.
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
    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<FeedFilterMainView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.setProgressVisibility(
                isVisible
            )
        }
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
    inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<FeedFilterMainView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.setErrorVisibility(
                isVisible
            )
        }
    }

    /**
     * OneExecutionStateStrategy appends the command, and afterApply removes it once delivered, so
     * a recreated view does not show the message again. If no view is attached, the early return
     * keeps the command queued until a view attaches; it is then shown once and removed.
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
    /**
     * Messages sent while no view is attached all stay queued, because this strategy replaces
     * nothing, and they replay in the order they were sent.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<FeedFilterMainView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.showMessage(
                message
            )
        }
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
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean): ViewCommand<FeedFilterMainView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.initBottomMenuVisibility(
                isVisible
            )
        }
    }

    /**
     * The text and the countdown flag travel together in one one-shot command, which a later
     * snackbar does not replace.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean): ViewCommand<FeedFilterMainView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.showAccentSnackbar(
                text, isCountdown
            )
        }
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
    inner class ShowBottomPopupCommand(val message: String): ViewCommand<FeedFilterMainView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.showBottomPopup(
                message
            )
        }
    }

    /**
     * One-shot, so a view recreated after the browser opens does not open it a second time.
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
    inner class NavigateToBrowserCommand(val uri: Uri): ViewCommand<FeedFilterMainView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.navigateToBrowser(
                uri
            )
        }
    }

    /**
     * Unlike the one-shot commands, this one stays queued after delivery and runs again whenever
     * the queue is replayed to a new view.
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
    inner class HideKeyboardCommand() : ViewCommand<FeedFilterMainView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate classes, so both can be queued, and the one
     * called most recently runs last on replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }
    inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<FeedFilterMainView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.showKeyboard(
                viewId
            )
        }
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
    inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<FeedFilterMainView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.openCustomTabsView(
                url
            )
        }
    }

    /**
     * One-shot like openCustomTabsView: the url goes to the attached views now, or once to the
     * next view if none is attached.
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
    inner class OpenSignInScreenCommand(val url: String): ViewCommand<FeedFilterMainView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedFilterMainView) {
            mvpView.openSignInScreen(
                url
            )
        }
    }
}
