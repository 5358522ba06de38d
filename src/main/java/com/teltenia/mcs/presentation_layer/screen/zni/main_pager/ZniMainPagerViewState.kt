/*
 * Records each call made on the pager view as a command object and forwards it to every attached
 * view, so that a view attaching later can be brought up to date. Each method builds its command
 * and passes it to mViewCommands.beforeApply, where the command's strategy decides whether it
 * joins the replay queue. Only after that, and only if a view is attached, is the call forwarded
 * and afterApply run. AddToEndSingleStrategy keeps at most one command of each class, SkipStrategy
 * never queues, and OneExecutionStateStrategy keeps a command queued until it has reached a view
 * once.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_pager

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.VPAdapterItem

// Moxy resolves the view state class by this name
class `ZniMainPagerView$$State` : MvpViewState<ZniMainPagerView>(), ZniMainPagerView {
    /**
     * Every override below follows this same sequence. beforeApply comes first so that the command
     * is recorded even while no view is attached. hasNotView is true when the view list is null or
     * empty; in that case the call is only queued, and it reaches a view when one attaches and the
     * queue is replayed.
     */
    override fun initAdapter(tabs: List<VPAdapterItem>) {
        val command = InitAdapterCommand(tabs)
        // Under AddToEndSingleStrategy, any earlier InitAdapterCommand is removed and this one is
        // appended, so a view attaching later receives only the most recent tabs list, not every
        // list that was sent.
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.initAdapter(tabs)
            }
            // afterApply runs only when at least one view received the call. It removes
            // OneExecutionStateStrategy commands from the queue and leaves commands of the other
            // strategies in place.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Stores the same tabs list reference it was given; apply passes it to a view when the queue
     * is replayed on attach.
     */
    inner class InitAdapterCommand constructor(
        val tabs: List<VPAdapterItem>
    ) : ViewCommand<ZniMainPagerView>("initAdapter", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.initAdapter(tabs)
        }
    }

    /**
     * Position, offset and title are replaced together. After calls (0, 0, "A") and then (1, 0,
     * "B"), only the second triple stays queued, and that is what a re-attached view receives.
     */
    override fun changeToolbarTitle(position: Int, offset: Int, title: String) {
        val command = ChangeToolbarTitleCommand(position, offset, title)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.changeToolbarTitle(position, offset, title)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ChangeToolbarTitleCommand constructor(
        val position: Int,
        val offset: Int,
        val title: String
    ) : ViewCommand<ZniMainPagerView>("changeToolbarTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.changeToolbarTitle(position, offset, title)
        }
    }

    /**
     * SkipStrategy leaves the queue unchanged in beforeApply, so only views attached at call time
     * show the dialog. If none is attached, the request is dropped and nothing is replayed later.
     */
    override fun showInfoServiceDialog() {
        val command = ShowInfoServiceDialogCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.showInfoServiceDialog()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowInfoServiceDialogCommand : ViewCommand<ZniMainPagerView>(
        "showInfoServiceDialog", SkipStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.showInfoServiceDialog()
        }
    }

    /**
     * Both flags travel in one command, so a later call replaces the earlier pair as a whole, and
     * replay never mixes values from two different calls.
     */
    override fun updateMenu(needShowMainMenu: Boolean, isDefaultZniFilter: Boolean) {
        val command = UpdateMenuCommand(needShowMainMenu, isDefaultZniFilter)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.updateMenu(needShowMainMenu, isDefaultZniFilter)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class UpdateMenuCommand constructor(
        val needShowMainMenu: Boolean,
        val isDefaultZniFilter: Boolean
    ) : ViewCommand<ZniMainPagerView>("updateMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.updateMenu(needShowMainMenu, isDefaultZniFilter)
        }
    }

    /**
     * Skipped like showInfoServiceDialog: the zniType reaches only the views attached right now
     * and is not remembered, so a view that attaches afterwards never sees it.
     */
    override fun triggerFilterDialog(zniType: ZniType) {
        val command = TriggerFilterDialogCommand(zniType)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.triggerFilterDialog(zniType)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class TriggerFilterDialogCommand constructor(
        val zniType: ZniType
    ) : ViewCommand<ZniMainPagerView>("triggerFilterDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.triggerFilterDialog(zniType)
        }
    }

    /**
     * Same skip behaviour: a menu state change requested while no view is attached is lost.
     */
    override fun triggerChangeMenuState(zniType: ZniType) {
        val command = TriggerChangeMenuStateCommand(zniType)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.triggerChangeMenuState(zniType)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class TriggerChangeMenuStateCommand constructor(
        val zniType: ZniType
    ) : ViewCommand<ZniMainPagerView>("triggerChangeMenuState", SkipStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.triggerChangeMenuState(zniType)
        }
    }

    /**
     * initToolbar and the overrides after it serve the base fragment view methods. Their
     * strategies come from the class passed to each command's constructor.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.initToolbar()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class InitToolbarCommand : ViewCommand<ZniMainPagerView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda, null or not, is stored in the command and stays referenced by the queue
     * until a newer InitToolbarBackButtonCommand replaces it, so a re-attached view receives the
     * same callback again.
     */
    override fun initToolbarBackButton(
        iconRes: Int,
        callback: (() -> Boolean)?
    ) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.initToolbarBackButton(iconRes, callback)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class InitToolbarBackButtonCommand constructor(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<ZniMainPagerView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so AddToEndSingleStrategy keeps
     * one of each, and replay follows their queue order. Tracing initMenu(a), clearMenu(),
     * initMenu(b): the queue goes [init a], then [init a, clear], then [clear, init b]. A
     * re-attached view therefore clears its menu first and then receives initMenu(b).
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.clearMenu()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ClearMenuCommand : ViewCommand<ZniMainPagerView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.initMenu(menuRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class InitMenuCommand constructor(
        val menuRes: Int
    ) : ViewCommand<ZniMainPagerView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This overload and setTitle(String) share the tag "setTitle" but use different command
     * classes, and AddToEndSingleStrategy matches by class, so the latest of each stays queued.
     * Calling setTitle(r) then setTitle("X") leaves [r, "X"], and replay ends on "X". A further
     * setTitle(r2) gives ["X", r2], and replay ends on r2.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.setTitle(titleRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetTitleCommand constructor(
        val titleRes: Int
    ) : ViewCommand<ZniMainPagerView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.setTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetTitle1Command constructor(
        val title: String
    ) : ViewCommand<ZniMainPagerView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress and error visibility are separate command classes, each keeping only its latest
     * flag. Replay restores both independently, in the order their last calls were made.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.setProgressVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetProgressVisibilityCommand constructor(
        val isVisible: Boolean
    ) : ViewCommand<ZniMainPagerView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.setErrorVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetErrorVisibilityCommand constructor(
        val isVisible: Boolean
    ) : ViewCommand<ZniMainPagerView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy appends the message in beforeApply. If a view is attached, the
     * message is shown and afterApply removes it. Otherwise it waits in the queue, is shown once
     * by the next view to attach and is removed then, so a message is not repeated on every
     * re-attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMessageCommand constructor(
        val message: String
    ) : ViewCommand<ZniMainPagerView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Only the latest bottom menu visibility is kept for replay.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.initBottomMenuVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class InitBottomMenuVisibilityCommand constructor(
        val isVisible: Boolean
    ) : ViewCommand<ZniMainPagerView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Text and countdown flag are delivered once. Two snackbars sent while no view is attached
     * both stay queued, because this strategy does not drop earlier commands.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.showAccentSnackbar(text, isCountdown)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowAccentSnackbarCommand constructor(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<ZniMainPagerView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.showBottomPopup(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowBottomPopupCommand constructor(
        val message: String
    ) : ViewCommand<ZniMainPagerView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * One-shot like showMessage: a view created again after the browser was opened does not open
     * it a second time, while a request made with no view attached still reaches the next view.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.navigateToBrowser(uri)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class NavigateToBrowserCommand constructor(
        val uri: Uri
    ) : ViewCommand<ZniMainPagerView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are distinct classes under AddToEndSingleStrategy, so both may
     * sit in the queue. The one called more recently is later in the queue and is applied last on
     * replay; for example, showKeyboard(5) followed by hideKeyboard replays hide after show.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ZniMainPagerView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is replayed as given; a newer showKeyboard call replaces it.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.showKeyboard(viewId)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowKeyboardCommand constructor(
        val viewId: Int
    ) : ViewCommand<ZniMainPagerView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Delivered once, like navigateToBrowser; the url string is passed through unchanged.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.openCustomTabsView(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class OpenCustomTabsViewCommand constructor(
        val url: String
    ) : ViewCommand<ZniMainPagerView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * A sign-in request issued while no view is attached is held until a view attaches, then
     * opened once, after which it leaves the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (!hasNotView()) {
            for (view: ZniMainPagerView in mViews) {
                view.openSignInScreen(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class OpenSignInScreenCommand constructor(
        val url: String
    ) : ViewCommand<ZniMainPagerView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ZniMainPagerView) {
            mvpView.openSignInScreen(url)
        }
    }
}
