/*
 * Implements BookingMyView as a Moxy view state that records each call as a command and forwards
 * it to every attached view. Each method wraps its arguments in a matching inner command. It lets
 * that command's strategy update the replay queue in mViewCommands through beforeApply, calls the
 * same method on each view in mViews, then lets the strategy finish through afterApply. When no
 * view is attached the call stops after beforeApply, so the queue holds what a view will receive
 * once it attaches. The inner command classes carry the arguments, and each names the strategy
 * class that decides how long it stays queued.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.BookingModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Extends MvpViewState, which owns mViews and mViewCommands, and also implements BookingMyView, so
 * a presenter calls it exactly as it would call a view.
 */
class `BookingMyView$$State` : MvpViewState<BookingMyView>(), BookingMyView {

    /**
     * Under AddToEndSingle, beforeApply drops any earlier SetErrorCommand before queuing this one,
     * so a reattached view sees only the latest message; setError("a") then setError("b") leaves
     * only "b" queued.
     */
    override fun setError(message: String) {
        val command = SetErrorCommand(message)
        // Runs before the hasNotView check so the command is queued even with no view attached;
        // moved below it, calls made while detached would be lost.
        mViewCommands.beforeApply(command)

        // With no view there is nothing to call, and afterApply is skipped as well; the queued
        // command is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same arguments, one after another.
        val views = mViews
        for (view in views) {
            view.setError(message)
        }

        // Runs only after every view has handled the call; single-keeping strategies leave the
        // queue unchanged here, while one-shot strategies use this step to drop the command.
        mViewCommands.afterApply(command)
    }

    /**
     * Each call replaces the queued list rather than adding to it, so a reattached view is given
     * only the list from the last call; a page passed alone would be all it shows.
     */
    override fun setBookings(bookings: List<BookingModel>) {
        val command = SetBookingsCommand(bookings)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.setBookings(bookings)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is kept: calling true then false leaves one command holding false, so a
     * reattached view hides the pagination indicator.
     */
    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        val command = SetPaginationLoadingVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.setPaginationLoadingVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued under AddToEnd, so every removal stays in the replay queue in call order.
     */
    override fun removeBookingMy(booking: BookingModel) {
        // Because setBookings is removed and re-added on every call, replay order can move:
        // setBookings(A), removeBookingMy(x), setBookings(B) leaves the queue as
        // removeBookingMy(x), setBookings(B).
        val command = RemoveBookingMyCommand(booking)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.removeBookingMy(booking)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply, so the dialog
     * opens only on views attached right now and never again on reattach.
     */
    override fun showCancelBookingDialog(booking: BookingModel) {
        val command = ShowCancelBookingDialogCommand(booking)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.showCancelBookingDialog(booking)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the interface's default single-keeping strategy, so the info dialog stays queued and
     * opens again on every attach until another showInfoDialog replaces it. The null default for
     * title lives on the interface, so this override takes it explicitly.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.showInfoDialog(status, title, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same skip handling as the booking dialog: a request made while no view is attached is
     * dropped.
     */
    override fun showCancelParkingDialog(parking: ParkingReservationModel) {
        val command = ShowCancelParkingDialogCommand(parking)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.showCancelParkingDialog(parking)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Its own command class means the latest parkings list and the latest bookings list are both
     * kept and replayed, since a command is replaced only by one of its own kind.
     */
    override fun setParkings(parkings: List<ParkingReservationModel>) {
        val command = SetParkingsCommand(parkings)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.setParkings(parkings)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The methods from here on come from BaseFragmentView and follow the same queue-then-forward
     * steps with their own commands.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is held inside the queued command, so the lambda and whatever it captures stay
     * referenced while queued and are passed again to every reattached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate commands and both stay queued: initMenu(m) then
     * clearMenu() replays as a cleared menu, but a later initMenu moves its command to the end and
     * the menu is restored on replay.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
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

        val views = mViews
        for (view in views) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses SetTitleCommand while the String overload uses SetTitle1Command, so a resource title
     * and a text title can both sit in the queue, replayed in the order of their latest calls.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Single-keeping, like the other visibility flags: the last value set is the one a reattached
     * view receives.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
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

        val views = mViews
        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * a message shown to an attached view is not repeated, while one sent with no view waits for
     * the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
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

        val views = mViews
        for (view in views) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as showMessage, with text and the countdown flag both carried in the
     * command.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot as well: a popup requested while detached is shown once when a view attaches.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a reattached view is not sent to the browser again after it has handled this
     * once.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate single-keeping commands, so a reattached view may
     * replay both; the one called last runs last.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId is kept for replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like the other navigation calls.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: once the attached views have handled it, afterApply removes it, so the sign-in
     * screen does not reopen on reattach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = mViews
        for (view in views) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The strategy class given to ViewCommand is what mViewCommands consults, so it sets this
     * command's queue behaviour regardless of the annotation on the interface.
     */
    inner class SetErrorCommand(val message: String) : ViewCommand<BookingMyView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setError(message)
        }
    }

    inner class SetBookingsCommand(val bookings: List<BookingModel>) : ViewCommand<BookingMyView>("setBookings", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setBookings(bookings)
        }
    }

    inner class SetPaginationLoadingVisibilityCommand(val isVisible: Boolean) : ViewCommand<BookingMyView>("setPaginationLoadingVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setPaginationLoadingVisibility(isVisible)
        }
    }

    /**
     * AddToEndStrategy, so instances accumulate instead of replacing one another.
     */
    inner class RemoveBookingMyCommand(val booking: BookingModel) : ViewCommand<BookingMyView>("removeBookingMy", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.removeBookingMy(booking)
        }
    }

    inner class ShowCancelBookingDialogCommand(val booking: BookingModel) : ViewCommand<BookingMyView>("showCancelBookingDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showCancelBookingDialog(booking)
        }
    }

    /**
     * Both nullable strings are held as given, so a null title or message reaches the view on
     * replay just as on the direct call.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?) : ViewCommand<BookingMyView>("showInfoDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    inner class ShowCancelParkingDialogCommand(val parking: ParkingReservationModel) : ViewCommand<BookingMyView>("showCancelParkingDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showCancelParkingDialog(parking)
        }
    }

    inner class SetParkingsCommand(val parkings: List<ParkingReservationModel>) : ViewCommand<BookingMyView>("setParkings", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setParkings(parkings)
        }
    }

    inner class InitToolbarCommand : ViewCommand<BookingMyView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<BookingMyView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<BookingMyView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<BookingMyView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<BookingMyView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * A distinct class from SetTitleCommand despite sharing the "setTitle" tag, which keeps the
     * two overloads from replacing each other in the queue.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<BookingMyView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<BookingMyView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<BookingMyView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * apply runs when the view state replays the queue to a newly attached view; the strategy then
     * drops the command.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<BookingMyView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<BookingMyView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<BookingMyView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<BookingMyView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<BookingMyView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<BookingMyView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<BookingMyView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<BookingMyView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Last of the one-shot commands; it leaves the queue once applied, like the others.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<BookingMyView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BookingMyView) {
            mvpView.openSignInScreen(url)
        }
    }
}
