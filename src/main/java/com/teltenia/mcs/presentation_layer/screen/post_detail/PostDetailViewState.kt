/*
 * Sits between a presenter and every attached PostDetailView. Each method wraps its arguments in a
 * command object, hands it to the shared command queue mViewCommands, forwards the call to every
 * view in mViews, then reports delivery back to the queue. The queue's strategy decides what
 * survives: AddToEndSingle commands stay, newest per command class, and are replayed to views
 * attaching later, while OneExecution commands stay only until one delivery. When no view is
 * attached the call is still queued, so nothing is lost across a detach. The inner command classes
 * carry the arguments and re-issue the call on replay.
 */
package com.teltenia.mcs.presentation_layer.screen.post_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.post_detail.PostItem

/**
 * Implements PostDetailView so a presenter can call it as if it were the screen; the views it
 * drives are those attached through MvpViewState.
 */
class `PostDetailView$$State` : MvpViewState<PostDetailView>(), PostDetailView {

    /**
     * Every method below follows the same four steps in this order. beforeApply must come before
     * the view check so the command is recorded even with no view attached. A null URL is queued
     * and replayed as null like any other value.
     */
    override fun updateMainImageView(imageUrl: String?) {
        val command = UpdateMainImageViewCommand(imageUrl)
        // Under AddToEndSingle this removes any earlier UpdateMainImageViewCommand from the queue
        // and appends this one, so after calls with URL A then URL B only B is replayed.
        mViewCommands.beforeApply(command)

        // With no view the method returns before afterApply, so the command stays queued; a
        // one-shot command then waits for the next view to attach instead of being dropped.
        if (hasNotView()) {
            return
        }

        // mViews is a collection, so more than one view can be attached, and each gets the same
        // arguments.
        for (view in mViews) {
            view.updateMainImageView(imageUrl)
        }

        // afterApply runs only after delivery to all views. For OneExecution commands it removes
        // them from the queue, while AddToEndSingle ones remain for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the same list reference rather than a copy, and only the newest list is
     * kept for replay.
     */
    override fun updateView(items: List<PostItem>) {
        val command = UpdateViewCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateView(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Being AddToEndSingle, the clear request stays queued and is re-sent to a reattaching view,
     * in its position relative to the other retained commands.
     */
    override fun clearNewComment() {
        val command = ClearNewCommentCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearNewComment()
        }

        mViewCommands.afterApply(command)
    }

    override fun setNewCommentButtonVisible(isVisible: Boolean) {
        val command = SetNewCommentButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setNewCommentButtonVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest error text is retained. Replay follows queue position, so an error set after
     * updateView is re-applied after the list on reattach.
     */
    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, so a newer call replaces the pair together; an earlier
     * pair is discarded, not merged.
     */
    override fun answerOnComment(bitrixUserId: String, userFullName: String) {
        val command = AnswerOnCommentCommand(bitrixUserId, userFullName)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.answerOnComment(bitrixUserId, userFullName)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCommentInputVisibility(isVisible: Boolean) {
        val command = SetCommentInputVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setCommentInputVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because it is AddToEndSingle rather than one-shot, the last scroll target is sent again to a
     * view that reattaches.
     */
    override fun scrollToComment(commentId: String) {
        val command = ScrollToCommentCommand(commentId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.scrollToComment(commentId)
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
     * The callback lambda is held in the queued command, so it stays reachable for as long as the
     * command is retained and is handed to each reattaching view; null is passed through
     * unchanged.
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
     * setTitle(Int) and setTitle(String) use separate command classes, so the queue keeps the
     * latest of each overload side by side. Replay then applies them in queue order, with the
     * later-issued one last.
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
     * Queue order example, starting empty: setProgressVisibility(true), then updateView(list),
     * then setProgressVisibility(false) leaves the queue as updateView followed by
     * setProgressVisibility(false), because re-adding moves the command to the end.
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
     * Routed through a one-shot strategy (see ShowMessageCommand), so a message sent while no view
     * is attached is shown once to the next view and then forgotten.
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
     * One-shot like the other navigation calls below, so a view that reattaches after delivery
     * does not get the browser opened a second time.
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
     * Unlike the navigation calls, keyboard commands are AddToEndSingle, so the last hide and the
     * last show request are each replayed on reattach. They are separate classes, so both can be
     * queued at once.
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

    /**
     * The URL is delivered once. If several views are attached at delivery time, each one receives
     * it before the command is dropped.
     */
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
     * Each inner command captures its call's arguments and re-issues the call in apply, which the
     * queue invokes when replaying to an attaching view. The string is the command tag, and the
     * class argument picks the strategy.
     */
    inner class UpdateMainImageViewCommand(val imageUrl: String?) :
            ViewCommand<PostDetailView>("updateMainImageView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.updateMainImageView(imageUrl)
        }

    }

    inner class UpdateViewCommand(val items: List<PostItem>) :
            ViewCommand<PostDetailView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.updateView(items)
        }

    }

    inner class ClearNewCommentCommand :
            ViewCommand<PostDetailView>("clearNewComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.clearNewComment()
        }

    }

    inner class SetNewCommentButtonVisibleCommand(val isVisible: Boolean) :
            ViewCommand<PostDetailView>("setNewCommentButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setNewCommentButtonVisible(isVisible)
        }

    }

    inner class SetErrorCommand(val error: String) :
            ViewCommand<PostDetailView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setError(error)
        }

    }

    inner class AnswerOnCommentCommand(val bitrixUserId: String, val userFullName: String) :
            ViewCommand<PostDetailView>("answerOnComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.answerOnComment(bitrixUserId, userFullName)
        }

    }

    inner class SetCommentInputVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<PostDetailView>("setCommentInputVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setCommentInputVisibility(isVisible)
        }

    }

    inner class ScrollToCommentCommand(val commentId: String) :
            ViewCommand<PostDetailView>("scrollToComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.scrollToComment(commentId)
        }

    }

    inner class InitToolbarCommand :
            ViewCommand<PostDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.initToolbar()
        }

    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<PostDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

    }

    inner class ClearMenuCommand :
            ViewCommand<PostDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.clearMenu()
        }

    }

    inner class InitMenuCommand(val menuRes: Int) :
            ViewCommand<PostDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.initMenu(menuRes)
        }

    }

    inner class SetTitleCommand(val titleRes: Int) :
            ViewCommand<PostDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setTitle(titleRes)
        }

    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a different class, and AddToEndSingle
     * matches queued commands by class, so neither title command evicts the other.
     */
    inner class SetTitle1Command(val title: String) :
            ViewCommand<PostDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setTitle(title)
        }

    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<PostDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<PostDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply,
     * so it is held only while undelivered.
     */
    inner class ShowMessageCommand(val message: String) :
            ViewCommand<PostDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.showMessage(message)
        }

    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<PostDetailView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    /**
     * Text and countdown flag are kept together. Two snackbars sent while detached both stay
     * queued, since this strategy does not replace earlier commands.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<PostDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<PostDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.showBottomPopup(message)
        }

    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
            ViewCommand<PostDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    inner class HideKeyboardCommand :
            ViewCommand<PostDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.hideKeyboard()
        }

    }

    /**
     * Only the newest viewId survives in the queue; an earlier show request for a different id is
     * replaced, not queued alongside.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
            ViewCommand<PostDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.showKeyboard(viewId)
        }

    }

    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<PostDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.openCustomTabsView(url)
        }

    }

    /**
     * Like the other one-shot commands, it is applied once on a later attach if no view was
     * present when it was sent.
     */
    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<PostDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostDetailView) {
            mvpView.openSignInScreen(url)
        }

    }
}
