/*
 * Buffers each presenter call to the vacation screen as a command object, so a view that attaches
 * later, or reattaches after being recreated, receives the calls it missed. Each override wraps
 * its arguments in an inner command and lets the inherited command queue apply that command's
 * strategy. It then forwards the call to every attached view and reports completion to the queue.
 * Commands marked add-to-end-single keep only their newest instance queued, while one-execution
 * commands are removed once a view has received them. The inherited queue and the list of attached
 * views are the state all methods share.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix, so the name must stay as is
class `VacationMainView$$State` : MvpViewState<VacationMainView>(), VacationMainView {
    /**
     * Order matters here: beforeApply records the command before the view check, so a call made
     * with no view attached is still kept. Calling it after the check would lose that call.
     */
    override fun updateAvailableVacationDaysCount(count: Int) {
        // Example: calls with 5 and then 7 while no view is attached leave only the 7 command
        // queued, so the view shows 7 when it attaches.
        val command = UpdateAvailableVacationDaysCountCommand(count)
        mViewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped as well, and the command waits in the queue
        // to be replayed on the next attach.
        if (hasNotView()) return
        // Several views can be attached at once, and each receives the same arguments.
        for (view in mViews) view.updateAvailableVacationDaysCount(count)
        // For add-to-end-single the command stays queued after delivery, so a recreated view gets
        // the latest count back.
        mViewCommands.afterApply(command)
    }

    /**
     * A null formattedActualDate is stored and replayed like any other value, and the view decides
     * how to show it.
     */
    override fun updateActualDateText(formattedActualDate: String?) {
        val command = UpdateActualDateTextCommand(formattedActualDate)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.updateActualDateText(formattedActualDate)
        mViewCommands.afterApply(command)
    }

    /**
     * The last flag sent wins on replay, so a view that attaches mid-update sees the in-progress
     * state until false is sent.
     */
    override fun setIsDaysCountUpdateInProgress(inProgress: Boolean) {
        val command = SetIsDaysCountUpdateInProgressCommand(inProgress)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setIsDaysCountUpdateInProgress(inProgress)
        mViewCommands.afterApply(command)
    }

    /**
     * The toolbar, menu and title calls below follow the same record, check, forward and complete
     * order. They are replayed to a recreated view, so its toolbar is rebuilt without the
     * presenter issuing them again.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initToolbar()
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held inside the queued command and handed to each view that attaches
     * later. Whatever it captures therefore lives as long as the command stays queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initToolbarBackButton(iconRes, callback)
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.clearMenu()
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initMenu(menuRes)
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setTitle(titleRes)
        mViewCommands.afterApply(command)
    }

    /**
     * This overload of setTitle takes text and has its own command class, SetTitle1Command,
     * because the resource-id overload already uses SetTitleCommand.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setTitle(title)
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are restored on replay, so a recreated view shows the same
     * loading or error state.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setProgressVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setErrorVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * Messages use the one-execution strategy: each is shown once and then removed, so a view
     * reattaching later does not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showMessage(message)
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
     * isCountdown is only passed through here, and the view decides what it changes.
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
     * Navigation calls, including openCustomTabsView and openSignInScreen, are one-execution. The
     * target is opened once, even if the view is recreated afterwards.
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
     * hideKeyboard and showKeyboard use add-to-end-single, so unlike messages they are replayed to
     * a view that attaches later.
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
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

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
     * Each inner class captures one call's arguments, with the name passed to ViewCommand as its
     * tag and the strategy class telling the queue how to treat it. apply replays the call on
     * whichever view the queue hands it.
     */
    inner class UpdateAvailableVacationDaysCountCommand(val count: Int) : ViewCommand<VacationMainView>("updateAvailableVacationDaysCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.updateAvailableVacationDaysCount(count)
        }
    }

    inner class UpdateActualDateTextCommand(val formattedActualDate: String?) : ViewCommand<VacationMainView>("updateActualDateText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.updateActualDateText(formattedActualDate)
        }
    }

    inner class SetIsDaysCountUpdateInProgressCommand(val inProgress: Boolean) : ViewCommand<VacationMainView>("setIsDaysCountUpdateInProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.setIsDaysCountUpdateInProgress(inProgress)
        }
    }

    inner class InitToolbarCommand : ViewCommand<VacationMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback is nullable and passed on unchanged, so a null value is replayed as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<VacationMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<VacationMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<VacationMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<VacationMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String argument for the text overload of setTitle, while using the same tag as
     * SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<VacationMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Under the one-execution strategy the queue drops this command in afterApply, once it has
     * been applied to a view.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<VacationMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<VacationMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<VacationMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until delivery; if no view is attached, the browser opens when one attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<VacationMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<VacationMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<VacationMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<VacationMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Opening the sign-in screen is one-execution too, so a reattached view is not sent to it a
     * second time.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<VacationMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationMainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
