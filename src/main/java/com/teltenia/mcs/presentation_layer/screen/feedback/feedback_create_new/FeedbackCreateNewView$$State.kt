/*
 * Records every FeedbackCreateNewView call as a ViewCommand, so the presenter can drive the screen
 * whether or not a view is attached. Each override builds its command and hands it to
 * mViewCommands.beforeApply so the queue's strategy can store or replace it. It then returns early
 * if no view is attached; otherwise it forwards the call to every attached view and calls
 * afterApply. A view attached later gets the queued commands replayed through each command's
 * apply. Lasting state such as button text, titles and visibility flags uses
 * AddToEndSingleStrategy, while one-shot actions such as messages, snackbars and navigation use
 * OneExecutionStateStrategy so they are not repeated once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.feedback.feedback_create_new

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * The class is both the view interface and its state keeper, so a presenter can hold it as the
 * view; mViewCommands and mViews come from MvpViewState and are shared by every override below.
 */
class `FeedbackCreateNewView$$State` : MvpViewState<FeedbackCreateNewView>(), FeedbackCreateNewView {

    /**
     * Snapshot of one setThemeButtonText call; the arguments are stored so apply can repeat the
     * exact call on a view attached later.
     */
    inner class SetThemeButtonTextCommand(
        val text: String,
        val isSecondary: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("setThemeButtonText", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue replays to a view; it only forwards the stored values and returns
         * nothing.
         */
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setThemeButtonText(text, isSecondary)
        }
    }

    override fun setThemeButtonText(text: String, isSecondary: Boolean) {
        val cmd = SetThemeButtonTextCommand(text, isSecondary)
        // This must run before the attached-view check, because with no view this is the only
        // place the call is kept. Under AddToEndSingleStrategy the queue drops an earlier command
        // of this kind and appends this one, so calls with "A" then "B" leave only "B" to replay.
        mViewCommands.beforeApply(cmd)

        // When no view is attached the command stays queued and afterApply is skipped, so nothing
        // is lost while the screen is detached.
        if (hasNotView() ) {
            return
        }

        // Every attached view gets the same call with the raw arguments; the command object is not
        // used on this path.
        for (view in mViews) {
            view.setThemeButtonText(text, isSecondary)
        }

        // For this strategy afterApply leaves the queue unchanged, so the command remains for
        // replay; for the one-shot commands below, this same call is what removes them.
        mViewCommands.afterApply(cmd)
    }

    /**
     * Same pattern: the latest enabled flag is kept, so a newly attached view shows the send
     * button in the matching state.
     */
    inner class SetSendButtonEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val cmd = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.setSendButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Keeps the latest send-progress flag; true followed by false leaves only false queued.
     */
    inner class SetSendButtonProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("setSendButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setSendButtonProgressVisibility(isVisible)
        }
    }

    override fun setSendButtonProgressVisibility(isVisible: Boolean) {
        val cmd = SetSendButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.setSendButtonProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Carries no arguments, so replay just repeats the toolbar setup on each newly attached view.
     */
    inner class InitToolbarCommand : ViewCommand<FeedbackCreateNewView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val cmd = InitToolbarCommand()
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Holds the callback lambda itself, so while the command stays queued the lambda and anything
     * it captures stay reachable; a null callback is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<FeedbackCreateNewView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val cmd = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * clearMenu and initMenu are separate command kinds, so each keeps its own latest entry, and
     * replay follows the order in which they were last called.
     */
    inner class ClearMenuCommand : ViewCommand<FeedbackCreateNewView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val cmd = ClearMenuCommand()
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * menuRes is passed through as given, and only the latest initMenu survives in the queue.
     */
    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<FeedbackCreateNewView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val cmd = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Uses the tag "setTitle"; the String overload below reuses that tag with its own command
     * class.
     */
    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<FeedbackCreateNewView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val cmd = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * The suffix tells this command apart from SetTitleCommand, since both wrap overloads named
     * setTitle.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<FeedbackCreateNewView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val cmd = SetTitle1Command(title)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * General progress flag for the screen, separate from the send-button progress above; each
     * keeps its own latest value.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val cmd = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * The latest error-visibility flag is replayed, so a newly attached view shows or hides the
     * error as before.
     */
    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val cmd = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Under OneExecutionStateStrategy the message is queued on beforeApply and removed on
     * afterApply, so it reaches a view once.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<FeedbackCreateNewView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * With a view attached, the message is shown at once and afterApply drops it. With none, the
     * early return leaves it queued, and it is shown once when a view attaches.
     */
    override fun showMessage(message: String) {
        val cmd = ShowMessageCommand(message)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Unlike the messages around it, this is lasting state: the bottom menu's visibility is
     * replayed on each attach.
     */
    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val cmd = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * One-shot: the snackbar text and countdown flag are delivered once and then dropped from the
     * queue.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<FeedbackCreateNewView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val cmd = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * One-shot popup with no merging, so two calls made while detached leave both queued, and both
     * are shown on attach in call order.
     */
    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<FeedbackCreateNewView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val cmd = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * Holds the Uri until it is delivered; because the command is one-shot, a newly attached view
     * does not open the browser a second time.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<FeedbackCreateNewView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val cmd = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * hideKeyboard and showKeyboard are distinct command kinds. For the calls hide, show, hide,
     * the queue ends as show then hide, so the last call made is also replayed last.
     */
    inner class HideKeyboardCommand : ViewCommand<FeedbackCreateNewView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val cmd = HideKeyboardCommand()
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * viewId is stored and passed through unchanged on replay, and only the latest showKeyboard is
     * kept.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<FeedbackCreateNewView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val cmd = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * The URL string is kept only until it has been delivered once.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<FeedbackCreateNewView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val cmd = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(cmd)
    }

    /**
     * One-shot like openCustomTabsView: the URL is handed over once and then dropped, so a
     * re-attached view does not open sign-in again.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<FeedbackCreateNewView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedbackCreateNewView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val cmd = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(cmd)

        if (hasNotView() ) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        // For this one-shot command afterApply removes it from the queue; this line is reached
        // only when at least one view has received the call.
        mViewCommands.afterApply(cmd)
    }

}
