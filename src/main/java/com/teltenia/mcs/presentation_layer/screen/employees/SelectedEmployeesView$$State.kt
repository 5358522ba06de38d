/*
 * Records every SelectedEmployeesView call as a command in a Moxy view-state queue and forwards it
 * to each attached view. A view that attaches later, or reattaches after being recreated, is
 * brought up to date by replaying that queue. Every override takes the same steps in order: build
 * the command, let its strategy update the queue in beforeApply, return early if no view is
 * attached, call each attached view, then run afterApply. AddToEndSingleStrategy commands keep
 * only the latest call per command class, while OneExecutionStateStrategy commands are delivered
 * once and then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.employees

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee

/**
 * Stands between presenter and views; mViews and mViewCommands come from MvpViewState and are
 * shared by all the overrides below.
 */
class `SelectedEmployeesView$$State` : MvpViewState<SelectedEmployeesView>(), SelectedEmployeesView {

    /**
     * Every override below follows this pattern: the queue is updated before the attachment check,
     * so a call made while detached is still kept for replay, and the early return skips
     * afterApply.
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val command = UpdateSelectedEmployeesViewCommand(list)
        mViewCommands.beforeApply(command)

        // With no view attached, the command simply stays queued; a one-execution command in this
        // state runs once on the next attach instead of being lost.
        if (hasNotView()) return

        for (view in mViews) {
            view.updateSelectedEmployeesView(list)
        }

        // afterApply lets the strategy prune the queue after delivery; AddToEndSingleStrategy
        // leaves the command in place so it can be replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before appending, so only
     * the most recent list survives: updating with three employees and then with one replays just
     * the one-employee list.
     */
    inner class UpdateSelectedEmployeesViewCommand(val list: List<Employee>) : ViewCommand<SelectedEmployeesView>("updateSelectedEmployeesView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.updateSelectedEmployeesView(list)
        }
    }

    /**
     * Repeated calls keep a single InitToolbarCommand in the queue, so replay initialises the
     * toolbar only once.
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

    inner class InitToolbarCommand : ViewCommand<SelectedEmployeesView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.initToolbar()
        }
    }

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
     * The nullable callback lambda is stored in the command and handed to the view again on every
     * replay, so it stays referenced for as long as the queue holds the command.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<SelectedEmployeesView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<SelectedEmployeesView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.clearMenu()
        }
    }

    /**
     * clearMenu and initMenu use separate command classes, so neither removes the other, and each
     * re-add moves its command to the end. For example, initMenu(a), clearMenu(), initMenu(b)
     * leaves the queue as clear then init(b), which is the order they replay in.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SelectedEmployeesView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SelectedEmployeesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.setTitle(titleRes)
        }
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
     * This is a different class from SetTitleCommand, so a resource title and a string title never
     * replace each other. After setTitle(res) then setTitle(text), both are replayed, with the
     * string one last.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<SelectedEmployeesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility value is replayed: true then false restores false, and the same
     * holds for the error flag below.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectedEmployeesView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.setProgressVisibility(isVisible)
        }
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectedEmployeesView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply,
     * so a message already shown to an attached view is not shown again on reattach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<SelectedEmployeesView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.showMessage(message)
        }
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectedEmployeesView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the countdown flag are captured, so a snackbar requested while detached
     * appears once, unchanged, on the next attach.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<SelectedEmployeesView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<SelectedEmployeesView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.showBottomPopup(message)
        }
    }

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
     * Navigation is one-shot, so reattaching never reopens the browser for an already delivered
     * Uri.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<SelectedEmployeesView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<SelectedEmployeesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * hideKeyboard and showKeyboard use different command classes, so neither clears the other;
     * replay order follows the latest calls. For example, show, hide, show again replays hide and
     * then show.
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

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<SelectedEmployeesView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.showKeyboard(viewId)
        }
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

    /**
     * Delivered once like navigateToBrowser; the url string is passed to each attached view
     * unchanged.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<SelectedEmployeesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.openCustomTabsView(url)
        }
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
     * One-shot as well: once delivered to an attached view the command is dropped, so sign-in does
     * not reopen on reattach.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<SelectedEmployeesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectedEmployeesView) {
            mvpView.openSignInScreen(url)
        }
    }
}
