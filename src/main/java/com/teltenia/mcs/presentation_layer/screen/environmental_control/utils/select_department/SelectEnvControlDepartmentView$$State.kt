/*
 * Records each call made on SelectEnvControlDepartmentView as a command object so Moxy can replay
 * screen state to views that attach later. Each override builds its command and hands it to
 * mViewCommands.beforeApply so the command's strategy can update the queue. It then forwards the
 * call to every view in mViews and finishes with afterApply. Commands marked
 * AddToEndSingleStrategy stay queued as the latest state of their kind, while those marked
 * OneExecutionStateStrategy are dropped once delivered. When no view is attached, a method returns
 * right after beforeApply, which leaves the command queued for the next attach.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel

// Moxy resolves the view state class by the "$$State" suffix, so the name must stay as is
class `SelectEnvControlDepartmentView$$State` :MvpViewState<SelectEnvControlDepartmentView>() ,SelectEnvControlDepartmentView{
    /**
     * Queued under AddToEndSingleStrategy, so a later call replaces the earlier queued
     * UpdateListCommand and a view that attaches later is given only the newest list.
     */
    override fun updateList(list: List<DepartmentModel>) {
        // The command is built before the view check so it reaches the queue even when no view is
        // attached yet.
        val command = UpdateListCommand(list)
        // beforeApply must run first: it is how the strategy puts the command into the queue that
        // attachView replays, whatever happens below.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped, so the queued
        // command waits to be replayed on the next attach.
        if (hasNotView()) return
        // mViews may hold more than one view, and each one receives the same call in turn.
        for (view in mViews) {
            view.updateList(list)
        }
        // Runs only after delivery; strategies that drop commands once they are delivered remove
        // this one from the queue here.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the argument so apply can repeat updateList on a view that attaches after the
     * original call; the string is the command's tag.
     */
    inner class UpdateListCommand(
            val list: List<DepartmentModel>):
            ViewCommand<SelectEnvControlDepartmentView>("updateList", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the queue is replayed into a newly attached view, not by the presenter.
         */
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.updateList(list)
        }
    }

    /**
     * errorText may be null, and the null is queued and replayed as is, so a reattached view
     * receives the same null.
     */
    override fun setError(errorText: String?) {
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setError(errorText)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest error text survives in the queue, because a new SetErrorCommand replaces the
     * one before it.
     */
    inner class SetErrorCommand(
            val errorText: String?):
            ViewCommand<SelectEnvControlDepartmentView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.setError(errorText)
        }
    }

    /**
     * Example: calls with true and then false leave only the false command queued, so a view
     * restored later hides the clear button.
     */
    override fun setClearButtonVisibility(isVisible: Boolean) {
        val command = SetClearButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setClearButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetClearButtonVisibilityCommand(
        val isVisible: Boolean):
        ViewCommand<SelectEnvControlDepartmentView>("setClearButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.setClearButtonVisibility(isVisible)
        }
    }

    /**
     * Has no arguments but is still kept as state, so it is replayed on every attach rather than
     * only once.
     */
    override fun clearSearchIncButton() {
        val command = ClearSearchIncButtonCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearSearchIncButton()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Empty constructor: there is nothing to hold, only the call to repeat.
     */
    inner class ClearSearchIncButtonCommand():
        ViewCommand<SelectEnvControlDepartmentView>("clearSearchIncButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.clearSearchIncButton()
        }
    }

    /**
     * Queued like the state setters, so toolbar setup is repeated for each newly attached view.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand():
            ViewCommand<SelectEnvControlDepartmentView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null and is stored in the command, so a view attaching later gets the
     * callback passed here.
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

    /**
     * Both arguments live in one command, so a later call replaces the icon and the callback
     * together as a pair.
     */
    inner class InitToolbarBackButtonCommand(
            val iconRes: Int,
            val callback: (() -> Boolean)?):
            ViewCommand<SelectEnvControlDepartmentView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, so both can sit in the queue at once
     * and are replayed in queue order.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand():
            ViewCommand<SelectEnvControlDepartmentView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Example: initMenu(A), clearMenu(), initMenu(B) leaves ClearMenu followed by InitMenu(B),
     * because each new command moves to the end; replay therefore clears the menu and then
     * inflates B.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
            val menuRes: Int):
            ViewCommand<SelectEnvControlDepartmentView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Resource-id overload; it shares the tag setTitle with the String overload but has its own
     * command class.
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

    inner class SetTitleCommand(
            val titleRes: Int):
            ViewCommand<SelectEnvControlDepartmentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * String overload, queued as SetTitle1Command; the suffix keeps it apart from SetTitleCommand,
     * which serves the Int overload.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(
            val title: String):
            ViewCommand<SelectEnvControlDepartmentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Kept as state so a reattached view shows or hides progress as it was last set.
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

    inner class SetProgressVisibilityCommand(
            val isVisible: Boolean):
            ViewCommand<SelectEnvControlDepartmentView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Separate from setError: the text and its visibility are distinct queued commands, and each
     * keeps its own latest value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
            val isVisible: Boolean):
            ViewCommand<SelectEnvControlDepartmentView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-shot: with no view attached the message waits in the queue and is shown on the next
     * attach, after which it is dropped.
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

    /**
     * OneExecutionStateStrategy, unlike the state commands above, so reattaching after delivery
     * does not show the message again.
     */
    inner class ShowMessageCommand(
            val message: String):
            ViewCommand<SelectEnvControlDepartmentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Kept as state so every attaching view gets the last bottom menu visibility.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
            val isVisible: Boolean):
            ViewCommand<SelectEnvControlDepartmentView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * isCountdown travels in one command with the text, which is delivered once in the same way as
     * showMessage.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
            val text: String,
            val isCountdown: Boolean):
            ViewCommand<SelectEnvControlDepartmentView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    inner class ShowBottomPopupCommand(
            val message: String):
            ViewCommand<SelectEnvControlDepartmentView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * One-shot, so a view that attaches after delivery is not sent to the browser a second time.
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

    inner class NavigateToBrowserCommand(
            val uri: Uri):
            ViewCommand<SelectEnvControlDepartmentView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Unlike the navigation calls this is kept as state and replayed on each attach; showKeyboard
     * has its own class, so hideKeyboard then showKeyboard(id) leaves both queued and replays a
     * hide followed by a show.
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

    inner class HideKeyboardCommand():
            ViewCommand<SelectEnvControlDepartmentView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId picks the target input; a later call replaces the queued one, so only the last id is
     * replayed.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
            val viewId: Int):
            ViewCommand<SelectEnvControlDepartmentView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Delivered once; if no view is attached the url waits in the queue until the next attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
            val url: String):
            ViewCommand<SelectEnvControlDepartmentView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot like the other navigation calls; url is passed on unchanged.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
            val url: String):
            ViewCommand<SelectEnvControlDepartmentView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectEnvControlDepartmentView) {
            mvpView.openSignInScreen(url)
        }
    }

}
