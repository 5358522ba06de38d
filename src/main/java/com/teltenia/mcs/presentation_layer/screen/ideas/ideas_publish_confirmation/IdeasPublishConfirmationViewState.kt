/*
 * Keeps the screen's UI calls in a command queue, so a view that attaches later, for example after
 * a configuration change, receives them again. Each interface method wraps its arguments in a
 * command and lets the command's strategy update the queue. It then forwards the call to every
 * attached view and gives the strategy a second chance to prune. Lasting setup such as toolbar,
 * menu, title and visibility uses AddToEndSingleStrategy. Messages, popups, snackbars and
 * navigation use OneExecutionStateStrategy so they are not repeated.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_publish_confirmation

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy view state: records each view command and replays it to attached views
class `IdeasPublishConfirmationView$$State` :
    MvpViewState<IdeasPublishConfirmationView>(),
    IdeasPublishConfirmationView {

    /**
     * Every override below follows this sequence. beforeApply must run first, so the command is
     * already queued if no view is attached and the method returns early.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        // With no attached view the call stops here and leaves the command in the queue for replay
        // on the next attach. afterApply is skipped, so even one-shot commands survive until a
        // view receives them.
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        // For AddToEndSingleStrategy this does nothing and the command stays queued. For
        // OneExecutionStateStrategy it removes the command, so it is not replayed after it has
        // run.
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the queued command, so it and anything it captures stay
     * reachable while the command remains queued. The same instance is passed again on replay.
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

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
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
     * AddToEndSingleStrategy drops any queued command of the same class before appending, so
     * repeated calls with a resource id keep only the newest title.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The string overload uses its own command class, and the single-keeping rule compares
     * classes, not the shared "setTitle" tag. Calling setTitle(resA), then setTitle("x"), then
     * setTitle(resB) leaves SetTitle1Command("x") followed by SetTitleCommand(resB) in the queue.
     * A reattached view applies "x" and then resB, and ends with resB.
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
     * Only the latest visibility value is replayed. Showing and then hiding progress leaves a
     * single command with isVisible false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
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
     * Two calls made while no view is attached both stay queued, so the next attached view shows
     * both messages in call order.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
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
     * The snackbar text and countdown flag are captured at call time and are not refreshed if the
     * view stays absent until later.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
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
     * Navigation commands follow the one-shot rule, so a reattached view does not reopen a
     * browser, custom tab or sign-in screen that was already opened.
     */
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
     * Hiding and showing the keyboard use separate command classes, so each keeps its own latest
     * entry and both can sit in the queue. Whichever was called last is replayed last.
     */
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
     * viewId is forwarded unchanged, so a replay after reattach targets the same id in the new
     * view hierarchy.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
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

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed here decide how the queue treats the command. apply
     * replays the call with the arguments captured at creation.
     */
    inner class InitToolbarCommand :
        ViewCommand<IdeasPublishConfirmationView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeasPublishConfirmationView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<IdeasPublishConfirmationView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasPublishConfirmationView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasPublishConfirmationView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This shares the "setTitle" tag with SetTitleCommand but is a distinct class, which is what
     * lets both title forms coexist in the queue.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasPublishConfirmationView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasPublishConfirmationView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasPublishConfirmationView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * With OneExecutionStateStrategy the command is delivered in a single pass and then removed.
     * AddToEndSingle commands, by contrast, are received again by every newly attached view.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasPublishConfirmationView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasPublishConfirmationView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasPublishConfirmationView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasPublishConfirmationView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasPublishConfirmationView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<IdeasPublishConfirmationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasPublishConfirmationView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasPublishConfirmationView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasPublishConfirmationView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: IdeasPublishConfirmationView) {
            mvpView.openSignInScreen(url)
        }
    }
}
