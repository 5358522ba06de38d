/*
 * Implements OrderHistoryView as a recorder that stands between the presenter and any attached
 * fragments. Every method does the same four steps: wrap the arguments in a ViewCommand, pass it
 * to mViewCommands.beforeApply so its strategy updates the stored queue, return early if no view
 * is attached, and otherwise call the same method on each view in mViews before calling
 * afterApply. Both collections are inherited from MvpViewState. The order matters: the command is
 * queued before the view check, so calls made while no view is attached are not lost unless their
 * strategy drops them. The inner command classes give the view state a way to replay stored calls
 * to a view that attaches later.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel
import java.util.Calendar

/**
 * Implements the full OrderHistoryView, including the members it inherits from BaseFragmentView,
 * so the presenter can use this object in place of a real view.
 */
class `OrderHistoryView$$State` : MvpViewState<OrderHistoryView>(), OrderHistoryView {

    /**
     * The list is held by reference in the command and is not copied here, so a replay passes the
     * same list object the presenter sent.
     */
    override fun showList(items: List<FoodOrderHistoryItemModel>) {
        val command = ShowListCommand(items)
        // The strategy queues the command here, before the view check. That is how a list posted
        // while the fragment is detached reaches it later.
        mViewCommands.beforeApply(command)

        // With no view attached, the method stops here and afterApply is skipped. The queued
        // command waits for the next attach.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not only the most recent one.
        mViews.forEach {
            it.showList(items)
        }

        // AddToEndSingleStrategy leaves the command in the queue after delivery, so it can be
        // replayed to a view that attaches later.
        mViewCommands.afterApply(command)
    }

    /**
     * The view state calls apply to replay a stored showList to a newly attached view. The string
     * is the command's tag.
     */
    inner class ShowListCommand(val items: List<FoodOrderHistoryItemModel>) : ViewCommand<OrderHistoryView>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showList(items)
        }
    }

    /**
     * With SkipStrategy nothing is stored. A status list sent while no view is attached is
     * dropped, and a re-created view gets none until the presenter sends it again.
     */
    override fun showStatusList(statuses: List<String>) {
        val command = ShowStatusListCommand(statuses)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showStatusList(statuses)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowStatusListCommand(val statuses: List<String>) : ViewCommand<OrderHistoryView>("showStatusList", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showStatusList(statuses)
        }
    }

    /**
     * The date arrives as display text. Like other AddToEndSingle setters, only the newest stored
     * call is replayed, so a re-attached view shows the last date set.
     */
    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setDate(date)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDateCommand(val date: String) : ViewCommand<OrderHistoryView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setDate(date)
        }
    }

    /**
     * Example: setStatus("a") followed by setStatus("b") leaves only the "b" command stored, so a
     * view that attaches afterwards shows "b".
     */
    override fun setStatus(status: String) {
        val command = SetStatusCommand(status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setStatus(status)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStatusCommand(val status: String) : ViewCommand<OrderHistoryView>("setStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setStatus(status)
        }
    }

    /**
     * Stored like the other setters, so a refresh indicator left at true comes back on re-attach
     * until a later false call replaces it.
     */
    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setIsRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetIsRefreshingCommand(val isRefreshing: Boolean) : ViewCommand<OrderHistoryView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    /**
     * SkipStrategy means the date dialog is not reopened when a view re-attaches. A call made with
     * no view attached has no effect. The callback is passed as-is to each attached view.
     */
    override fun showCalendar(callback: (Calendar) -> Unit) {
        val command = ShowCalendarCommand(callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showCalendar(callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Exists for the shared command pattern, but it never reaches the stored queue because its
     * strategy is SkipStrategy.
     */
    inner class ShowCalendarCommand(val callback: (Calendar) -> Unit) : ViewCommand<OrderHistoryView>("showCalendar", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showCalendar(callback)
        }
    }






    /**
     * This and the following overrides cover BaseFragmentView's members and use the same
     * record-then-forward sequence. With no arguments, each replay reruns the same toolbar setup.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand : ViewCommand<OrderHistoryView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null. It is stored and forwarded unchanged, so any null handling happens in
     * the view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<OrderHistoryView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Stored with AddToEndSingleStrategy, so a re-attached view replays it together with any
     * stored initMenu, in the order the queue holds them.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<OrderHistoryView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.clearMenu()
        }
    }

    /**
     * menuRes is an Android resource id passed through without checks.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<OrderHistoryView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This is the resource-id overload. The String overload below records a separate command
     * class.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<OrderHistoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is named SetTitle1Command because SetTitleCommand belongs to the resource-id overload,
     * but both report the tag "setTitle".
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<OrderHistoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setTitle(title)
        }
    }


    /**
     * Progress and error visibility are separate stored flags. The view state does not make them
     * exclusive, so the presenter sets each one itself.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderHistoryView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * A stored true is replayed on every re-attach until a setErrorVisibility(false) call replaces
     * it.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderHistoryView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * With OneExecutionStateStrategy the command is queued and removed by afterApply once it is
     * delivered, so the message shows once. With no view attached, the early return skips
     * afterApply and the message waits for the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<OrderHistoryView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Stored and replayed, so a re-created fragment restores the bottom menu visibility last
     * requested.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderHistoryView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * The text and countdown flag travel in one command and are delivered once, like showMessage,
     * so re-attaching does not show the snackbar again.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<OrderHistoryView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * This is a one-shot command. A popup requested while the fragment is detached is kept until a
     * view attaches, then shown once and dropped.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<OrderHistoryView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Because the command is removed after delivery, a view that re-attaches after the browser
     * returns does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<OrderHistoryView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * This is stored rather than one-shot, so a re-attached view hides the keyboard again during
     * replay.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<OrderHistoryView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId picks the view to receive input. This command and hideKeyboard's are different
     * command classes, so both can sit in the queue and replay in queue order.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<OrderHistoryView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url string is forwarded unchanged and is opened at most once per call, even across
     * re-attaches.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<OrderHistoryView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * This is one-shot like the other navigation calls. If no view is attached, the request stays
     * queued and runs on the next attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * After delivery, afterApply removes this command, so replays never repeat the sign-in
     * navigation.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<OrderHistoryView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderHistoryView) {
            mvpView.openSignInScreen(url)
        }
    }
}
