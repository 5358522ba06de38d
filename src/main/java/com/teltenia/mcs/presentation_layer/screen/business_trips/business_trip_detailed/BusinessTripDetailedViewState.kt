/*
 * Stands between a presenter and any number of attached business-trip detail views, turning every
 * view call into a tagged ViewCommand. Each method first hands its command to the shared
 * mViewCommands queue, whose strategy decides whether to keep it, then calls every view in mViews
 * directly, then lets the strategy drop it after delivery. Kept commands are replayed through
 * their apply methods when a view attaches later. Stored commands keep the latest call per tag,
 * skipped ones are never stored, and one-execution ones wait for a view, run once and are removed.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.data_layer.model.business_trips.TripActionStatusModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements the view interface itself so a presenter can call it whether or not any view is
 * attached; mViews and mViewCommands are inherited state shared by every method below.
 */
class `BusinessTripDetailedView$$State` :
    MvpViewState<BusinessTripDetailedView>(),
    BusinessTripDetailedView {
    
    /**
     * Tagged "showBusinessTripDetailed" with AddToEndSingleStrategy, so the queue holds at most
     * one. For example, if trip A and then trip B are shown while no view is attached, a view
     * attaching afterwards receives only B.
     */
    inner class ShowBusinessTripDetailedCommand(
        val trip: BusinessTripModel, 
        val isApprover: Boolean
    ) : ViewCommand<BusinessTripDetailedView>(
        "showBusinessTripDetailed", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
            mvpView.showBusinessTripDetailed(trip, isApprover)
        }
    }
    
    /**
     * Every method in this class follows the same four steps, and their order matters. The command
     * is registered before the view check so that it is kept even with no view attached. Views are
     * called directly rather than through apply, and afterApply runs only after every view has
     * been called.
     */
    override fun showBusinessTripDetailed(trip: BusinessTripModel, isApprover: Boolean) {
        val command = ShowBusinessTripDetailedCommand(trip, isApprover)
        mViewCommands.beforeApply(command)

        // On this early return afterApply is skipped, so a command the strategy has stored stays
        // queued until a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBusinessTripDetailed(trip, isApprover)
        }

        // afterApply lets the strategy remove a command once it has been delivered;
        // AddToEndSingleStrategy leaves this one in place.
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is stored like any other value and replaces the previous error, so a
     * reattaching view gets the latest value even when it is null.
     */
    inner class SetErrorCommand(
        val error: String?
    ) : ViewCommand<BusinessTripDetailedView>(
        "setError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
            mvpView.setError(error)
        }
    }
    
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never puts this command in the queue, so a dialog requested while no view is
     * attached is lost rather than shown later.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String,
        val message: String
    ) : ViewCommand<BusinessTripDetailedView>(
        "showInfoDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }
    
    override fun showInfoDialog(status: InfoDialog.Status, title: String, message: String) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        // For skipped commands this return discards the call entirely, because nothing was queued
        // in beforeApply.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(status, title, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Skipped like the info dialog, so a confirmation dialog is not reopened by replay when a view
     * reattaches.
     */
    inner class ShowApproveConfirmDialogCommand : ViewCommand<BusinessTripDetailedView>(
        "showApproveConfirmDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
            mvpView.showApproveConfirmDialog()
        }
    }
    
    override fun showApproveConfirmDialog() {
        val command = ShowApproveConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showApproveConfirmDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowCancelConfirmDialogCommand : ViewCommand<BusinessTripDetailedView>(
        "showCancelConfirmDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
            mvpView.showCancelConfirmDialog()
        }
    }
    
    override fun showCancelConfirmDialog() {
        val command = ShowCancelConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showCancelConfirmDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * reason is nullable, and callers going through the interface get null when they omit it.
     */
    inner class UpdateStatusCommand(
        val status: TripActionStatusModel,
        val reason: String?
    ) : ViewCommand<BusinessTripDetailedView>(
        "updateStatus", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
            mvpView.updateStatus(status, reason)
        }
    }
    
    /**
     * The override cannot redeclare the default; the interface supplies null when reason is
     * omitted.
     */
    override fun updateStatus(status: TripActionStatusModel, reason: String?) {
        val command = UpdateStatusCommand(status, reason)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateStatus(status, reason)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, and AddToEndSingleStrategy keeps a single instance of it however many
     * times it is called.
     */
    inner class InitToolbarCommand : ViewCommand<BusinessTripDetailedView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * The callback lambda is held by the queued command, so the same instance is passed again to
     * every view that attaches later.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<BusinessTripDetailedView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * clearMenu and initMenu use different tags, so both can sit in the queue, and replay follows
     * queue order. Calling initMenu(x) and then clearMenu() replays as initMenu then clearMenu,
     * leaving the menu cleared. A later initMenu(y) is moved to the end, so the replay order
     * becomes clearMenu then initMenu(y).
     */
    inner class ClearMenuCommand : ViewCommand<BusinessTripDetailedView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<BusinessTripDetailedView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * Tagged "setTitle", the same tag as SetTitle1Command, so the resource and string forms
     * replace each other in the queue.
     */
    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<BusinessTripDetailedView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * Shares the "setTitle" tag with SetTitleCommand. For example, setTitle(res) followed by
     * setTitle("Trip") leaves only the string command queued, and a reattaching view gets "Trip".
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<BusinessTripDetailedView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * Progress and error visibility have separate tags, so the latest value of each is kept
     * independently and both are replayed.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BusinessTripDetailedView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BusinessTripDetailedView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * OneExecutionStateStrategy queues the message while no view is attached and delivers it on
     * attach. It then removes the message, so the message is not shown again on a later reattach.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<BusinessTripDetailedView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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

        // For one-execution commands this afterApply removes the command right after the attached
        // views have received it.
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<BusinessTripDetailedView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * Each call is a separate queued entry under OneExecutionStateStrategy, so two snackbars
     * requested while detached are both shown, in order, on the next attach.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<BusinessTripDetailedView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<BusinessTripDetailedView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * A browser navigation requested while no view is attached happens once, on the next attach,
     * and is then removed.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<BusinessTripDetailedView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * hideKeyboard and showKeyboard have different tags, so both stay queued. Whichever was called
     * last is replayed last, and that call decides the final keyboard state.
     */
    inner class HideKeyboardCommand : ViewCommand<BusinessTripDetailedView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<BusinessTripDetailedView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * One-execution, like navigateToBrowser, so the url opens at most once per call, even across
     * reattachment.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<BusinessTripDetailedView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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
     * One-execution as well. A sign-in screen requested while detached opens when the next view
     * attaches and is not reopened afterwards.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<BusinessTripDetailedView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripDetailedView) {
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

        mViewCommands.afterApply(command)
    }
}
