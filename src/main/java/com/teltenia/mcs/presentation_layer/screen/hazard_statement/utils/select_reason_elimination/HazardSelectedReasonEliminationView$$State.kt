/*
 * Records each call the presenter makes on the hazard elimination reason view as a command object
 * and passes it on to every attached view. Each method first hands its command to
 * mViewCommands.beforeApply so the queue keeps it under its strategy. It then returns early when
 * no view is attached; otherwise it calls the same method on each view in mViews, and afterApply
 * lets the strategy drop commands meant to run once. Commands still queued are replayed through
 * their apply methods when a view attaches. This lets lists, titles and toolbar setup survive view
 * re-creation, while messages and navigation are delivered a single time.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason

/**
 * Implements the view interface itself, so a presenter can call it in place of a real view; mViews
 * and mViewCommands are inherited from MvpViewState.
 */
class `HazardSelectedReasonEliminationView$$State` : MvpViewState<HazardSelectedReasonEliminationView>(),
                                                 HazardSelectedReasonEliminationView {

    /**
     * Under AddToEndSingleStrategy a newer list replaces the queued older one. For example, a call
     * with 3 reasons and then one with 5 while detached replays only the 5-item list on attach.
     */
    override fun updateList(list: List<HazardEliminationReason>) {
        val command = UpdateListCommand(list)
        // Recording has to come before the view check. If it followed the early return, a call
        // made while detached would be lost instead of replayed later.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued for the next view that attaches.
        if (hasNotView()) return

        for (view in mViews) {
            view.updateList(list)
        }

        // afterApply runs only after every attached view has received the call, so the strategy
        // adjusts the queue once delivery has happened.
        mViewCommands.afterApply(command)
    }

    /**
     * Error text is treated as state. A re-attached view sees only the most recent error, not
     * every earlier one.
     */
    override fun setError(errorText: String) {
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setError(errorText)
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is stored in the command, so the queue keeps a reference to it until a newer
     * back-button command replaces it. A null callback is passed through unchanged.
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
     * String overload of setTitle. It builds SetTitle1Command, a separate command class from the
     * one used for resource ids, although both carry the tag "setTitle".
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
     * The message command uses OneExecutionStateStrategy: beforeApply queues it and afterApply
     * removes it once the views have shown it. A message sent while detached is therefore shown
     * once on attach and not again on later re-attachments.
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
     * Both text and isCountdown are captured, so a delayed delivery shows the same snackbar. Like
     * the other one-shot commands, it does not stay queued after delivery.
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

    /**
     * The popup is one-shot, so rotating or re-attaching does not show it a second time.
     */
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
     * Navigation is one-shot, so re-attaching the screen does not open the browser again for a uri
     * that was already handled.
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
     * hideKeyboard and showKeyboard queue separate commands. After re-attach both may replay, in
     * the order of their latest calls.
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
     * Only the most recent viewId is kept for replay. Two calls with ids 1 and then 2 restore
     * focus handling for id 2 alone.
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

    /**
     * Like openCustomTabsView, the sign-in url is delivered once and then leaves the queue.
     */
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
     * Holds the list so apply can hand it to a view that attaches after the original call. The tag
     * and strategy passed to ViewCommand decide how repeated calls are kept in the queue.
     */
    inner class UpdateListCommand(val list: List<HazardEliminationReason>) : ViewCommand<HazardSelectedReasonEliminationView>(
            "updateList",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.updateList(list)
        }
    }

    inner class SetErrorCommand(val errorText: String) : ViewCommand<HazardSelectedReasonEliminationView>(
            "setError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.setError(errorText)
        }
    }

    inner class InitToolbarCommand : ViewCommand<HazardSelectedReasonEliminationView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable callback is kept exactly as given, so apply forwards null as null and the view
     * decides what a missing callback means.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<HazardSelectedReasonEliminationView>(
                    "initToolbarBackButton",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<HazardSelectedReasonEliminationView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<HazardSelectedReasonEliminationView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HazardSelectedReasonEliminationView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is its own class, carrying the String
     * title instead of a resource id.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<HazardSelectedReasonEliminationView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HazardSelectedReasonEliminationView>(
                    "setProgressVisibility",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HazardSelectedReasonEliminationView>(
                    "setErrorVisibility",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * As a one-shot command, its apply is used to deliver the message to a view that attaches
     * after a call made while none was attached.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<HazardSelectedReasonEliminationView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HazardSelectedReasonEliminationView>(
                    "initBottomMenuVisibility",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Replays both the text and the countdown flag together, so a restored snackbar matches the
     * original call.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<HazardSelectedReasonEliminationView>(
                    "showAccentSnackbar",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<HazardSelectedReasonEliminationView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<HazardSelectedReasonEliminationView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Carries no arguments, so the queued command replays the same way however many times
     * hideKeyboard was called.
     */
    inner class HideKeyboardCommand : ViewCommand<HazardSelectedReasonEliminationView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HazardSelectedReasonEliminationView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url is opened at most once through the queue; after delivery the command is removed.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HazardSelectedReasonEliminationView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Same one-shot handling as OpenCustomTabsViewCommand, but it calls openSignInScreen with the
     * stored url.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<HazardSelectedReasonEliminationView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: HazardSelectedReasonEliminationView) {
            mvpView.openSignInScreen(url)
        }
    }
}
