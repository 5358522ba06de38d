/*
 * Implements BookingView by wrapping each call in a ViewCommand and routing it through Moxy's
 * MvpViewState. Every override takes the same path: it builds the command, hands it to
 * mViewCommands.beforeApply, and returns at once if no view is attached. Otherwise it calls the
 * same method on each view in mViews, then hands the command to afterApply. The strategy class
 * given to each command decides what an attaching view replays: AddToEndStrategy keeps every call
 * in order, AddToEndSingleStrategy keeps only the newest of its command class,
 * OneExecutionStateStrategy keeps a call until it has run once, and SkipStrategy keeps nothing.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * mViewCommands and mViews come from MvpViewState, which also replays the queue through each
 * command's apply when a view attaches. This class only records calls and forwards them to the
 * views already attached.
 */
class `BookingView$$State` : MvpViewState<BookingView>(), BookingView {

    override fun setError(error: String) {
        val updateCommand = SetErrorCommand(error)
        // beforeApply runs before the view check, so the call is recorded even with no view
        // attached. Under AddToEndStrategy it is appended, so errors "A" then "B" sent while
        // detached both reach the next view, with A first.
        this.mViewCommands.beforeApply(updateCommand)
        // Returning here skips afterApply. For this strategy that changes nothing, but it is also
        // how the OneExecutionStateStrategy commands further down stay queued until a view
        // attaches.
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setError(error)
        }

        // afterApply runs only after every attached view has handled the call. AddToEndStrategy
        // does nothing at this step, so the command stays queued for views that attach later.
        this.mViewCommands.afterApply(updateCommand)
    }

    inner class SetErrorCommand(val error: String) : ViewCommand<BookingView>(
        "setError", AddToEndStrategy::class.java
    ) {
        /**
         * Called on replay to a newly attached view, it repeats setError with the message captured
         * when the command was built.
         */
        override fun apply(mvpView: BookingView) {
            mvpView.setError(error)
        }
    }

    /**
     * time is forwarded untouched. Each call adds its own command, so start times t1 then t2
     * replay as t1 followed by t2, leaving the view on t2.
     */
    override fun updateStartBookingTime(time: Long) {
        val updateCommand = UpdateStartBookingTimeCommand(time)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.updateStartBookingTime(time)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * Holds the time for replay; apply sends it back to a reattaching view exactly as it was first
     * given.
     */
    inner class UpdateStartBookingTimeCommand(val time: Long) : ViewCommand<BookingView>(
        "updateStartBookingTime", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.updateStartBookingTime(time)
        }
    }

    /**
     * Kept in queue entries of its own, separate from start-time updates. A view attaching later
     * receives start and end updates interleaved in the order they were made.
     */
    override fun updateEndBookingTime(time: Long) {
        val updateCommand = UpdateEndBookingTimeCommand(time)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.updateEndBookingTime(time)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class UpdateEndBookingTimeCommand(val time: Long) : ViewCommand<BookingView>(
        "updateEndBookingTime", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.updateEndBookingTime(time)
        }
    }

    override fun setBookingButtonActivity(
        isActive: Boolean,
        durationInMinutes: Long,
        startHour: Int
    ) {
        // All three arguments go into one command, so a replay restores the active flag, duration
        // and start hour exactly as they were passed together, never mixed across calls.
        val updateCommand = SetBookingButtonActivityCommand(isActive, durationInMinutes, startHour)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setBookingButtonActivity(isActive, durationInMinutes, startHour)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class SetBookingButtonActivityCommand(
        val isActive: Boolean,
        val durationInMinutes: Long, val startHour: Int
    ) : ViewCommand<BookingView>(
        "setBookingButtonActivity", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.setBookingButtonActivity(isActive, durationInMinutes, startHour)
        }
    }

    /**
     * title and onDismiss keep the interface's null defaults, which Kotlin carries over to
     * overrides and does not allow them to restate.
     */
    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?,
        onDismiss: (() -> Unit)?
    ) {
        val updateCommand = ShowInfoDialogCommand(status, title, message, onDismiss)
        // Under SkipStrategy, beforeApply does not queue the command. With no view attached, the
        // dialog and its onDismiss lambda are dropped and never shown later.
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showInfoDialog(status, title, message, onDismiss)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?,
        val onDismiss: (() -> Unit)?
    ) : ViewCommand<BookingView>(
        "showInfoDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showInfoDialog(status, title, message, onDismiss)
        }
    }

    override fun goBack() {
        val updateCommand = GoBackCommand()
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.goBack()
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class GoBackCommand : ViewCommand<BookingView>(
        "goBack", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.goBack()
        }
    }

    override fun updateWorkplaceInfo(workplace: WorkplaceModel, floor: FloorModel) {
        // workplace and floor travel in one command, so each replayed step hands the view the pair
        // that was passed together.
        val updateCommand = UpdateWorkplaceInfoCommand(workplace, floor)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.updateWorkplaceInfo(workplace, floor)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class UpdateWorkplaceInfoCommand(
        val workplace: WorkplaceModel,
        val floor: FloorModel
    ) : ViewCommand<BookingView>(
        "updateWorkplaceInfo", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.updateWorkplaceInfo(workplace, floor)
        }
    }

    override fun showTimePickerDialog(
        selectedIndex: Int,
        hour: Int,
        minute: Int,
        callback: (Long, Int, Int) -> Unit
    ) {
        // callback is only stored and forwarded; nothing here invokes it, so its three values come
        // from whichever view shows the picker.
        val updateCommand = ShowTimePickerDialogCommand(selectedIndex, hour, minute, callback)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showTimePickerDialog(selectedIndex, hour, minute, callback)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * SkipStrategy, so the callback is held only for the live call. A reattached view is not asked
     * to show the picker again.
     */
    inner class ShowTimePickerDialogCommand(
        val selectedIndex: Int,
        val hour: Int,
        val minute: Int,
        val callback: (Long, Int, Int) -> Unit
    ) : ViewCommand<BookingView>(
        "showTimePickerDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showTimePickerDialog(selectedIndex, hour, minute, callback)
        }
    }

    override fun setDateTime(dateTime: String) {
        val updateCommand = SetDateTimeCommand(dateTime)
        this.mViewCommands.beforeApply(updateCommand)
        // With no view attached, the queued command delivers the string on the next attach, after
        // any earlier setDateTime calls still in the queue.
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setDateTime(dateTime)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * dateTime is passed through as given, and every call is queued and replayed in order.
     */
    inner class SetDateTimeCommand(val dateTime: String) : ViewCommand<BookingView>(
        "setDateTime", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.setDateTime(dateTime)
        }
    }

    override fun updateSettings(settings: BookingSettingsModel) {
        val updateCommand = UpdateSettingsCommand(settings)
        // Each settings object is appended, so a view attaching after two updates receives both,
        // oldest first, and ends with the newer one.
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.updateSettings(settings)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class UpdateSettingsCommand(val settings: BookingSettingsModel) :
        ViewCommand<BookingView>(
            "updateSettings", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: BookingView) {
            mvpView.updateSettings(settings)
        }
    }

    /**
     * values and selectedIndex are forwarded unchecked; nothing here ensures that selectedIndex
     * lies within values. As with the other pickers, a call made while detached is dropped.
     */
    override fun showDateTimePickerDialog(values: List<String>, selectedIndex: Int) {
        val updateCommand = ShowDateTimePickerDialogCommand(values, selectedIndex)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showDateTimePickerDialog(values, selectedIndex)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * SkipStrategy is set on the command as well as on the interface method, so the picker is
     * never part of the replayed state.
     */
    inner class ShowDateTimePickerDialogCommand(
        val values: List<String>,
        val selectedIndex: Int
    ) : ViewCommand<BookingView>(
        "showDateTimePickerDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showDateTimePickerDialog(values, selectedIndex)
        }
    }

    override fun onQrBooking() {
        val updateCommand = OnQrBookingCommand()
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.onQrBooking()
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class OnQrBookingCommand : ViewCommand<BookingView>(
        "onQrBooking", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.onQrBooking()
        }
    }

    /**
     * From here on, the overrides cover methods BookingView takes from BaseFragmentView.
     * AddToEndSingleStrategy removes the queued InitToolbarCommand before adding the new one, so
     * at most one is replayed.
     */
    override fun initToolbar() {
        val updateCommand = InitToolbarCommand()
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.initToolbar()
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class InitToolbarCommand : ViewCommand<BookingView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // Only the newest iconRes and callback pair stays queued; a null callback is stored and
        // forwarded as given.
        val updateCommand = InitToolbarBackButtonCommand(iconRes, callback)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<BookingView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so queuing one never removes the
     * other. Replay follows the order in which each was last issued; for example, initMenu(m) then
     * clearMenu() replays initMenu(m) and then clearMenu().
     */
    override fun clearMenu() {
        val updateCommand = ClearMenuCommand()
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.clearMenu()
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class ClearMenuCommand : ViewCommand<BookingView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val updateCommand = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.initMenu(menuRes)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<BookingView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This is the resource-id overload of setTitle. Its queued command is replaced only by a later
     * resource-id title, not by the String overload.
     */
    override fun setTitle(titleRes: Int) {
        val updateCommand = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setTitle(titleRes)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<BookingView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val updateCommand = SetTitle1Command(title)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setTitle(title)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * Shares the setTitle tag with SetTitleCommand but is its own class, so a resource title and a
     * text title can both be queued. On replay, the one set last runs last and wins.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<BookingView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Only the newest visibility stays queued: true then false while detached replays just
        // false.
        val updateCommand = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setProgressVisibility(isVisible)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<BookingView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Independent of setError: hiding the error area leaves the queued SetErrorCommand entries
        // in place.
        val updateCommand = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.setErrorVisibility(isVisible)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<BookingView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy: beforeApply queues the command and afterApply removes it. A
     * message sent to an attached view is therefore never replayed, while one sent with no view
     * waits and is shown once on the next attach.
     */
    override fun showMessage(message: String) {
        val updateCommand = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showMessage(message)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * The strategy named here, not the override above, decides queuing; with AddToEndStrategy,
     * every past message would reappear on each attach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<BookingView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Only the latest value is kept, and it is replayed on each attach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val updateCommand = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BookingView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BookingView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * text and isCountdown go into one command under the same run-once rule as showMessage.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val updateCommand = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<BookingView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Runs once, like showMessage: a popup requested while detached appears once on the next
     * attach.
     */
    override fun showBottomPopup(message: String) {
        val updateCommand = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showBottomPopup(message)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<BookingView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A browser navigation requested while detached is performed once, on the next attach, and not
     * on any attach after that.
     */
    override fun navigateToBrowser(uri: Uri) {
        val updateCommand = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.navigateToBrowser(uri)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<BookingView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        // HideKeyboardCommand and ShowKeyboardCommand are separate classes, so both may be queued.
        // Replay follows the order in which they were last issued, so showKeyboard(id) then
        // hideKeyboard() ends with the keyboard hidden.
        val updateCommand = HideKeyboardCommand()
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.hideKeyboard()
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class HideKeyboardCommand : ViewCommand<BookingView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        // Only the newest viewId is kept; a later showKeyboard with another id replaces the queued
        // one.
        val updateCommand = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.showKeyboard(viewId)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<BookingView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        // url is forwarded unchanged and, like the other navigation calls, runs once even if
        // issued while detached.
        val updateCommand = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.openCustomTabsView(url)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    /**
     * OneExecutionStateStrategy here keeps a URL from opening again when the screen reattaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<BookingView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BookingView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        // Same run-once handling as openCustomTabsView, but under its own command class, so the
        // two never replace each other.
        val updateCommand = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(updateCommand)
        if (this.hasNotView()) {
            return
        }

        for (view in this.mViews) {
            view.openSignInScreen(url)
        }

        this.mViewCommands.afterApply(updateCommand)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<BookingView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs during replay, after which afterApply drops this command from the queue.
         */
        override fun apply(mvpView: BookingView) {
            mvpView.openSignInScreen(url)
        }
    }
}
