/*
 * Records every call a presenter makes on the PIN-creation info view and passes it on to whatever
 * views are attached, so a view that attaches later can be brought up to date. Each override
 * builds a command object holding its arguments, hands it to mViewCommands.beforeApply, sends it
 * to each view in mViews and then calls afterApply. If no view is attached, the method returns
 * right after beforeApply, leaving the command queued until a view attaches. Commands tagged
 * AddToEndSingleStrategy stay queued as the last known state for their kind. Commands tagged
 * OneExecutionStateStrategy are dropped once they have been applied.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create_info

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PinCodeCreateInfoView itself, so a presenter can use this object as its view and
 * never needs to know whether a real fragment is attached.
 */
class `PinCodeCreateInfoView$$State` : MvpViewState<PinCodeCreateInfoView>(),
    PinCodeCreateInfoView {

    override fun setButtonsProgress() {
        val command =
            SetButtonsProgressCommand()
        // beforeApply runs first so the queue is updated by the command's strategy even when no
        // view is attached; the queue is the only record a later view receives.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply as well, so a command that runs only once is kept in the
        // queue instead of being lost.
        if (hasNotView()) return
        // mViews can hold more than one view, and each one receives the same call in turn.
        for (view in mViews)
            view.setButtonsProgress()
        // afterApply lets the strategy trim the queue after delivery; for AddToEndSingleStrategy
        // commands the entry stays in place for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Each method has its own command class because AddToEndSingleStrategy tells entries apart by
     * class: a new SetButtonsProgressCommand replaces the old one and moves to the end.
     */
    inner class SetButtonsProgressCommand :
        ViewCommand<PinCodeCreateInfoView>(
            "setButtonsProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.setButtonsProgress()
        }
    }

    /**
     * HideButtonsProgressCommand is a separate class, so it does not remove a queued
     * SetButtonsProgressCommand; replay order then decides which state wins.
     */
    override fun hideButtonsProgress() {
        val command =
            HideButtonsProgressCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.hideButtonsProgress()
        mViewCommands.afterApply(command)
    }

    inner class HideButtonsProgressCommand :
        ViewCommand<PinCodeCreateInfoView>(
            "hideButtonsProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.hideButtonsProgress()
        }
    }

    /**
     * Takes no arguments, so after repeated calls the queue holds at most one InitToolbarCommand.
     */
    override fun initToolbar() {
        val command =
            InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.initToolbar()
        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<PinCodeCreateInfoView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command, so the queue keeps a reference to it for as
     * long as the command stays queued, and every replay passes that same instance.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(
            iconRes,
            callback
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.initToolbarBackButton(iconRes, callback)
        mViewCommands.afterApply(command)
    }

    /**
     * A null callback is stored and replayed as null, exactly as it was given.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<PinCodeCreateInfoView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Queued separately from InitMenuCommand; during replay, clearMenu and initMenu run in the
     * order they were last called.
     */
    override fun clearMenu() {
        val command =
            ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.clearMenu()
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<PinCodeCreateInfoView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.clearMenu()
        }
    }

    /**
     * A later initMenu replaces the earlier InitMenuCommand, so only the newest menuRes is
     * replayed.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(
            menuRes
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.initMenu(menuRes)
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<PinCodeCreateInfoView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The resource-id overload of setTitle is recorded under SetTitleCommand.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(
            titleRes
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.setTitle(titleRes)
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<PinCodeCreateInfoView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The String overload of setTitle uses SetTitle1Command, a different class, so one command of
     * each kind can be queued at the same time and both are replayed in their stored order.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(
            title
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.setTitle(title)
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<PinCodeCreateInfoView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * For example, setProgressVisibility(true) followed by setProgressVisibility(false) leaves
     * only the false command in the queue, so a re-attached view gets the progress hidden.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(
            isVisible
        )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.setProgressVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<PinCodeCreateInfoView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Like the progress flag, only the most recent error visibility is replayed.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command =
            SetErrorVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.setErrorVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<PinCodeCreateInfoView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The message is shown once: with a view attached it is delivered and then removed, and with
     * none it waits in the queue until a view attaches.
     */
    override fun showMessage(message: String) {
        val command =
            ShowMessageCommand(
                message
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.showMessage(message)
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps a message from appearing again each time the view is
     * re-created.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PinCodeCreateInfoView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Bottom menu visibility is state rather than an event, so the last value is replayed on each
     * attach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command =
            InitBottomMenuVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.initBottomMenuVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<PinCodeCreateInfoView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown are stored in the command, so a snackbar queued while no view is
     * attached is shown later with the same arguments.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command =
            ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.showAccentSnackbar(text, isCountdown)
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<PinCodeCreateInfoView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * The popup is a one-time event, handled the same way as showMessage.
     */
    override fun showBottomPopup(message: String) {
        val command =
            ShowBottomPopupCommand(
                message
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.showBottomPopup(message)
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<PinCodeCreateInfoView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation runs once, so re-attaching the view does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command =
            NavigateToBrowserCommand(
                uri
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.navigateToBrowser(uri)
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<PinCodeCreateInfoView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Hide and show keyboard commands are different classes, so both can stay queued. For example,
     * showKeyboard(5) then hideKeyboard() replays show then hide; a later showKeyboard(7) removes
     * the show(5) entry and is appended after hide.
     */
    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.hideKeyboard()
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<PinCodeCreateInfoView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the newest viewId is kept; an earlier ShowKeyboardCommand is replaced by this one.
     */
    override fun showKeyboard(viewId: Int) {
        val command =
            ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.showKeyboard(viewId)
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<PinCodeCreateInfoView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Opening custom tabs is a one-time action, so a queued url is opened once on delivery and is
     * not replayed.
     */
    override fun openCustomTabsView(url: String) {
        val command =
            OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.openCustomTabsView(url)
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<PinCodeCreateInfoView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The sign-in screen is opened once with the given url; if no view is attached, the command
     * waits in the queue until one attaches.
     */
    override fun openSignInScreen(url: String) {
        val command =
            OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews)
            view.openSignInScreen(url)
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<PinCodeCreateInfoView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PinCodeCreateInfoView) {
            mvpView.openSignInScreen(url)
        }
    }

}
