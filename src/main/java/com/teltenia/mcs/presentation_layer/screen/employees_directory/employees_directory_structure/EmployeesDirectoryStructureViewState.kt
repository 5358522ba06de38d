/*
 * Turns every call on the directory structure view into a command, queues it by that command's
 * strategy, and passes the call to each attached view, so views that attach later get the retained
 * commands replayed. Every method runs the same sequence: build a command, let
 * mViewCommands.beforeApply queue it, return if no view is attached, call each view in mViews,
 * then let afterApply finish the strategy. The inner command classes keep the call's arguments and
 * repeat the call in apply during replay. The strategy in each command decides whether calls pile
 * up, keep only the latest, run once, or are never stored.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

/**
 * Holds the command queue and the attached views from MvpViewState, and implements every method of
 * the view interface, including those taken from the base and members views.
 */
class `EmployeesDirectoryStructureView$$State` : MvpViewState<EmployeesDirectoryStructureView>(),
    EmployeesDirectoryStructureView {
    /**
     * Each call is appended under AddToEndStrategy, so successive lists all stay queued and a
     * reattached view receives them again in call order.
     */
    override fun updateListData(list: List<DirectoryStructureModel>) {
        val command = UpdateListDataCommand(list)
        // Queuing comes before the view check so that a call made while no view is attached is
        // still stored and replayed on attach.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, leaving the command in the
        // queue exactly as beforeApply put it.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateListData(list)
        }

        // afterApply runs only after delivery; for this strategy it leaves the queue unchanged,
        // while run-once commands are removed at this step.
        mViewCommands.afterApply(command)
    }

    /**
     * Breadcrumb lists pile up like list data; replay repeats every call in its original order.
     */
    override fun setDepartmentsBreadcrumbs(list: List<DirectoryStructureModel.PreviousDepartmentModel>) {
        val command = SetDepartmentsBreadcrumbsCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setDepartmentsBreadcrumbs(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null error is queued and passed on like any other value, and every error call is kept
     * under AddToEndStrategy.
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
     * Each visibility toggle is kept, so replay passes through the whole on and off sequence and
     * finishes with the last value sent.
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

    /**
     * Toolbar setup uses AddToEndSingleStrategy, so the queue keeps only the most recent call
     * rather than one per call.
     */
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
     * The callback lambda lives inside the command and is held by the queue until a newer back
     * button call replaces it.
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
     * Clearing and setting up the menu are separate command classes with separate tags, so queuing
     * one does not remove a pending entry of the other.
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

    /**
     * menuRes is stored so that replay passes the same resource id to a reattached view.
     */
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
     * The resource id overload is queued as SetTitleCommand; the text overload below uses
     * SetTitle1Command, a separate class that shares the tag setTitle.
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

    /**
     * Only the latest progress visibility stays queued, so a reattached view gets a single call
     * with the current value.
     */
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

    /**
     * Follows the same single-entry rule as progress visibility: only the latest error visibility
     * value is replayed.
     */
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
     * Messages use OneExecutionStateStrategy: a message sent with no view attached waits in the
     * queue, and afterApply removes it once it has been shown, so later attaches do not repeat it.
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

    /**
     * Bottom menu visibility keeps one queued entry holding the last value.
     */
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

    /**
     * Both text and isCountdown are captured, so a snackbar queued without a view appears once,
     * with its original settings, after the next attach.
     */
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
     * Browser navigation runs once: with no view attached it waits until one attaches, then leaves
     * the queue.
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

    /**
     * Hiding and showing the keyboard are separate classes, so queuing one does not remove a
     * pending call of the other.
     */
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

    /**
     * Like browser navigation, the custom tab URL is delivered once and is not replayed after it
     * has been shown.
     */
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
     * SkipStrategy stores nothing: with no view attached the navigation is lost, and once
     * delivered it is never replayed, because beforeApply and afterApply leave the queue
     * untouched.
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
     * Keeps the reference to the list passed to updateListData, and replay hands that same
     * reference to the view, so any later change to that list object is what a reattached view
     * sees.
     */
    inner class UpdateListDataCommand internal constructor(val list: List<DirectoryStructureModel>) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "updateListData",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.updateListData(
                list
            )
        }
    }

    /**
     * The tag string and strategy class given to ViewCommand identify this command in the queue;
     * apply repeats the call with the stored breadcrumbs.
     */
    inner class SetDepartmentsBreadcrumbsCommand internal constructor(val list: List<DirectoryStructureModel.PreviousDepartmentModel>) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setDepartmentsBreadcrumbs",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setDepartmentsBreadcrumbs(
                list
            )
        }
    }

    /**
     * error is stored as nullable, so a queued null is replayed as null rather than skipped.
     */
    inner class SetErrorCommand internal constructor(val error: String?) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setError",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setError(
                error
            )
        }
    }

    /**
     * Each instance records one visibility value, and several can sit in the queue at once under
     * AddToEndStrategy.
     */
    inner class SetPaginationLoadingVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setPaginationLoadingVisibility",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setPaginationLoadingVisibility(
                isVisible
            )
        }
    }

    inner class InitToolbarCommand internal constructor() :
        ViewCommand<EmployeesDirectoryStructureView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null; apply passes it on exactly as stored.
     */
    inner class InitToolbarBackButtonCommand internal constructor(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.initToolbarBackButton(
                iconRes, callback
            )
        }
    }

    inner class ClearMenuCommand internal constructor() :
        ViewCommand<EmployeesDirectoryStructureView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand internal constructor(val menuRes: Int) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.initMenu(
                menuRes
            )
        }
    }

    inner class SetTitleCommand internal constructor(val titleRes: Int) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setTitle(
                titleRes
            )
        }
    }

    /**
     * Its tag is setTitle, the same as SetTitleCommand, even though it wraps the String overload.
     */
    inner class SetTitle1Command internal constructor(val title: String) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setTitle(
                title
            )
        }
    }

    /**
     * AddToEndSingleStrategy replaces the earlier instance of this class, so at most one waits in
     * the queue.
     */
    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setProgressVisibility(
                isVisible
            )
        }
    }

    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.setErrorVisibility(
                isVisible
            )
        }
    }

    /**
     * OneExecutionStateStrategy takes this instance out of the queue right after its first
     * delivery.
     */
    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.showMessage(
                message
            )
        }
    }

    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.initBottomMenuVisibility(
                isVisible
            )
        }
    }

    inner class ShowAccentSnackbarCommand internal constructor(
        val text: String,
        val isCountdown: Boolean
    ) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.showAccentSnackbar(
                text, isCountdown
            )
        }
    }

    /**
     * A popup message created with no view attached waits for the next attach, is shown once, then
     * is removed.
     */
    inner class ShowBottomPopupCommand internal constructor(val message: String) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.showBottomPopup(
                message
            )
        }
    }

    /**
     * The Uri is held as given and handed to the view on delivery.
     */
    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.navigateToBrowser(
                uri
            )
        }
    }

    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<EmployeesDirectoryStructureView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand internal constructor(val viewId: Int) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.showKeyboard(
                viewId
            )
        }
    }

    inner class OpenCustomTabsViewCommand internal constructor(val url: String) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.openCustomTabsView(
                url
            )
        }
    }

    /**
     * The sign-in URL is delivered once, after which the queue drops it, so a later attach does
     * not reopen sign-in.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.openSignInScreen(
                url
            )
        }
    }

    /**
     * SkipStrategy here matches the interface override: the command is built and passed to
     * beforeApply, but the strategy never keeps it.
     */
    inner class NavigateToEmployeeProfileCommand internal constructor(val employee: EmployeeSearchModel) :
        ViewCommand<EmployeesDirectoryStructureView>(
            "navigateToEmployeeProfile",
            SkipStrategy::class.java
        ) {

        override fun apply(mvpView: EmployeesDirectoryStructureView) {
            mvpView.navigateToEmployeeProfile(
                employee
            )
        }
    }
}
