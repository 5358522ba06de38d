/*
 * Implements the view interface as a Moxy view state. Every call is wrapped in a command object
 * and offered to the command queue. The call then goes to each attached view, and the queue is
 * told that delivery happened. With no view attached, a method returns after queueing, and the
 * command waits to be replayed when a view attaches. Each command class names its method and a
 * strategy. AddToEndSingle keeps only the newest command of its class, so re-attached views get
 * current state. OneExecution drops messages and navigation after one delivery.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_doc_download

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Two methods come from the screen's own view; the rest are inherited through the base fragment
 * view and follow the same pattern.
 */
class `CommunityDocDownloadView$$State` : MvpViewState<CommunityDocDownloadView>(),
    CommunityDocDownloadView {
    override fun isDownloadingFinished(isFinished: Boolean) {
        val command =
            IsDownloadingFinishedCommand(
                isFinished
            )
        // The strategy runs first, so the queue is updated whether or not a view is attached.
        mViewCommands.beforeApply(command)
        // With no view, the call stops here; delivery happens later when a view attaches and the
        // queue is replayed.
        if (hasNotView()) {
            return
        }
        // Attached views get the direct method call rather than command.apply; both paths end in
        // the same view method.
        for (view in mViews) {
            view.isDownloadingFinished(isFinished)
        }
        // For AddToEndSingle the command stays queued after delivery, so later attaches receive it
        // too.
        mViewCommands.afterApply(command)
    }

    /**
     * Example: progress 10, 40 and 80 sent while detached leave one queued command, so a
     * re-attached view sees only 80.
     */
    override fun isDownloadingInProgress(inProgress: Boolean, progress: Int) {
        val command =
            IsDownloadingInProgressCommand(inProgress, progress)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.isDownloadingInProgress(inProgress, progress)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Parameterless, so the queue holds at most one of these and replays it on every attach.
     */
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
     * The callback lambda is kept by the queued command and handed to every later attaching view
     * until a new call replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command =
            InitToolbarBackButtonCommand(
                iconRes,
                callback
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Clear and init menu are separate command classes, so both stay queued and replay in the
     * order they were last issued.
     */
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

    /**
     * A new call replaces the earlier menu resource in the queue.
     */
    override fun initMenu(menuRes: Int) {
        val command =
            InitMenuCommand(
                menuRes
            )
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
     * The resource-id and string titles use different command classes, so one does not remove the
     * other; a re-attaching view receives both in their queued order.
     */
    override fun setTitle(titleRes: Int) {
        val command =
            SetTitleCommand(
                titleRes
            )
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
        val command =
            SetTitle1Command(
                title
            )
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
     * Only the latest value is kept; for example, true then false while detached replays just
     * false.
     */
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

    /**
     * Kept separately from progress visibility, so the two flags replay independently.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command =
            SetErrorVisibilityCommand(
                isVisible
            )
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
     * One-execution: when a view is attached, afterApply removes the message right after delivery;
     * while detached it waits and is dropped after its first replay.
     */
    override fun showMessage(message: String) {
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

    /**
     * Only the latest visibility is replayed.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command =
            InitBottomMenuVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, and after one delivery the snackbar is not shown again
     * on re-attach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command =
            ShowAccentSnackbarCommand(
                text,
                isCountdown
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, like messages, so the popup appears once.
     */
    override fun showBottomPopup(message: String) {
        val command =
            ShowBottomPopupCommand(
                message
            )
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
     * One-execution, so a re-attached view does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command =
            NavigateToBrowserCommand(
                uri
            )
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
     * Hide and show keyboard are separate classes, so a queued hide does not cancel a queued show;
     * both replay in order.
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

    /**
     * A later call replaces the queued view id.
     */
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
     * One-execution, so the URL opens once.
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

    /**
     * One-execution, like the other navigation commands.
     */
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
     * Holds the argument so the queue can replay the call on a view that attaches later; apply
     * makes the same call as the direct path.
     */
    inner class IsDownloadingFinishedCommand(
        val isFinished: Boolean
    ) :
        ViewCommand<CommunityDocDownloadView>("isDownloadingFinished", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.isDownloadingFinished(
                isFinished
            )
        }
    }

    /**
     * Both values live in one command, so replacing it replaces the flag and the percentage
     * together.
     */
    inner class IsDownloadingInProgressCommand(
        val inProgress: Boolean, val progress: Int
    ) :
        ViewCommand<CommunityDocDownloadView>("isDownloadingInProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.isDownloadingInProgress(
                inProgress,
                progress
            )
        }
    }

    inner class InitToolbarCommand : ViewCommand<CommunityDocDownloadView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Stores the nullable callback as given; a null value is passed through to the view unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int, val callback: (() -> Boolean)?
    ) :
        ViewCommand<CommunityDocDownloadView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.initToolbarBackButton(
                iconRes,
                callback
            )
        }
    }

    inner class ClearMenuCommand : ViewCommand<CommunityDocDownloadView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) :
        ViewCommand<CommunityDocDownloadView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) :
        ViewCommand<CommunityDocDownloadView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Uses the same tag string as SetTitleCommand but is a distinct class, and the single strategy
     * matches on class.
     */
    inner class SetTitle1Command(
        val title: String
    ) :
        ViewCommand<CommunityDocDownloadView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<CommunityDocDownloadView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<CommunityDocDownloadView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The one-execution strategy makes this the only command class kept just until delivery among
     * those for plain text.
     */
    inner class ShowMessageCommand(
        val message: String
    ) :
        ViewCommand<CommunityDocDownloadView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<CommunityDocDownloadView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * One-execution, so a countdown snackbar is never replayed after it has been shown.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String, val isCountdown: Boolean
    ) :
        ViewCommand<CommunityDocDownloadView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.showAccentSnackbar(
                text,
                isCountdown
            )
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) :
        ViewCommand<CommunityDocDownloadView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until a view is attached to receive it.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) :
        ViewCommand<CommunityDocDownloadView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * One queued instance at most, replayed on each attach.
     */
    inner class HideKeyboardCommand : ViewCommand<CommunityDocDownloadView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The id is stored so the same field can be focused on replay.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) :
        ViewCommand<CommunityDocDownloadView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Dropped from the queue after its first delivery.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) :
        ViewCommand<CommunityDocDownloadView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Dropped after one delivery, like the other navigation commands.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) :
        ViewCommand<CommunityDocDownloadView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityDocDownloadView) {
            mvpView.openSignInScreen(url)
        }
    }
}
