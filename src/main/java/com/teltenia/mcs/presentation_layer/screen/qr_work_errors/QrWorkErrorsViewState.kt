/*
 * Records every QrWorkErrorsView call as a command object in mViewCommands and forwards it to each
 * attached view, so a view that attaches later can be brought up to date by replaying the queue.
 * Each override follows the same order: build the command, let its strategy update the queue
 * through beforeApply, stop early when no view is attached, call every view in mViews, then let
 * afterApply finish the strategy's bookkeeping. Calls that describe lasting screen state use
 * AddToEndSingleStrategy, so only the newest one of each kind is kept. One-off actions such as
 * messages, popups and navigation use OneExecutionStateStrategy and are dropped after they have
 * run.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason

/**
 * Acts as the view for the presenter while also implementing QrWorkErrorsView itself; MvpViewState
 * supplies mViews and mViewCommands.
 */
class `QrWorkErrorsView$$State`: MvpViewState<QrWorkErrorsView>(), QrWorkErrorsView {
    /**
     * Example: setErrors(listA) with no view attached queues SetErrorsCommand(listA). A later
     * setErrors(listB) replaces it, so a view that attaches afterwards receives only listB.
     */
    override fun setErrors(errors: List<RejectReason>) {
        val command = SetErrorsCommand(errors)
        // beforeApply runs first so the queue is updated even when no view can receive the call;
        // skipping it would lose this state for views attached later.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-shot command stays queued until a view
        // attaches and runs it.
        if(hasNotView())
            return

        // Every attached view gets the same arguments; with several views, each is updated in
        // turn.
        for (view in mViews)
            view.setErrors(errors)

        // For AddToEndSingleStrategy this leaves the command queued; for OneExecutionStateStrategy
        // it removes it so it is not replayed.
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.initToolbar()

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is stored in the command as is, so a replay hands the same nullable lambda to
     * the newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.clearMenu()

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.initMenu(menuRes)

        mViewCommands.afterApply(command)

    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    /**
     * This second setTitle overload needs its own command class, SetTitle1Command, because the
     * stored argument is a String rather than a resource id.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility is replayed: calling true and then false with no view attached
     * leaves a single command holding false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * This is routed through a one-shot command. If no view is attached, the message waits in the
     * queue, is shown once on attach, and is then removed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * Both text and isCountdown travel in one command, so a delayed delivery keeps them paired.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are kept as separate commands, so after both are called a
     * newly attached view replays both, in the order they were last called.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if(hasNotView())
            return

        for (view in mViews)
            view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list given to setErrors so apply can replay it. Because it is inner, every command
     * keeps a reference to the enclosing state object.
     */
    inner
    class SetErrorsCommand(val errors: List<RejectReason>)
        :ViewCommand<QrWorkErrorsView>("setErrors", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.setErrors(errors)
        }
    }

    /**
     * With no arguments, a repeat call simply replaces the queued command, and replay still runs
     * initToolbar once for a new view.
     */
    inner
    class InitToolbarCommand
        :ViewCommand<QrWorkErrorsView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.initToolbar()
        }
    }

    inner
    class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        :ViewCommand<QrWorkErrorsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner
    class ClearMenuCommand
        :ViewCommand<QrWorkErrorsView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.clearMenu()
        }
    }

    inner
    class InitMenuCommand(val menuRes: Int)
        :ViewCommand<QrWorkErrorsView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner
    class SetTitleCommand(val titleRes: Int)
        :ViewCommand<QrWorkErrorsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag setTitle with SetTitleCommand but carries the String form of the title, so
     * apply calls the String overload.
     */
    inner
    class SetTitle1Command(val title: String)
        :ViewCommand<QrWorkErrorsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.setTitle(title)
        }
    }

    inner
    class SetProgressVisibilityCommand(val isVisible: Boolean)
        :ViewCommand<QrWorkErrorsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner
    class SetErrorVisibilityCommand(val isVisible: Boolean)
        :ViewCommand<QrWorkErrorsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * This is the first of the commands using OneExecutionStateStrategy; the later ones with that
     * strategy likewise run once and are not replayed.
     */
    inner
    class ShowMessageCommand(val message: String)
        :ViewCommand<QrWorkErrorsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.showMessage(message)
        }
    }

    inner
    class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        :ViewCommand<QrWorkErrorsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner
    class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        :ViewCommand<QrWorkErrorsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner
    class ShowBottomPopupCommand(val message: String)
        :ViewCommand<QrWorkErrorsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner
    class NavigateToBrowserCommand(val uri: Uri)
        :ViewCommand<QrWorkErrorsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner
    class HideKeyboardCommand()
        :ViewCommand<QrWorkErrorsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is replayed as given, so a view attached later is asked to show the keyboard for that
     * same id.
     */
    inner
    class ShowKeyboardCommand(val viewId: Int)
        :ViewCommand<QrWorkErrorsView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner
    class OpenCustomTabsViewCommand(val url: String)
        :ViewCommand<QrWorkErrorsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other navigation commands, the url is delivered once. If several views are attached
     * when it is called, each of them receives it.
     */
    inner
    class OpenSignInScreenCommand(val url: String)
        :ViewCommand<QrWorkErrorsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QrWorkErrorsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
