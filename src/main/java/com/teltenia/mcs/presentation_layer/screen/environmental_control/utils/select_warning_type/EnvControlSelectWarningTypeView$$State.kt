/*
 * Records every call made on the warning-type selection screen's view as a command object and
 * forwards it to the attached views through the Moxy view-state machinery. Each public method
 * builds its command and lets the command's strategy update the shared queue in mViewCommands. It
 * then calls the same method directly on each view in mViews. If no view is attached it stops
 * early, and the queued command is replayed when a view attaches. Commands using
 * AddToEndSingleStrategy keep only the newest call of their kind, so a re-created view gets back
 * its last state, while OneExecutionStateStrategy commands are meant to reach a view once and then
 * be dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.WarningTypeModel

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view whether
 * or not a real view is currently attached.
 */
class `EnvControlSelectWarningTypeView$$State` :
    MvpViewState<EnvControlSelectWarningTypeView>(),
    EnvControlSelectWarningTypeView {

    /**
     * Holds the list reference as given, so a replay after re-attachment shows that same list
     * object, including any changes made to it after the call.
     */
    inner class UpdateListCommand(val list: List<WarningTypeModel>) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "updateList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Every forwarding method keeps this order: it queues the command first so the state is
     * recorded even with no view, then delivers the call directly, then lets the strategy finish
     * with the command.
     */
    override fun updateList(list: List<WarningTypeModel>) {
        val command =
            UpdateListCommand(list)
        // beforeApply runs the command's strategy on the queue; for AddToEndSingleStrategy it
        // drops the earlier UpdateListCommand and appends this one, so only the latest list is
        // replayed.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so the command stays queued
        // and reaches the next view that attaches.
        if (hasNotView()) return
        // Views that are already attached get the call directly instead of through
        // UpdateListCommand.apply; apply is used when queued commands are replayed to a view.
        mViews.forEach {
            it.updateList(list)
        }
        // afterApply leaves AddToEndSingle commands in the queue, keeping them for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * errorText may be null and is stored and replayed as null, so the view's setError must accept
     * it.
     */
    inner class SetErrorCommand(val errorText: String?) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "setError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.setError(errorText)
        }
    }

    override fun setError(errorText: String?) {
        val command =
            SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setError(errorText)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "initToolbar", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Takes no arguments, but its command is still queued, so a re-created view runs toolbar setup
     * again.
     */
    override fun initToolbar() {
        val command =
            InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The icon resource and the optional callback are both kept in the queued command, so the
     * callback object stays referenced until a newer initToolbarBackButton call replaces it; a
     * null callback is replayed as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        )
    {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command =
            InitToolbarBackButtonCommand(
                iconRes,
                callback
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate kinds, so each keeps its own latest entry,
     * and both are replayed in the order of their latest calls; if the last calls were initMenu
     * and then clearMenu, the replay also ends with an empty menu.
     */
    inner class ClearMenuCommand :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "clearMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command =
            ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "initMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command =
            InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command =
            SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload of setTitle takes text rather than a resource id and has its own command
     * class, so the resource and text variants are queued independently and a replay can apply
     * both, in the order of their latest calls.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command =
            SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are separate kinds, so the last value of each is restored on
     * its own; for example, setProgressVisibility(true) followed by setErrorVisibility(true)
     * replays both as true.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command =
            SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the message is meant to be shown once, not again after
     * re-creation; if no view is attached it waits in the queue and is delivered to the first view
     * that attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command =
            ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showMessage(message)
        }
        // For one-shot commands afterApply removes the command from the queue, so views that
        // attach later do not see the message again.
        mViewCommands.afterApply(command)
    }

    /**
     * Bottom menu visibility is restored with its last value, like the other visibility calls.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command =
            InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The snackbar text and countdown flag travel together as one one-shot command; while no view
     * is attached, repeated calls are all queued rather than merged.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command =
            ShowAccentSnackbarCommand(
                text,
                isCountdown
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command =
            ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation to the browser is one-shot, so a re-created view does not open the same uri
     * again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command =
            NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard are separate kinds, so after re-creation both latest calls
     * are replayed in the order they were last made.
     */
    inner class HideKeyboardCommand :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The view id is kept in the command, so a replay asks for the keyboard on the same view id.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "showKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command =
            ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opening a custom tab is one-shot and carries only the url string; each call, including a
     * repeated identical url, is queued and delivered once.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command =
            OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opening the sign-in screen follows the same one-shot rule, delivered once per call with the
     * url given.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<EnvControlSelectWarningTypeView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnvControlSelectWarningTypeView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command =
            OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }
}
