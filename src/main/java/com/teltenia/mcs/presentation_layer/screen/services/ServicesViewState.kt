/*
 * Implements ServicesView as a proxy that a presenter calls instead of the real fragment. Each
 * method wraps its arguments in a ViewCommand and hands it to mViewCommands, so the command's
 * strategy can queue it, replace an older one or ignore it. It then forwards the call to every
 * view currently in mViews and lets the strategy finish with afterApply. Commands left in the
 * queue are what Moxy replays to a view that attaches later, so each command's strategy class
 * decides what survives a detach or recreation. The overrides beyond the four ServicesView methods
 * implement the base contract in the same way.
 */
package com.teltenia.mcs.presentation_layer.screen.services

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.ServiceButtonModel

// Named the way Moxy's generated view state providers look it up.
class `ServicesView$$State` : MvpViewState<ServicesView>(), ServicesView {
    /**
     * beforeApply runs first, so the command is recorded even when no view is attached. Returning
     * at hasNotView then skips both the live call and afterApply, which leaves the command queued
     * for replay.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        // The call goes to every attached view, not only the most recent one.
        for (view in mViews) {
            view.initToolbar()
        }

        // afterApply lets a strategy drop a command once it has reached a view. For the
        // AddToEndSingle commands it leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * The callback is kept inside the queued command, so the same function object is handed again
     * to any view that receives the replay.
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
     * This overload records SetTitle1Command, which is a different class from SetTitleCommand, so
     * AddToEndSingle keeps one of each. A new command is always appended at the end, so the later
     * call still wins on replay: setTitle(R) then setTitle("A") queues [SetTitle(R),
     * SetTitle1("A")], and a reattached view ends on "A".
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
     * Only the last visibility survives a detach: calling true and then false leaves a single
     * SetProgressVisibilityCommand(false) to replay.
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
     * The message uses OneExecutionStateStrategy. If no view is attached, it stays queued and is
     * shown on the next attach. Once a view has shown it, afterApply removes it, so it is not
     * repeated on later recreations.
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
     * Hide and show keyboard are separate command classes, so both can sit in the queue in the
     * order of their last calls. For example, show(5), hide(), show(5) leaves [Hide, Show(5)], and
     * replay ends with the keyboard shown.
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
     * A recreated view receives the list passed here, and each new call replaces the previously
     * queued list.
     */
    override fun showServicesButtons(buttons: List<ServiceButtonModel>) {
        val command = ShowServicesButtonsCommand(buttons)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showServicesButtons(buttons)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither queues nor removes anything, so if no view is attached the intent is
     * dropped and never delivered later.
     */
    override fun openUrlBrowserIntent(intent: Intent) {
        val command = OpenUrlBrowserIntentCommand(intent)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openUrlBrowserIntent(intent)
        }

        mViewCommands.afterApply(command)
    }

    override fun openPassWithPermissions() {
        val command = OpenPassWithPermissionsCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openPassWithPermissions()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * As with the other two Skip commands, a permission request made while detached is lost rather
     * than shown when a view returns.
     */
    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.requestLocationPermission()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command class captures the call's arguments and repeats the same method in apply.
     * The string is the command's tag, and the class literal names the strategy that mViewCommands
     * applies to it.
     */
    inner class InitToolbarCommand: ViewCommand<ServicesView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?): ViewCommand<ServicesView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand: ViewCommand<ServicesView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int): ViewCommand<ServicesView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int): ViewCommand<ServicesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.setTitle(titleRes)
        }
    }

    /**
     * Its tag repeats "setTitle", but AddToEndSingle replaces commands by class, so this command
     * does not displace a queued SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String): ViewCommand<ServicesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<ServicesView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<ServicesView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.setErrorVisibility(isVisible)
        }
    }

    /**
     * The snackbar, popup, browser, custom tab and sign-in commands also use this OneExecution
     * strategy, so each one leaves the queue after it first reaches a view, even if it had to wait
     * for one.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<ServicesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean): ViewCommand<ServicesView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean): ViewCommand<ServicesView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String): ViewCommand<ServicesView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri): ViewCommand<ServicesView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand: ViewCommand<ServicesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<ServicesView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<ServicesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String): ViewCommand<ServicesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.openSignInScreen(url)
        }
    }

    inner class ShowServicesButtonsCommand(val buttons: List<ServiceButtonModel>): ViewCommand<ServicesView>("showServicesButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.showServicesButtons(buttons)
        }
    }

    /**
     * The three ServicesView-specific actions use SkipStrategy here, which matches the annotations
     * on the interface, so none of them is ever replayed.
     */
    inner class OpenUrlBrowserIntentCommand(val intent: Intent): ViewCommand<ServicesView>("openUrlBrowserIntent", SkipStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.openUrlBrowserIntent(intent)
        }
    }

    inner class OpenPassWithPermissionsCommand: ViewCommand<ServicesView>("openPassWithPermissions", SkipStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.openPassWithPermissions()
        }
    }

    inner class RequestLocationPermissionCommand: ViewCommand<ServicesView>("requestLocationPermission", SkipStrategy::class.java) {
        override fun apply(view: ServicesView) {
            view.requestLocationPermission()
        }
    }
}
