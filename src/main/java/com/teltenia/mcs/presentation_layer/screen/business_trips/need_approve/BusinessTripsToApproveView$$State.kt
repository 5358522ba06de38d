/*
 * Records each command sent to BusinessTripsToApproveView and forwards it to the attached views,
 * so that a view which attaches later can be brought up to date. Each view method follows one
 * order. It wraps its arguments in a ViewCommand subclass and hands that to
 * mViewCommands.beforeApply. It returns early if no view is attached, and otherwise calls the same
 * method on every view in mViews and then calls afterApply. The strategy class given to each
 * command decides whether it is kept for replay: AddToEndSingleStrategy keeps the newest command
 * of its kind, OneExecutionStateStrategy keeps it until it has run once, and SkipStrategy keeps
 * nothing.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.business_trips.BusinessTripModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements the view interface itself, so a presenter calls this object instead of a concrete
 * view; mViewCommands and mViews are inherited from MvpViewState and shared by every method below.
 */
class `BusinessTripsToApproveView$$State` :
    MvpViewState<BusinessTripsToApproveView>(), BusinessTripsToApproveView {
    /**
     * Snapshot of one render call, and apply replays it on a view that attaches later. With no
     * view attached, rendering Loading and then TripsLoaded leaves only the TripsLoaded command
     * queued, because a newer command of this kind replaces the older one.
     */
    inner class RenderCommand(val state: BusinessTripsToApproveViewState) :
        ViewCommand<BusinessTripsToApproveView>(
            "render", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.render(state)
        }
    }

    override fun render(state: BusinessTripsToApproveViewState) {
        val command = RenderCommand(state)
        // The command is recorded before the view check on purpose: with no view attached it still
        // enters the queue and is replayed on the next attach.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a strategy's post-delivery step does not run for a
        // command that no view received.
        if (hasNotView()) return

        // Attached views are called directly; the stored command's apply is used only when
        // replaying to a view that attaches later.
        mViews.forEach {
            it.render(state)
        }

        // Lets the strategy adjust the queue now that every attached view has handled the command.
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, removing trip A and then trip B while detached leaves only B's
     * command to replay.
     */
    inner class RemoveBusinessTripCommand(val businessTrip: BusinessTripModel) :
        ViewCommand<BusinessTripsToApproveView>(
            "removeBusinessTrip", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.removeBusinessTrip(businessTrip)
        }
    }

    override fun removeBusinessTrip(businessTrip: BusinessTripModel) {
        val command = RemoveBusinessTripCommand(businessTrip)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.removeBusinessTrip(businessTrip)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy: the intent reaches only the views attached at call time and is never queued
     * for replay.
     */
    inner class OpenUrlBrowserIntentCommand(val intent: Intent) :
        ViewCommand<BusinessTripsToApproveView>(
            "openUrlBrowserIntent", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.openUrlBrowserIntent(intent)
        }
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        val command = OpenUrlBrowserIntentCommand(intent)
        mViewCommands.beforeApply(command)

        // For a SkipStrategy command, returning here means the intent is dropped rather than
        // delivered later.
        if (hasNotView()) return

        mViews.forEach {
            it.openUrlBrowserIntent(intent)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Title and message may be null and are passed to the view unchanged.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) : ViewCommand<BusinessTripsToApproveView>(
        "showInfoDialog", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    /**
     * An override cannot restate default values, so a caller that omits title or message through
     * the interface still gets null here.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Skipped when no view is attached, so the reject-reason dialog is not reopened when a view
     * attaches afterwards.
     */
    inner class ShowRejectReasonInputDialogCommand(val trip: BusinessTripModel) :
        ViewCommand<BusinessTripsToApproveView>(
            "showRejectReasonInputDialog", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showRejectReasonInputDialog(trip)
        }
    }

    override fun showRejectReasonInputDialog(trip: BusinessTripModel) {
        val command = ShowRejectReasonInputDialogCommand(trip)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showRejectReasonInputDialog(trip)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the reject dialog, the approve confirmation is shown only to views attached at call
     * time.
     */
    inner class ShowApproveConfirmDialogCommand(val trip: BusinessTripModel) :
        ViewCommand<BusinessTripsToApproveView>(
            "showApproveConfirmDialog", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showApproveConfirmDialog(trip)
        }
    }

    override fun showApproveConfirmDialog(trip: BusinessTripModel) {
        val command = ShowApproveConfirmDialogCommand(trip)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showApproveConfirmDialog(trip)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a repeated call only replaces the queued copy and does not add
     * another.
     */
    inner class InitToolbarCommand : ViewCommand<BusinessTripsToApproveView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * A null callback is passed through as given; a non-null lambda stays referenced by the queued
     * command until a newer command of this kind replaces it.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<BusinessTripsToApproveView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<BusinessTripsToApproveView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Queued separately from InitMenuCommand, so replay runs clearMenu and initMenu in the order
     * the commands sit in the queue.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * menuRes is an Android resource id passed through unchanged, and only the latest id is kept
     * for replay.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<BusinessTripsToApproveView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Int overload, which takes a string resource id; the String overload has its own command
     * class below.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<BusinessTripsToApproveView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the String overload of setTitle under the same "setTitle" tag as SetTitleCommand,
     * though it is a separate class.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<BusinessTripsToApproveView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility is replayed: calling true and then false while detached restores
     * the view with the indicator hidden.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BusinessTripsToApproveView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The error flag is tracked by its own command class, so it is replayed independently of the
     * progress flag.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BusinessTripsToApproveView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy: a message sent while detached is shown once on the next attach
     * and then removed from the queue by afterApply.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<BusinessTripsToApproveView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        // Unlike the SkipStrategy commands, returning here keeps this command queued, because
        // afterApply is what drops it.
        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BusinessTripsToApproveView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * isCountdown is forwarded as given; like showMessage, the snackbar is kept until it has been
     * shown once.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<BusinessTripsToApproveView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The popup is kept until one attached view has displayed it, then dropped.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<BusinessTripsToApproveView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is queued until executed once, so a request made while detached still opens the
     * browser after the next attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<BusinessTripsToApproveView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<BusinessTripsToApproveView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Keeps only the most recent hide request for replay.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<BusinessTripsToApproveView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The url string is passed through unchanged; like the other navigation commands it runs once
     * and is then discarded.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<BusinessTripsToApproveView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening the sign-in screen runs at most once per call, even if the view attaches after the
     * request.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<BusinessTripsToApproveView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BusinessTripsToApproveView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }
}
