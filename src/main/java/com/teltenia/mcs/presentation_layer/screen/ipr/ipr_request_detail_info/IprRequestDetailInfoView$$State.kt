/*
 * Records each call the presenter makes on the IPR request detail view as a command object, passes
 * it to every attached view, and keeps it so it can be replayed when a view attaches again. Each
 * override builds its command and hands it to mViewCommands.beforeApply. It returns early when no
 * view is attached, otherwise calls the same method on every view in mViews, then calls
 * afterApply. The inner command classes capture the call's arguments and repeat the call in apply
 * during replay. The tag and strategy class given to each command decide whether it replaces
 * earlier commands or is dropped once applied.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_detail_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel

// Moxy finds the view state class by the "$$State" suffix of the view's name
class `IprRequestDetailInfoView$$State` : MvpViewState<IprRequestDetailInfoView>(),IprRequestDetailInfoView {
    /**
     * beforeApply runs before the hasNotView check, so the command is queued even when no view is
     * attached and the model is not lost until the presenter sends it again. With
     * AddToEndSingleStrategy an earlier updateView command with the same tag is dropped, so after
     * updateView(a) then updateView(b) only b is replayed.
     */
    override fun updateView(ppeRequestModel: PPERequestModel) {
        val command = UpdateViewCommand(ppeRequestModel)
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, which leaves the
        // command queued for the next attach.
        if (hasNotView()) return

        for (view in mViews) {
            view.updateView(ppeRequestModel)
        }
        // afterApply runs only after every attached view got the call; OneExecutionStateStrategy
        // uses this step to remove the command from the queue.
        mViewCommands.afterApply(command)
    }

    override fun setError(error: String?) {
        // A null error is stored and forwarded as is, and it replaces any earlier setError
        // command, so setError("x") then setError(null) replays only null.
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is kept inside the queued command, so it stays referenced until a
        // later initToolbarBackButton call replaces it.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        // clearMenu and initMenu have separate tags, so both can stay queued and replay in call
        // order; a later initMenu(menuRes) replaces only the earlier initMenu.
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        // SetTitleCommand and SetTitle1Command share the tag "setTitle", so the resource-id and
        // string overloads replace each other: setTitle(res) followed by setTitle("Info") leaves
        // only the string title to replay.
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Only the last visibility survives: setProgressVisibility(true) then
        // setProgressVisibility(false) replays false alone.
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // This command uses OneExecutionStateStrategy, so it reaches the views present once and is
        // then removed; if no view is attached it waits in the queue and is shown once on the next
        // attach.
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Both text and isCountdown are captured, so a delayed delivery shows the snackbar in the
        // same mode it was requested with.
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard have different tags, so both can sit in the queue and
        // replay in call order: showKeyboard(5) then hideKeyboard() replays show then hide, while
        // a further showKeyboard(7) drops the first show and is appended after the hide.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the model passed to updateView and repeats the call through apply when a view
     * attaches; each command class below follows the same pattern with its own tag and strategy.
     */
    inner class UpdateViewCommand(
            val ppeRequestModel: PPERequestModel
    ) : ViewCommand<IprRequestDetailInfoView>(
            "updateView",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.updateView(ppeRequestModel)
        }
    }

    inner class SetErrorCommand(
            val error: String?
    ) : ViewCommand<IprRequestDetailInfoView>(
            "setError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.setError(error)
        }
    }

    inner class InitToolbarCommand : ViewCommand<IprRequestDetailInfoView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
            val iconRes: Int,
            val callback: (() -> Boolean)?
    ) : ViewCommand<IprRequestDetailInfoView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<IprRequestDetailInfoView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
            val menuRes: Int
    ) : ViewCommand<IprRequestDetailInfoView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
            val titleRes: Int
    ) : ViewCommand<IprRequestDetailInfoView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String overload of setTitle; its tag equals SetTitleCommand's, which is what
     * lets the two overloads replace each other in the queue.
     */
    inner class SetTitle1Command(
            val title: String
    ) : ViewCommand<IprRequestDetailInfoView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<IprRequestDetailInfoView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<IprRequestDetailInfoView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * This command and the snackbar, popup, browser, custom tabs and sign-in commands use
     * OneExecutionStateStrategy, so each call is applied once and not replayed on later attaches.
     */
    inner class ShowMessageCommand(
            val message: String
    ) : ViewCommand<IprRequestDetailInfoView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<IprRequestDetailInfoView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
            val text: String,
            val isCountdown: Boolean
    ) : ViewCommand<IprRequestDetailInfoView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
            val message: String
    ) : ViewCommand<IprRequestDetailInfoView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri stays in the command only until it has been applied once.
     */
    inner class NavigateToBrowserCommand(
            val uri: Uri
    ) : ViewCommand<IprRequestDetailInfoView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<IprRequestDetailInfoView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
            val viewId: Int
    ) : ViewCommand<IprRequestDetailInfoView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
            val url: String
    ) : ViewCommand<IprRequestDetailInfoView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is passed unchanged to openSignInScreen on each attached view.
     */
    inner class OpenSignInScreenCommand(
            val url: String
    ) : ViewCommand<IprRequestDetailInfoView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IprRequestDetailInfoView) {
            mvpView.openSignInScreen(url)
        }
    }
}
