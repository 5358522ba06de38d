/*
 * Sits between VacationRequestCreatedPresenter and its attached views, turning each view call into
 * a command object. Every method follows the same order: record the command with
 * mViewCommands.beforeApply, stop if no view is attached, otherwise call the method on each
 * attached view, then call afterApply. Recorded commands are replayed through their apply methods
 * when a view attaches later, such as a recreated fragment, so it gets its toolbar, menu and
 * visibility state back. The strategy named in each command decides how long the command stays
 * queued.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `VacationRequestCreatedView$$State` : MvpViewState<VacationRequestCreatedView>(), VacationRequestCreatedView {

    //region Toolbar

    override fun initToolbar() {
        // The command is built even when no view is attached, because the queue must hold it for
        // later replay.
        val command =
            InitToolbarCommand()
        // With AddToEndSingleStrategy this drops any earlier queued command of the same kind and
        // appends this one, so calling initToolbar twice leaves one entry to replay.
        mViewCommands.beforeApply(command)
        // With no view attached the command stays queued, and afterApply is not reached.
        if (hasNotView())
            return

        // Calls the view directly rather than through command.apply; both end in the same view
        // method.
        mViews.forEach { view: VacationRequestCreatedView ->
            view.initToolbar()
        }
        // For this strategy nothing changes here; the queued command remains for views that attach
        // later.
        mViewCommands.afterApply(command);
    }

    /**
     * Carries no data, so a replay just rebuilds the toolbar on the new view.
     */
    inner class InitToolbarCommand :
        ViewCommand<VacationRequestCreatedView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null; it is stored in the command as is and passed to the view on every
     * replay.
     */
    override fun initToolbarBackButton(@DrawableRes iconRes: Int, callback: (() -> Boolean)?) {
        val command =
            InitToolbarBackButtonCommand(
                iconRes,
                callback
            )
        // Only the latest icon and callback survive in the queue: calling with icon A, then with
        // icon B, replays just B.
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Keeps the icon id and the callback reference so that a replay can pass the same values to a
     * new view.
     */
    inner class InitToolbarBackButtonCommand(
        @param:DrawableRes val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<VacationRequestCreatedView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different kinds, so both can stay queued, in the
     * order they were last called. Calling initMenu and then clearMenu replays the menu and then
     * clears it, so a recreated view ends up with no menu.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.clearMenu()
        }
        mViewCommands.afterApply(command);
    }

    inner class ClearMenuCommand :
        ViewCommand<VacationRequestCreatedView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.clearMenu()
        }
    }

    /**
     * menuRes is a menu resource id; the latest call replaces the earlier queued InitMenuCommand.
     */
    override fun initMenu(@MenuRes menuRes: Int) {
        val command =
            InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command);
    }

    inner class InitMenuCommand(@param:MenuRes val menuRes: Int) :
        ViewCommand<VacationRequestCreatedView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Sets the title from a string resource; the command is queued under the tag setTitle.
     */
    override fun setTitle(@StringRes titleRes: Int) {
        val command =
            SetTitleCommand(
                titleRes
            )
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command);
    }

    inner class SetTitleCommand(@param:StringRes val titleRes: Int) :
        ViewCommand<VacationRequestCreatedView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Overload for a literal title string; it uses its own command class, SetTitle1Command,
     * because the value has a different type.
     */
    override fun setTitle(title: String) {
        val command =
            SetTitle1Command(
                title
            )
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.setTitle(title)
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand but is a different class.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<VacationRequestCreatedView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.setTitle(title)
        }
    }

    //endregion

    //region Common

    override fun setProgressVisibility(isVisible: Boolean) {
        // Visibility flags are replayed, so a view that attaches mid-load shows the progress state
        // set last; calling true and then false replays only false.
        val command =
            SetProgressVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command);
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRequestCreatedView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Queued the same way as progress visibility: only the last flag set is kept for replay.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command =
            SetErrorVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command);
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<VacationRequestCreatedView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Messages use OneExecutionStateStrategy, so they are shown at most once rather than on every
     * reattach.
     */
    override fun showMessage(message: String) {
        val command =
            ShowMessageCommand(message)
        // With OneExecutionStateStrategy the command is appended here and removed by afterApply
        // once views have run it; with no view attached it waits in the queue and is shown on the
        // next attach.
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.showMessage(message)
        }
        // Removes the message command from the queue, so a view that attaches again does not show
        // the message again.
        mViewCommands.afterApply(command);
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<VacationRequestCreatedView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Bottom menu visibility is kept like the other flags, so a recreated view restores it.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command);
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<VacationRequestCreatedView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    //endregion

    //region Messages

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // isCountdown travels with the text; the snackbar runs once, like showMessage.
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command);
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<VacationRequestCreatedView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * One-time popup: it is queued only until a view has shown it.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command);
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<VacationRequestCreatedView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.showBottomPopup(message)
        }
    }

    //endregion

    //region Navigation

    override fun navigateToBrowser(uri: Uri) {
        // Opening the browser is one-time, so returning to the screen does not open it again.
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command);
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<VacationRequestCreatedView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so a view that attaches later still hides its keyboard.
     * hideKeyboard and showKeyboard are separate kinds, so both can stay queued and are replayed
     * in the order they were last called.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command);
    }

    inner class HideKeyboardCommand :
        ViewCommand<VacationRequestCreatedView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId names the view to focus; only the last id requested is replayed.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command);
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<VacationRequestCreatedView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-time: the tab opens once and the command is dropped from the queue after a view handles
     * it.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command);
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<VacationRequestCreatedView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Uses the same one-time handling as openCustomTabsView and passes the url on unchanged.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView())
            return

        mViews.forEach { view: VacationRequestCreatedView ->
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Carries the url, so a view that attaches after the call still receives it once.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<VacationRequestCreatedView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationRequestCreatedView) {
            mvpView.openSignInScreen(url)
        }
    }

    //endregion
}
