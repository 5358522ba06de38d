/*
 * Turns each view call from the presenter into a command object, passes it on to every attached
 * view, and keeps it in mViewCommands so that views attaching later can have it replayed. Every
 * override takes the same steps: build the command, let beforeApply apply the command's strategy
 * to the queue, return early if no view is attached, call each view, then call afterApply. An
 * AddToEndSingle command keeps only the newest command of its class in the queue. A OneExecution
 * command is dropped once it has been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `VacationWithdrawRequestView$$State` :
    MvpViewState<VacationWithdrawRequestView>(), VacationWithdrawRequestView  {

    /**
     * Replays the toolbar setup on a view that attaches after the call was made.
     */
    open inner class InitToolbarCommand :
        ViewCommand<VacationWithdrawRequestView>("initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.initToolbar()
        }
    }

    /**
     * beforeApply queues the command before any view is checked, so a call made while detached is
     * not lost. Because the early return skips afterApply, a second call while detached leaves
     * only the newer InitToolbarCommand queued, and that one runs when a view attaches.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initToolbar()
        mViewCommands.afterApply(command)
    }

    /**
     * The back-button callback is held inside the queued command, so the same lambda is handed
     * again to any view that receives the replay.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<VacationWithdrawRequestView>("initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * A later call with another iconRes replaces the queued command, so replay uses only the
     * latest icon and callback.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initToolbarBackButton(iconRes, callback)
        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so neither one removes the other
     * from the queue.
     */
    open inner class ClearMenuCommand :
        ViewCommand<VacationWithdrawRequestView>("clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.clearMenu()
        }
    }

    /**
     * For example, with initMenu(a), then clearMenu(), then initMenu(b), the queue first holds
     * InitMenu(a), then InitMenu(a) and ClearMenu, and finally ClearMenu and InitMenu(b), so a new
     * view clears its menu and then inflates b.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.clearMenu()
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<VacationWithdrawRequestView>("initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Only the latest menuRes is kept for replay; a different resource replaces the earlier
     * command.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) view.initMenu(menuRes)
        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag "setTitle" with SetTitle1Command, but the strategy matches on class, so a
     * resource title and a text title can both stay queued.
     */
    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<VacationWithdrawRequestView>("setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * With setTitle(r1), then setTitle("x"), then setTitle(r2), the queue ends as SetTitle1("x")
     * followed by SetTitle(r2), so replay shows r2 last.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) view.setTitle(titleRes)
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<VacationWithdrawRequestView>("setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * The String overload uses its own command class, so it replaces only an earlier text title.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) view.setTitle(title)
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the flag to replay; only the newest value survives in the queue.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible : Boolean
    ) : ViewCommand<VacationWithdrawRequestView>("setProgressVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    /**
     * If true and then false are called while detached, a view that attaches later receives only
     * false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setProgressVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible : Boolean
    ) : ViewCommand<VacationWithdrawRequestView>("setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * Works like progress visibility, so a later view gets only the most recent error flag.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for(view in mViews) view.setErrorVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecution strategy: the message is removed from the queue after afterApply, so a view
     * that attaches later does not get it again.
     */
    inner class ShowMessageCommand(
        val message : String
    ) : ViewCommand<VacationWithdrawRequestView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * If no view is attached, the early return skips afterApply, so the message stays queued and
     * is shown once on attach. Two messages sent while detached are both queued and replayed in
     * order.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.showMessage(message)
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<VacationWithdrawRequestView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * The newest visibility value replaces the earlier one and is applied again to each view that
     * attaches.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.initBottomMenuVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<VacationWithdrawRequestView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    /**
     * Each snackbar is delivered once, with its text and countdown flag; one requested while
     * detached waits in the queue for the next view.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.showAccentSnackbar(text, isCountdown)
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<VacationWithdrawRequestView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.showBottomPopup(message)
        }
    }
    /**
     * A one-shot popup, handled like showMessage: it waits for a view if none is attached and is
     * then dropped.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.showBottomPopup(message)
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<VacationWithdrawRequestView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    /**
     * Because this is one-shot, a view that attaches later does not open the browser again for an
     * intent that was already delivered.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.navigateToBrowser(uri)
        mViewCommands.afterApply(command)
    }

    /**
     * Because of AddToEndSingle, this command is kept after it runs and is applied again to each
     * view that attaches later.
     */
    inner class HideKeyboardCommand : ViewCommand<VacationWithdrawRequestView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.hideKeyboard()
        }
    }
    /**
     * HideKeyboardCommand and ShowKeyboardCommand are different classes, so both can stay queued,
     * and their queue order decides which one a new view ends with.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.hideKeyboard()
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<VacationWithdrawRequestView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * Replay uses the viewId from the most recent call, because a newer call removes the older
     * queued command.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.showKeyboard(viewId)
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url : String
    ) : ViewCommand<VacationWithdrawRequestView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.openCustomTabsView(url)
        }
    }
    /**
     * A one-shot command, so the url opens once and is not reopened for views that attach later.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.openCustomTabsView(url)
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<VacationWithdrawRequestView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationWithdrawRequestView) {
            mvpView.openSignInScreen(url)
        }
    }
    /**
     * The sign-in url is delivered once; if no view is attached, it is held until the next view
     * attaches and is then removed.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in mViews) view.openSignInScreen(url)
        mViewCommands.afterApply(command)
    }
}
