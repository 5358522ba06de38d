/*
 * Buffers and relays every call of VacationScheduleTableView, including the members it gets from
 * BaseFragmentView, so a presenter can talk to the screen whether or not a view is attached. Each
 * override wraps its arguments in a ViewCommand and lets mViewCommands record it through
 * beforeApply. It then calls the same method on each attached view and hands the command to
 * afterApply. The strategy named in each command class decides what stays recorded:
 * AddToEndSingleStrategy keeps the latest command of that class, and OneExecutionStateStrategy
 * keeps it only until it has run once. MvpViewState replays the recorded commands onto a view when
 * it attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee

// Records every view command and forwards it to the attached views.
class `VacationScheduleTableView$$State` : MvpViewState<VacationScheduleTableView>(),
    VacationScheduleTableView {

    /**
     * Every override below follows this order. beforeApply runs before the no-view check so the
     * call is recorded even while detached, and afterApply runs only after the call has been
     * delivered.
     */
    override fun updateTitle(title: String?) {
        val command: ViewCommand<VacationScheduleTableView> = UpdateTitleCommand(title)
        // AddToEndSingleStrategy drops any earlier UpdateTitleCommand and appends this one.
        // Calling updateTitle("A") and then updateTitle(null) leaves a single command carrying
        // null for replay.
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns without delivering. The command stays in
        // mViewCommands and reaches the next view when MvpViewState restores its state on attach.
        if (this.hasNotView()) {
            return
        }
        // Every attached view gets the call with the same arguments, in the order mViews iterates.
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.updateTitle(title)
        }
        // For AddToEndSingleStrategy afterApply leaves the record in place. For the one-shot
        // commands further down, this is the step that removes them.
        this.mViewCommands.afterApply(command)
    }

    /**
     * The list and both dates pass through unchanged, so an empty list and the order of startDate
     * and endDate are left entirely to the view.
     */
    override fun updatePickedWorkersList(list: List<Employee>, startDate: Long, endDate: Long) {
        // The command stores the list reference it was given, and a later replay hands that same
        // reference to a reattached view.
        val command: ViewCommand<VacationScheduleTableView> =
            UpdatePickedWorkersListCommand(list, startDate, endDate)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.updatePickedWorkersList(list, startDate, endDate)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is recorded separately from the picked list, so a replay restores both lists, each with
     * the latest list and dates passed for it.
     */
    override fun updateWorkersList(list: List<Employee>, startDate: Long, endDate: Long) {
        val command: ViewCommand<VacationScheduleTableView> =
            UpdateWorkersListCommand(list, startDate, endDate)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.updateWorkersList(list, startDate, endDate)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Calling this with true and then false while detached leaves only the false command, so an
     * attaching view never shows the indicator at all.
     */
    override fun setListsProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<VacationScheduleTableView> =
            SetListsProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.setListsProgressVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * A null error is recorded and delivered like any other value. It replaces a previously
     * recorded message rather than clearing the record.
     */
    override fun setErrorMessage(error: String?) {
        val command: ViewCommand<VacationScheduleTableView> =
            SetErrorMessageCommand(error)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.setErrorMessage(error)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * From here on the overrides cover the BaseFragmentView part of the interface. The flow is the
     * same; only the command class and its strategy differ.
     */
    override fun initToolbar() {
        val command: ViewCommand<VacationScheduleTableView> = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.initToolbar()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the command, so a view that attaches later receives the
     * same callback object as the first view did.
     */
    override fun initToolbarBackButton(
        iconRes: Int,
        callback: (() -> Boolean)?
    ) {
        val command: ViewCommand<VacationScheduleTableView> =
            InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.initToolbarBackButton(iconRes, callback)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu use separate command classes, so each keeps its own latest entry.
     * Both are replayed in the order they were last recorded; for example, initMenu followed by
     * clearMenu replays the clear last.
     */
    override fun clearMenu() {
        val command: ViewCommand<VacationScheduleTableView> = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.clearMenu()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the latest menuRes survives. Two initMenu calls with different resources replay just
     * the second.
     */
    override fun initMenu(menuRes: Int) {
        val command: ViewCommand<VacationScheduleTableView> = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.initMenu(menuRes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The two setTitle overloads use different command classes, and AddToEndSingleStrategy
     * replaces by class. A resource title and a string title can therefore both stay recorded, and
     * whichever was called later is replayed last.
     */
    override fun setTitle(titleRes: Int) {
        val command: ViewCommand<VacationScheduleTableView> = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.setTitle(titleRes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is wrapped in SetTitle1Command so the String argument is kept apart from the Int
     * overload's SetTitleCommand.
     */
    override fun setTitle(title: String) {
        val command: ViewCommand<VacationScheduleTableView> = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.setTitle(title)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is a different command class from the lists indicator, so the general progress state
     * and the lists progress state are recorded and replayed independently.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<VacationScheduleTableView> =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.setProgressVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Error visibility and the error text are separate records. Replay can restore a visible error
     * with the last message set, even if the two were set at different times.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command: ViewCommand<VacationScheduleTableView> =
            SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.setErrorVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy. With no view attached, the early return
     * skips afterApply, so the message waits in the queue, is shown once to the next view that
     * attaches, and is then dropped. With a view attached, afterApply removes it right after
     * delivery, so later reattachments do not show it again.
     */
    override fun showMessage(message: String) {
        val command: ViewCommand<VacationScheduleTableView> = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.showMessage(message)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Unlike the messages around it, this uses AddToEndSingleStrategy, so the last bottom menu
     * visibility is reapplied on every attach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command: ViewCommand<VacationScheduleTableView> =
            InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.initBottomMenuVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot like showMessage. The text and isCountdown travel in one command, so a
     * snackbar queued while detached keeps its countdown flag.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command: ViewCommand<VacationScheduleTableView> =
            ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.showAccentSnackbar(text, isCountdown)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot: a popup requested with no view is shown once on the next attach and is not
     * repeated afterwards.
     */
    override fun showBottomPopup(message: String) {
        val command: ViewCommand<VacationScheduleTableView> = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.showBottomPopup(message)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The browser launch is one-shot, so a navigation requested while detached happens once on the
     * next attach and never again on later reattachments.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command: ViewCommand<VacationScheduleTableView> =
            NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.navigateToBrowser(uri)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use AddToEndSingleStrategy, so the latest of each stays
     * recorded and is replayed on every attach, not only once.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<VacationScheduleTableView> = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.hideKeyboard()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * viewId is passed to the view unchanged. Only the most recent id survives for replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command: ViewCommand<VacationScheduleTableView> = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.showKeyboard(viewId)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot. The url string is delivered as given, once, to the current view or to the
     * next one that attaches.
     */
    override fun openCustomTabsView(url: String) {
        val command: ViewCommand<VacationScheduleTableView> =
            OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.openCustomTabsView(url)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This is one-shot like openCustomTabsView. A sign-in request made while detached opens once
     * on the next attach.
     */
    override fun openSignInScreen(url: String) {
        val command: ViewCommand<VacationScheduleTableView> = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        val iterator: Iterator<VacationScheduleTableView> = this.mViews.iterator()
        while (iterator.hasNext()) {
            val view: VacationScheduleTableView = iterator.next()
            view.openSignInScreen(url)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Each command class binds a tag, a strategy and the captured arguments. apply repeats the
     * original call on whichever view MvpViewState passes in.
     */
    inner class UpdateTitleCommand internal constructor(val title: String?) :
        ViewCommand<VacationScheduleTableView>(
            "updateTitle", AddToEndSingleStrategy::class.java
        ) {
        /**
         * This file never calls apply itself, because the live path calls the views directly.
         * apply is used when recorded commands are replayed onto an attaching view.
         */
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.updateTitle(title)
        }

    }

    /**
     * The fields keep the same order as the view method's parameters, so a replay passes list,
     * startDate and endDate in their original positions.
     */
    inner class UpdatePickedWorkersListCommand internal constructor(
        val list: List<Employee>,
        val startDate: Long,
        val endDate: Long,

        ) : ViewCommand<VacationScheduleTableView>(
        "updatePickedWorkersList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.updatePickedWorkersList(list, startDate, endDate)
        }

    }

    /**
     * The fields mirror UpdatePickedWorkersListCommand, but this is a separate class, so the
     * strategy keeps one entry for each list.
     */
    inner class UpdateWorkersListCommand internal constructor(
        val list: List<Employee>,
        val startDate: Long,
        val endDate: Long,

        ) : ViewCommand<VacationScheduleTableView>(
        "updateWorkersList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.updateWorkersList(list, startDate, endDate)
        }

    }

    /**
     * Replay restores only the last visibility value recorded for the lists indicator.
     */
    inner class SetListsProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<VacationScheduleTableView>(
            "setListsProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.setListsProgressVisibility(isVisible)
        }

    }

    /**
     * The nullable error is stored as is, so a replay can deliver null to the view.
     */
    inner class SetErrorMessageCommand internal constructor(val error: String?) :
        ViewCommand<VacationScheduleTableView>(
            "setErrorMessage", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.setErrorMessage(error)
        }

    }

    /**
     * With no arguments, every recorded instance is equivalent, and replacement simply moves
     * initToolbar to the end of the replay order.
     */
    inner class InitToolbarCommand internal constructor() :
        ViewCommand<VacationScheduleTableView>(
            "initToolbar", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.initToolbar()
        }

    }

    /**
     * iconRes and the nullable callback are kept together, so a replay restores both or neither.
     */
    inner class InitToolbarBackButtonCommand internal constructor(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<VacationScheduleTableView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * With no arguments, only its position relative to InitMenuCommand changes what a replay does.
     */
    inner class ClearMenuCommand internal constructor() : ViewCommand<VacationScheduleTableView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.clearMenu()
        }

    }

    /**
     * menuRes is the only captured value, so replacing the command keeps just the newest menu
     * resource.
     */
    inner class InitMenuCommand internal constructor(val menuRes: Int) :
        ViewCommand<VacationScheduleTableView>(
            "initMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.initMenu(menuRes)
        }

    }

    /**
     * This is tagged "setTitle" like SetTitle1Command. AddToEndSingleStrategy tells the two apart
     * by class, not by tag.
     */
    inner class SetTitleCommand internal constructor(val titleRes: Int) :
        ViewCommand<VacationScheduleTableView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.setTitle(titleRes)
        }

    }

    /**
     * This shares the "setTitle" tag but carries a String, and it is replaced only by later String
     * titles.
     */
    inner class SetTitle1Command internal constructor(val title: String) :
        ViewCommand<VacationScheduleTableView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.setTitle(title)
        }

    }

    /**
     * The strategy is declared here, so changing it would change how every setProgressVisibility
     * call is kept for replay.
     */
    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<VacationScheduleTableView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    /**
     * Only the latest error visibility survives for replay.
     */
    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<VacationScheduleTableView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    /**
     * OneExecutionStateStrategy is chosen here, in the command, and that alone makes showMessage
     * one-shot; the override above follows the same flow as the rest.
     */
    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<VacationScheduleTableView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.showMessage(message)
        }

    }

    /**
     * AddToEndSingleStrategy keeps the bottom menu state across reattachments.
     */
    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<VacationScheduleTableView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    /**
     * This is one-shot. The command is removed after it has run once on a view.
     */
    inner class ShowAccentSnackbarCommand internal constructor(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<VacationScheduleTableView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    /**
     * This is one-shot. The popup message is delivered once and then dropped from the record.
     */
    inner class ShowBottomPopupCommand internal constructor(val message: String) :
        ViewCommand<VacationScheduleTableView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.showBottomPopup(message)
        }

    }

    /**
     * The Uri is captured in the command and delivered once to the view.
     */
    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) :
        ViewCommand<VacationScheduleTableView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    /**
     * With no arguments, recording it again only moves it to the end of the replay order.
     */
    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<VacationScheduleTableView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.hideKeyboard()
        }

    }

    /**
     * Replay calls showKeyboard again with the stored viewId each time a view attaches.
     */
    inner class ShowKeyboardCommand internal constructor(val viewId: Int) :
        ViewCommand<VacationScheduleTableView>(
            "showKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.showKeyboard(viewId)
        }

    }

    /**
     * This is one-shot. The url is held until the command has run on a view.
     */
    inner class OpenCustomTabsViewCommand internal constructor(val url: String) :
        ViewCommand<VacationScheduleTableView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * This is one-shot like the other navigation commands. The url waits here only until a view
     * receives it.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) :
        ViewCommand<VacationScheduleTableView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationScheduleTableView) {
            mvpView.openSignInScreen(url)
        }

    }
}
