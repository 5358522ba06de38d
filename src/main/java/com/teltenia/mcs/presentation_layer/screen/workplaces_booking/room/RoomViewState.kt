/*
 * Records each view call made on the room screen and passes it on to attached views, so that a
 * view attaching later, such as after a configuration change, can be brought up to date. Each
 * override wraps its arguments in a command object, lets the command queue apply that command's
 * strategy, calls every attached view directly and then lets the queue finish with the command.
 * The inner command classes hold the arguments and replay the one matching view method.
 * Add-to-end-single commands keep only the newest call per command class in the queue, while
 * one-execution commands are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.RoomModel

/**
 * MvpViewState supplies mViewCommands, the replay queue, and mViews, the attached views, and
 * implementing RoomView lets this object stand in for a view.
 */
class `RoomView$$State` : MvpViewState<RoomView>(), RoomView {

    /**
     * Example of the shared pattern: with no view attached, showRoomInfo(a) then showRoomInfo(b)
     * leaves only b's command queued, and a view that attaches later receives b alone.
     */
    override fun showRoomInfo(room: RoomModel) {
        val command = ShowRoomInfoCommand(room)
        // beforeApply runs the strategy first, so the command is already queued even when no view
        // is attached yet.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here: the command stays queued for replay and
        // afterApply is skipped.
        if (hasNotView()) return

        // Attached views are called directly; the queued command is used only when another view
        // attaches later.
        for (view in mViews) view.showRoomInfo(room)

        // For add-to-end-single commands afterApply leaves the queue as it is, while for
        // one-execution commands it removes the command that was just delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * The error text is queued like room info, so a view attaching later sees the latest error
     * until another setError replaces it.
     */
    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setError(error)

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbar()

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is stored inside the command, so it stays referenced by the queue and
     * is handed again to each view that attaches.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.clearMenu()

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    /**
     * This overload takes a String; it builds SetTitle1Command, while the resource-id overload
     * builds SetTitleCommand.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling this with true and then false while detached leaves only the false command,
     * so a view that attaches later does not show a stale spinner.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * If a view is attached it shows the message once and the command is removed; if none is
     * attached the message waits in the queue until the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, and like showMessage it is delivered once and not
     * repeated on later attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-execution too, so reattaching a view does not open the browser again for
     * an earlier call.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    /**
     * Showing and hiding the keyboard use separate command classes, so a queued hideKeyboard does
     * not remove a queued showKeyboard, and both are replayed in queue order.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    /**
     * The url stays in a one-execution command until a view receives it.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps the call's arguments as fields; the queue calls apply when it replays the
     * command to a view that attaches later, while direct delivery in the overrides above does not
     * go through apply.
     */
    inner class ShowRoomInfoCommand(val room: RoomModel) :
        ViewCommand<RoomView>("showRoomInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.showRoomInfo(room)
        }
    }

    /**
     * The string given to ViewCommand is the command's tag, and the class is the strategy the
     * queue applies to it.
     */
    inner class SetErrorCommand(val error: String) :
        ViewCommand<RoomView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.setError(error)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<RoomView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<RoomView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RoomView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<RoomView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<RoomView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<RoomView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the same setTitle tag as SetTitleCommand, but it is a separate class holding a
     * String instead of a resource id.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<RoomView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RoomView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RoomView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * This is the first one-execution command here: once delivered to a view it does not run again
     * on a later attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<RoomView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RoomView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<RoomView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<RoomView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri object itself, so the queue keeps it referenced until a view receives it.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<RoomView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<RoomView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is passed back unchanged to each view it is replayed to.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<RoomView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<RoomView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Once delivered to an attached view, this command is dropped, so no later attach opens the
     * sign-in screen again.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<RoomView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RoomView) {
            mvpView.openSignInScreen(url)
        }
    }
}
