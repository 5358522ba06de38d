/*
 * Stands between a presenter and any attached payroll views: each view call is forwarded and also
 * recorded as a command, so a view that attaches later can be brought up to the current state.
 * Every override follows one sequence. It builds a command holding the arguments, passes it to the
 * queue's beforeApply, and returns if no view is attached. Otherwise it calls the same method on
 * each attached view and then calls afterApply. Each inner command class carries a tag and a
 * strategy class: the strategy decides whether the queue keeps, replaces or drops the command, and
 * apply repeats the original call on a view.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.Document

/**
 * Implements PayrollView itself, so a presenter calls it exactly as it would call a view. mViews
 * and mViewCommands come from MvpViewState and hold the attached views and the queued commands.
 */
class `PayrollView$$State` : PayrollView, MvpViewState<PayrollView>() {

    /**
     * The command is created before any view check, so the call is recorded even while the screen
     * is detached. For example, a date set during a rotation is shown once the new view attaches.
     */
    override fun updateDateView(date: String?) {
        var currentViewCommand: ViewCommand<PayrollView>

        currentViewCommand = UpdateDateViewCommand(date)
        // beforeApply lets the strategy update the queue first. Under AddToEndSingleStrategy an
        // earlier command of the same kind is removed and this one is appended, so only the newest
        // date survives.
        mViewCommands.beforeApply(currentViewCommand)

        // With no attached view the method returns here and skips afterApply. The queued command
        // is applied later, when a view attaches.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the call directly, with the same arguments the command
        // stored.
        for (view in mViews) {
            view.updateDateView(date)
        }

        // afterApply is the strategy's second step, after the views have run the call. A
        // one-execution strategy removes its command here, while add-to-end-single keeps it for
        // later replay.
        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * The command keeps the list reference it was given, so a view attaching later receives this
     * same list object through apply.
     */
    override fun updateDocumentsView(documents: List<Document>) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = UpdateDocumentsViewCommand(documents)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateDocumentsView(documents)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Toolbar setup is queued too, so a recreated view rebuilds its toolbar from the last recorded
     * call.
     */
    override fun initToolbar() {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * The optional back-button callback is kept inside the command, so a view attaching later gets
     * the same lambda instance along with whatever it captured.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * clearMenu and initMenu are separate commands, and replay runs them in queue order. For
     * example, initMenu(m) followed by clearMenu replays initMenu first and clearMenu second.
     */
    override fun clearMenu() {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun initMenu(menuRes: Int) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Two overloads need two command classes, since each command stores one set of arguments:
     * SetTitleCommand holds a resource id and SetTitle1Command holds a string.
     */
    override fun setTitle(titleRes: Int) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setTitle(title: String) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy, so a message is shown once rather than on
     * every reattach. If no view is attached, it waits in the queue until one attaches.
     */
    override fun showMessage(message: String) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Snackbars, bottom popups, browser tabs and sign-in navigation all use one-execution commands
     * as well, so recreating the view does not repeat them.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun showBottomPopup(message: String) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun navigateToBrowser(uri: Uri) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * hideKeyboard and showKeyboard each keep their own latest command. Both may replay on
     * reattach, in the order they were last issued.
     */
    override fun hideKeyboard() {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun showKeyboard(viewId: Int) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun openCustomTabsView(url: String) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun openSignInScreen(url: String) {
        var currentViewCommand: ViewCommand<PayrollView>
        
        currentViewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Each command pairs a tag naming the view method with the strategy the queue applies to it.
     * The constructor arguments are stored as fields for replay.
     */
    inner class UpdateDateViewCommand(val date: String?)
        : ViewCommand<PayrollView>(
            "updateDateView",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Called during replay for a view that attaches, passing the stored date, which may be
         * null.
         */
        override fun apply(mvpView: PayrollView) {
            mvpView.updateDateView(date)
        }
    }

    inner class UpdateDocumentsViewCommand(val documents: List<Document>)
        : ViewCommand<PayrollView>(
            "updateDocumentsView",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.updateDocumentsView(documents)
        }
    }

    inner class InitToolbarCommand
        : ViewCommand<PayrollView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null and is passed through unchanged when the command is applied.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        : ViewCommand<PayrollView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<PayrollView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<PayrollView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Carries the integer resource id exactly as received; resolving it to text is left to the
     * view.
     */
    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<PayrollView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Tagged setTitle like SetTitleCommand; its class name differs only to keep the string
     * overload apart from the resource-id one.
     */
    inner class SetTitle1Command(val title: String)
        : ViewCommand<PayrollView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<PayrollView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<PayrollView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-execution: the command is dropped from the queue after views have shown the message, so
     * a later attach sees nothing.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<PayrollView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<PayrollView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the countdown flag are delivered once and then discarded with the command.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        : ViewCommand<PayrollView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<PayrollView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * If no view is present, the Uri is held until one attaches and is then opened once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri)
        : ViewCommand<PayrollView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Add-to-end-single here, unlike the navigation commands, so the latest keyboard request is
     * reapplied whenever a view attaches.
     */
    inner class HideKeyboardCommand
        : ViewCommand<PayrollView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is replayed as the same integer, so it must identify a view that still exists in the
     * recreated layout.
     */
    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<PayrollView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<PayrollView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is stored, delivered to the views attached at that time, and then dropped from the
     * queue.
     */
    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<PayrollView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollView) {
            mvpView.openSignInScreen(url)
        }
    }
}
