/*
 * Implements WorkplaceBookingDialogView as a Moxy view state that sits between the presenter and
 * any attached dialog views. Each call is wrapped in a ViewCommand holding its arguments and
 * passed to mViewCommands.beforeApply, so the command's strategy can update the stored queue. The
 * call is then forwarded to every view in mViews and passed to afterApply. With no view attached,
 * the forwarding is skipped, and Moxy replays whatever was queued once a view attaches. The
 * strategy named in each command class decides what is kept: AddToEndSingleStrategy keeps the
 * latest call of a kind, SkipStrategy keeps nothing, and OneExecutionStateStrategy keeps a call
 * until it has run once.
 */
package com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Every override follows one order: build the command, call beforeApply, return if no view is
 * attached, call each view, then call afterApply. A new method needs its own command class whose
 * strategy matches the annotation on the view interface.
 */
class `WorkplaceBookingDialogView$$State` : MvpViewState<WorkplaceBookingDialogView>(),
    WorkplaceBookingDialogView {

    /**
     * The command keeps the items list it was given and replays that list later. A second
     * showPlaceReserved replaces the first in the queue, while a showPlaceEmpty queued earlier
     * stays and is replayed before it.
     */
    override fun showPlaceReserved(items: List<WorkplaceReservationModel>) {
        val command = ShowPlaceReservedCommand(items)
        // beforeApply must run before the view check so the queue is updated even when nothing is
        // attached. If it were moved below the return, calls made while detached would never reach
        // a later view.
        mViewCommands.beforeApply(command)
        // With no view attached the call ends here and afterApply is not reached. Any command the
        // strategy stored is applied when a view attaches.
        if (hasNotView()) {
            return
        }
        // mViews can hold more than one view, and each one gets the same arguments.
        for (view in mViews) {
            view.showPlaceReserved(items)
        }
        // afterApply lets the strategy adjust the queue after delivery. For this
        // AddToEndSingleStrategy command, the stored command stays in place.
        mViewCommands.afterApply(command)
    }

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

    override fun hideConfirmButton() {
        val command = HideConfirmButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideConfirmButton()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling with true and then false while detached leaves only the false command
     * queued. A view that attaches afterwards gets setBookButtonProgressVisibility(false) once and
     * never sees true.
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

    override fun setConfirmButtonProgressVisibility(isVisible: Boolean) {
        val command = SetConfirmButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setConfirmButtonProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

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

    /**
     * A null message is stored in the command and replayed as null.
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

    override fun setReservationButtonEnabled(isEnabled: Boolean) {
        val command = SetReservationButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setReservationButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageCommand uses SkipStrategy, so beforeApply stores nothing. A message sent with no
     * view attached is dropped, and a delivered one is not shown again after the view re-attaches.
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

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, description: String?) {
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

    /**
     * hideKeyboard and the three methods after it come through BaseView rather than
     * WorkplaceBookingDialogView. Their strategies are set by the matching command classes near
     * the end of this class.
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
     * If showKeyboard and then hideKeyboard are called while detached, both commands stay queued
     * as different kinds and are replayed in that order.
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
     * OpenCustomTabsViewCommand uses OneExecutionStateStrategy: it is queued even with no view,
     * runs on the present or next attached view, and is then removed. The tab is opened once, not
     * on every re-attach.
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
     * Each command class captures the call's arguments and gives ViewCommands a tag and a
     * strategy. Its apply method only repeats the call on the view it is given.
     */
    inner class ShowPlaceReservedCommand(val items: List<WorkplaceReservationModel>) :
        ViewCommand<WorkplaceBookingDialogView>("showPlaceReserved", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.showPlaceReserved(items)
        }
    }

    inner class ShowPlaceEmptyCommand :
        ViewCommand<WorkplaceBookingDialogView>("showPlaceEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.showPlaceEmpty()
        }
    }

    inner class ShowPlaceBookingMyCommand :
        ViewCommand<WorkplaceBookingDialogView>("showPlaceBookingMy", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.showPlaceBookingMy()
        }
    }

    inner class HideConfirmButtonCommand :
        ViewCommand<WorkplaceBookingDialogView>("hideConfirmButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.hideConfirmButton()
        }
    }

    inner class SetBookButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplaceBookingDialogView>("setBookButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.setBookButtonProgressVisibility(isVisible)
        }
    }

    inner class SetConfirmButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplaceBookingDialogView>("setConfirmButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.setConfirmButtonProgressVisibility(isVisible)
        }
    }

    inner class SetCancelButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<WorkplaceBookingDialogView>("setCancelButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.setCancelButtonProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean, val message: String?) :
        ViewCommand<WorkplaceBookingDialogView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.setErrorVisibility(isVisible, message)
        }
    }

    inner class SetReservationButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<WorkplaceBookingDialogView>("setReservationButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.setReservationButtonEnabled(isEnabled)
        }
    }

    /**
     * SkipStrategy never stores this command, so it is not replayed; the loop in showMessage is
     * its only delivery.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<WorkplaceBookingDialogView>("showMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val description: String?
    ) :
        ViewCommand<WorkplaceBookingDialogView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.showInfoDialog(status, title, description)
        }
    }

    /**
     * hide is skipped too when no view is attached, so a view that attaches later never receives
     * it.
     */
    inner class HideCommand :
        ViewCommand<WorkplaceBookingDialogView>("hide", SkipStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.hide()
        }
    }

    /**
     * Keyboard commands, unlike the dialog's one-off calls, are stored with
     * AddToEndSingleStrategy, so they reach views that attach later.
     */
    inner class HideKeyboardCommand :
        ViewCommand<WorkplaceBookingDialogView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<WorkplaceBookingDialogView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<WorkplaceBookingDialogView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * OpenSignInScreenCommand uses the same strategy as OpenCustomTabsViewCommand. If both are
     * queued while detached, each runs once, in call order, on the next attached view.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<WorkplaceBookingDialogView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplaceBookingDialogView) {
            mvpView.openSignInScreen(url)
        }
    }
}
