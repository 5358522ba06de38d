/*
 * Records each call made to the filter-status screen as a Moxy view command, so a presenter can
 * call the view whether or not one is attached. Each override builds its command, lets the command
 * queue apply that command's strategy, then either stops when no view is attached or forwards the
 * call to every attached view and lets the strategy finish. When a view attaches later, Moxy
 * replays the queued commands through their apply methods. The strategy chosen for each command
 * therefore decides what a reattached or recreated screen sees.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_status

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus

// Moxy resolves the view state class by this generated name
class `FilterStatusView$$State` : MvpViewState<FilterStatusView>(), FilterStatusView {

    /**
     * With AddToEndStrategy every call is appended to the queue. Calling setList three times while
     * detached replays all three lists in that order on attach, so the screen ends on the last
     * one.
     */
    override fun setList(list: List<Pair<MalfunctionRequestStatus, Boolean>>) {
        val command = SetListCommand(list)
        // This runs before the attach check so that the command is queued even when no view exists
        // yet.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply. The one-shot commands below are removed only in
        // afterApply, so they wait in the queue until a view attaches.
        if (hasNotView()) {
            return
        }

        // mViews can hold more than one view. Each view gets the call directly, not through the
        // command's apply.
        for (view in mViews) {
            view.setList(list)
        }

        // AddToEndStrategy leaves the queue unchanged here, so the list stays available for later
        // replay.
        mViewCommands.afterApply(command)
    }

    inner class SetListCommand(val list: List<Pair<MalfunctionRequestStatus, Boolean>>) :
        ViewCommand<FilterStatusView>("setList", AddToEndStrategy::class.java) {
        /**
         * Invoked only when the queue is replayed to a newly attached view. The live path above
         * calls the views directly.
         */
        override fun apply(mvpView: FilterStatusView) {
            mvpView.setList(list)
        }
    }

    /**
     * AddToEndSingleStrategy drops an earlier queued InitToolbarCommand when a new one arrives, so
     * a reattached view sets up the toolbar once rather than once per call.
     */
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

    inner class InitToolbarCommand :
        ViewCommand<FilterStatusView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is kept inside the queued command, so a view attached later gets the
        // same callback object. Anything the lambda captures stays reachable for as long as the
        // command is queued.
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

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FilterStatusView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so each is deduplicated on its
     * own. Example: initMenu(a), clearMenu(), initMenu(b) leaves the queue as clearMenu then
     * initMenu(b), and replay clears the menu and then inflates b.
     */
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

    inner class ClearMenuCommand :
        ViewCommand<FilterStatusView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Calling initMenu(b) and then clearMenu() leaves both commands queued in that order, so
     * replay also ends with an empty menu, matching the live view.
     */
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

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FilterStatusView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The Int and String overloads use different command classes, so each keeps its own latest
     * value. Example: setTitle(res1), setTitle("Text"), setTitle(res2) leaves the String command
     * followed by the res2 command in the queue, and after replay the resource title is shown, as
     * it was live.
     */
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FilterStatusView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        // SetTitle1Command keeps the String overload's command apart from SetTitleCommand, even
        // though both carry the tag "setTitle".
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

    inner class SetTitle1Command(val title: String) :
        ViewCommand<FilterStatusView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest visibility is kept. Calling true and then false while detached replays just
     * false.
     */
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterStatusView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * This is kept separately from progress visibility, so a reattached view restores both flags,
     * in the order they were last set.
     */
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterStatusView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command in afterApply. A message delivered to an
     * attached view is not shown again after reattachment, while one sent with no view attached is
     * shown once when a view attaches.
     */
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

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FilterStatusView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.showMessage(message)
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterStatusView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown are stored in the command, so a snackbar that was queued while
     * detached is replayed with the same countdown flag.
     */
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FilterStatusView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * This is one-shot like showMessage, so a recreated screen does not show the popup again.
     */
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

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FilterStatusView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * This is one-shot, so recreating the screen after navigation does not open the browser a
     * second time.
     */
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

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FilterStatusView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so both can stay queued.
     * Replay runs them in the order they were last called, which leaves the keyboard in the latest
     * requested state.
     */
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

    inner class HideKeyboardCommand :
        ViewCommand<FilterStatusView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the latest viewId is replayed. An earlier ShowKeyboardCommand for another view is
     * dropped from the queue.
     */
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FilterStatusView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * This is one-shot. Each call made while detached is appended, so two calls made before a view
     * attaches open the tab twice on attach.
     */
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

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FilterStatusView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * This is one-shot like openCustomTabsView. The url is kept in the queue until a view attaches
     * and the command runs once.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FilterStatusView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterStatusView) {
            mvpView.openSignInScreen(url)
        }
    }

}
