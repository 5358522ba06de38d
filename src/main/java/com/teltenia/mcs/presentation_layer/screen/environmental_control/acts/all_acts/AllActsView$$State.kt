/*
 * Records every AllActsView call as a ViewCommand, passes it straight on to each attached view,
 * and keeps it in the Moxy command queue so a view that attaches later gets it replayed. Each
 * method follows the same order: build the command, let mViewCommands apply its strategy through
 * beforeApply, stop if no view is attached, call the views, then run afterApply.
 * AddToEndSingleStrategy commands keep only the latest instance of their class in the queue, while
 * OneExecutionStateStrategy commands are delivered once and then dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel

// Name follows the Moxy convention, the view state is located by it
class `AllActsView$$State` : MvpViewState<AllActsView>(), AllActsView {
    /**
     * The command holds the list reference itself rather than a copy, so a view that attaches
     * later receives the same list object that the presenter passed in.
     */
    override fun setList(list: List<ActModel>) {
        val command = SetListCommand(list)
        // beforeApply runs before the view check so the command is queued even while no view is
        // attached; moving it below the return would lose calls made while the screen is detached.
        mViewCommands.beforeApply(command)

        // With no view attached the call ends here, and afterApply is skipped, so the command
        // waits in the queue until a view attaches and takes it.
        if (hasNotView()) return

        // Attached views get the call directly, in mViews order; the queued command is kept only
        // for views that attach later.
        for (view in mViews) view.setList(list)

        // afterApply lets the strategy finish: an AddToEndSingle command stays queued, while a
        // OneExecution command is removed here after its single delivery.
        mViewCommands.afterApply(command)
    }

    /**
     * apply is what replays the command to an attaching view; the tag string is the view method's
     * name, and the strategy class decides how the queue treats the command.
     */
    inner class SetListCommand(val list: List<ActModel>) :
        ViewCommand<AllActsView>("setList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.setList(list)
    }

    /**
     * setList and setErrorMessage use separate command classes, so a restored view gets the latest
     * list and the latest error message, each exactly once.
     */
    override fun setErrorMessage(message: String) {
        val command = SetErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setErrorMessage(message)

        mViewCommands.afterApply(command)
    }

    inner class SetErrorMessageCommand(val message: String) :
        ViewCommand<AllActsView>("setErrorMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.setErrorMessage(message)
    }

    /**
     * With no arguments, repeated calls still leave a single InitToolbarCommand in the queue, so
     * toolbar setup is replayed once for each attached view.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbar()

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<AllActsView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.initToolbar()
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held by the queued command and handed to every view that attaches
     * later; a null callback is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<AllActsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    /**
     * A repeat removes the older command of the same class and appends the new one, so clearMenu,
     * initMenu(A), clearMenu leaves the queue as initMenu(A) then clearMenu, and that is the
     * replay order.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.clearMenu()

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<AllActsView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.clearMenu()
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<AllActsView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.initMenu(menuRes)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<AllActsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.setTitle(titleRes)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    /**
     * SetTitle1Command shares the "setTitle" tag with SetTitleCommand but is its own class, so the
     * two titles are queued independently: after setTitle(R) then setTitle("x"), a restored view
     * receives both, in that order.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<AllActsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.setTitle(title)
    }

    /**
     * Only the last visibility value survives in the queue, so calling with true then false
     * replays just false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AllActsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.setProgressVisibility(isVisible)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AllActsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.setErrorVisibility(isVisible)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    /**
     * The message reaches the views attached now, or, if none is attached, the first view that
     * attaches, and is not shown again after that.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AllActsView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.showMessage(message)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AllActsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    /**
     * Like ShowMessageCommand, the text and countdown flag are delivered once and then dropped
     * from the queue.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<AllActsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<AllActsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.showBottomPopup(message)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation runs once; an AddToEndSingle strategy here would open the browser again each time
     * a view is recreated.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<AllActsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.navigateToBrowser(uri)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    /**
     * This command stays queued, so a recreated view hides the keyboard again on replay;
     * ShowKeyboardCommand is a different class, so both can sit in the queue and replay in queue
     * order.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AllActsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.hideKeyboard()
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is passed on exactly as given, and only the latest value is kept for replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<AllActsView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.showKeyboard(viewId)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    /**
     * The url is opened by the views attached now, or by the next view to attach if none is, and
     * is never opened a second time from the queue.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<AllActsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.openCustomTabsView(url)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Like OpenCustomTabsViewCommand, the sign-in url is delivered once and then removed from the
     * queue.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<AllActsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AllActsView) = mvpView.openSignInScreen(url)
    }
}
