/*
 * Records each call made on the vacation schedule screen's view as a command and forwards it to
 * every attached view, so a view that attaches later still receives the queued state. Each method
 * builds its command and passes it to mViewCommands.beforeApply so the command's strategy can
 * update the queue. It returns early when no view is attached; otherwise it calls the same method
 * on each view in mViews and then calls afterApply. AddToEndSingleStrategy commands stay queued
 * for replay, while OneExecutionStateStrategy commands are dropped once delivered. Besides the
 * screen's own two calls, the class also covers the calls inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.VPAdapterItem

class `VacationScheduleMainView$$State` :
    MvpViewState<VacationScheduleMainView>(),
    VacationScheduleMainView {


    /**
     * Carries the legend flag so that apply can replay the call on a view that was not attached
     * when the call was made.
     */
    inner class SetLegendVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationScheduleMainView>("setLegendVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.setLegendVisibility(isVisible)
        }
    }

    /**
     * Uses the same record-then-deliver order as every method below. For example, calling
     * setLegendVisibility(false) with no view queues the command, and a view attached afterwards
     * receives false from the queue.
     */
    override fun setLegendVisibility(isVisible: Boolean) {
        val command = SetLegendVisibilityCommand(isVisible)
        // Recording comes before the view check so the call is not lost when nothing is attached.
        // Under AddToEndSingleStrategy it replaces an earlier queued legend command instead of
        // stacking on top of it.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped as well, so the command stays in the queue
        // until a view attaches and the queue replays it.
        if (hasNotView()){
            return
        }

        // Every attached view gets the same value, which keeps several attached views in step.
        for (view in mViews) { view.setLegendVisibility(isVisible) }
        // Lets the strategy act after delivery; an AddToEndSingleStrategy command stays in the
        // queue for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list it was given, so a view attaching later is initialized with the last list
     * passed to initView.
     */
    inner class InitViewCommand(val items: List<VPAdapterItem>) :
        ViewCommand<VacationScheduleMainView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.initView(items)
        }
    }

    /**
     * An empty list is recorded and forwarded like any other; no check is made on the items here.
     */
    override fun initView(items: List<VPAdapterItem>) {
        val command = InitViewCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.initView(items) }
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so replaying it simply repeats initToolbar on the newly attached view.
     */
    inner class InitToolbarCommand : ViewCommand<VacationScheduleMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the callback lambda together with the icon, so the lambda stays reachable for as long
     * as the command is queued. A null callback is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<VacationScheduleMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate commands, so both can sit in the queue at once. Each new
     * call is added at the end, so on replay whichever of the two was called last also runs last.
     */
    inner class ClearMenuCommand : ViewCommand<VacationScheduleMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<VacationScheduleMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes a resource id and is replayed with the last id passed.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<VacationScheduleMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload takes a ready string instead of a resource id. It is its own command class,
     * although it reuses the "setTitle" tag.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<VacationScheduleMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are independent commands, so a view attaching later receives
     * the last value set for each one.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationScheduleMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationScheduleMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command is queued by beforeApply and removed by
     * afterApply once shown. A message delivered to an attached view is therefore not shown again
     * when a view attaches later.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<VacationScheduleMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * If no view is attached, the message stays queued and is shown to the next view that
     * attaches, then dropped.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other visibility flags, only the last value is kept for replay.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationScheduleMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * Text and isCountdown travel together in one command, so a replay shows the snackbar with the
     * same countdown setting.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<VacationScheduleMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is a one-shot command like showMessage, so each popup is delivered once, either now or
     * to the next attached view.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<VacationScheduleMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot, so reattaching a view does not open the browser a second time for
     * the same call.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<VacationScheduleMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate commands, so a view attaching later can receive
     * both, in the order they were last called.
     */
    inner class HideKeyboardCommand : ViewCommand<VacationScheduleMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    /**
     * viewId is passed through without any check; what it refers to is left to the view.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<VacationScheduleMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    /**
     * Both openCustomTabsView and openSignInScreen are one-shot. Each call is delivered once,
     * either now to the attached views or later to the next view that attaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<VacationScheduleMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        for (view in mViews) { view.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<VacationScheduleMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationScheduleMainView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()){
            return
        }

        // Every view attached at this moment opens the sign-in screen; afterApply then removes the
        // command so it is not replayed.
        for (view in mViews) { view.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

}
