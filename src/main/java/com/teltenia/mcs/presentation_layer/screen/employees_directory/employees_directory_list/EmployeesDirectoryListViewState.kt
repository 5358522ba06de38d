/*
 * Stands between a presenter and any attached list views, turning each view call into a command
 * object, recording it under that command's strategy, forwarding the call to every attached view
 * and then letting the strategy finish with it. MvpViewState keeps the command queue in
 * mViewCommands and the attached views in mViews; when a view attaches, the queued commands are
 * replayed to it, so a recreated fragment gets back its list, toolbar and visibility state. Every
 * method follows the same order: build the command, beforeApply, return if no view is attached,
 * forward the call, afterApply. The inner command classes carry the arguments plus the tag and
 * strategy that decide how long each command stays queued.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

/**
 * Holds the command queue in mViewCommands and the attached views in mViews, both inherited from
 * MvpViewState; every method below reads and changes them.
 */
class `EmployeesDirectoryListView$$State` : MvpViewState<EmployeesDirectoryListView>(), EmployeesDirectoryListView {

    /**
     * With no view attached, three updateData calls leave three queued commands, and the next view
     * to attach receives all three lists in call order.
     */
    override fun updateData(employees: List<EmployeeSearchModel>) {
        val command = UpdateDataCommand(employees)
        // Recording comes first so the strategy sees the command even when no view is attached;
        // moving it after the early return would lose state meant for a recreated fragment.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-execution command stays queued and runs
        // once on the next attach instead of being discarded.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not only the most recent one.
        for (view in mViews) {
            view.updateData(employees)
        }
        // Lets the strategy drop commands that must not replay; for the queued strategies the
        // queue stays as beforeApply left it.
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is passed through unchanged and, like every setError call, queued for replay.
     */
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
     * Each toggle is queued separately, so a reattaching view replays the show and hide steps in
     * order and ends on the last value.
     */
    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        val command = SetPaginationLoadingVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setPaginationLoadingVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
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
     * The callback lambda is stored in the queued command and lives as long as the view state
     * keeps that command.
     */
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
     * Menu clearing is queued too, so a reattached view clears its menu again at the position of
     * the latest clearMenu call relative to the other queued commands.
     */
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
     * Both setTitle overloads share the tag setTitle but use separate command classes,
     * SetTitleCommand for a resource id and SetTitle1Command for text.
     */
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
     * Messages are shown once; a message sent with no view attached waits in the queue and appears
     * on the next attach only.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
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
     * Browser, custom-tab and sign-in navigation are one-shot: they run once on the current views
     * or on the next attached one, never again.
     */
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

    /**
     * Unlike the other methods, nothing is queued here: a call made while no view is attached is
     * lost, and a reattached view never reopens the profile.
     */
    override fun navigateToEmployeeProfile(employee: EmployeeSearchModel) {
        val command = NavigateToEmployeeProfileCommand(employee)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToEmployeeProfile(employee)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Keeps the list it was given; AddToEndStrategy removes no earlier entries, so every update
     * made stays in the queue.
     */
    inner class UpdateDataCommand(
        val employees: List<EmployeeSearchModel>
    ) : ViewCommand<EmployeesDirectoryListView>("updateData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.updateData(employees)
        }

    }

    /**
     * Same append-only strategy as updateData, so errors accumulate alongside list updates and
     * replay interleaved with them in call order.
     */
    inner class SetErrorCommand(
        val error: String?
    ) : ViewCommand<EmployeesDirectoryListView>("setError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.setError(error)
        }

    }

    inner class SetPaginationLoadingVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<EmployeesDirectoryListView>("setPaginationLoadingVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.setPaginationLoadingVisibility(isVisible)
        }

    }

    /**
     * AddToEndSingleStrategy removes an earlier queued command of the same kind before appending,
     * so repeated toolbar setups replay only the latest.
     */
    inner class InitToolbarCommand : ViewCommand<EmployeesDirectoryListView>("initToolbar",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.initToolbar()
        }

    }

    /**
     * Holds the icon resource and the nullable back-press callback until a view applies them.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<EmployeesDirectoryListView>("initToolbarBackButton",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

    }

    inner class ClearMenuCommand : ViewCommand<EmployeesDirectoryListView>("clearMenu",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.clearMenu()
        }

    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<EmployeesDirectoryListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.initMenu(menuRes)
        }

    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<EmployeesDirectoryListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.setTitle(titleRes)
        }

    }

    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<EmployeesDirectoryListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.setTitle(title)
        }

    }

    /**
     * Only the newest progress visibility survives in the queue, so calls with true then false
     * replay as false alone.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<EmployeesDirectoryListView>("setProgressVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<EmployeesDirectoryListView>("setErrorVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, once a view has shown it.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<EmployeesDirectoryListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.showMessage(message)
        }

    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<EmployeesDirectoryListView>("initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    /**
     * Both the text and the countdown flag travel in the command, so a snackbar queued while
     * detached appears with the same settings.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<EmployeesDirectoryListView>("showAccentSnackbar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<EmployeesDirectoryListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.showBottomPopup(message)
        }

    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<EmployeesDirectoryListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    /**
     * Queued with AddToEndSingleStrategy like the toolbar commands, so a reattached view is asked
     * again to hide the keyboard.
     */
    inner class HideKeyboardCommand : ViewCommand<EmployeesDirectoryListView>("hideKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.hideKeyboard()
        }

    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<EmployeesDirectoryListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.showKeyboard(viewId)
        }

    }

    /**
     * Opens the URL once; a later reattach does not reopen it.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<EmployeesDirectoryListView>("openCustomTabsView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.openCustomTabsView(url)
        }

    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<EmployeesDirectoryListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.openSignInScreen(url)
        }

    }

    /**
     * SkipStrategy stores nothing in the queue, so this command is never replayed to a view.
     */
    inner class NavigateToEmployeeProfileCommand(
        val employee: EmployeeSearchModel
    ) : ViewCommand<EmployeesDirectoryListView>("navigateToEmployeeProfile", SkipStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryListView) {
            mvpView.navigateToEmployeeProfile(employee)
        }

    }
}
