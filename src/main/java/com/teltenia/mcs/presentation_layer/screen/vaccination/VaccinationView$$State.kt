/*
 * Records each call made on the vaccination screen's view as a command object, queues it according
 * to the strategy named in that command, and forwards the call to every attached view. Each
 * override follows the same order: it builds the command, lets mViewCommands.beforeApply store or
 * drop it, returns early when no view is attached, and otherwise calls each view in mViews and
 * then afterApply. Commands still queued are replayed through their apply methods when a view
 * attaches later, so the screen's state survives view recreation. The inner classes only carry the
 * call's arguments, a tag string and a strategy class.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.VaccinationCertificateState
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements VaccinationView itself, so the presenter can call it as if it were the view while it
 * buffers and fans out the calls.
 */
class `VaccinationView$$State` : MvpViewState<VaccinationView>(), VaccinationView {
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        // beforeApply has to run before the hasNotView check, so that a call made while no view is
        // attached is still recorded for replay; putting it after the early return would lose such
        // calls.
        mViewCommands.beforeApply(command)
        // When no view is attached, afterApply is not reached, so a queued command stays queued
        // until a view arrives.
        if (hasNotView()) return
        mViews.forEach {
            it.setError(error)
        }
        // afterApply gives the strategy a second step after delivery; for
        // OneExecutionStateStrategy commands this is where the command is removed so it is not
        // replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new state replaces the previously queued state command, so a
     * reattached view receives only the latest state rather than every intermediate one.
     */
    override fun setState(state: VaccinationCertificateState) {
        val command = SetStateCommand(state)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setState(state)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        // SkipStrategy keeps nothing in the queue, so a dialog requested while no view is attached
        // is lost, and a recreated view does not show it again.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAddFromFileDialog() {
        val command = ShowAddFromFileDialogCommand()
        // Also SkipStrategy: the file dialog is shown only to views attached at this moment.
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAddFromFileDialog()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is stored in the command, and the queue holds it until a later
        // initToolbarBackButton call replaces it.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The two setTitle overloads map to different command classes that share the tag "setTitle";
     * this one carries a resource id.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        // Uses SetTitle1Command so the String overload gets its own command type, separate from
        // the resource-id version.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showMessage uses OneExecutionStateStrategy: if no view is attached, the command waits in the
     * queue, is delivered on the next attach, and is then removed so it is shown only once.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot command like showMessage, so a snackbar is not shown again after the view is
     * recreated.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Also one-shot: a browser navigation requested while detached fires once on the next attach
     * instead of being lost.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are separate command types under AddToEndSingleStrategy, so
     * both can be queued at once. For example, show then hide leaves [show, hide] and replay ends
     * hidden; a further show removes the old show and appends, giving [hide, show].
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the custom tab is opened at most once per call, even across view recreation.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like openCustomTabsView, so the sign-in screen is not reopened when a view
     * reattaches.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command pairs a tag with a strategy class; apply replays the stored arguments onto a
     * view, either on first delivery or on restore.
     */
    inner class SetErrorCommand(val error: String?) : ViewCommand<VaccinationView>("setError", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.setError(error)
        }
    }

    inner class SetStateCommand(val state: VaccinationCertificateState) : ViewCommand<VaccinationView>("setState", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.setState(state)
        }
    }

    /**
     * Skip-strategy commands are applied only to views attached at call time and are never
     * replayed.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?) : ViewCommand<VaccinationView>("showInfoDialog", SkipStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    inner class ShowAddFromFileDialogCommand : ViewCommand<VaccinationView>("showAddFromFileDialog", SkipStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.showAddFromFileDialog()
        }
    }

    inner class InitToolbarCommand : ViewCommand<VaccinationView>("initToolbar", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<VaccinationView>("initToolbarBackButton", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<VaccinationView>("clearMenu", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<VaccinationView>("initMenu", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<VaccinationView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a distinct class carrying the String
     * title.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<VaccinationView>("setTitle", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<VaccinationView>("setProgressVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<VaccinationView>("setErrorVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy makes this command leave the queue after it is delivered once.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<VaccinationView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<VaccinationView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<VaccinationView>("showAccentSnackbar", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<VaccinationView>("showBottomPopup", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<VaccinationView>("navigateToBrowser", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments; apply simply repeats the hideKeyboard call.
     */
    inner class HideKeyboardCommand() : ViewCommand<VaccinationView>("hideKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is kept so replay focuses the same view again.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<VaccinationView>("showKeyboard", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<VaccinationView>("openCustomTabsView", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<VaccinationView>("openSignInScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: VaccinationView) {
            mvpView.openSignInScreen(url)
        }
    }

}
