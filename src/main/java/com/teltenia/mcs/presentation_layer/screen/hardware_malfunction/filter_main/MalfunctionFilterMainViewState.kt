/*
 * Acts as the view the presenter talks to: it wraps every view call in a ViewCommand, records it
 * in mViewCommands, forwards it to each attached view and then lets the command's strategy settle
 * the queue. Commands recorded while no view is attached stay queued and are replayed through
 * their apply methods when a view attaches, so the presenter can call viewState at any time. The
 * strategy decides what the queue keeps: AddToEndStrategy keeps every call, AddToEndSingleStrategy
 * keeps only the newest call of a command class, and OneExecutionStateStrategy drops a command
 * once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.MalfunctionFilter

class `MalfunctionFilterMainView$$State` : MvpViewState<MalfunctionFilterMainView>(),
    MalfunctionFilterMainView {

    /**
     * beforeApply must run before the hasNotView check, because it records the command even when
     * no view is attached; the early return then skips afterApply, so the command waits for
     * replay. With views present, the call reaches each one, and afterApply lets the strategy
     * settle the queue. Every other method here follows these same steps.
     */
    override fun setFiltersPreview(filter: MalfunctionFilter) {
        val command = SetFiltersPreviewCommand(filter)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setFiltersPreview(filter)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every preview, so the queue grows by one entry per filter emission. A
     * view that attaches later replays them in order and ends on the latest; for example, three
     * emissions while detached mean three setFiltersPreview calls on the new view.
     */
    inner class SetFiltersPreviewCommand(val filter: MalfunctionFilter) :
        ViewCommand<MalfunctionFilterMainView>("setFiltersPreview", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.setFiltersPreview(filter)
        }
    }

    /**
     * The queued entry is what lets a view that attaches later still get its toolbar set up.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, a second initToolbar call removes the earlier queued one
     * before adding itself, so replay sets the toolbar up only once.
     */
    inner class InitToolbarCommand :
        ViewCommand<MalfunctionFilterMainView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * A null callback is queued and forwarded as null; nothing here checks it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held inside the queued command, so it stays referenced until a newer
     * initToolbarBackButton call replaces it.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<MalfunctionFilterMainView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command classes, so each keeps its own newest entry, and
     * re-adding moves it to the end. For example, calling clearMenu, then initMenu, then clearMenu
     * again leaves the queue as initMenu followed by clearMenu, so replay ends with a cleared
     * menu.
     */
    inner class ClearMenuCommand :
        ViewCommand<MalfunctionFilterMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest menuRes survives, so a detached view that received two initMenu calls
     * replays just the second.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<MalfunctionFilterMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<MalfunctionFilterMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This String overload has its own command class, SetTitle1Command, even though both carry the
     * tag setTitle. Since the single strategy compares command classes, a queued title resource
     * and a queued title string can both survive, and they replay in queue order with the one
     * called last applied last.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<MalfunctionFilterMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility survives in the queue, so a view that attaches after a
     * true-then-false sequence replays just false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionFilterMainView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This follows the same single-entry rule as progress visibility, independently of it, so both
     * flags are restored on attach.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionFilterMainView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the message in afterApply once it is shown, so it does not
     * repeat when the view reattaches. If no view was attached, the early return skips afterApply
     * and the message appears on the next attach instead.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<MalfunctionFilterMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest bottom menu visibility is kept for replay.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MalfunctionFilterMainView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * text and isCountdown travel in one command, so replay shows exactly the pair given in the
     * call, at most once.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<MalfunctionFilterMainView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This command is one-shot like ShowMessageCommand: a popup requested while detached shows on
     * the next attach and is then dropped.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<MalfunctionFilterMainView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A pending uri opens once on the next attached view and is then dropped, so coming back to
     * the screen does not reopen the browser.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<MalfunctionFilterMainView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate classes under the single strategy, so both may
     * stay queued. Replay order follows which was called last; for example, show then hide replays
     * as show, hide, leaving the keyboard hidden.
     */
    inner class HideKeyboardCommand :
        ViewCommand<MalfunctionFilterMainView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest viewId is kept, so replay focuses the last requested view.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<MalfunctionFilterMainView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The url is opened once, on the first view available, and is then removed from the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<MalfunctionFilterMainView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The sign-in screen is opened at most once per call, even across detach and reattach, because
     * afterApply drops the command after it runs.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<MalfunctionFilterMainView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MalfunctionFilterMainView) {
            mvpView.openSignInScreen(url)
        }
    }

}
