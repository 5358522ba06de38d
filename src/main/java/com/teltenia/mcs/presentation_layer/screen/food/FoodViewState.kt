/*
 * Records each call the presenter makes on the food screen as a command object and forwards it to
 * every attached view, so that a view attaching later can be brought to the same state by
 * replaying the queue. Every override follows the same order: build the command, let its strategy
 * update mViewCommands through beforeApply, return early if no view is attached, call the method
 * on each view in mViews, then call afterApply. The inner command classes capture the arguments
 * and name the strategy, and their apply runs the same method on a single view during replay. The
 * methods inherited from BaseFragmentView follow the same pattern as the four screen-specific
 * ones.
 */
package com.teltenia.mcs.presentation_layer.screen.food

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodDivisionModel

// Name is resolved by Moxy at runtime from the view interface name
class `FoodView$$State` : MvpViewState<FoodView>(), FoodView {

    /**
     * With SkipStrategy, beforeApply leaves the queue unchanged, so only views attached right now
     * see the dialog and a view attaching later gets nothing.
     */
    override fun showChooseDivisionDialog(divisions: List<FoodDivisionModel>) {
        val command = ShowChooseDivisionDialogCommand(divisions)
        // This runs before the no-view check so that a call made while detached is still queued,
        // or dropped, according to its strategy.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a queued command waits for replay instead of
        // being treated as delivered.
        if (hasNotView()) return

        // Live views get the call directly rather than through command.apply; both paths end in
        // the same view method.
        for (view in mViews) {
            view.showChooseDivisionDialog(divisions)
        }

        // This is the strategy's post-delivery step; for OneExecutionStateStrategy commands it
        // removes them so they are not replayed to a later view.
        mViewCommands.afterApply(command)
    }

    /**
     * The property keeps the reference it was given, so a replay passes the same list object the
     * presenter supplied.
     */
    inner class ShowChooseDivisionDialogCommand(val divisions: List<FoodDivisionModel>) :
            ViewCommand<FoodView>("showChooseDivisionDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.showChooseDivisionDialog(divisions)
    }

    /**
     * AddToEndSingleStrategy removes any earlier SetDivisionCommand and appends this one. For
     * example, choosing A then B leaves only B in the queue, so a reattached view is set to B
     * alone.
     */
    override fun setDivision(division: FoodDivisionModel) {
        val command = SetDivisionCommand(division)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setDivision(division)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDivisionCommand(val division: FoodDivisionModel) :
            ViewCommand<FoodView>("setDivision", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.setDivision(division)
    }

    /**
     * The command has no argument, so repeated calls still leave one queued entry, and every later
     * attach replays it.
     */
    override fun activateConfirmButton() {
        val command = ActivateConfirmButtonCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.activateConfirmButton()
        }

        mViewCommands.afterApply(command)
    }

    inner class ActivateConfirmButtonCommand : ViewCommand<FoodView>("activateConfirmButton",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.activateConfirmButton()
    }

    /**
     * Only the latest value survives in the queue: setRefreshing(true) followed by
     * setRefreshing(false) replays as false alone.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRefreshingCommand(val isRefreshing: Boolean) :
            ViewCommand<FoodView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.setRefreshing(isRefreshing)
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

    inner class InitToolbarCommand : ViewCommand<FoodView>("initToolbar",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.initToolbar()
    }

    /**
     * The callback lambda, and anything it captures, stays referenced by the queued command until
     * a newer call replaces it.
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
     * Both arguments are replayed unchanged, including a null callback.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<FoodView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    /**
     * Clearing and initialising the menu use separate command classes, so each keeps its own
     * single entry and replay follows their last-call order. For example, clearMenu, initMenu,
     * clearMenu replays as initMenu then clearMenu.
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

    inner class ClearMenuCommand : ViewCommand<FoodView>("clearMenu",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.clearMenu()
    }

    /**
     * A later call with a different menuRes replaces the earlier entry instead of adding a second
     * one.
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

    inner class InitMenuCommand(val menuRes: Int) :
            ViewCommand<FoodView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.initMenu(menuRes)
    }

    /**
     * SetTitleCommand and SetTitle1Command are different classes, so a title set by resource and
     * one set by text can both stay queued, and replay applies them in the order they were last
     * called.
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

    inner class SetTitleCommand(val titleRes: Int) :
            ViewCommand<FoodView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.setTitle(titleRes)
    }

    /**
     * The text overload uses a separate command class from the resource one while reporting the
     * same name, setTitle.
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
            ViewCommand<FoodView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.setTitle(title)
    }

    /**
     * Progress and error visibility are separate commands, so each replays only its own latest
     * value.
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<FoodView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.setProgressVisibility(isVisible)
    }

    /**
     * For example, setErrorVisibility(true) then setErrorVisibility(false) leaves only the false
     * entry for replay.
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<FoodView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * With OneExecutionStateStrategy, a message sent while no view is attached stays queued and is
     * shown when a view attaches. Once delivered, afterApply removes it, so a recreated view does
     * not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
            ViewCommand<FoodView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.showMessage(message)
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<FoodView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    /**
     * The snackbar follows the same one-shot rule as showMessage, and both arguments are kept
     * together for a delayed delivery.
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<FoodView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    /**
     * The popup is also one-shot: it is queued while detached and dropped after its first
     * delivery.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<FoodView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.showBottomPopup(message)
    }

    /**
     * This is one-shot, so a view recreated after delivery is not sent to the browser a second
     * time.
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

    inner class NavigateToBrowserCommand(val uri: Uri) :
            ViewCommand<FoodView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * hideKeyboard uses AddToEndSingleStrategy rather than one-shot, so its single entry is
     * replayed on every attach, not only the first.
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

    inner class HideKeyboardCommand : ViewCommand<FoodView>("hideKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.hideKeyboard()
    }

    /**
     * Showing and hiding the keyboard are separate classes, so both can stay queued. For example,
     * showKeyboard(id) then hideKeyboard replays show first, then hide.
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
     * Only the latest viewId is kept, because a new call replaces the earlier entry.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
            ViewCommand<FoodView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.showKeyboard(viewId)
    }

    /**
     * This is one-shot: the url is opened once on delivery and is not reopened on a later attach.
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

    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<FoodView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.openCustomTabsView(url)
    }

    /**
     * This is one-shot like openCustomTabsView: it waits for a view if none is attached, then is
     * removed after it has been delivered.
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
     * The command name and strategy given here are what the queue uses to apply the one-shot rule
     * to this call.
     */
    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<FoodView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FoodView) = mvpView.openSignInScreen(url)
    }
}
