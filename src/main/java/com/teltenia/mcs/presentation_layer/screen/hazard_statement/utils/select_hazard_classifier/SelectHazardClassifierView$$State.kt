/*
 * Records each call made on the hazard-classifier screen's view as a command object and forwards
 * it to every attached view, so a view that attaches later can be brought to the same state. Each
 * overriding method builds its command, hands it to mViewCommands.beforeApply so the command's
 * strategy can store it, and returns early when no view is attached. Otherwise it applies the call
 * to each view in mViews and then calls afterApply. The inner command classes hold the call's
 * arguments and replay them through apply, using AddToEndSingleStrategy for lasting screen state
 * and OneExecutionStateStrategy for one-time effects such as messages and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind

/**
 * Implements SelectHazardClassifierView itself, so a presenter can call view methods on this
 * object whether or not a fragment is currently attached.
 */
class `SelectHazardClassifierView$$State` : MvpViewState<SelectHazardClassifierView>(), SelectHazardClassifierView {
    /**
     * The list reference is kept inside the command, so a view attaching later receives the same
     * list object that was passed here.
     */
    override fun updateList(list: List<HazardKind>) {
        val command = UpdateListCommand(list)
        // beforeApply must run before the early return: recording the command even when nothing is
        // attached is what lets it be replayed on the next attach.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped, so a one-time
        // command stays stored until a view attaches and is applied then instead of being lost.
        if (hasNotView()) return
        // mViews may hold more than one view; each one receives the same arguments, in iteration
        // order.
        for (view in mViews) {
            view.updateList(list)
        }
        // afterApply runs only after all attached views received the call; for
        // OneExecutionStateStrategy commands this is where the stored command is dropped, so it is
        // not replayed again.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same record-then-forward sequence as updateList; the error text is stored and
     * forwarded exactly as given.
     */
    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * callback may be null and is stored and forwarded as is; the same lambda instance is replayed
     * to any view that attaches later, so whatever it captures stays referenced for as long as the
     * command is stored.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setTitle is overloaded: this resource-id form records SetTitleCommand, while the String form
     * below records SetTitle1Command, so each overload replays through its own command class.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are recorded with AddToEndSingleStrategy, so a view attaching
     * after a load has started is given the visibility flag again.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the state-setting methods above, the command built here uses
     * OneExecutionStateStrategy, so a message already shown to an attached view is not shown again
     * when a view re-attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is recorded as a one-time command; if no view is attached, the navigation waits
     * until one attaches rather than being dropped.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use AddToEndSingleStrategy, so unlike the one-time messages,
     * the keyboard calls are replayed on re-attach.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command class passes a tag string and a strategy class to ViewCommand; the strategy
     * decides how the command is kept in mViewCommands, and apply repeats the original call with
     * the saved arguments.
     */
    inner class UpdateListCommand(val list: List<HazardKind>) :
        ViewCommand<SelectHazardClassifierView>(
            "updateList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.updateList(list)
        }
    }

    inner class SetErrorCommand(val error: String) :
        ViewCommand<SelectHazardClassifierView>(
            "setError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.setError(error)
        }
    }

    inner class InitToolbarCommand : ViewCommand<SelectHazardClassifierView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable function type is kept unchanged, so a null callback is replayed as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<SelectHazardClassifierView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<SelectHazardClassifierView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SelectHazardClassifierView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SelectHazardClassifierView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the same "setTitle" tag as SetTitleCommand but is a separate class, keeping the
     * String overload distinct from the resource-id overload.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<SelectHazardClassifierView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectHazardClassifierView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectHazardClassifierView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy here, as on the snackbar, popup, browser, custom-tab and sign-in
     * commands, marks the message as a one-time effect rather than screen state.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SelectHazardClassifierView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectHazardClassifierView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<SelectHazardClassifierView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SelectHazardClassifierView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SelectHazardClassifierView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments, so every instance applies the same hideKeyboard call.
     */
    inner class HideKeyboardCommand : ViewCommand<SelectHazardClassifierView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<SelectHazardClassifierView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<SelectHazardClassifierView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is forwarded to openSignInScreen unchanged, once, under OneExecutionStateStrategy.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<SelectHazardClassifierView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectHazardClassifierView) {
            mvpView.openSignInScreen(url)
        }
    }

}
