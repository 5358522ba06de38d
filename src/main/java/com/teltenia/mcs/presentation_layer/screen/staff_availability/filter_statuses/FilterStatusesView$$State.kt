/*
 * Records each call the presenter makes on FilterStatusesView and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Each override wraps its arguments
 * in a command, passes it to the shared mViewCommands queue through beforeApply, calls the same
 * method on each view in mViews, then calls afterApply. The strategy named by each command decides
 * what the queue keeps: AddToEndStrategy keeps every command, AddToEndSingleStrategy keeps only
 * the latest with the same tag, and OneExecutionStateStrategy drops the command once delivered.
 * Moxy replays the kept commands through apply when a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status

// Moxy locates the view state by this generated class name
class `FilterStatusesView$$State` : MvpViewState<FilterStatusesView>(), FilterStatusesView {

    /**
     * SetListCommand uses AddToEndStrategy, so every list stays queued. For example, calls with
     * lists A, B and C while detached replay A, B, then C on attach, and C is what the view ends
     * up showing.
     */
    override fun setList(list: List<Pair<Status, Boolean>>) {
        val command = SetListCommand(list)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no view attached this returns before afterApply, so the command stays queued and is
        // applied when a view attaches.
        if (hasNotView()) return

        // Live views get the call directly here; the queue is only replayed for views that attach
        // later.
        for (view in mViews) {
            view.setList(list)
        }

        // For AddToEndStrategy, afterApply leaves the command in the queue.
        mViewCommands.afterApply(command)
    }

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
     * The callback lambda is held in the queued command until a later initToolbarBackButton call
     * replaces it, and it is handed again to each view that attaches.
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
     * clearMenu and initMenu use different tags, so both can stay queued. After initMenu(m) then
     * clearMenu(), replay runs initMenu first and clearMenu last.
     */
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
     * A new initMenu call replaces only the earlier initMenu command and moves to the end of the
     * queue, after any queued clearMenu.
     */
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
     * Shares the "setTitle" tag with the String overload, so whichever title was set last is the
     * only one replayed.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Setting a String title drops a queued resource title; for example, setTitle(res) then
     * setTitle("x") replays only "x".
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

    /**
     * Only the latest value is kept; calling with true then false replays just false to a newly
     * attached view.
     */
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
     * Error and progress visibility use separate tags, so both latest values are replayed, in the
     * order they were last set.
     */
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
     * A one-shot command: it is delivered once and not replayed on later attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        // OneExecutionStateStrategy removes the command here after delivery; when no view was
        // attached the early return skips this, and the message is shown once on the next attach.
        mViewCommands.afterApply(command)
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
     * isCountdown travels with the text in a one-shot command and is not kept after delivery.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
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
     * The Uri is held in the queue until a view receives it once.
     */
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
     * Hiding and showing the keyboard use different tags, so the latest of each stays queued and
     * replay follows their order in the queue.
     */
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
     * Only the most recent viewId is kept for replay.
     */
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
     * Delivered once; while no view is attached the url stays queued.
     */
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
     * Delivered once, like the other navigation commands.
     */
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
     * Calls setList with the captured list when the queue is replayed; the list reference is
     * stored as given.
     */
    inner class SetListCommand(
            val list: List<Pair<Status, Boolean>>
    ) : ViewCommand<FilterStatusesView>("setList", AddToEndStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.setList(list)
        }
    }

    inner class InitToolbarCommand : ViewCommand<FilterStatusesView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Carries the icon resource and the nullable callback to apply on replay.
     */
    inner class InitToolbarBackButtonCommand(
            val iconRes: Int,
            val callback: (() -> Boolean)?
    ) : ViewCommand<FilterStatusesView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<FilterStatusesView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
            val menuRes: Int
    ) : ViewCommand<FilterStatusesView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
            val titleRes: Int
    ) : ViewCommand<FilterStatusesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Named differently only to avoid a clash with SetTitleCommand; its "setTitle" tag makes the
     * two replace each other in the queue.
     */
    inner class SetTitle1Command(
            val title: String
    ) : ViewCommand<FilterStatusesView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<FilterStatusesView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<FilterStatusesView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Tag and strategy make this command removed after one delivery.
     */
    inner class ShowMessageCommand(
            val message: String
    ) : ViewCommand<FilterStatusesView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<FilterStatusesView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both arguments are replayed together if delivery waits for a view.
     */
    inner class ShowAccentSnackbarCommand(
            val text: String,
            val isCountdown: Boolean
    ) : ViewCommand<FilterStatusesView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
            val message: String
    ) : ViewCommand<FilterStatusesView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
            val uri: Uri
    ) : ViewCommand<FilterStatusesView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<FilterStatusesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
            val viewId: Int
    ) : ViewCommand<FilterStatusesView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Applies openCustomTabsView with the stored url once.
     */
    inner class OpenCustomTabsViewCommand(
            val url: String
    ) : ViewCommand<FilterStatusesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Applies openSignInScreen with the stored url once, like the other one-shot commands.
     */
    inner class OpenSignInScreenCommand(
            val url: String
    ) : ViewCommand<FilterStatusesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterStatusesView) {
            mvpView.openSignInScreen(url)
        }
    }
}
