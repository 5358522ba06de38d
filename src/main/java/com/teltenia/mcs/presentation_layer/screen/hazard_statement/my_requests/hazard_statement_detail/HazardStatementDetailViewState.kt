/*
 * Stands between the presenter and the detail fragment, recording each view call as a command so
 * Moxy can deliver it now and replay it later. Each override builds a command carrying its
 * arguments and passes it to mViewCommands.beforeApply, where the strategy decides whether to keep
 * it. The override then forwards the call to every attached view and finally calls afterApply. The
 * inner command classes hold the arguments, a tag and a strategy class. Their apply methods re-run
 * the call on a view when the stored queue is restored on attach. For the interface's own methods,
 * the strategies match its annotations.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement

/**
 * Implements the view interface itself, so the presenter can call it exactly as it would call the
 * fragment, whether or not a fragment is attached.
 */
class `HazardStatementDetailView$$State`: MvpViewState<HazardStatementDetailView>(),
    HazardStatementDetailView {

    /**
     * beforeApply runs before the attach check, so the newest statement is queued even when no
     * view is attached and is applied once one attaches. Under AddToEndSingleStrategy a newer call
     * replaces the queued one.
     */
    override fun updateView(statement: HazardStatement) {
        val command = UpdateViewCommand(statement)
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply. One-shot commands therefore stay in the queue
        // until a view is present to take them.
        if (hasNotView()) {return}

        // mViews may hold more than one view, and each of them receives the call.
        for (view: HazardStatementDetailView in mViews) {
            view.updateView(statement)
        }

        // For AddToEndSingleStrategy nothing changes here and the command stays queued for replay.
        // For OneExecutionStateStrategy this is where it leaves the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Queued under its own command class and tag, so it survives replay independently of
     * updateView, even when both get the same statement.
     */
    override fun setKpbUserInfo(statement: HazardStatement) {
        val command = SetKpbUserInfoCommand(statement)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setKpbUserInfo(statement)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy's beforeApply stores nothing, so this command only matters if a view is
     * attached at this moment.
     */
    override fun showEditConfirmDialog() {
        val command = ShowEditConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.showEditConfirmDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value is kept. For example, calling with true and then false leaves just the
     * false command to replay.
     */
    override fun setRevisionButtonProgressVisible(isVisible: Boolean) {
        val command = SetRevisionButtonProgressVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setRevisionButtonProgressVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hazardId may be null and is passed through unchanged. If no view is attached, the command
     * waits in the queue and is applied once on the next attach.
     */
    override fun showRevisionDialog(hazardId: Int?) {
        val command = ShowRevisionDialogCommand(hazardId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.showRevisionDialog(hazardId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null error is queued and replayed like any other value, replacing whichever error command
     * was queued before.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replay restores the last expanded or collapsed choice to a recreated view.
     */
    override fun changeVisibilityResponsible(isExpand: Boolean) {
        val command = ChangeVisibilityResponsibleCommand(isExpand)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.changeVisibilityResponsible(isExpand)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This and the following overrides cover methods inherited from BaseFragmentView, using the
     * same record-then-forward sequence as above.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queued command holds a reference to the callback for as long as it stays queued. On
     * replay it hands the same callback to each newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * InitMenuCommand and ClearMenuCommand are separate queue entries. On replay they run in the
     * order of their latest calls, because a repeated call moves its command to the end.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This string overload records a SetTitle1Command, a different class from the resource-id
     * overload's SetTitleCommand, although both use the tag "setTitle".
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A message sent while no view is attached waits in the queue and is shown once when a view
     * attaches, then dropped.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued once and removed after delivery, so a recreated fragment does not open the browser a
     * second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate queue entries. A replay can
     * therefore apply both, in the order of their latest calls.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as openCustomTabsView, under its own command class.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {return}

        for (view: HazardStatementDetailView in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the tag and the second is the strategy class. apply
     * re-issues the stored call on the view it is given, and that is the path a queue replay
     * takes.
     */
    inner class UpdateViewCommand(val statement: HazardStatement)
        : ViewCommand<HazardStatementDetailView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.updateView(statement)
        }
    }

    inner class SetKpbUserInfoCommand(val statement: HazardStatement)
        : ViewCommand<HazardStatementDetailView>("setKpbUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setKpbUserInfo(statement)
        }
    }

    /**
     * Has no arguments to carry; SkipStrategy keeps it out of the queue.
     */
    inner class ShowEditConfirmDialogCommand
        : ViewCommand<HazardStatementDetailView>("showEditConfirmDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.showEditConfirmDialog()
        }
    }

    inner class SetRevisionButtonProgressVisibleCommand(val isVisible: Boolean)
        : ViewCommand<HazardStatementDetailView>("setRevisionButtonProgressVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setRevisionButtonProgressVisible(isVisible)
        }
    }

    /**
     * Keeps hazardId nullable, so a replayed dialog gets exactly the value first passed, null
     * included.
     */
    inner class ShowRevisionDialogCommand(val hazardId: Int?)
        : ViewCommand<HazardStatementDetailView>("showRevisionDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.showRevisionDialog(hazardId)
        }
    }

    inner class SetErrorCommand(val error: String?)
        : ViewCommand<HazardStatementDetailView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setError(error)
        }
    }

    inner class ChangeVisibilityResponsibleCommand(val isExpand: Boolean)
        : ViewCommand<HazardStatementDetailView>("changeVisibilityResponsible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.changeVisibilityResponsible(isExpand)
        }
    }

    inner class InitToolbarCommand
        : ViewCommand<HazardStatementDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Stores the nullable callback as given, and apply passes it on unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        : ViewCommand<HazardStatementDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<HazardStatementDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<HazardStatementDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Carries a resource id. SetTitle1Command below carries a String, but both are tagged
     * "setTitle".
     */
    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<HazardStatementDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String)
        : ViewCommand<HazardStatementDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<HazardStatementDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<HazardStatementDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The message, snackbar, popup, browser, custom tab and sign-in commands use
     * OneExecutionStateStrategy. The other commands use AddToEndSingleStrategy, except the edit
     * dialog, which uses SkipStrategy.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<HazardStatementDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Kept as state, so a recreated view gets the last bottom menu visibility back.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<HazardStatementDetailView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the isCountdown flag are replayed together, exactly as first passed.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        : ViewCommand<HazardStatementDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<HazardStatementDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri)
        : ViewCommand<HazardStatementDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand
        : ViewCommand<HazardStatementDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is stored as given and handed back to the view on replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<HazardStatementDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<HazardStatementDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Removed after its first delivery, so the sign-in screen is not opened again when a view
     * reattaches.
     */
    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<HazardStatementDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
