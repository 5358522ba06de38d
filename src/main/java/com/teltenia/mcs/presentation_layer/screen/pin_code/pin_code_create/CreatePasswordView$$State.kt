/*
 * Buffers calls made to the create-password view so they can reach views that attach later. Each
 * overridden method wraps its arguments in a ViewCommand and passes it to the shared mViewCommands
 * queue. It then forwards the call to every view in mViews when any is attached, and finally lets
 * the queue finish the command. The inner command classes hold the arguments and the strategy.
 * AddToEndSingleStrategy commands stay queued as the latest state, while OneExecutionStateStrategy
 * commands are removed once they have run on a view, so messages and navigation are not repeated.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements CreatePasswordView so a presenter can call this object as if it were the view.
 * MvpViewState supplies mViews and mViewCommands, and replays the queued commands to each view
 * that attaches. The overrides not declared in CreatePasswordView come from its BaseFragmentView
 * parent, and they follow the same pattern.
 */
class `CreatePasswordView$$State` : MvpViewState<CreatePasswordView>(), CreatePasswordView {
    override fun showKeyboard() {
        val command: ViewCommand<CreatePasswordView> = ShowKeyboardCommand()
        // beforeApply runs the command's strategy on the queue first, so the call is recorded even
        // when no view is attached.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply. The command stays
        // queued and is applied when a view attaches, so a call made while the screen is detached
        // is not lost.
        if (hasNotView()) return
        // Attached views get the call directly, with the same argument, rather than through
        // command.apply.
        for (view in mViews) {
            view.showKeyboard()
        }
        // afterApply lets the strategy act after delivery. For this AddToEndSingleStrategy command
        // the entry stays queued, so a view that attaches again has the keyboard shown again.
        mViewCommands.afterApply(command)
    }

    override fun clearInputText() {
        // Same record-then-deliver order as showKeyboard. Under AddToEndSingleStrategy, a new
        // clear replaces the one already stored instead of piling up.
        val command: ViewCommand<CreatePasswordView> = ClearInputTextCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearInputText()
        }
        mViewCommands.afterApply(command)
    }

    override fun setInputEnabled(isEnabled: Boolean) {
        // Only the latest flag is kept in the queue. Calling with false and then true leaves one
        // command holding true, so a view that attaches afterwards ends up enabled.
        val command: ViewCommand<CreatePasswordView> =
            SetInputEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setInputEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    override fun updatePasswordView(code: String) {
        // The code string is captured in the command, so a view that attaches later is shown the
        // same code that current views received.
        val command: ViewCommand<CreatePasswordView> = UpdatePasswordViewCommand(code)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.updatePasswordView(code)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitleResource(res: Int) {
        // The resource id is stored as given and is replayed unchanged to later views.
        val command: ViewCommand<CreatePasswordView> = SetTitleResourceCommand(res)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitleResource(res)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTextResource(res: Int) {
        // Follows the same pattern as setTitleResource, but it uses a command class of its own.
        val command: ViewCommand<CreatePasswordView> = SetTextResourceCommand(res)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTextResource(res)
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command: ViewCommand<CreatePasswordView> = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is held by the queued command, so it outlives this call and reaches
        // any view that attaches later. It may be null, and it is passed on as null.
        val command: ViewCommand<CreatePasswordView> = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command: ViewCommand<CreatePasswordView> = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command: ViewCommand<CreatePasswordView> = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        // Both setTitle overloads use the tag "setTitle", but each builds a different command
        // class.
        val command: ViewCommand<CreatePasswordView> = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        // The String overload wraps its argument in SetTitle1Command rather than SetTitleCommand.
        val command: ViewCommand<CreatePasswordView> = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<CreatePasswordView> = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Visibility is state, so the last value set is the one replayed to a view that attaches.
        val command: ViewCommand<CreatePasswordView> = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        // A message sent while no view is attached waits in the queue. Once a view has shown it,
        // afterApply removes it, so re-attaching does not show it twice.
        val command: ViewCommand<CreatePasswordView> = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command: ViewCommand<CreatePasswordView> = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Both text and isCountdown travel in one command and are delivered once under
        // OneExecutionStateStrategy.
        val command: ViewCommand<CreatePasswordView> = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        // The popup is delivered once. If no view is attached it is held until one attaches.
        val command: ViewCommand<CreatePasswordView> = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        // Navigation is one-shot, so after a view handles the Uri, afterApply drops the command
        // and a recreated view does not open the browser again.
        val command: ViewCommand<CreatePasswordView> = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard are separate command classes with separate queue entries.
        // A hide does not remove a queued show.
        val command: ViewCommand<CreatePasswordView> = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        // This overload builds ShowKeyboard1Command, which carries viewId, rather than
        // ShowKeyboardCommand.
        val command: ViewCommand<CreatePasswordView> = ShowKeyboard1Command(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        // The url is delivered once and is removed from the queue after a view has opened it.
        val command: ViewCommand<CreatePasswordView> = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        // One-shot like the other navigation calls: it runs on the first attached view set and is
        // then dropped.
        val command: ViewCommand<CreatePasswordView> = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class go to the ViewCommand constructor. apply is what the queue
     * calls when it replays this stored command to a newly attached view.
     */
    inner class ShowKeyboardCommand internal constructor() :
        ViewCommand<CreatePasswordView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.showKeyboard()
        }
    }

    inner class ClearInputTextCommand internal constructor() :
        ViewCommand<CreatePasswordView>("clearInputText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.clearInputText()
        }
    }

    /**
     * The argument is kept as a val so that a replay later passes exactly the value captured at
     * call time.
     */
    inner class SetInputEnabledCommand internal constructor(val isEnabled: Boolean) :
        ViewCommand<CreatePasswordView>("setInputEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setInputEnabled(isEnabled)
        }

    }

    inner class UpdatePasswordViewCommand internal constructor(val code: String) :
        ViewCommand<CreatePasswordView>("updatePasswordView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.updatePasswordView(code)
        }

    }

    inner class SetTitleResourceCommand internal constructor(val res: Int) :
        ViewCommand<CreatePasswordView>("setTitleResource", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setTitleResource(res)
        }

    }

    inner class SetTextResourceCommand internal constructor(val res: Int) :
        ViewCommand<CreatePasswordView>("setTextResource", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setTextResource(res)
        }

    }

    inner class InitToolbarCommand internal constructor() :
        ViewCommand<CreatePasswordView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both fields are captured together, so a replay restores the icon and callback as one pair.
     */
    inner class InitToolbarBackButtonCommand internal constructor(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CreatePasswordView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand internal constructor() :
        ViewCommand<CreatePasswordView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand internal constructor(val menuRes: Int) :
        ViewCommand<CreatePasswordView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand internal constructor(val titleRes: Int) :
        ViewCommand<CreatePasswordView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The tag matches SetTitleCommand's, but this class holds a String title instead of a resource
     * id.
     */
    inner class SetTitle1Command internal constructor(val title: String) :
        ViewCommand<CreatePasswordView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<CreatePasswordView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<CreatePasswordView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Unlike the state commands above, this one uses OneExecutionStateStrategy, so it is replayed
     * only until some view has run it.
     */
    inner class ShowMessageCommand internal constructor(val message: String) :
        ViewCommand<CreatePasswordView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<CreatePasswordView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand internal constructor(val text: String, val isCountdown: Boolean) :
        ViewCommand<CreatePasswordView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand internal constructor(val message: String) :
        ViewCommand<CreatePasswordView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri object is kept as passed and is handed to the view when the command runs.
     */
    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) :
        ViewCommand<CreatePasswordView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<CreatePasswordView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The tag "showKeyboard" is shared with ShowKeyboardCommand, but this class carries the viewId
     * argument.
     */
    inner class ShowKeyboard1Command internal constructor(val viewId: Int) :
        ViewCommand<CreatePasswordView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand internal constructor(val url: String) :
        ViewCommand<CreatePasswordView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is held only until one execution, like the other OneExecutionStateStrategy commands.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) :
        ViewCommand<CreatePasswordView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreatePasswordView) {
            mvpView.openSignInScreen(url)
        }
    }
}
