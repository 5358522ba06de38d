/*
 * Records each view call that the presenter makes as a command object and hands it to every
 * attached view, so a recreated filters screen gets its state back. Each overridden method follows
 * the same steps: it builds a command, lets the queue's strategy place it through beforeApply,
 * forwards the call to each view in mViews, and then calls afterApply. When no view is attached,
 * the method returns after beforeApply. The command then stays queued, unless its strategy skips
 * it, and runs when a view attaches. The inner command classes keep the call's arguments and make
 * the same call again in apply.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter

/**
 * Moxy view state that stands between the presenter and the real views. Whether a call is
 * remembered depends on the strategy class passed to each command's ViewCommand constructor.
 */
class `DiscrepanciesFiltersView$$State` : MvpViewState<DiscrepanciesFiltersView>(), DiscrepanciesFiltersView {
    /**
     * The steps below are the same in every method of this class. Only the command type and the
     * forwarded call change.
     */
    override fun showFilters(filters: List<DiscrepanciesFilter>) {
        val command = ShowFiltersCommand(filters)
        // Calling beforeApply first lets the strategy edit the saved queue before anything is
        // delivered. With AddToEndSingleStrategy, an older queued ShowFiltersCommand is dropped,
        // so a view that attaches later sees only the newest list.
        mViewCommands.beforeApply(command)

        // With no view attached we stop here, and afterApply is never reached. For one-execution
        // commands, this is what keeps them queued until the next attach.
        if (hasNotView()) return

        // mViews can hold more than one view, and each one gets the same call with the same list
        // instance.
        mViews.forEach { it.showFilters(filters) }

        // afterApply gives the strategy its after-delivery step. For AddToEndSingleStrategy the
        // command stays in the queue, so it is replayed when the screen is recreated.
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the queued command. It stays referenced, and is replayed to
     * new views, for as long as that command remains in the queue.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * The String overload uses SetTitle1Command, a separate class from SetTitleCommand, even
     * though both carry the tag "setTitle".
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * showMessage uses OneExecutionStateStrategy: the command is queued in beforeApply and removed
     * in afterApply. A message delivered to an attached view is therefore not shown again after
     * recreation, while one sent with no view attached waits and is shown once on the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like showMessage. isCountdown is passed unchanged to each view.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot, so the browser opens once, either now or on the next attach, and never again
     * on replay.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is forwarded unchanged. This file does not check that a view with that id exists.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like openCustomTabsView. The url string is passed through as given.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy saves nothing. If no view is attached when this is called, the picker is never
     * shown, and onSelect is never invoked through this call.
     */
    override fun showListPicker(selectedIndex: Int?, title: Int, values: List<String>, onSelect: (Int) -> Unit) {
        val command = ShowListPickerCommand(selectedIndex, title, values, onSelect)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showListPicker(selectedIndex, title, values, onSelect) }

        mViewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as showListPicker. A null selectedDate is forwarded as null, leaving its
     * handling to the view.
     */
    override fun showPeriodPicker(selectedDate: Long?, onSelect: (Long) -> Unit) {
        val command = ShowPeriodPickerCommand(selectedDate, onSelect)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showPeriodPicker(selectedDate, onSelect) }

        mViewCommands.afterApply(command)
    }

    /**
     * A null date is forwarded unchanged. Because of AddToEndSingleStrategy, only the latest start
     * period is replayed, including a null that clears it.
     */
    override fun setStartPeriod(date: String?) {
        val command = SetStartPeriodCommand(date)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setStartPeriod(date) }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept independently of the start period: the two have separate command classes, so the latest
     * value of each is replayed.
     */
    override fun setEndPeriod(date: String?) {
        val command = SetEndPeriodCommand(date)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setEndPeriod(date) }

        mViewCommands.afterApply(command)
    }

    /**
     * The latest status, null included, is the one replayed to a newly attached view.
     */
    override fun setStatus(status: String?) {
        val command = SetStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setStatus(status) }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the filters list by reference and passes that same instance to every view, both now
     * and on replay.
     */
    inner class ShowFiltersCommand(val filters: List<DiscrepanciesFilter>) : ViewCommand<DiscrepanciesFiltersView>("showFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showFilters(filters)
        }
    }
    /**
     * Inner command with no arguments. Being queued under AddToEndSingleStrategy, the toolbar
     * setup is run again on each newly attached view.
     */
    inner class InitToolbarCommand : ViewCommand<DiscrepanciesFiltersView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.initToolbar()
        }
    }
    /**
     * Carries both the icon resource and the nullable callback, so replay restores the back button
     * with the same handler.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<DiscrepanciesFiltersView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    inner class ClearMenuCommand : ViewCommand<DiscrepanciesFiltersView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.clearMenu()
        }
    }
    /**
     * menuRes is replayed as given. ClearMenuCommand is a separate class and keeps its own queue
     * entry.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<DiscrepanciesFiltersView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.initMenu(menuRes)
        }
    }
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<DiscrepanciesFiltersView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setTitle(titleRes)
        }
    }
    /**
     * Stores the literal title text, whereas SetTitleCommand stores a resource id. Each is
     * replayed from its own entry.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<DiscrepanciesFiltersView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setTitle(title)
        }
    }
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<DiscrepanciesFiltersView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<DiscrepanciesFiltersView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * OneExecutionStateStrategy makes this command removable in afterApply, so the same message is
     * not shown twice.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<DiscrepanciesFiltersView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showMessage(message)
        }
    }
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<DiscrepanciesFiltersView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * One-shot: the snackbar text and countdown flag are kept only until the first delivery.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<DiscrepanciesFiltersView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<DiscrepanciesFiltersView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showBottomPopup(message)
        }
    }
    /**
     * The Uri object is held until delivery. After afterApply removes the command, it is no longer
     * referenced here.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<DiscrepanciesFiltersView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    /**
     * Hide and show keyboard are separate classes under AddToEndSingleStrategy, so each keeps its
     * own entry in the queue.
     */
    inner class HideKeyboardCommand : ViewCommand<DiscrepanciesFiltersView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.hideKeyboard()
        }
    }
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<DiscrepanciesFiltersView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * One-shot command. Once it has been delivered to a view, it is not replayed when the screen
     * is recreated.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<DiscrepanciesFiltersView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.openCustomTabsView(url)
        }
    }
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<DiscrepanciesFiltersView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.openSignInScreen(url)
        }
    }
    /**
     * Under SkipStrategy this command is only delivered directly and never stored, so its onSelect
     * lambda is not kept after the call.
     */
    inner class ShowListPickerCommand(val selectedIndex: Int?, val title: Int, val values: List<String>, val onSelect: (Int) -> Unit) :  ViewCommand<DiscrepanciesFiltersView>("showListPicker", SkipStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showListPicker(selectedIndex, title, values, onSelect)
        }
    }
    /**
     * Never stored, like ShowListPickerCommand. A recreated screen does not reopen the date
     * picker.
     */
    inner class ShowPeriodPickerCommand(val selectedDate: Long?, val onSelect: (Long) -> Unit) : ViewCommand<DiscrepanciesFiltersView>("showPeriodPicker", SkipStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.showPeriodPicker(selectedDate, onSelect)
        }
    }

    /**
     * Replayed with the same nullable date string. A newer SetStartPeriodCommand replaces this one
     * in the queue.
     */
    inner class SetStartPeriodCommand(val date: String?) : ViewCommand<DiscrepanciesFiltersView>("setStartPeriod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setStartPeriod(date)
        }
    }

    /**
     * Replayed with the same nullable date string. A newer SetEndPeriodCommand replaces this one
     * in the queue.
     */
    inner class SetEndPeriodCommand(val date: String?) : ViewCommand<DiscrepanciesFiltersView>("setEndPeriod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setEndPeriod(date)
        }
    }

    /**
     * Replayed with the same nullable status string. A newer SetStatusCommand replaces this one in
     * the queue.
     */
    inner class SetStatusCommand(val status: String?) : ViewCommand<DiscrepanciesFiltersView>("setStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesFiltersView) {
            mvpView.setStatus(status)
        }
    }

}
