/*
 * Records each call a presenter makes on VacationRejectReasonView and forwards it to every
 * attached view, so that a view which attaches later can be brought up to date. Each overridden
 * method wraps its arguments in a matching inner command and passes it to
 * mViewCommands.beforeApply. If any view is attached, it then calls the same method on every view
 * in mViews and finally calls afterApply. The strategy named in each command decides what the
 * queue keeps: AddToEndSingleStrategy keeps the latest state-like call, and
 * OneExecutionStateStrategy drops a one-shot event once it has been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so calls aimed at the view land here first and are queued
 * before any real view sees them.
 */
class `VacationRejectReasonView$$State` : MvpViewState<VacationRejectReasonView>(), VacationRejectReasonView {
    override fun initToolbar() {
        val command = InitToolbarCommand()
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached; a view that attaches later receives it through InitToolbarCommand.apply.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here and afterApply is never called, so the
        // command stays queued until a view attaches.
        if (hasNotView()) return

        // Every attached view gets the call directly; with two views attached, initToolbar runs
        // twice, once on each.
        for (view in mViews) {
            view.initToolbar()
        }

        // afterApply runs only after all views have received the call; under
        // AddToEndSingleStrategy the command stays queued, which lets a recreated view restore its
        // toolbar.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so repeated
     * initToolbar calls replay once instead of piling up.
     */
    inner class InitToolbarCommand : ViewCommand<VacationRejectReasonView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.initToolbar()
        }
    }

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
     * The callback lambda is held by the command for as long as it is queued, so a replayed back
     * button gets the same lambda, or null when none was given.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<VacationRejectReasonView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<VacationRejectReasonView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<VacationRejectReasonView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<VacationRejectReasonView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads carry the tag setTitle but use separate command classes,
     * SetTitleCommand for a resource id and SetTitle1Command for a string.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<VacationRejectReasonView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If setProgressVisibility(true) and then setProgressVisibility(false) are called while no
     * view is attached, only the false command is left to replay.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationRejectReasonView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationRejectReasonView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * While no view is attached the message waits in the queue and is shown when a view attaches.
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
     * OneExecutionStateStrategy removes the command in afterApply, so a message already shown to a
     * view is not shown again to a view that attaches later.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<VacationRejectReasonView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationRejectReasonView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This strategy does not drop earlier commands of the same kind, so two snackbars sent while
     * detached both stay queued and replay in order.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<VacationRejectReasonView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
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

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<VacationRejectReasonView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Uri waits in the command until a view receives it; after one delivery the command is
     * removed, so reattaching does not open the browser a second time.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<VacationRejectReasonView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are different commands, so both can stay queued, and a
     * reattached view replays them in the order they were last issued.
     */
    inner class HideKeyboardCommand : ViewCommand<VacationRejectReasonView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is kept with the command, so a replay asks the same view id for the keyboard.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<VacationRejectReasonView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening custom tabs is a one-shot event, delivered once and then dropped from the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<VacationRejectReasonView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like openCustomTabsView, this navigation runs once per call and is not replayed to views
     * that attach afterwards.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<VacationRejectReasonView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.openSignInScreen(url)
        }
    }


    override fun setEditTextHint(hint: String) {
        val command = SetEditTextHintCommand(hint)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setEditTextHint(hint)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetEditTextHintCommand(val hint: String) : ViewCommand<VacationRejectReasonView>("setEditTextHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.setEditTextHint(hint)
        }
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setSendButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last enabled state is kept, so a reattached view gets the send button's current
     * state and not every toggle along the way.
     */
    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<VacationRejectReasonView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRejectReasonView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }
}
