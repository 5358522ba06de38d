/*
 * Sits between the presenter and the screen's attached views, turning each view call into a
 * command object that is queued and then forwarded. Every override follows the same path. It
 * builds the command and lets mViewCommands apply the command's strategy to the queue in
 * beforeApply. It stops there if no view is attached; otherwise it calls the same method on each
 * view in mViews and finishes with afterApply. The queue is the shared state, and a view receives
 * it when it attaches later. AddToEndSingleStrategy commands keep only the newest instance of
 * their class, while OneExecutionStateStrategy commands leave the queue once they have reached a
 * view.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.VPAdapterItem

/**
 * Implements the view interface itself, so a presenter can call it as if it were a view; the
 * inherited mViews and mViewCommands hold the attached views and the pending command queue.
 */
class `StaffAvailabilityView$$State` : MvpViewState<StaffAvailabilityView>(), StaffAvailabilityView {

    /**
     * beforeApply must run before the view check: with no view attached, the early return skips
     * afterApply and the command stays queued. With AddToEndSingleStrategy, calling this twice
     * before any view attaches leaves only the second page list.
     */
    override fun initScreens(pages: List<VPAdapterItem>) {
        val command = InitScreensCommand(pages)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        // mViews can hold several views; each receives the call in turn, and the queue step after
        // the loop runs only once.
        for (view in mViews) {
            view.initScreens(pages)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Captures the page list so that apply can replay the same call, with the same arguments, on a
     * view that attaches later.
     */
    inner class InitScreensCommand(val pages: List<VPAdapterItem>) : ViewCommand<StaffAvailabilityView>("initScreens", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.initScreens(pages)
        }
    }

    /**
     * A toast is queued under AddToEndSingleStrategy, so it stays in the queue after delivery, and
     * a view attaching later receives the most recent message again.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.showToast(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<StaffAvailabilityView>("showToast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.showToast(message)
        }
    }

    /**
     * There are no arguments, so every call builds an identical command; the single strategy keeps
     * at most one in the queue however often it is called.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand : ViewCommand<StaffAvailabilityView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null and is held by the command as given; a replay hands that same function
     * instance to the new view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<StaffAvailabilityView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, so both stay queued and replay in the
     * order of their latest calls.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<StaffAvailabilityView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Example: initMenu(a) then initMenu(b) before any view attaches leaves one InitMenuCommand
     * carrying b.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<StaffAvailabilityView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The two setTitle overloads use distinct command classes, and the strategy matches by class.
     * A resource title and a string title can therefore both stay queued, and the one called last
     * runs last on replay.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<StaffAvailabilityView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the tag setTitle with SetTitleCommand; only the class differs, and that is what keeps
     * the two overloads apart in the queue.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<StaffAvailabilityView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Visibility flags replay as their last value: setProgressVisibility(true) followed by
     * setProgressVisibility(false) leaves only the false command.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<StaffAvailabilityView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * The error flag is queued apart from the progress flag, so a reattached view gets the latest
     * value of each.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<StaffAvailabilityView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * If no view is attached, the early return skips the removal, so the message waits for the
     * next view and is shown once.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<StaffAvailabilityView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<StaffAvailabilityView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown travel with the command; because it is one-shot, a snackbar sent
     * while detached is shown once on attach, not on every reattach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<StaffAvailabilityView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Each call made while detached adds its own entry, so two popups sent before attach are both
     * shown, in order.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<StaffAvailabilityView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Because it is one-shot, a delivered navigation is not repeated when the view reattaches; a
     * call made while detached is carried out once on attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<StaffAvailabilityView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate classes, so a replay may run both in the order of
     * their latest calls; for example, show then hide replays as show, hide.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<StaffAvailabilityView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<StaffAvailabilityView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Handled as one-shot in the same way as navigateToBrowser, with the URL kept as a plain
     * string.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<StaffAvailabilityView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other one-shot commands, this is removed from the queue once the call has gone to
     * every attached view.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (this.hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<StaffAvailabilityView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StaffAvailabilityView) {
            mvpView.openSignInScreen(url)
        }
    }
}
