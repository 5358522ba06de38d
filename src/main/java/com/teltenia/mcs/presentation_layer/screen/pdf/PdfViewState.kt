/*
 * Records each PdfView call as a command and forwards it to the attached views, so a view that
 * attaches later gets the screen state replayed. Every override keeps one order: build the
 * command, pass it to mViewCommands.beforeApply so the command's strategy can store or replace it,
 * return early if no view is attached, call the same method on each attached view, then call
 * afterApply. AddToEndSingleStrategy commands such as toolbar, title and visibility stay queued as
 * lasting state. OneExecutionStateStrategy commands such as showFile, messages and navigation are
 * dropped once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.pdf

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import java.io.File

/**
 * Sits between the presenter and its views; mViews and mViewCommands come from MvpViewState, which
 * re-applies the queued commands to each view as it attaches.
 */
class `PdfView$$State` : MvpViewState<PdfView>(), PdfView {
    /**
     * Carries the file to open; OneExecutionStateStrategy removes it from the queue after it runs,
     * so reattaching a view does not open the file again.
     */
    inner class ShowFileCommand internal constructor(val file: File) : ViewCommand<PdfView>(
        "showFile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.showFile(file)
        }
    }

    override fun showFile(file: File) {
        val command = ShowFileCommand(file)
        // Queued before the view check, so the call survives when no view is attached and then
        // runs once on the next attach.
        this.mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves a one-shot command queued until a view can
        // consume it.
        if (hasNotView()) {
            return
        }
        // Delivers to every attached view, so with two views attached the file is shown in both.
        for (view in mViews) {
            view.showFile(file)
        }
        // For this strategy, afterApply drops the command so no stale showFile remains queued.
        this.mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments; with AddToEndSingleStrategy at most one instance sits in the queue, at
     * its end, so repeated calls collapse into one replay.
     */
    inner class InitToolbarCommand internal constructor() : ViewCommand<PdfView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Unlike showFile, afterApply leaves this command queued, so the toolbar is rebuilt on every
     * reattach.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbar()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Stores the nullable back-press callback itself, so a replayed command hands the same lambda
     * to the new view.
     */
    inner class InitToolbarBackButtonCommand internal constructor(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<PdfView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * A new call replaces the earlier back button command, so only the latest icon and callback
     * are restored.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * A separate class from InitMenuCommand, and the strategy matches by class, so clearMenu and
     * initMenu both stay queued, ordered by their latest calls.
     */
    inner class ClearMenuCommand internal constructor() : ViewCommand<PdfView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearMenu()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Holds the menu resource id; a second initMenu replaces the first, so replay restores only
     * the newest menu.
     */
    inner class InitMenuCommand internal constructor(val menuRes: Int) : ViewCommand<PdfView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * setTitle is overloaded, so the Int resource id and the String variant need two command
     * classes; this one takes the id.
     */
    inner class SetTitleCommand internal constructor(val titleRes: Int) : ViewCommand<PdfView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a different class, so it does not
     * replace it: after setTitle(5) and then setTitle("Doc"), both stay queued and replay in that
     * order, ending on "Doc".
     */
    inner class SetTitle1Command internal constructor(val title: String) : ViewCommand<PdfView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Stores the flag, so a view attaching after setProgressVisibility(true) shows the spinner; a
     * later false call replaces the queued true.
     */
    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<PdfView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PdfView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Same replace-on-repeat rule as progress visibility; calling true and then false leaves only
     * the false command for replay.
     */
    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<PdfView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PdfView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * One-shot: a message sent while no view is attached waits in the queue, is shown on the next
     * attach, and is then removed, so it appears once.
     */
    inner class ShowMessageCommand internal constructor(val message: String) : ViewCommand<PdfView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Bottom menu visibility is restored on reattach; only the latest flag is kept.
     */
    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) :
        ViewCommand<PdfView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PdfView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Captures both the text and the countdown flag, so a delayed snackbar is shown exactly as
     * requested.
     */
    inner class ShowAccentSnackbarCommand internal constructor(
        val text: String,
        val isCountdown: Boolean
    ) :
        ViewCommand<PdfView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PdfView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * One-shot like ShowMessageCommand; two popups sent with no view attached are both queued and
     * both shown on attach.
     */
    inner class ShowBottomPopupCommand internal constructor(val message: String) : ViewCommand<PdfView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Holds the Uri to open; because it runs only once, reattaching the view does not launch the
     * browser a second time.
     */
    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) : ViewCommand<PdfView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * A different class from ShowKeyboardCommand, so both hide and show stay queued, ordered by
     * their latest calls.
     */
    inner class HideKeyboardCommand internal constructor() : ViewCommand<PdfView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Keeps the id of the view to focus; showKeyboard(7) followed by hideKeyboard() replays show
     * and then hide, so the keyboard ends up hidden.
     */
    inner class ShowKeyboardCommand internal constructor(val viewId: Int) : ViewCommand<PdfView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand internal constructor(val url: String) : ViewCommand<PdfView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Like the other navigation commands, it runs once and is dropped, so a reattached view is not
     * sent to sign-in again.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) : ViewCommand<PdfView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PdfView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        this.mViewCommands.afterApply(command)
    }
}
