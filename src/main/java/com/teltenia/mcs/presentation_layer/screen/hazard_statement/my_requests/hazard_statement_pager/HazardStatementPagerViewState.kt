/*
 * Records each call a presenter makes on the pager view as a command object and forwards it to
 * every attached view, so a view that attaches later can be brought up to date. Every override
 * follows one order: build the command, hand it to mViewCommands.beforeApply so the queue can
 * store or ignore it by its strategy, return if no view is attached, otherwise call each view and
 * then afterApply. The inner command classes hold the arguments and replay the call through apply.
 * Overrides from initToolbar onward cover members the view inherits through BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType

class `HazardStatementPagerView$$State`: MvpViewState<HazardStatementPagerView>(), HazardStatementPagerView {
    /**
     * AddToEndSingleStrategy makes beforeApply remove any earlier SetErrorCommand and append this
     * one, so a view attaching later sees only the newest error.
     */
    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        // With no view attached the command stays wherever beforeApply put it, and afterApply is
        // not reached.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setError(error)
        }
        // afterApply lets the strategy act after delivery; for this strategy the command stays
        // queued for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy: if no view is attached the command waits in the queue until one
     * attaches; after delivery afterApply removes it, so tabs are set up once per call rather than
     * on every reattach.
     */
    override fun showTabs() {
        val command = ShowTabsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showTabs()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so a dialog request made while no view is attached is dropped,
     * not delayed.
     */
    override fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean) {
        val command = ShowSelectTypeDialogCommand(types, isActiveTooltip)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSelectTypeDialog(types, isActiveTooltip)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same skip behavior: the help dialog appears only if a view is attached at call time.
     */
    override fun showHelpDialog() {
        val command = ShowHelpDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showHelpDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The last toolbar setup is kept and replayed to each newly attached view.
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
     * callback may be null; the command holds it, so the lambda stays referenced for as long as
     * the command sits in the queue.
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
     * ClearMenuCommand and InitMenuCommand are separate classes, so both can sit in the queue;
     * each call moves its own kind to the end. Example: initMenu(a), clearMenu(), initMenu(b)
     * leaves ClearMenu then InitMenu(b), so replay clears and then inflates b.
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
     * The string overload builds SetTitle1Command rather than SetTitleCommand, so each overload
     * keeps its own latest value in the queue.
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
     * Only the latest flag survives: setProgressVisibility(true) then setProgressVisibility(false)
     * leaves just the false command, so a reattached view shows no progress.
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
     * Delivered once; if no view is attached the message waits for the next one and is not shown
     * again after that.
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
     * text and isCountdown are held by the command until it is delivered once.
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
     * Navigation requested while detached runs on the next attach and is then removed, so it is
     * not repeated on later reattaches.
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
     * hideKeyboard and showKeyboard are separate command classes that both stay queued;
     * showKeyboard(id) followed by hideKeyboard() leaves Show then Hide, so replay ends with the
     * keyboard hidden.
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
     * Only the newest viewId is kept for replay.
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
     * Like navigateToBrowser, the url is opened once per call, even if no view is attached yet.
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
     * The tag string and strategy class given to ViewCommand decide how the queue treats this
     * command; apply replays the stored argument on whichever view it is given.
     */
    inner class SetErrorCommand(val error: String): ViewCommand<HazardStatementPagerView>(
        "setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.setError(error)
        }
    }

    /**
     * No arguments; the strategy alone makes it run once and then leave the queue.
     */
    inner class ShowTabsCommand: ViewCommand<HazardStatementPagerView>(
        "showTabs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showTabs()
        }
    }

    /**
     * Built even though SkipStrategy never stores it; it only passes through beforeApply and
     * afterApply.
     */
    inner class ShowSelectTypeDialogCommand(
        val types: List<HazardType>,
        val isActiveTooltip: Boolean
    ): ViewCommand<HazardStatementPagerView>(
        "showSelectTypeDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showSelectTypeDialog(types, isActiveTooltip)
        }
    }

    inner class ShowHelpDialogCommand: ViewCommand<HazardStatementPagerView>(
        "showHelpDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showHelpDialog()
        }
    }

    /**
     * Strategy here matches the AddToEndSingleStrategy chosen for the other toolbar and menu
     * commands.
     */
    inner class InitToolbarCommand:
        ViewCommand<HazardStatementPagerView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ): ViewCommand<HazardStatementPagerView>("initToolbarBackButton",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand:
        ViewCommand<HazardStatementPagerView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int):
        ViewCommand<HazardStatementPagerView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int):
        ViewCommand<HazardStatementPagerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the setTitle tag with SetTitleCommand but is a separate class carrying the String
     * argument.
     */
    inner class SetTitle1Command(val title: String):
        ViewCommand<HazardStatementPagerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean):
        ViewCommand<HazardStatementPagerView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean):
        ViewCommand<HazardStatementPagerView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Runs once, then leaves the queue.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<HazardStatementPagerView>(
        "showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean):
        ViewCommand<HazardStatementPagerView>("initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Holds both snackbar arguments until its single delivery.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ): ViewCommand<HazardStatementPagerView>("showAccentSnackbar",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * One-shot popup; it waits for a view if none is attached.
     */
    inner class ShowBottomPopupCommand(val message: String):
        ViewCommand<HazardStatementPagerView>("showBottomPopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Keeps the Uri only until the command runs once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri):
        ViewCommand<HazardStatementPagerView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * No arguments; a later hideKeyboard replaces any earlier one in the queue.
     */
    inner class HideKeyboardCommand:
        ViewCommand<HazardStatementPagerView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int):
        ViewCommand<HazardStatementPagerView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot like the other url-opening commands.
     */
    inner class OpenCustomTabsViewCommand(val url: String):
        ViewCommand<HazardStatementPagerView>("openCustomTabsView",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String):
        ViewCommand<HazardStatementPagerView>("openSignInScreen",
            OneExecutionStateStrategy::class.java) {
        /**
         * After this apply, OneExecutionStateStrategy removes the command, so the sign-in screen
         * opens once per call.
         */
        override fun apply(mvpView: HazardStatementPagerView) {
            mvpView.openSignInScreen(url)
        }
    }
}
