/*
 * Records each MyBrigadeView call as a Moxy view command, so the call reaches views attached now
 * and can be replayed to views that attach later. Each overridden method follows the same steps.
 * It builds a command holding its arguments and passes it to mViewCommands.beforeApply so the
 * command's strategy can edit the queue. It then forwards the call to every view in mViews and
 * finishes with afterApply. The inner command classes pair each call with a tag and a strategy,
 * and their apply methods repeat the same view call during replay.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.my_brigade

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee

/**
 * Stands in for MyBrigadeView on the presenter's side; the actual views are held by the
 * MvpViewState base in mViews and receive the calls forwarded below.
 */
class `MyBrigadeView$$State`: MvpViewState<MyBrigadeView>(), MyBrigadeView {
    /**
     * Uses AddToEndStrategy, so each call adds its own command and none replaces an earlier one;
     * after two calls, a view that attaches later is given both lists in call order, with the
     * newest last.
     */
    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        val command = SetEmployeesListCommand(list)
        // beforeApply runs before the view check so the strategy updates the queue even when no
        // view is attached; that queued command is what a later-attaching view receives.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here: nothing is drawn and afterApply is skipped,
        // so the command stays queued for replay.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmployeesList(list)
        }

        // afterApply runs only after every attached view has taken the call; with
        // OneExecutionStateStrategy this is the step that takes the command out of the queue.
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
     * The callback is stored inside the command, so the same lambda instance is handed to each
     * view the command is later replayed to.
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
     * The resource-id and String overloads build different command classes but share the tag
     * "setTitle", so under AddToEndSingleStrategy a newer title of either kind replaces the queued
     * one.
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
     * ShowMessageCommand uses OneExecutionStateStrategy. With a view attached, the message is
     * shown and then dropped from the queue in afterApply. With no view attached, it waits in the
     * queue until it is applied to an attaching view, and is then removed.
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
     * The text and isCountdown are kept together in one command, so a replayed snackbar keeps the
     * countdown flag it was requested with.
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
     * hideKeyboard and showKeyboard carry different tags, so each keeps its own latest entry; a
     * newly attached view can receive both, in the order they sit in the queue.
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
     * Holds the list reference it was given; replay hands that same list object to the view.
     */
    inner class SetEmployeesListCommand(
        val list: List<StaffAvailabilityEmployee>
    ): ViewCommand<MyBrigadeView>("setEmployeesList", AddToEndStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.setEmployeesList(list)
        }
    }

    /**
     * The tag string is what AddToEndSingleStrategy matches when it removes older entries, so a
     * repeated initToolbar call leaves one entry, moved to the end of the queue.
     */
    inner class InitToolbarCommand: ViewCommand<MyBrigadeView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ): ViewCommand<MyBrigadeView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand: ViewCommand<MyBrigadeView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ): ViewCommand<MyBrigadeView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ): ViewCommand<MyBrigadeView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.setTitle(titleRes)
        }
    }

    /**
     * Tagged "setTitle" like SetTitleCommand, so the two title forms compete for a single slot in
     * the queue.
     */
    inner class SetTitle1Command(
        val title: String
    ): ViewCommand<MyBrigadeView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<MyBrigadeView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<MyBrigadeView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ): ViewCommand<MyBrigadeView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<MyBrigadeView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ): ViewCommand<MyBrigadeView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ): ViewCommand<MyBrigadeView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.showBottomPopup(message)
        }
    }

    /**
     * Replays the Uri it was built with; being one-shot, it is not given again to views that
     * attach after it has been applied.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ): ViewCommand<MyBrigadeView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.navigateToBrowser(uri)
        }
    }

    /**
     * Parameterless, so repeated calls are interchangeable; AddToEndSingleStrategy keeps just the
     * most recent one.
     */
    inner class HideKeyboardCommand: ViewCommand<MyBrigadeView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.hideKeyboard()
        }
    }

    /**
     * Only the latest viewId survives in the queue, because a newer showKeyboard call replaces the
     * entry with the same tag.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ): ViewCommand<MyBrigadeView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ): ViewCommand<MyBrigadeView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.openCustomTabsView(url)
        }
    }

    /**
     * One-shot like the browser and custom-tab commands: once applied to an attached view, it is
     * no longer replayed.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ): ViewCommand<MyBrigadeView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MyBrigadeView) {
            view.openSignInScreen(url)
        }
    }
}
