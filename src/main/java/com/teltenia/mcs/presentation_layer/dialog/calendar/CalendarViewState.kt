/*
 * Implements the calendar view by recording each call as a Moxy command and forwarding it to every
 * attached view, so a view that attaches or reattaches later gets the calls replayed. Every
 * override runs the same order: build the command, hand it to the queue through beforeApply, stop
 * if no view is attached, call each view directly, then let afterApply finish the strategy's
 * bookkeeping. The inner command classes capture the arguments and repeat the same call in apply.
 * Most commands use AddToEndSingleStrategy, which keeps only the newest command of a class in the
 * queue, while the message, popup, snackbar and navigation commands use OneExecutionStateStrategy
 * and are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.dialog.calendar

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth
import java.util.Calendar

// Moxy locates the view state by the "<View>$$State" class name.
class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {

    /**
     * The command keeps this same list instance, so a view that attaches later sees the list's
     * contents as they are at replay time.
     */
    override fun setOldData(months: List<CalendarMonth>) {
        val command =
            SetOldDataCommand(
                months
            )
        // Recording happens before the attach check so the call is kept while no view is attached;
        // with AddToEndSingleStrategy an earlier queued setOldData command is removed first,
        // leaving only the newest list.
        mViewCommands.beforeApply(command)

        // With no view attached the command waits in the queue and runs when a view attaches;
        // afterApply is skipped on this path.
        if (hasNotView()) return

        // mViews can hold more than one view, and each one receives the same arguments.
        for (view in mViews) {
            view.setOldData(months)
        }

        // For AddToEndSingleStrategy afterApply leaves the command queued, which is what lets a
        // recreated view rebuild its months.
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as setOldData but a separate command class, so a queued old list and a queued new
     * list do not replace each other.
     */
    override fun setNewData(months: List<CalendarMonth>) {
        val command =
            SetNewDataCommand(
                months
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setNewData(months)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * No defaults appear here; Kotlin takes them from the interface, so a call through
     * CalendarView with no arguments passes four nulls, which are stored and replayed as nulls.
     */
    override fun notifyMonth(
        startMonth: Calendar?,
        endMonth: Calendar?,
        oldStartMonth: Calendar?,
        oldEndMonth: Calendar?
    ) {
        val command =
            NotifyMonthCommand(
                startMonth,
                endMonth,
                oldStartMonth,
                oldEndMonth
            )
        // Only the latest notifyMonth survives in the queue: after notifyMonth(a, b) and then
        // notifyMonth(c, d) while detached, an attaching view is called once, with c and d.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.notifyMonth(startMonth, endMonth, oldStartMonth, oldEndMonth)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Calendar is stored by reference, so changing that object after this call changes what a
     * later-attached view scrolls to.
     */
    override fun scrollMonth(date: Calendar) {
        val command =
            ScrollMonthCommand(
                date
            )
        // A returning view scrolls once, to the most recent date, because earlier scroll commands
        // were replaced.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.scrollMonth(date)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Example of the single-slot rule: showResetDateButton(true) then showResetDateButton(false)
     * with no view attached leaves only the false command, and the attaching view hides the button
     * once.
     */
    override fun showResetDateButton(isVisible: Boolean) {
        val command =
            ShowResetDateButtonCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showResetDateButton(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showChoiceDateButton(isVisible: Boolean) {
        val command =
            ShowChoiceDateButtonCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showChoiceDateButton(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setHeadline is its own command class, separate from both setTitle overloads, so each keeps
     * its own queued value.
     */
    override fun setHeadline(title: String) {
        val command =
            SetHeadlineCommand(
                title
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setHeadline(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The overrides from here on implement calls CalendarView inherits from BaseFragmentView,
     * using the same record-then-forward steps.
     */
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
     * A non-null callback is held by the queued command for as long as it stays queued and is
     * passed unchanged to each view, including ones that attach later.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command =
                InitToolbarBackButtonCommand(
                        iconRes,
                        callback
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command classes, so both can be queued; since each new
     * call moves its command to the end, initMenu followed by clearMenu replays as initMenu, then
     * clearMenu.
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
        val command =
            InitMenuCommand(
                    menuRes
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads share the tag "setTitle" but use different command classes, so a
     * resource title and a string title can both sit in the queue and replay in the order last
     * called.
     */
    override fun setTitle(titleRes: Int) {
        val command =
                SetTitleCommand(
                        titleRes
                )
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

    override fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(
                    isVisible
            )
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
     * With OneExecutionStateStrategy the message reaches the views attached now and afterApply
     * then removes it, so a reattached view does not show it again; if no view is attached it
     * stays queued and is shown once by the next view.
     */
    override fun showMessage(message: String) {
        val command =
                ShowMessageCommand(
                        message
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command =
                InitBottomMenuVisibilityCommand(
                        isVisible
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Text and countdown flag travel together in one command and follow the same one-shot rule as
     * showMessage.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command =
                ShowAccentSnackbarCommand(
                        text,
                        isCountdown
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command =
                ShowBottomPopupCommand(
                        message
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot as well, so a reattached view does not open the browser a second
     * time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command =
                NavigateToBrowserCommand(
                        uri
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both keyboard commands use AddToEndSingleStrategy, so the last hideKeyboard and the last
     * showKeyboard each stay queued and are replayed to an attaching view.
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

    override fun showKeyboard(viewId: Int) {
        val command =
                ShowKeyboardCommand(
                        viewId
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command =
                OpenCustomTabsViewCommand(
                        url
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, like openCustomTabsView, and then dropped from the queue.
     */
    override fun openSignInScreen(url: String) {
        val command =
                OpenSignInScreenCommand(
                        url
                )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the four months for replay; apply repeats the call with exactly the stored values,
     * nulls included.
     */
    inner class NotifyMonthCommand(
        val startMonth: Calendar?,
        val endMonth: Calendar?,
        val oldStartMonth: Calendar?,
        val oldEndMonth: Calendar?
    ) : ViewCommand<CalendarView>("notifyMonth", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a view that attaches, as well as being mirrored by
         * the direct call in notifyMonth above.
         */
        override fun apply(mvpView: CalendarView) {
            mvpView.notifyMonth(startMonth, endMonth, oldStartMonth, oldEndMonth)
        }
    }

    /**
     * The first constructor argument is the command's tag; the strategy class decides how the
     * queue treats this command.
     */
    inner class SetNewDataCommand(val months: List<CalendarMonth>) :
        ViewCommand<CalendarView>("setNewData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setNewData(months)
        }
    }

    inner class SetOldDataCommand(val months: List<CalendarMonth>) :
        ViewCommand<CalendarView>("setOldData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setOldData(months)
        }
    }

    inner class ScrollMonthCommand(val date: Calendar) :
        ViewCommand<CalendarView>("scrollMonth", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.scrollMonth(date)
        }
    }

    inner class ShowResetDateButtonCommand(val isVisible: Boolean) :
        ViewCommand<CalendarView>("showResetDateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showResetDateButton(isVisible)
        }
    }

    inner class ShowChoiceDateButtonCommand(val isVisible: Boolean) :
        ViewCommand<CalendarView>("showChoiceDateButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showChoiceDateButton(isVisible)
        }
    }

    inner class SetHeadlineCommand(val title: String) :
        ViewCommand<CalendarView>("setHeadline", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setHeadline(title)
        }
    }

    /**
     * Takes no arguments, so replay just repeats the call; the strategy still keeps at most one
     * queued instance.
     */
    inner class InitToolbarCommand : ViewCommand<CalendarView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CalendarView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<CalendarView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CalendarView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CalendarView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String title for the second setTitle overload; its tag matches SetTitleCommand
     * but the class differs.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CalendarView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CalendarView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CalendarView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-shot: removed from the queue after it has run on views, either immediately or on the
     * next attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CalendarView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CalendarView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CalendarView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CalendarView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CalendarView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<CalendarView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CalendarView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CalendarView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other one-shot commands, apply forwards the stored url and the strategy then drops
     * the command.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CalendarView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.openSignInScreen(url)
        }
    }
}
