/*
 * Records each call the presenter makes on the single-category food screen as a command object and
 * forwards it to every attached view, so a view that attaches later, or reattaches after being
 * recreated, can be brought to the same state by replaying the queue. Every public method follows
 * one order: build the command, let mViewCommands apply the command's strategy to the queue, stop
 * if no view is attached, call the method on all views, then run the strategy's after-step. The
 * inner command classes pair a call's arguments with a tag and a strategy. AddToEndSingleStrategy
 * keeps only the latest command of each class, while OneExecutionStateStrategy drops a command
 * once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.food.FoodMenuDishModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem

// Moxy resolves the view state by the "$$State" class name
class `SingleCategoryView$$State` : MvpViewState<SingleCategoryView>(), SingleCategoryView {

    override fun showMenuList(menuItems: List<FoodMenuItem>) {
        val command = ShowMenuListCommand(menuItems)
        // Runs before the view check so the command enters the replay queue even while no view is
        // attached; under AddToEndSingleStrategy any earlier ShowMenuListCommand is removed first,
        // so the queue holds only the newest list.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and it is replayed there; state commands recorded while detached are likewise
        // applied on attach.
        if (hasNotView()) return

        // Each attached view receives the same arguments, in the order mViews iterates them.
        mViews.forEach { it.showMenuList(menuItems) }


        // For AddToEndSingleStrategy commands this step leaves the queue unchanged; for
        // OneExecutionStateStrategy commands it removes the command so it is not replayed on a
        // later attach.
        mViewCommands.afterApply(command)
    }

    override fun openProductDetailsDialog(dish: FoodMenuDishModel) {
        val command = OpenProductDetailsDialogCommand(dish)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openProductDetailsDialog(dish) }


        mViewCommands.afterApply(command)
    }

    /**
     * Example: setIsRefreshing(true) then setIsRefreshing(false) while detached leaves a single
     * SetIsRefreshingCommand(false) in the queue, so a newly attached view only ever sees false.
     */
    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setIsRefreshing(isRefreshing) }


        mViewCommands.afterApply(command)
    }


    override fun setCartNumber(cartsQuantity: Int) {
        val command = SetCartNumberCommand(cartsQuantity)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setCartNumber(cartsQuantity) }


        mViewCommands.afterApply(command)
    }

    override fun setBottomProgressVisibility(isVisible: Boolean) {
        val command = SetBottomProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setBottomProgressVisibility(isVisible) }


        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }


        mViewCommands.afterApply(command)
    }

    /**
     * The callback, which may be null, is held by the queued command and handed again to every
     * view that later attaches, so it stays referenced for as long as the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }


        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command classes, so each keeps its own latest entry and
     * replay follows the order of their last calls: initMenu(r) then clearMenu() replays as init,
     * then clear.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }


        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }


        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }


        mViewCommands.afterApply(command)
    }

    /**
     * Example: setTitle(res), then setTitle("x") leaves both commands queued and replay ends on
     * "x"; a later setTitle(res2) removes the resource entry and appends res2 at the end, so
     * replay ends on res2.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }


        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }


        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }


        mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy, so a message shown to an attached view is
     * dropped afterwards and not shown again on reattach; one sent while detached waits and is
     * shown once on attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }


        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }


        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }


        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }


        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }


        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show are separate command classes, so both can sit in the queue: hide,
     * showKeyboard(5), hide leaves show(5) followed by hide, and replay ends with the keyboard
     * hidden.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }


        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }


        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }


        mViewCommands.afterApply(command)
    }

    /**
     * Like the other one-execution commands, this runs once per call: it is removed after reaching
     * a view, so reattaching does not open the sign-in screen again.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }


        mViewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class passed to ViewCommand decide how mViewCommands queues and drops
     * this command; apply is what the queue calls when replaying it to a view.
     */
    inner class ShowMenuListCommand(val menuItems: List<FoodMenuItem>) : ViewCommand<SingleCategoryView>("showMenuList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.showMenuList(menuItems)
        }
    }
    inner class OpenProductDetailsDialogCommand(val dish: FoodMenuDishModel) : ViewCommand<SingleCategoryView>("openProductDetailsDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.openProductDetailsDialog(dish)
        }
    }
    inner class SetIsRefreshingCommand(val isRefreshing: Boolean) : ViewCommand<SingleCategoryView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }


    inner class SetCartNumberCommand(val cartsQuantity: Int) : ViewCommand<SingleCategoryView>("setCartNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setCartNumber(cartsQuantity)
        }
    }
    inner class SetBottomProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SingleCategoryView>("setBottomProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setBottomProgressVisibility(isVisible)
        }
    }
    inner class InitToolbarCommand : ViewCommand<SingleCategoryView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.initToolbar()
        }
    }
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<SingleCategoryView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    inner class ClearMenuCommand : ViewCommand<SingleCategoryView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.clearMenu()
        }
    }
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SingleCategoryView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.initMenu(menuRes)
        }
    }
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SingleCategoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setTitle(titleRes)
        }
    }
    /**
     * Shares the tag "setTitle" with SetTitleCommand, but AddToEndSingleStrategy matches queued
     * commands by class, not by tag, so the String and Int title commands never replace each
     * other.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<SingleCategoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setTitle(title)
        }
    }
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SingleCategoryView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SingleCategoryView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    inner class ShowMessageCommand(val message: String) : ViewCommand<SingleCategoryView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.showMessage(message)
        }
    }
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<SingleCategoryView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Keeps both snackbar arguments for a view that attaches later; as a one-execution command it
     * is removed once it has run, so a snackbar already shown is not replayed on reattach.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<SingleCategoryView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<SingleCategoryView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.showBottomPopup(message)
        }
    }
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<SingleCategoryView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    inner class HideKeyboardCommand : ViewCommand<SingleCategoryView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.hideKeyboard()
        }
    }
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<SingleCategoryView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.showKeyboard(viewId)
        }
    }
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<SingleCategoryView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.openCustomTabsView(url)
        }
    }
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<SingleCategoryView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SingleCategoryView) {
            mvpView.openSignInScreen(url)
        }
    }
}
