/*
 * Turns each call the presenter makes on the list screen into a command object and passes it to
 * every attached view. It also keeps the command in a queue, so a view that attaches later is
 * brought up to date by replaying that queue. Every method follows the same order: build the
 * command, let the queue apply its strategy, return early when no view is attached, call each view
 * directly, then let the queue finish its bookkeeping. Calls that set screen state keep one copy
 * of each command for replay. Messages, popups and navigation use a one-shot strategy, so a view
 * receives them only once.
 */
package com.teltenia.mcs.presentation_layer.screen.selection_list.selection_list_id_name

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel

/**
 * The presenter talks to this object instead of a real view. It holds the queued commands in
 * mViewCommands and the attached views in mViews, both inherited from MvpViewState.
 */
class `SelectionListIdNameView$$State` : MvpViewState<SelectionListIdNameView>(), SelectionListIdNameView {
    /**
     * Captures the list passed to updateList so apply can deliver it to a view that attaches after
     * the call. The reference is stored, not a copy.
     */
    inner class UpdateListCommand(val list: List<IdNameModel>) :
        ViewCommand<SelectionListIdNameView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Example: with two fragments attached, one call queues one UpdateListCommand and calls
     * updateList on both fragments. With none attached, only the queued command remains, and it is
     * delivered through apply once a view attaches.
     */
    override fun updateList(list: List<IdNameModel>) {
        val command = UpdateListCommand(list)

        // This runs before the no-view check so the command is queued even when nothing is
        // attached. Below the return, calls made while the screen is detached would be lost.
        mViewCommands.beforeApply(command)

        // When no view is attached, the direct calls and afterApply are skipped, and delivery is
        // left to the replay of the queue.
        if (hasNotView())
            return

        // Attached views are called directly rather than through command.apply, with the same
        // effect on each view.
        for (view in mViews) {
            view.updateList(list)
        }

        // Lets the strategy tidy the queue after delivery. One-shot commands leave the queue here,
        // so they reach a view only once.
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data, so replay only repeats the toolbar setup on a newly attached view.
     */
    inner class InitToolbarCommand :
        ViewCommand<SelectionListIdNameView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is stored and replayed exactly as given, and a null value is passed
     * straight through to initToolbarBackButton.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<SelectionListIdNameView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<SelectionListIdNameView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Clearing and inflating the menu are separate queued commands, so replay repeats them in the
     * order they stand in the queue.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<SelectionListIdNameView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<SelectionListIdNameView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A second command class serves the String overload of setTitle while sharing the "setTitle"
     * tag with SetTitleCommand. It needs its own name because Kotlin cannot declare two inner
     * classes with the same name.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<SelectionListIdNameView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectionListIdNameView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Only one command of this type stays queued. For example, sending true and then false leaves
     * just false for a view that attaches later.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectionListIdNameView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot strategy: a message sent while a view is attached is shown there and then dropped
     * from the queue, so a later view does not show it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SelectionListIdNameView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectionListIdNameView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * isCountdown travels with the text unchanged. A snackbar sent while no view is attached stays
     * queued until a view attaches.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<SelectionListIdNameView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SelectionListIdNameView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so replaying the queue to a new view does not open the browser a second time. The
     * Uri is stored as given.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SelectionListIdNameView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<SelectionListIdNameView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId stays in the queued command, so a reattached view is asked again to show the keyboard
     * for the same id. Hiding the keyboard uses a different command class.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<SelectionListIdNameView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<SelectionListIdNameView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like openCustomTabsView, the url is held only until the one-shot command has been delivered
     * to a view.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<SelectionListIdNameView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectionListIdNameView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }
}
