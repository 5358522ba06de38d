/*
 * Lets a presenter issue view calls for the departments list screen whether or not a view is
 * attached. Each override wraps its arguments in a ViewCommand subclass and passes it to
 * mViewCommands.beforeApply, which records it according to the command's strategy. The call is
 * then forwarded to every view in mViews, and afterApply is invoked last. When a view attaches
 * later, MvpViewState replays the queued commands onto it. Commands tagged AddToEndSingleStrategy
 * keep only their latest call in the queue, while those tagged OneExecutionStateStrategy leave the
 * queue once a view has run them.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.departments_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Department

/**
 * Implements DepartmentsListView itself, so a presenter talks to this object exactly as it would
 * to a view; the backticked name must be written out as is wherever it is referenced.
 */
class `DepartmentsListView$$State` : MvpViewState<DepartmentsListView>(), DepartmentsListView {

    override fun updateSubtitle(subtitle: String?) {
        // With AddToEndSingleStrategy, calling updateSubtitle("A") and then updateSubtitle(null)
        // leaves only the null command queued, so a view attaching afterwards receives a null
        // subtitle.
        val updateSubtitleCommand = UpdateSubtitleCommand(subtitle)
        mViewCommands.beforeApply(updateSubtitleCommand)
        // Returning early when no view is attached skips afterApply, so the command stays queued
        // for the next view rather than being treated as already applied.
        if (hasNotView()) return else mViews.forEach { it.updateSubtitle(subtitle) }
        mViewCommands.afterApply(updateSubtitleCommand)
    }

    /**
     * Stores the argument so the same call can be replayed later on a view that was absent when
     * the presenter made it.
     */
    inner class UpdateSubtitleCommand(val subtitle: String?) :
        ViewCommand<DepartmentsListView>("updateSubtitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.updateSubtitle(subtitle)
        }

    }

    override fun updateDepartmentsList(list: List<Department>) {
        // The command keeps the list reference it is given, and a replay hands that same object to
        // the view.
        val updateDepartmentsListCommand = UpdateDepartmentsListCommand(list)
        mViewCommands.beforeApply(updateDepartmentsListCommand)
        if (hasNotView()) return else mViews.forEach { it.updateDepartmentsList(list) }
        mViewCommands.afterApply(updateDepartmentsListCommand)
    }

    /**
     * Because queue entries are matched per command type, a new list replaces the old queued one
     * instead of stacking beside it.
     */
    inner class UpdateDepartmentsListCommand(val list: List<Department>) :
        ViewCommand<DepartmentsListView>("updateDepartmentsList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.updateDepartmentsList(list)
        }

    }

    /**
     * The error text is nullable and kept with AddToEndSingleStrategy, so setError("x") followed
     * by setError(null) leaves only the null call to be replayed.
     */
    override fun setError(error: String?) {
        val setErrorCommand = SetErrorCommand(error)
        mViewCommands.beforeApply(setErrorCommand)
        if (hasNotView()) return else mViews.forEach { it.setError(error) }
        mViewCommands.afterApply(setErrorCommand)
    }

    inner class SetErrorCommand(val error: String?) :
        ViewCommand<DepartmentsListView>("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.setError(error)
        }

    }

    /**
     * Comes from SelectedEmployeesView and carries Employee entities, unlike the Department models
     * used by updateDepartmentsList.
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val updateSelectedEmployeesViewCommand = UpdateSelectedEmployeesViewCommand(list)
        mViewCommands.beforeApply(updateSelectedEmployeesViewCommand)
        if (hasNotView()) return else mViews.forEach { it.updateSelectedEmployeesView(list) }
        mViewCommands.afterApply(updateSelectedEmployeesViewCommand)
    }

    inner class UpdateSelectedEmployeesViewCommand(val list: List<Employee>) :
        ViewCommand<DepartmentsListView>("updateSelectedEmployeesView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.updateSelectedEmployeesView(list)
        }

    }

    /**
     * Has no arguments, so repeated calls collapse into one queued InitToolbarCommand that is
     * replayed once per attaching view.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)
        if (hasNotView()) return else mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(initToolbarCommand)
    }

    inner class InitToolbarCommand :
        ViewCommand<DepartmentsListView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.initToolbar()
        }

    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The nullable callback is stored inside the command and handed to every view the command
        // is replayed on, so one lambda can reach several view instances over time.
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)
        if (hasNotView()) return else mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<DepartmentsListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

    }

    /**
     * Clear and init are separate command types, each holding its own single slot. For example,
     * clearMenu() then initMenu(r) queues [Clear, Init]. A second clearMenu() moves Clear to the
     * end, giving [Init, Clear], so a replay finishes with an empty menu.
     */
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)
        if (hasNotView()) return else mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(clearMenuCommand)
    }

    inner class ClearMenuCommand :
        ViewCommand<DepartmentsListView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.clearMenu()
        }

    }

    /**
     * menuRes is passed through unchanged; only the latest initMenu call survives in the queue.
     */
    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)
        if (hasNotView()) return else mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(initMenuCommand)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<DepartmentsListView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.initMenu(menuRes)
        }

    }

    /**
     * This overload takes a resource id, and the overload below takes literal text.
     */
    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)
        if (hasNotView()) return else mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(setTitleCommand)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<DepartmentsListView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.setTitle(titleRes)
        }

    }

    override fun setTitle(title: String) {
        val setTitle1Command = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitle1Command)
        if (hasNotView()) return else mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(setTitle1Command)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a separate class, so a title set by
     * resource id and one set by text are queued as distinct entries.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<DepartmentsListView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.setTitle(title)
        }

    }

    /**
     * Only the latest Boolean is kept, so setProgressVisibility(true) followed by
     * setProgressVisibility(false) replays as hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (hasNotView()) return else mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DepartmentsListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    /**
     * Queued independently of setError, so error visibility and error text are each restored from
     * their own latest call.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)
        if (hasNotView()) return else mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DepartmentsListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    /**
     * With OneExecutionStateStrategy, showMessage("Saved") while no view is attached is queued by
     * beforeApply and, because of the early return, never reaches afterApply. When a view
     * attaches, the message is shown once and then dropped from the queue, so a later re-attach
     * does not show it again.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) return else mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(showMessageCommand)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<DepartmentsListView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.showMessage(message)
        }

    }

    /**
     * Kept with AddToEndSingleStrategy, so the bottom menu state is restored on every re-attach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)
        if (hasNotView()) return else mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DepartmentsListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    /**
     * Both text and isCountdown travel in one one-shot command, so the snackbar is shown at most
     * once per call.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)
        if (hasNotView()) return else mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<DepartmentsListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    /**
     * A one-shot command like showMessage, so the popup is not shown again when a view is
     * re-created.
     */
    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)
        if (hasNotView()) return else mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(showBottomPopupCommand)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<DepartmentsListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.showBottomPopup(message)
        }

    }

    /**
     * Being one-shot, the navigation runs only once per call, so a re-attached view does not
     * reopen the browser.
     */
    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)
        if (hasNotView()) return else mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<DepartmentsListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    /**
     * hideKeyboard and showKeyboard are separate command types, so one of each can sit in the
     * queue, and replay runs them in the order of their latest calls.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)
        if (hasNotView()) return else mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(hideKeyboardCommand)
    }

    inner class HideKeyboardCommand :
        ViewCommand<DepartmentsListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.hideKeyboard()
        }

    }

    /**
     * viewId is forwarded unchanged to the view, which decides which of its widgets receives
     * focus.
     */
    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)
        if (hasNotView()) return else mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(showKeyboardCommand)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<DepartmentsListView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.showKeyboard(viewId)
        }

    }

    /**
     * The URL string is passed as given, and the command leaves the queue once a view has opened
     * it.
     */
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)
        if (hasNotView()) return else mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<DepartmentsListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.openCustomTabsView(url)
        }

    }

    /**
     * A one-shot command, so a sign-in screen opened once is not opened again by a later replay.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)
        if (hasNotView()) return else mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(openSignInScreenCommand)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<DepartmentsListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: DepartmentsListView) {
            mvpView.openSignInScreen(url)
        }

    }
}
