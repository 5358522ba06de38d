/*
 * Routes each AttachFilesView call through Moxy's command queue. Every method wraps its arguments
 * in a command, lets the queue's strategy record it, forwards the call to every attached view, and
 * then lets the strategy finish with it. When no view is attached, the method stops after
 * recording, so stored commands are applied when a view attaches, while Skip-strategy calls
 * vanish. It also implements hideKeyboard, showKeyboard, openCustomTabsView and openSignInScreen,
 * which come from the parent view interface.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.dialog.AttachFilesDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * AttachFilesPresenter$$ViewStateProvider constructs this class by name, so renaming one means
 * renaming the other.
 */
class `AttachFilesView$$State` : MvpViewState<AttachFilesView>(), AttachFilesView {
    /**
     * This call is inherited, and its AddToEndSingle command means the last hide request is
     * replayed on reattach.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        // beforeApply must run before the view check so that the command is stored even when no
        // view exists to receive it.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves a one-shot command queued until a view
        // attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, not just one.
        for (v in mViews) {
            v.hideKeyboard()
        }
        // afterApply lets the strategy drop commands that should not be replayed, such as
        // OneExecution ones.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same record, deliver and finish sequence as hideKeyboard, and the viewId travels
     * in the command for later replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecution, so a URL requested while detached is opened once on the next attach and
     * not again.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Gives the sign-in URL the same one-shot behaviour as openCustomTabsView.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Recorded with AddToEndSingle, so only the newest text resource is replayed.
     */
    override fun updateButtonText(textRes: Int) {
        val command = UpdateButtonTextCommand(textRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.updateButtonText(textRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setAllowedFileTypes(types: List<AttachFilesDialog.DataItem>) {
        val command = SetAllowedFileTypesCommand(types)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.setAllowedFileTypes(types)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference. Because the presenter passes its live mutable list, a
     * replay shows the list's contents at replay time.
     */
    override fun updateAttachedFiles(files: List<MediaFile>) {
        val command = UpdateAttachedFilesCommand(files)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.updateAttachedFiles(files)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility flag is kept for replay.
     */
    override fun updateAddButtonVisible(isVisible: Boolean) {
        val command = UpdateAddButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.updateAddButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The number and the unit label are captured together, so a replay shows a matching pair.
     */
    override fun showFilesSizeHint(maxFilesSize: Int, units: String) {
        val command = ShowFilesSizeHintCommand(maxFilesSize, units)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showFilesSizeHint(maxFilesSize, units)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecution, so a message raised while detached is shown once when a view returns and
     * then forgotten.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so with no view attached this dialog request is simply lost.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has the same Skip behaviour, so a delete confirmation is neither queued nor replayed.
     */
    override fun deleteFileDialog(mediaFile: MediaFile) {
        val command = DeleteFileDialogCommand(mediaFile)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.deleteFileDialog(mediaFile)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so a recreated view gets the configured background again.
     */
    override fun setBgColor(color: Int) {
        val command = SetBgColorCommand(color)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.setBgColor(color)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command holds the arguments of one call plus its tag and strategy, and apply repeats
     * the call on a given view during replay.
     */
    inner class UpdateButtonTextCommand(val textRes: Int) :
        ViewCommand<AttachFilesView>("updateButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.updateButtonText(textRes)
        }
    }

    inner class SetAllowedFileTypesCommand(val types: List<AttachFilesDialog.DataItem>) :
        ViewCommand<AttachFilesView>("setAllowedFileTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.setAllowedFileTypes(types)
        }
    }

    inner class UpdateAttachedFilesCommand(val files: List<MediaFile>) :
        ViewCommand<AttachFilesView>("updateAttachedFiles", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.updateAttachedFiles(files)
        }
    }

    inner class UpdateAddButtonVisibleCommand(val isVisible: Boolean) :
        ViewCommand<AttachFilesView>("updateAddButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.updateAddButtonVisible(isVisible)
        }
    }

    inner class ShowFilesSizeHintCommand(val maxFilesSize: Int, val units: String) :
        ViewCommand<AttachFilesView>("showFilesSizeHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.showFilesSizeHint(maxFilesSize, units)
        }
    }

    /**
     * The queue applies the strategy class passed here, and it agrees with the annotation on
     * AttachFilesView.showMessage.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AttachFilesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Built like the others even though SkipStrategy never keeps it in the queue.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) : ViewCommand<AttachFilesView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    inner class DeleteFileDialogCommand(val mediaFile: MediaFile) :
        ViewCommand<AttachFilesView>("deleteFileDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.deleteFileDialog(mediaFile)
        }
    }

    inner class SetBgColorCommand(val color: Int) :
        ViewCommand<AttachFilesView>("setBgColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.setBgColor(color)
        }
    }

    /**
     * Carries no arguments, so every instance is alike, and AddToEndSingle keeps at most one of
     * them.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AttachFilesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<AttachFilesView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<AttachFilesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Uses OneExecution, so the same deliver-once rule as openCustomTabsView applies.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<AttachFilesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AttachFilesView) {
            mvpView.openSignInScreen(url)
        }
    }
}
