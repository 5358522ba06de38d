/*
 * Records every CategoriesListView call and forwards it, so the presenter can drive the screen
 * whether or not a view is attached. Each overridden method wraps its arguments in a matching
 * inner ViewCommand and hands it to the shared command queue, mViewCommands, which applies that
 * command's strategy. It then calls the same method on each attached view in mViews and reports
 * completion with afterApply. The strategy decides whether a command is kept and replayed when a
 * view attaches later: AddToEndSingleStrategy keeps the latest command of each class, SkipStrategy
 * keeps nothing, and OneExecutionStateStrategy keeps a command only until it has run once.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodDateModel
import com.teltenia.mcs.data_layer.model.food.FoodMealModel

// Moxy resolves the view state by this class name
class `CategoriesListView$$State` : MvpViewState<CategoriesListView>(), CategoriesListView {
    /**
     * Every forwarding method below keeps this order. beforeApply runs before the view check so
     * the command is queued even when no view is attached, since that queue is what gets replayed
     * on attach. Returning early on hasNotView skips afterApply, so a OneExecutionStateStrategy
     * command stays queued until a view receives it. Calling afterApply only after the loop lets
     * that strategy drop the command once it has been delivered.
     */
    override fun setDate(date: FoodDateModel) {
        // For example, calling setDate twice before any view attaches leaves only the second
        // SetDateCommand queued, because AddToEndSingleStrategy removes the earlier command of the
        // same class.
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        // mViews may hold more than one view, and each receives the same argument object.
        for (view in mViews) {
            view.setDate(date)
        }
        mViewCommands.afterApply(command)
    }

    override fun updateMealButtonVisibility(isVisible: Boolean) {
        val command = UpdateMealButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.updateMealButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun updateCategoriesVisibility(isVisible: Boolean) {
        val command = UpdateCategoriesVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.updateCategoriesVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the list reference, not a snapshot. If the caller later changes that
     * list's contents, a replay to a newly attached view shows the changed contents.
     */
    override fun showCategoriesList(categories: List<FoodCategoriesListItemModel>) {
        val command = ShowCategoriesListCommand(categories)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showCategoriesList(categories)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null meal is queued and replayed like any other value, so it replaces an earlier non-null
     * SetMealCommand and replay passes null to the view.
     */
    override fun setMeal(meal: FoodMealModel?) {
        val command = SetMealCommand(meal)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setMeal(meal)
        }
        mViewCommands.afterApply(command)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setRefreshing(isRefreshing)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Dialog requests use SkipStrategy: with no view attached, the call does nothing beyond the
     * queue check, and the dialog is not shown later when a view attaches.
     */
    override fun showChooseMealDialog(meals: List<FoodMealModel>) {
        val command = ShowChooseMealDialogCommand(meals)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showChooseMealDialog(meals)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as the meal dialog; the dates list is only delivered to views attached
     * at call time.
     */
    override fun showChooseDateDialog(dates: List<FoodDateModel>) {
        val command = ShowChooseDateDialogCommand(dates)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showChooseDateDialog(dates)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The count is stored exactly as given; zero or negative values are forwarded unchanged.
     */
    override fun setCartNumber(cartsQuantity: Int) {
        val command = SetCartNumberCommand(cartsQuantity)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setCartNumber(cartsQuantity)
        }
        mViewCommands.afterApply(command)
    }

    override fun setBottomProgressVisibility(isVisible: Boolean) {
        val command = SetBottomProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setBottomProgressVisibility(isVisible)
        }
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
     * The callback lambda is held by the queued command, so it stays referenced while the command
     * is queued and the same lambda is passed again on every replay.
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

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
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
     * Both setTitle overloads share the tag "setTitle" but use different command classes. Because
     * AddToEndSingleStrategy replaces by class, a queued SetTitleCommand and a queued
     * SetTitle1Command can both survive and replay in the order they were added, so the later one
     * wins on screen.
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

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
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
     * Messages use OneExecutionStateStrategy. A message sent while detached waits in the queue and
     * is shown once on the next attach, then removed, so it is not repeated on later reattaches.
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

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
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

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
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
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so neither evicts the
     * other from the queue. Replay runs whichever of them remain, in the order they were queued.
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

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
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
     * Navigation requests are one-execution commands: a request made while detached opens its
     * target on the next attach, and only that once.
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
     * Each inner command stores the arguments of one call and reapplies them in apply. The string
     * names the method, and the strategy class is what the queue consults in beforeApply and
     * afterApply to decide whether the command stays queued.
     */
    inner class SetDateCommand(
        val date: FoodDateModel
    ) : ViewCommand<CategoriesListView>("setDate", AddToEndSingleStrategy::class.java) {
        /**
         * apply is the replay path. It runs with the saved arguments for a view that attaches
         * after the call, separate from the live loop in setDate.
         */
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setDate(date)
        }
    }

    inner class UpdateMealButtonVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CategoriesListView>(
        "updateMealButtonVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.updateMealButtonVisibility(isVisible)
        }
    }

    inner class UpdateCategoriesVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CategoriesListView>(
        "updateCategoriesVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.updateCategoriesVisibility(isVisible)
        }
    }

    inner class ShowCategoriesListCommand(
        val categories: List<FoodCategoriesListItemModel>
    ) : ViewCommand<CategoriesListView>(
        "showCategoriesList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showCategoriesList(categories)
        }
    }

    /**
     * Holds a nullable meal, and apply passes null straight through, so replay can clear a meal on
     * a newly attached view.
     */
    inner class SetMealCommand(
        val meal: FoodMealModel?
    ) : ViewCommand<CategoriesListView>("setMeal", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setMeal(meal)
        }
    }

    inner class SetRefreshingCommand(
        val isRefreshing: Boolean
    ) : ViewCommand<CategoriesListView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setRefreshing(isRefreshing)
        }
    }

    /**
     * With SkipStrategy the queue keeps no copy of this command, so a view that attaches after the
     * call never sees this dialog.
     */
    inner class ShowChooseMealDialogCommand(
        val meals: List<FoodMealModel>
    ) : ViewCommand<CategoriesListView>("showChooseMealDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showChooseMealDialog(meals)
        }
    }

    inner class ShowChooseDateDialogCommand(
        val dates: List<FoodDateModel>
    ) : ViewCommand<CategoriesListView>("showChooseDateDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showChooseDateDialog(dates)
        }
    }

    inner class SetCartNumberCommand(
        val cartsQuantity: Int
    ) : ViewCommand<CategoriesListView>("setCartNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setCartNumber(cartsQuantity)
        }
    }

    inner class SetBottomProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CategoriesListView>(
        "setBottomProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setBottomProgressVisibility(isVisible)
        }
    }

    /**
     * Commands without arguments are still replaced per class, so repeated initToolbar calls leave
     * a single command to replay.
     */
    inner class InitToolbarCommand :
        ViewCommand<CategoriesListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int, val callback: (() -> Boolean)?
    ) : ViewCommand<CategoriesListView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<CategoriesListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<CategoriesListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<CategoriesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String overload of setTitle under the same tag as SetTitleCommand.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<CategoriesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CategoriesListView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CategoriesListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it.
     * afterApply runs after live delivery or after replay to a newly attached view.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<CategoriesListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<CategoriesListView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Text and isCountdown are kept together, so a replayed snackbar keeps its countdown mode.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<CategoriesListView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<CategoriesListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<CategoriesListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<CategoriesListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<CategoriesListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<CategoriesListView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is stored as the same String and is passed unchanged to the view on delivery or
     * replay.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<CategoriesListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CategoriesListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
