/*
 * Records each ComplexContentView call as a command and passes it on to every attached view, so a
 * presenter can call the view even when none is attached. Each public method builds its command
 * and hands it to mViewCommands.beforeApply, which queues it under the command's strategy. It
 * returns early when no view is attached; otherwise it calls each view in mViews directly and then
 * calls afterApply. Add-to-end-single commands stay queued as the latest entry per command class
 * and are replayed when a view attaches. One-execution commands are dropped after they have been
 * applied once.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.view_holder.ComplexContentViewHolder

/**
 * Implements the view interface itself, so the presenter talks to this object and not to the
 * fragment. mViews and mViewCommands come from MvpViewState and are shared by every method below.
 */
class `ComplexContentView$$State` : MvpViewState<ComplexContentView>(), ComplexContentView {
    override fun showContent(content: List<ComplexContentViewHolder.Model>) {
        val command = ShowContentCommand(content)
        // The command is queued before the view check, so the list still reaches a view that
        // attaches later, even if none is attached now.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command stays queued until the next
        // attach applies it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same list reference that the command holds, so later
        // changes to that list also show up on replay.
        for (view in mViews) {
            view.showContent(content)
        }

        // Runs only after all views have been called. Under add-to-end-single the command stays
        // queued, so a later attach still shows the list.
        mViewCommands.afterApply(command)
    }

    /**
     * The single-entry rule matches on this class, not on the name string, so each new showContent
     * replaces the older queued one.
     */
    inner class ShowContentCommand(@JvmField val content: List<ComplexContentViewHolder.Model>) : ViewCommand<ComplexContentView>(
        "showContent", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.showContent(content)
        }
    }

    override fun setComplexPrice(price: Double) {
        // Example: setComplexPrice(10.0) and then setComplexPrice(12.5) with no view attached
        // leave one queued command, so an attaching view is only ever set to 12.5.
        val command = SetComplexPriceCommand(price)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setComplexPrice(price)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the price as a Double field so it can be replayed.
     */
    inner class SetComplexPriceCommand(@JvmField val price: Double) : ViewCommand<ComplexContentView>(
        "setComplexPrice", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.setComplexPrice(price)
        }
    }

    override fun setComplexName(name: String) {
        // Same flow as the price: only the most recent name survives in the queue, and it is
        // replayed on attach.
        val command = SetComplexNameCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setComplexName(name)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetComplexNameCommand(@JvmField val name: String) : ViewCommand<ComplexContentView>(
        "setComplexName", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.setComplexName(name)
        }
    }

    override fun initToolbar() {
        // Takes no arguments, so repeated calls collapse into one queued command, and the toolbar
        // is set up again on each reattach.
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

    inner class InitToolbarCommand : ViewCommand<ComplexContentView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is kept inside the queued command, so whatever it captures stays
        // reachable until a newer call replaces it. A null callback is queued and passed on as
        // null.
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

    inner class InitToolbarBackButtonCommand(@JvmField val iconRes: Int, @JvmField val callback: (() -> Boolean)?) :
        ViewCommand<ComplexContentView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        // Example: clearMenu, initMenu(r), clearMenu queues initMenu(r) followed by clearMenu,
        // because the later call moves its command to the end. A reattached view replays them in
        // that order.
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

    inner class ClearMenuCommand : ViewCommand<ComplexContentView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        // Only the latest menu resource is kept. Its place relative to clearMenu depends on which
        // of the two was called last.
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

    inner class InitMenuCommand(@JvmField val menuRes: Int) : ViewCommand<ComplexContentView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        // Resource title is kept under SetTitleCommand, one entry per class.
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

    inner class SetTitleCommand(@JvmField val titleRes: Int) : ViewCommand<ComplexContentView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        // SetTitle1Command is a separate class from SetTitleCommand, so a resource title and a
        // string title are each kept once. Both replay on attach, in the order of their latest
        // calls.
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

    inner class SetTitle1Command(@JvmField val title: String) : ViewCommand<ComplexContentView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Example: true and then false leave only the false command queued, so a reattached view
        // replays the progress as hidden.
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

    inner class SetProgressVisibilityCommand(@JvmField val isVisible: Boolean) : ViewCommand<ComplexContentView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Error visibility is tracked on its own, independent of the progress command, so both
        // states replay on attach.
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

    inner class SetErrorVisibilityCommand(@JvmField val isVisible: Boolean) : ViewCommand<ComplexContentView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        // Under one-execution, a message sent while no view is attached waits in the queue and is
        // shown once on the next attach. Once it has been applied, afterApply removes it, so a
        // later reattach does not show it again.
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

    /**
     * Uses the one-execution strategy, unlike the state-like commands above, because a message is
     * an event rather than screen state.
     */
    inner class ShowMessageCommand(@JvmField val message: String) : ViewCommand<ComplexContentView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // Kept as state, so the bottom menu visibility is restored on every reattach, with the
        // last value winning.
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

    inner class InitBottomMenuVisibilityCommand(@JvmField val isVisible: Boolean) :
        ViewCommand<ComplexContentView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // The text and the isCountdown flag travel together in one command, and like showMessage
        // it is delivered once.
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

    inner class ShowAccentSnackbarCommand(@JvmField val text: String, @JvmField val isCountdown: Boolean) :
        ViewCommand<ComplexContentView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        // Each popup call queues its own command; several calls made while detached are each shown
        // once when a view attaches.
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

    inner class ShowBottomPopupCommand(@JvmField val message: String) : ViewCommand<ComplexContentView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        // Runs once per call, so coming back to the screen does not open the browser again.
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

    inner class NavigateToBrowserCommand(@JvmField val uri: Uri) : ViewCommand<ComplexContentView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard are separate classes, so both can stay queued. Example:
        // showKeyboard(id) and then hideKeyboard replay as show followed by hide, leaving the
        // keyboard hidden.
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

    inner class HideKeyboardCommand : ViewCommand<ComplexContentView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        // Only the latest viewId is kept. A second call with another id replaces the first and
        // moves to the end of the queue.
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

    inner class ShowKeyboardCommand(@JvmField val viewId: Int) : ViewCommand<ComplexContentView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        // One-execution, so the url is opened once and is not reopened when the view reattaches.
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

    inner class OpenCustomTabsViewCommand(@JvmField val url: String) : ViewCommand<ComplexContentView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        // Same one-time delivery as openCustomTabsView. A sign-in request made while detached
        // waits for the next attached view.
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
     * The url string is stored and passed to the view unchanged.
     */
    inner class OpenSignInScreenCommand(@JvmField val url: String) : ViewCommand<ComplexContentView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ComplexContentView) {
            mvpView.openSignInScreen(url)
        }
    }

}
