/*
 * Records every call on the filter-employees view as a Moxy command and relays it to all attached
 * views, so a view that attaches later can be brought up to date. Each interface method builds a
 * command, lets the command queue apply that command's strategy, stops there if no view is
 * attached, and otherwise calls the same method on each view before letting the strategy finish.
 * The inner command classes hold a call's arguments and repeat the call through apply when the
 * queue replays them. Which calls survive for replay, and how many of each, depends on the
 * strategy class each command names.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee

// Moxy locates the view state class by the "$$State" suffix
class `FilterEmployeesView$$State` : MvpViewState<FilterEmployeesView>(), FilterEmployeesView {

    /**
     * beforeApply runs before the no-view check so the command is queued even when nothing is
     * attached. The early return then skips afterApply, which leaves the command in the queue to
     * be delivered through SetListCommand.apply once a view attaches.
     */
    override fun setList(list: List<Pair<StaffAvailabilityEmployee, Boolean>>) {
        val command = SetListCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view in mViews receives the same list object.
        for (view in mViews) {
            view.setList(list)
        }
        // afterApply runs only after every attached view has handled the call, so the strategy
        // sees the command as delivered only at this point.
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
     * The callback is stored in the queued command and passed unchanged to each view, and it may
     * be null.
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
     * This overload goes through SetTitle1Command rather than SetTitleCommand because it carries
     * text instead of a resource id.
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
     * Only the last visibility set is restored on reattach. For example, calling with true and
     * then with false leaves just the false command queued.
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
     * ShowMessageCommand uses OneExecutionStateStrategy. With no view attached, the message waits
     * in the queue and is shown once on the next attach. With views attached, afterApply removes
     * it, so it is not shown again when the view is recreated.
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

    /**
     * Like showMessage, the snackbar is a one-shot command: it is delivered once, either now or on
     * the next attach, and is not replayed afterwards.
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
     * A one-shot command, so a recreated view does not open the browser a second time for the same
     * call.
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
     * Hide and show are separate commands, and each keeps only its latest instance at the end of
     * the queue. For example, calling show, then hide, then show leaves the queue holding hide
     * followed by show, so a reattached view ends with the keyboard shown.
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

    /**
     * Opening a custom tab is one-shot. If no view is attached, it still happens once, on the next
     * attach.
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
     * A one-shot command like openCustomTabsView. The URL is passed to each attached view exactly
     * as given.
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
     * AddToEndStrategy appends every setList call without removing earlier ones. A reattached view
     * therefore receives each queued list in call order and is left showing the most recent one.
     */
    inner class SetListCommand(val list: List<Pair<StaffAvailabilityEmployee, Boolean>>) :
        ViewCommand<FilterEmployeesView>("setList", AddToEndStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.setList(list)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so a
     * reattached view sets up the toolbar once rather than once per call.
     */
    inner class InitToolbarCommand :
        ViewCommand<FilterEmployeesView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The queued command holds the callback until a newer command of this kind replaces it, so
     * anything the lambda captures stays reachable for that long.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FilterEmployeesView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<FilterEmployeesView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FilterEmployeesView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FilterEmployeesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Holds a title given as text, alongside SetTitleCommand, which holds a resource id. Both name
     * the tag "setTitle" and use AddToEndSingleStrategy.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FilterEmployeesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterEmployeesView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterEmployeesView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy queues the message until it has been delivered to attached views
     * once, then drops it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FilterEmployeesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterEmployeesView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FilterEmployeesView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FilterEmployeesView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is kept in the command only until its single delivery.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FilterEmployeesView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<FilterEmployeesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId identifies which view should receive focus for the keyboard. Only the latest id is
     * kept for replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FilterEmployeesView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FilterEmployeesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Delivered once, like the other URL-opening commands, so recreating the view does not open
     * the sign-in screen again.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FilterEmployeesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FilterEmployeesView) {
            mvpView.openSignInScreen(url)
        }
    }

}
