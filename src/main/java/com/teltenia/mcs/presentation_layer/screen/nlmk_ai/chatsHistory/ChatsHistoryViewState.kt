/*
 * Stands between a presenter and the attached chat history views, recording each view call as a
 * command and then forwarding it to every attached view. Every override follows the same order:
 * build a command, let the command queue apply its strategy, stop if no view is attached, call
 * each view in mViews, then run afterApply. Commands with AddToEndSingleStrategy stay in the
 * queue, and a newer one replaces the older of its kind. This means state such as the history
 * list, title and progress flags is replayed to a view that attaches later. Commands using
 * OneExecutionStateStrategy, such as messages, snackbars and navigation, are meant to reach a view
 * once.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem

class `ChatsHistoryView$$State` : MvpViewState<ChatsHistoryView>(), ChatsHistoryView {

    /**
     * Queues the full history list and pushes it to each attached view. A list passed while no
     * view is attached is still delivered when one attaches, and only the most recent list is
     * kept.
     */
    override fun setChatsHistory(chatsHistory: List<ChatHistoryItem>) {
        val command = SetChatsHistoryCommand(chatsHistory)
        // beforeApply must run before the view check so the command is recorded even when no view
        // exists; skipping it would lose the call for views that attach later.
        mViewCommands.beforeApply(command)
        // With no view attached the method ends here, so afterApply is not called for this command
        // at this point.
        if (hasNotView()) return

        // Every attached view receives the same list reference; the list is not copied here.
        mViews.forEach {
            it.setChatsHistory(chatsHistory)
        }

        // afterApply lets the strategy update the queue after delivery; for AddToEndSingleStrategy
        // the command stays queued for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Toolbar setup is kept in the queue, so a recreated view has its toolbar rebuilt on attach.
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

    /**
     * The callback lambda is stored inside the queued command. It stays referenced for as long as
     * the command remains in the queue, and it is handed again to views that attach later.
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
     * The String overload gets its own command class, SetTitle1Command, so the two setTitle
     * overloads are kept as distinct command types.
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
     * The progress and error flags are each queued as state, so a view attaching after a load sees
     * the last visibility that was set for each.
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
     * A message sent while no view is attached stays in the queue and is shown once a view
     * attaches. After it has been delivered, OneExecutionStateStrategy drops it so it does not
     * repeat.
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

    /**
     * The text and isCountdown travel together in one command, so the view always receives the
     * snackbar text with the mode it was sent with.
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
     * Navigation is one-shot; with a state strategy, a recreated view would reopen the browser on
     * every attach.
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

    /**
     * Both url-based openers here and below are one-shot commands: they are delivered to views and
     * then dropped from the queue rather than replayed.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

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
     * Holds the list so that apply can hand it to a view that was not attached when
     * setChatsHistory was called.
     */
    inner class SetChatsHistoryCommand(val chatsHistory: List<ChatHistoryItem>) : ViewCommand<ChatsHistoryView>(
        "setChatsHistory",
        AddToEndSingleStrategy::class.java,
    ) {
        /**
         * apply is what the queue calls during replay; it repeats the interface call with the
         * stored arguments and does not touch the queue itself.
         */
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.setChatsHistory(chatsHistory)
        }
    }

    inner class InitToolbarCommand : ViewCommand<ChatsHistoryView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Stores both the icon resource id and the nullable callback; a null callback is kept and
     * passed on as null.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) : ViewCommand<ChatsHistoryView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<ChatsHistoryView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int,
    ) : ViewCommand<ChatsHistoryView>(
        "initMenu",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int,
    ) : ViewCommand<ChatsHistoryView>(
        "setTitle",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Uses the same tag string as SetTitleCommand, but it is a separate class that carries a
     * String instead of a resource id.
     */
    inner class SetTitle1Command(
        val title: String,
    ) : ViewCommand<ChatsHistoryView>(
        "setTitle",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<ChatsHistoryView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<ChatsHistoryView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The strategy class passed to ViewCommand decides how the queue handles this command. Here it
     * is the one-shot strategy, unlike the state commands above.
     */
    inner class ShowMessageCommand(
        val message: String,
    ) : ViewCommand<ChatsHistoryView>(
        "showMessage",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<ChatsHistoryView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean,
    ) : ViewCommand<ChatsHistoryView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String,
    ) : ViewCommand<ChatsHistoryView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri to open; like the other one-shot commands, it is removed from the queue once
     * afterApply runs for it.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri,
    ) : ViewCommand<ChatsHistoryView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments, so every queued instance is the same request, and the queue keeps one
     * for replay.
     */
    inner class HideKeyboardCommand : ViewCommand<ChatsHistoryView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int,
    ) : ViewCommand<ChatsHistoryView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<ChatsHistoryView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The sign-in url is kept only until the command has been delivered to an attached view.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<ChatsHistoryView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(mvpView: ChatsHistoryView) {
            mvpView.openSignInScreen(url)
        }
    }
}
