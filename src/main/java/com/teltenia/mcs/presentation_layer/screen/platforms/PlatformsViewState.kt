/*
 * Routes every PlatformsView call through Moxy's view state so a presenter can call the screen
 * whether or not a fragment is attached. Each override wraps its arguments in a ViewCommand that
 * carries a tag and a strategy. It passes that command to mViewCommands.beforeApply so the
 * strategy can record or drop it, forwards the call to each view in mViews, then calls afterApply.
 * When a view attaches later, the base class replays the recorded commands through each command's
 * apply. The platform-specific methods come first, followed by the ones that reach PlatformsView
 * through BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.PlatformsBottomSheetFragment

/**
 * The strategy class written into each command here is what mViewCommands acts on, not the
 * annotation itself, so changing an annotation in PlatformsView changes nothing at runtime unless
 * the matching line here changes too.
 */
class `PlatformsView$$State` : MvpViewState<PlatformsView>(),
    PlatformsView {

    override fun updateList(list: List<PlatformsScreenItem>) {
        // With AddToEndSingleStrategy, beforeApply removes any earlier command tagged "updateList"
        // and appends this one, so only the newest list is replayed; three updates made while
        // detached reattach with just the third list.
        val command = UpdateListCommand(list, AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        // Returning here still leaves the command recorded by beforeApply, which is how calls made
        // with no view attached reach the view later; afterApply is skipped in that case.
        if (hasNotView()) {
            return
        }

        // mViews may hold several views, and each one receives the same arguments in turn.
        mViews.forEach { view ->
            view.updateList(list)
        }

        // afterApply runs only after the call has reached the attached views; for this strategy it
        // keeps the command queued for future attaches.
        mViewCommands.afterApply(command)
    }

    override fun updatePlatform(title: String) {
        // The title replaces any earlier command tagged "updatePlatform", so a reattached view
        // shows only the most recent platform title.
        val command = UpdatePlatformCommand(title, AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updatePlatform(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun openPlatformsBottomSheet(
        platforms: List<PlatformModel>,
        listener: PlatformsBottomSheetFragment.Listener
    ) {
        val command = OpenPlatformsBottomSheetCommand(
            platforms,
            listener,
            SkipStrategy::class.java
        )
        // SkipStrategy records nothing, so a bottom sheet requested while no view is attached is
        // simply lost, and the listener is not held past this call.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.openPlatformsBottomSheet(platforms, listener)
        }

        mViewCommands.afterApply(command)
    }

    override fun navigateToCall(phoneNumber: String) {
        // SkipStrategy keeps nothing under the tag "navigateToCall", so a reattaching view does
        // not open the dialer again.
        val command = NavigateToCallCommand(phoneNumber, SkipStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.navigateToCall(phoneNumber)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyText(text: String) {
        // As with navigateToCall, a copy request made while detached is dropped rather than
        // queued.
        val command = CopyTextCommand(text, SkipStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.copyText(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        // With no arguments and a fixed tag, at most one toolbar setup is queued, and it is
        // replayed on each attach.
        val command = InitToolbarCommand(AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda stays inside the recorded command, so it remains reachable while the
        // command is queued and is passed again on every replay; a null callback is stored and
        // forwarded as null.
        val command = InitToolbarBackButtonCommand(iconRes, callback, AddToEndSingleStrategy::class.java)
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
        // clearMenu and initMenu have separate tags, so both are kept and replay in the order they
        // were last recorded: initMenu(a), clearMenu(), initMenu(b) leaves clearMenu followed by
        // initMenu(b).
        val command = ClearMenuCommand(AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes, AddToEndSingleStrategy::class.java)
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
        // SetTitleCommand and SetTitle1Command share the tag "setTitle", so the two overloads
        // replace each other: setTitle(resId) followed by setTitle("x") leaves only the String
        // command to replay.
        val command = SetTitleCommand(titleRes, AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title, AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Only the last Boolean is kept: calling true and then false replays just false to a newly
        // attached view.
        val command = SetProgressVisibilityCommand(isVisible, AddToEndSingleStrategy::class.java)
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
        val command = SetErrorVisibilityCommand(isVisible, AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // OneExecutionStateStrategy queues the message even when no view is attached, so it is
        // shown once a view appears, and removes it after delivery, so it is not shown again on
        // later attaches.
        val command = ShowMessageCommand(message, OneExecutionStateStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showMessage(message)
        }

        // Reached only when a view received the message; afterApply then drops it from the queue.
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible, AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // One-shot commands are not merged by tag, so two snackbars requested while detached are
        // both shown on attach, in the order they were called.
        val command = ShowAccentSnackbarCommand(text, isCountdown, OneExecutionStateStrategy::class.java)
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
        // Same one-shot rule as showMessage: the popup is queued until delivered, then removed.
        val command = ShowBottomPopupCommand(message, OneExecutionStateStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        // The Uri is queued as given and delivered to a view once, whether that happens now or on
        // the next attach.
        val command = NavigateToBrowserCommand(uri, OneExecutionStateStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard use different tags, so the latest of each is replayed, in
        // whichever order they were last called.
        val command = HideKeyboardCommand(AddToEndSingleStrategy::class.java)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        // Only the last showKeyboard call survives; the previous viewId is discarded.
        val command = ShowKeyboardCommand(viewId, AddToEndSingleStrategy::class.java)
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
        // Queued until one view receives it, then removed, so the URL opens once per call.
        val command = OpenCustomTabsViewCommand(url, OneExecutionStateStrategy::class.java)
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
        // Same one-shot handling as openCustomTabsView, with its own tag.
        val command = OpenSignInScreenCommand(url, OneExecutionStateStrategy::class.java)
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
     * Command classes are inner, so each one also holds a reference to this view state. The tag
     * string passed to ViewCommand is what AddToEndSingleStrategy compares when replacing.
     */
    inner class UpdateListCommand(
        val list: List<PlatformsScreenItem>,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "updateList",
        type
    ) {
        /**
         * Replay calls apply, which repeats the original view call with the stored arguments.
         */
        override fun apply(mvpView: PlatformsView) {
            mvpView.updateList(list)
        }
    }

    inner class UpdatePlatformCommand(
        val title: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "updatePlatform",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.updatePlatform(title)
        }
    }

    /**
     * The listener is stored as given, so any view that receives apply reports back through that
     * same listener object.
     */
    inner class OpenPlatformsBottomSheetCommand(
        val platforms: List<PlatformModel>,
        val listener: PlatformsBottomSheetFragment.Listener,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "openPlatformsBottomSheet",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.openPlatformsBottomSheet(platforms, listener)
        }
    }

    inner class NavigateToCallCommand(
        val phoneNumber: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "navigateToCall",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.navigateToCall(phoneNumber)
        }
    }

    inner class CopyTextCommand(
        val text: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "copyText",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.copyText(text)
        }
    }

    /**
     * Has no fields; the tag alone identifies it to the strategy.
     */
    inner class InitToolbarCommand(
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "initToolbar",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Keeps the nullable callback together with the icon resource, so both are replayed as one
     * unit.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "initToolbarBackButton",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand(type: Class<out StateStrategy>) : ViewCommand<PlatformsView>(
        "clearMenu",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.clearMenu()
        }
    }

    /**
     * The menu resource is replayed as stored; a later initMenu replaces it.
     */
    inner class InitMenuCommand(
        val menuRes: Int,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "initMenu",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "setTitle",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * title is a String, so apply resolves to the String overload of setTitle even though the tag
     * matches SetTitleCommand.
     */
    inner class SetTitle1Command(
        val title: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "setTitle",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "setProgressVisibility",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "setErrorVisibility",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Exists only while the message is waiting for a view; the one-shot strategy discards it after
     * delivery.
     */
    inner class ShowMessageCommand(
        val message: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "showMessage",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "initBottomMenuVisibility",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Stores both snackbar arguments so a delayed delivery keeps the countdown flag paired with
     * its text.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "showAccentSnackbar",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "showBottomPopup",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until a view receives it.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "navigateToBrowser",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand(
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "hideKeyboard",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is forwarded unchanged to showKeyboard on replay.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "showKeyboard",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "openCustomTabsView",
        type
    ) {
        override fun apply(mvpView: PlatformsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Holds the URL until delivery; its tag differs from openCustomTabsView's, so the two are
     * tracked separately.
     */
    inner class OpenSignInScreenCommand(
        val url: String,
        type: Class<out StateStrategy>
    ) : ViewCommand<PlatformsView>(
        "openSignInScreen",
        type
    ) {
        /**
         * Called once for a queued one-shot command, because the strategy removes the command
         * after this delivery.
         */
        override fun apply(mvpView: PlatformsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
