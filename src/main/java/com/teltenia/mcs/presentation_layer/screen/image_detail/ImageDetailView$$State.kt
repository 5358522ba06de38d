/*
 * Stands between the presenter and any attached ImageDetailView. Each view method wraps its
 * arguments in a command and lets the command queue record it under that command's strategy. It
 * then forwards the call to every attached view. Because the queue keeps commands even while no
 * view is attached, a view that attaches later is brought up to date by replaying them.
 */
package com.teltenia.mcs.presentation_layer.screen.image_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ImageDetailView$$State` : MvpViewState<ImageDetailView>(), ImageDetailView {

    override fun updateImageUri(uri: Uri) {
        val command = UpdateImageUriCommand(uri)
        // beforeApply runs before the hasNotView check, so the command is recorded even with no
        // view attached; only afterApply is skipped in that case.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.updateImageUri(uri)
        }
        // afterApply lets the strategy act after delivery; for the one-shot commands below, this
        // is what keeps them from being replayed.
        mViewCommands.afterApply(command)
    }

    inner class UpdateImageUriCommand(
        val uri: Uri
    ) : ViewCommand<ImageDetailView>("updateImageUri", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ImageDetailView) {
            mvpView.updateImageUri(uri)
        }
    }

    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(
        val error: String?
    ) : ViewCommand<ImageDetailView>("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ImageDetailView) {
            mvpView.setError(error)
        }
    }


    /*Base Command strategy*/
    override fun launchReviewFlow(onComplete: (() -> Unit)?) {
        val command = LaunchReviewFlowCommand(onComplete)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.launchReviewFlow(onComplete)
        }
        mViewCommands.afterApply(command)
    }

    inner class LaunchReviewFlowCommand(
        val onComplete: (() -> Unit)?
    ) : ViewCommand<ImageDetailView>("launchReviewFlow", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ImageDetailView) {
            mvpView.launchReviewFlow(onComplete)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard each keep only their latest call, and a view attached later
     * gets it replayed.
     */
    inner class HideKeyboardCommand : ViewCommand<ImageDetailView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ImageDetailView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<ImageDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ImageDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opening a browser tab or the sign-in screen is one-shot, so re-attaching a view, as after
     * rotation, does not open it again.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<ImageDetailView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ImageDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ImageDetailView in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<ImageDetailView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ImageDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
