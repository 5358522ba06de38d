/*
 * Records each call made on the document-list view as a command object and forwards it to every
 * attached view, so a view that attaches later can be brought back to the same state. Each public
 * method builds its command and lets the command's strategy place it in the shared mViewCommands
 * queue. It then returns early if no view is attached, and otherwise calls each view in mViews
 * before letting the strategy prune the queue. When a view attaches, the MvpViewState base replays
 * the queued commands through each command's apply method.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.doc.list.models.DocListItem

/**
 * All overloads follow one pattern, and the strategy class given to each ViewCommand decides what
 * stays in the queue. AddToEndStrategy keeps every call. AddToEndSingleStrategy keeps only the
 * newest command of its kind at the end of the queue. OneExecutionStateStrategy drops the command
 * once it has been applied to a view.
 */
class `DocListView$$State` : MvpViewState<DocListView>(), DocListView {
    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        // The command is queued before the view check, so it is recorded even when nothing is
        // attached yet.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. A one-shot command
        // therefore stays queued and runs once on the first view that attaches, together with the
        // other queued commands.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the same call with the same arguments, in the iteration order of
        // mViews.
        mViews.forEach { view ->
            view.setIsRefreshing(isRefreshing)
        }

        // This runs only after delivery. For a one-shot strategy, this is the step that removes
        // the command so it is not replayed on the next attach.
        mViewCommands.afterApply(command)
    }

    /**
     * This is queued as a one-shot command. It is shown on every view attached now, or on the
     * first view to attach if none is attached yet, and is never replayed after that.
     */
    override fun showSnackbar(type: DocListFragment.Companion.DocSnackbarType, text: String, icon: Int) {
        val command = ShowSnackbarCommand(type, text, icon)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showSnackbar(type, text, icon)
        }

        mViewCommands.afterApply(command)
    }

    override fun showList(items: List<DocListItem>) {
        val command = ShowListCommand(items)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showList(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored inside the command and stays referenced by the queue, so each
     * view that attaches later is handed the same callback again.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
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

        mViews.forEach { view ->
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command kinds, so both stay queued and replay in the
     * order they were last called. Calling clearMenu after initMenu leaves a reattached view with
     * a cleared menu.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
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

        mViews.forEach { view ->
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two setTitle overloads are recorded as separate command types. Because each newest call
     * moves to the end of the queue, replay applies them in call order and the title set last is
     * the one left showing.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are queued independently. A reattached view gets the latest
     * value of each, for example progress false together with error true.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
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

        mViews.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The message is one-shot, like showAccentSnackbar and showBottomPopup, so it is not shown
     * again when the view is recreated.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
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

        mViews.forEach { view ->
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * isCountdown is passed through to the view unchanged and is not interpreted here.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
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

        mViews.forEach { view ->
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation commands are one-shot, so returning to the screen does not reopen the browser.
     * The same holds for openCustomTabsView and openSignInScreen.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are different command kinds that both stay queued. On reattach
     * they replay in the order they were last called.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is stored with the command and replayed on reattach, so the recreated view receives
     * the same id.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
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

        mViews.forEach { view ->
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

        mViews.forEach { view ->
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndStrategy every call is kept. Calling with true, false, true queues three
     * commands, and a reattached view has all three applied in that order, ending with refreshing
     * on.
     */
    inner class SetIsRefreshingCommand(
        val isRefreshing: Boolean
    ) : ViewCommand<DocListView>("setIsRefreshing", AddToEndStrategy::class.java) {
        /**
         * The view state calls apply when replaying the queue to a newly attached view. The live
         * path above calls the view directly instead.
         */
        override fun apply(mvpView: DocListView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    inner class ShowSnackbarCommand(
        val type: DocListFragment.Companion.DocSnackbarType,
        val text: String,
        val icon: Int
    ) : ViewCommand<DocListView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.showSnackbar(type, text, icon)
        }
    }

    /**
     * Only the latest list is kept, so a recreated view gets it back from the queue and is
     * repopulated.
     */
    inner class ShowListCommand(
        val items: List<DocListItem>
    ) : ViewCommand<DocListView>("showList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.showList(items)
        }
    }

    /**
     * The command carries no data, so replaying it simply reruns the view's toolbar setup on each
     * attach.
     */
    inner class InitToolbarCommand : ViewCommand<DocListView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DocListView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<DocListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<DocListView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DocListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<DocListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<DocListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This uses the same tag string as SetTitleCommand but is a separate class carrying a String
     * title instead of a resource id.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<DocListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<DocListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<DocListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The command is removed after its first delivery. While no view is attached, several messages
     * can pile up and are all shown on the next attach.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<DocListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<DocListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<DocListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<DocListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<DocListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * The command is kept in the queue, so every reattached view has its keyboard hidden again
     * until showKeyboard is called later.
     */
    inner class HideKeyboardCommand : ViewCommand<DocListView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DocListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<DocListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<DocListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The command is removed from the queue after its first delivery, so the sign-in screen is not
     * opened again on reattach.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<DocListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
