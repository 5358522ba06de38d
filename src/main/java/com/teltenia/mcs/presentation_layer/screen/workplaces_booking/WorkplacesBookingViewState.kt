/*
 * Implements WorkplacesBookingView as a Moxy view state that sits between the presenter and the
 * real views. Each method wraps its arguments in a command and lets the command queue record it
 * according to the command's strategy. It then forwards the same call to every attached view and
 * lets the strategy finish. When no view is attached, the method returns right after recording, so
 * whatever the queue kept is what a later attaching view receives on replay. The inner command
 * classes carry the arguments, a tag and a strategy class, and their apply repeats the original
 * call on a given view.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.davemorrissey.labs.subscaleview.ImageSource
import com.teltenia.mcs.data_layer.enums.workplace_booking.ExtendedReservationStatus
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingLot
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingReservation
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Open so it can be subclassed. mViews and mViewCommands come from MvpViewState and hold the
 * attached views and the stored command queue shared by every method here.
 */
open class `WorkplacesBookingView$$State` : MvpViewState<WorkplacesBookingView>(),
    WorkplacesBookingView {

    /**
     * Every method below follows this order. beforeApply runs first, so the strategy can store or
     * replace the command even with no view attached. Then comes the early return, then delivery
     * to each attached view, then afterApply. With SkipStrategy both hooks do nothing, so this
     * message reaches only views attached right now.
     */
    override fun showToastAndHideProgressBar(message: String) {
        val command = ShowToastAndHideProgressBarCommand(message)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. This matters for one-execution commands, which stay
        // queued until a view attaches and replays them.
        if (hasNotView()) {
            return
        }

        // mViews can hold more than one view, and each receives the same message.
        for (view in mViews) {
            view.showToastAndHideProgressBar(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * duration always arrives filled in, because the default Toast.LENGTH_SHORT lives on the
     * interface declaration and the override cannot restate it.
     */
    override fun showToast(message: String, duration: Int) {
        val command = ShowToastCommand(message, duration)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showToast(message, duration)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is captured in the command too, but with SkipStrategy the command is not
     * queued, so it is not kept past this call.
     */
    override fun showInfoDialog(
        title: String?,
        message: String?,
        status: InfoDialog.Status,
        buttonCallback: () -> Unit
    ) {
        val command = ShowInfoDialogCommand(title, message, status, buttonCallback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(title, message, status, buttonCallback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments and is skipped, so a view attaching after the call never sees this
     * dialog.
     */
    override fun showDaySwitchInfoDialog() {
        val command = ShowDaySwitchInfoDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDaySwitchInfoDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * selectedFloorIndex is passed unchanged. Nothing here checks it against the size of
     * floorNames.
     */
    override fun showFloorPickerDialog(selectedFloorIndex: Int, floorNames: List<String>) {
        val command = ShowFloorPickerDialogCommand(selectedFloorIndex, floorNames)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showFloorPickerDialog(selectedFloorIndex, floorNames)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest ShowTodayLotsCommand stays queued. For example, true then false replays only
     * false to a new view.
     */
    override fun showTodayLots(isToday: Boolean) {
        val command = ShowTodayLotsCommand(isToday)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showTodayLots(isToday)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Latest value wins on replay, the same as showTodayLots. Labels visibility is stored
     * separately from the labels button visibility set further down.
     */
    override fun setLabelsVisibility(isVisible: Boolean) {
        val command = SetLabelsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setLabelsVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Zooms are not stored, so a view attached after this call is not zoomed to the lot.
     */
    override fun zoomToLot(lot: BookingLot) {
        val command = ZoomToLotCommand(lot)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.zoomToLot(lot)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * labelId is forwarded as is. Like zoomToLot, the call is lost when no view is attached.
     */
    override fun zoomToLabel(labelId: Long) {
        val command = ZoomToLabelCommand(labelId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.zoomToLabel(labelId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only one ClearDataCommand stays queued, and it moves to the end on each call. On replay it
     * therefore runs after any commands of other kinds still queued from earlier. For example,
     * with [showLots, clearData] stored, calling showLots again leaves [clearData, showLots].
     */
    override fun clearData() {
        val command = ClearDataCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearData()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike toasts, the error is stored and shown again to a newly attached view, with only the
     * latest message kept.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed with its latest value. Its position relative to showFloor in the queue follows the
     * order of their most recent calls.
     */
    override fun setFloorVisibility(isVisible: Boolean) {
        val command = SetFloorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFloorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queued command holds this ImageSource and FloorModel until a newer showFloor replaces
     * it, so a replay reuses the same image source object.
     */
    override fun showFloor(imageSource: ImageSource, floor: FloorModel) {
        val command = ShowFloorCommand(imageSource, floor)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showFloor(imageSource, floor)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same list reference, not a copy, so a list mutated after this call
     * would be replayed in its changed form.
     */
    override fun showLots(lots: List<BookingLot>) {
        val command = ShowLotsCommand(lots)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLots(lots)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest full list is kept. Add and remove calls made before it stay queued in their
     * earlier places. For example, add A, then showActiveLabels(L) replays add A first and L after
     * it.
     */
    override fun showActiveLabels(reservations: List<WorkplaceReservationModel>) {
        val command = ShowActiveLabelsCommand(reservations)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showActiveLabels(reservations)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call appends a command that this class never removes. After add A, add B and remove A,
     * all three are queued and replayed in that order.
     */
    override fun addActiveLabel(reservation: WorkplaceReservationModel) {
        val command = AddActiveLabelCommand(reservation)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.addActiveLabel(reservation)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued the same way as addActiveLabel, so a removal is replayed even if the matching add was
     * made before the view state existed.
     */
    override fun removeActiveLabel(reservation: WorkplaceReservationModel) {
        val command = RemoveActiveLabelCommand(reservation)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.removeActiveLabel(reservation)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * isFree comes from the caller or the interface default of false. Repeated updates for one lot
     * are all queued, and the last one is applied last on replay.
     */
    override fun updateLotStatus(reservation: BookingReservation, isFree: Boolean) {
        val command = UpdateLotStatusCommand(reservation, isFree)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateLotStatus(reservation, isFree)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest list is kept, while earlier single-lot updates stay queued ahead of it
     * because they use the append strategy.
     */
    override fun updateLotsStatus(reservations: List<BookingReservation>) {
        val command = UpdateLotsStatusCommand(reservations)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateLotsStatus(reservations)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * An empty list is still forwarded and still replaces the stored previous list, so the replay
     * gets the empty list.
     */
    override fun updateDisabledLots(disabledLotsIds: List<String>) {
        val command = UpdateDisabledLotsCommand(disabledLotsIds)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateDisabledLots(disabledLotsIds)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The latest user label is stored and replayed to every newly attached view.
     */
    override fun setUser(user: LabelModel) {
        val command = SetUserCommand(user)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setUser(user)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * entityId may be null and is passed through untouched. The dialog is skipped, so it appears
     * only on views attached at call time.
     */
    override fun showWorkplaceBookingDialog(
        workplace: WorkplaceModel,
        status: ExtendedReservationStatus,
        isTodayBooking: Boolean,
        entityId: String?
    ) {
        val command = ShowWorkplaceBookingDialogCommand(workplace, status, isTodayBooking, entityId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showWorkplaceBookingDialog(workplace, status, isTodayBooking, entityId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same handling as the workplace dialog, but it carries a ParkingLotModel.
     */
    override fun showParkingBookingDialog(
        parking: ParkingLotModel,
        status: ExtendedReservationStatus,
        isTodayBooking: Boolean,
        entityId: String?
    ) {
        val command = ShowParkingBookingDialogCommand(parking, status, isTodayBooking, entityId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showParkingBookingDialog(parking, status, isTodayBooking, entityId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes the same arguments as showWorkplaceBookingDialog but triggers a different view method,
     * so the view decides which dialog to open.
     */
    override fun showLabelBookingDialog(
        workplace: WorkplaceModel,
        status: ExtendedReservationStatus,
        isTodayBooking: Boolean,
        entityId: String?
    ) {
        val command = ShowLabelBookingDialogCommand(workplace, status, isTodayBooking, entityId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLabelBookingDialog(workplace, status, isTodayBooking, entityId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each of the three button visibility setters has its own command class, so each keeps its own
     * latest value independently.
     */
    override fun setLabelsButtonVisibility(isVisible: Boolean) {
        val command = SetLabelsButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setLabelsButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setQrButtonVisibility(isVisible: Boolean) {
        val command = SetQrButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setQrButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSearchButtonVisibility(isVisible: Boolean) {
        val command = SetSearchButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSearchButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The methods from here on are inherited through BaseFragmentView. They use the same
     * store-then-forward order, with strategies taken from their command classes.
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
     * callback may be null. It is held in the queued command and handed to each view that receives
     * the replay.
     */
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
     * Resource-id overload, queued through SetTitleCommand.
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

    /**
     * The String overload goes through SetTitle1Command, a separate class from the resource-id
     * overload, although both carry the tag setTitle.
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
     * Latest visibility is stored, so a view attaching mid-load still gets the progress state last
     * set.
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
     * One-execution strategy. If no view is attached, the message stays queued, is shown by the
     * next view that attaches, and is then removed so it is not shown twice.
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
     * Same one-execution handling as showMessage. isCountdown travels with the text into the
     * queued command.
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

    /**
     * Queued once while detached and removed after its first delivery.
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

    /**
     * A call made while detached opens the browser once the next view attaches, and only once.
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

    /**
     * Uses the single strategy, not skip, so the latest hide call is stored and replayed to views
     * that attach later.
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
     * viewId is stored, so the replay asks the new view for the same id.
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

    /**
     * One-execution like navigateToBrowser. The url string is forwarded without checks.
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

    /**
     * Also one-execution, so a sign-in request made while detached is delivered once on the next
     * attach.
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
     * Commands hold the call's arguments. The first constructor argument is the tag, and the
     * second is the strategy class the queue looks up in beforeApply and afterApply. apply repeats
     * the original call on the given view, both for live delivery bookkeeping and for replay.
     */
    inner class ShowToastAndHideProgressBarCommand(val message: String) :
        ViewCommand<WorkplacesBookingView>(
            "showToastAndHideProgressBar",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showToastAndHideProgressBar(message)
        }
    }

    /**
     * Both arguments are stored, but a skipped command is never put in the queue.
     */
    inner class ShowToastCommand(val message: String, val duration: Int) :
        ViewCommand<WorkplacesBookingView>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showToast(message, duration)
        }
    }

    /**
     * Holds the nullable title and message as given, and the callback lambda.
     */
    inner class ShowInfoDialogCommand(
        val title: String?,
        val message: String?,
        val status: InfoDialog.Status,
        val buttonCallback: () -> Unit
    ) :
        ViewCommand<WorkplacesBookingView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showInfoDialog(title, message, status, buttonCallback)
        }
    }

    inner class ShowDaySwitchInfoDialogCommand() :
        ViewCommand<WorkplacesBookingView>("showDaySwitchInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showDaySwitchInfoDialog()
        }
    }

    inner class ShowFloorPickerDialogCommand(
        val selectedFloorIndex: Int,
        val floorNames: List<String>
    ) :
        ViewCommand<WorkplacesBookingView>("showFloorPickerDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showFloorPickerDialog(selectedFloorIndex, floorNames)
        }
    }

    /**
     * The queue takes the strategy from this constructor argument, so the annotation on the
     * interface method only takes effect through the value written here.
     */
    inner class ShowTodayLotsCommand(val isToday: Boolean) :
        ViewCommand<WorkplacesBookingView>("showTodayLots", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showTodayLots(isToday)
        }
    }

    inner class SetLabelsVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setLabelsVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setLabelsVisibility(isVisible)
        }
    }

    /**
     * Holds the BookingLot passed in. Skipped, so it never reaches replay.
     */
    inner class ZoomToLotCommand(val lot: BookingLot) :
        ViewCommand<WorkplacesBookingView>("zoomToLot", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.zoomToLot(lot)
        }
    }

    inner class ZoomToLabelCommand(val labelId: Long) :
        ViewCommand<WorkplacesBookingView>("zoomToLabel", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.zoomToLabel(labelId)
        }
    }

    /**
     * No arguments. Its stored instance is replaced by each new one.
     */
    inner class ClearDataCommand() :
        ViewCommand<WorkplacesBookingView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.clearData()
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<WorkplacesBookingView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showError(message)
        }
    }

    inner class SetFloorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setFloorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setFloorVisibility(isVisible)
        }
    }

    /**
     * Holds both the image source and the floor model so replay can redraw the floor.
     */
    inner class ShowFloorCommand(val imageSource: ImageSource, val floor: FloorModel) :
        ViewCommand<WorkplacesBookingView>("showFloor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showFloor(imageSource, floor)
        }
    }

    inner class ShowLotsCommand(val lots: List<BookingLot>) :
        ViewCommand<WorkplacesBookingView>("showLots", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showLots(lots)
        }
    }

    /**
     * Single strategy: the stored instance and its reservations list are dropped when a newer one
     * arrives.
     */
    inner class ShowActiveLabelsCommand(val reservations: List<WorkplaceReservationModel>) :
        ViewCommand<WorkplacesBookingView>(
            "showActiveLabels",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showActiveLabels(reservations)
        }
    }

    /**
     * Append-strategy instances accumulate, each holding its reservation for as long as the queue
     * keeps it.
     */
    inner class AddActiveLabelCommand(val reservation: WorkplaceReservationModel) :
        ViewCommand<WorkplacesBookingView>("addActiveLabel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.addActiveLabel(reservation)
        }
    }

    inner class RemoveActiveLabelCommand(val reservation: WorkplaceReservationModel) :
        ViewCommand<WorkplacesBookingView>("removeActiveLabel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.removeActiveLabel(reservation)
        }
    }

    /**
     * isFree is fixed at construction, so a replay repeats exactly the value of the original call.
     */
    inner class UpdateLotStatusCommand(val reservation: BookingReservation, val isFree: Boolean) :
        ViewCommand<WorkplacesBookingView>("updateLotStatus", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.updateLotStatus(reservation, isFree)
        }
    }

    inner class UpdateLotsStatusCommand(val reservations: List<BookingReservation>) :
        ViewCommand<WorkplacesBookingView>(
            "updateLotsStatus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.updateLotsStatus(reservations)
        }
    }

    /**
     * Holds the ids list reference until replaced by a newer call.
     */
    inner class UpdateDisabledLotsCommand(val disabledLotsIds: List<String>) :
        ViewCommand<WorkplacesBookingView>(
            "updateDisabledLots",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.updateDisabledLots(disabledLotsIds)
        }
    }

    inner class SetUserCommand(val user: LabelModel) :
        ViewCommand<WorkplacesBookingView>("setUser", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setUser(user)
        }
    }

    /**
     * Skipped, so its fields are used only by apply and never by a replay.
     */
    inner class ShowWorkplaceBookingDialogCommand(
        val workplace: WorkplaceModel,
        val status: ExtendedReservationStatus,
        val isTodayBooking: Boolean,
        val entityId: String?
    ) :
        ViewCommand<WorkplacesBookingView>(
            "showWorkplaceBookingDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showWorkplaceBookingDialog(workplace, status, isTodayBooking, entityId)
        }
    }

    inner class ShowParkingBookingDialogCommand(
        val parking: ParkingLotModel,
        val status: ExtendedReservationStatus,
        val isTodayBooking: Boolean,
        val entityId: String?
    ) :
        ViewCommand<WorkplacesBookingView>("showParkingBookingDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showParkingBookingDialog(parking, status, isTodayBooking, entityId)
        }
    }

    inner class ShowLabelBookingDialogCommand(
        val workplace: WorkplaceModel,
        val status: ExtendedReservationStatus,
        val isTodayBooking: Boolean,
        val entityId: String?
    ) :
        ViewCommand<WorkplacesBookingView>("showLabelBookingDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showLabelBookingDialog(workplace, status, isTodayBooking, entityId)
        }
    }

    inner class SetLabelsButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setLabelsButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setLabelsButtonVisibility(isVisible)
        }
    }

    inner class SetQrButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setQrButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setQrButtonVisibility(isVisible)
        }
    }

    inner class SetSearchButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setSearchButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setSearchButtonVisibility(isVisible)
        }
    }

    inner class InitToolbarCommand() :
        ViewCommand<WorkplacesBookingView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable callback is stored as is, and apply passes null through unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<WorkplacesBookingView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand() :
        ViewCommand<WorkplacesBookingView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<WorkplacesBookingView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<WorkplacesBookingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String title, unlike SetTitleCommand, which carries a resource id.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<WorkplacesBookingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Removed from the queue by afterApply after its first delivery, whether delivered directly or
     * during replay.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<WorkplacesBookingView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * One-execution, like ShowMessageCommand, carrying both text and isCountdown.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<WorkplacesBookingView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<WorkplacesBookingView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until delivered once, then leaves the queue.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<WorkplacesBookingView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand() :
        ViewCommand<WorkplacesBookingView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Stores viewId so the replayed call targets the same id.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<WorkplacesBookingView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<WorkplacesBookingView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-execution. url is passed to the view unchanged.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<WorkplacesBookingView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: WorkplacesBookingView) {
            mvpView.openSignInScreen(url)
        }
    }
}
