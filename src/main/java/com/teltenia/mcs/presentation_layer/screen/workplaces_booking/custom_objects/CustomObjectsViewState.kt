/*
 * Stands between the presenter and any attached CustomObjectsView. Every call builds a command
 * object, records it in a command queue, forwards the call to each attached view, and then
 * finishes the command. What a later or recreated view receives depends on each command's
 * strategy: AddToEndStrategy keeps every call, AddToEndSingleStrategy keeps only the latest
 * command of its kind, and OneExecutionStateStrategy keeps a command only until it has run once.
 * beforeApply comes first so that a command is recorded even when no view is attached.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.CustomObjectModel

class `CustomObjectsView$$State` :
    MvpViewState<CustomObjectsView>(),
    CustomObjectsView {

    /**
     * Example: with no view attached, beforeApply queues the command and hasNotView returns early,
     * so afterApply is skipped. The command is applied when a view attaches. Because this strategy
     * keeps every call, two calls leave two queued commands, and both replay in order.
     */
    override fun setError(error: String) {
        val setErrorCommand = SetErrorCommand(error)
        mViewCommands.beforeApply(setErrorCommand)
        // Returning here skips afterApply. For one-time commands, this is what leaves them queued
        // until a view attaches.
        if (hasNotView()) return
        for (view in mViews) {
            view.setError(error)
        }
        // afterApply lets the strategy drop or keep the command now that the attached views have
        // run it.
        mViewCommands.afterApply(setErrorCommand)
    }

    /**
     * Every call stays queued, so on reattach each earlier object is shown before the latest one.
     */
    override fun showDetailedInfo(customObject: CustomObjectModel) {
        val showDetailedInfoCommand = ShowDetailedInfoCommand(customObject)
        mViewCommands.beforeApply(showDetailedInfoCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showDetailedInfo(customObject)
        }
        mViewCommands.afterApply(showDetailedInfoCommand)
    }

    /**
     * Only the latest toolbar command stays queued, so a recreated view gets it once.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * The callback is held by the queued command and passed again to each view that attaches
     * later.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    /**
     * This is a separate command kind from initMenu, so clearing the menu does not remove a queued
     * initMenu.
     */
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(clearMenuCommand)
    }

    /**
     * Example: initMenu(A), clearMenu, initMenu(B) leaves the queue as [init A, clear], then
     * [clear, init B]. A new view clears its menu and then inflates B.
     */
    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * Each title-by-resource call replaces the previous title-by-resource command in the queue.
     */
    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * The string overload records a SetTitle1Command, a different class from the resource form.
     */
    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * Only the latest value stays queued. Showing and then hiding progress leaves just the hide
     * command, so a new view starts with progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    /**
     * A reattached view receives only the last visibility value the presenter sent.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    /**
     * Queued only until shown once. If no view is attached, the message waits and is shown to the
     * next view that attaches, then dropped.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * Only the latest visibility value stays queued for replay.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * Runs once, so a recreated view does not show the snackbar again.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    /**
     * Runs once and is not repeated after recreation.
     */
    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(showBottomPopupCommand)
    }

    /**
     * If no view is attached, the Uri stays queued. The browser opens when a view attaches, and
     * the command is then dropped.
     */
    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * Example: showKeyboard(5) then hideKeyboard leaves [show 5, hide], because the two are
     * separate kinds. A new view focuses view 5 and then hides the keyboard.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * Only the latest viewId stays queued.
     */
    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * Runs once, so the tab is not reopened after recreation.
     */
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * Runs once, so the sign-in screen is not reopened after recreation.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(openSignInScreenCommand)
    }

    /**
     * Keeps the error string so the command can be replayed to views that attach later.
     */
    inner class SetErrorCommand(val error: String) :
        ViewCommand<CustomObjectsView>(
            "setError",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.setError(error)
        }
    }

    /**
     * Holds a reference to the model, not a copy, for replay.
     */
    inner class ShowDetailedInfoCommand(val customObject: CustomObjectModel) :
        ViewCommand<CustomObjectsView>(
            "showDetailedInfo",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.showDetailedInfo(customObject)
        }
    }

    /**
     * Each command's first constructor argument is the name of the view method it replays.
     */
    inner class InitToolbarCommand :
        ViewCommand<CustomObjectsView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Replays the same callback object it was given.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CustomObjectsView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<CustomObjectsView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CustomObjectsView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CustomObjectsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" name with SetTitleCommand but is a separate class, one for each
     * overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CustomObjectsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CustomObjectsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CustomObjectsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * apply runs once per view, after which the strategy drops the command.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CustomObjectsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CustomObjectsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CustomObjectsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CustomObjectsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri only until the command has run once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CustomObjectsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<CustomObjectsView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CustomObjectsView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CustomObjectsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CustomObjectsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CustomObjectsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
