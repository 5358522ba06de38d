/*
 * Turns each SearchView call into a command object and sends it to every attached view, so that a
 * view attaching later can catch up by replaying the stored queue. Each overridden method builds
 * its matching inner command and passes it to mViewCommands.beforeApply. It returns early when no
 * view is attached; otherwise it calls the same method on each attached view and ends with
 * afterApply. The strategy named in each command decides what stays queued: AddToEndSingleStrategy
 * keeps the latest command of each class for replay, while OneExecutionStateStrategy drops a
 * command once it has been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel

/**
 * Records every view call as a command and forwards it to the attached views,
 * so it can be replayed on views that attach later.
 */
class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {

    /**
     * Holds the query so a replay passes the same argument. Under AddToEndSingleStrategy a new
     * instance replaces any queued command of this class, so onSearchExecute("a") then
     * onSearchExecute("ab") leaves only "ab" to replay.
     */
    inner class OnSearchExecuteCommand(val query: String) :
        ViewCommand<SearchView>("onSearchExecute", AddToEndSingleStrategy::class.java) {
        /**
         * Called only on replay to a newly attached view; a live call goes straight to the view in
         * the loop below.
         */
        override fun apply(mvpView: SearchView) {
            mvpView.onSearchExecute(query)
        }
    }

    override fun onSearchExecute(query: String) {
        val command = OnSearchExecuteCommand(query)
        // Queuing happens before the view check, so the call is recorded even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no view attached, the command stays in mViewCommands and is applied once a view
        // attaches.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly rather than through the command's apply; the visible
        // effect is the same.
        for (view in mViews) {
            view!!.onSearchExecute(query)
        }

        // Lets the strategy update the queue after delivery; an AddToEndSingleStrategy command
        // stays queued, so a recreated view gets it again.
        mViewCommands.afterApply(command)
    }

    /**
     * Example: setMatches(3) then setMatches(5) leaves a single SetMatchesCommand holding 5, so a
     * reattached view shows only the latest count.
     */
    inner class SetMatchesCommand(val number: Int) :
        ViewCommand<SearchView>("setMatches", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setMatches(number)
        }
    }

    override fun setMatches(number: Int) {
        val command = SetMatchesCommand(number)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setMatches(number)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(val error: String) :
        ViewCommand<SearchView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setError(error)
        }
    }

    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the list reference it was given without copying it, so a replay passes that same list
     * object.
     */
    inner class SetDataCommand(val searchItems: List<LabelModel>) :
        ViewCommand<SearchView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setData(searchItems)
        }
    }

    override fun setData(searchItems: List<LabelModel>) {
        val command = SetDataCommand(searchItems)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setData(searchItems)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept separately from SetProgressVisibilityCommand because it is a different class, so both
     * visibility states replay independently.
     */
    inner class SetPaginationLoadingVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SearchView>("setPaginationLoadingVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setPaginationLoadingVisibility(isVisible)
        }
    }

    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        val command = SetPaginationLoadingVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setPaginationLoadingVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A different class from SetMatchesCommand, so it does not remove a queued setMatches. After
     * setMatches(4) then hideMatches() both stay queued, and they replay in that order, ending
     * hidden. After hideMatches() then setMatches(4), the set command moves behind the hide
     * command, ending with 4 shown.
     */
    inner class HideMatchesCommand :
        ViewCommand<SearchView>("hideMatches", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.hideMatches()
        }
    }

    override fun hideMatches() {
        val command = HideMatchesCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.hideMatches()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each new call only moves the single queued instance to the end of the
     * queue.
     */
    inner class OnClearSearchCommand :
        ViewCommand<SearchView>("onClearSearch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.onClearSearch()
        }
    }

    override fun onClearSearch() {
        val command = OnClearSearchCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.onClearSearch()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<SearchView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the callback lambda itself, so a replayed view receives the same lambda and whatever
     * it captured; a null callback is passed on as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<SearchView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so both can stay queued and
     * replay in the order they were last called.
     */
    inner class ClearMenuCommand :
        ViewCommand<SearchView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<SearchView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<SearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same "setTitle" tag as SetTitleCommand but is a separate class.
     * AddToEndSingleStrategy matches by class, so a resource title and a string title can both
     * remain queued, and the one called last is replayed last.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<SearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SearchView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Shows or hides the general progress indicator; the last value given is the one replayed.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SearchView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: after a delivered call, afterApply removes the command, so a
     * recreated view does not show the message again. If no view is attached, the message waits in
     * the queue and is shown once when a view attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SearchView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SearchView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Replayed on every reattach, so the bottom menu visibility follows the last value passed.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, like showMessage; both text and isCountdown are kept together for a delayed
     * delivery.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<SearchView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, so the popup does not reappear when the view is recreated.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SearchView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, so recreating the view does not open the browser a second time for the same
     * uri.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SearchView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are different classes, so both stay queued; the
     * one called later replays later and sets the final keyboard state.
     */
    inner class HideKeyboardCommand :
        ViewCommand<SearchView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the target viewId, so a replay asks for the keyboard on that same id.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<SearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once; the url string is passed on as given.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<SearchView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, so reattaching a view does not open the sign-in screen again.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<SearchView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.openSignInScreen(url)
        }

        // For this one-shot command, afterApply removes it from the queue once it has been
        // delivered.
        mViewCommands.afterApply(command)
    }
}
