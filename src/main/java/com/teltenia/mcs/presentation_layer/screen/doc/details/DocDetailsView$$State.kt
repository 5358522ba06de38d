/*
 * Records each call the presenter makes on the document-details view as a command object and
 * forwards it to every attached view, so the screen can be rebuilt after the view detaches and
 * reattaches. Every method follows the same order: build the command, pass it to
 * mViewCommands.beforeApply so its strategy can queue or ignore it, return early if no view is
 * attached, call the same method on each view in mViews, then pass the command to afterApply. The
 * strategy named in each command's constructor decides what survives. AddToEndSingleStrategy
 * commands stay queued as state to replay, OneExecutionStateStrategy commands are delivered once
 * and then removed, and SkipStrategy commands are never queued. Each inner command class stores
 * the call's arguments, and its apply method repeats the call on the view it is given.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.DocRejectNavData
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocDetailsFragmentState
import java.io.File

/**
 * Handed to the presenter in place of a real view; mViews and mViewCommands come from
 * MvpViewState, which attaches views and replays the queued commands to them in queue order.
 */
class `DocDetailsView$$State` : MvpViewState<DocDetailsView>(), DocDetailsView {

    override fun render(model: DocDetailsFragmentState) {
        val command = RenderCommand(model = model)
        // Queues the command before any view sees it, so a view attached later still receives the
        // latest render.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped, so the queued
        // command waits for the next attach.
        if (hasNotView()) return

        // If several views are attached, each renders the same model instance.
        for (view in mViews) {
            view.render(model = model)
        }

        // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so it is
        // replayed on every reattach.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes an earlier command of this kind when a new one is queued, so
     * a reattached view gets a single render call carrying the newest model.
     */
    inner class RenderCommand(val model: DocDetailsFragmentState) :
        ViewCommand<DocDetailsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.render(model = model)
        }
    }

    /**
     * A file opened while no view is attached is lost, because SkipStrategy never queues the
     * command.
     */
    override fun showFile(fileName: String, file: File, mimeType: String) {
        val command = ShowFileCommand(fileName = fileName, file = file, mimeType = mimeType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showFile(fileName = fileName, file = file, mimeType = mimeType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because it is never queued, a reattached view does not open the same file a second time.
     */
    inner class ShowFileCommand(val fileName: String, val file: File, val mimeType: String) :
        ViewCommand<DocDetailsView>("showFile", SkipStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showFile(fileName = fileName, file = file, mimeType = mimeType)
        }
    }

    /**
     * Like showFile, this is dropped if no view is attached and is never replayed.
     */
    override fun showGroupTaskDialog() {
        val command = ShowGroupTaskDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showGroupTaskDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowGroupTaskDialogCommand :
        ViewCommand<DocDetailsView>("showGroupTaskDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showGroupTaskDialog()
        }
    }

    override fun showRejectReasonsDialog(navData: DocRejectNavData) {
        val command = ShowRejectReasonsDialogCommand(navData = navData)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showRejectReasonsDialog(navData = navData)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * navData is used only for the immediate call, since SkipStrategy keeps no copy in the queue.
     */
    inner class ShowRejectReasonsDialogCommand(val navData: DocRejectNavData) :
        ViewCommand<DocDetailsView>("showRejectReasonsDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showRejectReasonsDialog(navData = navData)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stays queued, so a view recreated after a configuration change sets up its toolbar again
     * without the presenter calling this a second time.
     */
    inner class InitToolbarCommand :
        ViewCommand<DocDetailsView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is kept inside the queued command until a later call of this method
     * replaces it; a null callback is stored and passed on unchanged.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes = iconRes, callback = callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes = iconRes, callback = callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<DocDetailsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.initToolbarBackButton(iconRes = iconRes, callback = callback)
        }
    }

    /**
     * Replay follows queue order, and a re-issued command moves to the end. For example,
     * clearMenu() followed by initMenu(r) replays the clear first and the inflate second.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<DocDetailsView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes = menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes = menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * menuRes is replayed as given, so a reattached view inflates the same menu resource.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<DocDetailsView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.initMenu(menuRes = menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes = titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes = titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command and SetTitle1Command share the tag "setTitle" but are different classes, one
     * for each overload.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<DocDetailsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.setTitle(titleRes = titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title = title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title = title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the String overload's argument; the 1 in its name only keeps the class name apart from
     * SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<DocDetailsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.setTitle(title = title)
        }
    }

    /**
     * Only the latest value is replayed. For example, setProgressVisibility(true) then
     * setProgressVisibility(false) leaves one queued command, holding false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible = isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible = isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocDetailsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.setProgressVisibility(isVisible = isVisible)
        }
    }

    /**
     * Works like setProgressVisibility, so a reattached view restores the last error visibility
     * set.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible = isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible = isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocDetailsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.setErrorVisibility(isVisible = isVisible)
        }
    }

    /**
     * If no view is attached, the message stays queued and is shown once on the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message = message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message = message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * After the message is delivered, afterApply removes the command, so later reattaches do not
     * show it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<DocDetailsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showMessage(message = message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible = isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible = isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocDetailsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.initBottomMenuVisibility(isVisible = isVisible)
        }
    }

    /**
     * isCountdown travels with the text. Like showMessage, the snackbar is queued while no view is
     * attached and delivered only once.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text = text, isCountdown = isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text = text, isCountdown = isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<DocDetailsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showAccentSnackbar(text = text, isCountdown = isCountdown)
        }
    }

    /**
     * Delivered once, whether straight away or on the next attach.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message = message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message = message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<DocDetailsView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showBottomPopup(message = message)
        }
    }

    /**
     * The Uri is held in the queue until a view receives it, so navigation requested while
     * detached happens on the next attach and not again after that.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri = uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri = uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<DocDetailsView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.navigateToBrowser(uri = uri)
        }
    }

    /**
     * Kept as state, so every reattach hides the keyboard again until a later command changes the
     * queue.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<DocDetailsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate commands, so both can stay queued; the one called
     * last replays last.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId = viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId = viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<DocDetailsView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.showKeyboard(viewId = viewId)
        }
    }

    /**
     * The url is delivered once; it is queued if no view is attached at the time of the call.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url = url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url = url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<DocDetailsView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.openCustomTabsView(url = url)
        }
    }

    /**
     * Works like openCustomTabsView: the sign-in url is delivered to one attach and then removed
     * from the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url = url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url = url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<DocDetailsView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailsView) {
            mvpView.openSignInScreen(url = url)
        }
    }

}
