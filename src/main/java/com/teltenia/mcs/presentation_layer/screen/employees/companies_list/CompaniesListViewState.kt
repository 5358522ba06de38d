/*
 * Implements the companies list view as a Moxy view state that records each call as a ViewCommand
 * and forwards it to every attached view. Each override builds a command and passes it to
 * mViewCommands.beforeApply so the command's strategy can queue it. It returns early when no view
 * is attached; otherwise it calls the same method on each view in mViews and then runs afterApply.
 * MvpViewState replays the queued commands to a view that attaches later, so the strategy on each
 * inner command class decides what survives. AddToEndSingleStrategy keeps only the newest command
 * of its kind, while OneExecutionStateStrategy drops a command once it has been applied.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.companies_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Company

/**
 * Overrides every method of CompaniesListView, including those reached through
 * SelectedEmployeesView; a method added to either interface needs a matching override and command
 * class here to be queued and replayed.
 */
class `CompaniesListView$$State` : MvpViewState<CompaniesListView>(),
    CompaniesListView {
    /**
     * The command stores the list reference itself. Calling with list A and then list B leaves
     * only the B command queued, so a view attached afterwards is shown B alone.
     */
    override fun updateCompaniesList(list: List<Company>) {
        val command =
            UpdateCompaniesListCommand(
                list
            )
        // beforeApply runs before the no-view check so the command is recorded even when nothing
        // is attached; moving it after the return would lose updates sent while the screen is
        // detached.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here, which leaves the command queued for replay
        // and skips afterApply.
        if (hasNotView()) {
            return
        }
        // mViews can hold more than one view, and each one receives the same arguments in
        // iteration order.
        for (view in mViews) {
            view.updateCompaniesList(list)
        }
        // afterApply is the step where OneExecutionStateStrategy removes the command; for
        // AddToEndSingleStrategy commands it leaves the queue unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * A null error is queued like any other value, so it replaces an earlier non-null error
     * command and is what a reattached view receives.
     */
    override fun setError(error: String?) {
        val command =
            SetErrorCommand(
                error
            )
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
     * Inherited from SelectedEmployeesView but follows the same queue-then-forward path, so the
     * latest selected employees list is replayed alongside the companies list.
     */
    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val command =
            UpdateSelectedEmployeesViewCommand(
                list
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateSelectedEmployeesView(list)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A command with no arguments still goes through the queue; repeated calls collapse to a
     * single initToolbar replay.
     */
    override fun initToolbar() {
        val command =
            InitToolbarCommand()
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
     * The callback lambda is held inside the queued command, so anything it captures stays
     * reachable for as long as that command remains in the queue.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command =
            InitToolbarBackButtonCommand(
                iconRes,
                callback
            )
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
     * clearMenu and initMenu are separate command classes, each replaced at the end of the queue.
     * For example, clearMenu, initMenu(r), clearMenu leaves initMenu then clearMenu queued, so a
     * replay ends with a cleared menu.
     */
    override fun clearMenu() {
        val command =
            ClearMenuCommand()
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
     * Only the most recent menuRes is replayed; an earlier resource id is discarded when a newer
     * call arrives.
     */
    override fun initMenu(menuRes: Int) {
        val command =
            InitMenuCommand(
                menuRes
            )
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
     * The resource-id overload is recorded through SetTitleCommand, while the String overload
     * below uses its own SetTitle1Command class.
     */
    override fun setTitle(titleRes: Int) {
        val command =
            SetTitleCommand(
                titleRes
            )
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
     * Kept as a separate command class from the resource-id overload, so both title commands can
     * sit in the queue and are replayed in the order of their latest calls.
     */
    override fun setTitle(title: String) {
        val command =
            SetTitle1Command(
                title
            )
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
     * Calling with true and then false leaves only the false command queued, so a reattached view
     * does not show a leftover progress indicator.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(
                isVisible
            )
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
     * Like progress visibility, only the latest boolean is replayed to a view that attaches later.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command =
            SetErrorVisibilityCommand(
                isVisible
            )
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
     * With a view attached, the message is shown now and removed by afterApply; with none, it
     * waits in the queue and is shown once to the next view that attaches.
     */
    override fun showMessage(message: String) {
        val command =
            ShowMessageCommand(
                message
            )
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
     * The newest visibility flag replaces any earlier one, so replay sets the bottom menu to the
     * last requested state.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command =
            InitBottomMenuVisibilityCommand(
                isVisible
            )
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
     * Both text and isCountdown are stored in the one-shot command, so a snackbar requested while
     * detached appears once, with the same countdown flag, when a view attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command =
            ShowAccentSnackbarCommand(
                text,
                isCountdown
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like showMessage: a popup is never shown twice to the same reattaching view.
     */
    override fun showBottomPopup(message: String) {
        val command =
            ShowBottomPopupCommand(
                message
            )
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
     * A navigation requested while no view is attached is not lost; it runs when a view attaches
     * and is then dropped from the queue.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command =
            NavigateToBrowserCommand(
                uri
            )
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
     * hideKeyboard and showKeyboard are separate classes, so a showKeyboard(id) followed by
     * hideKeyboard replays both, ending with the keyboard hidden.
     */
    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId is kept; a later showKeyboard call replaces the earlier target.
     */
    override fun showKeyboard(viewId: Int) {
        val command =
            ShowKeyboardCommand(
                viewId
            )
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
     * One-shot, so the url is opened once per call rather than again on every reattach.
     */
    override fun openCustomTabsView(url: String) {
        val command =
            OpenCustomTabsViewCommand(
                url
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot; a sign-in screen requested while detached opens once when a view attaches.
     */
    override fun openSignInScreen(url: String) {
        val command =
            OpenSignInScreenCommand(
                url
            )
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
     * apply is what replay calls on an attaching view; it re-invokes the view method with the
     * arguments captured when the command was created.
     */
    inner class UpdateCompaniesListCommand(val list: List<Company>) :
        ViewCommand<CompaniesListView>(
            "updateCompaniesList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.updateCompaniesList(list)
        }
    }

    /**
     * The stored error may be null, and that null is passed through unchanged on replay.
     */
    inner class SetErrorCommand(val error: String?) :
        ViewCommand<CompaniesListView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.setError(error)
        }
    }

    inner class UpdateSelectedEmployeesViewCommand(val list: List<Employee>) :
        ViewCommand<CompaniesListView>(
            "updateSelectedEmployeesView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.updateSelectedEmployeesView(list)
        }
    }

    inner class InitToolbarCommand : ViewCommand<CompaniesListView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds both the icon resource and the nullable callback, and passes them back in the same
     * order on replay.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CompaniesListView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<CompaniesListView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CompaniesListView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CompaniesListView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a distinct class carrying the String
     * argument.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<CompaniesListView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CompaniesListView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CompaniesListView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the message reaches attached views once and is not kept
     * for views attached later.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<CompaniesListView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CompaniesListView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CompaniesListView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<CompaniesListView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is captured at call time and reused unchanged if the command is delivered on a later
     * attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CompaniesListView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<CompaniesListView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<CompaniesListView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<CompaniesListView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot like the other navigation commands; afterApply removes it after its first delivery.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<CompaniesListView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CompaniesListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
