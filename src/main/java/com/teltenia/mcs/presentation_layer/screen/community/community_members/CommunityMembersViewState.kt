/*
 * Sits between the presenter and the attached CommunityMembersView instances, forwarding each view
 * call to them and recording it so that a view attaching later gets the screen state replayed.
 * Every call takes the same path: wrap the arguments in a command object, give it to
 * mViewCommands.beforeApply so the command's strategy updates the stored queue, return early when
 * no view is attached, otherwise call each attached view directly and finish with afterApply.
 * AddToEndSingleStrategy commands keep only their newest instance per command class in the queue.
 * OneExecutionStateStrategy commands are queued before delivery and removed after it, so one-shot
 * events reach a view once.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_members

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee

/**
 * Implements the whole view contract, including the calls inherited from the base fragment view,
 * so the presenter can call it whether or not a real view is attached.
 */
class `CommunityMembersView$$State` : MvpViewState<CommunityMembersView>(),
    CommunityMembersView {
    /**
     * Captures the subtitle so the call can be replayed; a null subtitle is stored and passed on
     * unchanged.
     */
    inner class UpdateNumOfMembersSubtitleCommand(val subtitle: String?) :
        ViewCommand<CommunityMembersView>(
            "updateNumOfMembersSubtitle",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Runs when the queue is replayed onto a newly attached view, repeating the original call
         * with the captured argument.
         */
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.updateNumOfMembersSubtitle(subtitle)
        }
    }

    override fun updateNumOfMembersSubtitle(subtitle: String?) {
        val command = UpdateNumOfMembersSubtitleCommand(subtitle)
        // Must run before the no-view check, or calls made while detached would be lost: a
        // subtitle set with no view attached is queued here and delivered on the next attach.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what keeps one-shot commands queued until a
        // view appears.
        if (hasNotView()) return
        // mViews can hold several views, and each receives the call directly rather than through
        // the command.
        mViews.forEach { it.updateNumOfMembersSubtitle(subtitle) }
        // For AddToEndSingleStrategy this leaves the queue as it is, so the command stays stored
        // for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, calling with true and then false leaves only the false command
     * queued, so a reattached view receives only the last visibility.
     */
    inner class SetNumOfMembersSubtitleVisibleOrGoneCommand(val visible: Boolean) :
        ViewCommand<CommunityMembersView>(
            "setNumOfMembersSubtitleVisibleOrGone",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.setNumOfMembersSubtitleVisibleOrGone(visible)
        }
    }

    override fun setNumOfMembersSubtitleVisibleOrGone(visible: Boolean) {
        val command = SetNumOfMembersSubtitleVisibleOrGoneCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setNumOfMembersSubtitleVisibleOrGone(visible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the list reference as passed, with no copy, so replay hands the view that same list
     * object.
     */
    inner class UpdateEmployeesCommand(val list: List<Employee>) :
        ViewCommand<CommunityMembersView>(
            "updateEmployees",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.updateEmployees(list)
        }
    }

    /**
     * Calling this with list A and then list B while detached queues only B, so the attaching view
     * gets a single update with B.
     */
    override fun updateEmployees(list: List<Employee>) {
        val command = UpdateEmployeesCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.updateEmployees(list) }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments but is still queued, so every view that attaches has its toolbar
     * initialised again.
     */
    inner class InitToolbarCommand : ViewCommand<CommunityMembersView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held by the queued command for as long as the command stays stored,
     * which keeps anything it captures reachable.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CommunityMembersView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so one of each can be queued at
     * once.
     */
    inner class ClearMenuCommand : ViewCommand<CommunityMembersView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Each call moves this command to the end of the queue. After initMenu(m) then clearMenu(),
     * replay runs initMenu(m) before clearMenu(); after the reverse order, the menu is cleared
     * first and then initialised.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<CommunityMembersView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * A second initMenu replaces the first in the queue, so only the latest menu resource is
     * replayed.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "setTitle" with SetTitle1Command, but the two are distinct classes, so a
     * resource title and a string title can both stay queued and replay in the order they were
     * last issued.
     */
    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<CommunityMembersView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the string-title overload; the "1" in the class name separates it from the resource
     * variant.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<CommunityMembersView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Routed through SetTitle1Command so this overload replaces only earlier string titles in the
     * queue, never resource titles.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * The progress and error visibility commands are kept separately, so a reattached view gets
     * the latest value of each.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CommunityMembersView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CommunityMembersView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * After setErrorVisibility(true) and then setProgressVisibility(true), replay applies the
     * error flag first and the progress flag second.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so the message is shown once and is not repeated when a view
     * attaches again later.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<CommunityMembersView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * When a view is attached, afterApply removes this command right after delivery. When none is
     * attached, the early return keeps it queued until the next attach, where it is delivered and
     * then removed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so the last bottom-menu visibility is restored on each attach.
     */
    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CommunityMembersView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the countdown flag travel with the one-shot command, so a delayed delivery
     * shows the same snackbar.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<CommunityMembersView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like showMessage: several popups issued while detached are all queued and shown in
     * order on the next attach.
     */
    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<CommunityMembersView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches again does not reopen the browser for a Uri it has already
     * handled.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<CommunityMembersView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so once issued it stays queued and runs again on every later
     * attach.
     */
    inner class HideKeyboardCommand : ViewCommand<CommunityMembersView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept apart from HideKeyboardCommand by class. After showKeyboard(id) then hideKeyboard(),
     * replay shows and then hides the keyboard. In the reverse order, the keyboard ends up shown
     * for that view id.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<CommunityMembersView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Only the newest viewId is kept, so showKeyboard(a) then showKeyboard(b) replays just b.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command carrying the URL string as given; it is opened once per call, not on each
     * attach.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<CommunityMembersView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the sign-in screen is not reopened on reattach. A call made while detached is
     * delivered once, when a view attaches.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<CommunityMembersView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityMembersView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view receives the URL before afterApply drops the command from the queue.
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }
}
