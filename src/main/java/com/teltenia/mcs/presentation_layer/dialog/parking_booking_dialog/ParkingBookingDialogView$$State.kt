/*
 * Records each call the parking booking dialog presenter makes on its view as a Moxy command and
 * forwards it to every attached view, so a view that attaches later, for example after recreation,
 * can have the kept commands replayed. Every override follows the same order: build the command,
 * hand it to mViewCommands.beforeApply so its strategy updates the queue, stop if no view is
 * attached, otherwise call each view directly, then call afterApply. The strategy decides what
 * survives: AddToEndSingle keeps only the latest command of a kind, Skip keeps nothing, and
 * OneExecution keeps a command until it has run once.
 */
package com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

// Moxy locates the view state by this generated class name
class `ParkingBookingDialogView$$State` : MvpViewState<ParkingBookingDialogView>(),
    ParkingBookingDialogView {
    /**
     * beforeApply runs before the hasNotView check in every override here, so a call made while no
     * view is attached is still queued by its strategy. Returning early also skips afterApply,
     * which matters for OneExecution commands: they stay queued to run on the next attach.
     */
    override fun showPlaceReserved(items: List<ParkingReservationModel>) {
        val command = ShowPlaceReservedCommand(items)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPlaceReserved(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference it was given, so a replay shows whatever that list contains at
     * replay time. A newer showPlaceReserved call replaces this command in the queue.
     */
    inner class ShowPlaceReservedCommand(val items: List<ParkingReservationModel>) :
        ViewCommand<ParkingBookingDialogView>(
            "showPlaceReserved",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.showPlaceReserved(items)
        }
    }

    /**
     * Only the most recent empty-place command is kept for replay, under the tag "showPlaceEmpty".
     */
    override fun showPlaceEmpty() {
        val command = ShowPlaceEmptyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPlaceEmpty()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPlaceEmptyCommand :
        ViewCommand<ParkingBookingDialogView>("showPlaceEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.showPlaceEmpty()
        }
    }

    /**
     * Shows that the place is booked by the current user. As with the other place states, only the
     * last such call is replayed.
     */
    override fun showPlaceBookingMy() {
        val command = ShowPlaceBookingMyCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showPlaceBookingMy()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowPlaceBookingMyCommand :
        ViewCommand<ParkingBookingDialogView>(
            "showPlaceBookingMy",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.showPlaceBookingMy()
        }
    }

    /**
     * Replay restores only the last requested value, so a call with true followed by one with
     * false leaves just the false command queued.
     */
    override fun setBookButtonProgressVisibility(isVisible: Boolean) {
        val command = SetBookButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setBookButtonProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetBookButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ParkingBookingDialogView>(
            "setBookButtonProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.setBookButtonProgressVisibility(isVisible)
        }
    }

    /**
     * Kept separately from the book button command, so each button's progress state is restored on
     * its own.
     */
    override fun setCancelButtonProgressVisibility(isVisible: Boolean) {
        val command = SetCancelButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setCancelButtonProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetCancelButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ParkingBookingDialogView>(
            "setCancelButtonProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.setCancelButtonProgressVisibility(isVisible)
        }
    }

    /**
     * message may be null. Both values are stored in one command, so a replay restores the last
     * visibility together with the message that came with it.
     */
    override fun setErrorVisibility(isVisible: Boolean, message: String?) {
        val command = SetErrorVisibilityCommand(isVisible, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setErrorVisibility(isVisible, message)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean, val message: String?) :
        ViewCommand<ParkingBookingDialogView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.setErrorVisibility(isVisible, message)
        }
    }

    /**
     * With SkipStrategy, beforeApply keeps nothing, so a message sent while no view is attached is
     * lost rather than shown later.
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

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ParkingBookingDialogView>("showMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Also SkipStrategy: the dialog reaches only views attached at call time and is never
     * replayed, so reattaching a view does not open it again.
     */
    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        description: String?
    ) {
        val command = ShowInfoDialogCommand(status, title, description)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoDialog(status, title, description)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val description: String?
    ) : ViewCommand<ParkingBookingDialogView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.showInfoDialog(status, title, description)
        }
    }

    /**
     * Not queued, so with no view attached the call has no effect.
     */
    override fun hide() {
        val command = HideCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hide()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideCommand() :
        ViewCommand<ParkingBookingDialogView>("hide", SkipStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.hide()
        }
    }

    /**
     * Declared by BaseView, not by ParkingBookingDialogView. It is queued with AddToEndSingle, so
     * only the latest hide-keyboard request is replayed.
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

    inner class HideKeyboardCommand() :
        ViewCommand<ParkingBookingDialogView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is passed through unchanged. Only the most recent showKeyboard call is kept for
     * replay.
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ParkingBookingDialogView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * OneExecution: if no view is attached, the command stays queued and opens the url once a view
     * attaches. After it runs, afterApply drops it, so a later reattach does not open it again.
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

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ParkingBookingDialogView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Same one-shot behaviour as openCustomTabsView, applied to the sign-in url.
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

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ParkingBookingDialogView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ParkingBookingDialogView) {
            mvpView.openSignInScreen(url)
        }
    }

}
