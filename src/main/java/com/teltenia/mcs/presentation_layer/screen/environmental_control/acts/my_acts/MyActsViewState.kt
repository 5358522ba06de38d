/*
 * Sits between a presenter and every attached MyActsView, turning each view call into a command
 * object that is queued and then forwarded. Each override builds its command and lets the
 * command's strategy update the shared mViewCommands queue through beforeApply. If at least one
 * view is attached, it then applies the command to every view in mViews and calls afterApply. With
 * no view attached the method returns right after beforeApply, so the queued command waits to be
 * replayed on the next view that attaches. AddToEndSingleStrategy commands keep only their latest
 * instance, while OneExecutionStateStrategy commands are dropped once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.my_acts

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel

/**
 * Implements MyActsView itself, so a presenter calls it exactly as it would a real view; mViews
 * and mViewCommands are inherited from MvpViewState.
 */
class `MyActsView$$State` : MvpViewState<MyActsView>(), MyActsView {
    /**
     * Worked case: setList(a) then setList(b) with no view attached leaves only the command for b
     * queued, because AddToEndSingleStrategy's beforeApply drops the earlier SetListCommand before
     * adding the new one; the next view to attach receives b alone.
     */
    override fun setList(list: List<ActModel>) {
        this.SetListCommand(list).apply {
            // beforeApply must run before the attachment check so the queue records the call even
            // when no view is attached.
            mViewCommands.beforeApply(this)
            // Because apply is inline, this return leaves setList itself, not just the block;
            // afterApply is skipped and the command stays queued.
            if (hasNotView()) {
                return
            }
            // Every attached view receives the same command instance, in the order mViews yields
            // them.
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            // afterApply runs only after all views were updated; it is where a strategy may remove
            // a command that has now run, which the one-shot commands below rely on.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Its command class differs from SetListCommand's, so an error message and a list can both be
     * held and are replayed in the order of their latest calls.
     */
    override fun setErrorMessage(message: String) {
        this.SetErrorMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Commands without arguments still go through the queue, so a toolbar set up while no view is
     * attached is set up on the next view that attaches.
     */
    override fun initToolbar() {
        this.InitToolbarCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * The callback, which may be null, is held by the queued command and stays referenced until a
     * later initToolbarBackButton call replaces that command.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        this.InitToolbarBackButtonCommand(iconRes, callback).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * clearMenu and initMenu are separate commands, so neither displaces the other in the queue;
     * replay runs them in the order of their latest calls, which decides whether the menu ends up
     * cleared or set from menuRes.
     */
    override fun clearMenu() {
        this.ClearMenuCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    override fun initMenu(menuRes: Int) {
        this.InitMenuCommand(menuRes).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    override fun setTitle(titleRes: Int) {
        this.SetTitleCommand(titleRes).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * This String overload queues SetTitle1Command, not SetTitleCommand, so it does not displace a
     * title queued through the Int overload.
     */
    override fun setTitle(title: String) {
        this.SetTitle1Command(title).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Example: setProgressVisibility(true) then setProgressVisibility(false) while no view is
     * attached queues only the false command, so the next view to attach starts with progress
     * hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        this.SetProgressVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        this.SetErrorVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * One-shot: called with no view attached, the message waits in the queue and is shown once on
     * the next attach; called with a view attached, afterApply removes it, so a later attach does
     * not show it again.
     */
    override fun showMessage(message: String) {
        this.ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        this.InitBottomMenuVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Handled like showMessage; text and isCountdown are both captured at call time and are not
     * re-read later.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        this.ShowAccentSnackbarCommand(text, isCountdown).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showBottomPopup(message: String) {
        this.ShowBottomPopupCommand(message).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * One-shot, so once this command has run, a view that attaches later does not navigate a
     * second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        this.NavigateToBrowserCommand(uri).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * hideKeyboard and showKeyboard are distinct commands, so a queued one does not displace the
     * other; on replay both run, in the order of their latest calls.
     */
    override fun hideKeyboard() {
        this.HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * viewId is stored as given and only read when the command is applied to a view.
     */
    override fun showKeyboard(viewId: Int) {
        this.ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Like navigateToBrowser, this is dropped after it runs once, so the tab is not opened again
     * for a view that attaches later.
     */
    override fun openCustomTabsView(url: String) {
        this.OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    override fun openSignInScreen(url: String) {
        this.OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            this@`MyActsView$$State`.mViews.forEach { this.apply(it) }
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the list reference passed to setList and hands that same reference to each view; the
     * string is the command's tag, and the strategy class decides how the queue treats it.
     */
    inner class SetListCommand constructor(
        val list: List<ActModel>,
    ) : ViewCommand<MyActsView>("setList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.setList(list)
        }
    }

    inner class SetErrorMessageCommand constructor(
        val message: String,
    ) : ViewCommand<MyActsView>("setErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.setErrorMessage(message)
        }
    }

    /**
     * Carries no data; replaying it simply calls initToolbar on the view again.
     */
    inner class InitToolbarCommand constructor() : ViewCommand<MyActsView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both fields are passed through unchanged, including a null callback.
     */
    inner class InitToolbarBackButtonCommand constructor(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) : ViewCommand<MyActsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand constructor() : ViewCommand<MyActsView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand constructor(
        val menuRes: Int,
    ) : ViewCommand<MyActsView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand constructor(
        val titleRes: Int,
    ) : ViewCommand<MyActsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Serves the String overload of setTitle; its tag "setTitle" is the same as SetTitleCommand's,
     * so only its class tells the two apart.
     */
    inner class SetTitle1Command constructor(
        val title: String,
    ) : ViewCommand<MyActsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand constructor(
        val isVisible: Boolean,
    ) : ViewCommand<MyActsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand constructor(
        val isVisible: Boolean,
    ) : ViewCommand<MyActsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy here, unlike the list and error commands, is what makes
     * showMessage one-shot.
     */
    inner class ShowMessageCommand constructor(
        val message: String,
    ) : ViewCommand<MyActsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand constructor(
        val isVisible: Boolean,
    ) : ViewCommand<MyActsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * One-shot like ShowMessageCommand; isCountdown travels with the text so a replayed snackbar
     * keeps its countdown mode.
     */
    inner class ShowAccentSnackbarCommand constructor(
        val text: String,
        val isCountdown: Boolean,
    ) : ViewCommand<MyActsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand constructor(
        val message: String,
    ) : ViewCommand<MyActsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is stored as passed and opened only when a view applies the command.
     */
    inner class NavigateToBrowserCommand constructor(
        val uri: Uri,
    ) : ViewCommand<MyActsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand constructor() : ViewCommand<MyActsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * AddToEndSingleStrategy means a second showKeyboard call replaces the first, so only the last
     * viewId is replayed.
     */
    inner class ShowKeyboardCommand constructor(
        val viewId: Int,
    ) : ViewCommand<MyActsView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand constructor(
        val url: String,
    ) : ViewCommand<MyActsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot: the sign-in screen for this url is opened at most once through the queue, on the
     * first view that receives the command.
     */
    inner class OpenSignInScreenCommand constructor(
        val url: String,
    ) : ViewCommand<MyActsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MyActsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
