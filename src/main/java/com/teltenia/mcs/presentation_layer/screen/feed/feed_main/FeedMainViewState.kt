/*
 * Records each FeedMainView call as a command and forwards it to every attached view, so a view
 * that attaches or reattaches later can be brought up to date. Each method builds a command and
 * passes it to mViewCommands.beforeApply, where the command's strategy adds, replaces or ignores
 * it in the saved queue. The method stops there if no view is attached; otherwise it calls the
 * same method on each view in mViews and then calls afterApply. Commands left in the queue are
 * replayed in order when a view attaches. Calls that arrive while no view is attached are
 * therefore recorded rather than lost, except those under SkipStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.AccessSettings

/**
 * Implements every FeedMainView method with the same record-then-forward shape, including the
 * toolbar, menu, message and keyboard methods that FeedMainView inherits through BaseFragmentView.
 */
class `FeedMainView$$State` : MvpViewState<FeedMainView>(), FeedMainView {
    /**
     * Holds the argument so the call can be replayed later. Under AddToEndSingleStrategy a new
     * InitViewCommand removes the queued one, so only the latest accessSettings is replayed.
     */
    inner class InitViewCommand(val accessSettings: AccessSettings) :
        ViewCommand<FeedMainView>("initView", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a view that attaches after the command was queued,
         * and repeats the original call with the captured argument.
         */
        override fun apply(mvpView: FeedMainView) {
            mvpView.initView(accessSettings)
        }
    }

    override fun initView(accessSettings: AccessSettings) {
        val command = InitViewCommand(accessSettings)
        // The command is recorded before the attach check, so the call survives even when no view
        // is attached yet.
        mViewCommands.beforeApply(command)
        // With no view attached the command stays queued and is applied on attach. afterApply is
        // not reached on this path.
        if (hasNotView()) {
            return
        }
        // Each attached view is called directly rather than through command.apply; both paths end
        // in the same view method.
        for (view in mViews) {
            view.initView(accessSettings)
        }
        // Gives the strategy its post-apply hook. Under AddToEndSingleStrategy the command stays
        // queued, so a view attaching later still gets it.
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply.
     * The tooltip therefore shows once: either now or, if no view is attached, on the next attach.
     */
    inner class ShowFabTooltipCommand : ViewCommand<FeedMainView>("showFabTooltip", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.showFabTooltip()
        }
    }

    override fun showFabTooltip() {
        val command = ShowFabTooltipCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showFabTooltip()
        }
        // Removes the tooltip command once the attached views have shown it, so a later reattach
        // does not show it again.
        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot. A user passed while no view is attached is delivered on the next attach and
     * then forgotten, so later reattaches do not get initUser again.
     */
    inner class InitUserCommand(val user: User) :
        ViewCommand<FeedMainView>("initUser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.initUser(user)
        }
    }

    override fun initUser(user: User) {
        val command = InitUserCommand(user)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initUser(user)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue, so this dialog request reaches only the views
     * attached at the time of the call.
     */
    inner class OpenHotHazardButtonsDialogCommand :
        ViewCommand<FeedMainView>("openHotHazardButtonsDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.openHotHazardButtonsDialog()
        }
    }

    override fun openHotHazardButtonsDialog() {
        val command = OpenHotHazardButtonsDialogCommand()
        mViewCommands.beforeApply(command)
        // Because nothing was queued, returning here drops the request for good, and a view
        // attaching later never opens the dialog.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openHotHazardButtonsDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy never replaces a queued command. Three calls with different images queue
     * three commands, and a reattaching view gets all three in order, ending on the last image.
     */
    inner class SetHolidayBackgroundCommand(val image: Int) :
        ViewCommand<FeedMainView>("setHolidayBackground", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.setHolidayBackground(image)
        }
    }

    override fun setHolidayBackground(image: Int) {
        val command = SetHolidayBackgroundCommand(image)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setHolidayBackground(image)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each new toolbar set-up replaces the previously queued copy, so at most one
     * InitToolbarCommand is replayed.
     */
    inner class InitToolbarCommand : ViewCommand<FeedMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The queued command keeps a reference to the callback lambda until a newer
     * InitToolbarBackButtonCommand replaces it. A null callback is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FeedMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<FeedMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<FeedMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<FeedMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This shares the tag with SetTitleCommand, but single-entry replacement matches on the
     * command class. A queued resource title and a queued string title can therefore both be
     * replayed, in the order they were last issued.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<FeedMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is replayed: after setProgressVisibility(true) then
     * setProgressVisibility(false), a reattaching view gets only false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same latest-only rule as the progress flag, tracked separately because the
     * command class differs.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Messages are one-shot. Two messages sent while no view is attached both stay queued, are
     * shown in order on the next attach, and are then removed.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The text and the countdown flag travel in one command, so a replay shows the snackbar with
     * the same pair.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation runs once. A queued Uri opens the browser on the next attach only and is not
     * replayed after later reattaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard use different command classes. Each keeps its own latest
     * entry, so both can be replayed, ordered by when each was last issued.
     */
    inner class HideKeyboardCommand : ViewCommand<FeedMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId is kept. For example, showKeyboard(1) then showKeyboard(2) leaves
     * only the command for 2 queued.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the other navigation commands, so the url is not replayed once a view has
     * applied it.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FeedMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Handled the same one-shot way as openCustomTabsView: the url is kept until a view has
     * applied it.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FeedMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedMainView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        // Clears the sign-in command from the queue once the attached views have handled it.
        mViewCommands.afterApply(command)
    }
}
