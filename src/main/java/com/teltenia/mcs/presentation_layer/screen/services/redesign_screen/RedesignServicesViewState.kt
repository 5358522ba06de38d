/*
 * Records each call the presenter makes on RedesignServicesView as a ViewCommand, then either
 * forwards it to the attached views or keeps it for later, using Moxy's MvpViewState. Every view
 * method builds its own command, passes it to mViewCommands.beforeApply so the command's strategy
 * decides whether it is stored, returns early when no view is attached, and otherwise calls the
 * same method on each view in mViews before calling afterApply. The strategy picks the replay
 * rule: AddToEndSingleStrategy keeps screen state such as the list, toolbar and visibility flags
 * for views that attach later; OneExecutionStateStrategy delivers one-shot events once;
 * SkipStrategy drops the call when no view is attached.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen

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
 * Acts as the view the presenter talks to, so calls that arrive while the screen is detached are
 * not lost and state commands can be restored on every new attach.
 */
class `RedesignServicesView$$State` : MvpViewState<RedesignServicesView>(),
    RedesignServicesView {

    /**
     * One-shot command: if no view is attached it waits in the queue and runs on the next attach,
     * and once it has run OneExecutionStateStrategy removes it, so the tooltip is not shown again
     * on a later re-attach.
     */
    inner class ShowAdditionalFunctionsTooltipCommand :
        ViewCommand<RedesignServicesView>(
            "showAdditionalFunctionsTooltip",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Runs only when a queued command is replayed onto a view that attaches later; the direct
         * path in the method below calls the views itself.
         */
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.showAdditionalFunctionsTooltip()
        }
    }

    override fun showAdditionalFunctionsTooltip() {
        val command = ShowAdditionalFunctionsTooltipCommand()
        // beforeApply has to run before the view check, so that with no view attached the strategy
        // has already queued the command for replay.
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; returning here skips afterApply, so a
        // one-shot command stays queued until a view appears.
        if (hasNotView()) {
            return
        }

        // Every attached view is called directly rather than through command.apply.
        mViews.forEach {
            it.showAdditionalFunctionsTooltip()
        }

        // For OneExecutionStateStrategy, afterApply removes the command again, so a view that
        // attaches afterwards does not receive it.
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the tooltip command above, so the header tooltip appears once per call and is
     * not replayed.
     */
    inner class ShowAllServicesHeaderTooltipCommand :
        ViewCommand<RedesignServicesView>(
            "showAllServicesHeaderTooltip",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.showAllServicesHeaderTooltip()
        }
    }

    /**
     * Follows the same record, check, broadcast and finish order as
     * showAdditionalFunctionsTooltip.
     */
    override fun showAllServicesHeaderTooltip() {
        val command = ShowAllServicesHeaderTooltipCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showAllServicesHeaderTooltip()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds title and phoneNumber, so a dialog queued while detached opens later with exactly the
     * values passed here.
     */
    inner class OpenCallByPhoneNumberDialogCommand(
        val title: String,
        val phoneNumber: String
    ) : ViewCommand<RedesignServicesView>(
        "openCallByPhoneNumberDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.openCallByPhoneNumberDialog(title, phoneNumber)
        }
    }

    override fun openCallByPhoneNumberDialog(title: String, phoneNumber: String) {
        val command = OpenCallByPhoneNumberDialogCommand(title, phoneNumber)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.openCallByPhoneNumberDialog(title, phoneNumber)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier UpdateListCommand before adding this one, so a view
     * that attaches later gets only the latest list; after three updates, only the third list is
     * replayed.
     */
    inner class UpdateListCommand(
        val list: List<ServicesListAdapterModel>
    ) : ViewCommand<RedesignServicesView>(
        "updateList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.updateList(list)
        }
    }

    /**
     * Keeps a reference to the given list instead of copying it, so the replayed list is the same
     * object the presenter passed in.
     */
    override fun updateList(list: List<ServicesListAdapterModel>) {
        val command = UpdateListCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.updateList(list)
        }

        // With this strategy afterApply leaves the command stored, which is how the list is
        // restored after the view re-attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command, so a permission request made while no view is
     * attached is dropped and is not repeated on a later attach.
     */
    inner class RequestLocationPermissionCommand(
        val transition: TransitionModel
    ) : ViewCommand<RedesignServicesView>(
        "requestLocationPermission", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.requestLocationPermission(transition)
        }
    }

    override fun requestLocationPermission(transition: TransitionModel) {
        val command = RequestLocationPermissionCommand(transition)
        mViewCommands.beforeApply(command)

        // Nothing was queued for this strategy, so returning here discards the request.
        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.requestLocationPermission(transition)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command that holds the ServiceModel, so a confirmation dialog queued while detached
     * refers to the same service when it finally opens.
     */
    inner class OpenRemoveFromFavoritesDialogCommand(
        val service: ServiceModel
    ) : ViewCommand<RedesignServicesView>(
        "openRemoveFromFavoritesDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.openRemoveFromFavoritesDialog(service)
        }
    }

    override fun openRemoveFromFavoritesDialog(service: ServiceModel) {
        val command = OpenRemoveFromFavoritesDialogCommand(service)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.openRemoveFromFavoritesDialog(service)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndSingleStrategy, so every view that attaches, including one recreated after a
     * configuration change, has its toolbar set up again.
     */
    inner class InitToolbarCommand :
        ViewCommand<RedesignServicesView>(
            "initToolbar", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the callback lambda itself, so a replayed back button uses the same callback object;
     * a null callback is passed on unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<RedesignServicesView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * A repeat call replaces the stored command, so only the latest icon and callback are
     * replayed.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so each keeps its own latest
     * entry and both can be replayed.
     */
    inner class ClearMenuCommand :
        ViewCommand<RedesignServicesView>(
            "clearMenu", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Replay order follows the latest call of each command: initMenu, clearMenu, initMenu leaves
     * clearMenu then initMenu queued, so a re-attached view ends up with the menu filled.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest menuRes is kept, e.g. initMenu(a) then initMenu(b) replays just b.
     */
    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<RedesignServicesView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads record the tag setTitle but use separate command classes; this one
     * carries a resource id.
     */
    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<RedesignServicesView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the String form of setTitle, recorded under the same tag as SetTitleCommand.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<RedesignServicesView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is kept, e.g. true then false replays just false, so a re-attached view
     * does not show a stale spinner.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RedesignServicesView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same rule as the progress flag: the last value wins on replay.
     */
    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RedesignServicesView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so a message is shown once and does not reappear when the view re-attaches.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<RedesignServicesView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept state, so a later view gets the last bottom menu visibility that was set.
     */
    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RedesignServicesView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds both text and isCountdown, so a snackbar queued while detached keeps its countdown
     * mode.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<RedesignServicesView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot popup, delivered once to an attached view or to the next view that attaches.
     */
    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<RedesignServicesView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so reopening the screen does not open the browser a second time for the same uri.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<RedesignServicesView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate kept commands; after showKeyboard
     * then hideKeyboard, both are replayed in that order, so the keyboard ends up hidden.
     */
    inner class HideKeyboardCommand :
        ViewCommand<RedesignServicesView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest viewId, so a replay focuses the view from the most recent call.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<RedesignServicesView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command carrying the url, so the custom tab opens once even if the view
     * re-attaches.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<RedesignServicesView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command carrying the url, so the sign-in screen opens once and is not replayed on
     * re-attach.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<RedesignServicesView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RedesignServicesView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach {
            it.openSignInScreen(url)
        }

        // afterApply removes this one-shot command, finishing the same sequence every method in
        // this class follows.
        mViewCommands.afterApply(command)
    }
}
