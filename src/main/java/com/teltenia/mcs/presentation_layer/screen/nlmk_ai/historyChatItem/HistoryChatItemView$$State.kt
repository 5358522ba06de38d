/*
 * Records each call a presenter makes on HistoryChatItemView as a command object and forwards it
 * to the attached views, so that a view attaching later can be brought up to date by replaying the
 * stored commands. Every override follows the same order: build the command, let its strategy
 * update the stored queue through beforeApply, stop if no view is attached, otherwise call each
 * attached view, then let the strategy finish through afterApply. AddToEndSingle commands stay
 * queued as the latest call of their kind, while OneExecution commands are dropped once they have
 * run.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage

// Moxy resolves the view state by the "<View>$$State" class name
class `HistoryChatItemView$$State` : MvpViewState<HistoryChatItemView>(), HistoryChatItemView {

    /**
     * The command keeps the list that was passed in and stays queued, so a view attaching later
     * receives that last list. An empty list is queued just like a full one and replaces the
     * earlier command.
     */
    override fun setChatList(chatList: List<ChatMessage>) {
        val command = SetChatListCommand(chatList)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A OneExecution command therefore stays queued and runs
        // once on the next view that attaches. For AddToEndSingle commands this makes no
        // difference, because they stay queued anyway.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly. The queued command is replayed only to views
        // that attach afterwards.
        for (view in mViews) {
            view.setChatList(chatList)
        }

        // afterApply is where a OneExecution strategy removes the command it added in beforeApply,
        // while AddToEndSingle leaves the command in place for later replay.
        mViewCommands.afterApply(command)
    }

    override fun setToolBarText(text: String) {
        val command = SetToolBarTextCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setToolBarText(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the toast waits in the queue and is shown by the first view that
     * attaches.
     */
    override fun showToast(text: String) {
        val command = ShowToastCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null text is kept as null in the command and passed to the views unchanged.
     */
    override fun copyToClipboard(text: String?) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored inside the queued command and handed again to every view that
     * attaches later, until a newer call replaces it. Anything the lambda captures stays reachable
     * for as long as the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two setTitle overloads use separate command classes that share the tag "setTitle":
     * SetTitleCommand takes a resource id and SetTitle1Command takes a plain string.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling this with true and then false while no view is attached leaves only the
     * false command queued. A view that attaches afterwards then receives just
     * setProgressVisibility(false).
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This works the same way as the progress flag: only the latest visibility stays queued and is
     * replayed on attach.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showMessage, showAccentSnackbar and showBottomPopup use OneExecution, so each message
     * appears once. If no view is attached, it appears on the next view that attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A navigation requested while no view is attached happens once, on the next attach, and is
     * not repeated on later attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show keyboard are separate command classes, so both can sit in the queue. Each new
     * call moves its own command to the end, and replay follows queue order. For example,
     * showKeyboard followed by hideKeyboard replays as show and then hide.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * openCustomTabsView and openSignInScreen are one-shot like navigateToBrowser. The url is
     * passed through to the view as given.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand decide how this command is kept in
     * the queue. apply is what a newly attached view runs during replay.
     */
    inner class SetChatListCommand(val chatList: List<ChatMessage>) : ViewCommand<HistoryChatItemView>(
        "setChatList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.setChatList(chatList)
        }
    }

    inner class SetToolBarTextCommand(val text: String) : ViewCommand<HistoryChatItemView>(
        "setToolBarText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.setToolBarText(text)
        }
    }

    /**
     * The toast runs once for the attached views and is then removed, so a view that attaches
     * later does not show it again.
     */
    inner class ShowToastCommand(val text: String) : ViewCommand<HistoryChatItemView>(
        "showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.showToast(text)
        }
    }

    /**
     * Each copy runs once for the attached views and is not re-run for a view that attaches
     * later.
     */
    inner class CopyToClipboardCommand(val text: String?) : ViewCommand<HistoryChatItemView>(
        "copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.copyToClipboard(text)
        }
    }

    inner class InitToolbarCommand : ViewCommand<HistoryChatItemView>(
        "initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both the icon resource and the nullable callback are kept in the command. A null callback is
     * replayed as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<HistoryChatItemView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<HistoryChatItemView>(
        "clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<HistoryChatItemView>(
        "initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HistoryChatItemView>(
        "setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String overload of setTitle. Its tag is the same as that of SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<HistoryChatItemView>(
        "setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<HistoryChatItemView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<HistoryChatItemView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Like the toast, the message is applied once and then removed from the queue.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<HistoryChatItemView>(
        "showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<HistoryChatItemView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<HistoryChatItemView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<HistoryChatItemView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<HistoryChatItemView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * It takes no arguments, so the replayed call is identical each time. The command only records
     * that the keyboard was last asked to hide.
     */
    inner class HideKeyboardCommand : ViewCommand<HistoryChatItemView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HistoryChatItemView>(
        "showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HistoryChatItemView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<HistoryChatItemView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HistoryChatItemView) {
            mvpView.openSignInScreen(url)
        }
    }
}
