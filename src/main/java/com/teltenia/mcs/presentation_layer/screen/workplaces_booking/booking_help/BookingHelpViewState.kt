/*
 * Passes each BookingHelpView call on to the views attached to the presenter. It also keeps a
 * command queue, so a view that attaches later replays what it missed. Each method wraps its
 * arguments in a command and hands it to the queue's beforeApply. If no view is attached it
 * returns at once; otherwise it runs the call on each attached view and then calls afterApply.
 * AddToEndSingleStrategy keeps only the latest command of its type, while
 * OneExecutionStateStrategy drops a command once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BookingHelpView$$State` : MvpViewState<BookingHelpView>(), BookingHelpView {
    /**
     * Worked case for every method here: with no view attached, hasNotView returns true, so the
     * command stays queued from beforeApply and afterApply is skipped. When a view attaches, the
     * queue replays it.
     */
    override fun initToolbar() {
        val viewCommand: ViewCommand<BookingHelpView> = InitToolbarCommand()
        // beforeApply must come before the view check, so the command is recorded even when
        // nothing can receive it yet.
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbar()
        }
        // Reached only after every attached view has run the call. For one-shot strategies, this
        // is where the command leaves the queue.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The callback is stored in the command, so it stays reachable for as long as the queue keeps
     * that command.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: Function0<Boolean>?) {
        val viewCommand: ViewCommand<BookingHelpView> = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun clearMenu() {
        val viewCommand: ViewCommand<BookingHelpView> = ClearMenuCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * initMenu and clearMenu are separate command classes, so both can stay queued and replay in
     * their queue order.
     */
    override fun initMenu(menuRes: Int) {
        val viewCommand: ViewCommand<BookingHelpView> = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setTitle(titleRes: Int) {
        val viewCommand: ViewCommand<BookingHelpView> = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The String overload uses SetTitle1Command, a separate class from the resource-id
     * SetTitleCommand, though both carry the tag setTitle.
     */
    override fun setTitle(title: String) {
        val viewCommand: ViewCommand<BookingHelpView> = SetTitle1Command(title)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * State-like: a view that attaches later gets the latest visibility value.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val viewCommand: ViewCommand<BookingHelpView> = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val viewCommand: ViewCommand<BookingHelpView> = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot: a message sent while no view is attached is shown once on the next attach and then
     * dropped.
     */
    override fun showMessage(message: String) {
        val viewCommand: ViewCommand<BookingHelpView> = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val viewCommand: ViewCommand<BookingHelpView> = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Both arguments travel in one command, so a replay shows the same text with the same
     * countdown flag.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val viewCommand: ViewCommand<BookingHelpView> = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun showBottomPopup(message: String) {
        val viewCommand: ViewCommand<BookingHelpView> = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot like showMessage, so opening the browser is not repeated when a view reattaches
     * after it ran.
     */
    override fun navigateToBrowser(uri: Uri) {
        val viewCommand: ViewCommand<BookingHelpView> = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun hideKeyboard() {
        val viewCommand: ViewCommand<BookingHelpView> = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are different classes. Each replaces only its
     * own earlier entry, so both may be queued and replayed in queue order.
     */
    override fun showKeyboard(viewId: Int) {
        val viewCommand: ViewCommand<BookingHelpView> = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun openCustomTabsView(url: String) {
        val viewCommand: ViewCommand<BookingHelpView> = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Also one-shot; the url is held in the command until it has run on a view.
     */
    override fun openSignInScreen(url: String) {
        val viewCommand: ViewCommand<BookingHelpView> = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command passes ViewCommand a tag and its strategy class. apply is used only when the
     * queue replays to a view; live calls in the methods above reach views directly.
     */
    inner class InitToolbarCommand : ViewCommand<BookingHelpView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the icon resource and callback exactly as passed, so a replayed back button gets the
     * same values.
     */
    inner class InitToolbarBackButtonCommand(val iconRes:Int, val callback:Function0<Boolean>?) : ViewCommand<BookingHelpView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<BookingHelpView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes:Int) : ViewCommand<BookingHelpView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes:Int) : ViewCommand<BookingHelpView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag setTitle with SetTitleCommand but carries the String overload.
     */
    inner class SetTitle1Command(val title:String) : ViewCommand<BookingHelpView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible:Boolean) : ViewCommand<BookingHelpView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible:Boolean) : ViewCommand<BookingHelpView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-shot strategy, unlike the state-like commands above it.
     */
    inner class ShowMessageCommand(val message:String) : ViewCommand<BookingHelpView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible:Boolean) : ViewCommand<BookingHelpView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text:String, val isCountdown:Boolean) : ViewCommand<BookingHelpView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message:String) : ViewCommand<BookingHelpView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is kept as given and passed on unchanged on replay.
     */
    inner class NavigateToBrowserCommand(val uri:Uri) : ViewCommand<BookingHelpView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<BookingHelpView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Stores the view id, so a replay asks the new view for that same id.
     */
    inner class ShowKeyboardCommand(val viewId:Int) : ViewCommand<BookingHelpView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url:String) : ViewCommand<BookingHelpView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url:String) : ViewCommand<BookingHelpView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView:BookingHelpView) {
            mvpView.openSignInScreen(url)
        }
    }
}
