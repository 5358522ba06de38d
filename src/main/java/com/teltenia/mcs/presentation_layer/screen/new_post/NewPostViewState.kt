/*
 * Records each call made on the new-post screen's view so it can be delivered now or later. Each
 * override wraps its arguments in a ViewCommand, passes it to mViewCommands.beforeApply, forwards
 * the call to each attached view, then calls afterApply. The command's strategy decides what stays
 * queued. AddToEndSingleStrategy keeps only the newest command per tag, while
 * OneExecutionStateStrategy drops a command once it has run. Moxy replays the queued commands
 * through apply when a view attaches, so calls made while no view is attached are kept rather than
 * lost.
 */
package com.teltenia.mcs.presentation_layer.screen.new_post

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem

/**
 * Presenters call this object instead of the view itself; each NewPostView method has a recording
 * override here and a matching inner command class below.
 */
class `NewPostView$$State` : MvpViewState<NewPostView>(), NewPostView {
    override fun updateEmployees(list: List<AttachEmployeeItem>) {
        val command = UpdateEmployeesCommand(list)
        // beforeApply runs before the no-view check so the command is queued even with no view
        // attached. Under AddToEndSingleStrategy it also drops any earlier updateEmployees
        // command, so after updateEmployees(a) then updateEmployees(b) only b is left to replay.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here and skips afterApply; the queued command
        // is applied once a view attaches.
        if (hasNotView()) return
        // mViews can hold more than one view, and each one receives the same arguments.
        mViews.forEach { view ->
            view.updateEmployees(list)
        }
        // afterApply runs only after all views got the call; an AddToEndSingleStrategy command
        // stays queued, while a OneExecutionStateStrategy command is removed here.
        mViewCommands.afterApply(command)
    }

    /**
     * The flag is stored in the command, so a view that attaches later gets the last visibility
     * set rather than the first.
     */
    override fun setDraftButtonVisible(isVisible: Boolean) {
        val command = SetDraftButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setDraftButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)

    }

    /**
     * The command keeps the list reference it was given without copying it, so a replay delivers
     * whatever that list holds at replay time.
     */
    override fun updateAttachedFiles(files: List<MediaFile>) {
        val command = UpdateAttachedFilesCommand(files)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.updateAttachedFiles(files)
        }
        mViewCommands.afterApply(command)
    }

    override fun updateAddFileButtonVisible(isVisible: Boolean) {
        val command = UpdateAddFileButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.updateAddFileButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setDeleteButtonVisibility(isVisible: Boolean) {
        val command = SetDeleteButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setDeleteButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * null is passed through and stored like any file, and a later non-null call replaces it
     * because both share the updateMainPhoto tag.
     */
    override fun updateMainPhoto(file: MediaFile?) {
        val command = UpdateMainPhotoCommand(file)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.updateMainPhoto(file)
        }
        mViewCommands.afterApply(command)
    }

    override fun setMainPhotoVisibility(isVisible: Boolean) {
        val command = SetMainPhotoVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setMainPhotoVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a replay only repeats the call; however many times it is called, a
     * single command stays queued.
     */
    override fun updatePublishButtonState() {
        val command = UpdatePublishButtonStateCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.updatePublishButtonState()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback, which may be null, is held by the queued command and handed unchanged to each
     * view, including views that attach later.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads queue commands tagged "setTitle", so they replace each other.
     * setTitle(someRes) followed by setTitle("Draft") leaves only the string command to replay,
     * and the reverse order leaves only the resource one.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Goes through SetTitle1Command because the String argument needs its own command class,
     * though it shares the tag with the resource-id version.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy. The message shows at once if a view is
     * attached, otherwise on the next attach, and it is not repeated when a view attaches again
     * after that.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The text and the countdown flag travel in one command, so they are always delivered
     * together.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use different tags, so neither replaces the other. Both can be
     * queued at once, and a view that attaches later gets them in the order of their latest calls.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { view ->
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one call and re-issues it in apply. The string
     * passed to ViewCommand is the tag that AddToEndSingleStrategy compares when it decides which
     * older command to drop.
     */
    inner class UpdateEmployeesCommand(
        val list: List<AttachEmployeeItem>,
    ) : ViewCommand<NewPostView>("updateEmployees", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.updateEmployees(list)
        }
    }

    inner class SetDraftButtonVisibleCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("setDraftButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setDraftButtonVisible(isVisible)
        }
    }

    inner class UpdateAttachedFilesCommand(
        val files: List<MediaFile>,
    ) : ViewCommand<NewPostView>("updateAttachedFiles", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.updateAttachedFiles(files)
        }
    }

    inner class UpdateAddFileButtonVisibleCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("updateAddFileButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.updateAddFileButtonVisible(isVisible)
        }
    }

    inner class SetDeleteButtonVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("setDeleteButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setDeleteButtonVisibility(isVisible)
        }
    }

    inner class UpdateMainPhotoCommand(
        val file: MediaFile?,
    ) : ViewCommand<NewPostView>("updateMainPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.updateMainPhoto(file)
        }
    }

    inner class SetMainPhotoVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("setMainPhotoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setMainPhotoVisibility(isVisible)
        }
    }

    /**
     * Has no constructor parameters, so any two instances are interchangeable, and the tag alone
     * lets a new one replace the queued one.
     */
    inner class UpdatePublishButtonStateCommand
        : ViewCommand<NewPostView>("updatePublishButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.updatePublishButtonState()
        }
    }

    inner class InitToolbarCommand
        : ViewCommand<NewPostView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Keeps both the icon resource and the callback so a replayed call restores the same icon and
     * the same back action.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) : ViewCommand<NewPostView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<NewPostView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int,
    ) : ViewCommand<NewPostView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitle1Command, so queuing either one removes the other.
     */
    inner class SetTitleCommand(
        val titleRes: Int,
    ) : ViewCommand<NewPostView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Handles the String overload of setTitle under the same tag as the resource-id version.
     */
    inner class SetTitle1Command(
        val title: String,
    ) : ViewCommand<NewPostView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * With OneExecutionStateStrategy, afterApply removes this command once it has been applied, so
     * a later attach does not show the message again.
     */
    inner class ShowMessageCommand(
        val message: String,
    ) : ViewCommand<NewPostView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<NewPostView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Runs once, like showMessage, so the snackbar is not shown again when a view attaches later.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean,
    ) : ViewCommand<NewPostView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Runs once, so the popup appears a single time even if views attach and detach afterwards.
     */
    inner class ShowBottomPopupCommand(
        val message: String,
    ) : ViewCommand<NewPostView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Runs once, so opening the browser is not repeated when a view attaches later.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri,
    ) : ViewCommand<NewPostView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the navigation commands, so it stays queued and is
     * replayed on each later attach.
     */
    inner class HideKeyboardCommand
        : ViewCommand<NewPostView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int,
    ) : ViewCommand<NewPostView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Runs once, so the custom tab opens a single time and is not reopened on a later attach.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String,
    ) : ViewCommand<NewPostView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Runs once, like the other navigation commands, so the sign-in screen is not opened again on
     * a later attach.
     */
    inner class OpenSignInScreenCommand(
        val url: String,
    ) : ViewCommand<NewPostView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NewPostView) {
            mvpView.openSignInScreen(url)
        }
    }
}
