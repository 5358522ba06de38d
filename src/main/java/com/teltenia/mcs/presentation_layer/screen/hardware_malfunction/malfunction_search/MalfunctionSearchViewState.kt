/*
 * Buffers calls made on MalfunctionSearchView and passes them on, so a presenter can drive a
 * screen that may be detached or recreated. Each override wraps its arguments in a ViewCommand
 * subclass and hands it to mViewCommands.beforeApply, so the command's strategy updates the replay
 * queue. It then forwards the call to each attached view and finishes with afterApply.
 * AddToEndSingleStrategy commands keep only their newest instance per command class and are
 * replayed to any view that attaches later. OneExecutionStateStrategy commands, such as messages,
 * popups and navigation, leave the queue after one delivery.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest
import com.teltenia.mcs.presentation_layer.state.SearchListViewState

//region updateList
class `MalfunctionSearchView$$State` : MvpViewState<MalfunctionSearchView>(), MalfunctionSearchView {
    override fun updateList(state: SearchListViewState<MalfunctionRequest>) {
        // The command is built before the view check, so the call is queued even when no view is
        // attached; every override below follows the same order.
        val command = UpdateListCommand(state)
        // For AddToEndSingleStrategy, beforeApply removes any earlier UpdateListCommand and
        // appends this one, so at most one list state stays queued.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here: nothing is forwarded and afterApply is
        // skipped, and the queued command waits until a view attaches.
        if (hasNotView()) return

        // Attached views get the call directly rather than through the command; the queued command
        // is applied only when a view is attached later.
        for (view in mViews) view.updateList(state)

        // Under AddToEndSingleStrategy, afterApply leaves the queue unchanged, so the command
        // stays there for later replay.
        mViewCommands.afterApply(command)
    }

    inner class UpdateListCommand(val state: SearchListViewState<MalfunctionRequest>) :
        ViewCommand<MalfunctionSearchView>("updateList", AddToEndSingleStrategy::class.java) {
        /**
         * apply is the path used on replay and passes the captured state on unchanged.
         */
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.updateList(state)
    }
    //endregion

    //region setSearchTypeScrollViewVisibility
    override fun setSearchTypeScrollViewVisibility(isVisible: Boolean) {
        // Only the newest visibility value is kept, so a recreated view gets the last value sent,
        // not the history.
        val command = SetSearchTypeScrollViewVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setSearchTypeScrollViewVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetSearchTypeScrollViewVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionSearchView>(
            "setSearchTypeScrollViewVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionSearchView) =
            mvpView.setSearchTypeScrollViewVisibility(isVisible)
    }
    //endregion

    //region initToolbar
    override fun initToolbar() {
        // The command has no arguments, so repeated calls collapse to one queued
        // InitToolbarCommand.
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbar()

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
            ViewCommand<MalfunctionSearchView>("initToolbar",
                    AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.initToolbar()
    }
    //endregion

    //region initToolbarBackButton
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is stored in the command and stays referenced while queued; on
        // replay the same lambda is handed to the new view.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<MalfunctionSearchView>("initToolbarBackButton",
                    AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.initToolbarBackButton(iconRes, callback)
    }
    //endregion

    //region clearMenu
    override fun clearMenu() {
        // ClearMenuCommand and InitMenuCommand are separate classes, so each can stay queued; on
        // replay they run in queue order, and the one called most recently runs last.
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.clearMenu()

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<MalfunctionSearchView>("clearMenu",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.clearMenu()
    }
    //endregion

    //region initMenu
    override fun initMenu(menuRes: Int) {
        // Calling initMenu again replaces the earlier InitMenuCommand and its menuRes.
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<MalfunctionSearchView>("initMenu",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.initMenu(menuRes)
    }
    //endregion

    //region setTitle
    override fun setTitle(titleRes: Int) {
        // This overload and setTitle(String) share the tag "setTitle" but use different classes,
        // and the strategy matches by class, so one of each can stay queued. Example:
        // setTitle(resId) then setTitle("A") queues [int, string], and replay leaves "A" shown; a
        // further setTitle(resId) removes the int entry and appends it, giving [string, int], so
        // the resource title wins.
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<MalfunctionSearchView>("setTitle",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.setTitle(titleRes)
    }
    //endregion

    //region setTitle
    override fun setTitle(title: String) {
        // SetTitle1Command is the class for the String overload, kept apart from SetTitleCommand
        // as described above.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<MalfunctionSearchView>("setTitle",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.setTitle(title)
    }
    //endregion

    //region setProgressVisibility
    override fun setProgressVisibility(isVisible: Boolean) {
        // The newest progress visibility is kept for replay, so a view recreated during loading
        // shows the spinner again.
        val command =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionSearchView>("setProgressVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.setProgressVisibility(isVisible)
    }
    //endregion

    //region setErrorVisibility
    override fun setErrorVisibility(isVisible: Boolean) {
        // The newest error visibility replaces any earlier one in the queue.
        val command =
            SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionSearchView>("setErrorVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.setErrorVisibility(isVisible)
    }
    //endregion

    //region showMessage
    override fun showMessage(message: String) {
        // Under OneExecutionStateStrategy, beforeApply appends the message, so a message sent
        // while detached is still delivered when a view attaches.
        val command =
            ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showMessage(message)

        // afterApply removes the message command, so a message already shown is not repeated when
        // the view is recreated.
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<MalfunctionSearchView>("showMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.showMessage(message)
    }
    //endregion

    //region initBottomMenuVisibility
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // The bottom menu visibility is replayed as its newest value under AddToEndSingleStrategy.
        val command =
            InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionSearchView>("initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.initBottomMenuVisibility(isVisible)
    }
    //endregion

    //region showSnackbar
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Text and countdown flag travel together in one command, so a replayed snackbar keeps
        // both.
        val command =
            ShowAccentSnackbarCommand(
                text,
                isCountdown
            )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showAccentSnackbar(text, isCountdown)

        // The snackbar is dropped from the queue here, so it is shown only once.
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<MalfunctionSearchView>("showAccentSnackbar",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.showAccentSnackbar(text, isCountdown)
    }
    //endregion

    //region showBottomPopup
    override fun showBottomPopup(message: String) {
        // One-shot: queued while detached, removed after its single delivery.
        val command =
            ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<MalfunctionSearchView>("showBottomPopup",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.showBottomPopup(message)
    }
    //endregion

    //region navigateToBrowser
    override fun navigateToBrowser(uri: Uri) {
        // The Uri is kept in the command until delivered; once afterApply removes it, a recreated
        // view does not open the browser again.
        val command =
            NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<MalfunctionSearchView>("navigateToBrowser",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.navigateToBrowser(uri)
    }
    //endregion

    //region hideKeyboard
    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard use different classes, so both can remain queued and
        // replay in the order they were last called.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<MalfunctionSearchView>("hideKeyboard",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.hideKeyboard()
    }
    //endregion

    //region showKeyboard
    override fun showKeyboard(viewId: Int) {
        // viewId names the view that should receive the keyboard; the newest viewId replaces the
        // previous one.
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<MalfunctionSearchView>("showKeyboard",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.showKeyboard(
            viewId
        )
    }
    //endregion

    //region openBrowser
    override fun openCustomTabsView(url: String) {
        // A one-shot navigation, delivered once and then dropped from the queue.
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<MalfunctionSearchView>("openCustomTabsView",
                OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.openCustomTabsView(url)
    }
    //endregion

    //region openSignInScreen
    override fun openSignInScreen(url: String) {
        // The sign-in url is delivered once and removed afterwards, so reattaching does not open
        // the sign-in screen again.
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<MalfunctionSearchView>("openSignInScreen",
                    OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionSearchView) = mvpView.openSignInScreen(url)
    }
    //endregion
}
