/*
 * Implements ChatView by recording each call as a Moxy ViewCommand and forwarding it to every
 * attached view, so presenters can call it whether or not a fragment is currently shown. Every
 * method follows the same steps. It builds a command that holds the arguments, hands it to
 * mViewCommands.beforeApply so its strategy updates the stored history, returns early if no view
 * is attached, calls the same method on each view in mViews, and then calls afterApply. When a
 * view attaches later, Moxy replays the stored history, which is how a recreated fragment gets
 * back the latest list, title and visibility flags.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest

/**
 * mViewCommands and mViews are inherited from MvpViewState and hold, in that order, the stored
 * command history and the currently attached views.
 */
class `ChatView$$State`: MvpViewState<ChatView>(), ChatView {

    /**
     * Keeps a reference to the list itself, so a view that attaches later receives the same list
     * object that was passed in.
     */
    inner class SetChatListCommand(
        val chatList: List<ChatMessage>,
        val isGptAnswering: Boolean
    ): ViewCommand<ChatView>(
        "setChatList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setChatList(chatList, isGptAnswering)
        }
    }

    /**
     * Worked example: with no view attached, calls with (a, false) and then (b, true) leave only
     * the second command stored, so a fragment that attaches later gets setChatList(b, true) once.
     */
    override fun setChatList(chatList: List<ChatMessage>, isGptAnswering: Boolean) {
        val command = SetChatListCommand(chatList, isGptAnswering)
        // Recording comes before the view check, so the command enters the history even while the
        // screen is detached and can be replayed on the next attach.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply. For a OneExecution command this leaves it queued, so it
        // runs on the next attach instead of being lost.
        if (hasNotView()) return
        // Calls the views directly rather than through command.apply, with the same arguments, so
        // a live view and a replaying view see the same call.
        mViews.forEach { view -> view.setChatList(chatList, isGptAnswering) }
        // For AddToEndSingle, afterApply keeps the command so it can be replayed. For
        // OneExecution, afterApply removes it once it has been delivered.
        mViewCommands.afterApply(command)
    }

    inner class SetPopularRequestsListCommand(
        val popularRequests: List<PopularRequest>
    ): ViewCommand<ChatView>(
        "setPopularRequestsList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setPopularRequestsList(popularRequests)
        }
    }

    override fun setPopularRequestsList(popularRequests: List<PopularRequest>) {
        val command = SetPopularRequestsListCommand(popularRequests)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setPopularRequestsList(popularRequests) }
        mViewCommands.afterApply(command)
    }

    inner class UpdateAiAnswerTextCommand(
        val newText: String
    ): ViewCommand<ChatView>(
        "updateAiAnswerText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.updateAiAnswerText(newText)
        }
    }

    /**
     * Each call replaces the stored text. If the text is set to "He" and then to "Hello", a
     * reattaching view receives only "Hello".
     */
    override fun updateAiAnswerText(newText: String) {
        val command = UpdateAiAnswerTextCommand(newText)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.updateAiAnswerText(newText) }
        mViewCommands.afterApply(command)
    }

    inner class ChangePopularRequestsVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ChatView>(
        "changePopularRequestsVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.changePopularRequestsVisibility(isVisible)
        }
    }

    /**
     * Only the latest flag is kept, so after true and then false a new view starts with the
     * suggestions hidden.
     */
    override fun changePopularRequestsVisibility(isVisible: Boolean) {
        val command = ChangePopularRequestsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.changePopularRequestsVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val text: String
    ): ViewCommand<ChatView>(
        "showToast",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.showToast(text)
        }
    }

    /**
     * The toast runs once for the attached views and is not shown again on a reattach.
     */
    override fun showToast(text: String) {
        val command = ShowToastCommand(text)
        mViewCommands.beforeApply(command)
        // With no view attached, the toast stays queued and shows on the next attach, after which
        // afterApply drops it.
        if (hasNotView()) return
        mViews.forEach { view -> view.showToast(text) }
        mViewCommands.afterApply(command)
    }

    inner class SetTokensNumberCommand(
        val number: String
    ): ViewCommand<ChatView>(
        "setTokensNumber",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setTokensNumber(number)
        }
    }

    /**
     * The count is passed as a string and forwarded unchanged, with no parsing or formatting here.
     */
    override fun setTokensNumber(number: String) {
        val command = SetTokensNumberCommand(number)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setTokensNumber(number) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each copy runs once for the attached views and is not re-run on a reattach.
     */
    inner class CopyToClipboardCommand(
        val text: String?
    ): ViewCommand<ChatView>(
        "copyToClipboard",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.copyToClipboard(text)
        }
    }

    /**
     * A null text is stored and passed to the views as it is. Any handling of null is left to the
     * view.
     */
    override fun copyToClipboard(text: String?) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)
        // As with the toast, a copy requested while detached waits and runs when a view next
        // attaches.
        if (hasNotView()) return
        mViews.forEach { view -> view.copyToClipboard(text) }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand: ViewCommand<ChatView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.initToolbar()
        }
    }

    /**
     * The command has no arguments, so repeated calls leave one stored entry and the toolbar setup
     * is replayed once per attach.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the command, so anything it captures stays referenced for
     * as long as the command remains in the history.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ): ViewCommand<ChatView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * The icon resource and callback are replayed together, so a recreated fragment gets the same
     * back button behaviour as the last call set.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<ChatView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.clearMenu()
        }
    }

    /**
     * The clear command and initMenu are separate command classes, so both stay stored. Replay
     * follows the order of their latest calls: initMenu(x) followed by clearMenu() replays
     * initMenu first, then the clear.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<ChatView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.initMenu(menuRes)
        }
    }

    /**
     * A repeated call replaces the stored menu resource and moves this command to the end of the
     * history.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ): ViewCommand<ChatView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setTitle(titleRes)
        }
    }

    /**
     * This overload stores a resource id. The String overload below uses its own command class, so
     * a stored entry from one is not replaced by the other.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a distinct class, holding the String
     * form of the title.
     */
    inner class SetTitle1Command(
        val title: String
    ): ViewCommand<ChatView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ChatView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setProgressVisibility(isVisible)
        }
    }

    /**
     * Only the newest flag is replayed, so a loader that was switched off while detached does not
     * reappear on reattach.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ChatView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.setErrorVisibility(isVisible)
        }
    }

    /**
     * Kept independently of the progress flag, so a replay restores both visibility states as they
     * were last set.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ): ViewCommand<ChatView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.showMessage(message)
        }
    }

    /**
     * The message is shown once. If no view is attached, it is delivered on the next attach and
     * not repeated after that.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ChatView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Replayed on every attach, so a recreated fragment sets the bottom menu visibility from the
     * last call.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ): ViewCommand<ChatView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Text and the countdown flag travel together in one command, and the pair is delivered
     * exactly once.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ): ViewCommand<ChatView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.showBottomPopup(message)
        }
    }

    /**
     * A one-time popup. When the screen is detached it appears on the next attach instead of being
     * dropped.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ): ViewCommand<ChatView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.navigateToBrowser(uri)
        }
    }

    /**
     * Navigation runs once. Because the command stays queued while detached, a request made in the
     * background opens the Uri once a view attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<ChatView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.hideKeyboard()
        }
    }

    /**
     * Unlike the other transient actions here, this uses AddToEndSingle, so the hide is replayed
     * each time a view attaches.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ): ViewCommand<ChatView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.showKeyboard(viewId)
        }
    }

    /**
     * showKeyboard and hideKeyboard are separate command classes, so both can stay stored. Replay
     * runs them in the order of their latest calls, and a newer showKeyboard call replaces the
     * stored viewId.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ): ViewCommand<ChatView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.openCustomTabsView(url)
        }
    }

    /**
     * The URL string is forwarded unchanged, and the tab opens once, either now or on the next
     * attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ): ViewCommand<ChatView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ChatView) {
            view.openSignInScreen(url)
        }
    }

    /**
     * Like the other OneExecution commands, a sign-in request made while detached is held and runs
     * once when a view attaches.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view -> view.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }
}
