/*
 * Buffers calls made to the explanation-note view and forwards them to whatever views are
 * attached, so a view that attaches later still receives the state it missed. Each override wraps
 * its arguments in a command object and hands it to the command queue. Only if at least one view
 * is attached does it then call the same method on each of them. The queue treats each command by
 * its strategy. AddToEndSingle keeps only the newest command per tag for replay, while
 * OneExecution commands are dropped once they have been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.explanation_note

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks this class up by the "$$State" suffix of the view's name
class `ExplanationNoteView$$State` :
    MvpViewState<ExplanationNoteView>(),
    ExplanationNoteView {
    /**
     * Example: render(a) then render(b) while no view is attached leaves only the b command queued
     * under the "render" tag, so a newly attached view is rendered once, with b.
     */
    override fun render(state: ExplanationNoteFragmentState) {
        val command = RenderCommand(state)
        // Queued before the view check so the call is recorded even when no view is attached; that
        // record is what gets replayed on attach.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) return

        // Views are called directly with the raw arguments; the queued command is not applied
        // here, so the views do not receive the call twice.
        mViews.forEach { view ->
            view.render(state)
        }

        // For AddToEndSingle commands this leaves the queued copy in place for future views; for
        // one-execution commands it removes the command once it has been delivered.
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held by the queued command, so it stays referenced until a later
     * initToolbarBackButton call replaces it under the same tag.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This overload and setTitle(String) share the "setTitle" tag, so each replaces the other in
     * the queue: setTitle(5) then setTitle("Note") leaves only the string title for replay.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility is replayed: true then false leaves just the false command queued.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: a message sent while no view is attached is shown once on the next attach,
     * and not again on later reattaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Text and isCountdown travel in one command, so a replayed snackbar always gets the pair from
     * the same call.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a reattached view does not reopen the browser for a navigation it has
     * already performed.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Show and hide use separate tags, so both can be queued at once; showKeyboard(7) then
     * hideKeyboard() replays in that order, ending with the keyboard hidden.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { view ->
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag passed here is the key AddToEndSingleStrategy matches when it drops older copies of
     * the same call.
     */
    inner class RenderCommand(val state: ExplanationNoteFragmentState) : ViewCommand<ExplanationNoteView>(
        "render", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.render(state)
        }
    }

    inner class InitToolbarCommand : ViewCommand<ExplanationNoteView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds both arguments so that replay passes the icon resource and callback from one call
     * together.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<ExplanationNoteView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<ExplanationNoteView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ExplanationNoteView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ExplanationNoteView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Reuses the "setTitle" tag rather than a distinct one, which is what merges both title
     * overloads into a single replay slot.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<ExplanationNoteView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ExplanationNoteView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ExplanationNoteView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Delivered once and then removed from the queue, so a message is not shown again when the
     * view is recreated.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ExplanationNoteView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ExplanationNoteView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String, val isCountdown: Boolean
    ) : ViewCommand<ExplanationNoteView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Same one-shot handling as showMessage; the message string is passed to the view unchanged.
     */
    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<ExplanationNoteView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.showBottomPopup((message))
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<ExplanationNoteView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ExplanationNoteView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ExplanationNoteView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-execution, so the custom tab opens once per call, even if the view detaches and
     * reattaches afterwards.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<ExplanationNoteView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-execution keeps the sign-in screen from being opened again each time a view reattaches.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<ExplanationNoteView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ExplanationNoteView) {
            mvpView.openSignInScreen(url)
        }
    }
}
