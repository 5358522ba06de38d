/*
 * Queues and relays each ReportCardView call so that a view attaching or reattaching can be
 * brought back to the current screen state. Every override wraps its arguments in a command and
 * registers it through beforeApply. It then forwards the call to every attached view and finishes
 * with afterApply. When no view is attached the method returns right after beforeApply, so the
 * command stays in the queue and MvpViewState replays it through apply once a view attaches.
 * Commands using AddToEndSingleStrategy keep only their latest instance, while
 * OneExecutionStateStrategy commands leave the queue after they run once.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee

/**
 * Stands between the presenter and the real views; mViews and mViewCommands are inherited from
 * MvpViewState and shared by every method and command below.
 */
class `ReportCardView$$State` : MvpViewState<ReportCardView>(), ReportCardView{

    /**
     * Every method here follows the same order. beforeApply comes first so the list is queued even
     * before any view exists. afterApply comes last so the strategy can act on a command that has
     * been delivered.
     */
    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        val command = SetEmployeesListCommand(list)
        mViewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped. A one-shot command therefore stays pending
        // until a view receives it.
        if (hasNotView()) return
        for (view in mViews) {
            view.setEmployeesList(list)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A later call replaces the queued date, so a reattached view shows only the most recent one.
     */
    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setDate(date)
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held inside the queued command and stays referenced until a later
     * call of this method replaces it; a null callback is queued and passed on as it is.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A new call removes the old entry and appends at the end, so replay follows the latest calls.
     * For example, initMenu and then clearMenu replays as a cleared menu.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The resource-id and String overloads use different command classes under the same tag. A
     * queued title of one kind is therefore not replaced by the other, and both replay in queue
     * order.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value is replayed. For example, true followed by false leaves just false for
     * a reattached view.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the state setters above, this is a one-shot event. afterApply removes its command, so
     * a reattached view does not show the message again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like showMessage; text and isCountdown travel together in a single command.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot navigation. If it is issued while detached, it fires once on the next attach and is
     * then dropped.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept with AddToEndSingleStrategy, so unlike the navigation commands it is replayed on every
     * reattach.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate classes, so both can stay queued; replay runs
     * them in the order of their latest calls.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the URL is opened at most once per delivered call.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like openCustomTabsView; a pending call opens the sign-in screen once a view
     * attaches.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments, and its apply repeats that call on a single
     * view during replay. The tag string and strategy class decide how MvpViewState queues it.
     */
    inner class SetEmployeesListCommand(val list: List<StaffAvailabilityEmployee>) : ViewCommand<ReportCardView>(
        "setEmployeesList",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.setEmployeesList(list)
        }
    }

    inner class SetDateCommand(val date: String) : ViewCommand<ReportCardView>(
        "setDate",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.setDate(date)
        }
    }

    inner class InitToolbarCommand : ViewCommand<ReportCardView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the nullable callback for as long as the command stays queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ReportCardView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<ReportCardView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ReportCardView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ReportCardView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a distinct class, so it keeps its own
     * latest entry.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<ReportCardView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ReportCardView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ReportCardView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after delivery.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ReportCardView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ReportCardView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ReportCardView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ReportCardView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ReportCardView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments, so every queued instance is identical and only one is ever kept.
     */
    inner class HideKeyboardCommand : ViewCommand<ReportCardView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ReportCardView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ReportCardView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot command; the URL is replayed at most once.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ReportCardView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ReportCardView) {
            mvpView.openSignInScreen(url)
        }
    }
}
