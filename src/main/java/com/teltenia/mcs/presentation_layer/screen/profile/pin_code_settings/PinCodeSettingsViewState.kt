/*
 * Records every call made on PinCodeSettingsView so that views attached later, or re-attached
 * after recreation, receive the current screen state. Each override wraps its arguments in a
 * ViewCommand and hands it to mViewCommands.beforeApply, so the command's strategy can update the
 * stored queue. It then forwards the call to every attached view and finally calls afterApply, in
 * the same order in every method. Persistent state such as toggles, title, menu, toolbar and
 * keyboard uses AddToEndSingleStrategy, so a replay gets the latest value. One-time effects such
 * as messages, snackbars, popups and navigation use OneExecutionStateStrategy, so each is
 * delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" suffix of the view's class name
class `PinCodeSettingsView$$State`: MvpViewState<PinCodeSettingsView>(),
    PinCodeSettingsView {

    /**
     * The command is built first so that it can be queued even when no view is attached.
     */
    override fun setPinCodeEnabled(isEnabled: Boolean) {
        val command = SetPinCodeEnabledCommand(
            isEnabled)
        // beforeApply runs the strategy on the stored queue, and AddToEndSingleStrategy drops the
        // earlier SetPinCodeEnabledCommand. For example, setPinCodeEnabled(true) followed by
        // setPinCodeEnabled(false) leaves only the false command for replay.
        mViewCommands.beforeApply(command)

        // With no attached view the call ends here, but the command is already queued. The next
        // view to attach receives it when the stored state is replayed, so nothing is lost while
        // the fragment is detached.
        if (hasNotView()) return

        // mViews can hold more than one view, and each one gets the same call with the same
        // argument.
        for (view in mViews) {
            view.setPinCodeEnabled(isEnabled)
        }

        // afterApply lets the strategy act once delivery is done; AddToEndSingleStrategy leaves
        // the command queued, so every later attach replays it.
        mViewCommands.afterApply(command)
    }

    /**
     * Replay form of setPinCodeEnabled: apply is called with each view that attaches later, and
     * the string names the command.
     */
    inner class SetPinCodeEnabledCommand(val isEnabled: Boolean) : ViewCommand<PinCodeSettingsView>(
        "setPinCodeEnabled",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setPinCodeEnabled(isEnabled)
        }
    }
    /**
     * Same queue-then-forward sequence as setPinCodeEnabled, keeping only the latest touch ID
     * toggle.
     */
    override fun setTouchIdEnabled(isEnabled: Boolean) {
        val command = SetTouchIdEnabledCommand(
            isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTouchIdEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTouchIdEnabledCommand(val isEnabled: Boolean) : ViewCommand<PinCodeSettingsView>(
        "setTouchIdEnabled",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setTouchIdEnabled(isEnabled)
        }
    }
    /**
     * Visibility is stored in its own command, separate from the touch ID enabled flag, so a
     * restored view receives both the latest visibility and the latest toggle.
     */
    override fun setTouchIdVisibility(isVisible: Boolean) {
        val command = SetTouchIdVisibilityCommand(
            isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTouchIdVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTouchIdVisibilityCommand(val isVisible: Boolean) : ViewCommand<PinCodeSettingsView>(
        "setTouchIdVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setTouchIdVisibility(isVisible)
        }
    }
    /**
     * Takes no arguments, so a replay only repeats the toolbar setup; repeated calls still leave a
     * single stored instance.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand : ViewCommand<PinCodeSettingsView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.initToolbar()
        }
    }
    /**
     * The nullable callback is stored inside the command and passed unchanged to every view that
     * attaches later. The lambda therefore stays referenced until another initToolbarBackButton
     * call replaces the command.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(
            iconRes,
            callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<PinCodeSettingsView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    /**
     * clearMenu and initMenu are separate commands. Because AddToEndSingleStrategy moves a new
     * command to the end, replay runs them in the order of their most recent calls.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<PinCodeSettingsView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.clearMenu()
        }
    }
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(
            menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<PinCodeSettingsView>(
        "initMenu",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.initMenu(menuRes)
        }
    }
    /**
     * Overload taking a string resource id; the String overload below has its own command class
     * but the same "setTitle" name.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(
            titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<PinCodeSettingsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setTitle(titleRes)
        }
    }
    override fun setTitle(title: String) {
        val command = SetTitle1Command(
            title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) : ViewCommand<PinCodeSettingsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setTitle(title)
        }
    }
    /**
     * A restored view gets the last value, so a spinner shown before detaching is shown again
     * unless setProgressVisibility(false) came later.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(
            isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<PinCodeSettingsView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(
            isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<PinCodeSettingsView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * When a view is attached, the message is shown and afterApply removes the command from the
     * queue. With no view it waits in the queue, is shown to the first view that attaches, and is
     * then removed, so a later re-attach does not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(
            message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy is what makes afterApply remove this command once it has run.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<PinCodeSettingsView>(
        "showMessage",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.showMessage(message)
        }
    }
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(
            isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<PinCodeSettingsView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Text and isCountdown travel in one command, so a snackbar delivered late keeps its countdown
     * mode.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(
            text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<PinCodeSettingsView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    /**
     * One-shot like showMessage: a popup queued while detached appears once on the next attach.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(
            message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<PinCodeSettingsView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.showBottomPopup(message)
        }
    }
    /**
     * Navigation is one-shot as well, so coming back to this screen does not open the same Uri
     * again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(
            uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<PinCodeSettingsView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    /**
     * The last hideKeyboard stays queued and is repeated on each re-attach. Because hideKeyboard
     * and showKeyboard are different commands, both can sit in the queue at once and replay in
     * last-call order.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<PinCodeSettingsView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.hideKeyboard()
        }
    }
    /**
     * viewId is passed through unchanged, and the latest showKeyboard call replaces an earlier one
     * in the queue.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(
            viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<PinCodeSettingsView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * The url is kept in the queue only until a view has received it, then removed by afterApply.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(
            url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<PinCodeSettingsView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.openCustomTabsView(url)
        }
    }
    /**
     * Same one-shot handling as openCustomTabsView, so a sign-in screen requested while detached
     * opens once on the next attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(
            url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<PinCodeSettingsView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PinCodeSettingsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
