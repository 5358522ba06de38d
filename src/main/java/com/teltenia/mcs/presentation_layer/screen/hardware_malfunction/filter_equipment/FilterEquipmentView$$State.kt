/*
 * Records every call made on the filter-equipment view as a command object and forwards it to the
 * views that are attached at that moment. A view that attaches later, or attaches again after
 * being recreated, is brought up to date by replaying the queued commands. Each override follows
 * the same steps: build the command, let its strategy edit the queue in beforeApply, return early
 * if no view is attached, call the method on each attached view, then let the strategy finish in
 * afterApply. Screen state such as the list, toolbar, menu, title and visibility flags uses
 * AddToEndSingleStrategy, which keeps only the newest command of each class. Messages, snackbars,
 * popups and navigation use OneExecutionStateStrategy, so each one is delivered once and then
 * dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_equipment

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

// Moxy finds the view state by this class name
class `FilterEquipmentView$$State`: MvpViewState<FilterEquipmentView>(),
    FilterEquipmentView {
    override fun updateList(state: SearchListViewState<String>) {
        val command = UpdateListCommand(state)
        // beforeApply must run before the early return, because under AddToEndSingleStrategy it
        // removes any earlier UpdateListCommand and appends this one; a later attach then replays
        // only the newest list.
        mViewCommands.beforeApply(command)
        // A call made while no view is attached is not lost, since beforeApply has already queued
        // the command, and it runs when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateList(state)
        }
        // afterApply runs only after the views have been updated and is skipped on the early
        // return; for one-shot commands this is what keeps them queued until a view exists.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the arguments for replay; apply is what Moxy calls when it restores a newly attached
     * view from the queue.
     */
    inner class UpdateListCommand(val state: SearchListViewState<String>) :
        ViewCommand<FilterEquipmentView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.updateList(state)
        }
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

    inner class InitToolbarCommand :
        ViewCommand<FilterEquipmentView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the queued command, so a replayed back button gets the same
     * callback object the caller passed, and a null callback is replayed as null.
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

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FilterEquipmentView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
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

    inner class ClearMenuCommand :
        ViewCommand<FilterEquipmentView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.clearMenu()
        }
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
     * clearMenu and initMenu are separate command classes, so both stay queued and replay in the
     * order in which each was last called.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FilterEquipmentView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.initMenu(menuRes)
        }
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FilterEquipmentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.setTitle(titleRes)
        }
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

    /**
     * SetTitleCommand and SetTitle1Command are different classes that share the tag setTitle, so
     * AddToEndSingleStrategy keeps one of each. After setTitle(5), setTitle("Filter") and
     * setTitle(6), the queue holds the String command and then the Int command, and a reattached
     * view ends on the Int overload with 6.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FilterEquipmentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.setTitle(title)
        }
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

    /**
     * Progress and error flags use separate command classes, so each keeps its own latest value
     * and replay restores both flags independently.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterEquipmentView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.setProgressVisibility(isVisible)
        }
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterEquipmentView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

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
     * Under OneExecutionStateStrategy the message is shown once; with no view attached it waits in
     * the queue, is shown on the next attach, and is then removed so a later recreation does not
     * show it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FilterEquipmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.showMessage(message)
        }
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
     * Bottom menu visibility is screen state and is replayed on every attach, unlike the one-shot
     * popups around it.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterEquipmentView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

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
     * Also one-shot; both text and isCountdown are stored so that a deferred snackbar is shown
     * exactly as requested.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FilterEquipmentView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FilterEquipmentView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.showBottomPopup(message)
        }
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
     * Navigation is one-shot, so a recreated view does not reopen the browser on every replay.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FilterEquipmentView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.navigateToBrowser(uri)
        }
    }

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
     * Unlike the message commands, hiding the keyboard stays in the queue and repeats on each
     * attach.
     */
    inner class HideKeyboardCommand :
        ViewCommand<FilterEquipmentView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.hideKeyboard()
        }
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

    /**
     * ShowKeyboardCommand is a separate class, so it does not displace HideKeyboardCommand; both
     * stay queued and replay in the order they were last issued.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FilterEquipmentView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.showKeyboard(viewId)
        }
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
     * Opening the custom tab fires once per call and is dropped after delivery.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FilterEquipmentView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.openCustomTabsView(url)
        }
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
     * The sign-in screen opens once per call and is not reopened when a view is recreated.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FilterEquipmentView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEquipmentView) {
            mvpView.openSignInScreen(url)
        }
    }
}
