/*
 * Sits between the presenter and any attached ZniFilterView, and records each view call as a
 * command so a view that attaches later still receives it. Every override follows the same order:
 * build the command, let its strategy update the queue in mViewCommands, stop if no view is
 * attached, forward the call to each view in mViews, then let the strategy finish. For
 * AddToEndSingleStrategy commands, only the newest of each class is kept, and it is applied again
 * on every attach. OneExecutionStateStrategy commands are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters.filter

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.zni_statuses.zni_list.ZniListModel

// Moxy resolves the view state class by the "$$State" name suffix
class `ZniFilterView$$State` : MvpViewState<ZniFilterView>(), ZniFilterView {

    /**
     * Forwards the list to attached views and keeps the newest list queued so any view that
     * attaches later redraws it.
     */
    override fun showList(list: List<ZniListModel>) {
        val command = ShowListCommand(list)
        // beforeApply has to run first. Under AddToEndSingleStrategy it removes any earlier
        // ShowListCommand and appends this one, so the queue never holds two lists.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued and is delivered
        // when a view next attaches.
        if (hasNotView()) return

        for (view in mViews) {
            view.showList(list)
        }

        // Under AddToEndSingleStrategy this does nothing. Under OneExecutionStateStrategy it
        // removes the command that has just been delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference for replay. For example, showList(a) then showList(b) with no view
     * attached leaves one command, and the attaching view draws only b.
     */
    inner class ShowListCommand(val list: List<ZniListModel>) :
            ViewCommand<ZniFilterView>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.showList(list)
        }
    }

    override fun setErrorMessage(message: String?) {
        val command = SetErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorMessageCommand(val message: String?) :
            ViewCommand<ZniFilterView>("setErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.setErrorMessage(message)
        }
    }

    /**
     * Called while detached, the command waits in the queue. On the next attach it is applied once
     * and removed, so a later reattach does not scroll again.
     */
    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.scrollToTop()
        }

        mViewCommands.afterApply(command)
    }

    inner class ScrollToTopCommand :
            ViewCommand<ZniFilterView>("scrollToTop", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.scrollToTop()
        }
    }

    /**
     * This call and the toolbar and menu calls below use AddToEndSingleStrategy, so an attaching
     * view is set up again with the latest arguments of each call.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<ZniFilterView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command, so it stays referenced while the command is
     * queued and is passed to each view that attaches.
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

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ZniFilterView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so neither removes the other.
     * For example, initMenu(7) then clearMenu replays in that order. A second initMenu(7) moves
     * that command to the end, so the menu is built after the clear.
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

    inner class ClearMenuCommand :
        ViewCommand<ZniFilterView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.clearMenu()
        }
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

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ZniFilterView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.initMenu(menuRes)
        }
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ZniFilterView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.setTitle(titleRes)
        }
    }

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
     * This is a separate class from SetTitleCommand, although both carry the tag "setTitle".
     * AddToEndSingleStrategy replaces by command class, so a String title does not remove a queued
     * resource title. After setTitle(5) and then setTitle("x"), both replay in that order and the
     * view ends with "x".
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ZniFilterView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the newest visibility survives. For example, setProgressVisibility(true) then
     * setProgressVisibility(false) while detached leaves a single false command.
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
        ViewCommand<ZniFilterView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.setProgressVisibility(isVisible)
        }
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ZniFilterView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the message goes to the views attached now, or to the
     * next one to attach, and is not shown again on later reattaches.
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
            ViewCommand<ZniFilterView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.showMessage(message)
        }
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
            ViewCommand<ZniFilterView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown are stored together, so a one-shot snackbar delivered after attach
     * keeps the countdown setting it was requested with.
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
            ViewCommand<ZniFilterView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<ZniFilterView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * This is a one-shot like the snackbar and popup above. A call made while detached is held
     * until a view attaches, and the browser request is not reissued on later reattaches.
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
            ViewCommand<ZniFilterView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the command stays queued and is applied again each time a
     * view attaches. A newer hideKeyboard only replaces this one.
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

    inner class HideKeyboardCommand :
        ViewCommand<ZniFilterView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are different classes, so neither clears the
     * other. After hideKeyboard then showKeyboard(3), both replay on attach in that order, and the
     * last request targets view 3.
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ZniFilterView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.showKeyboard(viewId)
        }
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

    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<ZniFilterView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * This is a one-shot like openCustomTabsView. The url is held only until the command has been
     * delivered to a view.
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

    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<ZniFilterView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniFilterView) {
            mvpView.openSignInScreen(url)
        }
    }
}
