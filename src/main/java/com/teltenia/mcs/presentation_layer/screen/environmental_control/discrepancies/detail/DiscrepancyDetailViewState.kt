/*
 * Buffers every call aimed at the discrepancy detail screen so the calls outlive a detached or
 * recreated view. Each override packs its arguments into an inner ViewCommand and lets the shared
 * command queue record or drop that command by its strategy. It then forwards the call to every
 * attached view. When a view attaches later, Moxy's MvpViewState replays the queued commands by
 * calling each command's apply on it. The strategy and tag of a command decide what survives:
 * AddToEndSingle keeps the newest command per tag, OneExecution keeps a command until it has run
 * once, and Skip keeps none.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements the screen interface itself, so the presenter can call it as if it were the view. The
 * views field holds the currently attached screens, and mViewCommands is the queue that all
 * overrides below share.
 */
class `DiscrepancyDetailView$$State` : MvpViewState<DiscrepancyDetailView>(), DiscrepancyDetailView {

    /**
     * Every override follows the same three steps, explained once here: queue the command, forward
     * it to the views, then let the strategy settle the queue.
     */
    override fun setErrorMessage(message: String) {
        // The command captures the arguments so the same call can be replayed later through its
        // apply.
        val command = SetErrorMessageCommand(message)
        // beforeApply runs before the view check, so the call is queued even when no view is
        // attached. Under AddToEndSingle it first removes any stored command tagged
        // setErrorMessage, so only the newest message is kept.
        mViewCommands.beforeApply(command)

        // With no view attached the call stops here, and the queued command reaches the next view
        // that attaches. afterApply is also skipped, which leaves a OneExecution command waiting
        // instead of removing it.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the same call. With none attached, this point is never
        // reached.
        views.forEach {
            it.setErrorMessage(message)
        }

        // afterApply lets the strategy act once delivery is done. OneExecutionStateStrategy
        // removes the command here, while AddToEndSingle leaves it stored for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * A null model is queued and forwarded as given. As the newest showDiscrepancyDetailed command
     * it replaces any earlier model in the queue.
     */
    override fun showDiscrepancyDetailed(discrepancy: DiscrepancyModel?) {
        val command = ShowDiscrepancyDetailedCommand(discrepancy)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showDiscrepancyDetailed(discrepancy)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEditButtonEnabled(isEnabled: Boolean) {
        val command = SetEditButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setEditButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kotlin forbids restating a default on an override, so the interface default still applies:
     * calling updateDeclarerView() arrives here with user null.
     */
    override fun updateDeclarerView(user: User?) {
        val command = UpdateDeclarerViewCommand(user)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.updateDeclarerView(user)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All three values live in one command, so replay restores the last dialog's status, title and
     * message together. Any later call replaces the whole entry, even if only the status changed.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInfoDialog(status, title, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stored under AddToEndSingle, so the most recent requestCode stays queued. Every view that
     * attaches later, such as after recreation, receives it again.
     */
    override fun requestPermission(requestCode: Int) {
        val command = RequestPermissionCommand(requestCode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.requestPermission(requestCode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each visibility flag has its own tag, so both entries survive together. For example,
     * isEditBtnVisible(false) followed by isRepeatBtnVisible(true) leaves two commands, replayed
     * in that order.
     */
    override fun isEditBtnVisible(value: Boolean) {
        val command = IsEditBtnVisibleCommand(value)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.isEditBtnVisible(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun isRepeatBtnVisible(value: Boolean) {
        val command = IsRepeatBtnVisibleCommand(value)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.isRepeatBtnVisible(value)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDeclarerInfoLayerVisibility(value: Boolean) {
        val command = SetDeclarerInfoLayerVisibilityCommand(value)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setDeclarerInfoLayerVisibility(value)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, beforeApply records nothing and afterApply removes nothing. The intent
     * reaches only views attached right now and is lost if there are none.
     */
    override fun launchIntent(intent: Intent) {
        val command = LaunchIntentCommand(intent)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.launchIntent(intent)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * From here on the overrides cover BaseFragmentView members and relay them with the same three
     * steps.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The stored command holds the callback lambda for as long as it stays queued. Replay hands
     * the same lambda instance to the new view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu have separate tags, so replay runs the latest of each in the order
     * they were last called. Calling initMenu and then clearMenu replays the clear last.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * setTitle(Int) and setTitle(String) share the tag "setTitle", so the later of the two
     * replaces the other in the queue. A resource-id title followed by a string title leaves only
     * the string command queued.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string overload needs a distinct command class, SetTitle1Command, but its tag matches
     * SetTitleCommand's on purpose of the matching above.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, a message sent while no view is attached waits in the
     * queue. It is shown once to the next view and then removed, because replay also calls
     * afterApply.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as showMessage: a snackbar queued while detached appears once on the
     * next view, together with its isCountdown flag.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-time delivery keeps a pending browser navigation from repeating when the view is
     * recreated after it already ran.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use different tags, so both can stay queued. Replay then runs
     * them in the order of their latest calls, which can leave the keyboard hidden or shown.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last viewId is kept, because each new showKeyboard call replaces the stored one.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued under one-time delivery like openCustomTabsView, so a pending sign-in screen opens
     * once on the next attached view.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the queue never keeps this command, so apply is not reached through
     * replay. The instance exists only to pass through beforeApply and afterApply.
     */
    inner class LaunchIntentCommand(val intent: Intent) : ViewCommand<DiscrepancyDetailView>(
        "launchIntent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.launchIntent(intent)
        }
    }

    /**
     * AddToEndSingleStrategy matches on the tag string when it removes an older command. Two
     * commands sharing a tag replace each other, as the setTitle pair does.
     */
    inner class SetErrorMessageCommand(val message: String) : ViewCommand<DiscrepancyDetailView>(
        "setErrorMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setErrorMessage(message)
        }
    }

    /**
     * Holds the possibly null model by reference for as long as the command stays queued.
     */
    inner class ShowDiscrepancyDetailedCommand(val discrepancy: DiscrepancyModel?) :
            ViewCommand<DiscrepancyDetailView>(
                "showDiscrepancyDetailed",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.showDiscrepancyDetailed(discrepancy)
        }
    }

    inner class SetEditButtonEnabledCommand(val isEnabled: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "setEditButtonEnabled",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setEditButtonEnabled(isEnabled)
        }
    }

    inner class UpdateDeclarerViewCommand(val user: User?) :
            ViewCommand<DiscrepancyDetailView>(
                "updateDeclarerView",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.updateDeclarerView(user)
        }
    }

    /**
     * Has a single tag for all statuses, so at most one info dialog command is kept at a time.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?, val message: String?
    ) : ViewCommand<DiscrepancyDetailView>(
        "showInfoDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    inner class RequestPermissionCommand(val requestCode: Int) :
            ViewCommand<DiscrepancyDetailView>(
                "requestPermission",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.requestPermission(requestCode)
        }
    }

    inner class IsEditBtnVisibleCommand(val value: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "isEditBtnVisible",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.isEditBtnVisible(value)
        }
    }

    inner class IsRepeatBtnVisibleCommand(val value: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "isRepeatBtnVisible",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.isRepeatBtnVisible(value)
        }
    }

    inner class SetDeclarerInfoLayerVisibilityCommand(val value: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "setDeclarerInfoLayerVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setDeclarerInfoLayerVisibility(value)
        }
    }

    inner class InitToolbarCommand : ViewCommand<DiscrepancyDetailView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replay calls apply on a newly attached view, which repeats the view call with the values
         * captured when the command was built.
         */
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Keeps iconRes and the optional callback together, so replay restores the back button with
     * the handler it was last given.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<DiscrepancyDetailView>(
                "initToolbarBackButton",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<DiscrepancyDetailView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<DiscrepancyDetailView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Built by setTitle(Int). It shares the tag "setTitle" with SetTitle1Command, so the two
     * commands replace each other.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<DiscrepancyDetailView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) : ViewCommand<DiscrepancyDetailView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "setProgressVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "setErrorVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Its strategy class is OneExecutionStateStrategy, which makes the queue drop this command
     * after it has run on a view once.
     */
    inner class ShowMessageCommand(val message: String) :
            ViewCommand<DiscrepancyDetailView>(
                "showMessage",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "initBottomMenuVisibility",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * apply passes both the text and the isCountdown flag exactly as they were captured at the
     * call.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<DiscrepancyDetailView>(
                "showAccentSnackbar",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<DiscrepancyDetailView>(
                "showBottomPopup",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
            ViewCommand<DiscrepancyDetailView>(
                "navigateToBrowser",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<DiscrepancyDetailView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The stored viewId is replayed unchanged, so it must still name a view that exists in the
     * newly attached screen.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
            ViewCommand<DiscrepancyDetailView>(
                "showKeyboard",
                AddToEndSingleStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<DiscrepancyDetailView>(
                "openCustomTabsView",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other OneExecution commands, it is removed from the queue after its first
     * successful apply.
     */
    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<DiscrepancyDetailView>(
                "openSignInScreen",
                OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: DiscrepancyDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
