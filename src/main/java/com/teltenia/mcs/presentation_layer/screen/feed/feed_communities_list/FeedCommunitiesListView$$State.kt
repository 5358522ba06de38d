/*
 * Records every call a presenter makes on FeedCommunitiesListView as a ViewCommand, so that views
 * attached later, or attached again after being recreated, receive the calls they missed. Each
 * override follows the same order: wrap the arguments in a command, give it to
 * mViewCommands.beforeApply so the command's strategy can queue it, forward the call to every view
 * in mViews, then call afterApply so the strategy can drop commands meant to run once. Queued
 * commands are replayed through the apply method of each inner class. The strategy class given to
 * each command decides whether a call is kept as lasting state or delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

// Moxy locates the view state by this class name
class `FeedCommunitiesListView$$State`: MvpViewState<FeedCommunitiesListView>(), FeedCommunitiesListView {
    /**
     * Search text uses OneExecutionStateStrategy: it stays queued only until a view has received
     * it once, and is not replayed on later attaches.
     */
    override fun updateCurrentSearch(search: String) {

        // The command is built before the view check so it can be queued even when no view is
        // attached.
        val command: ViewCommand<FeedCommunitiesListView> = UpdateCurrentSearchCommand(search)
        // beforeApply runs before any view is called so the command is already queued.
        // OneExecutionStateStrategy appends it; AddToEndSingleStrategy first removes an earlier
        // queued command of the same class and then appends it.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays in the queue and runs once
        // when a view attaches. For example, a search update sent while the screen is detached
        // reaches the view on its next attach.
        if (hasNotView()) {
            return
        }

        // The call goes to every attached view, not only the most recent one.
        for (view in mViews) {
            view.updateCurrentSearch(search)
        }

        // afterApply runs only after delivery. It removes a OneExecutionStateStrategy command from
        // the queue, while AddToEndSingleStrategy commands stay for replay.
        mViewCommands.afterApply(command)

    }

    /**
     * Checkbox state is one-shot like the search text, so a view attached after delivery does not
     * get it replayed.
     */
    override fun setByNameCheckboxState(isChecked: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = SetByNameCheckboxStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setByNameCheckboxState(isChecked)
        }

        mViewCommands.afterApply(command)

    }

    override fun setByPublicationCheckboxState(isChecked: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = SetByPublicationCheckboxStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setByPublicationCheckboxState(isChecked)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Clear-button visibility is delivered once; a view attached later keeps whatever it set
     * itself until the presenter calls this again.
     */
    override fun setClearButtonVisibility(isVisible: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = SetClearButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setClearButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Render uses AddToEndSingleStrategy, so only the latest state stays queued. For example,
     * after render(a) and then render(b) while detached, an attaching view receives only b.
     */
    override fun render(state: FeedListViewState) {

        val command: ViewCommand<FeedCommunitiesListView> = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * With no arguments, repeated calls still leave a single queued InitToolbarCommand, so the
     * toolbar is set up once per attach.
     */
    override fun initToolbar() {

        val command: ViewCommand<FeedCommunitiesListView> = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)

    }

    /**
     * The queued command keeps the callback lambda, and anything it captures, until a newer
     * InitToolbarBackButtonCommand replaces it. A null callback is stored and passed on as it is.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {

        val command: ViewCommand<FeedCommunitiesListView> = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so neither removes the other from
     * the queue; they replay in the order they were last called.
     */
    override fun clearMenu() {

        val command: ViewCommand<FeedCommunitiesListView> = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)

    }

    override fun initMenu(menuRes: Int) {

        val command: ViewCommand<FeedCommunitiesListView> = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Both setTitle overloads share the tag "setTitle" but use different command classes. Because
     * AddToEndSingleStrategy matches by class, a queued resource title and a queued string title
     * can both stay in the queue and replay in the order they were last sent.
     */
    override fun setTitle(titleRes: Int) {

        val command: ViewCommand<FeedCommunitiesListView> = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)

    }

    override fun setTitle(title: String) {

        val command: ViewCommand<FeedCommunitiesListView> = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Progress and error visibility are kept as lasting state, so a newly attached view is shown
     * the last visibility sent for each.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    override fun setErrorVisibility(isVisible: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * A message sent while no view is attached is shown by the first view that attaches and is
     * then dropped from the queue.
     */
    override fun showMessage(message: String) {

        val command: ViewCommand<FeedCommunitiesListView> = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)

    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * The text and the countdown flag are stored together in one command and replayed together.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {

        val command: ViewCommand<FeedCommunitiesListView> = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)

    }

    override fun showBottomPopup(message: String) {

        val command: ViewCommand<FeedCommunitiesListView> = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Navigation is one-shot, so recreating the screen after it has opened does not open the
     * browser again.
     */
    override fun navigateToBrowser(uri: Uri) {

        val command: ViewCommand<FeedCommunitiesListView> = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes. Both can stay queued and
     * replay on every attach, in the order they were last called.
     */
    override fun hideKeyboard() {

        val command: ViewCommand<FeedCommunitiesListView> = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)

    }

    /**
     * viewId is stored as it is given and passed unchanged to the view on each replay.
     */
    override fun showKeyboard(viewId: Int) {

        val command: ViewCommand<FeedCommunitiesListView> = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * The url is passed through unchecked and opened at most once, by the first view to receive
     * it.
     */
    override fun openCustomTabsView(url: String) {

        val command: ViewCommand<FeedCommunitiesListView> = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * Sign-in opening is one-shot, like the other navigation calls.
     */
    override fun openSignInScreen(url: String) {

        val command: ViewCommand<FeedCommunitiesListView> = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)

    }

    /**
     * The tag names the method this command repeats; the strategy class decides how the queue
     * treats the command.
     */
    inner class UpdateCurrentSearchCommand(val search: String) :
        ViewCommand<FeedCommunitiesListView>("updateCurrentSearch", OneExecutionStateStrategy::class.java) {
        /**
         * Replay calls apply on a view attaching later; it repeats the original call with the
         * stored argument.
         */
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    inner class SetByNameCheckboxStateCommand(val isChecked: Boolean) :
        ViewCommand<FeedCommunitiesListView>("setByNameCheckboxState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setByNameCheckboxState(isChecked)
        }
    }

    inner class SetByPublicationCheckboxStateCommand(val isChecked: Boolean) :
        ViewCommand<FeedCommunitiesListView>("setByPublicationCheckboxState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setByPublicationCheckboxState(isChecked)
        }
    }

    inner class SetClearButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedCommunitiesListView>("setClearButtonVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setClearButtonVisibility(isVisible)
        }
    }

    /**
     * The command keeps a reference to the state object, so replay passes that same object.
     */
    inner class RenderCommand(val state: FeedListViewState) :
        ViewCommand<FeedCommunitiesListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.render(state)
        }
    }

    inner class InitToolbarCommand() :
        ViewCommand<FeedCommunitiesListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both the icon resource and the nullable callback are kept so replay can repeat the call
     * exactly.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<FeedCommunitiesListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand() :
        ViewCommand<FeedCommunitiesListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FeedCommunitiesListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FeedCommunitiesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String overload of setTitle; its tag is the same as SetTitleCommand's, but its
     * class is different.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FeedCommunitiesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedCommunitiesListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedCommunitiesListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Queued until the first view that is attached or attaches receives it, then removed in
     * afterApply.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FeedCommunitiesListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FeedCommunitiesListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<FeedCommunitiesListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FeedCommunitiesListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FeedCommunitiesListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand() :
        ViewCommand<FeedCommunitiesListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Kept with AddToEndSingleStrategy, so each attach focuses the last viewId requested.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FeedCommunitiesListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FeedCommunitiesListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot, so the sign-in screen opens only for the view that received the call first.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FeedCommunitiesListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedCommunitiesListView) {
            mvpView.openSignInScreen(url)
        }
    }

}
