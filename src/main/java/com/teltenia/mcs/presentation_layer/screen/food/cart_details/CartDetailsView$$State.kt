/*
 * Mirrors every CartDetailsView call into Moxy's command queue so that a view which attaches or
 * reattaches later can be brought up to date. Each override wraps its arguments in an inner
 * ViewCommand and passes it to mViewCommands.beforeApply, so the command's strategy can update the
 * stored queue. It then forwards the call to every attached view in mViews and finishes with
 * afterApply. The strategy class on each command decides what is kept: AddToEndSingleStrategy
 * keeps the latest state-like call, OneExecutionStateStrategy holds one-off events only until they
 * run, and SkipStrategy stores nothing. The strategies depend on the order beforeApply, delivery,
 * afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.dialog.product_details_dialog.ProductDetailFragment

/**
 * The overrides share mViews and mViewCommands, which are inherited from MvpViewState; the
 * presenter calls this object and never calls a view directly.
 */
class `CartDetailsView$$State` : MvpViewState<CartDetailsView>(), CartDetailsView {
    /**
     * The command is queued before the view check so the list is restored on attach even if no
     * view is present now; calling this twice while detached leaves only the second list queued,
     * because AddToEndSingleStrategy replaces the earlier command of the same kind.
     */
    override fun showMenuList(menuItems: List<FoodMenuItem>) {
        val command = ShowMenuListCommand(menuItems)
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here and skips afterApply; anything beforeApply
        // left in the queue is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, so with two views attached the list is shown once
        // in each of them.
        for (view in mViews) {
            view.showMenuList(menuItems)
        }

        // afterApply runs only after delivery; for OneExecutionStateStrategy commands this step
        // removes the command from the queue, so an event already delivered is not replayed.
        mViewCommands.afterApply(command)
    }

    override fun showDate(date: String) {
        val command = ShowDateCommand(date)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDate(date)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The price is forwarded unchanged as a Double; no formatting or rounding happens at this
     * layer.
     */
    override fun showPrice(price: Double) {
        val command = ShowPriceCommand(price)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPrice(price)
        }

        mViewCommands.afterApply(command)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setIsRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowDialogCommand uses SkipStrategy, so beforeApply stores nothing: if no view is attached,
     * the dialog request and its func are lost rather than shown later.
     */
    override fun showDialog(title: String, func: () -> Unit) {
        val command = ShowDialogCommand(title, func)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDialog(title, func)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Also SkipStrategy, so the fragment is handed only to views attached right now and is never
     * replayed after a reattach.
     */
    override fun openProductDetailsScreen(fragment: ProductDetailFragment) {
        val command = OpenProductDetailsScreenCommand(fragment)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openProductDetailsScreen(fragment)
        }

        mViewCommands.afterApply(command)
    }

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

    /**
     * The nullable callback is stored in the command, so a replay restores the same icon and the
     * same lambda, or null.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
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

    /**
     * The Int and String overloads of setTitle are routed to separate command classes.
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

    /**
     * The String overload is built as SetTitle1Command, apart from the Int overload's
     * SetTitleCommand, although both commands pass the tag "setTitle".
     */
    override fun setTitle(title: String) {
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

    /**
     * Its command uses OneExecutionStateStrategy, so a message sent while detached waits in the
     * queue, is shown once on the next attach and is then dropped.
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

    /**
     * One-off like showMessage; isCountdown travels with the text and reaches the view unchanged.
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

    /**
     * Navigation is one-shot: OneExecutionStateStrategy makes sure a reattached view does not open
     * the same uri again.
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

    /**
     * HideKeyboardCommand uses AddToEndSingleStrategy, so the hide request is kept as state and
     * applied again to a reattached view.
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

    /**
     * The viewId is stored in the command, so a replay asks the same view id to take focus again.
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

    /**
     * One-shot like navigateToBrowser: the url is opened once, even if it was queued while
     * detached.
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

    /**
     * OneExecutionStateStrategy: a sign-in request made while detached runs on the next attach,
     * then leaves the queue.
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

    /**
     * Each command pairs a tag string and a strategy class with the arguments captured at call
     * time; these fields are what the queue holds between calls.
     */
    inner class ShowMenuListCommand(val menuItems: List<FoodMenuItem>) :
        ViewCommand<CartDetailsView>(
            "showMenuList",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * The queue invokes apply when it restores state to a newly attached view; the direct
         * calls in the overrides above do not go through it.
         */
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showMenuList(menuItems)
        }
    }

    inner class ShowDateCommand(val date: String) : ViewCommand<CartDetailsView>(
        "showDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showDate(date)
        }
    }

    inner class ShowPriceCommand(val price: Double) : ViewCommand<CartDetailsView>(
        "showPrice",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showPrice(price)
        }
    }

    inner class SetIsRefreshingCommand(val isRefreshing: Boolean) :
        ViewCommand<CartDetailsView>(
            "setIsRefreshing",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    /**
     * With SkipStrategy this class is never stored, so in practice its apply is not called on
     * replay.
     */
    inner class ShowDialogCommand(val title: String, val func: () -> Unit) :
        ViewCommand<CartDetailsView>("showDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showDialog(title, func)
        }
    }

    inner class OpenProductDetailsScreenCommand(val fragment: ProductDetailFragment) :
        ViewCommand<CartDetailsView>(
            "openProductDetailsScreen",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.openProductDetailsScreen(fragment)
        }
    }

    /**
     * It carries no arguments, so every instance is equivalent, and under AddToEndSingleStrategy
     * at most one stays queued.
     */
    inner class InitToolbarCommand : ViewCommand<CartDetailsView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both fields are kept, so the icon resource and the nullable callback survive until they are
     * replaced by a newer call.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CartDetailsView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate commands, and each keeps only its own latest call.
     */
    inner class ClearMenuCommand : ViewCommand<CartDetailsView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CartDetailsView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CartDetailsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The tag "setTitle" is the same string that SetTitleCommand passes.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<CartDetailsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * The progress flag is stored as state, so a reattached view is shown the last value that was
     * set.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CartDetailsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CartDetailsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy keeps this only until apply has run once, unlike the state
     * commands above.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CartDetailsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * The bottom menu flag is state: the latest value is restored after a reattach.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CartDetailsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * One-off event; text and isCountdown are delivered together exactly once.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CartDetailsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CartDetailsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CartDetailsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Stored as state with no arguments, so any reattach runs hideKeyboard again.
     */
    inner class HideKeyboardCommand : ViewCommand<CartDetailsView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Queued with AddToEndSingleStrategy; the last viewId requested is the one replayed.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CartDetailsView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Runs once per call, never again on a later reattach.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CartDetailsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The last one-shot command; the url is passed through unchanged.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CartDetailsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CartDetailsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
