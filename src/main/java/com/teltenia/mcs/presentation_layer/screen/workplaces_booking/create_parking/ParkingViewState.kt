/*
 * Implements ParkingView as a Moxy MvpViewState that sits between the presenter and any attached
 * views. Each view method follows the same path: it wraps its arguments in a ViewCommand, lets
 * mViewCommands apply that command's strategy through beforeApply, forwards the call to every view
 * in mViews, and then calls afterApply. beforeApply runs before the hasNotView check, so queueing
 * strategies record the command even while nothing is attached, and it is replayed on the next
 * attach. The screen's own methods use AddToEndStrategy or SkipStrategy. The inherited base-view
 * methods use AddToEndSingleStrategy or OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingSettingsModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * mViews holds the currently attached views. mViewCommands is the queue whose commands are
 * replayed through their apply methods when a view attaches.
 */
class `ParkingView$$State` : MvpViewState<ParkingView>(), ParkingView {
    /**
     * AddToEndStrategy appends every call, so three setError calls made while detached are all
     * replayed, oldest first, when a view attaches.
     */
    inner class SetErrorCommand(val error: String) :
        ViewCommand<ParkingView>("setError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setError(error)
        }
    }

    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        // The queue must see the command before the attach check, or a call made while detached
        // would be lost instead of replayed.
        mViewCommands.beforeApply(command)
        // With no view attached the call ends here, and the queued command is the only way the
        // message reaches a view.
        if (hasNotView()) {
            return
        }
        // Live views get the method call directly; apply is only used when the queue replays
        // commands to a newly attached view.
        for (view in mViews) {
            view.setError(error)
        }
        // For AddToEndStrategy this leaves the queue as it is, so the command stays available to
        // views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * Earlier start times are not replaced. A replay sets each recorded time in turn, and the view
     * ends on the most recent one.
     */
    inner class UpdateStartParkingTimeCommand(val time: Long) :
        ViewCommand<ParkingView>("updateStartParkingTime", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.updateStartParkingTime(time)
        }
    }

    override fun updateStartParkingTime(time: Long) {
        val command = UpdateStartParkingTimeCommand(time)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateStartParkingTime(time)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued the same way as the start time, so the end-time history also grows with every call
     * until the queue is cleared.
     */
    inner class UpdateEndParkingTimeCommand(val time: Long) :
        ViewCommand<ParkingView>("updateEndParkingTime", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.updateEndParkingTime(time)
        }
    }

    override fun updateEndParkingTime(time: Long) {
        val command = UpdateEndParkingTimeCommand(time)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateEndParkingTime(time)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores all three arguments so a replay reproduces the exact call. After calls with true,
     * false and true, a reattached view receives three calls and ends active.
     */
    inner class SetParkingButtonActivityCommand(
        val isActive: Boolean,
        val startHour: Int,
        val tomorrowParkingStartHour: Int
    ) :
        ViewCommand<ParkingView>(
            "setParkingButtonActivity",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setParkingButtonActivity(isActive, startHour, tomorrowParkingStartHour)
        }
    }

    override fun setParkingButtonActivity(
        isActive: Boolean,
        startHour: Int,
        tomorrowParkingStartHour: Int
    ) {
        val command = SetParkingButtonActivityCommand(
            isActive,
            startHour,
            tomorrowParkingStartHour
        )
        // Each toggle adds its own entry, because nothing here removes the previous button state.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setParkingButtonActivity(isActive, startHour, tomorrowParkingStartHour)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched, so this command is never replayed and the onDismiss
     * lambda is not kept past the call.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?,
        val onDismiss: (() -> Unit)?
    ) : ViewCommand<ParkingView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showInfoDialog(status, title, message, onDismiss)
        }
    }

    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?,
        onDismiss: (() -> Unit)?
    ) {
        val command = ShowInfoDialogCommand(status, title, message, onDismiss)
        // The queue is unchanged here, so if hasNotView is true the dialog is simply never shown.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoDialog(status, title, message, onDismiss)
        }
        // afterApply also leaves the queue unchanged for SkipStrategy.
        mViewCommands.afterApply(command)
    }

    /**
     * parking and floor are stored in one command, so a replay always restores them as a matching
     * pair.
     */
    inner class UpdateParkingInfoCommand(
        val parking: ParkingLotModel,
        val floor: FloorModel
    ) : ViewCommand<ParkingView>("updateParkingInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.updateParkingInfo(parking, floor)
        }
    }

    override fun updateParkingInfo(parking: ParkingLotModel, floor: FloorModel) {
        // Every update is queued. A view attaching after several changes runs through them all and
        // shows the last lot and floor.
        val command = UpdateParkingInfoCommand(parking, floor)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateParkingInfo(parking, floor)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other dialog commands this one uses SkipStrategy. The request and its callback
     * reach only the views attached right now.
     */
    inner class ShowTimePickerDialogCommand(
        val selectedIndex: Int,
        val hour: Int,
        val minute: Int,
        val callback: (time: Long, hour: Int, minute: Int) -> Unit
    ) : ViewCommand<ParkingView>("showTimePickerDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showTimePickerDialog(selectedIndex, hour, minute, callback)
        }
    }

    override fun showTimePickerDialog(
        selectedIndex: Int,
        hour: Int,
        minute: Int,
        callback: (time: Long, hour: Int, minute: Int) -> Unit
    ) {
        // SkipStrategy never queues the command, so the callback is not held after this call.
        val command = ShowTimePickerDialogCommand(selectedIndex, hour, minute, callback)
        // With no view attached, the picker is never shown and the callback is never invoked, so
        // the caller gets no time back.
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showTimePickerDialog(selectedIndex, hour, minute, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The string is stored as given. Replay passes each recorded value, in order, to the view.
     */
    inner class SetDateTimeCommand(val dateTime: String) :
        ViewCommand<ParkingView>("setDateTime", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setDateTime(dateTime)
        }
    }

    override fun setDateTime(dateTime: String) {
        val command = SetDateTimeCommand(dateTime)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setDateTime(dateTime)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * selectedIndex is forwarded without any check against the size of values, so range handling
     * is left to the view.
     */
    inner class ShowDateTimePickerDialogCommand(
        val values: List<String>,
        val selectedIndex: Int
    ) :
        ViewCommand<ParkingView>(
            "showDateTimePickerDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showDateTimePickerDialog(values, selectedIndex)
        }
    }

    override fun showDateTimePickerDialog(values: List<String>, selectedIndex: Int) {
        // Because nothing is queued, a picker requested while the screen is detached does not
        // appear when it returns.
        val command = ShowDateTimePickerDialogCommand(values, selectedIndex)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showDateTimePickerDialog(values, selectedIndex)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments but still uses AddToEndStrategy. Each call adds another entry, so a
     * view attached after two calls runs onQrBooking twice.
     */
    inner class OnQrBookingCommand :
        ViewCommand<ParkingView>("onQrBooking", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.onQrBooking()
        }
    }

    override fun onQrBooking() {
        val command = OnQrBookingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onQrBooking()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Settings are queued per call rather than replaced, so a replay applies every settings object
     * in the order it arrived.
     */
    inner class UpdateSettingsCommand(val settings: BookingSettingsModel) :
        ViewCommand<ParkingView>("updateSettings", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.updateSettings(settings)
        }
    }

    override fun updateSettings(settings: BookingSettingsModel) {
        val command = UpdateSettingsCommand(settings)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateSettings(settings)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each selected car is queued. After setCar(a) and setCar(b), a reattached view receives a and
     * then b, ending on b.
     */
    inner class SetCarCommand(val carModel: VehicleModel) :
        ViewCommand<ParkingView>("setCar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setCar(carModel)
        }
    }

    override fun setCar(carModel: VehicleModel) {
        val command = SetCarCommand(carModel)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setCar(carModel)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the caller's MutableList reference rather than copying it. Under SkipStrategy the
     * command is not stored, so the reference is dropped after this call.
     */
    inner class ShowChooseCarDialogCommand(
        val vehicles: MutableList<VehicleModel>,
        val selectedIndex: Int
    ) :
        ViewCommand<ParkingView>("showChooseCarDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showChooseCarDialog(vehicles, selectedIndex)
        }
    }

    override fun showChooseCarDialog(vehicles: MutableList<VehicleModel>, selectedIndex: Int) {
        val command = ShowChooseCarDialogCommand(vehicles, selectedIndex)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showChooseCarDialog(vehicles, selectedIndex)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each boolean is queued, so the view sees the whole sequence of filled or unfilled states on
     * replay.
     */
    inner class CheckVehicleFilledCommand(val value: Boolean) :
        ViewCommand<ParkingView>("checkVehicleFilled", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.checkVehicleFilled(value)
        }
    }

    override fun checkVehicleFilled(value: Boolean) {
        val command = CheckVehicleFilledCommand(value)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.checkVehicleFilled(value)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes the earlier queued command of this kind before appending. The
     * queue holds at most one, and a reattached view initialises the toolbar once.
     */
    inner class InitToolbarCommand :
        ViewCommand<ParkingView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.initToolbar()
        }
    }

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
     * Only the latest iconRes and callback stay queued. The callback may be null and is passed to
     * the view unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ParkingView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.initToolbarBackButton(iconRes, callback)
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
     * clearMenu and initMenu keep separate single entries, and each new call moves its entry to
     * the end. After initMenu(a) and then clearMenu(), a replay runs initMenu(a) followed by
     * clearMenu().
     */
    inner class ClearMenuCommand : ViewCommand<ParkingView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.clearMenu()
        }
    }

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
     * A later initMenu replaces the queued one and moves behind any queued clearMenu. This keeps
     * the newest menu last in the replay order.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ParkingView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.initMenu(menuRes)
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
     * Takes a resource id. Only the most recent command of this kind is kept for replay.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ParkingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setTitle(titleRes)
        }
    }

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

    /**
     * Carries a literal title string instead of a resource id. It is otherwise handled like
     * SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<ParkingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setTitle(title)
        }
    }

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
     * Only the latest visibility is queued. If the indicator is shown and then hidden while
     * detached, only the hide is replayed.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ParkingView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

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

    /**
     * Same single-entry rule as progress visibility: a view attaching later gets only the last
     * isVisible value.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ParkingView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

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

    /**
     * OneExecutionStateStrategy queues the message while no view is attached and removes it once
     * it is delivered. It is shown exactly once, either now or on the next attach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ParkingView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        // For OneExecutionStateStrategy this removes the delivered command, so reattaching does
        // not show the message again.
        mViewCommands.afterApply(command)
    }

    /**
     * Single-entry strategy: repeated calls collapse to the newest visibility for replay.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ParkingView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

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

    /**
     * One-shot commands are not deduplicated. Two snackbars requested while detached both stay
     * queued, and both are shown on attach.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ParkingView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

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

    /**
     * Delivered once: it waits in the queue if no view is attached, then leaves the queue after
     * the first delivery.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ParkingView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showBottomPopup(message)
        }
    }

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

    /**
     * One-shot, so the browser opens once, immediately or on the next attach, and returning to the
     * screen does not open it again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ParkingView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.navigateToBrowser(uri)
        }
    }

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

    /**
     * Hide and show keyboard requests keep separate single entries, so both can be replayed, in
     * the order of their latest calls.
     */
    inner class HideKeyboardCommand : ViewCommand<ParkingView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.hideKeyboard()
        }
    }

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
     * Only the latest viewId is kept for replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ParkingView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.showKeyboard(viewId)
        }
    }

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

    /**
     * Queued until a view exists, then removed after use, so the URL opens a single time.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ParkingView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.openCustomTabsView(url)
        }
    }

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

    /**
     * Same one-time delivery as the other navigation commands: kept while detached and removed
     * once a view has received it.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ParkingView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        // Delivery is finished here, so this removes the command and it cannot be replayed later.
        mViewCommands.afterApply(command)
    }
}
