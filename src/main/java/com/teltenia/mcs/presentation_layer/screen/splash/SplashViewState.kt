/*
 * Stands between the presenter and attached SplashView instances, so calls made while no view is
 * attached are not lost. Each override wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply. If any view is attached, it then calls the same method on every view
 * and finishes with afterApply. Each inner command class stores the arguments plus a name and
 * strategy class, and its apply method repeats the call on one view, which is how queued commands
 * reach a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ReleaseNotes

open class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun setAuthorizationButtonVisible(isVisible: Boolean) {

        val command =
            SetAuthorizationButtonVisibleCommand(
                isVisible
            )
        // Recorded before the view check, so the command can be replayed on a later attach even
        // when no view is present now.
        mViewCommands.beforeApply(command)

        // With no view, afterApply is skipped, so a one-execution command stays queued until a
        // view receives it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAuthorizationButtonVisible(isVisible)
        }

        // Runs only after every attached view got the call; for one-execution commands this is
        // where the strategy drops them from the queue.
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {

        val command =
            SetProgressVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String?) {

        val command =
            ShowMessageCommand(
                message
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showReleaseNotes(releaseNotes: ReleaseNotes) {

        val command =
            ShowReleaseNotesCommand(
                releaseNotes
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showReleaseNotes(releaseNotes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Comes from BaseActivityView; the callback, possibly null, is kept in the command and handed
     * unchanged to every view.
     */
    override fun launchReviewFlow(onComplete: (() -> Unit)?) {

        val command =
            LaunchReviewFlowCommand(
                onComplete
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.launchReviewFlow(onComplete)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command class has no fields.
     */
    override fun hideKeyboard() {

        val command =
            HideKeyboardCommand()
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

        val command =
            ShowKeyboardCommand(
                viewId
            )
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
     * One-execution, like openSignInScreen, so the URL opens once and is not reopened when a view
     * re-attaches.
     */
    override fun openCustomTabsView(url: String) {

        val command =
            OpenCustomTabsViewCommand(
                url
            )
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

        val command =
            OpenSignInScreenCommand(
                url
            )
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
     * The string names the command; the strategy class decides how it sits in the queue next to
     * earlier commands.
     */
    inner class SetAuthorizationButtonVisibleCommand(
        val isVisible: Boolean
    ) : ViewCommand<SplashView>(
        "setAuthorizationButtonVisible",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called when the queue replays this command to a view.
         */
        override fun apply(mvpView: SplashView) {
            mvpView.setAuthorizationButtonVisible(isVisible)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<SplashView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * The message may be null, since the presenter passes displayMessage through unchecked.
     */
    inner class ShowMessageCommand(
        val message: String?
    ) : ViewCommand<SplashView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowReleaseNotesCommand(
        val releaseNotes: ReleaseNotes
    ) : ViewCommand<SplashView>(
        "showReleaseNotes",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.showReleaseNotes(releaseNotes)
        }
    }

    /**
     * Holds a nullable callback; replay passes the same instance.
     */
    inner class LaunchReviewFlowCommand(
        val onComplete: (() -> Unit)?
    ) : ViewCommand<SplashView>(
        "launchReviewFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.launchReviewFlow(onComplete)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SplashView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Carries the view id so a replay targets the same viewId.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<SplashView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The URL may be empty when redirectToLogout found no logoutUrl.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<SplashView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<SplashView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SplashView) {
            mvpView.openSignInScreen(url)
        }
    }
}
