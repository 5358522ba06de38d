/*
 * Implements the view contract as a Moxy view state that sits between the presenter and the views
 * attached to it. Each override wraps its arguments in a command and lets that command's strategy
 * update the queue in mViewCommands. It then forwards the call to every view in mViews and finally
 * runs afterApply. AddToEndSingleStrategy commands keep the latest call of each kind for replay on
 * attach. OneExecutionStateStrategy commands (messages, snackbars, popups, navigation, external
 * screens) are dropped once delivered. Every method keeps the same order: beforeApply, view check,
 * dispatch, afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel

// Moxy finds the view state by this exact class name
class `AlertServiceSettingsMultiView$$State`() :
    MvpViewState<AlertServiceSettingsMultiView>(), AlertServiceSettingsMultiView {

    /**
     * Shows the pattern every override here follows; the others differ only in the command class
     * and the arguments they carry.
     */
    override fun updateNamePickerList(namePickerList: List<NamePickerModel>) {
        // The command keeps the list reference, so a list changed after this call would also be
        // what a later replay shows.
        val command = UpdateNamePickerListCommand(namePickerList)
        // This runs before the view check so the call is recorded even when no view is attached,
        // and a later attach can replay it.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped. The queued
        // command then waits in mViewCommands and is applied when a view attaches.
        if (hasNotView()) return
        // Every attached view gets the call, not just the first; with one fragment attached that
        // is a single call.
        mViews.forEach { it.updateNamePickerList(namePickerList) }
        // For AddToEndSingleStrategy commands this changes nothing, so the list stays queued for
        // the next attach; one-shot strategies remove their command here.
        mViewCommands.afterApply(command)
    }

    /**
     * Because only the latest state is kept, calling false then true leaves just the true command,
     * so a re-created view comes back with the button enabled.
     */
    override fun updateReadyButtonState(enabled: Boolean) {
        val command = UpdateReadyButtonStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.updateReadyButtonState(enabled) }
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is recorded like any other value and replaces an earlier non-null one, so
     * replay shows no error text after the error has been cleared.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setError(error) }
        mViewCommands.afterApply(command)
    }

    /**
     * The last position stays queued, so every re-attach scrolls again to it, not only the first
     * display.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.scrollToPosition(position) }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored inside the queued command and is held by this view state until
     * another call replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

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

    /**
     * Resource-id overload of setTitle; it is queued as SetTitleCommand, separately from the
     * string overload below.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Replay applies queued commands in order, so of the two setTitle overloads the one called
     * last runs last and sets the visible title. For example, setTitle(R.string.x) then
     * setTitle("y") ends with "y".
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded as state, so a view attached during loading is shown the progress indicator as
     * well.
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
     * A one-shot command: shown once on the attached views, or kept until the next attach if none
     * is attached, then removed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot, so a rotation after it was shown does not show the snackbar a second time.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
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
     * Navigation is one-shot, so re-attaching the view does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded as state, so each re-attach hides the keyboard again until showKeyboard replaces
     * this command.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    /**
     * The view id is kept, so replay asks for the keyboard on that same view each time a view
     * attaches.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like navigateToBrowser; the URL is handed on unchanged.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the sign-in screen opens once per call even across re-attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command pairs a tag string with a strategy class; the strategy decides how the command
     * joins or leaves the queue, and the tag names it there.
     */
    inner class UpdateNamePickerListCommand(val namePickerList: List<NamePickerModel>) :
        ViewCommand<AlertServiceSettingsMultiView>(
            "updateNamePickerList",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called when the view state dispatches or replays this command; it only hands the stored
         * values back to the view.
         */
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.updateNamePickerList(namePickerList)
        }
    }

    inner class UpdateReadyButtonStateCommand(val enabled: Boolean) : ViewCommand<AlertServiceSettingsMultiView>(
        "updateReadyButtonState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.updateReadyButtonState(enabled)
        }
    }

    inner class SetErrorCommand(val error: String?) : ViewCommand<AlertServiceSettingsMultiView>(
        "setError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.setError(error)
        }
    }

    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<AlertServiceSettingsMultiView>(
        "scrollToPosition",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.scrollToPosition(position)
        }
    }

    inner class InitToolbarCommand : ViewCommand<AlertServiceSettingsMultiView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both the icon resource and the nullable callback travel with the command and are passed back
     * unchanged on replay.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<AlertServiceSettingsMultiView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<AlertServiceSettingsMultiView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<AlertServiceSettingsMultiView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitle1Command below, although the two are separate command
     * classes with separate arguments.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<AlertServiceSettingsMultiView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The "1" only separates the string overload's command from the resource-id one above.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<AlertServiceSettingsMultiView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<AlertServiceSettingsMultiView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<AlertServiceSettingsMultiView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once it has reached a view, so the message is
     * not shown again when the screen is re-created.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<AlertServiceSettingsMultiView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<AlertServiceSettingsMultiView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<AlertServiceSettingsMultiView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<AlertServiceSettingsMultiView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Carries an android.net.Uri, unlike the two URL commands below, which take a String.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<AlertServiceSettingsMultiView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Has no arguments, so only whether it is queued matters for replay.
     */
    inner class HideKeyboardCommand : ViewCommand<AlertServiceSettingsMultiView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<AlertServiceSettingsMultiView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<AlertServiceSettingsMultiView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Last of the one-shot commands; like the others it is dropped once applied to a view.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<AlertServiceSettingsMultiView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsMultiView) {
            mvpView.openSignInScreen(url)
        }
    }
}
