/*
 * Turns each call on the search screen's view into a command object, forwards it to the views
 * attached now, and keeps it in a queue so a view that attaches later can be caught up by
 * replaying the queue. Each method builds its own inner command and lets the queue apply that
 * command's strategy. It then calls the same method on every attached view and reports back to the
 * queue once the call has been applied. The strategy named in a command decides what the queue
 * keeps: the latest call per command class for screen state, a one-shot entry for dialogs,
 * messages and navigation, or nothing at all for the permission request. The command queue and the
 * set of attached views are inherited state that all methods share.
 */
package com.teltenia.mcs.presentation_layer.screen.services.search

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

/**
 * Implements the view interface itself, so callers can hold this object in place of a real view
 * and make calls whether or not a screen is attached.
 */
open class `ServicesSearchView$$State` : MvpViewState<ServicesSearchView>(), ServicesSearchView {

    override fun hideMessage() {
        // A new command object is built on each call, and the queue matches on its class, not its
        // arguments, when a strategy drops older entries.
        val command = HideMessageCommand()
        // The strategy runs first, so the queue is updated even with no view attached; here any
        // earlier HideMessageCommand is removed and this one goes to the end.
        mViewCommands.beforeApply(command)
        // With no attached view the method stops here, the queued command waits for replay, and
        // afterApply is not reached.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly; the command's apply method is used only when
        // replaying to a view that attaches later.
        for (v in mViews) {
            v.hideMessage()
        }
        // Lets the strategy act after the views have run the call; for the one-shot commands
        // below, this is where the entry leaves the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string names the method and the strategy class sets how the queue keeps this
     * command.
     */
    inner class HideMessageCommand : ViewCommand<ServicesSearchView>("hideMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.hideMessage()
        }
    }

    /**
     * The three message commands are separate classes, so each keeps its own entry. Calling
     * showSearchNoResultsMessage and then hideMessage leaves both queued with hide last, so a
     * newly attached view ends up with the message hidden.
     */
    override fun showSearchNoResultsMessage() {
        val command = ShowSearchNoResultsMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSearchNoResultsMessage()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowSearchNoResultsMessageCommand : ViewCommand<ServicesSearchView>("showSearchNoResultsMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.showSearchNoResultsMessage()
        }
    }

    /**
     * Whichever of the three message calls came last is replayed last, and so decides what a newly
     * attached view shows.
     */
    override fun showDefaultScreenMessage() {
        val command = ShowDefaultScreenMessageCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showDefaultScreenMessage()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowDefaultScreenMessageCommand : ViewCommand<ServicesSearchView>("showDefaultScreenMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.showDefaultScreenMessage()
        }
    }

    /**
     * Only the latest UpdateListCommand is kept, so two quick updates replay as one, and the
     * stored list reference is what a later view receives.
     */
    override fun updateList(list: List<ServicesListAdapterModel>) {
        val command = UpdateListCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.updateList(list)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateListCommand(val list: List<ServicesListAdapterModel>) : ViewCommand<ServicesSearchView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.updateList(list)
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so if no view is attached this permission request
     * is dropped and never replayed.
     */
    override fun requestLocationPermission(transition: TransitionModel) {
        val command = RequestLocationPermissionCommand(transition)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.requestLocationPermission(transition)
        }
        mViewCommands.afterApply(command)
    }

    inner class RequestLocationPermissionCommand(val transition: TransitionModel) : ViewCommand<ServicesSearchView>("requestLocationPermission", SkipStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.requestLocationPermission(transition)
        }
    }

    /**
     * One-shot, as set in the interface: the entry stays queued only until some view has run it,
     * so a re-attached screen does not reopen the dialog.
     */
    override fun openRemoveFromFavoritesDialog(service: ServiceModel) {
        val command = OpenRemoveFromFavoritesDialogCommand(service)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.openRemoveFromFavoritesDialog(service)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenRemoveFromFavoritesDialogCommand(val service: ServiceModel) : ViewCommand<ServicesSearchView>("openRemoveFromFavoritesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.openRemoveFromFavoritesDialog(service)
        }
    }

    /**
     * Toolbar commands each keep their latest call and are replayed to every newly attached view,
     * so a recreated screen rebuilds its toolbar without the caller repeating these calls.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand : ViewCommand<ServicesSearchView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The queued command holds the callback lambda until a newer InitToolbarBackButtonCommand
     * replaces it; a null callback is stored and replayed as null.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ServicesSearchView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so both stay queued and replay
     * in queue order. If initMenu is called and then clearMenu, a new view also gets the menu set
     * up and then cleared.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<ServicesSearchView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ServicesSearchView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The two setTitle overloads need separate command classes because their argument types
     * differ, and each keeps its own latest entry.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ServicesSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * If titles were set both ways, both are replayed and the later call runs last, so its title
     * is the one a new view shows.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) : ViewCommand<ServicesSearchView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Calling setProgressVisibility(true) and then setProgressVisibility(false) leaves only the
     * false entry, so a view attaching afterwards shows no progress.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ServicesSearchView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Like progress visibility, only the newest Boolean is kept for replay.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ServicesSearchView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Messages, snackbars and popups are one-shot: they reach the views attached now, or are held
     * until the next view attaches and then dropped, so they are not repeated on each re-attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<ServicesSearchView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ServicesSearchView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * The text and countdown flag are passed through unchanged; the queue holds them only while no
     * view has taken the call.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ServicesSearchView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ServicesSearchView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation uses the one-shot strategy too, so the browser opens once per call and not on
     * every re-attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ServicesSearchView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard each keep a latest entry and replay in the order last called,
     * so showKeyboard(viewId) called after hideKeyboard leaves the keyboard shown on a new view.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<ServicesSearchView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ServicesSearchView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot like navigateToBrowser, with the URL string passed to the view as given.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ServicesSearchView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other one-shot navigation calls, it reaches a view once and then leaves the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ServicesSearchView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ServicesSearchView) {
            mvpView.openSignInScreen(url)
        }
    }
}
