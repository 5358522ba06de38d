/*
 * Records every ThemeView call made by the presenter as a command object and forwards it to any
 * attached views. Each method builds its command and passes it to mViewCommands.beforeApply, so
 * the command's strategy can queue it. It then calls the same method on every view in mViews, and
 * finally calls afterApply so the strategy can prune the queue. The inner command classes keep the
 * call's arguments and replay them through apply when a view attaches later. Each command names
 * the strategy that decides how long it stays queued.
 */
package com.teltenia.mcs.presentation_layer.screen.theme

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.enums.Theme

/**
 * Implements ThemeView itself, so a presenter calls it as if it were the real view. mViews and
 * mViewCommands come from MvpViewState and are shared by every method below.
 */
class `ThemeView$$State` : MvpViewState<ThemeView>(), ThemeView {

    /**
     * Queues a one-shot command for the chosen theme. See CheckThemeRadioButtonCommand for how
     * long it survives.
     */
    override fun checkThemeRadioButton(theme: Theme) {
        val checkThemeRadioButtonCommand = CheckThemeRadioButtonCommand(theme)
        // beforeApply comes first so the command is recorded even when no view is attached, which
        // is what allows replay on attach.
        mViewCommands.beforeApply(checkThemeRadioButtonCommand)

        // Returning here skips afterApply, so with no view attached the command stays queued. For
        // a one-execution command this means a call made while detached still reaches the next
        // attached view exactly once.
        if (hasNotView()) return

        // Every attached view receives the same call, in list order.
        for (view in mViews) {
            view.checkThemeRadioButton(theme)
        }

        // afterApply lets the strategy drop or keep the command after delivery. Under
        // OneExecutionStateStrategy it is removed, so a later attach does not repeat it.
        mViewCommands.afterApply(checkThemeRadioButtonCommand)
    }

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
     * The callback is stored in the command along with iconRes and is held for as long as the
     * command stays queued, so a later view gets the same lambda. A null callback is stored and
     * replayed as null.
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
     * clearMenu and initMenu use separate command classes, so a new clearMenu does not replace a
     * queued initMenu command.
     */
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(clearMenuCommand)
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
     * Under AddToEndSingleStrategy only the latest SetTitleCommand is kept: setTitle(1) followed
     * by setTitle(2) leaves one command that replays 2.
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
     * The String overload uses SetTitle1Command. It is a separate class from SetTitleCommand,
     * although both carry the tag setTitle.
     */
    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * Only the latest value is replayed: true followed by false leaves a single command holding
     * false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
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
     * The message command is one-execution, so each call is shown once, either now or on the next
     * attach if no view is present.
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
     * Keeps only the latest visibility value for replay to a newly attached view.
     */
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
     * Both text and isCountdown travel in the command. With no view attached, the snackbar appears
     * on the next attach instead.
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
     * Navigation is one-execution, so attaching again after the browser was opened does not open
     * it a second time.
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
     * hideKeyboard and showKeyboard are separate command classes, so a queued hide and a queued
     * show can both be replayed.
     */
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
     * Only the most recent viewId is kept for replay.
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
     * Like openCustomTabsView, this command is one-execution and is delivered once per call.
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

    /**
     * Stays in the queue until afterApply runs after delivery, then is removed. This matches the
     * annotation on ThemeView.checkThemeRadioButton.
     */
    inner class CheckThemeRadioButtonCommand(val theme: Theme) :
        ViewCommand<ThemeView>(
            "checkThemeRadioButton",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.checkThemeRadioButton(theme)
        }
    }

    /**
     * Replayed to each newly attached view, with a repeat call replacing the earlier queued
     * command.
     */
    inner class InitToolbarCommand :
        ViewCommand<ThemeView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds both arguments as fields so apply can replay the exact call.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ThemeView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<ThemeView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ThemeView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ThemeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the setTitle tag with SetTitleCommand but is a distinct class holding the String
     * argument.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ThemeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ThemeView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ThemeView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One-execution, so a message already delivered is not shown again to a view that attaches
     * later.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ThemeView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ThemeView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<ThemeView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<ThemeView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Carries the Uri unchanged to the view on replay.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<ThemeView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<ThemeView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ThemeView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ThemeView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-execution: delivered once to the views present, or held until the first attach.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ThemeView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ThemeView) {
            mvpView.openSignInScreen(url)
        }
    }
}
