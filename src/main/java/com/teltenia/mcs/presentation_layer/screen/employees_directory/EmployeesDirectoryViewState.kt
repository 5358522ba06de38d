/*
 * Records each call the presenter makes on the directory view as a command object, queues it
 * according to its strategy, and forwards it at once to every attached view. Each override follows
 * the same order: build the command, let beforeApply update the queue, return early when no view
 * is attached, otherwise invoke each view, then call afterApply. The inner command classes hold
 * the call's arguments together with a tag and a strategy class. Their apply re-invokes the same
 * method when the queue is replayed into a newly attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

/**
 * View state for the employees directory (MVP ViewState pattern).
 * Stores the list of available commands, allowing them to be deferred and delivered
 * to the view on rebind after screen recreation.
 */
class `EmployeesDirectoryView$$State`: MvpViewState<EmployeesDirectoryView>(), EmployeesDirectoryView {
    /**
     * SwitchViewCommand uses AddToEndSingleStrategy, so only the latest switch survives in the
     * queue. For example, switchView(A) followed by switchView(B, "7") leaves just the B command,
     * and a reattached view replays only that one.
     */
    override fun switchView(viewType: EmployeesDirectoryFragment.ViewType, departmentId: String?) {
        val cmd = SwitchViewCommand(viewType, departmentId)
        // beforeApply must run before the hasNotView check so the command is recorded even while
        // nothing is attached; moving it below the return would lose calls made during detachment.
        mViewCommands.beforeApply(cmd)
        // With no attached view, afterApply is skipped too, so the command stays in whatever state
        // beforeApply left it and waits for the next attach.
        if (hasNotView()) return
        for (view in mViews) view.switchView(viewType, departmentId)
        // afterApply runs only after the views have executed the command. For
        // OneExecutionStateStrategy commands this is where they leave the queue, so an already
        // shown effect is not replayed later.
        mViewCommands.afterApply(cmd)
    }

    override fun initToolbar() {
        val cmd = InitToolbarCommand()
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.initToolbar()
        mViewCommands.afterApply(cmd)
    }

    /**
     * The callback lambda is stored in the command so it can be handed to a reattached view on
     * replay; the queued command keeps a reference to it until replaced.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val cmd = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.initToolbarBackButton(iconRes, callback)
        mViewCommands.afterApply(cmd)
    }

    override fun clearMenu() {
        val cmd = ClearMenuCommand()
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.clearMenu()
        mViewCommands.afterApply(cmd)
    }

    override fun initMenu(menuRes: Int) {
        val cmd = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.initMenu(menuRes)
        mViewCommands.afterApply(cmd)
    }

    /**
     * Both setTitle overloads build commands tagged "setTitle". Under AddToEndSingleStrategy, a
     * later setTitle(String) therefore replaces a queued setTitle(Int) and vice versa, and only
     * the last title is replayed.
     */
    override fun setTitle(titleRes: Int) {
        val cmd = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.setTitle(titleRes)
        mViewCommands.afterApply(cmd)
    }

    override fun setTitle(title: String) {
        val cmd = SetTitle1Command(title)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.setTitle(title)
        mViewCommands.afterApply(cmd)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val cmd = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.setProgressVisibility(isVisible)
        mViewCommands.afterApply(cmd)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val cmd = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.setErrorVisibility(isVisible)
        mViewCommands.afterApply(cmd)
    }

    /**
     * showMessage is one-shot. If no view is attached, it stays queued and is delivered on the
     * next attach, then dropped once applied, so it is shown at most once.
     */
    override fun showMessage(message: String) {
        val cmd = ShowMessageCommand(message)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.showMessage(message)
        mViewCommands.afterApply(cmd)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val cmd = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.initBottomMenuVisibility(isVisible)
        mViewCommands.afterApply(cmd)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val cmd = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.showAccentSnackbar(text, isCountdown)
        mViewCommands.afterApply(cmd)
    }

    override fun showBottomPopup(message: String) {
        val cmd = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.showBottomPopup(message)
        mViewCommands.afterApply(cmd)
    }

    /**
     * Navigation to the browser is also one-shot, so an attached view opens the URI once and a
     * detached view opens it on its next attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val cmd = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.navigateToBrowser(uri)
        mViewCommands.afterApply(cmd)
    }

    /**
     * hideKeyboard and showKeyboard have different tags, so both can be queued at the same time.
     * Replay follows the order of their latest calls: hideKeyboard, showKeyboard(5), hideKeyboard
     * replays showKeyboard(5) and then hideKeyboard.
     */
    override fun hideKeyboard() {
        val cmd = HideKeyboardCommand()
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.hideKeyboard()
        mViewCommands.afterApply(cmd)
    }

    override fun showKeyboard(viewId: Int) {
        val cmd = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.showKeyboard(viewId)
        mViewCommands.afterApply(cmd)
    }

    override fun openCustomTabsView(url: String) {
        val cmd = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.openCustomTabsView(url)
        mViewCommands.afterApply(cmd)
    }

    override fun openSignInScreen(url: String) {
        val cmd = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.openSignInScreen(url)
        mViewCommands.afterApply(cmd)
    }

    /**
     * SkipStrategy means beforeApply does not store this command. A call made with no attached
     * view is lost, and an attached view receives it exactly once.
     */
    override fun navigateToEmployeeProfile(employee: EmployeeSearchModel) {
        val cmd = NavigateToEmployeeProfileCommand(employee)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in mViews) view.navigateToEmployeeProfile(employee)
        mViewCommands.afterApply(cmd)
    }

    /**
     * Each command passes a tag and a strategy class to ViewCommand. The strategy uses the tag to
     * decide which queued commands count as the same command when adding or removing.
     */
    inner class SwitchViewCommand(val viewType: EmployeesDirectoryFragment.ViewType, val departmentId: String?) : ViewCommand<EmployeesDirectoryView>("switchView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.switchView(viewType, departmentId)
    }

    inner class InitToolbarCommand : ViewCommand<EmployeesDirectoryView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.initToolbar()
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<EmployeesDirectoryView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand : ViewCommand<EmployeesDirectoryView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<EmployeesDirectoryView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<EmployeesDirectoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.setTitle(titleRes)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand, so the two title commands replace each other
     * in the queue rather than both being kept.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<EmployeesDirectoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<EmployeesDirectoryView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<EmployeesDirectoryView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * OneExecutionStateStrategy is shared by every message, snackbar, popup and
     * external-navigation command in this class. Each is kept only until it has been applied once.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<EmployeesDirectoryView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<EmployeesDirectoryView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<EmployeesDirectoryView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<EmployeesDirectoryView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.showBottomPopup(message)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<EmployeesDirectoryView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * Keyboard commands use AddToEndSingleStrategy, so the last keyboard state is restored on
     * replay instead of being a one-time effect.
     */
    inner class HideKeyboardCommand : ViewCommand<EmployeesDirectoryView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<EmployeesDirectoryView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<EmployeesDirectoryView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.openCustomTabsView(url)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<EmployeesDirectoryView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.openSignInScreen(url)
    }

    /**
     * The SkipStrategy here matches the annotation on the interface override, so this command is
     * never kept for replay.
     */
    inner class NavigateToEmployeeProfileCommand(val employee: EmployeeSearchModel) : ViewCommand<EmployeesDirectoryView>("navigateToEmployeeProfile", SkipStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryView) = mvpView.navigateToEmployeeProfile(employee)
    }
}
