/*
 * Records every call the presenter makes on the hazard-location selection view as a command object
 * in the view state's queue, then runs it on each attached view if any are present. Each interface
 * method builds its command and registers it with mViewCommands before the view check, so a call
 * made while no view is attached stays queued and is replayed through apply() when a view
 * attaches. Persistent UI state (list, error, toolbar, menu, title, visibilities, keyboard) uses a
 * keep-latest strategy, while one-off actions (messages, snackbars, popups, navigation) use a
 * run-once strategy. The result is that a recreated fragment rebuilds its screen without the
 * presenter repeating its calls.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_location

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation

/**
 * Implements the view interface so the presenter can hold it as its view; every method follows the
 * same order: queue the command, return if no view, dispatch to all views, then let the strategy
 * react.
 */
class `SelectHazardLocationView$$State` : MvpViewState<SelectHazardLocationView>(), SelectHazardLocationView {
    /**
     * Holds the list reference passed by the presenter, so a replay shows the same list object as
     * the original call.
     */
    inner class UpdateListCommand(val list: List<HazardLocation>) : ViewCommand<SelectHazardLocationView>(
        "updateList",
        AddToEndSingleStrategy::class.java)
    {
        /**
         * Called by the view state when replaying queued commands to a view that attaches later,
         * not during the direct dispatch below.
         */
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.updateList(list)
        }
    }

    override fun updateList(list: List<HazardLocation>) {
        val command = UpdateListCommand(list)
        // Runs the command's strategy on the queue first; with the keep-latest strategy an earlier
        // list update is dropped and this one goes to the end.
        mViewCommands.beforeApply(command)

        // Leaving here skips afterApply, so the command stays queued and is delivered when a view
        // attaches.
        if (hasNotView()) return

        // Reaches every attached view, not just one, so all of them receive the same list.
        mViews.forEach {
            it.updateList(list)
        }

        // Lets the strategy act after the command has run; for keep-latest commands it stays
        // queued for later replays.
        mViewCommands.afterApply(command)
    }

    /**
     * errorText may be null, and that null is stored and replayed as is, so the latest call wins
     * even when it clears the error.
     */
    inner class SetErrorCommand(val errorText: String?) : ViewCommand<SelectHazardLocationView>(
        "setError",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.setError(errorText)
        }
    }

    override fun setError(errorText: String?) {
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setError(errorText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so the queue keeps at most one toolbar init and replays it once per
     * attach.
     */
    inner class InitToolbarCommand : ViewCommand<SelectHazardLocationView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is kept inside the queued command and handed again to every view that
     * attaches later.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<SelectHazardLocationView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Clearing and initialising the menu are separate kinds of command, so both can sit in the
     * queue; for example initMenu(a) then clearMenu() replays as init then clear, leaving the menu
     * empty.
     */
    inner class ClearMenuCommand : ViewCommand<SelectHazardLocationView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last menuRes is kept; initMenu(a) then initMenu(b) replays just b.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SelectHazardLocationView>(
        "initMenu",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Handles the resource-id overload of setTitle.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SelectHazardLocationView>(
        "setTitle",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Handles the String overload; it shares the "setTitle" tag with SetTitleCommand but is a
     * separate command class.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<SelectHazardLocationView>(
        "setTitle",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility is replayed; setProgressVisibility(true) then false leaves just
     * false in the queue.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectHazardLocationView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Works apart from setError, so the error text and its visibility are each restored from their
     * own latest call.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectHazardLocationView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * With the run-once strategy the message is removed from the queue after it runs, so a view
     * that attaches later does not show it again; if no view was attached it waits and runs once
     * on the next attach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<SelectHazardLocationView>(
        "showMessage",
        OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keep-latest like the other visibility commands, so a new view gets the bottom menu in its
     * last requested state.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectHazardLocationView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Run once: both text and isCountdown are delivered once and then removed from the queue.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<SelectHazardLocationView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Run once, so a popup queued with no view shows on the next attach and not after later ones.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<SelectHazardLocationView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Run once, so a browser navigation is not repeated when a view attaches again later.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<SelectHazardLocationView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard are different kinds of command and both may be replayed, in
     * the order of their most recent calls.
     */
    inner class HideKeyboardCommand : ViewCommand<SelectHazardLocationView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId is kept for replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<SelectHazardLocationView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Run once, like the other navigation commands, so the url is opened on a single attach only.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<SelectHazardLocationView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Run once: after it runs on a view the command leaves the queue, so later attaches do not
     * open the sign-in screen again.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<SelectHazardLocationView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectHazardLocationView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url)
        }

        // For this run-once command afterApply takes it out of the queue.
        mViewCommands.afterApply(command)
    }
}
