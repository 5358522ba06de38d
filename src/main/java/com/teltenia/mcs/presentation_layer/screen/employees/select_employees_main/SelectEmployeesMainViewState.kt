/*
 * Records every call a presenter makes on SelectEmployeesMainView and forwards it to each attached
 * view, so a view that attaches later can be brought up to date. Each method wraps its arguments
 * in a ViewCommand and passes it to mViewCommands.beforeApply, which lets the command's strategy
 * update the replay queue. It then returns early if no view is attached; otherwise it calls the
 * same method on every view in mViews and finishes with afterApply. When a view attaches, the
 * library replays the queued commands through each command's apply, which repeats the original
 * call with the stored arguments.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType

/**
 * Implements the view interface itself, so a presenter can hold this object as its view. mViews,
 * mViewCommands and hasNotView are inherited from MvpViewState.
 */
class `SelectEmployeesMainView$$State` : MvpViewState<SelectEmployeesMainView>(), SelectEmployeesMainView
{
    // With AddToEndSingleStrategy, a newer recent-employees command replaces the queued one, so a
    // view attaching later receives only the latest list.
    inner class UpdateRecentEmployeesCommand(val selectedEmployees: List<Employee>) :
            ViewCommand<SelectEmployeesMainView>(
                    "updateRecentEmployees", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.updateRecentEmployees(selectedEmployees)
        }
    }

    override fun updateRecentEmployees(selectedEmployees: List<Employee>)
    {
        val updateRecentEmployeesCommand = UpdateRecentEmployeesCommand(selectedEmployees)
        // beforeApply runs before the attached-view check, so the queue is updated even when
        // nothing is on screen to receive the call.
        mViewCommands.beforeApply(updateRecentEmployeesCommand)

        // With no view attached, nothing is shown now; the queued command is what a later attach
        // replays.
        if (hasNotView()) return

        // Calls each view directly rather than through the command's apply; both paths end in the
        // same view method with the same arguments.
        for (view in mViews)
        {
            view.updateRecentEmployees(selectedEmployees)
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue unchanged. The command therefore
        // stays queued and is replayed again if a view re-attaches, for example after a
        // configuration change.
        mViewCommands.afterApply(updateRecentEmployeesCommand)
    }
    // Example: calling updateChoiceType with a first type and then a second type while detached
    // leaves only the second command queued, so the view gets a single call with the second type
    // on attach.
    inner class UpdateChoiceTypeCommand(val type: EmployeeChoiceType) :
            ViewCommand<SelectEmployeesMainView>(
                    "updateChoiceType", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.updateChoiceType(type)
        }
    }

    override fun updateChoiceType(type: EmployeeChoiceType)
    {
        val updateChoiceTypeCommand =
                UpdateChoiceTypeCommand(type)
        mViewCommands.beforeApply(updateChoiceTypeCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.updateChoiceType(type)
        }

        mViewCommands.afterApply(updateChoiceTypeCommand)
    }
    // The string passed to ViewCommand is the method name and serves as the command's tag; the
    // strategy class beside it decides how the queue changes.
    inner class UpdateSelectedEmployeesViewCommand(val list: List<Employee>) :
            ViewCommand<SelectEmployeesMainView>(
                    "updateSelectedEmployeesView", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.updateSelectedEmployeesView(list)
        }
    }

    override fun updateSelectedEmployeesView(list: List<Employee>)
    {
        val updateSelectedEmployeesViewCommand =
                UpdateSelectedEmployeesViewCommand(list)
        mViewCommands.beforeApply(updateSelectedEmployeesViewCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.updateSelectedEmployeesView(list)
        }

        mViewCommands.afterApply(updateSelectedEmployeesViewCommand)
    }
    // Carries no arguments, so replay just repeats initToolbar. A second initToolbar call replaces
    // the queued entry instead of stacking a duplicate.
    inner class InitToolbarCommand : ViewCommand<SelectEmployeesMainView>(
            "initToolbar", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar()
    {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initToolbar()
        }

        mViewCommands.afterApply(initToolbarCommand)
    }
    // Keeps the optional callback lambda in the queue, so the same function object is handed to
    // the view on every replay; a null callback passes through unchanged.
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
            ViewCommand<SelectEmployeesMainView>(
                    "initToolbarBackButton", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?)
    {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }
    // clearMenu has its own command class, separate from initMenu, so each keeps its own latest
    // entry in the queue.
    inner class ClearMenuCommand : ViewCommand<SelectEmployeesMainView>(
            "clearMenu", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu()
    {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.clearMenu()
        }

        mViewCommands.afterApply(clearMenuCommand)
    }
    // Replay follows queue order, and a new call moves its entry to the end. Example: initMenu
    // then clearMenu replays as init then clear. Calling initMenu again afterwards reorders it to
    // clear then init, so the menu ends up filled.
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SelectEmployeesMainView>(
            "initMenu", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int)
    {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(initMenuCommand)
    }
    // Keeps a resource id, so the view resolves the text when the command is applied or replayed.
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SelectEmployeesMainView>(
            "setTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int)
    {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(setTitleCommand)
    }
    // Both setTitle overloads use the tag "setTitle", but the strategy matches queued commands by
    // class, so SetTitleCommand and SetTitle1Command are replaced independently. After
    // setTitle(res) and then setTitle(text), both stay queued and replay in that order, leaving
    // the text title visible.
    inner class SetTitle1Command(val title: String) : ViewCommand<SelectEmployeesMainView>(
            "setTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String)
    {
        val setTitle1Command = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitle1Command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setTitle(title)
        }

        mViewCommands.afterApply(setTitle1Command)
    }
    // Progress and error visibility are queued separately. Example: setProgressVisibility(true),
    // setProgressVisibility(false), setErrorVisibility(true) leaves progress false and error true
    // for a view that attaches later.
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<SelectEmployeesMainView>(
                    "setProgressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean)
    {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<SelectEmployeesMainView>(
                    "setErrorVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean)
    {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }
    // OneExecutionStateStrategy appends the command without removing earlier ones. Two messages
    // sent while detached are therefore both shown, in order, on the next attach.
    inner class ShowMessageCommand(val message: String) : ViewCommand<SelectEmployeesMainView>(
            "showMessage", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String)
    {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        // When no view is attached, this return skips afterApply, so the message stays queued and
        // is delivered to the next view that attaches.
        if (hasNotView()) return

        for (view in mViews)
        {
            view.showMessage(message)
        }

        // For OneExecutionStateStrategy, afterApply removes the command from the queue, so the
        // message is not shown again when a view re-attaches.
        mViewCommands.afterApply(showMessageCommand)
    }
    // Kept as latest state, like the other visibility flags, so a recreated view restores the
    // bottom menu's visibility.
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<SelectEmployeesMainView>(
                    "initBottomMenuVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean)
    {
        val initBottomMenuVisibilityCommand =
                InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }
    // Stores the text and the isCountdown flag together, so a delayed delivery passes the same
    // pair; like showMessage, it is delivered once.
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
            ViewCommand<SelectEmployeesMainView>(
                    "showAccentSnackbar", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean)
    {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(showAccentSnackbarCommand)
    }
    // One-shot like showMessage; several popups requested while detached all queue up and run in
    // call order.
    inner class ShowBottomPopupCommand(val message: String) :
            ViewCommand<SelectEmployeesMainView>(
                    "showBottomPopup", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String)
    {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(showBottomPopupCommand)
    }
    // Navigation is one-shot: a request made while detached runs once on the next attach and is
    // not repeated if the view is recreated afterwards.
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<SelectEmployeesMainView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri)
    {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }
    // Unlike the navigation commands, this uses AddToEndSingleStrategy, so the latest hideKeyboard
    // stays queued and runs again on each re-attach.
    inner class HideKeyboardCommand : ViewCommand<SelectEmployeesMainView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard()
    {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(hideKeyboardCommand)
    }
    // showKeyboard and hideKeyboard are separate command classes, so both can stay queued;
    // whichever was called last sits later in the queue and wins on replay. Only the latest viewId
    // is kept.
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<SelectEmployeesMainView>(
            "showKeyboard", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int)
    {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(showKeyboardCommand)
    }
    // One-shot: the URL opens at most once per call, either now or on the next attach if no view
    // is present.
    inner class OpenCustomTabsViewCommand(val url: String) :
            ViewCommand<SelectEmployeesMainView>(
                    "openCustomTabsView", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String)
    {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }
    inner class OpenSignInScreenCommand(val url: String) :
            ViewCommand<SelectEmployeesMainView>(
                    "openSignInScreen", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SelectEmployeesMainView)
        {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String)
    {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)

        // A sign-in request made while detached waits in the queue. It is removed by afterApply
        // only when the request is forwarded to attached views here.
        if (hasNotView()) return

        for (view in mViews)
        {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(openSignInScreenCommand)
    }
}
