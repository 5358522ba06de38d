/*
 * Records every BlogMainView call as a command and passes it on to the attached views, so the
 * presenter can call the view at any time and a view that attaches later still gets the current
 * screen state. Each override builds its command and hands it to mViewCommands.beforeApply, which
 * updates the stored queue by the command's strategy. Then, if a view is attached, it calls the
 * same method on each view in mViews and ends with afterApply. Commands with
 * AddToEndSingleStrategy stay queued for replay; those with OneExecutionStateStrategy act as
 * one-time events such as messages and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

// Name must match what Moxy's generated code instantiates
class `BlogMainView$$State` : MvpViewState<BlogMainView>(), BlogMainView {

    /**
     * Holds both arguments so the queued command can repeat the exact call on a later view; the
     * tag string is the interface method's name.
     */
    inner class UpdateBlogViewCommand(
        val blog: BlogDetail,
        val userIsModerator: Boolean
    ) : ViewCommand<BlogMainView>("updateBlogView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.updateBlogView(blog, userIsModerator)
        }
    }

    /**
     * Every override below follows this order: record the command first, then deliver it, and only
     * then call afterApply.
     */
    override fun updateBlogView(blog: BlogDetail, userIsModerator: Boolean) {
        val command = UpdateBlogViewCommand(blog, userIsModerator)
        // This must run even with no view attached, otherwise a blog loaded while the screen is
        // detached would never reach the view when it attaches.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here; the command already sits in the queue and
        // is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        // Attached views get the direct call; the command object is only used for the queue.
        mViews.forEach{ it.updateBlogView(blog, userIsModerator) }

        // Runs only after delivery; under AddToEndSingleStrategy the command stays queued, so the
        // latest blog is drawn again when the view is recreated.
        mViewCommands.afterApply(command)
    }

    inner class DisplayIsSubscriberCommand(
        val isMembership: Boolean,
        val userIsModerator: Boolean
    ) : ViewCommand<BlogMainView>("displayIsSubscriber", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.displayIsSubscriber(isMembership, userIsModerator)
        }
    }

    /**
     * A new call replaces the earlier queued DisplayIsSubscriberCommand, so toggling membership
     * several times while detached replays only the last state: true then false replays false.
     */
    override fun displayIsSubscriber(isMembership: Boolean, userIsModerator: Boolean) {
        val command = DisplayIsSubscriberCommand(isMembership, userIsModerator)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.displayIsSubscriber(isMembership, userIsModerator) }

        mViewCommands.afterApply(command)
    }

    inner class DisplayIsSubscriberButtonProgressCommand(
        val isProgress: Boolean
    ) : ViewCommand<BlogMainView>("displayIsSubscriberButtonProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.displayIsSubscriberButtonProgress(isProgress)
        }
    }

    /**
     * The progress flag is queued like any state, so a view that attaches mid-request sees the
     * last value set: true if no later call has switched it off.
     */
    override fun displayIsSubscriberButtonProgress(isProgress: Boolean) {
        val command = DisplayIsSubscriberButtonProgressCommand(isProgress)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.displayIsSubscriberButtonProgress(isProgress) }

        mViewCommands.afterApply(command)
    }

    inner class DisplaySubscribersCountCommand(
        val count: Int,
        val isMembership: Boolean
    ) : ViewCommand<BlogMainView>("displaySubscribersCount", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.displaySubscribersCount(count, isMembership)
        }
    }

    /**
     * Count and membership flag travel in one command, so a replay never pairs a count with a
     * membership flag from a different call.
     */
    override fun displaySubscribersCount(count: Int, isMembership: Boolean) {
        val command = DisplaySubscribersCountCommand(count, isMembership)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.displaySubscribersCount(count, isMembership) }

        mViewCommands.afterApply(command)
    }

    inner class DisplayIsFavoritesCommand(
        val isFavorites: Boolean
    ) : ViewCommand<BlogMainView>("displayIsFavorites", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.displayIsFavorites(isFavorites)
        }
    }

    /**
     * Only the newest favorites flag survives in the queue.
     */
    override fun displayIsFavorites(isFavorites: Boolean) {
        val command = DisplayIsFavoritesCommand(isFavorites)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.displayIsFavorites(isFavorites) }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the whole FeedListViewState; only the newest one is kept, so replay draws the last
     * rendered list state rather than every step before it.
     */
    inner class RenderCommand(
        val state: FeedListViewState
    ) : ViewCommand<BlogMainView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.render(state)
        }
    }

    override fun render(state: FeedListViewState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.render(state) }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<BlogMainView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Carries no arguments, so a repeated call only drops the old command and appends the same one
     * at the end of the queue.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback, which may be null, is stored with the command, so it stays referenced while
     * the command remains queued and is passed again on each replay.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<BlogMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<BlogMainView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.clearMenu()
        }
    }

    /**
     * clearMenu and initMenu are queued as separate commands, so replay follows the order of their
     * latest calls: clearMenu then initMenu(x) replays in that order, but a later clearMenu moves
     * to the end, behind initMenu.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<BlogMainView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<BlogMainView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * Serves the String overload of setTitle; it has the same tag as SetTitleCommand but is its
     * own class and carries text instead of a resource id.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<BlogMainView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BlogMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Progress and error visibility are queued as separate commands, so each keeps its own last
     * value for replay.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BlogMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<BlogMainView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * OneExecutionStateStrategy: beforeApply queues the message and afterApply drops it once
     * shown, so a recreated view does not show it again. With no view attached, the early return
     * skips afterApply and the message waits for the next view that attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BlogMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Kept for replay like the other visibility states.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * Text and countdown flag go into one one-shot command, so each call shows one snackbar on a
     * single delivery.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<BlogMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<BlogMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * One-shot, like showMessage: shown once, then removed from the queue.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<BlogMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Navigation is one-shot: a Uri sent while detached opens once when the next view attaches and
     * is not opened again when the view is later recreated.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<BlogMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Unlike the navigation commands, this uses AddToEndSingleStrategy, so the last hideKeyboard
     * call stays queued and runs again each time a view attaches.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<BlogMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Queued apart from hideKeyboard, so after both are called each is replayed, in the order of
     * their latest calls.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<BlogMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot: the URL is opened on one delivery and then removed from the queue.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<BlogMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BlogMainView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * One-shot like openCustomTabsView: a sign-in request made while detached opens on the next
     * attach, only once.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach{ it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }
}
