/*
 * Records each IdeasHelpView call as a Moxy ViewCommand so the presenter can call the view whether
 * or not a fragment is attached. Each override builds a command and passes it to
 * mViewCommands.beforeApply, so the command's strategy edits the stored queue. It then calls the
 * same method on each attached view in mViews and finishes with afterApply. Views that attach
 * later get the stored queue replayed in order, so screen state survives recreation.
 * AddToEndSingle commands keep only the latest call per command class, while OneExecution commands
 * are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.FAQModel

// Moxy resolves the view state by the "$$State" suffix
class `IdeasHelpView$$State` : MvpViewState<IdeasHelpView>(), IdeasHelpView {
    /**
     * Every override below uses the same steps: record, deliver, then let the strategy finish. For
     * example, lists A and then B sent while detached leave only the B command queued, so a view
     * that attaches receives just B.
     */
    override fun updateFAQView(list: List<FAQModel>) {
        val command = UpdateFAQViewCommand(list)
        // This must run before the view check so that a call made while detached is still queued
        // for replay. Under AddToEndSingleStrategy it first removes any earlier
        // UpdateFAQViewCommand.
        mViewCommands.beforeApply(command)

        // With no attached view the call ends here and afterApply is skipped, so the command stays
        // queued for the next view that attaches.
        if (hasNotView()) return

        // mViews may hold more than one attached view, and each receives the same list reference.
        mViews.forEach {
            it.updateFAQView(list)
        }

        // For AddToEndSingle commands this leaves the queue as beforeApply set it. In the
        // OneExecution overrides the same call removes the command so it is not replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the given list reference, not a copy, so any later change to that list is what a
     * replaying view receives.
     */
    inner class UpdateFAQViewCommand(val list: List<FAQModel>) :
        ViewCommand<IdeasHelpView>("updateFAQView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.updateFAQView(list)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<IdeasHelpView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is queued with the command, so a replayed view receives the same lambda object
     * the presenter passed. A null callback is stored and forwarded unchanged.
     */
    override fun initToolbarBackButton(
            iconRes: Int,
            callback: (() -> Boolean)?
    ) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(
            val iconRes: Int,
            val callback: (() -> Boolean)?
    ) : ViewCommand<IdeasHelpView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so each keeps its own latest
     * call. Replay follows the order of those latest calls: initMenu followed by clearMenu replays
     * as init, then clear.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<IdeasHelpView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasHelpView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Both setTitle overloads use the tag "setTitle" but different command classes, and
     * AddToEndSingleStrategy removes duplicates by class, so one of each can stay queued. For
     * example, setTitle(res), setTitle("x"), setTitle(res) replays as "x" and then res, so the
     * resource title ends up shown.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasHelpView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The suffix only keeps this class name apart from SetTitleCommand; the tag is the same.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasHelpView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the most recent value survives, so a view attaching after setProgressVisibility(true)
     * and then (false) replays just false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the state-like calls above, this goes through a OneExecution command, so a recreated
     * view does not show the message again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasHelpView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasHelpView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * If no view is attached when it is issued, the message stays queued, is delivered to the next
     * view that attaches, and is then removed.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasHelpView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.showMessage(message)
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
     * OneExecution does not remove duplicates, so each call issued while detached queues its own
     * command, and all of them are delivered on attach.
     */
    override fun showAccentSnackbar(
        text: String,
        isCountdown: Boolean
    ) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening the browser is a one-off action: the command is removed after delivery, so a
     * recreated view does not open the link again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use separate AddToEndSingle classes, so the queue can hold one
     * of each, replayed in the order of their latest calls. For example, hide, show, hide replays
     * as show, then hide.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * A sign-in request made while detached waits for the next attached view rather than being
     * lost, and it runs once.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest bottom menu visibility is kept for replay after recreation.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasHelpView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<IdeasHelpView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<IdeasHelpView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<IdeasHelpView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Carries no arguments, so the queued command records only that a hide was the latest request.
     */
    inner class HideKeyboardCommand :
        ViewCommand<IdeasHelpView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasHelpView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is stored and forwarded unchanged, and the view resolves it.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<IdeasHelpView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Like the other navigation commands, this one is removed after its first delivery.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<IdeasHelpView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<IdeasHelpView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasHelpView) {
            mvpView.openSignInScreen(url)
        }
    }
}
