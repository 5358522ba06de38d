/*
 * Sits between the payroll info presenter and its views, so each view call reaches the views
 * attached now and is also recorded for views that attach later. Each override builds a command
 * holding its arguments and passes it to mViewCommands.beforeApply. It returns there when no view
 * is attached; otherwise it calls the same method on each attached view and then calls afterApply.
 * The command queue later replays the stored commands through apply when a view attaches.
 * AddToEndSingleStrategy commands keep only their latest call, while OneExecutionStateStrategy
 * commands are dropped after one delivery.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import java.io.File

/**
 * Is both a view state and a PayrollInfoView, so the presenter calls it as if it were the view;
 * mViews and mViewCommands come from MvpViewState.
 */
class `PayrollInfoView$$State` : MvpViewState<PayrollInfoView>(), PayrollInfoView {
    override fun updatePayrollTextView(text: String?) {
        // The arguments are captured before any view check, so the call is kept even when no view
        // is attached.
        val command = UpdatePayrollTextViewCommand(text)
        // Under AddToEndSingleStrategy, beforeApply removes an earlier queued command of this
        // class and appends the new one. For example, calls with "A" and then "B" leave only "B"
        // to replay.
        mViewCommands.beforeApply(command)

        // With no attached view the call is only queued and afterApply is skipped; the command
        // reaches the next view when that view attaches.
        if (hasNotView()) {
            return
        }

        // The `!!` relies on hasNotView having just ruled out a null or empty set; every attached
        // view receives the call.
        for (view in mViews!!) {
            view.updatePayrollTextView(text)
        }

        // For this strategy afterApply leaves the queue unchanged, so the text stays queued for
        // views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the nullable text; a null is stored and replayed like any other value.
     */
    inner class UpdatePayrollTextViewCommand(val text: String?) :
        ViewCommand<PayrollInfoView>("updatePayrollTextView", AddToEndSingleStrategy::class.java) {

        /**
         * Called by the command queue when it restores state to a view, not by the presenter.
         */
        override fun apply(mvpView: PayrollInfoView) {
            mvpView.updatePayrollTextView(text)
        }
    }

    /**
     * Follows the same flow as updatePayrollTextView; only the latest file, which may be null,
     * stays queued.
     */
    override fun updatePayrollFileView(file: File?) {
        val command = UpdatePayrollFileViewCommand(file)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.updatePayrollFileView(file)
        }

        mViewCommands.afterApply(command)
    }

    inner class UpdatePayrollFileViewCommand(val file: File?) :
        ViewCommand<PayrollInfoView>("updatePayrollFileView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.updatePayrollFileView(file)
        }
    }

    /**
     * A one-shot command: beforeApply appends it and afterApply removes it once the views have it,
     * so a re-attached view does not start the download again.
     */
    override fun onDownloadFile(file: File, fileName: String) {
        val command = OnDownloadFileCommand(file, fileName)
        mViewCommands.beforeApply(command)

        // If no view is attached, afterApply never runs and the download waits in the queue; it is
        // delivered once, to the next view that attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.onDownloadFile(file, fileName)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the file and fileName for that single, possibly delayed, delivery.
     */
    inner class OnDownloadFileCommand(val file: File, val fileName: String) :
        ViewCommand<PayrollInfoView>("onDownloadFile", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.onDownloadFile(file, fileName)
        }
    }

    /**
     * Queued under AddToEndSingleStrategy, so initToolbar is replayed to every view that attaches
     * later.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeated calls collapse into one queued entry.
     */
    inner class InitToolbarCommand() :
        ViewCommand<PayrollInfoView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is stored inside the command and replayed to new views, so whatever the lambda
     * captures stays reachable while the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<PayrollInfoView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu use separate command classes, so both can stay queued and replay in
     * the order they were last queued. For example, initMenu, clearMenu, initMenu replays as
     * clearMenu and then initMenu.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand() :
        ViewCommand<PayrollInfoView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Only the latest menuRes is kept; an earlier initMenu command is removed when a new one is
     * queued.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<PayrollInfoView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This overload takes a resource id and uses SetTitleCommand; the string overload below uses
     * its own class, SetTitle1Command.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<PayrollInfoView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the string title; it has its own command class, though it shares the "setTitle" tag
     * with SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<PayrollInfoView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest value is kept: calling with true and then false replays only false to a new
     * view.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<PayrollInfoView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Follows the same latest-value rule as progress visibility, applied to the error state.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<PayrollInfoView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * A one-shot command: a message delivered to an attached view is removed at once, while a
     * message sent with no view attached waits for the next view.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PayrollInfoView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The latest visibility is kept and replayed, so a view that attaches later shows or hides the
     * bottom menu to match.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<PayrollInfoView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * A one-shot command; the text and isCountdown are passed to the views unchanged.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<PayrollInfoView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * A one-shot command, so a popup that has been shown does not appear again when the view
     * attaches again.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<PayrollInfoView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A one-shot command, so returning to the screen does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<PayrollInfoView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate classes, so both may stay queued. Calling
     * showKeyboard and then hideKeyboard replays show and then hide, which leaves the keyboard
     * hidden.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand() :
        ViewCommand<PayrollInfoView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the latest viewId is kept among queued showKeyboard calls.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<PayrollInfoView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * A one-shot command, so the custom tab opens at most once for each call.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<PayrollInfoView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * A one-shot command, so the sign-in screen opens once for each call and is not reopened by a
     * later attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the url until the single delivery, which is either immediate or deferred until a view
     * attaches.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<PayrollInfoView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PayrollInfoView) {
            mvpView.openSignInScreen(url)
        }
    }
}
