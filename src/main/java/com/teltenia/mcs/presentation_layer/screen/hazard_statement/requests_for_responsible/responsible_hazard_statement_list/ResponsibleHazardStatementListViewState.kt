/*
 * Stands between the presenter and any attached list views: every call is wrapped in a command
 * object, handed to the command queue, and then forwarded to each attached view. The queue
 * decides, by the strategy named in each command, what is kept for views that attach later and
 * replayed to them through the command's apply method. Commands with the AddToEndSingle strategy
 * keep only the newest call per tag, so a returning view receives the latest list, error, count,
 * title and visibility values. Commands with the OneExecution strategy, such as messages,
 * snackbars and navigation, run once on a view and are then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatusXmlId
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

/**
 * Implements the view interface so the presenter can call it as if it were the screen; mViews and
 * mViewCommands come from MvpViewState.
 */
class `ResponsibleHazardStatementListView$$State` : MvpViewState<ResponsibleHazardStatementListView>(),
    ResponsibleHazardStatementListView {
    override fun updateList(list: List<HazardStatement>) {
        val command = UpdateListCommand(list)
        // beforeApply must come before the view check: it records the command in the queue even
        // when no view is attached, so the call is not lost and can be replayed on attach.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here, leaving the command queued; afterApply is
        // skipped, so even a one-shot command stays until a view receives it.
        if (hasNotView()) {
            return
        }

        // Forwards the call to every attached view; with several views attached, each gets the
        // same arguments.
        for (view in mViews) {
            view.updateList(list)
        }

        // afterApply runs only after all views received the call; for one-shot commands this is
        // where the queue drops the command, while AddToEndSingle ones stay for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-forward steps as updateList; the error string is kept, so a view
     * attaching later is given the last error again.
     */
    override fun setError(error: String) {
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
     * isSuccessful has no default here; the default of true comes from the interface declaration,
     * as Kotlin forbids restating a default value in an override.
     */
    override fun setCountItems(countItems: Int?, status: HazardStatusXmlId?, isSuccessful: Boolean) {
        val command = SetCountItemsCommand(countItems, status, isSuccessful)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setCountItems(countItems, status, isSuccessful)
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
     * A null callback is queued and forwarded as is; a non-null callback stays referenced by the
     * queued command until a later initToolbarBackButton call replaces that command.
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
     * Example: setTitle(resource) then setTitle("text") leaves only the text title queued, because
     * both commands share the tag setTitle and the newer one replaces the older.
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
     * Uses SetTitle1Command, a separate class for the string overload, but with the same tag as
     * the resource overload.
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
     * Progress and error visibility each keep only their latest flag, so a view attaching later
     * receives one value for each rather than the whole history.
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

    override fun setErrorVisibility(
        isVisible: Boolean
    ) {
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
     * showMessage is queued with the one-shot strategy: if no view is attached it waits, is shown
     * once on the next attach, and is then removed.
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

    /**
     * The snackbar is one-shot, so if two arrive while no view is attached, both stay queued and
     * are shown in order on attach.
     */
    override fun showAccentSnackbar(
        text: String, isCountdown: Boolean
    ) {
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

    override fun showBottomPopup(
        message: String
    ) {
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
     * Navigation is one-shot too, so a reattached view does not open the browser a second time.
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
     * hideKeyboard and showKeyboard use different tags, so both can sit in the queue; after hide,
     * show, hide the queue holds show then hide, and replay calls showKeyboard and then
     * hideKeyboard.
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

    /**
     * Like the other navigation calls it uses the one-shot strategy, so the sign-in screen opens
     * once per call.
     */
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
     * Holds the list given to updateList; the tag updateList is what AddToEndSingleStrategy
     * compares when it drops an older queued list.
     */
    inner class UpdateListCommand(val list: List<HazardStatement>) :
        ViewCommand<ResponsibleHazardStatementListView>("updateList", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the queue calls when replaying to a view that attaches later; it repeats
         * the original call with the stored arguments.
         */
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.updateList(list)
        }
    }

    inner class SetErrorCommand(val error: String) :
        ViewCommand<ResponsibleHazardStatementListView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.setError(error)
        }
    }

    /**
     * Stores the two nullable values and the success flag exactly as passed, so replay repeats a
     * null count or status as well.
     */
    inner class SetCountItemsCommand(val countItems: Int?, val status: HazardStatusXmlId?, val isSuccessful: Boolean) :
        ViewCommand<ResponsibleHazardStatementListView>("setCountItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.setCountItems(countItems, status, isSuccessful)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<ResponsibleHazardStatementListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ResponsibleHazardStatementListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<ResponsibleHazardStatementListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ResponsibleHazardStatementListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ResponsibleHazardStatementListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Tag setTitle matches SetTitleCommand, so the two title forms replace each other rather than
     * both being replayed.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ResponsibleHazardStatementListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ResponsibleHazardStatementListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ResponsibleHazardStatementListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy here, unlike the AddToEndSingle default on the list view
     * interface, keeps the message only until one view has shown it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ResponsibleHazardStatementListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ResponsibleHazardStatementListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Stores the countdown flag with the text so a delayed replay passes the same flag.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<ResponsibleHazardStatementListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }


    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<ResponsibleHazardStatementListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<ResponsibleHazardStatementListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.navigateToBrowser(uri)
        }
    }


    /**
     * Takes no arguments, so every queued hideKeyboard is the same call; only one is kept under
     * its tag.
     */
    inner class HideKeyboardCommand :
        ViewCommand<ResponsibleHazardStatementListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is replayed as stored; a later showKeyboard with another id replaces this one.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ResponsibleHazardStatementListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ResponsibleHazardStatementListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Keeps the url until a view consumes the command once.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ResponsibleHazardStatementListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ResponsibleHazardStatementListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
