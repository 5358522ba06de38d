/*
 * Mirrors every HrRequestView call, both the screen's own methods and the inherited base-fragment
 * ones, into a queue of command objects, so a view that detaches and later reattaches can be
 * brought back to the same state. Each override builds a command and hands it to
 * mViewCommands.beforeApply so its strategy can store, replace or ignore it. It then forwards the
 * call to each attached view in mViews and calls afterApply so the strategy can drop one-shot
 * entries. The inner command classes carry the call's arguments plus a tag and strategy class, and
 * their apply repeats the original call on a given view. For the screen's own methods, the
 * strategy classes named in the commands match the annotations on HrRequestView.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.io.File

/**
 * Extends MvpViewState, which owns mViewCommands and mViews, and implements the view interface
 * itself so a presenter can call it exactly like a real view.
 */
open class `HrRequestView$$State` : MvpViewState<HrRequestView>(), HrRequestView {

    /**
     * The order matters in every override: the command is queued before the early return, so a
     * call made with no view attached is still kept for replay under its strategy. For example,
     * with zero views attached, setSelectedParentThemeName("Leave") is stored, and the next view
     * to attach receives it when its state is restored.
     */
    override fun setSelectedParentThemeName(name: String) {
        val command = SetSelectedParentThemeNameCommand(name)
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. Returning here skips afterApply, which is
        // what keeps one-shot commands queued until a view can show them.
        if (hasNotView()) return
        // Each attached view gets the call directly, and the queued command is not applied to them
        // again here.
        mViews.forEach {
            it.setSelectedParentThemeName(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Because the strategy is add-to-end-single, a newer theme name replaces the stored one rather
     * than piling up beside it.
     */
    override fun setSelectedThemeName(name: String) {
        val command = SetSelectedThemeNameCommand(name)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setSelectedThemeName(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stored with add-to-end, so three calls leave three commands queued, and a restored view gets
     * three addSelectedFile calls in the same order.
     */
    override fun addSelectedFile(file: File) {
        val command = AddSelectedFileCommand(file)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.addSelectedFile(file)
        }
        mViewCommands.afterApply(command)
    }

    override fun setFilesErrorAlertVisibility(isVisible: Boolean) {
        val command = SetFilesErrorAlertVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setFilesErrorAlertVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The theme selection block's visibility is kept as a single latest value, so a view restored
     * later sees the block as it was last set.
     */
    override fun setThemeSelectBlockVisibility(isVisible: Boolean) {
        val command = SetThemeSelectBlockVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setThemeSelectBlockVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The two progress-bar setters are separate commands, so request progress and theme-loading
     * progress are stored and replayed independently of each other.
     */
    override fun setRequestProgressBarVisibility(isVisible: Boolean) {
        val command = SetRequestProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setRequestProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSelectThemeProgressBarVisibility(isVisible: Boolean) {
        val command = SetSelectThemeProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setSelectThemeProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest isActive value stays queued, so a recreated view shows the button state from
     * the last call, not a history of toggles.
     */
    override fun setRequestButtonActivity(isActive: Boolean) {
        val command = SetRequestButtonActivityCommand(isActive)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setRequestButtonActivity(isActive)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showError uses the interface's default add-to-end-single strategy, so the last message is
     * kept and shown again to each view that attaches later, unlike the one-shot showMessage.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With skip, beforeApply stores nothing, so a picker requested while no view is attached is
     * lost, and a recreated view is not shown the dialog a second time.
     */
    override fun showParentThemePickerDialog(topics: List<String>, selectedIndex: Int) {
        val command = ShowParentThemePickerDialogCommand(topics, selectedIndex)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showParentThemePickerDialog(topics, selectedIndex)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The sub-theme picker behaves like the parent picker: a call made while no view is attached
     * is dropped, not deferred.
     */
    override fun showThemePickerDialog(subTopics: List<String>, selectedIndex: Int) {
        val command = ShowThemePickerDialogCommand(subTopics, selectedIndex)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showThemePickerDialog(subTopics, selectedIndex)
        }
        mViewCommands.afterApply(command)
    }

    override fun showFileBrowser() {
        val command = ShowFileBrowserCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showFileBrowser()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The override cannot restate the interface's null defaults, but Kotlin carries them over, so
     * a presenter calling showInfoDialog(status) through this class still passes a null title and
     * message.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * From here on the overrides implement the base fragment view's methods, with the strategy for
     * each fixed by the class named in its matching command below.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held inside the queued command, so it and anything it captures stay
     * referenced for as long as that command remains queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * initMenu and clearMenu are separate commands with separate tags, and stored entries are
     * replayed in the order they were queued.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The String overload of setTitle gets its own command class, SetTitle1Command, because the
     * Int overload already uses SetTitleCommand. Both commands carry the tag setTitle.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showMessage is one-shot: the command is queued, and if a view receives it now, afterApply
     * removes it. With no view attached, it waits, is delivered once to the next view, and is then
     * removed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation commands are one-shot too, so reattaching after a successful call does not open
     * the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command holds the arguments of one call and a tag naming the method, and apply calls
     * that method again on the view being restored.
     */
    inner class SetSelectedParentThemeNameCommand(
        val name: String
    ) : ViewCommand<HrRequestView>("setSelectedParentThemeName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setSelectedParentThemeName(name)
    }

    inner class SetSelectedThemeNameCommand(
        val name: String
    ) : ViewCommand<HrRequestView>("setSelectedThemeName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setSelectedThemeName(name)
    }

    inner class AddSelectedFileCommand(
        val file: File
    ) : ViewCommand<HrRequestView>("addSelectedFile", AddToEndStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.addSelectedFile(file)
    }

    inner class SetFilesErrorAlertVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("setFilesErrorAlertVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setFilesErrorAlertVisibility(isVisible)
    }

    inner class SetThemeSelectBlockVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("setThemeSelectBlockVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setThemeSelectBlockVisibility(isVisible)
    }

    inner class SetRequestProgressBarVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("setRequestProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setRequestProgressBarVisibility(isVisible)
    }

    inner class SetSelectThemeProgressBarVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("setSelectThemeProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setSelectThemeProgressBarVisibility(isVisible)
    }

    inner class SetRequestButtonActivityCommand(
        val isActive: Boolean
    ) : ViewCommand<HrRequestView>("setRequestButtonActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setRequestButtonActivity(isActive)
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<HrRequestView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showError(message)
    }

    /**
     * Under skip the command is never stored, so apply is not reached through restoration, and the
     * topics list is used only for the immediate call.
     */
    inner class ShowParentThemePickerDialogCommand(
        val topics: List<String>,
        val selectedIndex: Int
    ) : ViewCommand<HrRequestView>("showParentThemePickerDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showParentThemePickerDialog(topics, selectedIndex)
    }

    inner class ShowThemePickerDialogCommand(
        val subTopics: List<String>,
        val selectedIndex: Int
    ) : ViewCommand<HrRequestView>("showThemePickerDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showThemePickerDialog(subTopics, selectedIndex)
    }

    /**
     * Commands without arguments still get their own class so the queue can tell their entries
     * apart from other commands.
     */
    inner class ShowFileBrowserCommand : ViewCommand<HrRequestView>("showFileBrowser", SkipStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showFileBrowser()
    }

    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status, val title: String?, val message: String?
    ) : ViewCommand<HrRequestView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showInfoDialog(status, title, message)
    }

    inner class InitToolbarCommand : ViewCommand<HrRequestView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.initToolbar()
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<HrRequestView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand : ViewCommand<HrRequestView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<HrRequestView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<HrRequestView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setTitle(titleRes)
    }

    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<HrRequestView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * One-shot commands use OneExecutionStateStrategy, which pairs with the afterApply call in
     * each override to remove the entry once it has been delivered.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<HrRequestView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<HrRequestView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<HrRequestView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<HrRequestView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showBottomPopup(message)
    }

    /**
     * The Uri is stored as given, and apply passes that same instance to the view being restored.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<HrRequestView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * hideKeyboard and showKeyboard are stored with add-to-end-single, so a recreated view may
     * repeat the last keyboard change it was given.
     */
    inner class HideKeyboardCommand : ViewCommand<HrRequestView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<HrRequestView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<HrRequestView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.openCustomTabsView(url)
    }

    /**
     * Opening the sign-in screen is one-shot like the other navigation commands, so a view
     * recreated after it ran does not open the screen again.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<HrRequestView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HrRequestView) = mvpView.openSignInScreen(url)
    }
}
