/*
 * Queues every FeedbackCreatedView call the presenter makes and forwards it to each attached view,
 * so a view that attaches later, such as after recreation, gets the calls replayed. Each method
 * wraps its arguments in a command, lets mViewCommands apply that command's strategy, calls all
 * views in mViews if any exist, then reports completion. AddToEndSingleStrategy keeps only the
 * latest command of each class, so state such as title or progress survives reattachment.
 * OneExecutionStateStrategy drops a command after it has run once, so messages and navigation fire
 * only once.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_created

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves this view state by its generated class name
@Suppress("ClassName")
class `FeedbackCreatedView$$State` : MvpViewState<FeedbackCreatedView>(), FeedbackCreatedView {

    /**
     * Every method below follows this order: queue first, return early when no view is attached,
     * call each view, then afterApply. Queuing before the view check is what lets a call made
     * while detached reach the view later.
     */
    override fun initToolbar() {

        val viewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        // Several views can be attached to one presenter; each receives the same call.
        for (view in mViews) {
            view.initToolbar()
        }

        // Reached only when at least one view ran the call; for one-shot commands this removes
        // them, while a skipped afterApply leaves them queued for the next attach.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The strategy replaces by command class, so a second initToolbar call leaves only one entry
     * in the queue.
     */
    inner class InitToolbarCommand :
        ViewCommand<FeedbackCreatedView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Invoked when the queue replays to a newly attached view; it mirrors the direct call in
         * initToolbar.
         */
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is stored in the queued command and handed to every later view on replay, so it
     * stays referenced as long as the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: Function0<Boolean>?) {

        val viewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: Function0<Boolean>?) :
        ViewCommand<FeedbackCreatedView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so both stay queued and replay
     * order follows the last calls: initMenu(m) then clearMenu() replays to an empty menu, and a
     * later initMenu(m) moves its command to the end, so the menu is shown again.
     */
    override fun clearMenu() {

        val viewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ClearMenuCommand :
        ViewCommand<FeedbackCreatedView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Only the latest menuRes is replayed: initMenu(a) then initMenu(b) leaves one InitMenuCommand
     * holding b.
     */
    override fun initMenu(menuRes: Int) {

        val viewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FeedbackCreatedView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Int and String titles use different command classes, so both stay queued; setTitle(res) then
     * setTitle("Done") replays the resource first and the string last, so the string shows, while
     * a later setTitle(res) moves the resource command to the end and it wins instead.
     */
    override fun setTitle(titleRes: Int) {

        val viewCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FeedbackCreatedView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {

        val viewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand, but the strategy compares classes, not tags,
     * so the two never replace each other.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FeedbackCreatedView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * setProgressVisibility(true) followed by false leaves a single command holding false, so a
     * recreated view starts with the progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        val viewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedbackCreatedView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Same replay rule as progress: only the last isVisible value is kept and shown again after
     * reattach.
     */
    override fun setErrorVisibility(isVisible: Boolean) {

        val viewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedbackCreatedView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Shown once: when a view is attached, the command is removed right after display, so a
     * recreated view does not repeat it.
     */
    override fun showMessage(message: String) {

        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        // With no view, the message stays queued, appears when a view next attaches, and is then
        // removed.
        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedbackCreatedView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The last value is reapplied on every reattach, as with the other visibility setters.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {

        val viewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedbackCreatedView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both arguments travel in one command; the snackbar runs once per queued call, not once per
     * reattach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {

        val viewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(viewCommand)

    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedbackCreatedView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * One-shot like showMessage; two calls while detached both stay queued, and both popups appear
     * on the next attach in call order.
     */
    override fun showBottomPopup(message: String) {

        val viewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedbackCreatedView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot, so a recreated view does not reopen the browser; a call made while
     * detached opens it on the next attach.
     */
    override fun navigateToBrowser(uri: Uri) {

        val viewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedbackCreatedView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    /**
     * Unlike the navigation calls, this stays queued after running, so every reattached view hides
     * the keyboard again.
     */
    override fun hideKeyboard() {

        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class HideKeyboardCommand :
        ViewCommand<FeedbackCreatedView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Kept apart from HideKeyboardCommand: showKeyboard(id) then hideKeyboard() replays show then
     * hide, so the keyboard ends hidden; only the latest viewId is kept.
     */
    override fun showKeyboard(viewId: Int) {

        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedbackCreatedView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Runs once per call and is then dropped from the queue if a view was attached.
     */
    override fun openCustomTabsView(url: String) {

        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(viewCommand)

    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FeedbackCreatedView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url rides in the command; a call made while detached opens the sign-in screen on the
     * next attach and never again after that.
     */
    override fun openSignInScreen(url: String) {

        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()){
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FeedbackCreatedView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedbackCreatedView) {
            mvpView.openSignInScreen(url)
        }
    }

}
