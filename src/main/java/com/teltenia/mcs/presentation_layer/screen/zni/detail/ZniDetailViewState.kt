/*
 * Buffers and forwards every ZniDetailView call, so a presenter can talk to the screen whether or
 * not a fragment is attached. Each override wraps its arguments in an inner ViewCommand and lets
 * the queue apply the command's strategy in beforeApply. It then calls each attached view directly
 * and finishes with afterApply. With no view attached the method returns after beforeApply, and
 * MvpViewState replays the queued commands in queue order on the next attach.
 * AddToEndSingleStrategy keeps only the newest command of each class, OneExecutionStateStrategy
 * drops a command after its first delivery, and SkipStrategy never queues a command.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.libs.uikit.popup.message.PopupMessage
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniRoleModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel

/**
 * Implements the view interface itself, so the presenter holds this object as its view. mViews
 * (the attached views) and mViewCommands (the replay queue) come from MvpViewState and are shared
 * by every method below.
 */
class `ZniDetailView$$State` :
    MvpViewState<ZniDetailView>(), ZniDetailView {

    override fun showInfo(
        zniModel: ZniModel,
        currentUserLogin: String?,
        zniType: ZniType
    ) {
        // The command captures the exact arguments so that a later attach can repeat this call;
        // each call creates a new instance.
        val command = ShowInfoCommand(zniModel, currentUserLogin, zniType)
        // AddToEndSingleStrategy removes any earlier ShowInfoCommand from the queue and appends
        // this one. After showInfo(a) and then showInfo(b), only b is replayed on the next attach.
        mViewCommands.beforeApply(command)

        // With no attached view the call ends here and afterApply is not reached, so the queued
        // command waits for an attach before any strategy acts on it again.
        if (hasNotView()) {
            return
        }

        // The view method is called directly rather than through command.apply; if several views
        // are attached, each one gets the same arguments.
        for (view in mViews) {
            view.showInfo(zniModel, currentUserLogin, zniType)
        }

        // afterApply gives the strategy its chance to change the queue after delivery;
        // AddToEndSingleStrategy leaves the command queued so it can be replayed.
        mViewCommands.afterApply(command)
    }

    /**
     * The method name is the tag and AddToEndSingleStrategy is the queue rule; apply is what
     * replay calls on a newly attached view.
     */
    inner class ShowInfoCommand(
        val zniModel: ZniModel,
        val currentUserLogin: String?,
        val zniType: ZniType
    ) : ViewCommand<ZniDetailView>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showInfo(zniModel, currentUserLogin, zniType)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A showError issued while detached is kept and shown on attach, and a newer showError
     * replaces the older one in the queue.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<ZniDetailView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showError(message)
        }
    }

    override fun showRatings(values: List<ZniShowRatingModel>) {
        // The command keeps the same list object it was given, without copying it, and replay
        // passes that object again.
        val command = ShowRatingsCommand(values)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showRatings(values)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRatingsCommand(
        val values: List<ZniShowRatingModel>
    ) : ViewCommand<ZniDetailView>("showRatings", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showRatings(values)
        }
    }

    override fun updateLinkedTasks(tasks: List<ZniLinkedTask>, currentZniType: ZniType) {
        val command = UpdateLinkedTasksCommand(tasks, currentZniType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateLinkedTasks(tasks, currentZniType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Linked tasks and the access-request section use separate command classes, so each keeps its
     * own latest entry independently of showInfo.
     */
    inner class UpdateLinkedTasksCommand(
        val tasks: List<ZniLinkedTask>, val currentZniType: ZniType
    ) : ViewCommand<ZniDetailView>("updateLinkedTasks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.updateLinkedTasks(tasks, currentZniType)
        }
    }

    override fun showAccessRequestSection(projects: List<ZniProjectData>, currentZniType: ZniType) {
        val command = ShowAccessRequestSectionCommand(projects, currentZniType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccessRequestSection(projects, currentZniType)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccessRequestSectionCommand(
        val projects: List<ZniProjectData>, val currentZniType: ZniType
    ) : ViewCommand<ZniDetailView>("showAccessRequestSection", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showAccessRequestSection(projects, currentZniType)
        }
    }

    override fun onRatingButtonClick(zniModel: ZniModel) {
        // With SkipStrategy, beforeApply does not add this command to the queue. A call made with
        // no view attached is lost, and the call is never replayed after a rotation.
        val command = OnRatingButtonClickCommand(zniModel)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.onRatingButtonClick(zniModel)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnRatingButtonClickCommand(
        val zniModel: ZniModel
    ) : ViewCommand<ZniDetailView>("onRatingButtonClick", SkipStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.onRatingButtonClick(zniModel)
        }
    }

    override fun showMessageInputDialog(
        recipient: ZniRoleModel,
        issueKey: String,
        zniId: String
    ) {
        // The dialog arguments are held only for the direct calls below, because this skipped
        // command never enters the queue.
        val command = ShowMessageInputDialogCommand(recipient, issueKey, zniId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessageInputDialog(recipient, issueKey, zniId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageInputDialogCommand(
        val recipient: ZniRoleModel,
        val issueKey: String,
        val zniId: String
    ) : ViewCommand<ZniDetailView>("showMessageInputDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showMessageInputDialog(recipient, issueKey, zniId)
        }
    }

    /**
     * The default value is not repeated here: the override inherits SUCCESS from the interface, so
     * calls through either type behave the same when status is omitted.
     */
    override fun showPopup(message: String, status: PopupMessage.Status) {
        val command = ShowPopupCommand(message, status)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showPopup(message, status)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command is skipped like the dialog command, so a popup appears only on the view present
     * now and never on a reattach.
     */
    inner class ShowPopupCommand(val message: String, val status: PopupMessage.Status) :
        ViewCommand<ZniDetailView>("showPopup", SkipStrategy::class.java){
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showPopup(message, status)
        }
    }


    /**
     * The methods from here on implement BaseFragmentView members, and each one's queue rule is
     * fixed by the strategy class passed in its command.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<ZniDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The command keeps the callback lambda, so anything the lambda captures stays reachable
        // while the command is queued and is handed to every reattached view.
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<ZniDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        // clearMenu and initMenu use different classes, so the queue can hold one of each in the
        // order they were last appended. For example, initMenu(a), clearMenu(), initMenu(b) leaves
        // clearMenu followed by initMenu(b).
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<ZniDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<ZniDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        // This Int overload and the String overload share the tag "setTitle" but use different
        // classes.
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<ZniDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        // AddToEndSingleStrategy matches on class, so a SetTitleCommand and a SetTitle1Command can
        // both stay queued, and both are replayed in the order they were last set.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<ZniDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Progress and error visibility each keep only their latest Boolean. For example,
        // setProgressVisibility(true) then setProgressVisibility(false) leaves a single command
        // holding false.
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ZniDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ZniDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * With OneExecutionStateStrategy, the command is queued in beforeApply and removed in
     * afterApply. A message sent while detached is shown once on the next attach, and later
     * attaches do not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<ZniDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // Bottom menu visibility keeps only its latest value and is reapplied on every attach,
        // like the toolbar and title commands.
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ZniDetailView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // The snackbar uses the same one-time delivery as showMessage, with both arguments held
        // only until that single delivery.
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<ZniDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        // Bottom popups are one-time as well, so a rotation after delivery does not show the popup
        // again.
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<ZniDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        // Navigation is one-shot. A Uri sent while detached opens on the next attach and is not
        // reopened on later attaches.
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<ZniDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard use different classes, so both can stay queued and are
        // replayed in the order of their latest calls on every reattach.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<ZniDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        // The newest showKeyboard call replaces the older one, so only the last viewId is
        // replayed.
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<ZniDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        // Opening a custom tab is a one-shot command that holds the url string until its single
        // delivery.
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<ZniDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        // The sign-in screen likewise opens once for its url, either on the attached views now or
        // on the next attach.
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<ZniDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZniDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
