/*
 * Moxy view state for VideoDetailView: each view method wraps its arguments in a command, records
 * it in mViewCommands, forwards the call to every attached view and then lets the command's
 * strategy act on it. When no view is attached, the method returns after recording, so the command
 * waits in the queue and is applied to the next view that attaches. AddToEndSingleStrategy keeps
 * only the newest command of each kind for replay, while OneExecutionStateStrategy drops a command
 * once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.video_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `VideoDetailView$$State` : MvpViewState<VideoDetailView>(), VideoDetailView {

    /**
     * Replays updateVideoFile with the stored URI when a view attaches.
     */
    inner class UpdateVideoFileCommand(val uri: Uri) :
        ViewCommand<VideoDetailView>("updateVideoFile", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.updateVideoFile(uri)
        }
    }

    override fun updateVideoFile(uri: Uri) {
        val viewCommand = UpdateVideoFileCommand(uri)
        // Recorded before the view check, so the command is kept even while no view is attached.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached, the command stays queued and is applied on the next attach.
        if (hasNotView()) return

        for (view in mViews) {
            view.updateVideoFile(uri)
        }

        // afterApply lets the strategy prune the command; under AddToEndSingle it stays queued for
        // later replay.
        mViewCommands.afterApply(viewCommand)
    }

    inner class SetErrorCommand(val error: String?) :
        ViewCommand<VideoDetailView>("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.setError(error)
        }
    }

    override fun setError(error: String?) {
        // Only the newest setError is kept, so a later null replaces an earlier message and a
        // reattached view gets just the current error state.
        val viewCommand = SetErrorCommand(error)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A review flow queued while no view is attached runs once on the next attach and is never
     * replayed after that.
     */
    inner class LaunchReviewFlowCommand(val onComplete: (() -> Unit)?) :
        ViewCommand<VideoDetailView>("launchReviewFlow", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.launchReviewFlow(onComplete)
        }
    }

    override fun launchReviewFlow(onComplete: (() -> Unit)?) {
        val viewCommand = LaunchReviewFlowCommand(onComplete)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.launchReviewFlow(onComplete)
        }

        // For this strategy, afterApply removes the command, so a recreated view does not launch
        // the flow again.
        mViewCommands.afterApply(viewCommand)
    }

    inner class HideKeyboardCommand :
        ViewCommand<VideoDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard are separate commands, so under AddToEndSingle a newer one
        // does not remove the other from the queue.
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<VideoDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<VideoDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        // Opening the URL is a one-shot command, so a recreated activity is not sent to it again.
        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the sign-in URL and, like the other one-shot commands, is discarded after it runs.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<VideoDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: VideoDetailView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(viewCommand)
    }
}
