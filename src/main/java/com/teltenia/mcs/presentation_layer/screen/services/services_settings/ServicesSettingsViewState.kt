/*
 * Records each call the presenter makes on the services settings view as a command, so a view that
 * detaches and reattaches can be rebuilt. Each method wraps its arguments in an inner ViewCommand
 * and lets mViewCommands apply that command's strategy to the saved queue. It then forwards the
 * call to every attached view and finishes with afterApply. Commands tagged AddToEndSingleStrategy
 * keep only the latest call of their class and are replayed to views that attach later. Commands
 * tagged OneExecutionStateStrategy run once and are then dropped. Every method keeps the same
 * beforeApply, forward, afterApply order.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_settings

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.services.ServiceSettings

// Moxy locates the view state by the "$$State" suffix, so the name must stay as is
class `ServicesSettingsView$$State` : MvpViewState<ServicesSettingsView>(),
    ServicesSettingsView {
    /**
     * Every override follows this pattern. Here a new settings list replaces any queued
     * UpdateListCommand, so a reattached view is given only the most recent list.
     */
    override fun updateList(list: List<ServiceSettings>) {
        val command = UpdateListCommand(list)
        // beforeApply runs first so the command reaches the queue even when no view is attached,
        // letting it be replayed later.
        mViewCommands.beforeApply(command)

        // With no view attached the call ends here and afterApply is skipped, so the queued
        // command waits for the next attach.
        if (hasNotView()) {
            return
        }

        // Views that are already attached get the call directly, once each, rather than through
        // the queue.
        for (view in mViews) {
            view.updateList(list)
        }

        // afterApply lets the strategy finish: an AddToEndSingleStrategy command stays queued,
        // while a OneExecutionStateStrategy command is removed here.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand decide how the queue treats this
     * command, and apply is what replays it on a reattaching view.
     */
    inner class UpdateListCommand(val list: List<ServiceSettings>) : ViewCommand<ServicesSettingsView>(
        "updateList", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Only the latest visibility survives in the queue, so calling with true and then false
     * replays just false.
     */
    override fun changeResetSettingsButtonVisibility(visible: Boolean) {
        val command = ChangeResetSettingsButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeResetSettingsButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds a single Boolean, so each replay restores exactly one visibility state for the reset
     * button.
     */
    inner class ChangeResetSettingsButtonVisibilityCommand(val visible: Boolean) : ViewCommand<ServicesSettingsView>(
        "changeResetSettingsButtonVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.changeResetSettingsButtonVisibility(visible)
        }
    }

    /**
     * Toolbar setup is queued as well, so a view that reattaches rebuilds its toolbar without the
     * presenter calling again.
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

    inner class InitToolbarCommand : ViewCommand<ServicesSettingsView>(
        "initToolbar", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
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
     * The callback lambda is held by the queued command until a later initToolbarBackButton call
     * replaces it, so whatever the lambda captures stays referenced that long.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ServicesSettingsView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are different command classes, so both stay queued and replay in the
     * order of their latest calls. For example, clearMenu then initMenu keeps the menu on replay,
     * and a later clearMenu moves to the end and leaves it cleared.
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

    inner class ClearMenuCommand : ViewCommand<ServicesSettingsView>(
        "clearMenu", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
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
     * Only the most recent menu resource is kept, so replay inflates just the last menu requested.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ServicesSettingsView>(
        "initMenu", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The Int and String setTitle overloads use separate command classes that share the tag
     * "setTitle".
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ServicesSettingsView>(
        "setTitle", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Because replacement goes by command class, setTitle(resId) then setTitle("Settings") queues
     * both commands, and replay ends on the string. A later setTitle(resId) moves its command to
     * the end and wins.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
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
     * The 1 only separates this class from SetTitleCommand, and the tag stays the same.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<ServicesSettingsView>(
        "setTitle", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the most recent progress state is replayed, so a view rebuilt mid-load shows progress
     * again until setProgressVisibility(false) is called.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ServicesSettingsView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Error and progress visibility are independent commands, so their latest values are both
     * replayed together, whatever their combination.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ServicesSettingsView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * A message raised while no view is attached stays queued and is shown once on the next
     * attach. After any delivery, afterApply drops it, so recreating the view does not repeat it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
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
     * OneExecutionStateStrategy marks this command as one-shot, unlike the screen-state commands
     * above.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ServicesSettingsView>(
        "showMessage", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Bottom menu visibility is screen state, so its latest value is kept for replay.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ServicesSettingsView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Like a message, the snackbar is shown once and is not shown again on later reattaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ServicesSettingsView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * With views attached the popup appears at once and is then dropped. With none attached it
     * appears once, when a view next attaches.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ServicesSettingsView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot, so recreating the view does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ServicesSettingsView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate classes, so both remain queued and the later one
     * replays last. For example, showKeyboard(id) then hideKeyboard() replays show and then hide,
     * ending hidden.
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

    inner class HideKeyboardCommand : ViewCommand<ServicesSettingsView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Each showKeyboard call replaces the earlier one, so only the latest viewId is replayed.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ServicesSettingsView>(
        "showKeyboard", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Opening the custom tab is one-shot and is not repeated on reattach. A call made while
     * detached fires on the next attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ServicesSettingsView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The sign-in screen opens once per call, and with no view attached it opens on the next
     * attach instead of being lost.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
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
     * Carries only the url string, and afterApply removes the command after delivery, so it is not
     * replayed afterwards.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ServicesSettingsView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: ServicesSettingsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
