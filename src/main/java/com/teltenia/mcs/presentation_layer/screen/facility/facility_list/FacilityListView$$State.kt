/*
 * Records each call a presenter makes on FacilityListView as a Moxy command and forwards it to
 * every attached view. Each overridden method builds a command holding its arguments and passes it
 * to mViewCommands.beforeApply, which lets the command's strategy update the saved queue. It then
 * returns early if no view is attached; otherwise it calls the same method on each view in mViews
 * and finishes with afterApply. The inner command classes keep the arguments so apply can replay
 * the call on a view that attaches later. AddToEndSingleStrategy keeps only the newest command of
 * a class, while OneExecutionStateStrategy drops a command once a view has run it.
 */
package com.teltenia.mcs.presentation_layer.screen.facility.facility_list

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.Company

// Class name is resolved by Moxy at runtime, so it must keep the generated form.
class `FacilityListView$$State` : MvpViewState<FacilityListView>(),
    FacilityListView {
    /**
     * Example of the flow shared by every method: with no view attached, beforeApply still queues
     * the command and the early return skips the loop and afterApply, so the list reaches the view
     * when it attaches and the queue is replayed. Calling this with list A and then list B leaves
     * only B's command queued.
     */
    override fun updateCompaniesList(list: List<Company>) {
        val command = UpdateCompaniesListCommand(list)
        // beforeApply has to come before the view check, because calls made while the screen is
        // detached are kept only through this step.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateCompaniesList(list)
        }

        // afterApply runs only after the call has been delivered, so one-execution commands are
        // removed only once some view has actually received them.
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
     * callback may be null, and the command keeps a reference to the lambda, so whatever the
     * lambda captures stays reachable while the command stays queued.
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
     * This string overload is recorded as SetTitle1Command, which is a separate class from the
     * resource-id overload, so each overload keeps its own latest entry in the queue.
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
     * Only the latest value stays queued, so if the presenter sets true and then false, a
     * reattached view is restored to false.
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
     * Error visibility follows the same last-value-wins rule as the progress indicator, and the
     * two are queued independently.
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
     * A message sent while no view is attached waits in the queue and is shown once on the next
     * attach, then removed, so it is not repeated on later attaches.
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
     * isCountdown travels with the text inside the command, so a replayed snackbar keeps the same
     * mode it was requested with.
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
     * The navigation is one-shot, so recreating the view does not open the browser a second time.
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
     * Hide and show keyboard use separate command classes, so both can stay queued; on replay they
     * run in queue order, with the one called most recently applied last.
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
     * Only the most recent viewId stays queued for showKeyboard.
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
     * If this is called while detached, the tab opens on the next attach and is then removed from
     * the queue.
     */
    override fun openCustomTabsView(url: String) {
        val command =
            OpenCustomTabsViewCommand(url)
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
     * The sign-in screen opens once per call and is not replayed after it has been delivered.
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
     * The string tag names the method for Moxy, and the strategy class decides how this command is
     * kept in or removed from the queue.
     */
    inner class UpdateCompaniesListCommand(val list: List<Company>) :
        ViewCommand<FacilityListView>("updateCompaniesList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.updateCompaniesList(list)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<FacilityListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the optional callback so a replayed back button gets the same handler as the original
     * call.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FacilityListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<FacilityListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FacilityListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FacilityListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand, but replacement under this strategy is by
     * command class, so the two do not replace each other.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FacilityListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FacilityListView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FacilityListView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Under OneExecutionStateStrategy this command is removed from the queue after it runs on a
     * view.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FacilityListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FacilityListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FacilityListView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FacilityListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is stored unchanged and passed as-is to the view when the command is replayed.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FacilityListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<FacilityListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FacilityListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FacilityListView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other one-execution commands, it runs on a view once and then leaves the queue.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FacilityListView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FacilityListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
