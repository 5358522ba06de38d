/*
 * Records each call a presenter makes on the order-details screen as a Moxy view command, so the
 * screen's state can be replayed into a view that attaches later. Each override builds a command
 * object and passes it to mViewCommands.beforeApply, which updates the replay queue according to
 * the command's strategy. It then forwards the call to every attached view and finishes with
 * afterApply. Under AddToEndSingleStrategy a new command replaces the queued one with the same
 * tag. OneExecutionStateStrategy commands are applied once and then removed, and SkipStrategy
 * commands are never queued.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.OnlinePaymentStatus
import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.data_layer.model.food.OrderItemModel
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter
import com.teltenia.mcs.presentation_layer.view_holder.OrderPricesViewHolder

/**
 * Stands in for OrderDetailsView so the presenter can call it whether or not a real view exists.
 * mViews and mViewCommands come from MvpViewState, which replays the queued commands into each
 * view as it attaches.
 */
class `OrderDetailsView$$State` : MvpViewState<OrderDetailsView>(), OrderDetailsView {
    /**
     * Every override below follows this same three-step order. Queue the command, deliver it to
     * live views, then let the strategy finish. Changing the order would lose calls made while no
     * view is attached.
     */
    override fun setOrderStatus(statusValue: OrderHistoryPresenter.Companion.OrderStatus) {
        val command = SetOrderStatusCommand(statusValue)
        // Runs before the view check so the strategy records the status even with no view
        // attached. With AddToEndSingleStrategy, calling with status A and then status B leaves
        // only the B command queued, so a newly attached view sees B.
        mViewCommands.beforeApply(command)

        // With no view attached the method ends here and afterApply is skipped. The command stays
        // queued until a view attaches and the queue is replayed.
        if (hasNotView()) return

        // The call reaches every attached view, not just one.
        for (view in mViews)
            view.setOrderStatus(statusValue)

        // Does nothing extra under AddToEndSingleStrategy. Under OneExecutionStateStrategy it
        // removes the command so it is not replayed again.
        mViewCommands.afterApply(command)
    }

    override fun setOrderNumber(number: String) {
        val command = SetOrderNumberCommand(number)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setOrderNumber(number)

        mViewCommands.afterApply(command)
    }

    override fun setOrderAddress(address: String) {
        val command = SetOrderAddressCommand(address)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setOrderAddress(address)

        mViewCommands.afterApply(command)
    }

    /**
     * A null comment is queued and replayed as null. Setting "x" and then null leaves only the
     * null command, so a later view does not get "x".
     */
    override fun setOrderComment(comment: String?) {
        val command = SetOrderCommentCommand(comment)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setOrderComment(comment)

        mViewCommands.afterApply(command)
    }

    override fun setOrderPayment(payment: String) {
        val command = SetOrderPaymentCommand(payment)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setOrderPayment(payment)

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable payment status is handled the same way: the latest call, null included, is the
     * one replayed.
     */
    override fun setOrderPaymentStatus(paymentStatus: OnlinePaymentStatus?) {
        val command = SetOrderPaymentStatusCommand(paymentStatus)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setOrderPaymentStatus(paymentStatus)

        mViewCommands.afterApply(command)
    }

    /**
     * The list replaces any list queued earlier under the showMenuList tag. An empty list is
     * queued and replayed like any other.
     */
    override fun showMenuList(menuItems: List<OrderItemModel>) {
        val command = ShowMenuListCommand(menuItems)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showMenuList(menuItems)

        mViewCommands.afterApply(command)
    }

    override fun setAmount(amount: Double) {
        val command = SetAmountCommand(amount)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setAmount(amount)

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest price list survives in the queue, so a reattached view receives the most
     * recent rows.
     */
    override fun setPrices(prices: List<OrderPricesViewHolder.Model>) {
        val command = SetPricesCommand(prices)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setPrices(prices)

        mViewCommands.afterApply(command)
    }

    override fun setOrderCartPayment(price: Double) {
        val command = SetOrderCartPaymentCommand(price)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setOrderCartPayment(price)

        mViewCommands.afterApply(command)
    }

    override fun setCancellationReason(reason: String?) {
        val command = SetCancellationReasonCommand(reason)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setCancellationReason(reason)

        mViewCommands.afterApply(command)
    }

    /**
     * showRatingForm and showRated use different tags, so both can sit in the queue at once. On
     * replay they run in the order of their latest calls. For example, form then rated replays the
     * rated command last.
     */
    override fun showRatingForm(items: List<OrderFeedbackQuestion>) {
        val command = ShowRatingFormCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showRatingForm(items)

        mViewCommands.afterApply(command)
    }

    override fun showRated(items: List<OrderFeedbackQuestion>) {
        val command = ShowRatedCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showRated(items)

        mViewCommands.afterApply(command)
    }

    /**
     * Boolean toggles keep only the latest flag. showEditBtn(true) followed by showEditBtn(false)
     * replays just false.
     */
    override fun showEditBtn(show: Boolean) {
        val command = ShowEditBtnCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showEditBtn(show)

        mViewCommands.afterApply(command)
    }

    override fun showCancelBtn(show: Boolean) {
        val command = ShowCancelBtnCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showCancelBtn(show)

        mViewCommands.afterApply(command)
    }

    /**
     * The flag is forwarded unchanged under the parameter name show; the command is tagged
     * validateRateBtn.
     */
    override fun validateRateBtn(show: Boolean) {
        val command = ValidateRateBtnCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.validateRateBtn(show)

        mViewCommands.afterApply(command)
    }

    override fun showOrderCartPayment(show: Boolean) {
        val command = ShowOrderCartPaymentCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showOrderCartPayment(show)

        mViewCommands.afterApply(command)
    }

    /**
     * The refresh flag is replayed on attach. If true was the last value sent, a new view starts
     * out refreshing until false is sent.
     */
    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setIsRefreshing(isRefreshing)

        mViewCommands.afterApply(command)
    }

    /**
     * ShowDialogCommand uses SkipStrategy, so beforeApply does not queue it. With no view
     * attached, the title and callback are dropped, and a view attaching later never shows the
     * dialog.
     */
    override fun showDialog(title: String, func: () -> Unit) {
        val command = ShowDialogCommand(title, func)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showDialog(title, func)

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments. Under AddToEndSingleStrategy at most one initToolbar command is
     * queued, and it is replayed on each attach.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initToolbar()

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is stored in the command and handed to each view as it is, null
     * included.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu have separate tags, so both stay queued. Replay follows the order of
     * their latest calls. For example, initMenu(r) then clearMenu() replays the init before the
     * clear.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.clearMenu()

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads queue under the same tag "setTitle". setTitle(res) followed by
     * setTitle("x") leaves only the string command, and the reverse order keeps only the resource
     * one.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility have separate tags, so each keeps its own latest value in the
     * queue.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy. If no view is attached, the message waits
     * in the queue, is shown once when a view attaches, and is then removed. It is not shown again
     * on later attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * Both text and isCountdown travel in the one-shot command, so the snackbar appears once with
     * the settings from this call.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    /**
     * Browser navigation is one-shot. Once applied to a view, afterApply removes it, so attaching
     * another view later does not reopen the Uri.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use different tags, so both can stay queued. hideKeyboard,
     * showKeyboard(5), hideKeyboard leaves showKeyboard(5) followed by hideKeyboard in the queue.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId is kept under this tag.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    /**
     * The URL is delivered once and not replayed, like the other one-shot navigation calls.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Opening the sign-in screen is one-shot: it is applied once, to the views present then or to
     * the first view to attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
            view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call and reapplies them through apply. The
     * string passed to ViewCommand is the tag that AddToEndSingleStrategy matches when replacing
     * queued commands.
     */
    inner class SetOrderStatusCommand(val statusValue: OrderHistoryPresenter.Companion.OrderStatus) :
        ViewCommand<OrderDetailsView>("setOrderStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderStatus(statusValue)
        }
    }

    inner class SetOrderNumberCommand(val number: String) :
        ViewCommand<OrderDetailsView>("setOrderNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderNumber(number)
        }
    }

    inner class SetOrderAddressCommand(val address: String) :
        ViewCommand<OrderDetailsView>("setOrderAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderAddress(address)
        }
    }

    inner class SetOrderCommentCommand(val comment: String?) :
        ViewCommand<OrderDetailsView>("setOrderComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderComment(comment)
        }
    }

    inner class SetOrderPaymentCommand(val payment: String) :
        ViewCommand<OrderDetailsView>("setOrderPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderPayment(payment)
        }
    }

    inner class SetOrderPaymentStatusCommand(val paymentStatus: OnlinePaymentStatus?) :
        ViewCommand<OrderDetailsView>("setOrderPaymentStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderPaymentStatus(paymentStatus)
        }
    }

    inner class ShowMenuListCommand(val menuItems: List<OrderItemModel>) :
        ViewCommand<OrderDetailsView>("showMenuList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showMenuList(menuItems)
        }
    }

    inner class SetAmountCommand(val amount: Double) :
        ViewCommand<OrderDetailsView>("setAmount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setAmount(amount)
        }
    }

    inner class SetPricesCommand(val prices: List<OrderPricesViewHolder.Model>) :
        ViewCommand<OrderDetailsView>("setPrices", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setPrices(prices)
        }
    }

    inner class SetOrderCartPaymentCommand(val price: Double) :
        ViewCommand<OrderDetailsView>("setOrderCartPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setOrderCartPayment(price)
        }
    }

    inner class SetCancellationReasonCommand(val reason: String?) :
        ViewCommand<OrderDetailsView>("setCancellationReason", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setCancellationReason(reason)
        }
    }

    inner class ShowRatingFormCommand(val items: List<OrderFeedbackQuestion>) :
        ViewCommand<OrderDetailsView>("showRatingForm", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showRatingForm(items)
        }
    }

    inner class ShowRatedCommand(val items: List<OrderFeedbackQuestion>) :
        ViewCommand<OrderDetailsView>("showRated", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showRated(items)
        }
    }

    inner class ShowEditBtnCommand(val show: Boolean) :
        ViewCommand<OrderDetailsView>("showEditBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showEditBtn(show)
        }
    }

    inner class ShowCancelBtnCommand(val show: Boolean) :
        ViewCommand<OrderDetailsView>("showCancelBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showCancelBtn(show)
        }
    }

    inner class ValidateRateBtnCommand(val show: Boolean) :
        ViewCommand<OrderDetailsView>("validateRateBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.validateRateBtn(show)
        }
    }

    inner class ShowOrderCartPaymentCommand(val show: Boolean) :
        ViewCommand<OrderDetailsView>("showOrderCartPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showOrderCartPayment(show)
        }
    }

    inner class SetIsRefreshingCommand(val isRefreshing: Boolean) :
        ViewCommand<OrderDetailsView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    /**
     * The lambda is captured in the command, but under SkipStrategy the command is never kept in
     * the queue.
     */
    inner class ShowDialogCommand(
        val title: String,
        val func: () -> Unit
    ) : ViewCommand<OrderDetailsView>("showDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showDialog(title, func)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<OrderDetailsView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<OrderDetailsView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<OrderDetailsView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<OrderDetailsView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<OrderDetailsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand, so the two overloads replace each other in
     * the queue.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<OrderDetailsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderDetailsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderDetailsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-shot strategy: applied once, then removed from the queue by afterApply.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<OrderDetailsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderDetailsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<OrderDetailsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<OrderDetailsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<OrderDetailsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so the keyboard is hidden again each time a view
     * attaches, unless a later showKeyboard was called.
     */
    inner class HideKeyboardCommand :
        ViewCommand<OrderDetailsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<OrderDetailsView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<OrderDetailsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other OneExecutionStateStrategy commands, the URL is applied once and then removed
     * from the queue.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<OrderDetailsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
