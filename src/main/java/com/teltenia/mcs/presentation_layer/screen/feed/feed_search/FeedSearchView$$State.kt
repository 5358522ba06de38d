/*
 * Records each presenter call to the feed search screen as a command object, so that a screen
 * which is detached or recreated can be brought back to the same look. Each override follows one
 * order: it builds the command and passes it to mViewCommands.beforeApply so the queue's strategy
 * can store or replace it. It stops there if no view is attached; otherwise it calls the same
 * method on every attached view and then calls afterApply. The inner command classes hold the
 * arguments and repeat the call through apply when the queue is restored to a view. Commands with
 * AddToEndSingleStrategy stay queued as remembered state, while those with
 * OneExecutionStateStrategy run once and are then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel

// Moxy resolves the view state by this exact class name
class `FeedSearchView$$State` : MvpViewState<FeedSearchView>(), FeedSearchView {
    /**
     * The list goes into the queue, so a view that attaches later gets the last list replayed.
     * Under AddToEndSingleStrategy a second call replaces the earlier command of the same kind, so
     * two updates made before attach replay as one.
     */
    override fun updateList(list: List<FeedSearchModel>) {
        val listCommand = UpdateListCommand(list)
        // beforeApply has to run before the view check, because that step stores the command. A
        // call made while no view is attached is therefore kept for replay on attach instead of
        // being lost.
        mViewCommands.beforeApply(listCommand)

        // hasNotView is true when mViews is empty. Returning here skips afterApply, which leaves
        // the command queued as if it had not yet run.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly. The command object is used only for a later
        // replay, not for this live delivery.
        for (view in mViews) {
            view.updateList(list)
        }

        // afterApply runs only after all attached views have handled the call, which gives the
        // strategy its chance to keep or remove the command.
        mViewCommands.afterApply(listCommand)
    }

    override fun updateCurrentSearch(search: String) {
        // A later call replaces the queued search text. For example, calls with "a" and then "ab"
        // leave only "ab" to be shown by a restored view.
        val listCommand = UpdateCurrentSearchCommand(search)
        mViewCommands.beforeApply(listCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateCurrentSearch(search)
        }

        mViewCommands.afterApply(listCommand)
    }

    override fun setEditTextSearchHint(hint: String) {
        val editTextSearchHintCommand = SetEditTextSearchHintCommand(hint)
        mViewCommands.beforeApply(editTextSearchHintCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEditTextSearchHint(hint)
        }

        mViewCommands.afterApply(editTextSearchHintCommand)
    }

    /**
     * Visibility is boolean state. After calls with true and then false, only the false command is
     * left to replay.
     */
    override fun setSearchTypeScrollViewVisibility(isVisible: Boolean) {
        val setSearchTypeScrollViewVisibilityCommand =
            SetSearchTypeScrollViewVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setSearchTypeScrollViewVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSearchTypeScrollViewVisibility(isVisible)
        }

        mViewCommands.afterApply(setSearchTypeScrollViewVisibilityCommand)
    }

    override fun initToolbar() {
        // The command has no arguments but is still queued, so a view that attaches later also has
        // initToolbar run on it.
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(initToolbarCommand)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // callback may be null. The command keeps the same reference and passes it unchanged to
        // every view, including views restored later.
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    override fun clearMenu() {
        // clearMenu and initMenu are separate command types, so both can stay queued. They replay
        // in the order of their latest calls; for example, clearMenu then initMenu(r) replays as a
        // clear followed by inflating r.
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(clearMenuCommand)
    }

    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(initMenuCommand)
    }

    override fun setTitle(titleRes: Int) {
        // The Int overload queues SetTitleCommand, and the String overload below queues
        // SetTitle1Command, which is a different class that shares the "setTitle" tag.
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    override fun showMessage(message: String) {
        // Under OneExecutionStateStrategy, an attached view shows the message once and afterApply
        // then removes it. With no view attached, the message waits in the queue, is shown on the
        // next attach, and is then dropped.
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(showMessageCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // text and isCountdown are captured together, so a delayed replay shows the snackbar with
        // the flag given at call time.
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(showBottomPopupCommand)
    }

    override fun navigateToBrowser(uri: Uri) {
        // This is a one-shot command, so a restored view does not reopen the browser once the
        // command has already run on a view.
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard are separate command types under AddToEndSingleStrategy,
        // so both can remain queued. A restored view replays them in the order of their latest
        // calls.
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(showKeyboardCommand)
    }

    override fun openCustomTabsView(url: String) {
        // This is a one-shot command, like openSignInScreen below. Each url is delivered to a view
        // exactly once, whether that happens now or on the next attach.
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(openSignInScreenCommand)
    }

    /**
     * Each inner class stores one call's arguments. The first constructor argument is the tag
     * string, and the second selects how the queue treats the command.
     */
    inner class UpdateListCommand(val list: List<FeedSearchModel>) :
        ViewCommand<FeedSearchView>("updateList", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when it restores state to a newly attached view. It repeats the
         * original method with the stored list.
         */
        override fun apply(mvpView: FeedSearchView) {
            mvpView.updateList(list)
        }
    }

    inner class UpdateCurrentSearchCommand(val search: String) :
        ViewCommand<FeedSearchView>("updateCurrentSearch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    inner class SetEditTextSearchHintCommand(val hint: String) :
        ViewCommand<FeedSearchView>("setEditTextSearchHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.setEditTextSearchHint(hint)
        }
    }

    inner class SetSearchTypeScrollViewVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedSearchView>(
            "setSearchTypeScrollViewVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.setSearchTypeScrollViewVisibility(isVisible)
        }
    }

    inner class InitToolbarCommand : ViewCommand<FeedSearchView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FeedSearchView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<FeedSearchView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<FeedSearchView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<FeedSearchView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String overload of setTitle. Apart from the argument type it mirrors
     * SetTitleCommand, including the tag.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<FeedSearchView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedSearchView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedSearchView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedSearchView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedSearchView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedSearchView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedSearchView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedSearchView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<FeedSearchView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedSearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<FeedSearchView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<FeedSearchView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FeedSearchView) {
            // Runs only while the command is still queued, which under OneExecutionStateStrategy
            // means until it has reached a view once.
            mvpView.openSignInScreen(url)
        }
    }
}
