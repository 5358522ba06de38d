/*
 * Buffers every CartListView call as a command so that calls can be made whether or not a view is
 * attached. Each method wraps its arguments in an inner ViewCommand, tagged with the method name
 * and a Moxy strategy, and passes it to mViewCommands.beforeApply so the strategy can update the
 * queue. It then calls the same method on each view in mViews and finishes with afterApply. With
 * no view attached it returns right after beforeApply, and any queued command is replayed later
 * through its apply method.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodCart

/**
 * Implements CartListView itself, so callers can treat it as the view while it buffers calls.
 * mViews and mViewCommands are inherited from MvpViewState and shared by every method here.
 */
class `CartListView$$State` : MvpViewState<CartListView> (), CartListView{
    /**
     * Holds the list only for the strategy's benefit. Under SkipStrategy beforeApply never queues
     * it, so a list sent while no view is attached is dropped rather than redelivered later.
     */
    inner class ShowListCommand(
            @JvmField val items: List<FoodCart>
    ) : ViewCommand<CartListView>("showList", SkipStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.showList(items)
        }
    }

    /**
     * The same four steps recur in every method below: build the command, let the strategy act on
     * the queue, deliver directly to each attached view, then let the strategy clean up.
     */
    override fun showList(items: List<FoodCart>) {
        val command = ShowListCommand(items)
        mViewCommands.beforeApply(command)

        // Without a view the method stops here and afterApply is skipped. For the queued
        // strategies the command then waits in mViewCommands until a view attaches and apply
        // replays it.
        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.showList(items)
        }

        // For SkipStrategy nothing was queued, so the list only ever reaches views that were
        // attached at call time.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this kind. For example, calling with
     * true and then false leaves just false for a view that attaches afterwards.
     */
    inner class SetIsRefreshingCommand(
            @JvmField val isRefreshing: Boolean
    ) : ViewCommand<CartListView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.setIsRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments. Each call replaces the earlier queued instance, so a view attaching later
     * runs initToolbar once rather than once per call.
     */
    inner class InitToolbarCommand : ViewCommand<CartListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the queue, so whatever it captures stays referenced until a
     * newer back-button command replaces it or this state is discarded.
     */
    inner class InitToolbarBackButtonCommand(
            @JvmField val iconRes: Int,
            @JvmField val callback: (() -> Boolean)?
    ) : ViewCommand<CartListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<CartListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept apart from ClearMenuCommand, and each new one is appended after removing the old one.
     * So initMenu followed by clearMenu replays in that order, leaving the menu cleared on
     * reattach.
     */
    inner class InitMenuCommand(
            @JvmField val menuRes: Int
    ) : ViewCommand<CartListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
            @JvmField val titleRes: Int
    ) : ViewCommand<CartListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Needs its own class name because both setTitle overloads share this class scope, but it
     * reuses the "setTitle" tag string.
     */
    inner class SetTitle1Command(
            @JvmField val title: String
    ) : ViewCommand<CartListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
            @JvmField val isVisible: Boolean
    ) : ViewCommand<CartListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
            @JvmField val isVisible: Boolean
    ) : ViewCommand<CartListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Stored separately from progress visibility, so both flags come back on reattach. For
     * example, progress false plus error true restores the error state with no spinner.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy a message sent while detached stays queued and is shown once
     * on attach. After a direct delivery, afterApply removes it so a later reattach does not show
     * it again.
     */
    inner class ShowMessageCommand(
            @JvmField val message: String
    ) : ViewCommand<CartListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
            @JvmField val isVisible: Boolean
    ) : ViewCommand<CartListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
            @JvmField val text: String,
            @JvmField val isCountdown: Boolean
    ) : ViewCommand<CartListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Follows the same one-shot rule as showMessage. Two snackbars sent while detached are both
     * kept and shown in call order when a view attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
            @JvmField val message: String
    ) : ViewCommand<CartListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot as well, so coming back to the screen after the browser opened does
     * not open it a second time.
     */
    inner class NavigateToBrowserCommand(
            @JvmField val uri: Uri
    ) : ViewCommand<CartListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued as the latest hide request, so a view attaching later hides the keyboard again.
     */
    inner class HideKeyboardCommand : ViewCommand<CartListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The id is stored as given and handed to whichever view is attached at replay time.
     */
    inner class ShowKeyboardCommand(
            @JvmField val viewId: Int
    ) : ViewCommand<CartListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot command: the URL string is delivered once, either now or on the next attach.
     */
    inner class OpenCustomTabsViewCommand(
            @JvmField val url: String
    ) : ViewCommand<CartListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
            @JvmField val url: String
    ) : ViewCommand<CartListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CartListView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * If no view is attached, the sign-in screen opens on the next attach instead of being lost,
     * and it is not reopened after that.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (mMvpView in mViews) {
            mMvpView.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }
}
