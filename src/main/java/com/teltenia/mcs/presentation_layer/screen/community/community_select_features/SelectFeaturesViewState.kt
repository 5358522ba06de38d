/*
 * Records each call the presenter makes on the view as a ViewCommand and passes it on to every
 * attached view, so a view that attaches later can be brought to the same state. Every override
 * follows one order: build the command, hand it to mViewCommands.beforeApply, return if no view is
 * attached, call the method on each view in mViews, then call afterApply. The command queue and
 * the set of views come from MvpViewState and are shared by all overrides. Each inner command
 * class holds the call's arguments together with a tag and a strategy, and its apply re-runs the
 * call on one view. Commands using AddToEndSingleStrategy stay queued for replay, while
 * OneExecutionStateStrategy commands are dropped once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_features

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.Feature

// Moxy finds the view state by the "$$State" suffix, so the class name must stay as is.
@Suppress("unused")
class `SelectFeaturesView$$State` : MvpViewState<SelectFeaturesView>(), SelectFeaturesView {

    override fun updateFeatures(features: List<Feature>) {
        val command = UpdateFeaturesCommand(features)
        // beforeApply comes before the view check so the command is queued even when the method
        // returns early, and it drops any earlier command with the tag "updateFeatures".
        this.mViewCommands.beforeApply(command)

        // With no view attached the command stays queued and afterApply is skipped, so the next
        // view to attach receives it on replay.
        if (hasNotView()) return

        // Several views can be attached at once, and each of them receives the same list.
        this.mViews.forEach { view ->
            view.updateFeatures(features)
        }

        // afterApply runs only after delivery: it keeps AddToEndSingle commands in the queue, and
        // it is the step that removes one-shot commands.
        this.mViewCommands.afterApply(command)
    }

    /**
     * The command carries no arguments, so replaying it simply runs toolbar setup again on a newly
     * attached view.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.initToolbar()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored inside the queued command, so the same instance is handed to
     * every view that attaches later.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.initToolbarBackButton(iconRes, callback)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu use different tags, so both can sit in the queue. Re-calling one
     * moves it to the end, so initMenu, clearMenu, initMenu replays as clearMenu followed by
     * initMenu, and the menu is restored.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.clearMenu()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.initMenu(menuRes)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads use the tag "setTitle", so whichever ran last replaces the other in
     * the queue.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.setTitle(titleRes)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.setTitle(title)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the last value is replayed: setProgressVisibility(true) followed by
     * setProgressVisibility(false) leaves only false for a view that attaches later.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * As a one-shot command it runs once on the attached views. If none are attached, it waits and
     * is delivered to the next view a single time.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.showMessage(message)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.initBottomMenuVisibility(isVisible)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, so a replay shows the same text with the same
     * countdown flag.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.showAccentSnackbar(text, isCountdown)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.showBottomPopup(message)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Uses a one-shot strategy, so a view that re-attaches does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.navigateToBrowser(uri)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The keyboard commands have different tags but each keeps only its latest call. hide, show,
     * hide leaves the queue as show then hide, so replay ends with the keyboard hidden.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.hideKeyboard()
        }

        this.mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.showKeyboard(viewId)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Uses a one-shot strategy, so the tab opens once rather than on every re-attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.openCustomTabsView(url)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Uses a one-shot strategy as well, so the sign-in screen is not reopened when a view
     * re-attaches.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(command)

        if (hasNotView()) return

        this.mViews.forEach { view ->
            view.openSignInScreen(url)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Keeps the same list reference the presenter passed, with no copy made here, and replays it
     * through apply.
     */
    inner class UpdateFeaturesCommand(
            val features: List<Feature>
    ) : ViewCommand<SelectFeaturesView>(
            "updateFeatures",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.updateFeatures(this.features)
        }
    }

    /**
     * Commands without arguments carry only a tag and a strategy, and apply re-runs the call on
     * the given view.
     */
    inner class InitToolbarCommand : ViewCommand<SelectFeaturesView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the icon resource and the nullable callback exactly as they were received, passing
     * null through unchanged.
     */
    inner class InitToolbarBackButtonCommand(
            val iconRes: Int,
            val callback: (() -> Boolean)?
    ) : ViewCommand<SelectFeaturesView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.initToolbarBackButton(this.iconRes, this.callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<SelectFeaturesView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
            val menuRes: Int
    ) : ViewCommand<SelectFeaturesView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.initMenu(this.menuRes)
        }
    }

    inner class SetTitleCommand(
            val titleRes: Int
    ) : ViewCommand<SelectFeaturesView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.setTitle(this.titleRes)
        }
    }

    /**
     * The tag is "setTitle", the same as SetTitleCommand, so setTitle(5) followed by
     * setTitle("Hi") leaves only this command queued, and replay shows "Hi".
     */
    inner class SetTitle1Command(
            val title: String
    ) : ViewCommand<SelectFeaturesView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.setTitle(this.title)
        }
    }

    /**
     * The visibility flag is fixed when the call is made, so a replay reproduces that value and
     * not a later one.
     */
    inner class SetProgressVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<SelectFeaturesView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.setProgressVisibility(this.isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<SelectFeaturesView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.setErrorVisibility(this.isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after it has been applied, so a re-attached
     * view does not show the message again.
     */
    inner class ShowMessageCommand(
            val message: String
    ) : ViewCommand<SelectFeaturesView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.showMessage(this.message)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the bottom menu visibility is restored on every re-attach.
     */
    inner class InitBottomMenuVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<SelectFeaturesView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.initBottomMenuVisibility(this.isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
            val text: String,
            val isCountdown: Boolean
    ) : ViewCommand<SelectFeaturesView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.showAccentSnackbar(this.text, this.isCountdown)
        }
    }

    /**
     * Uses a one-shot strategy, so the popup appears once and is not replayed.
     */
    inner class ShowBottomPopupCommand(
            val message: String
    ) : ViewCommand<SelectFeaturesView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.showBottomPopup(this.message)
        }
    }

    /**
     * Holds the Uri object itself; apply passes it to the view unchanged.
     */
    inner class NavigateToBrowserCommand(
            val uri: Uri
    ) : ViewCommand<SelectFeaturesView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.navigateToBrowser(this.uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<SelectFeaturesView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Keeps the view id, so a replay asks the newly attached view to focus the same id.
     */
    inner class ShowKeyboardCommand(
            val viewId: Int
    ) : ViewCommand<SelectFeaturesView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.showKeyboard(this.viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
            val url: String
    ) : ViewCommand<SelectFeaturesView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.openCustomTabsView(this.url)
        }
    }

    /**
     * Uses a one-shot strategy, like the other navigation commands, so after delivery it is
     * removed from the queue.
     */
    inner class OpenSignInScreenCommand(
            val url: String
    ) : ViewCommand<SelectFeaturesView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SelectFeaturesView) {
            mvpView.openSignInScreen(this.url)
        }
    }
}
