/*
 * Queues and forwards every call a presenter makes on SelectEmployeesListView, so views that
 * attach later or come back after recreation get the current screen state replayed. Each interface
 * method wraps its arguments in an inner command object and hands it to mViewCommands.beforeApply,
 * where the command's strategy updates the saved queue. It then calls the same method on each
 * attached view, and finally calls afterApply. Commands built with AddToEndSingleStrategy stay
 * queued as the latest state of their kind. Commands built with OneExecutionStateStrategy are
 * removed once delivered, so one-shot effects such as messages and navigation do not repeat.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType

// Class name follows Moxy's generated view state naming, which is looked up by name.
class `SelectEmployeesListView$$State` : MvpViewState<SelectEmployeesListView>(), SelectEmployeesListView {
    /**
     * Every method below follows the same three steps. It records the command, delivers it to the
     * attached views, then lets the strategy finish. For example, if updateSubtitle("3 selected")
     * is called with no view attached, the command is still queued and reaches the view when it
     * attaches.
     */
    override fun updateSubtitle(subtitle: String?) {
        val command = UpdateSubtitleCommand(subtitle)
        // This runs before the view check so that the call is saved even when nothing is attached
        // to receive it yet.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. The command therefore stays
        // in the queue for later replay, including one-shot commands that have not been delivered
        // yet.
        if (hasNotView()) {
            return
        }

        // More than one view may be attached to the same state, and each attached view receives
        // the call in turn.
        for (mvpView in mViews) {
            mvpView.updateSubtitle(subtitle)
        }

        // This runs only after delivery, which lets OneExecutionStateStrategy drop a command that
        // has now been shown. AddToEndSingleStrategy commands are left in the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the list it is given, not a snapshot. A later replay passes
     * that same list object to the view.
     */
    override fun updateEmployees(list: List<Employee>) {
        val command = UpdateEmployeesCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.updateEmployees(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateChoiceType(type: EmployeeChoiceType) {
        val command = UpdateChoiceTypeCommand(type)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.updateChoiceType(type)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null error is queued and replayed like any other value, so a caller can pass null to
     * replace a previously saved error.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.setError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateSelectedEmployeesView(list: List<Employee>) {
        val command = UpdateSelectedEmployeesViewCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.updateSelectedEmployeesView(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queued command keeps the callback lambda, which may be null. The lambda is handed again
     * to any view that attaches later, so anything it captures stays reachable while the command
     * is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource-id overload and the String overload below need separate command classes,
     * SetTitleCommand and SetTitle1Command, because inner classes cannot share a name. Both
     * commands use the "setTitle" tag.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showMessage uses a one-shot strategy. A message sent with no view attached waits in the
     * queue and is shown once, to the next view that attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Uri navigation is one-shot: it is delivered once and is not repeated when a view
     * reattaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard are stored as state rather than one-shot commands, so a
     * reattached view re-applies the last request that was queued for each.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (mvpView in mViews) {
            mvpView.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command carries a tag string and a strategy class. The strategy decides whether the
     * command is kept for replay or removed after delivery. apply is the replay path used when
     * queued commands are restored onto a view.
     */
    inner class UpdateSubtitleCommand(val subtitle: String?): ViewCommand<SelectEmployeesListView>("updateSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.updateSubtitle(subtitle)
        }
    }

    inner class UpdateEmployeesCommand(val list: List<Employee>): ViewCommand<SelectEmployeesListView>("updateEmployees", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.updateEmployees(list)
        }
    }

    inner class UpdateChoiceTypeCommand(val type: EmployeeChoiceType): ViewCommand<SelectEmployeesListView>("updateChoiceType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.updateChoiceType(type)
        }
    }

    inner class SetErrorCommand(val error: String?): ViewCommand<SelectEmployeesListView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.setError(error)
        }
    }

    inner class UpdateSelectedEmployeesViewCommand(val list: List<Employee>): ViewCommand<SelectEmployeesListView>("updateSelectedEmployeesView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.updateSelectedEmployeesView(list)
        }
    }

    inner class InitToolbarCommand: ViewCommand<SelectEmployeesListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both constructor values are stored so that replay calls the view with exactly the icon and
     * callback that were originally given.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int,
                                             val callback: (() -> Boolean)?): ViewCommand<SelectEmployeesListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand: ViewCommand<SelectEmployeesListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int): ViewCommand<SelectEmployeesListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int): ViewCommand<SelectEmployeesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The numeric suffix only separates this class from SetTitleCommand. Its tag is still
     * "setTitle", matching the method it replays.
     */
    inner class SetTitle1Command(val title: String): ViewCommand<SelectEmployeesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<SelectEmployeesListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<SelectEmployeesListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy means this message is applied once and then removed, instead of
     * being shown again on every reattach.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<SelectEmployeesListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean): ViewCommand<SelectEmployeesListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the countdown flag are kept, so the delayed one-shot delivery shows the
     * snackbar exactly as requested.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean): ViewCommand<SelectEmployeesListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String): ViewCommand<SelectEmployeesListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri): ViewCommand<SelectEmployeesListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand: ViewCommand<SelectEmployeesListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<SelectEmployeesListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Opening a custom tab is one-shot: after one delivery the command leaves the queue, so the
     * URL is not reopened on reattach.
     */
    inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<SelectEmployeesListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String): ViewCommand<SelectEmployeesListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEmployeesListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
