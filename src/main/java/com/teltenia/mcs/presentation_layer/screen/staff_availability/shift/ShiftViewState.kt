/*
 * Stands between a presenter and its ShiftView instances. Each ShiftView call is wrapped in a
 * command object and handed to the inherited mViewCommands queue, then forwarded to every view in
 * mViews. The queue uses each command's strategy to decide what to keep. A view that attaches
 * later gets the kept commands replayed through their apply methods. Every override follows the
 * same three steps in the same order, and the queue relies on that order.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.shift

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

/**
 * Implements ShiftView so a presenter can call it whether or not a real view is attached; mViews
 * and mViewCommands come from MvpViewState.
 */
class `ShiftView$$State` : MvpViewState<ShiftView>(), ShiftView{

    /**
     * Replay form of setEmployeesList. AddToEndSingleStrategy keeps only the latest such command,
     * so a view attaching after setEmployeesList(a) then setEmployeesList(b) receives only b.
     */
    inner class SetEmployeesListCommand(
        val list: List<StaffAvailabilityEmployee>
    ) : ViewCommand<ShiftView>("setEmployeesList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ShiftView) {
            mvpView.setEmployeesList(list)
        }
    }

    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        val command = SetEmployeesListCommand(list)
        // Recording happens before the view check so that a call made while no view is attached is
        // still queued and delivered on attach; moving it below the return would drop such calls.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here and the command stays queued; afterApply is
        // skipped because nothing has been delivered yet.
        if(hasNotView()) return

        // Calls the view method directly instead of command.apply; both routes end in the same
        // ShiftView call.
        mViews.forEach {
            it.setEmployeesList(list) }

        // afterApply runs only after every attached view got the call; under this strategy the
        // command stays queued for replay.
        mViewCommands.afterApply(command)

    }

    /**
     * Holds the date picker config for replay; a newer config replaces the queued one, so a
     * reattached view sees only the last.
     */
    inner class SetStaffDateConfigCommand(
        val config: DatePickerDialog.DialogConfig
    ) : ViewCommand<ShiftView>("setStaffDateConfig", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ShiftView) {
            mvpView.setStaffDateConfig(config)
        }
    }

    override fun setStaffDateConfig(config: DatePickerDialog.DialogConfig) {
        val command = SetStaffDateConfigCommand(config)
        mViewCommands.beforeApply(command)

        if(hasNotView()) return

        mViews.forEach {
            it.setStaffDateConfig(config) }

        mViewCommands.afterApply(command)

    }

    /**
     * The date arrives already as a String. For example, two setDate calls while detached leave
     * one SetDateCommand carrying the second value.
     */
    inner class SetDateCommand(
        val date: String
    ) : ViewCommand<ShiftView>("setDate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ShiftView) {
            mvpView.setDate(date)
        }
    }

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)

        if(hasNotView()) return

        mViews.forEach {
            it.setDate(date) }

        mViewCommands.afterApply(command)

    }

    /**
     * Carries the onSendClick lambda, but under SkipStrategy nothing is queued, so this object
     * only passes through the strategy hooks and is never replayed.
     */
    inner class OpenStatusesBottomSheetCommand(
        val title: String,
        val statusesList: List<Status>,
        val onSendClick: (status: Status) -> Unit
    ) : ViewCommand<ShiftView>("openStatusesBottomSheet", SkipStrategy::class.java) {

        override fun apply(mvpView: ShiftView) {
            mvpView.openStatusesBottomSheet(title, statusesList, onSendClick)
        }
    }

    override fun openStatusesBottomSheet(title: String, statusesList: List<Status>, onSendClick: (status: Status) -> Unit) {
        val command = OpenStatusesBottomSheetCommand(title, statusesList, onSendClick)
        mViewCommands.beforeApply(command)

        // If no view is attached at call time, the sheet is simply not shown; unlike the setters,
        // a later attach does not bring it back.
        if(hasNotView()) return

        mViews.forEach {
            it.openStatusesBottomSheet(title, statusesList, onSendClick) }

        mViewCommands.afterApply(command)

    }

    /**
     * OneExecutionStateStrategy queues the toast while detached and removes it once delivered, so
     * it appears once per call.
     */
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<ShiftView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ShiftView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(message: String) {
        // The toast message is shown once and then removed from state.
        val command = ShowToastCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView()) return

        mViews.forEach {
            it.showToast(message) }

        // This afterApply is what drops the delivered toast; skipping it would show the toast
        // again on the next attach.
        mViewCommands.afterApply(command)

    }

    /**
     * From here on, the commands replay methods that ShiftView inherits from BaseFragmentView; the
     * three-step pattern is unchanged.
     */
    inner class InitToolbarCommand : ViewCommand<ShiftView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.initToolbar()
        }
    }

    /**
     * initToolbar takes no arguments, so the queue holds at most one such command and reruns it on
     * each attach.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is stored with the icon and replayed with it; a null callback is
     * passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<ShiftView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<ShiftView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<ShiftView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<ShiftView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * Second setTitle overload, taking a plain string instead of a resource id; it reuses the tag
     * setTitle but is a separate command class.
     */
    inner class SetTitle1Command(
            val title: String
    ) : ViewCommand<ShiftView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are separate commands, so each keeps its own latest value. For
     * example, setProgressVisibility(true) then (false) replays only false.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ShiftView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ShiftView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * Like showToast, each message call is delivered once. Two calls while detached queue two
     * commands; both are shown on attach and then removed.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ShiftView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ShiftView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * The text and the isCountdown flag travel together in the one-time command, so a queued
     * snackbar keeps the flag it was called with.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<ShiftView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<ShiftView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation uses the one-time strategy, so a reattach does not reopen the browser for the
     * same Uri.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<ShiftView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show keyboard are different commands. Each keeps its own latest entry, and they
     * replay in the order they were last called.
     */
    inner class HideKeyboardCommand : ViewCommand<ShiftView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<ShiftView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    /**
     * Opens once per call; the url string is passed on unchanged.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<ShiftView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening the sign-in screen is one-time as well, so reattaching after it does not open it a
     * second time.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<ShiftView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShiftView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }
}
