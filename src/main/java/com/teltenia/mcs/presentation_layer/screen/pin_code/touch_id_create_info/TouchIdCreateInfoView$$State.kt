/*
 * Records each call that a presenter makes on the touch ID info screen as a Moxy command, sends it
 * to every attached view, and keeps it in a queue so that a view attached later can be brought to
 * the same state. Each override builds its command and passes it to mViewCommands.beforeApply. It
 * returns early when no view is attached; otherwise it calls the same method on every view in
 * mViews and ends with afterApply. The inner command classes hold the call's arguments so that the
 * queue can replay them through apply. The strategy class each command names decides which
 * commands stay in the queue.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" suffix of the view's name
class `TouchIdCreateInfoView$$State` : MvpViewState<TouchIdCreateInfoView>(), TouchIdCreateInfoView {

    override fun initToolbar() {
        // The command is built even when no view exists, because later attaches read the queue,
        // not a view.
        val command = InitToolbarCommand()
        // beforeApply runs before the view check, so the command enters the queue under its
        // strategy whether or not a view is attached. AddToEndSingleStrategy first drops any
        // earlier command of the same class, so repeated initToolbar calls leave a single entry.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped. A one-execution
        // command therefore stays queued and reaches the next view that attaches instead of being
        // lost.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call directly; the queued copy serves only views that
        // attach afterwards.
        for (view: TouchIdCreateInfoView in mViews) {
            view.initToolbar()
        }
        // afterApply runs only after the views have been called; for one-execution commands this
        // is the step that takes them out of the queue.
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is stored inside the command and stays in the queue, so a
        // re-attached view gets the same back-button callback, and whatever the lambda captures
        // stays reachable while it is queued.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun setButtonsProgress() {
        // Set and hide are separate command classes, so each keeps only its own latest entry.
        // After set, hide, set, the queue order is hide then set, and a replay ends with the
        // progress shown.
        val command = SetButtonsProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.setButtonsProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideButtonsProgress() {
        // After set then hide, the queue holds set before hide, so a replay ends with the buttons
        // back. A later set call moves its entry behind this one and reverses that outcome.
        val command = HideButtonsProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.hideButtonsProgress()
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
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
        for (view: TouchIdCreateInfoView in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        // Resource and string titles use different command classes, so AddToEndSingleStrategy
        // keeps one of each. After setTitle(res) then setTitle("x"), a replay applies the resource
        // title first and the string last, leaving "x" shown.
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        // SetTitle1Command shares the "setTitle" tag with SetTitleCommand, but the strategy
        // compares command classes, so neither replaces the other.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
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
        for (view: TouchIdCreateInfoView in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // Messages use a one-execution command. With a view attached the message shows once and
        // afterApply removes it; with none attached it waits in the queue and shows on the next
        // attach only.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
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
        for (view: TouchIdCreateInfoView in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Both the text and the countdown flag are captured, so a snackbar requested while no view
        // is attached appears with the same settings once a view attaches.
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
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
        for (view: TouchIdCreateInfoView in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        // Opening a browser is one-execution, so a view attached again later does not open the
        // page a second time. A request made without a view opens the page at the next attach.
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        // Show and hide keyboard are separate classes, so, as with the button progress pair,
        // whichever was queued later decides the keyboard state after a replay.
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: TouchIdCreateInfoView in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A command with no arguments still carries a strategy. Here a later initToolbar call replaces
     * the queued one, so a replay sets up the toolbar once.
     */
    inner class InitToolbarCommand internal constructor() : ViewCommand<TouchIdCreateInfoView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.initToolbar()
        }
    }

    /**
     * iconRes and callback are kept as fields because apply may run later from the queue, on a
     * view other than the one attached when the call was made.
     */
    inner class InitToolbarBackButtonCommand internal constructor(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<TouchIdCreateInfoView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class SetButtonsProgressCommand internal constructor() : ViewCommand<TouchIdCreateInfoView>("setButtonsProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.setButtonsProgress()
        }
    }

    inner class HideButtonsProgressCommand internal constructor() : ViewCommand<TouchIdCreateInfoView>("hideButtonsProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.hideButtonsProgress()
        }
    }

    inner class ClearMenuCommand internal constructor() : ViewCommand<TouchIdCreateInfoView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand internal constructor(val menuRes: Int) : ViewCommand<TouchIdCreateInfoView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand internal constructor(val titleRes: Int) : ViewCommand<TouchIdCreateInfoView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command internal constructor(val title: String) : ViewCommand<TouchIdCreateInfoView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<TouchIdCreateInfoView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<TouchIdCreateInfoView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Unlike the state commands above, this one uses OneExecutionStateStrategy, so it is not
     * replayed once it has reached a view.
     */
    inner class ShowMessageCommand internal constructor(val message: String) : ViewCommand<TouchIdCreateInfoView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<TouchIdCreateInfoView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand internal constructor(val text: String, val isCountdown: Boolean) : ViewCommand<TouchIdCreateInfoView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand internal constructor(val message: String) : ViewCommand<TouchIdCreateInfoView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) : ViewCommand<TouchIdCreateInfoView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand internal constructor() : ViewCommand<TouchIdCreateInfoView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand internal constructor(val viewId: Int) : ViewCommand<TouchIdCreateInfoView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Открыть Custom Tabs
     */
    override fun openCustomTabsView(url: String) {
        // Follows the same path as the other overrides: queue the command first, then deliver it
        // to the attached views, then let the strategy clean up.
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        // Without a view the URL stays queued under the one-execution strategy, and the custom tab
        // opens when a view attaches.
        if (hasNotView()) return
        for (view: TouchIdCreateInfoView in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a view attached again later does not open the tab a second time.
     */
    inner class OpenCustomTabsViewCommand internal constructor(val url: String) : ViewCommand<TouchIdCreateInfoView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Открыть страницу входа
     */
    override fun openSignInScreen(url: String) {
        // As with openCustomTabsView, each request opens the sign-in screen once. Without a view,
        // the request waits in the queue for the next attach.
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: TouchIdCreateInfoView in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps url for a possible replay. Once the command has been delivered it is removed, so a
     * single request is not replayed on later attaches.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) : ViewCommand<TouchIdCreateInfoView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TouchIdCreateInfoView) {
            mvpView.openSignInScreen(url)
        }
    }

}
