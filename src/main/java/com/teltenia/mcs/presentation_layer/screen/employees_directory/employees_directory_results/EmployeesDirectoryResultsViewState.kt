/*
 * Implements every EmployeesDirectoryResultsView operation so a presenter can call it whether or
 * not a screen is attached. Each override wraps its arguments in a matching ViewCommand and lets
 * the queue in mViewCommands apply that command's strategy. It then forwards the call to every
 * view in mViews and finally runs the strategy's after-apply step. The queue is inherited
 * MvpViewState state that is replayed when a view attaches. So the strategy named in each command
 * decides whether a call survives detachment, is kept only once, or is dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

/**
 * mViewCommands consults the strategy class passed to each command here, not the interface
 * annotation, so a strategy change on the interface has to be repeated in the matching command
 * class.
 */
class `EmployeesDirectoryResultsView$$State` :
    MvpViewState<EmployeesDirectoryResultsView>(), EmployeesDirectoryResultsView {
    /**
     * Holds the query so the call can be replayed; under AddToEndStrategy every search stays
     * queued, so after three searches a re-attached view receives onSearchExecute three times, in
     * call order.
     */
    inner class OnSearchExecuteCommand(val query: String) :
        ViewCommand<EmployeesDirectoryResultsView>("onSearchExecute", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.onSearchExecute(query)
        }
    }

    /**
     * Stores a reference to the list it is given, without copying it; each update is queued, so a
     * re-attached view is handed every earlier list in turn and ends on the latest.
     */
    inner class UpdateDataCommand(val models: List<DirectoryGroupModel>) :
        ViewCommand<EmployeesDirectoryResultsView>("updateData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.updateData(models)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue, so a navigation requested while no view is
     * attached is never delivered later.
     */
    inner class NavigateToStructureCommand(val departmentId: String) :
        ViewCommand<EmployeesDirectoryResultsView>("navigateToStructure", SkipStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.navigateToStructure(departmentId)
        }
    }

    /**
     * Takes no arguments; because it is skipped, a scroll reset is seen only by views attached at
     * the moment of the call.
     */
    inner class ResetScrollViewCommand : ViewCommand<EmployeesDirectoryResultsView>("resetScrollView", SkipStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.resetScrollView()
        }
    }

    /**
     * The error may be null; a null is stored and replayed like any other value, and under
     * AddToEnd a null sent after a message leaves both calls queued and applied in order.
     */
    inner class SetErrorCommand(val error: String?) :
        ViewCommand<EmployeesDirectoryResultsView>("setError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.setError(error)
        }
    }

    /**
     * Repeated show/hide calls accumulate under AddToEndStrategy; replay applies them all, so the
     * last recorded value decides what a re-attached view shows.
     */
    inner class SetPaginationLoadingVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryResultsView>("setPaginationLoadingVisibility", AddToEndStrategy::class.java) {

        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.setPaginationLoadingVisibility(isVisible)
        }
    }

    /**
     * AddToEndSingleStrategy keeps at most one queued command of this class, so repeated
     * initToolbar calls are replayed once.
     */
    inner class InitToolbarCommand :
        ViewCommand<EmployeesDirectoryResultsView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The queued command holds the callback lambda, so the lambda stays reachable and is handed to
     * each newly attached view until a later initToolbarBackButton call replaces it.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<EmployeesDirectoryResultsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<EmployeesDirectoryResultsView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.clearMenu()
        }
    }

    /**
     * menuRes is forwarded unchanged; nothing in this class checks that it is a valid resource.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<EmployeesDirectoryResultsView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<EmployeesDirectoryResultsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * A separate class for the String overload of setTitle, even though its tag string is the same
     * as SetTitleCommand's.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<EmployeesDirectoryResultsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryResultsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryResultsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy queues the message while no view is attached and removes it in
     * afterApply once it has been delivered, so it is shown once rather than on every re-attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<EmployeesDirectoryResultsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EmployeesDirectoryResultsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Carries text and isCountdown together and follows the same one-shot delivery as showMessage.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<EmployeesDirectoryResultsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<EmployeesDirectoryResultsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A browser request made while detached waits in the queue and opens once, when a view next
     * attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<EmployeesDirectoryResultsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<EmployeesDirectoryResultsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is passed through as an Int without any check here.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<EmployeesDirectoryResultsView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Like navigateToBrowser, the URL is delivered once and then dropped from the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<EmployeesDirectoryResultsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<EmployeesDirectoryResultsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Uses the same SkipStrategy as the override in EmployeesDirectoryResultsView, so opening a
     * profile is never replayed.
     */
    inner class NavigateToEmployeeProfileCommand(val employee: EmployeeSearchModel) :
        ViewCommand<EmployeesDirectoryResultsView>("navigateToEmployeeProfile", SkipStrategy::class.java) {
        override fun apply(mvpView: EmployeesDirectoryResultsView) {
            mvpView.navigateToEmployeeProfile(employee)
        }
    }

    override fun onSearchExecute(query: String) {
        val command = OnSearchExecuteCommand(query)
        // beforeApply runs before the hasNotView check so that queued strategies record the call
        // even when nothing is attached; reversing the two would lose calls made while detached.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns early and skips afterApply; a one-shot command
        // therefore stays queued until a view attaches.
        if (hasNotView()) {
            return
        }
        // Calls the view method directly; command.apply is used only when the queue is replayed to
        // a view that attaches later.
        for (view in mViews) {
            view.onSearchExecute(query)
        }
        // afterApply lets the strategy clean up after delivery; for this AddToEnd command it
        // leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    override fun updateData(models: List<DirectoryGroupModel>) {
        val command = UpdateDataCommand(models)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateData(models)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Because the command is skipped, beforeApply stores nothing, and with no view attached the
     * navigation simply vanishes.
     */
    override fun navigateToStructure(departmentId: String) {
        val command = NavigateToStructureCommand(departmentId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToStructure(departmentId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as the other skipped commands: building the command has no lasting effect unless a
     * view is attached to receive the call.
     */
    override fun resetScrollView() {
        val command= ResetScrollViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.resetScrollView()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null error follows exactly the same path as a message; this method adds no special case
     * for it.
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
     * Each call adds another queue entry, so frequent pagination toggles make the replay list
     * longer.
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
     * For AddToEndSingle commands, beforeApply drops the earlier entry of the same class before
     * appending the new one, so the queue never holds two toolbar initialisations.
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
     * Every attached view receives the same callback instance that the queued command keeps.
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
     * The two setTitle overloads build different command classes, so each overload keeps its own
     * single queue entry despite the shared tag.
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

    /**
     * Calling setTitle(String) after setTitle(Int) leaves both in the queue, and replay applies
     * them in queue order.
     */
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
     * With a view attached, the popup is delivered and afterApply removes it at once; without one,
     * it waits in the queue.
     */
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
     * Kept as a single queue entry, so a re-attached view gets hideKeyboard once more.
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
     * The url string reaches each view unchanged; no parsing or validation happens here.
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
     * Under SkipStrategy beforeApply stores nothing, so afterApply has nothing to remove.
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
     * Only the latest progress visibility survives in the queue; calls of true then false replay
     * just false.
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
     * Calling showMessage("Saved") while detached queues the message; the next attach shows it
     * once and then removes it.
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
     * Kept as a single entry, so only the most recent bottom-menu visibility is replayed.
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
     * Follows the same one-shot path as showMessage; isCountdown is handed to each view unchanged.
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
}
