/*
 * Records every MainListView call as a Moxy command so a presenter can call the view while no view
 * is attached, and so the current screen state can be rebuilt when a view attaches. Each override
 * builds a command holding its arguments, passes it to mViewCommands.beforeApply, returns early if
 * no view is attached, calls the same method on each attached view, and then calls afterApply.
 * Each inner command class pairs a tag with a strategy, and the strategy decides whether the
 * command stays queued for replay. For the methods MainListView declares itself, the strategies
 * here match the annotations on that interface.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.enums.zni.ZniStatus
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel

/**
 * Records each view call as a command and replays it to attached views
 * according to the command's state strategy.
 */
class `MainListView$$State` : MvpViewState<MainListView>(), MainListView {
    /**
     * The command keeps the list object it was given, not a snapshot. Commands tagged showList use
     * AddToEndSingleStrategy, so a newer showList replaces the older one and only the latest list
     * and type are replayed.
     */
    override fun showList(list: List<ZniListModel>, type: ZniType) {
        val showListCommand = ShowListCommand(list, type)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. A view that attaches later can catch up only because of this order.
        mViewCommands.beforeApply(showListCommand)

        // With no attached view the method returns without calling afterApply. A one-execution
        // command is then left queued, and it is delivered once when a view attaches.
        if (hasNotView()) return

        mViews.forEach { it.showList(list, type) }

        // afterApply lets the strategy trim the queue after delivery. AddToEndSingleStrategy keeps
        // the command for replay, and OneExecutionStateStrategy removes it.
        mViewCommands.afterApply(showListCommand)
    }

    /**
     * Commands tagged setErrorMessage replace one another, so only the most recent message reaches
     * a reattached view.
     */
    override fun setErrorMessage(message: String) {
        val setErrorMessageCommand = SetErrorMessageCommand(message)
        mViewCommands.beforeApply(setErrorMessageCommand)

        if (hasNotView()) return

        mViews.forEach { it.setErrorMessage(message) }

        mViewCommands.afterApply(setErrorMessageCommand)
    }

    /**
     * SkipStrategy never queues this command. If no view is attached, the dialog and its onSelect
     * callback are dropped, and a view that attaches later never sees them.
     */
    override fun showStatusDialog(
        selectedStatus: List<ZniStatus>?,
        onSelect: (statuses: List<ZniStatus>?) -> Unit
    ) {
        val showStatusDialogCommand = ShowStatusDialogCommand(selectedStatus, onSelect)
        mViewCommands.beforeApply(showStatusDialogCommand)

        if (hasNotView()) return

        mViews.forEach { it.showStatusDialog(selectedStatus, onSelect) }

        mViewCommands.afterApply(showStatusDialogCommand)
    }

    /**
     * Uses the same skip behaviour as showStatusDialog, so only views attached at the time of the
     * call show the dialog.
     */
    override fun showRolesDialog(
        selectedRoles: List<ZniRoles>?,
        onSelect: (statuses: List<ZniRoles>?) -> Unit
    ) {
        val showRolesDialogCommand = ShowRolesDialogCommand(selectedRoles, onSelect)
        mViewCommands.beforeApply(showRolesDialogCommand)

        if (hasNotView()) return

        mViews.forEach { it.showRolesDialog(selectedRoles, onSelect) }

        mViewCommands.afterApply(showRolesDialogCommand)
    }

    /**
     * Uses SkipStrategy, so this dialog is never replayed to a view that attaches later.
     */
    override fun showInfoServiceDialog() {
        val showInfoServiceDialogCommand = ShowInfoServiceDialogCommand()
        mViewCommands.beforeApply(showInfoServiceDialogCommand)

        if (hasNotView()) return

        mViews.forEach { it.showInfoServiceDialog() }

        mViewCommands.afterApply(showInfoServiceDialogCommand)
    }

    /**
     * Uses SkipStrategy, so the filter dialog with these three values is shown only to views
     * attached now and is not replayed.
     */
    override fun showFilterDialog(
        zniType: ZniType,
        statusFilter: ZniFilterStatus,
        assessmentFilter: ZniFilterAssessment
    ) {
        val showFilterDialogCommand = ShowFilterDialogCommand(zniType, statusFilter, assessmentFilter)
        mViewCommands.beforeApply(showFilterDialogCommand)

        if (hasNotView()) return

        mViews.forEach { it.showFilterDialog(zniType, statusFilter, assessmentFilter) }

        mViewCommands.afterApply(showFilterDialogCommand)
    }

    /**
     * The command has no arguments and a fixed tag, so repeated calls collapse into one queued
     * entry, which is replayed on attach.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * The callback stays in the queued command until another initToolbarBackButton call replaces
     * it, and it is handed to every view that attaches later. A null callback is passed through
     * unchanged.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    /**
     * clearMenu and initMenu have different tags, so both can be queued at once, and the order in
     * which they replay depends on which was called last.
     */
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(clearMenuCommand)
    }

    /**
     * AddToEndSingleStrategy removes the older command with the same tag and appends the new one
     * at the end. For example, the calls initMenu(a), clearMenu(), initMenu(b) leave the queue
     * holding clearMenu followed by initMenu(b), so a reattached view clears the menu and then
     * inflates b.
     */
    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * The resource-id overload records SetTitleCommand under the tag setTitle.
     */
    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * The String overload uses the same setTitle tag, so the two overloads replace each other. For
     * example, calling setTitle(res) and then setTitle("x") leaves only the String command, and a
     * reattached view shows "x".
     */
    override fun setTitle(title: String) {
        val setTitleCommand1 = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand1)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(setTitleCommand1)
    }

    /**
     * Only the latest visibility is kept. For example, calling true and then false means a
     * reattached view receives only false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    /**
     * Follows the same rule as progress visibility: each call replaces the previous one, so only
     * the last Boolean is replayed.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    /**
     * OneExecutionStateStrategy delivers the message once. If no view is attached, the message
     * waits in the queue and is removed after it reaches the next attaching view.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest visibility for replay.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * The snackbar is delivered once, with text and isCountdown passed through, and it is not
     * shown again when a view reattaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    /**
     * The popup is delivered once and then dropped from the queue.
     */
    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(showBottomPopupCommand)
    }

    /**
     * Navigation is one-execution, so a view that reattaches does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * hideKeyboard and showKeyboard have separate tags, so each can be queued. For example,
     * calling showKeyboard(id) and then hideKeyboard() replays the show first and the hide last.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * Only the latest viewId is kept, because a newer showKeyboard command replaces the queued
     * one.
     */
    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * The URL is delivered once, and a view that attaches later does not reopen it.
     */
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * Uses OneExecutionStateStrategy like the other navigation commands, so the sign-in screen
     * opens at most once for each call.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(openSignInScreenCommand)
    }


    /**
     * AddToEndSingleStrategy compares this tag string to find and remove an older queued command.
     */
    inner class ShowListCommand(
        val list: List<ZniListModel>,
        val type: ZniType
    ) : ViewCommand<MainListView>(
        "showList",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs during replay to a newly attached view, using the arguments captured when the
         * command was created.
         */
        override fun apply(mvpView: MainListView) = mvpView.showList(list, type)
    }

    inner class SetErrorMessageCommand(
        val message: String
    ) : ViewCommand<MainListView>(
        "setErrorMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.setErrorMessage(message)
    }

    /**
     * This command is built even though SkipStrategy never stores it.
     */
    inner class ShowStatusDialogCommand(
        val selectedStatus: List<ZniStatus>?,
        val onSelect: (statuses: List<ZniStatus>?) -> Unit
    ) : ViewCommand<MainListView>(
        "showStatusDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) =
            mvpView.showStatusDialog(selectedStatus, onSelect)
    }

    inner class ShowRolesDialogCommand(
        val selectedRoles: List<ZniRoles>?,
        val onSelect: (statuses: List<ZniRoles>?) -> Unit
    ) : ViewCommand<MainListView>(
        "showRolesDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.showRolesDialog(selectedRoles, onSelect)
    }

    inner class ShowInfoServiceDialogCommand : ViewCommand<MainListView>(
        "showInfoServiceDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.showInfoServiceDialog()
    }

    inner class ShowFilterDialogCommand(
        val zniType: ZniType,
        val statusFilter: ZniFilterStatus,
        val assessmentFilter: ZniFilterAssessment
    ) : ViewCommand<MainListView>(
        "showFilterDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) =
            mvpView.showFilterDialog(zniType, statusFilter, assessmentFilter)
    }

    inner class InitToolbarCommand : ViewCommand<MainListView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.initToolbar()
    }

    /**
     * Holds the icon resource and the callback, so the callback stays in the queue for as long as
     * this command does.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<MainListView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand : ViewCommand<MainListView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<MainListView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<MainListView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.setTitle(titleRes)
    }

    /**
     * This class shares the tag setTitle with SetTitleCommand, so a queued title of either kind is
     * replaced by the other.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<MainListView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<MainListView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<MainListView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * OneExecutionStateStrategy removes this command once it has been applied to a view.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<MainListView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<MainListView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<MainListView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<MainListView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.showBottomPopup(message)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<MainListView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * Has no arguments, so repeated hide calls leave a single queued entry.
     */
    inner class HideKeyboardCommand : ViewCommand<MainListView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<MainListView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<MainListView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.openCustomTabsView(url)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<MainListView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainListView) = mvpView.openSignInScreen(url)
    }
}
