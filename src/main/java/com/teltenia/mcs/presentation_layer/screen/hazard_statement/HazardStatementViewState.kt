/*
 * Relays every HazardStatementView call from a presenter to the views currently attached, and
 * records it in mViewCommands so that a view attaching later can be brought up to date. Each
 * override wraps its arguments in an inner command object and asks that command's strategy to
 * update the stored list through beforeApply. It then forwards the call to each view in mViews and
 * lets the strategy run afterApply. When no view is attached, both the forwarding and afterApply
 * are skipped, so whatever beforeApply stored is replayed later through that command's apply.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType

/**
 * Implements the view interface itself, so a presenter can hold this object in place of a real
 * view. The inherited MvpViewState supplies mViews, mViewCommands and hasNotView.
 */
class `HazardStatementView$$State` : MvpViewState<HazardStatementView>(), HazardStatementView {
    /**
     * Example of the flow every method here follows: with one fragment attached the call reaches
     * it at once, while with none the method returns early and the command is kept for the next
     * attach.
     */
    override fun makeCall(phoneNumber: String?) {
        val command = MakeCallCommand(phoneNumber)
        // beforeApply runs before the view check so that the strategy can store the command even
        // when nobody is attached to receive it.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which for OneExecutionStateStrategy is the step that
        // removes the command again, so the call stays queued until a view attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the same arguments, so with two views attached makeCall
        // runs twice.
        for (view in mViews) {
            view.makeCall(phoneNumber)
        }
        // For a one-execution command this removes the stored entry, so a view that attaches later
        // does not repeat the call.
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the same types list object it was given, so a queued dialog shows the
     * list's contents as they are at replay time.
     */
    override fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean) {
        val command = ShowSelectTypeDialogCommand(types, isActiveTooltip)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSelectTypeDialog(types, isActiveTooltip)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing in beforeApply, so when no view is attached the help dialog
     * request is simply lost rather than shown on the next attach.
     */
    override fun showHelpDialog() {
        val command = ShowHelpDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showHelpDialog()
        }
        mViewCommands.afterApply(command)
    }

    override fun showChooseStatementDialog() {
        val command = ShowChooseStatementDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showChooseStatementDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps one entry per command class. Calling initToolbar twice leaves a
     * single InitToolbarCommand at the end of the list, and it is replayed on every attach because
     * afterApply does not remove it.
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

    /**
     * The callback lambda lives inside the stored command for as long as the state exists, and is
     * passed again to each view that attaches later.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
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

    override fun clearMenu() {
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

    /**
     * The two setTitle overloads use different command classes, so each keeps its own latest
     * entry. After setTitle(res) and then setTitle(text), both are replayed in stored order, with
     * the text applied last.
     */
    override fun setTitle(titleRes: Int) {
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

    override fun setTitle(title: String) {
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

    /**
     * Example: setProgressVisibility(true) followed by setProgressVisibility(false) leaves only
     * the false command stored, so a view attaching afterwards starts with progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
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

    /**
     * Messages are one-execution: a message sent while detached is shown once on the next attach
     * and then removed.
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

    override fun initBottomMenuVisibility(isVisible: Boolean) {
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

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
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

    override fun showBottomPopup(message: String) {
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

    override fun navigateToBrowser(uri: Uri) {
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

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so neither replaces the
     * other. Both may stay stored, and they are replayed in the order they sit in the list.
     */
    override fun hideKeyboard() {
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

    override fun showKeyboard(viewId: Int) {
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

    override fun openCustomTabsView(url: String) {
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

    override fun openSignInScreen(url: String) {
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

    /**
     * The first constructor argument is the command's tag, and the second is the strategy class
     * that decides how the command is stored.
     */
    inner class MakeCallCommand(val phoneNumber: String?) :
        ViewCommand<HazardStatementView>("makeCall", OneExecutionStateStrategy::class.java) {
        /**
         * apply replays the command on a view that attaches after the command was issued,
         * repeating the original call with the saved arguments.
         */
        override fun apply(mvpView: HazardStatementView) {
            mvpView.makeCall(phoneNumber)
        }
    }

    /**
     * ShowSelectTypeDialogCommand is one-execution, so a dialog requested while detached appears
     * once when a view attaches again.
     */
    inner class ShowSelectTypeDialogCommand(
        val types: List<HazardType>,
        val isActiveTooltip: Boolean
    ) :
        ViewCommand<HazardStatementView>(
            "showSelectTypeDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showSelectTypeDialog(types, isActiveTooltip)
        }
    }

    inner class ShowHelpDialogCommand :
        ViewCommand<HazardStatementView>("showHelpDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showHelpDialog()
        }
    }

    inner class ShowChooseStatementDialogCommand :
        ViewCommand<HazardStatementView>("showChooseStatementDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showChooseStatementDialog()
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<HazardStatementView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<HazardStatementView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<HazardStatementView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<HazardStatementView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<HazardStatementView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the setTitle tag with SetTitleCommand. Because AddToEndSingleStrategy matches entries
     * by class, the string title and the resource title each replace only their own earlier
     * entries.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<HazardStatementView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<HazardStatementView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<HazardStatementView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<HazardStatementView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is stored as given and handed to each view. As a one-execution command, it is
     * dropped once the attached views have received it.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<HazardStatementView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Stored with AddToEndSingleStrategy, so a later attach hides the keyboard again unless a
     * newer ShowKeyboardCommand sits after it in the list.
     */
    inner class HideKeyboardCommand :
        ViewCommand<HazardStatementView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<HazardStatementView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<HazardStatementView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-execution, so a sign-in screen requested while detached opens once on the next attach
     * and is not reopened after that.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<HazardStatementView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementView) {
            mvpView.openSignInScreen(url)
        }
    }
}
