/*
 * Records each call the presenter makes on a DocSearchView as a Moxy ViewCommand and forwards it
 * to every attached view, so that a view attaching later can be brought to the current screen
 * state by replaying the queued commands. Each method follows the same steps in the same order:
 * build the command, let its strategy update the shared command queue through beforeApply, return
 * early if no view is attached, call the method on each view in mViews, then call afterApply.
 * Commands with AddToEndSingleStrategy describe lasting state and stay queued. Commands with
 * OneExecutionStateStrategy are one-off actions that leave the queue after they have run once.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.search

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem

// Moxy finds the view state by this exact class name
class `DocSearchView$$State` : MvpViewState<DocSearchView>(), DocSearchView {
    /**
     * Each inner command class stores the call's arguments in fields, so apply can repeat the
     * exact call on a view that attaches later. The string is the command's tag, and the class
     * object chooses the strategy the queue applies to it.
     */
    inner class HideMessageCommand : ViewCommand<DocSearchView>("hideMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.hideMessage() } }
    override fun hideMessage() {
        val command = HideMessageCommand()
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached; that queued command is what a later view receives.
        mViewCommands.beforeApply(command)
        // With no view attached, returning here also skips afterApply, so the command stays queued
        // until a view attaches and it is replayed.
        if (hasNotView()) return
        for (view in mViews) { view.hideMessage() }
        // afterApply is the strategy's step after delivery; under AddToEndSingleStrategy the
        // command remains queued, so a newly attached view also has its message hidden.
        mViewCommands.afterApply(command)
    }
    /**
     * Under AddToEndSingleStrategy a new call replaces the earlier queued command of this kind and
     * moves to the end, so only the latest no-results state is replayed.
     */
    inner class ShowSearchNoResultsMessageCommand : ViewCommand<DocSearchView>("showSearchNoResultsMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showSearchNoResultsMessage() } }
    override fun showSearchNoResultsMessage() {
        val command = ShowSearchNoResultsMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showSearchNoResultsMessage() }
        mViewCommands.afterApply(command)
    }
    inner class ShowDefaultScreenMessageCommand : ViewCommand<DocSearchView>("showDefaultScreenMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showDefaultScreenMessage() } }
    override fun showDefaultScreenMessage() {
        val command = ShowDefaultScreenMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showDefaultScreenMessage() }
        mViewCommands.afterApply(command)
    }
    /**
     * The count is stored in the command. After setFoundCount(3) and then setFoundCount(7), a view
     * attaching afterwards receives only setFoundCount(7), because the queue keeps one entry of
     * this kind.
     */
    inner class SetFoundCountCommand(val count: Int) : ViewCommand<DocSearchView>("setFoundCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.setFoundCount(count) } }
    override fun setFoundCount(count: Int) {
        val command = SetFoundCountCommand(count)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.setFoundCount(count) }
        mViewCommands.afterApply(command)
    }
    /**
     * Under OneExecutionStateStrategy the list is delivered once. With no view attached, the
     * command waits in the queue, runs on the next attach and is then dropped, so a view attaching
     * after that gets no list from this command.
     */
    inner class ShowListCommand(val items: List<DocListItem>) : ViewCommand<DocSearchView>("showList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showList(items) } }
    override fun showList(items: List<DocListItem>) {
        val command = ShowListCommand(items)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showList(items) }
        mViewCommands.afterApply(command)
    }
    inner class InitToolbarCommand : ViewCommand<DocSearchView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.initToolbar() } }
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.initToolbar() }
        mViewCommands.afterApply(command)
    }
    /**
     * The callback is nullable and is held inside the queued command, so the same lambda instance
     * is handed to any view attaching later; iconRes is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<DocSearchView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.initToolbarBackButton(iconRes, callback) } }
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }
    /**
     * Because the command is replaced and moved to the end on each call, the replay order of
     * clearMenu and initMenu follows the order of their most recent calls.
     */
    inner class ClearMenuCommand : ViewCommand<DocSearchView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.clearMenu() } }
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.clearMenu() }
        mViewCommands.afterApply(command)
    }
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<DocSearchView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.initMenu(menuRes) } }
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<DocSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.setTitle(titleRes) } }
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }
    /**
     * setTitle has two overloads. This class holds the String overload and the other holds the Int
     * one; both commands carry the tag setTitle.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<DocSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.setTitle(title) } }
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.setTitle(title) }
        mViewCommands.afterApply(command)
    }
    /**
     * Only the last isVisible value is kept. If setProgressVisibility(true) has been called and
     * false has not followed, a view attaching mid-load is shown the progress indicator.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<DocSearchView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.setProgressVisibility(isVisible) } }
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }
    /**
     * Same single-entry rule as progress visibility, so a reattached view sees the error state
     * from the most recent call only.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<DocSearchView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.setErrorVisibility(isVisible) } }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }
    /**
     * Shown once: after delivery the command is removed, so the message does not reappear when a
     * view reattaches.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<DocSearchView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showMessage(message) } }
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showMessage(message) }
        mViewCommands.afterApply(command)
    }
    /**
     * The latest isVisible value is kept and reapplied to each view that attaches.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<DocSearchView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.initBottomMenuVisibility(isVisible) } }
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }
    /**
     * Both text and isCountdown are stored together, so a snackbar queued while no view is
     * attached is later shown with the same countdown setting.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<DocSearchView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showAccentSnackbar(text, isCountdown) } }
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }
    /**
     * One-off popup; a call made with no view attached is shown once on the next attach.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<DocSearchView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showBottomPopup(message) } }
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }
    /**
     * Navigation runs once. Reattaching a view after delivery does not open the browser again,
     * while a call made with no view attached opens it on the next attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<DocSearchView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.navigateToBrowser(uri) } }
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }
    inner class HideKeyboardCommand : ViewCommand<DocSearchView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.hideKeyboard() } }
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.hideKeyboard() }
        mViewCommands.afterApply(command)
    }
    /**
     * viewId is handed to the view exactly as given. This command and the hide command are
     * separate kinds, so the order of the latest calls decides which is replayed last.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<DocSearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.showKeyboard(viewId) } }
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }
    /**
     * One execution, so the url is opened once and is not reopened when a view reattaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<DocSearchView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.openCustomTabsView(url) } }
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }
    /**
     * One-off like the other navigation commands; the url is stored in the command until it has
     * been delivered once.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<DocSearchView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocSearchView) { mvpView.openSignInScreen(url) } }
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) { view.openSignInScreen(url) }
        // Under OneExecutionStateStrategy, this afterApply call is the point where the command is
        // removed from the queue.
        mViewCommands.afterApply(command)
    }
}
