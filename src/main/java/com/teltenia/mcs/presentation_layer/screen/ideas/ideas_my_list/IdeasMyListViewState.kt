/*
 * Stands between the presenter and any attached IdeasMyListView instances. Every view call is
 * wrapped in a command object, recorded in mViewCommands, and then forwarded to each attached
 * view. Each command carries its arguments and the strategy class that decides how long it stays
 * recorded. A view that attaches later is brought up to date by replaying the stored commands
 * through apply. Calls with the AddToEndSingle strategy keep their most recent command, and calls
 * with the OneExecution strategy are dropped after they reach a view. Every method follows the
 * same order: beforeApply, then the loop over views, then afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem

/**
 * Implements the view interface itself, so the presenter can call it exactly as it would call a
 * real view.
 */
class `IdeasMyListView$$State` :
    MvpViewState<IdeasMyListView>(),
    IdeasMyListView {
    override fun updateList(list: List<IdeaItem>) {
        val command = UpdateListCommand(list)
        // Recording happens before the view check. With no view attached, the latest list is still
        // kept and is delivered when a view attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command stored for later replay
        // instead of giving its strategy a chance to discard it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same list reference. The command holds that reference too,
        // so a replay hands over whatever the list contains at that time.
        for (view in mViews) {
            view.updateList(list)
        }

        // afterApply gives the command's strategy its chance to drop the command after delivery.
        // This is what removes one-shot commands such as UpdateCurrentSearchCommand.
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded with AddToEndSingle, so a recreated view shows the most recent error text again.
     */
    override fun setError(errorText: String) {
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setError(errorText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Worked case with no view attached: beforeApply queues the command and the early return skips
     * afterApply. When a view attaches, the queued search is applied once and then removed, so a
     * second reattach sees nothing.
     */
    override fun updateCurrentSearch(search: String) {
        val command = UpdateCurrentSearchCommand(search)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateCurrentSearch(search)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * filterTextDescription may be null. It is passed unchanged both to the views and to the
     * stored command.
     */
    override fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?) {
        val command = SetFiltersDescriptionViewCommand(isFilterActive, filterTextDescription)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFiltersDescriptionView(isFilterActive, filterTextDescription)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A new parameterless command is created on every call. Under AddToEndSingle the stored state
     * keeps the most recent one rather than piling up copies.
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
     * The stored command holds the callback lambda, which may be null. The lambda stays reachable
     * while the command is recorded and is handed to a view again on replay.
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
     * clearMenu and initMenu are recorded as separate commands, and replay runs them in stored
     * order. For example, calling initMenu and then clearMenu replays as a cleared menu.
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
     * Only the menu resource from the latest call is kept for replay.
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
     * Both setTitle overloads are recorded. The resource-id form uses SetTitleCommand and the
     * string form uses SetTitle1Command.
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
     * Uses its own command class, SetTitle1Command, even though its tag text is the same as the
     * resource-id overload's.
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
     * Only the latest visibility survives in the recorded state. A reattached view shows the
     * loader as last set rather than stepping through every change.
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
     * Kept for replay like the progress flag, so the error area's visibility is restored on
     * reattach.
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
     * ShowMessageCommand uses OneExecution. A message not yet shown waits for a view and is then
     * shown once, never again on later reattaches.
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
     * Stored with AddToEndSingle, so the bottom menu's visibility is reapplied to a recreated
     * view.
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
     * One-shot: the snackbar text and countdown flag are delivered once and then discarded.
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

    /**
     * One-shot like the snackbar, so a popup is not shown again when the view is recreated.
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

    /**
     * OneExecution keeps a return to the screen from opening the browser a second time.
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
     * Recorded with AddToEndSingle, so a reattached view replays the latest hide request.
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

    /**
     * The viewId is stored with the command and replayed as the newest keyboard request of this
     * kind.
     */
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
     * Delivered once: a pending URL opens when a view is present and is not opened again
     * afterwards.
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

    /**
     * Same one-shot handling as openCustomTabsView, so the sign-in screen opens only once per
     * call.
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
     * The first constructor argument is the command's tag and the second is its strategy class.
     * apply is what the state calls to replay the stored call onto a view.
     */
    inner class UpdateListCommand(val list: List<IdeaItem>) : ViewCommand<IdeasMyListView>(
        "updateList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.updateList(list)
        }
    }

    inner class SetErrorCommand(val errorText: String) : ViewCommand<IdeasMyListView>(
        "setError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.setError(errorText)
        }
    }

    /**
     * Its OneExecution strategy matches the override annotation on updateCurrentSearch in the
     * interface.
     */
    inner class UpdateCurrentSearchCommand(val search: String) : ViewCommand<IdeasMyListView>(
        "updateCurrentSearch",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    /**
     * Keeps both arguments together, so replay restores the flag and its description as a pair.
     */
    inner class SetFiltersDescriptionViewCommand(
        val isFilterActive: Boolean,
        val filterTextDescription: String?
    ) : ViewCommand<IdeasMyListView>(
        "setFiltersDescriptionView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.setFiltersDescriptionView(isFilterActive, filterTextDescription)
        }
    }

    inner class InitToolbarCommand : ViewCommand<IdeasMyListView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the optional callback along with the icon resource, so both arguments reach the view
     * unchanged on replay.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeasMyListView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<IdeasMyListView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IdeasMyListView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IdeasMyListView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * A second class for the string overload, so it can keep its own String argument.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<IdeasMyListView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasMyListView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasMyListView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Created with OneExecutionStateStrategy, unlike the AddToEndSingle default used for most
     * commands here.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<IdeasMyListView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasMyListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Stores both the text and the countdown flag until the one-shot delivery.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasMyListView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IdeasMyListView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri only until it has been delivered to a view once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IdeasMyListView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<IdeasMyListView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IdeasMyListView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IdeasMyListView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot like the other navigation commands, so it is removed after it reaches a view.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IdeasMyListView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeasMyListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
