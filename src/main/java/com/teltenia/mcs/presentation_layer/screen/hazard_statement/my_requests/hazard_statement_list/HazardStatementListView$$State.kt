/*
 * Relays each screen call from a presenter to every attached view and also records it as a
 * command, so that a view which attaches later, or attaches again, gets the screen's current state
 * replayed. Each method follows one order: it wraps its arguments in an inner command, hands it to
 * mViewCommands.beforeApply so the command's strategy places it in the saved queue, returns if no
 * view is attached, and otherwise calls every view in mViews before afterApply. Commands with
 * AddToEndSingleStrategy keep only their latest call for replay. Commands with
 * OneExecutionStateStrategy are delivered once and then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

/**
 * Acts both as the view state that holds the command queue and as a HazardStatementListView, so a
 * presenter can call it like a single view.
 */
class `HazardStatementListView$$State` : MvpViewState<HazardStatementListView>(), HazardStatementListView {
    /**
     * Worked case: with no view attached, a call with 3 items is queued, then a call with 5 items
     * replaces it, so a view that attaches next gets one updateList with the 5 items.
     */
    override fun updateList(list: List<HazardStatement>) {
        val command: ViewCommand<HazardStatementListView> = UpdateListCommand(list)

        // Queuing comes before the attached-view check, so the call is stored even when nobody is
        // listening yet and can be replayed on attach.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so the command stays queued
        // and runs when a view attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view is called directly with the original arguments rather than through
        // the command's apply.
        for (view in mViews) {
            view.updateList(list)
        }
        // The strategy runs afterApply only once the views have been called; for one-shot commands
        // this is the step that removes them from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference so the same list can be passed to a view during replay; apply
     * simply forwards it.
     */
    inner class UpdateListCommand(val list: List<HazardStatement>) :
            ViewCommand<HazardStatementListView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Because the strategy keeps only the newest error, a view that attaches later sees the last
     * error text and not the earlier ones.
     */
    override fun setError(error: String) {
        val command: ViewCommand<HazardStatementListView> = SetErrorCommand(error)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(val error: String) :
            ViewCommand<HazardStatementListView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.setError(error)
        }
    }

    override fun initToolbar() {
        val command: ViewCommand<HazardStatementListView> = InitToolbarCommand()

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
            ViewCommand<HazardStatementListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable callback is stored inside the command, so a replayed back button gets the same
     * lambda that the presenter passed in.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command: ViewCommand<HazardStatementListView> = InitToolbarBackButtonCommand(iconRes, callback)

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
     * Keeps both the icon resource and the callback, because replay calls initToolbarBackButton on
     * the new view with exactly these values.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<HazardStatementListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command: ViewCommand<HazardStatementListView> = ClearMenuCommand()

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
            ViewCommand<HazardStatementListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command: ViewCommand<HazardStatementListView> = InitMenuCommand(menuRes)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
            ViewCommand<HazardStatementListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Sets the title from a resource id; the String overload below records its own command type.
     */
    override fun setTitle(titleRes: Int) {
        val command: ViewCommand<HazardStatementListView> = SetTitleCommand(titleRes)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
            ViewCommand<HazardStatementListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command: ViewCommand<HazardStatementListView> = SetTitle1Command(title)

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
     * Gets a class name separate from SetTitleCommand so the two setTitle overloads have separate
     * command types, while both pass the same "setTitle" name to ViewCommand.
     */
    inner class SetTitle1Command(val title: String) :
            ViewCommand<HazardStatementListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the most recent visibility is kept, so a reattached view shows or hides the progress
     * indicator as it was last set.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<HazardStatementListView> = SetProgressVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HazardStatementListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command: ViewCommand<HazardStatementListView> = SetErrorVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HazardStatementListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The message is a one-shot event: a view attached now sees it once, and a view attached later
     * sees it only if the message was still queued.
     */
    override fun showMessage(message: String) {
        val command: ViewCommand<HazardStatementListView> = ShowMessageCommand(message)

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
     * OneExecutionStateStrategy stops the message from appearing again when the view is recreated
     * after it has already been shown.
     */
    inner class ShowMessageCommand(val message: String) :
            ViewCommand<HazardStatementListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command: ViewCommand<HazardStatementListView> = InitBottomMenuVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HazardStatementListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the isCountdown flag are passed through unchanged; like showMessage, the
     * snackbar is shown once and is not replayed.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command: ViewCommand<HazardStatementListView> = ShowAccentSnackbarCommand(text, isCountdown)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<HazardStatementListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command: ViewCommand<HazardStatementListView> = ShowBottomPopupCommand(message)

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
     * The popup command is removed once it has been applied, so a recreated view does not show the
     * same popup again.
     */
    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<HazardStatementListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Opening the browser is a one-shot action, so replaying the queue never opens the same Uri a
     * second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command: ViewCommand<HazardStatementListView> = NavigateToBrowserCommand(uri)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
            ViewCommand<HazardStatementListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the navigation calls, so the latest hideKeyboard call
     * stays queued and runs again on each view that attaches.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<HazardStatementListView> = HideKeyboardCommand()

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
            ViewCommand<HazardStatementListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The viewId is passed to each view as given, and the command is kept for replay, so a
     * recreated view asks for the keyboard again for that id.
     */
    override fun showKeyboard(viewId: Int) {
        val command: ViewCommand<HazardStatementListView> = ShowKeyboardCommand(viewId)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
            ViewCommand<HazardStatementListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command: ViewCommand<HazardStatementListView> = OpenCustomTabsViewCommand(url)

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
     * Opens the url once; because of OneExecutionStateStrategy, a later replay will not reopen the
     * custom tab.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<HazardStatementListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Sign-in navigation follows the same one-shot path: the url is delivered to the views
     * attached now, or held until the first view attaches.
     */
    override fun openSignInScreen(url: String) {
        val command: ViewCommand<HazardStatementListView> = OpenSignInScreenCommand(url)

        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<HazardStatementListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
