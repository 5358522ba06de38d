/*
 * Records each call made on the IPR help view as a Moxy ViewCommand and passes it on to every
 * attached view, so that a view attaching later can be brought up to date from the queue. Every
 * override follows the same order: build the command, let mViewCommands apply its strategy, stop
 * if no view is attached, call each view, then let the strategy react in afterApply. With
 * AddToEndSingleStrategy, an older queued command of the same kind is dropped, so only the latest
 * state is replayed. Commands using OneExecutionStateStrategy are removed once they have run on
 * attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.FAQModel

/**
 * Implements IPRHelpView itself, so a presenter can call it in place of a real view. mViews and
 * mViewCommands come from MvpViewState and hold the attached views and the pending command queue.
 */
class `IPRHelpView$$State` : MvpViewState<IPRHelpView>(), IPRHelpView {

    override fun initToolbar() {
        // A new command object is built on each call. It has no arguments, so replaying it just
        // calls initToolbar again.
        val command = InitToolbarCommand()
        // beforeApply must run before the early return below; otherwise a call made while no view
        // is attached would be lost instead of queued for replay.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here. The command is already queued and is
        // applied when a view attaches, and afterApply is skipped, so the strategy removes nothing
        // yet.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly with the same arguments; the queued command is kept
        // only for views that attach later.
        for(view in mViews) {
            view.initToolbar()
        }

        // afterApply runs only after every attached view got the call. The add-to-end-single
        // strategy leaves the command queued here, while the one-execution strategy removes it.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string names the command, and the strategy class decides how this command affects
     * older queued ones.
     */
    inner class InitToolbarCommand : ViewCommand<IPRHelpView>
        ("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both the icon resource and the possibly null callback are stored in the command, so a replay
     * hands the same lambda to a newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        : ViewCommand<IPRHelpView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Clearing the menu is queued like any state change, so a view attaching later also gets its
     * menu cleared.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<IPRHelpView>
        ("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Only the most recent menuRes is replayed. For example, initMenu(a) then initMenu(b) leaves
     * one command holding b.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IPRHelpView>
        ("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Title given as a resource id; the String overload below goes through its own command class.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IPRHelpView>
        ("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the text form of the title. It is a separate class from SetTitleCommand even though
     * both use the tag "setTitle".
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<IPRHelpView>
        ("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest visibility survives in the queue. For example, true followed by false leaves
     * a single command with false, so a reattached view does not flash the progress indicator.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRHelpView>
        ("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Same replay rule as progress visibility: the last value passed wins.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRHelpView>
        ("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses the one-execution strategy. If a view is attached, the message is shown and then
     * removed in afterApply, so it is not shown again on reattach. With no view, it waits in the
     * queue until the first attach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<IPRHelpView>
        ("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single, so the bottom menu visibility is restored from the last call when a view
     * reattaches.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<IPRHelpView>
        ("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the countdown flag travel in the command. Being one-execution, the
     * snackbar appears once rather than on every reattach.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<IPRHelpView>
        ("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution like showMessage: a popup shown to an attached view is removed from the queue
     * afterward.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IPRHelpView>
        ("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so the browser is opened for a single view attachment and is not opened again
     * when the view is recreated.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IPRHelpView>
        ("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single with no arguments: repeated calls collapse to one queued hideKeyboard.
     */
    inner class HideKeyboardCommand : ViewCommand<IPRHelpView>
        ("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The target viewId is stored, so a replay focuses the same view id on the newly attached
     * view.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IPRHelpView>
        ("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: the custom tab is opened once, after which the command leaves the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IPRHelpView>
        ("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening sign-in is one-execution as well, so a reattached view does not open the sign-in
     * screen a second time.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IPRHelpView>
        ("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun updateFAQView(list: List<FAQModel>) {
        val command = UpdateFAQViewCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.updateFAQView(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list it was given, and a replay passes that same list object to a
     * newly attached view. A newer call replaces it.
     */
    inner class UpdateFAQViewCommand(val list: List<FAQModel>) : ViewCommand<IPRHelpView>
        ("updateFAQView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.updateFAQView(list)
        }
    }

    override fun updateCityView(city: String?) {
        val command = UpdateCityViewCommand(city)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.updateCityView(city)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * city may be null; null is stored and replayed as is, and what null shows is left to the
     * view.
     */
    inner class UpdateCityViewCommand(val city: String?) : ViewCommand<IPRHelpView>
        ("updateCityView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.updateCityView(city)
        }
    }

    /**
     * error may be null and is passed through unchanged, both to attached views and on replay.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps only the last error, so a later setError call replaces the earlier
     * one in the queue.
     */
    inner class SetErrorCommand(val error: String?) : ViewCommand<IPRHelpView>
        ("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IPRHelpView) {
            mvpView.setError(error)
        }
    }

}
