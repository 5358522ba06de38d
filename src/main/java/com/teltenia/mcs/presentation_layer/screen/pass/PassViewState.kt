/*
 * Buffers every PassView call from a presenter and relays it to the attached views. Each override
 * wraps its arguments in a ViewCommand and passes it to beforeApply, which applies that command's
 * strategy to the queue. It then forwards the call to each attached view and finally calls
 * afterApply. When no view is attached, the forwarding and afterApply are skipped, so queued
 * commands can be replayed to a view that attaches later, while SkipStrategy commands are not
 * kept. The inner command classes hold the captured arguments and the strategy, and their apply
 * method repeats the same call on a given view.
 */
package com.teltenia.mcs.presentation_layer.screen.pass

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.UserPassConfirmationDialogType
import com.teltenia.mcs.data_layer.enums.UserPassState
import com.teltenia.mcs.data_layer.model.employees_search.PassModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements PassView, including the BaseFragmentView members, so a presenter can hold it in place
 * of a real view; mViews and mViewCommands come from MvpViewState.
 */
class `PassView$$State` : MvpViewState<PassView>(), PassView {
    override fun setUserInfo(user: PassModel?) {
        val command = SetUserInfoCommand(
            user
        )
        // beforeApply runs before the no-view check, so the strategy queues or drops the command
        // even while no view is attached; for SetUserInfoCommand, AddToEndSingleStrategy keeps
        // only the latest user, including null.
        mViewCommands.beforeApply(command)

        // With no view attached, return early: the command stays queued and afterApply is not run,
        // so the command is applied when a view attaches.
        if (hasNotView()) return

        // Every attached view receives the call, not just one; mViews is a collection and can hold
        // more than one view.
        for (view in mViews)
        {
            view.setUserInfo(user);
        }

        // afterApply lets the strategy act once the command has been delivered; for
        // AddToEndSingleStrategy the command stays queued for a later re-attach.
        mViewCommands.afterApply(command)
    }

    override fun setState(state: UserPassState) {
        val command = SetStateCommand(
            state
        )
        // Repeated setState calls leave only the latest state in the queue, so a view that
        // attaches later sees just the final state.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setState(state);
        }

        mViewCommands.afterApply(command)
    }

    override fun showPassInfoDialog(status: InfoDialog.Status, title: String, message: String) {
        val command = ShowPassInfoDialogCommand(
            status,
            title,
            message
        )
        // SkipStrategy keeps nothing in the queue, so a dialog requested while no view is attached
        // is lost rather than shown later.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showPassInfoDialog(status, title, message);
        }

        mViewCommands.afterApply(command)
    }

    override fun showPassConfirmationDialog(dialogConfirmationType: UserPassConfirmationDialogType) {
        val command = ShowPassConfirmationDialogCommand(
            dialogConfirmationType
        )
        mViewCommands.beforeApply(command)

        // A confirmation dialog is also never replayed; its type reaches only the views attached
        // at this moment.
        if (hasNotView()) return

        for (view in mViews)
        {
            view.showPassConfirmationDialog(dialogConfirmationType);
        }

        mViewCommands.afterApply(command)
    }

    override fun goBack() {
        // goBack takes no arguments; the command carries only its SkipStrategy, so navigation
        // happens once and only if a view is attached now.
        val command = GoBackCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.goBack();
        }

        mViewCommands.afterApply(command)
    }

    override fun setError(error: String?) {
        val command = SetErrorCommand(
            error
        )
        // A null error is queued like any other value and replaces the previous error command, so
        // null is what a re-attached view receives.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setError(error);
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initToolbar();
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the command and handed to every re-attached view, so it
     * stays referenced for as long as the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(
            iconRes,
            callback
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initToolbarBackButton(iconRes, callback);
        }

        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.clearMenu();
        }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(
            menuRes
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initMenu(menuRes);
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(
            titleRes
        )
        // setTitle(Int) and setTitle(String) build different command classes that share the tag
        // setTitle.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setTitle(titleRes);
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(
            title
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setTitle(title);
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress visibility is treated as state: only the latest Boolean is queued and restored.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(
            isVisible
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setProgressVisibility(isVisible);
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(
            isVisible
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.setErrorVisibility(isVisible);
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(
            message
        )
        // ShowMessageCommand uses OneExecutionStateStrategy: it is queued here and removed in
        // afterApply once delivered, so a shown message is not repeated on re-attach; if it is
        // sent with no view attached, it waits and is shown once a view attaches.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showMessage(message);
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(
            isVisible
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.initBottomMenuVisibility(isVisible);
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(
            text,
            isCountdown
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showAccentSnackbar(text, isCountdown);
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(
            message
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showBottomPopup(message);
        }

        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(
            uri
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            // Browser navigation also runs only once; a Uri sent while no view is attached is
            // acted on at the next attach.
            view.navigateToBrowser(uri);
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // HideKeyboardCommand and ShowKeyboardCommand are separate AddToEndSingle commands, so
        // each is kept and replayed on re-attach independently of the other.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(
            viewId
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.showKeyboard(viewId);
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(
            url
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.openCustomTabsView(url);
        }

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(
            url
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews)
        {
            view.openSignInScreen(url);
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command classes are inner, so each holds a reference to this state object as well as its
     * captured arguments; the string passed to ViewCommand is the command's tag, and the class is
     * its strategy.
     */
    inner class SetUserInfoCommand(
        val user: PassModel?
    ) : ViewCommand<PassView>("setUserInfo", AddToEndSingleStrategy::class.java) {
        /**
         * apply replays the stored call on one view; the queue uses it when restoring a newly
         * attached view.
         */
        override fun apply(mvpView: PassView) {
            mvpView.setUserInfo(user)
        }
    }

    inner class SetStateCommand(
        val state: UserPassState
    ) : ViewCommand<PassView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.setState(state)
        }
    }

    inner class ShowPassInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String,
        val message: String
    ) : ViewCommand<PassView>("showPassInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.showPassInfoDialog(status, title, message)
        }
    }

    inner class ShowPassConfirmationDialogCommand(
        val dialogConfirmationType: UserPassConfirmationDialogType
    ) : ViewCommand<PassView>("showPassConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.showPassConfirmationDialog(dialogConfirmationType)
        }
    }

    /**
     * The constructor is empty: the command carries no data, only its tag and SkipStrategy.
     */
    inner class GoBackCommand(
        
    ) : ViewCommand<PassView>("goBack", SkipStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.goBack()
        }
    }

    inner class SetErrorCommand(
        val error: String?
    ) : ViewCommand<PassView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.setError(error)
        }
    }

    inner class InitToolbarCommand(
        
    ) : ViewCommand<PassView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is nullable, and null is passed through to the view unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<PassView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand(
        
    ) : ViewCommand<PassView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<PassView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<PassView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the setTitle tag with SetTitleCommand but is a separate class that holds a String
     * rather than a resource id.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<PassView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<PassView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<PassView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<PassView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<PassView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * showAccentSnackbar, showBottomPopup, navigateToBrowser, openCustomTabsView and
     * openSignInScreen are one-shot in the same way as showMessage.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<PassView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<PassView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<PassView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand(
        
    ) : ViewCommand<PassView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is kept so that a replay shows the keyboard for the same view id.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<PassView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<PassView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * url is passed on as given; nothing here checks its content.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<PassView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PassView) {
            mvpView.openSignInScreen(url)
        }
    }
}
