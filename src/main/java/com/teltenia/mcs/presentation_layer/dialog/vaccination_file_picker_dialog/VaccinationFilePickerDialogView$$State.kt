/*
 * Stands between the presenter and any attached dialog views, so calls made while no view is
 * attached can still reach one later. Each interface method wraps its arguments in a command,
 * records it through mViewCommands.beforeApply according to the command's strategy, forwards the
 * call to every attached view and then calls afterApply. AddToEndSingleStrategy keeps only the
 * latest command per tag for replay when a view attaches; SkipStrategy keeps nothing;
 * OneExecutionStateStrategy delivers a command once and then drops it.
 */
package com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `VaccinationFilePickerDialogView$$State` :
    MvpViewState<VaccinationFilePickerDialogView>(), VaccinationFilePickerDialogView {
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command: SetSendButtonEnabledCommand = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays as beforeApply recorded it and afterApply is
        // skipped; a view that attaches later gets it only if its strategy kept it.
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        // mViews may hold several views, and each one receives the same call.
        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.setSendButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun setResultText(text: String?, isFailure: Boolean) {
        val command: SetResultTextCommand = SetResultTextCommand(text, isFailure)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.setResultText(text, isFailure)
        }

        mViewCommands.afterApply(command)
    }

    override fun hide() {
        val command: HideCommand = HideCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.hide()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command: HideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command: ShowKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command: OpenCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {
        val command: OpenSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        val iterator: Iterator<*> = mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as VaccinationFilePickerDialogView
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses tag setSendButtonEnabled with AddToEndSingleStrategy: a newer call replaces the
     * recorded one, so a re-attached view sees only the last flag.
     */
    inner class SetSendButtonEnabledCommand internal constructor(@JvmField val isEnabled: Boolean) :
        ViewCommand<VaccinationFilePickerDialogView>(
            "setSendButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }

    /**
     * Text and isFailure are replayed together; e.g. a failed-scan message followed by a reset
     * leaves only (null, false) recorded.
     */
    inner class SetResultTextCommand internal constructor(@JvmField val text: String?, @JvmField val isFailure: Boolean) :
        ViewCommand<VaccinationFilePickerDialogView>(
            "setResultText",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.setResultText(text, isFailure)
        }
    }

    /**
     * SkipStrategy: hide reaches only views attached at that moment, and a view attaching
     * afterwards does not receive it.
     */
    inner class HideCommand internal constructor() :
        ViewCommand<VaccinationFilePickerDialogView>("hide", SkipStrategy::class.java) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.hide()
        }
    }

    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<VaccinationFilePickerDialogView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the most recent viewId is kept for replay.
     */
    inner class ShowKeyboardCommand internal constructor(@JvmField val viewId: Int) :
        ViewCommand<VaccinationFilePickerDialogView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * OneExecutionStateStrategy: the URL is opened once, on the current view or on the first view
     * to attach, and then dropped.
     */
    inner class OpenCustomTabsViewCommand internal constructor(@JvmField val url: String) :
        ViewCommand<VaccinationFilePickerDialogView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Same one-time delivery as OpenCustomTabsViewCommand, for the sign-in URL.
     */
    inner class OpenSignInScreenCommand internal constructor(@JvmField val url: String) :
        ViewCommand<VaccinationFilePickerDialogView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VaccinationFilePickerDialogView) {
            mvpView.openSignInScreen(url)
        }
    }
}
