/*
 * Records each call on the IPR actual-list view as a Moxy view-state command and forwards it to
 * every attached view, so a view that attaches later can be brought up to date from the stored
 * commands. Every override builds a command, lets mViewCommands apply that command's strategy, and
 * returns early when no view is attached. Otherwise it calls the same method on each view in
 * mViews and then lets the strategy finish. AddToEndSingleStrategy keeps the latest call of a kind
 * for replay, while OneExecutionStateStrategy keeps a call only until it has been delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_actual_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ppe.PPEModel

/**
 * Stands in for the real view toward the presenter: the presenter calls these methods whether or
 * not a fragment is attached, and the queued commands in mViewCommands are what keep the two in
 * step across detach and reattach.
 */
class `IPRActualListView$$State` : MvpViewState<IPRActualListView>(), IPRActualListView {
    override fun updateIPRView(list: List<PPEModel>) {
        val command = UpdateIPRViewCommand(list)
        // The strategy must see the command before the attached-view check, so that a call made
        // while no view is attached is still queued and can be replayed on the next attach.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped, which leaves a
        // one-shot command in the queue so it is still delivered once later instead of being lost.
        if (hasNotView()) {
            return
        }
        // More than one view can be attached at once, and each receives the same list object; the
        // list is not copied.
        for (view in mViews) {
            view.updateIPRView(list)
        }
        // For AddToEndSingleStrategy this step leaves the queue as it is, so the call stays stored
        // for replay; for OneExecutionStateStrategy it removes the command that was just
        // delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * Because setError uses AddToEndSingleStrategy, a second error replaces the first in the
     * queue, so a reattached view sees only the most recent error text.
     */
    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setError(error)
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
     * The callback lambda is held inside the queued command, so it stays referenced by the view
     * state until a later initToolbarBackButton call replaces it.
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
     * This String overload queues SetTitle1Command rather than SetTitleCommand, so a resource
     * title and a text title are separate command classes even though both carry the tag
     * "setTitle".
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

    /**
     * The last visibility value is what gets replayed. If a call with true is followed by one with
     * false, an attaching view only receives false.
     */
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
     * showMessage is one-shot: a message sent while detached is shown once on the next attach and
     * then dropped, and it is not shown again on later reattaches.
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
     * Navigation is one-shot as well, so a browser launch requested while no view is attached
     * happens once on the next attach rather than on every reattach.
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
     * showKeyboard and hideKeyboard are separate command classes, so both can sit in the queue at
     * once and are replayed in the order they were added.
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
     * Each command captures the arguments of one call, and the tag string and strategy class it
     * passes to ViewCommand tell the queue how to treat it; apply re-issues the call on a view
     * during replay.
     */
    inner class UpdateIPRViewCommand internal constructor(val list: List<PPEModel>) : ViewCommand<IPRActualListView>("updateIPRView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            // The non-null assertion means apply throws a NullPointerException if it is handed a
            // null view, so replay must always pass an attached view.
            mvpView!!.updateIPRView(list)
        }

    }

    inner class SetErrorCommand internal constructor(val error: String) : ViewCommand<IPRActualListView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.setError(error)
        }

    }

    inner class InitToolbarCommand internal constructor() : ViewCommand<IPRActualListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.initToolbar()
        }

    }

    inner class InitToolbarBackButtonCommand internal constructor(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<IPRActualListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.initToolbarBackButton(iconRes, callback)
        }

    }

    inner class ClearMenuCommand internal constructor() : ViewCommand<IPRActualListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.clearMenu()
        }

    }

    inner class InitMenuCommand internal constructor(val menuRes: Int) : ViewCommand<IPRActualListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.initMenu(menuRes)
        }

    }

    inner class SetTitleCommand internal constructor(val titleRes: Int) : ViewCommand<IPRActualListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.setTitle(titleRes)
        }

    }

    /**
     * Same tag as SetTitleCommand but a different class, carrying a text title instead of a
     * resource id.
     */
    inner class SetTitle1Command internal constructor(val title: String) : ViewCommand<IPRActualListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.setTitle(title)
        }

    }

    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<IPRActualListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.setProgressVisibility(isVisible)
        }

    }

    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<IPRActualListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.setErrorVisibility(isVisible)
        }

    }

    /**
     * OneExecutionStateStrategy marks this as an event rather than state: the command stays queued
     * only until a view has received it.
     */
    inner class ShowMessageCommand internal constructor(val message: String) : ViewCommand<IPRActualListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.showMessage(message)
        }

    }

    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<IPRActualListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.initBottomMenuVisibility(isVisible)
        }

    }

    inner class ShowAccentSnackbarCommand internal constructor(val text: String, val isCountdown: Boolean) : ViewCommand<IPRActualListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.showAccentSnackbar(text, isCountdown)
        }

    }

    inner class ShowBottomPopupCommand internal constructor(val message: String) : ViewCommand<IPRActualListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.showBottomPopup(message)
        }

    }

    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) : ViewCommand<IPRActualListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.navigateToBrowser(uri)
        }

    }

    inner class HideKeyboardCommand internal constructor() : ViewCommand<IPRActualListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.hideKeyboard()
        }

    }

    inner class ShowKeyboardCommand internal constructor(val viewId: Int) : ViewCommand<IPRActualListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.showKeyboard(viewId)
        }

    }

    inner class OpenCustomTabsViewCommand internal constructor(val url: String) : ViewCommand<IPRActualListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.openCustomTabsView(url)
        }

    }

    /**
     * Opening the sign-in screen with the given url is one-shot, so it is not repeated when the
     * view is recreated.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) : ViewCommand<IPRActualListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRActualListView?) {
            mvpView!!.openSignInScreen(url)
        }

    }
}
