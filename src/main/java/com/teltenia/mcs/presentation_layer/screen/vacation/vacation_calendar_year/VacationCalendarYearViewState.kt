/*
 * Buffers each overridden call of the calendar year view and forwards it to the attached views,
 * using the Moxy view state. Each override wraps its arguments in a command object and hands it to
 * the shared command queue, whose strategy decides what stays queued. It then calls the same
 * method directly on every attached view and finally lets the strategy finish. Commands kept in
 * the queue are replayed through their apply method when a view attaches later.
 * AddToEndSingleStrategy commands keep only the latest call of their class, while
 * OneExecutionStateStrategy commands are dropped once delivered to a view.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.vacation.CalendarMonthItem

/**
 * mViewCommands (the replay queue) and mViews (the attached views) come from MvpViewState and are
 * shared by every override below. The queue outlives any single view, which is what allows replay
 * after a view is recreated.
 */
class `VacationCalendarYearView$$State` : MvpViewState<VacationCalendarYearView>(),
    VacationCalendarYearView {

    /**
     * Example: if updateView is called twice while no view is attached, the AddToEndSingle
     * strategy evicts the first UpdateViewCommand, so a view attaching later receives only the
     * second list.
     */
    override fun updateView(list: List<CalendarMonthItem>) {

        // The command stores the list reference as given, so if the caller later mutates that same
        // list, the replayed call sees the changed contents.
        val command = UpdateViewCommand(list)
        // The strategy runs before the view check so the queue is updated even with no view
        // attached; for AddToEndSingle this removes any queued command of the same class and
        // appends this one at the end.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the command just waits in
        // the queue; one-shot commands are therefore not discarded until some view has received
        // them.
        if (hasNotView())
            return

        // Calls the view method directly instead of command.apply; the effect is the same, and
        // each attached view gets the call once.
        for (view in mViews) {
            view.updateView(list)
        }
        // afterApply lets the strategy clean up after delivery: OneExecutionStateStrategy removes
        // the command here, while AddToEndSingle leaves it queued for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Replay unit for updateView; the tag is the method name, and the strategy class decides how
     * this command coexists with others in the queue.
     */
    inner class UpdateViewCommand(val list: List<CalendarMonthItem>) :
        ViewCommand<VacationCalendarYearView>(
            "updateView",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Invoked when a queued command is replayed to a newly attached view.
         */
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.updateView(list)
        }
    }

    /**
     * Takes no arguments, so the queue holds at most one InitToolbarCommand; a repeated call only
     * moves it to the end of the queue.
     */
    override fun initToolbar() {

        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<VacationCalendarYearView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command and replayed as is, so whatever it captures
     * stays referenced as long as the command sits in the queue.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {

        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<VacationCalendarYearView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu use separate command classes, so queueing one never evicts the other;
     * on replay they run in the order they were last called, e.g. clearMenu then initMenu(res)
     * replays as clear, then initMenu(res).
     */
    override fun clearMenu() {

        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<VacationCalendarYearView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {

        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<VacationCalendarYearView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * setTitle(Int) and setTitle(String) use different command classes even though both carry the
     * tag setTitle, so both can be queued at once; whichever overload was called last is replayed
     * last.
     */
    override fun setTitle(titleRes: Int) {

        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<VacationCalendarYearView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {

        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The 1 suffix separates this overload's command class from SetTitleCommand; AddToEndSingle
     * eviction compares classes, so a string title never replaces a queued resource-id title.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<VacationCalendarYearView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest value survives in the queue: calling with true and then false leaves a
     * single command carrying false, so a reattached view receives only false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationCalendarYearView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Same replacement rule as progress visibility; the error and progress flags are separate
     * classes, so both states are kept and replayed.
     */
    override fun setErrorVisibility(isVisible: Boolean) {

        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationCalendarYearView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Each message is queued separately and removed after it reaches a view, so two messages sent
     * while detached are both delivered on attach, and none is repeated on a later reattachment.
     */
    override fun showMessage(message: String) {

        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<VacationCalendarYearView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * A plain visibility flag, so it uses AddToEndSingle like the other state setters and only the
     * last value is replayed.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {

        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationCalendarYearView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * One-shot like showMessage; the text and countdown flag are passed through unchanged.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {

        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<VacationCalendarYearView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * One-shot: a popup requested while no view is attached is shown once on the next attach and
     * then dropped from the queue.
     */
    override fun showBottomPopup(message: String) {

        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<VacationCalendarYearView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation commands are one-shot, so the browser is not opened again when the view is
     * recreated, yet a request made while detached is still delivered once on attach.
     */
    override fun navigateToBrowser(uri: Uri) {

        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<VacationCalendarYearView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are distinct classes, so both can sit in the queue; replay
     * applies them in the order they were last called, e.g. showKeyboard(id) followed by
     * hideKeyboard replays as show, then hide.
     */
    override fun hideKeyboard() {

        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<VacationCalendarYearView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Repeated calls with different ids keep only the last id, because eviction is by command
     * class and not by argument.
     */
    override fun showKeyboard(viewId: Int) {

        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * viewId is forwarded unchanged; nothing in this command checks it.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<VacationCalendarYearView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot, so a custom tab request is delivered at most once per call, even across view
     * recreation.
     */
    override fun openCustomTabsView(url: String) {

        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<VacationCalendarYearView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other URL commands, url is passed on unchanged and the command is removed after its
     * first delivery.
     */
    override fun openSignInScreen(url: String) {

        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so on replay it is applied once and then removed from the
     * queue.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<VacationCalendarYearView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VacationCalendarYearView) {
            mvpView.openSignInScreen(url)
        }
    }
}
