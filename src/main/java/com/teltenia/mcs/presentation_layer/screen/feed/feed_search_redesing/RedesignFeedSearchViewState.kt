/*
 * Mirrors every RedesignFeedSearchView call into a replayable command queue, so a presenter can
 * drive the search screen while no fragment is attached. Each override wraps its arguments in a
 * ViewCommand subclass and hands it to mViewCommands.beforeApply, which lets the command's
 * strategy update the saved queue. It then forwards the call to every attached view in mViews and
 * calls afterApply. The queue and the view set come from MvpViewState, and when a view attaches,
 * the library replays the queued commands onto it. This is how lists, hints, titles and visibility
 * flags come back after the fragment is recreated.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements both MvpViewState and the view interface, so a presenter can hold it as its view.
 * Every override follows the same beforeApply, forward, afterApply order, and any new view method
 * added here must keep that order and get a matching command class.
 */
class `RedesignFeedSearchView$$State` : MvpViewState<RedesignFeedSearchView>(),RedesignFeedSearchView {

    /**
     * The whole FeedSearchListViewState travels in the command, so a re-attached view receives the
     * latest complete list state rather than a series of changes.
     */
    override fun updateList(state: FeedSearchListViewState) {
        val command = UpdateListCommand(state)
        // beforeApply runs before the view check, so the command is recorded even when nothing is
        // attached; moving it below the check would lose the state for the next view.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply. A command under
        // OneExecutionStateStrategy therefore stays queued and runs once when a view later
        // attaches.
        if (hasNotView()) return
        // Each attached view receives the same argument, in the iteration order of mViews.
        for (view in mViews){
            view.updateList(state)
        }
        // afterApply lets the strategy prune the queue after the views have been called; for a
        // one-shot command this is where it is dropped so it is not replayed.
        mViewCommands.afterApply(command)
    }

    override fun updateCurrentSearch(search: String) {
        val command = UpdateCurrentSearchCommand(search)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.updateCurrentSearch(search)
        }
        mViewCommands.afterApply(command)
    }

    override fun setEditTextSearchHint(hint: String) {
        val command = SetEditTextSearchHintCommand(hint)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setEditTextSearchHint(hint)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The visibility flag is replayed on re-attach, so the search type strip comes back in
     * whatever state was last requested.
     */
    override fun setSearchTypeScrollViewVisibility(isVisible: Boolean) {
        val command = SetSearchTypeScrollViewVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setSearchTypeScrollViewVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike both setTitle overloads below, this command is one-shot: once it has reached a view,
     * a recreated view does not receive this text again.
     */
    override fun setScreenTitle(text: String) {
        val command = SetScreenTitleCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setScreenTitle(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This method and the rest below come from BaseFragmentView; the state class must override
     * them too, or those calls would bypass the queue.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored inside the queued command, so it stays referenced while that
     * command is queued and is passed again to each re-attached view; null is stored and forwarded
     * as is.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate commands, so each call is queued and replayed on its
     * own.
     */
    override fun clearMenu(){
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int){
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Int overload takes a resource id and is queued through SetTitleCommand.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The String overload needs its own command class, SetTitle1Command, because its argument type
     * differs from the Int overload, although both use the tag "setTitle".
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A message sent while no view is attached is held until a view attaches, then shown once
     * rather than on every re-attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the countdown flag are captured, so a snackbar requested while the view is
     * detached is shown later with the same settings.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation to the browser is one-shot, so recreating the view does not open the same Uri
     * again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding the keyboard uses AddToEndSingleStrategy, so it is replayed on each re-attach, not
     * just once.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The viewId is passed through unchanged; the view decides which field it refers to.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews){
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }


    inner class UpdateListCommand(val state: FeedSearchListViewState) :
       ViewCommand<RedesignFeedSearchView>(
           "updateList",
           AddToEndSingleStrategy::class.java
       ) {
       /**
        * The library calls apply when it replays the queue to a newly attached view; it repeats
        * the original call with the stored state.
        */
       override fun apply(mvpView: RedesignFeedSearchView) {
           mvpView.updateList(state)
       }

   }

    /**
     * Only the latest search text is needed on replay, which is why this uses
     * AddToEndSingleStrategy rather than a one-shot strategy.
     */
    inner class UpdateCurrentSearchCommand(val search: String)
        : ViewCommand<RedesignFeedSearchView> (
        "updateCurrentSearch",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    inner class SetEditTextSearchHintCommand(val hint: String)
        : ViewCommand<RedesignFeedSearchView> (
        "setEditTextSearchHint",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setEditTextSearchHint(hint)
        }
    }

    /**
     * The stored Boolean is replayed as is, whether it showed or hid the strip.
     */
    inner class SetSearchTypeScrollViewVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<RedesignFeedSearchView> (
        "setSearchTypeScrollViewVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setSearchTypeScrollViewVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy here matches the annotation on setScreenTitle in the interface.
     */
    inner class SetScreenTitleCommand(val text: String)
        : ViewCommand<RedesignFeedSearchView> (
        "setScreenTitle",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setScreenTitle(text)
        }
    }

    /**
     * The command has no arguments, yet it is still created and queued on every initToolbar call.
     */
    inner class InitToolbarCommand
        : ViewCommand<RedesignFeedSearchView> (
        "initToolbar",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Keeping the lambda in a property ties its lifetime to this command while the command stays
     * queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        : ViewCommand<RedesignFeedSearchView> (
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<RedesignFeedSearchView> (
        "clearMenu",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.clearMenu()
        }
    }

    /**
     * The menu resource id is stored, so the same menu is inflated again on replay.
     */
    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<RedesignFeedSearchView> (
        "initMenu",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<RedesignFeedSearchView> (
        "setTitle",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The suffix "1" only keeps this class name apart from the Int variant's SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String)
        : ViewCommand<RedesignFeedSearchView> (
        "setTitle",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress visibility is replayed on re-attach, so a recreated view shows the loading state
     * that was last set.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<RedesignFeedSearchView> (
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<RedesignFeedSearchView> (
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The one-shot strategy keeps the same message from appearing again after rotation or
     * re-attach.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<RedesignFeedSearchView> (
        "showMessage",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<RedesignFeedSearchView> (
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Snackbars are one-shot, like messages and popups, so the same text is not shown twice to one
     * view.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        : ViewCommand<RedesignFeedSearchView> (
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * The popup message is shown once, on the first view that receives the command.
     */
    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<RedesignFeedSearchView> (
        "showBottomPopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri object is kept in the command until it is delivered, then dropped by afterApply.
     */
    inner class NavigateToBrowserCommand(val uri: Uri)
        : ViewCommand<RedesignFeedSearchView> (
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Unlike the one-shot navigation commands, this one stays queued after delivery and is applied
     * again to each later view.
     */
    inner class HideKeyboardCommand
        : ViewCommand<RedesignFeedSearchView> (
        "hideKeyboard",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<RedesignFeedSearchView> (
        "showKeyboard",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url is forwarded once, so a custom tab opened from it is not reopened when the view is
     * recreated.
     */
    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<RedesignFeedSearchView> (
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other navigation commands, opening the sign-in screen is one-shot and is not
     * repeated on re-attach.
     */
    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<RedesignFeedSearchView> (
        "openSignInScreen",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RedesignFeedSearchView) {
            mvpView.openSignInScreen(url)
        }
    }
}
