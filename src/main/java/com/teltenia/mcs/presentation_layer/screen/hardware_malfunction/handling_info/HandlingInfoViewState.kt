/*
 * Buffers every call a presenter makes on HandlingInfoView so that views attached now get it at
 * once and views attached later get a replay. Each view method is paired with an inner ViewCommand
 * that stores the arguments and calls the method again in apply. Each override builds that command
 * and passes it to mViewCommands.beforeApply so the command's strategy can update the queue. It
 * then forwards the call to every view in mViews and only then calls afterApply. The command queue
 * and the set of attached views are shared state inherited from MvpViewState. The strategy given
 * to each command decides what stays queued: AddToEndStrategy keeps every call,
 * AddToEndSingleStrategy keeps only the newest call with the same tag, and
 * OneExecutionStateStrategy drops the command once it has reached the views.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.handling_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter can hold this object in place of a real
 * view, and every override below follows the same record-then-forward sequence.
 */
class `HandlingInfoView$$State` : MvpViewState<HandlingInfoView>(), HandlingInfoView {
    /**
     * Delivered once, so a view attached later does not reopen past picker dialogs. The call uses
     * the callback captured with it.
     */
    inner class ShowAreaPickerDialogCommand(val selectedIndex: Int, val areaNames: List<String>, val callback: (Int) -> Unit) :
            ViewCommand<HandlingInfoView>("showAreaPickerDialog", OneExecutionStateStrategy::class.java){

        /**
         * apply runs when the queue is replayed to a view that attaches after the command was
         * recorded, and it passes exactly the arguments captured when the command was built.
         */
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.showAreaPickerDialog(selectedIndex, areaNames, callback)
        }
    }
    override fun showAreaPickerDialog(selectedIndex: Int, areaNames: List<String>, callback: (Int) -> Unit) {
        val command = ShowAreaPickerDialogCommand(selectedIndex,areaNames,callback)
        // beforeApply runs before the check for views so that the call is recorded even when
        // nothing is attached.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot picker command stays queued while no view
        // is attached, is shown to the next view that attaches, and is then removed.
        if (hasNotView())
            return
        for (view in mViews) {
            view.showAreaPickerDialog(selectedIndex,areaNames,callback)
        }
        // afterApply comes after the loop, so a one-shot command is dropped only after every
        // attached view has received it.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call: after updateResponseAreaText("A") and then ("B") the
     * queue holds both, and a view that attaches later gets A and then B, so it ends on B.
     */
    inner class UpdateResponseAreaTextCommand(val text: String) : ViewCommand<HandlingInfoView>("updateResponseAreaText", AddToEndStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.updateResponseAreaText(text)
        }
    }
    override fun updateResponseAreaText(text: String) {
        val command = UpdateResponseAreaTextCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.updateResponseAreaText(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy and the tag "initToolbar", repeated calls leave a single queued
     * entry.
     */
    inner class InitToolbarCommand : ViewCommand<HandlingInfoView>("initToolbar", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.initToolbar()
        }
    }
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * iconRes and the nullable callback are stored and forwarded unchanged, so a null callback is
     * replayed as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<HandlingInfoView>("initToolbarBackButton", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.initToolbarBackButton(iconRes,callback)
        }
    }
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes,callback)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes,callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu have different tags, so both can be queued at once, and each new call
     * moves its entry to the end. For example, initMenu(m) followed by clearMenu() replays
     * initMenu and then clearMenu.
     */
    inner class ClearMenuCommand : ViewCommand<HandlingInfoView>("clearMenu", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.clearMenu()
        }
    }
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<HandlingInfoView>("initMenu", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.initMenu(menuRes)
        }
    }
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HandlingInfoView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.setTitle(titleRes)
        }
    }
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This command shares the tag "setTitle" with SetTitleCommand, and AddToEndSingleStrategy
     * removes earlier commands by tag. So setTitle(id) followed by setTitle("Text") leaves only
     * the string title queued, and the reverse order leaves only the resource title.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<HandlingInfoView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.setTitle(title)
        }
    }
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value is kept: setProgressVisibility(true) followed by
     * setProgressVisibility(false) leaves one command holding false, so a view that attaches later
     * receives only false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HandlingInfoView>("setProgressVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Error visibility has its own tag, so it is replaced independently of the progress state and
     * both are replayed.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HandlingInfoView>("setErrorVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Messages are one-shot. A message sent while no view is attached waits in the queue for the
     * next view, and one already delivered to an attached view is not repeated when a view
     * attaches again.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<HandlingInfoView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.showMessage(message)
        }
    }
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Bottom-menu visibility is replaced by tag like the other visibility flags, so only the
     * latest value is replayed.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<HandlingInfoView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * isCountdown is only stored and forwarded here; the view decides what it does.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<HandlingInfoView>("showAccentSnackbar", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.showAccentSnackbar(text,isCountdown)
        }
    }
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text,isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showAccentSnackbar(text,isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Two popups sent while detached are both queued by OneExecutionStateStrategy and delivered in
     * call order to the next view.
     */
    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<HandlingInfoView>("showBottomPopup", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.showBottomPopup(message)
        }
    }
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Uri stays in the command until a view receives it, so a navigation request made while
     * detached opens when a view next attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
            ViewCommand<HandlingInfoView>("navigateToBrowser", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard have separate tags, so their relative order in the queue shows
     * which was called last. showKeyboard(5) then hideKeyboard() gives [show(5), hide]. A later
     * showKeyboard(7) removes show(5) and appends, giving [hide, show(7)], so replay ends with the
     * keyboard shown.
     */
    inner class HideKeyboardCommand : ViewCommand<HandlingInfoView>("hideKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.hideKeyboard()
        }
    }
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * viewId is stored and forwarded as given, and a newer call replaces the queued one.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HandlingInfoView>("showKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other one-shot commands, a url opened while detached waits in the queue, and one
     * that has been delivered is not opened again on reattach.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<HandlingInfoView>("openCustomTabsView", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<HandlingInfoView>("openSignInScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: HandlingInfoView) {
            mvpView.openSignInScreen(url)
        }
    }
    /**
     * Calling openSignInScreen twice while detached queues two commands, and both are delivered in
     * order to the next view that attaches.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }
}
