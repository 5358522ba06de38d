/*
 * Implements ReportCardFilterView as a go-between that callers use in place of a real view. Each
 * method wraps its arguments in a command object, lets the command queue in mViewCommands record
 * it, then forwards the call to every view in mViews. A view receives that queue when it attaches,
 * so screen state outlives a destroyed and recreated view. Each inner command class ties one
 * method to a strategy: AddToEndSingleStrategy keeps only the newest command of that class, while
 * OneExecutionStateStrategy lets a command run once and then drops it. Every method keeps the same
 * order: beforeApply, view check, dispatch, afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records view commands and replays them to the attached views.
 */
class `ReportCardFilterView$$State` : MvpViewState<ReportCardFilterView>(), ReportCardFilterView {

    /**
     * Example: calling this with [A, B] and then [C] while no view is attached leaves only the [C]
     * command queued, because AddToEndSingleStrategy removes the earlier one; a view that attaches
     * later gets setStatusesPreview([C]) once.
     */
    override fun setStatusesPreview(list: List<String>) {
        val command = SetStatusesPreviewCommand(list)
        // beforeApply has to run before the view check so the command is recorded even when
        // nothing is attached; the strategy decides here whether older commands are removed.
        mViewCommands.beforeApply(command)
        // With no attached view the call stops here, skipping afterApply, and the queued command
        // is delivered on the next attach.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the same arguments, so with two views both receive the list.
        for (view in mViews) {
            view.setStatusesPreview(list)
        }
        // afterApply lets the strategy clean up after delivery; AddToEndSingleStrategy removes
        // nothing here, so the command stays queued for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as setStatusesPreview; its own command class means the employees preview and the
     * statuses preview are tracked separately in the queue.
     */
    override fun setEmployeesPreview(list: List<String>) {
        val command = SetEmployeesPreviewCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setEmployeesPreview(list)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeated calls still leave a single InitToolbarCommand queued.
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
     * The callback, which may be null, is stored in the command and handed to views again on
     * replay, so a recreated view gets the same back handler.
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
     * Uses SetTitle1Command, a different class from the resource overload, so a string title and a
     * resource title each keep their own latest entry; after setTitle(res) then setTitle("X"),
     * replay applies the resource first and ends on "X".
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
     * Only the last value survives in the queue: true then false replays as false alone.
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
     * With a view attached the message shows now and afterApply drops it, so a re-attached view
     * does not show it again; with none attached it waits in the queue and is shown once on
     * attach.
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
        // For OneExecutionStateStrategy this is the step that removes the command, and it is
        // reached only when at least one view is attached.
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
     * Text and isCountdown travel together in a one-time command; two calls with no view attached
     * queue two snackbars, because this strategy appends without replacing.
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
     * One-time command, so the browser is not opened again when the view is recreated.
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
     * Separate class from ShowKeyboardCommand, so both can sit in the queue; whichever was called
     * last is at the end and runs last on replay.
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
     * The latest viewId replaces any earlier queued one, so replay focuses only the most recently
     * requested view.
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
     * Runs once and is dropped like openCustomTabsView, so returning to this screen does not
     * reopen the sign-in screen.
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
     * The string given to ViewCommand is the command's tag and the class reference picks its
     * strategy; apply repeats the original call on a view during replay.
     */
    inner class SetStatusesPreviewCommand(val list: List<String>) :
        ViewCommand<ReportCardFilterView>("setStatusesPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.setStatusesPreview(list)
    }

    inner class SetEmployeesPreviewCommand(val list: List<String>) :
        ViewCommand<ReportCardFilterView>("setEmployeesPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.setEmployeesPreview(list)
    }

    inner class InitToolbarCommand :
        ViewCommand<ReportCardFilterView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.initToolbar()
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ReportCardFilterView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand :
        ViewCommand<ReportCardFilterView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ReportCardFilterView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ReportCardFilterView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.setTitle(titleRes)
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a separate class, and the class is
     * what AddToEndSingleStrategy compares when replacing.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ReportCardFilterView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ReportCardFilterView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ReportCardFilterView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * OneExecutionStateStrategy is what makes messages one-time; with AddToEndSingleStrategy the
     * last message would reappear on every re-attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ReportCardFilterView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ReportCardFilterView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<ReportCardFilterView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<ReportCardFilterView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.showBottomPopup(message)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<ReportCardFilterView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * Has no fields, so every instance is equivalent and replay simply hides the keyboard.
     */
    inner class HideKeyboardCommand :
        ViewCommand<ReportCardFilterView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ReportCardFilterView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ReportCardFilterView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.openCustomTabsView(url)
    }

    /**
     * The url is captured at call time and passed unchanged on the single delivery.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ReportCardFilterView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReportCardFilterView) = mvpView.openSignInScreen(url)
    }
}
