/*
 * Sits between a presenter and any attached screens for the employee detail screen, and records
 * each view call so that screens attaching later still get the current state. Every method follows
 * the same path: it wraps its arguments in a command, hands it to mViewCommands.beforeApply so the
 * command's strategy can update the queue, calls the method on each view in mViews, and then calls
 * mViewCommands.afterApply. When no view is attached, the method returns after beforeApply, and
 * the queue is all that remains. Moxy later replays the queued commands through each command's
 * apply method when a view attaches. The strategy class passed to each command decides which calls
 * survive in the queue: single per tag, single per class, dropped, or kept until delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.detailed_profile

import android.content.ContentValues
import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

import java.util.ArrayList

/**
 * Methods of the screen contract and of BaseFragmentView are both routed through the command queue
 * here, so a presenter can call them at any point in the view lifecycle.
 */
open class `DetailedProfileView$$State` : MvpViewState<DetailedProfileView>(), DetailedProfileView {
    /**
     * Tagged "showProfileInfo" with AddToEndSingleTagStrategy, so a newer profile replaces the
     * older queued one. A view that attaches later receives only the last employee shown.
     */
    inner class ShowProfileInfoCommand(val employee: EmployeeSearchModel) :
        ViewCommand<DetailedProfileView>("showProfileInfo", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.showProfileInfo(employee)
        }
    }
    
    /**
     * The order of the steps matters. The command must reach the queue before the early return, or
     * a view that attaches later would never see this profile.
     */
    override fun showProfileInfo(employee: EmployeeSearchModel) {
        val showProfileInfoCommand = ShowProfileInfoCommand(employee)
        mViewCommands.beforeApply(showProfileInfoCommand)
        // With no view attached, afterApply is skipped. Commands whose strategy keeps them until
        // delivery therefore remain queued for the next view.
        if (hasNotView()) return
        // Every attached view gets the same call directly. The command object is used for the
        // queue only and is not applied here.
        for (view in mViews) {
            view.showProfileInfo(employee)
        }
        // Runs only after all views have been updated, so a strategy can drop commands that have
        // now been delivered.
        mViewCommands.afterApply(showProfileInfoCommand)
    }
    
    /**
     * A null list is stored in the command as is and passed unchanged to the view on replay.
     */
    inner class SetBreadCrumbsCommand(val breadcrumbs: List<String>?) :
        ViewCommand<DetailedProfileView>("setBreadCrumbs", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setBreadCrumbs(breadcrumbs)
        }
    }
    
    /**
     * Breadcrumb content and breadcrumb visibility use separate tags, so each keeps its own latest
     * value in the queue.
     */
    override fun setBreadCrumbs(breadcrumbs: List<String>?) {
        val setBreadCrumbsCommand = SetBreadCrumbsCommand(breadcrumbs)
        mViewCommands.beforeApply(setBreadCrumbsCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setBreadCrumbs(breadcrumbs)
        }
        mViewCommands.afterApply(setBreadCrumbsCommand)
    }
    
    /**
     * Because the tag is unique to this method, a later call replaces the earlier one. Repeated
     * toggles true, false, true leave a single command with true.
     */
    inner class SetBreadCrumbsVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DetailedProfileView>("setBreadCrumbsVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setBreadCrumbsVisibility(isVisible)
        }
    }
    
    override fun setBreadCrumbsVisibility(isVisible: Boolean) {
        val setBreadCrumbsVisibilityCommand = SetBreadCrumbsVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setBreadCrumbsVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setBreadCrumbsVisibility(isVisible)
        }
        mViewCommands.afterApply(setBreadCrumbsVisibilityCommand)
    }
    
    /**
     * Null is a valid value, and it is queued like any other. After setDepartmentManager(null), a
     * view that attaches later is also given null rather than an earlier manager.
     */
    inner class SetDepartmentManagerCommand(val employee: EmployeeSearchModel?) :
        ViewCommand<DetailedProfileView>("setDepartmentManager", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setDepartmentManager(employee)
        }
    }
    
    /**
     * Same queue-then-dispatch flow as the other methods. Only the last manager value survives in
     * the queue for replay.
     */
    override fun setDepartmentManager(employee: EmployeeSearchModel?) {
        val setDepartmentManagerCommand = SetDepartmentManagerCommand(employee)
        mViewCommands.beforeApply(setDepartmentManagerCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setDepartmentManager(employee)
        }
        mViewCommands.afterApply(setDepartmentManagerCommand)
    }
    
    /**
     * The error text is kept under its own tag. After setError("a") then setError("b"), only "b"
     * is replayed to a new view.
     */
    inner class SetErrorCommand(val error: String) :
        ViewCommand<DetailedProfileView>("setError", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setError(error)
        }
    }
    
    /**
     * The text is delivered to every current view, and it also stays queued under the "setError"
     * tag.
     */
    override fun setError(error: String) {
        val setErrorCommand = SetErrorCommand(error)
        mViewCommands.beforeApply(setErrorCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(setErrorCommand)
    }
    
    /**
     * Stores the enabled flag so that a view attaching later gets the button in the right state
     * without asking the presenter.
     */
    inner class SetShowDepartmentButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<DetailedProfileView>("setShowDepartmentButtonEnabled", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setShowDepartmentButtonEnabled(isEnabled)
        }
    }
    
    /**
     * Each call replaces the previously queued flag, because the tag is the same.
     */
    override fun setShowDepartmentButtonEnabled(isEnabled: Boolean) {
        val setShowDepartmentButtonEnabledCommand = SetShowDepartmentButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(setShowDepartmentButtonEnabledCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setShowDepartmentButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(setShowDepartmentButtonEnabledCommand)
    }
    
    /**
     * skipAnimation is stored with the visibility, so a replayed command uses the same animation
     * choice as the original call.
     */
    inner class SetTitleVisibilityCommand(val isVisible: Boolean, val skipAnimation: Boolean) :
        ViewCommand<DetailedProfileView>("setTitleVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setTitleVisibility(isVisible, skipAnimation)
        }
    }
    
    /**
     * As an override, this has no default for skipAnimation of its own. Callers using the
     * interface type get false when they leave the argument out.
     */
    override fun setTitleVisibility(isVisible: Boolean, skipAnimation: Boolean) {
        val setTitleVisibilityCommand = SetTitleVisibilityCommand(isVisible, skipAnimation)
        mViewCommands.beforeApply(setTitleVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitleVisibility(isVisible, skipAnimation)
        }
        mViewCommands.afterApply(setTitleVisibilityCommand)
    }
    
    /**
     * SkipStrategy keeps nothing in the queue. If no view is attached when clipText runs, the text
     * is never delivered.
     */
    inner class ClipTextCommand(val text: String?) :
        ViewCommand<DetailedProfileView>("clipText", SkipStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.clipText(text)
        }
    }
    
    /**
     * Delivered only to views attached at the moment of the call. Nothing is replayed on a later
     * attach.
     */
    override fun clipText(text: String?) {
        val clipTextCommand = ClipTextCommand(text)
        mViewCommands.beforeApply(clipTextCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.clipText(text)
        }
        mViewCommands.afterApply(clipTextCommand)
    }
    
    /**
     * A one-off action under SkipStrategy. A call made while no view is attached is lost rather
     * than run later, so a call is not made when the screen reappears.
     */
    inner class MakeCallCommand(val phoneNumber: String?) :
        ViewCommand<DetailedProfileView>("makeCall", SkipStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.makeCall(phoneNumber)
        }
    }
    
    /**
     * A null phone number is passed to the views unchanged.
     */
    override fun makeCall(phoneNumber: String?) {
        val makeCallCommand = MakeCallCommand(phoneNumber)
        mViewCommands.beforeApply(makeCallCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.makeCall(phoneNumber)
        }
        mViewCommands.afterApply(makeCallCommand)
    }
    
    /**
     * The command holds the same ContentValues list reference that was passed in. With
     * SkipStrategy the command is not kept after the call.
     */
    inner class AddToContactsCommand(val name: String, val contactData: ArrayList<ContentValues>) :
        ViewCommand<DetailedProfileView>("addToContacts", SkipStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.addToContacts(name, contactData)
        }
    }
    
    /**
     * Both arguments go straight to each attached view. With no view, the request is dropped.
     */
    override fun addToContacts(name: String, contactData: ArrayList<ContentValues>) {
        val addToContactsCommand = AddToContactsCommand(name, contactData)
        mViewCommands.beforeApply(addToContactsCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.addToContacts(name, contactData)
        }
        mViewCommands.afterApply(addToContactsCommand)
    }
    
    /**
     * AddToEndSingleStrategy keeps one command per command class. Repeated initToolbar calls
     * therefore leave a single entry at the end of the queue.
     */
    inner class InitToolbarCommand :
        ViewCommand<DetailedProfileView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.initToolbar()
        }
    }
    
    /**
     * The toolbar setup is replayed to every view that attaches later, so each new view instance
     * gets initialised once.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(initToolbarCommand)
    }
    
    /**
     * The callback lambda is kept inside the queued command. It stays reachable for as long as the
     * command is in the queue and is handed to each view on replay.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<DetailedProfileView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    
    /**
     * Only the latest icon and callback pair is kept, because earlier commands of this class are
     * removed.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }
    
    /**
     * Replayed in queue order, so a queued clearMenu and a queued initMenu reach a new view in the
     * order they were last called.
     */
    inner class ClearMenuCommand :
        ViewCommand<DetailedProfileView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.clearMenu()
        }
    }
    
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(clearMenuCommand)
    }
    
    /**
     * The menu resource id is stored as given. A later initMenu call replaces the earlier one in
     * the queue.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<DetailedProfileView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.initMenu(menuRes)
        }
    }
    
    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(initMenuCommand)
    }
    
    /**
     * Shares the "setTitle" tag with SetTitle1Command, but AddToEndSingleStrategy removes commands
     * by class, not by tag. A resource title and a string title can therefore both sit in the
     * queue, and on replay the one queued later wins.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<DetailedProfileView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setTitle(titleRes)
        }
    }
    
    /**
     * Handles the resource-id overload of setTitle. The String overload below is queued through a
     * separate command class.
     */
    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(setTitleCommand)
    }
    
    /**
     * A distinct class lets the String overload coexist in the queue with the Int overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<DetailedProfileView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setTitle(title)
        }
    }
    
    /**
     * Calling setTitle(R.string.x) and then setTitle("Name") queues both commands. A new view
     * applies the resource first, then "Name".
     */
    override fun setTitle(title: String) {
        val setTitle1Command = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitle1Command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(setTitle1Command)
    }
    
    /**
     * Keeps the latest progress flag so that a view attaching mid-load still shows the spinner.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DetailedProfileView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(setProgressVisibilityCommand)
    }
    
    /**
     * Each call replaces the earlier flag of the same command class.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DetailedProfileView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    
    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(setErrorVisibilityCommand)
    }
    
    /**
     * OneExecutionStateStrategy adds the command to the queue and drops it after delivery. A
     * message sent while no view is attached waits and is shown once when a view attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<DetailedProfileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.showMessage(message)
        }
    }
    
    /**
     * When a view is attached, afterApply removes the command right away, so the message is not
     * shown again on the next attach.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(showMessageCommand)
    }
    
    /**
     * Only the last bottom-menu visibility value is replayed to newly attached views.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DetailedProfileView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }
    
    /**
     * isCountdown is stored with the text, so a delayed delivery shows the snackbar with the same
     * mode.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<DetailedProfileView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    
    /**
     * Shown at most once. It is held until a view exists and cleared once dispatched.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(showAccentSnackbarCommand)
    }
    
    /**
     * Like showMessage, the popup waits in the queue while no view is attached and is removed
     * after it is shown once.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<DetailedProfileView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.showBottomPopup(message)
        }
    }
    
    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(showBottomPopupCommand)
    }
    
    /**
     * Navigation runs once. If no view is attached, the Uri stays queued and is opened by the
     * first view to attach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<DetailedProfileView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    
    /**
     * afterApply removes this command after dispatch, which prevents a second browser launch on
     * reattach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(navigateToBrowserCommand)
    }
    
    /**
     * Kept under AddToEndSingleStrategy, so hiding the keyboard is replayed to views that attach
     * later.
     */
    inner class HideKeyboardCommand :
        ViewCommand<DetailedProfileView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.hideKeyboard()
        }
    }
    
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(hideKeyboardCommand)
    }
    
    /**
     * The view id is stored with the request. Only the most recent showKeyboard command of this
     * class survives in the queue.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<DetailedProfileView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.showKeyboard(viewId)
        }
    }
    
    /**
     * Each new call replaces the earlier one, so a replay focuses only the last requested view id.
     */
    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(showKeyboardCommand)
    }
    
    /**
     * The URL is opened once, whether delivered now or to the first view that attaches later.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<DetailedProfileView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.openCustomTabsView(url)
        }
    }
    
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(openCustomTabsViewCommand)
    }
    
    /**
     * Shares the one-execution rule with the other navigation commands here, so the sign-in screen
     * is not opened again on later attaches.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<DetailedProfileView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DetailedProfileView) {
            mvpView.openSignInScreen(url)
        }
    }
    
    /**
     * Queued before the view check so that a call made while detached still reaches the next
     * attached view exactly once.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(openSignInScreenCommand)
    }
}
