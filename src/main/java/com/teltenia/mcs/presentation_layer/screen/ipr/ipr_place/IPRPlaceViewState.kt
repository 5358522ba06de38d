/*
 * Records each call on the IPRPlaceView contract as a command and forwards it to the attached
 * views, so a view that attaches later can be brought up to date. Each method builds a command and
 * lets the queue apply that command's strategy. It then either returns early because no view is
 * attached, or calls the same method on every attached view and reports the command as run.
 * Add-to-end-single commands stay queued as the latest state of their kind, while one-execution
 * commands leave the queue once a view has run them.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse

/**
 * Implements the view interface itself, so the presenter calls it as if it were the view; mViews
 * and mViewCommands come from MvpViewState and are shared by every method below.
 */
class `IPRPlaceView$$State` : MvpViewState<IPRPlaceView>(), IPRPlaceView {

    override fun updateCityView(city: String?) {
        val command = UpdateCityViewCommand(city)
        // beforeApply must come before the view check, so the command is queued even when no view
        // is attached; that queued command is what a later-attached view receives.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.updateCityView(city)
        // Reached only when at least one view got the call; for this add-to-end-single command
        // nothing is removed here, so the city stays queued for views that attach later.
        mViewCommands.afterApply(command)
    }

    /**
     * Queuing this command removes any earlier UpdateCityViewCommand, so calls with "A" then "B"
     * leave only "B" to replay; a null city is stored and replayed like any other value.
     */
    inner class UpdateCityViewCommand(val city: String?) : ViewCommand<IPRPlaceView>("updateCityView", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.updateCityView(city)
        }
    }

    override fun updateWarehouseView(warehouse: PPEWarehouse) {
        val command = UpdateWarehouseViewCommand(warehouse)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.updateWarehouseView(warehouse)
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps a reference to the passed warehouse, so later changes to that object show up when the
     * command is replayed.
     */
    inner class UpdateWarehouseViewCommand(val warehouse:PPEWarehouse) : ViewCommand<IPRPlaceView>("updateWarehouseView", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.updateWarehouseView(warehouse)
        }
    }

    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setError(error)
        mViewCommands.afterApply(command)
    }

    /**
     * A later setError call, including setError(null), replaces the queued one, so replay shows
     * only the latest error value.
     */
    inner class SetErrorCommand(val error: String?) : ViewCommand<IPRPlaceView>("setError", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.setError(error)
        }
    }

    override fun openMapScreen(latitude: Double, longitude: Double) {
        val command = OpenMapScreenCommand(latitude, longitude)
        mViewCommands.beforeApply(command)
        // While no view is attached the command waits in the queue with afterApply skipped, so the
        // next attached view opens the map once.
        if (hasNotView()) return
        for (view in mViews) view.openMapScreen(latitude, longitude)
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: once a view has run it, afterApply removes it, so reattaching after a call
     * with 1.0, 2.0 does not open the map a second time.
     */
    inner class OpenMapScreenCommand(val latitude: Double,
                                     val longitude: Double) : ViewCommand<IPRPlaceView>("openMapScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.openMapScreen(latitude, longitude)
        }
    }

    override fun openCallScreen(phoneNumber: String?) {
        val command = OpenCallScreenCommand(phoneNumber)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.openCallScreen(phoneNumber)
        mViewCommands.afterApply(command)
    }

    /**
     * The phone number may be null and is passed to the view unchanged.
     */
    inner class OpenCallScreenCommand(val phoneNumber: String?) : ViewCommand<IPRPlaceView>("openCallScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.openCallScreen(phoneNumber)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initToolbar()
        mViewCommands.afterApply(command)
    }

    /**
     * However often initToolbar is called, the queue holds at most one of these for replay.
     */
    inner class InitToolbarCommand() : ViewCommand<IPRPlaceView>("initToolbar", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initToolbarBackButton(iconRes, callback)
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the lambda itself, so replay hands the view the same callback instance, or null if
     * none was given.
     */
    inner class InitToolbarBackButtonCommand(val iconRes:Int,
                                             val callback: (() -> Boolean)?) : ViewCommand<IPRPlaceView>("initToolbarBackButton", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.clearMenu()
        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so one does not remove the other;
     * initMenu(a), clearMenu(), initMenu(b) leaves clearMenu then initMenu(b) queued.
     */
    inner class ClearMenuCommand() : ViewCommand<IPRPlaceView>("clearMenu", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initMenu(menuRes)
        mViewCommands.afterApply(command)
    }

    /**
     * A new initMenu call drops the earlier one and appends itself, so its menu resource replays
     * after any queued clearMenu.
     */
    inner class InitMenuCommand(val menuRes:Int) : ViewCommand<IPRPlaceView>("initMenu", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setTitle(titleRes)
        mViewCommands.afterApply(command)
    }

    /**
     * Separate from SetTitle1Command despite the shared name "setTitle", so setTitle(resId) does
     * not remove a queued setTitle(String); both stay, and the one queued last replays last.
     */
    inner class SetTitleCommand(val titleRes:Int) : ViewCommand<IPRPlaceView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setTitle(title)
        mViewCommands.afterApply(command)
    }

    /**
     * Backs the String overload of setTitle; the class name only keeps it apart from
     * SetTitleCommand.
     */
    inner class SetTitle1Command(val title:String) : ViewCommand<IPRPlaceView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setProgressVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * Calling with true then false leaves only false queued, so a reattached view gets the final
     * progress state.
     */
    inner class SetProgressVisibilityCommand(val isVisible:Boolean) : ViewCommand<IPRPlaceView>("setProgressVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.setErrorVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * Independent of SetErrorCommand: error text and error visibility are queued and replaced
     * separately.
     */
    inner class SetErrorVisibilityCommand(val isVisible:Boolean) : ViewCommand<IPRPlaceView>("setErrorVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showMessage(message)
        mViewCommands.afterApply(command)
    }

    /**
     * A message shown while no view is attached waits in the queue and is shown once by the next
     * attached view, then removed.
     */
    inner class ShowMessageCommand(val message:String) : ViewCommand<IPRPlaceView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.initBottomMenuVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest bottom menu visibility is kept for replay.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible:Boolean) : ViewCommand<IPRPlaceView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showAccentSnackbar(text, isCountdown)
        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the countdown flag travel together, and the snackbar is dropped after one
     * view shows it.
     */
    inner class ShowAccentSnackbarCommand(val text:String, val isCountdown:Boolean) : ViewCommand<IPRPlaceView>("showAccentSnackbar", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showBottomPopup(message)
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a popup is not shown again when the view reattaches.
     */
    inner class ShowBottomPopupCommand(val message:String) : ViewCommand<IPRPlaceView>("showBottomPopup", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.navigateToBrowser(uri)
        mViewCommands.afterApply(command)
    }

    /**
     * The Uri is kept until a view opens it once, then removed.
     */
    inner class NavigateToBrowserCommand(val uri:Uri) : ViewCommand<IPRPlaceView>("navigateToBrowser", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.hideKeyboard()
        mViewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single, so a queued hideKeyboard is replayed to each view that attaches later.
     */
    inner class HideKeyboardCommand() : ViewCommand<IPRPlaceView>("hideKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.showKeyboard(viewId)
        mViewCommands.afterApply(command)
    }

    /**
     * Separate from HideKeyboardCommand: show(1), hide, then show(2) leaves hide followed by
     * show(2), so replay ends with the keyboard shown for view id 2.
     */
    inner class ShowKeyboardCommand(val viewId:Int) : ViewCommand<IPRPlaceView>("showKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.openCustomTabsView(url)
        mViewCommands.afterApply(command)
    }

    /**
     * The URL is opened once by whichever view runs the command first.
     */
    inner class OpenCustomTabsViewCommand(val url:String) : ViewCommand<IPRPlaceView>("openCustomTabsView", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) view.openSignInScreen(url)
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution like the other navigation commands, so the sign-in screen is not opened again
     * on reattach.
     */
    inner class OpenSignInScreenCommand(val url:String) : ViewCommand<IPRPlaceView>("openSignInScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: IPRPlaceView) {
            mvpView.openSignInScreen(url)
        }
    }


}
