/*
 * Buffers commands between the presenter and its attached views. Each method wraps its arguments
 * in a ViewCommand, has the command queue apply that command's strategy, forwards the call to
 * every attached view, then lets the queue finish the strategy. The queue lives in the
 * MvpViewState base and is replayed into a view when it attaches, so strategies decide what a
 * returning screen sees: AddToEndSingle keeps only the latest call per tag, OneExecution runs a
 * call once and then drops it, and Skip never queues it. Every method follows the same four steps
 * in the same order.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

// Moxy locates the view state by this generated class name
class `BusinessTripsMyRequestsView$$State` :
    MvpViewState<BusinessTripsMyRequestsView>(), BusinessTripsMyRequestsView {

    /**
     * Render commands all use the tag "render", so the queue holds at most one state. After
     * Loading then TripsLoaded, a view attaching later receives only TripsLoaded, never the
     * sequence that led to it.
     */
    override fun render(state: BusinessTripsMyRequestsViewState) {
        val command = RenderCommand(state)
        // This runs before the view check, so the command is queued or dropped even when nothing
        // is attached. Moving the check above it would lose the state for views that attach later.
        mViewCommands.beforeApply(command)
        // With no view attached the call stops here and the queued command waits for replay.
        // afterApply is not reached, so a OneExecution command stays queued until some view
        // receives it.
        if (hasNotView()) return
        mViews.forEach {
            it.render(state)
        }
        // Under AddToEndSingle, afterApply leaves the command queued for later replay. Under
        // OneExecution it removes the command.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the state so replay can call render again on a newly attached view. Replay goes
     * through apply; the live path above calls the views directly.
     */
    inner class RenderCommand(val state: BusinessTripsMyRequestsViewState) :
        ViewCommand<BusinessTripsMyRequestsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.render(state)
    }

    /**
     * Under Skip the command is never queued. A dialog requested while detached is lost, and a
     * view that attaches again does not pop it up a second time.
     */
    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?
    ) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Title and message may be null, matching the defaults on the interface, and are passed on
     * unchanged.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) : ViewCommand<BusinessTripsMyRequestsView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.showInfoDialog(status, title, message)
    }

    /**
     * Also skipped: an intent issued while detached is dropped, so a reattached view never opens
     * the browser by itself.
     */
    override fun openUrlBrowserIntent(intent: Intent) {
        val command = OpenUrlBrowserIntentCommand(intent)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openUrlBrowserIntent(intent)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenUrlBrowserIntentCommand(val intent: Intent) : ViewCommand<BusinessTripsMyRequestsView>("openUrlBrowserIntent", SkipStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.openUrlBrowserIntent(intent)
    }

    /**
     * The methods from here on come from BaseFragmentView. Each one's replay behaviour is fixed
     * only by the tag and the strategy class passed to its command.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Repeated initToolbar calls leave just one queued command, because the tag is shared.
     */
    inner class InitToolbarCommand : ViewCommand<BusinessTripsMyRequestsView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.initToolbar()
    }

    /**
     * The callback lambda stays referenced by the queued command until a newer call replaces it,
     * so whatever it captures stays reachable as long as this view state does.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<BusinessTripsMyRequestsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    /**
     * clearMenu and initMenu use different tags, so both can be queued, and a newer call moves its
     * command to the end. For example, initMenu, clearMenu, initMenu leaves clearMenu then
     * initMenu, so replay clears first and builds the menu last.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<BusinessTripsMyRequestsView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.clearMenu()
    }

    /**
     * Only the last menu resource is kept for replay.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes:Int) : ViewCommand<BusinessTripsMyRequestsView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.initMenu(menuRes)
    }

    /**
     * Shares the tag "setTitle" with the String overload below, so the two replace each other in
     * the queue.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<BusinessTripsMyRequestsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.setTitle(titleRes)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Distinct class, same tag. setTitle(resource) followed by setTitle(text) leaves only the text
     * version queued, and vice versa.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<BusinessTripsMyRequestsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.setTitle(title)
    }

    /**
     * Only the last Boolean survives. For example, true then false replays just false to a late
     * view.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<BusinessTripsMyRequestsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.setProgressVisibility(isVisible)
    }

    /**
     * Separate tag from progress visibility, so both flags are replayed independently.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<BusinessTripsMyRequestsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.setErrorVisibility(isVisible)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution: a message sent while detached is shown once to the next attached view, then
     * removed. Two messages sent while detached are both queued and both shown, because this
     * strategy does not deduplicate.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<BusinessTripsMyRequestsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.showMessage(message)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<BusinessTripsMyRequestsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    /**
     * isCountdown is passed through untouched; this class does not read it.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Runs once, like showMessage; it is not replayed after it has reached a view.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<BusinessTripsMyRequestsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<BusinessTripsMyRequestsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.showBottomPopup(message)
    }

    /**
     * Unlike openUrlBrowserIntent, which is skipped, a browser navigation requested while detached
     * still happens once, on the next attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<BusinessTripsMyRequestsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * hideKeyboard and showKeyboard have separate tags, so both can sit in the queue. Replay runs
     * them in queue order, with the most recent call last.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<BusinessTripsMyRequestsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.hideKeyboard()
    }

    /**
     * Keeps only the last viewId; an earlier showKeyboard command is replaced.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<BusinessTripsMyRequestsView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.showKeyboard(viewId)
    }

    /**
     * Queued once if no view is attached, and removed after it has been applied, so the tab opens
     * a single time.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<BusinessTripsMyRequestsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.openCustomTabsView(url)
    }

    /**
     * Every call while detached adds its own command. Three calls would open the sign-in screen
     * three times on attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the url until the command has run once, then the queue removes it.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<BusinessTripsMyRequestsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BusinessTripsMyRequestsView) = mvpView.openSignInScreen(url)
    }
}
