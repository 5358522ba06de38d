/*
 * Records every call a presenter makes on the community main screen and forwards it to each
 * attached view, so that a view attaching later can be brought up to date. Each method wraps its
 * arguments in a command object and lets the command queue apply its strategy before delivery. It
 * then calls the same method on every attached view and lets the strategy act again after
 * delivery. Commands with the keep-latest strategy stay queued to be replayed, while one-shot
 * commands leave the queue once they have reached a view.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

/**
 * Implements the whole CommunityMainView, including the members it inherits from FeedListView, so
 * it can stand in for the real view wherever the presenter holds one.
 */
class `CommunityMainView$$State`: MvpViewState<CommunityMainView>(),
                              CommunityMainView {

    /**
     * Captures the arguments of one call; the tag string and strategy class passed to ViewCommand
     * decide how the queue treats the command.
     */
    inner class UpdateCommunityViewCommand(val community: CommunityPreview)
        : ViewCommand<CommunityMainView>(
        "updateCommunityView",
        AddToEndSingleStrategy::class.java) {

        /**
         * Called when the queued command is replayed onto a view that attached after the original
         * call.
         */
        override fun apply(mvpView: CommunityMainView) {
            mvpView.updateCommunityView(community)
        }
    }

    override fun updateCommunityView(community: CommunityPreview) {
        // A new command object is created for each call, so its fields hold exactly the values of
        // this call.
        val command = UpdateCommunityViewCommand(community)
        // Queueing before the view check records the call even while no view is attached. With the
        // keep-latest strategy, any earlier UpdateCommunityViewCommand is dropped here and this
        // one is added at the end.
        mViewCommands.beforeApply(command)

        // With no views the method stops here and afterApply is skipped; the command stays in the
        // queue and is delivered when a view attaches.
        if (hasNotView()) return
        // Each attached view receives the call directly rather than through apply.
        for (view in mViews) {
            view.updateCommunityView(community)
        }

        // Runs after delivery: keep-latest commands leave the queue unchanged here, while one-shot
        // commands are removed at this point.
        mViewCommands.afterApply(command)
    }


    /**
     * Both arguments are stored together, so a replay always restores the ownership flag paired
     * with the community it was sent with.
     */
    inner class UpdateCommunityControlsCommand(val isMyCommunity: Boolean, val community: CommunityPreview)
        : ViewCommand<CommunityMainView>(
        "updateCommunityControls",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.updateCommunityControls(isMyCommunity, community)
        }
    }

    override fun updateCommunityControls(isMyCommunity: Boolean, community: CommunityPreview) {
        val command = UpdateCommunityControlsCommand(isMyCommunity, community)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.updateCommunityControls(isMyCommunity, community)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Same pattern as updateCommunityView: only the last visibility value is kept, so showing and
     * then hiding the button while detached replays just the hide.
     */
    inner class SetNewMessageButtonVisibleCommand(val isVisible: Boolean)
        : ViewCommand<CommunityMainView>(
        "setNewMessageButtonVisible",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.setNewMessageButtonVisible(isVisible)
        }
    }

    override fun setNewMessageButtonVisible(isVisible: Boolean) {
        val command = SetNewMessageButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setNewMessageButtonVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Worked case: displayIsMembership(true, 5) followed by displayIsMembership(false, 4) with no
     * view attached leaves only the second command queued. A view attaching later therefore gets
     * (false, 4) and never sees 5.
     */
    inner class DisplayIsMembershipCommand(val isMembership: Boolean, val count: Int)
        : ViewCommand<CommunityMainView>(
        "displayIsMembership",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.displayIsMembership(isMembership, count)
        }
    }

    override fun displayIsMembership(isMembership: Boolean, count: Int) {
        val command = DisplayIsMembershipCommand(isMembership, count)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.displayIsMembership(isMembership, count)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The progress flag is replayed too, so a view that reattaches during a membership request
     * gets the last flag again until a newer call replaces it.
     */
    inner class DisplayIsMemberShipButtonProgressCommand(val isProgress: Boolean)
        : ViewCommand<CommunityMainView>(
        "displayIsMemberShipButtonProgress",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.displayIsMemberShipButtonProgress(isProgress)
        }
    }

    override fun displayIsMemberShipButtonProgress(isProgress: Boolean) {
        val command = DisplayIsMemberShipButtonProgressCommand(isProgress)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.displayIsMemberShipButtonProgress(isProgress)
        }

        mViewCommands.afterApply(command)
    }


    inner class DisplayIsOpenedCommand(val isOpened: Boolean)
        : ViewCommand<CommunityMainView>(
        "displayIsOpened",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.displayIsOpened(isOpened)
        }
    }

    override fun displayIsOpened(isOpened: Boolean) {
        val command = DisplayIsOpenedCommand(isOpened)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.displayIsOpened(isOpened)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The opened and favorites flags are separate command classes, so each keeps its own latest
     * value in the queue, independently of the other.
     */
    inner class DisplayIsFavoritesCommand(val isFavorites: Boolean)
        : ViewCommand<CommunityMainView>(
        "displayIsFavorites",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.displayIsFavorites(isFavorites)
        }
    }

    override fun displayIsFavorites(isFavorites: Boolean) {
        val command = DisplayIsFavoritesCommand(isFavorites)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.displayIsFavorites(isFavorites)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Takes the same two values as DisplayIsMembershipCommand, in swapped order, but is a distinct
     * class, so the two are queued and replaced independently.
     */
    inner class DisplayMembersCountCommand(val count: Int, val isMembership: Boolean)
        : ViewCommand<CommunityMainView>(
        "displayMembersCount",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.displayMembersCount(count, isMembership)
        }
    }

    override fun displayMembersCount(count: Int, isMembership: Boolean) {
        val command = DisplayMembersCountCommand(count, isMembership)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.displayMembersCount(count, isMembership)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Keeps the last documents count; a count of zero is stored and replayed like any other value.
     */
    inner class DisplayDocumentsCountCommand(val count: Int)
        : ViewCommand<CommunityMainView>(
        "displayDocumentsCount",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.displayDocumentsCount(count)
        }
    }

    override fun displayDocumentsCount(count: Int) {
        val command = DisplayDocumentsCountCommand(count)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.displayDocumentsCount(count)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Uses the one-shot strategy, which adds the command on beforeApply and removes it on
     * afterApply.
     */
    inner class ShowExitDialogCommand
        : ViewCommand<CommunityMainView>(
        "showExitDialog",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.showExitDialog()
        }
    }

    /**
     * If the exit dialog is requested while no view is attached, the early return below leaves it
     * queued, so it is delivered once when a view attaches and then dropped.
     */
    override fun showExitDialog() {
        val command = ShowExitDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showExitDialog()
        }

        mViewCommands.afterApply(command)
    }


    // FEED LIST VIEW STATE
    inner class RenderCommand(val state: FeedListViewState)
        : ViewCommand<CommunityMainView>(
        "render",
        AddToEndSingleStrategy::class.java) {

        /**
         * Replays the last feed list state; a newer render call replaces the queued one, so only
         * one state snapshot is kept at a time.
         */
        override fun apply(mvpView: CommunityMainView) {
            mvpView.render(state)
        }
    }

    override fun render(state: FeedListViewState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Carries no arguments, so a replay just repeats the toolbar setup on the newly attached view.
     */
    inner class InitToolbarCommand
        : ViewCommand<CommunityMainView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * The queued command holds the callback lambda, so the lambda stays referenced and is handed
     * again to each view that attaches later.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int,
                                             val callback: (() -> Boolean)?)
        : ViewCommand<CommunityMainView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * A null callback is stored and passed on unchanged.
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


    /**
     * Menu clearing and menu setup are separate keep-latest commands. On replay both run in the
     * order they sit in the queue, which follows the order of their most recent calls.
     */
    inner class ClearMenuCommand
        : ViewCommand<CommunityMainView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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


    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<CommunityMainView>(
        "initMenu",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * Shares the tag setTitle with SetTitle1Command but is a different class. The keep-latest
     * strategy matches by class, so one of each can stay queued and both are replayed in call
     * order.
     */
    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<CommunityMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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


    inner class SetTitle1Command(val title: String)
        : ViewCommand<CommunityMainView>(
        "setTitle",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Worked case: setTitle(resId) followed by setTitle("Club") with no view leaves both commands
     * queued, so an attaching view gets the resource title first and the string title last.
     */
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
     * Progress and error visibility are tracked separately and each replays its last value, so a
     * view is restored with both shown if both were last set to true.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CommunityMainView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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


    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CommunityMainView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * One-shot: messages sent while detached pile up in call order and each is delivered once on
     * attach, unlike keep-latest commands, which retain a single entry.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<CommunityMainView>(
        "showMessage",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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


    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CommunityMainView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * The text and the countdown flag travel together in the one-shot command, so a delayed
     * delivery shows the snackbar exactly as requested.
     */
    inner class ShowAccentSnackbarCommand(val text: String,
                                          val isCountdown: Boolean)
        : ViewCommand<CommunityMainView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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


    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<CommunityMainView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * Navigation is one-shot, so recreating the view after the browser was opened does not open it
     * again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri)
        : ViewCommand<CommunityMainView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * Unlike the navigation commands, keyboard hiding uses the keep-latest strategy, so it stays
     * in the queue and is repeated on later attaches.
     */
    inner class HideKeyboardCommand
        : ViewCommand<CommunityMainView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * The target view id is stored, and showing and hiding the keyboard are separate classes, so
     * the queue can hold both and replay them in the order of their last calls.
     */
    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<CommunityMainView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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
     * Opening a URL in custom tabs is one-shot, so the page is opened a single time even when the
     * call came while no view was attached.
     */
    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<CommunityMainView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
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


    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<CommunityMainView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: CommunityMainView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Sign-in navigation follows the same one-shot path: it stays queued until a view is present,
     * is delivered to all attached views, and is then removed on afterApply.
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

}
