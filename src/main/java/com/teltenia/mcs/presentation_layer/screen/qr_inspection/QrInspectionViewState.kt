/*
 * Buffers and forwards every QrInspectionView call, including those inherited from
 * BaseFragmentView, through Moxy's view-state machinery. Each override wraps its arguments in an
 * inner ViewCommand and passes it to mViewCommands.beforeApply. It then calls the same method on
 * each attached view and finishes with afterApply. The strategy class given to each command
 * decides what stays in the queue: AddToEndSingle keeps only the latest command of its class,
 * AddToEnd keeps all of them, and OneExecution drops a command once it has run. Queued commands
 * are replayed through their apply methods when a view attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_inspection

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `QrInspectionView$$State` : MvpViewState<QrInspectionView>(), QrInspectionView {

    /**
     * Same order as every override below: queue the command, stop if no view is attached, forward
     * it to each view, then let the strategy finish. Under AddToEndSingleStrategy, a detached
     * presenter calling with "12" and then "34" leaves only the "34" command to replay.
     */
    override fun setUserNumber(text: String) {
        val command = SetUserNumberCommand(text)
        // Queued before the view check, so a call made while detached still reaches the next view
        // that attaches.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-execution command stays queued and runs
        // once the next view attaches.
        if (hasNotView()) return
        // mViews may hold more than one view, and each one receives the call.
        for (view in mViews) {
            view.setUserNumber(text)
        }

        // For OneExecutionStateStrategy this removes the command just delivered; the AddToEnd
        // strategies leave it queued for later replay.
        mViewCommands.afterApply(command)
    }

    override fun showAreaPickerDialog(selectedIndex: Int, areaNames: List<String>, callback: (Int) -> Unit) {
        // Kept under one-execution, so a picker request and its callback are delivered once and
        // not replayed to a reattaching view.
        val command = ShowAreaPickerDialogCommand(selectedIndex, areaNames, callback)
        mViewCommands.beforeApply(command)

        // If no view is attached, the picker request waits in the queue and opens once on the next
        // attach.
        if (hasNotView()) return
        for (view in mViews) {
            view.showAreaPickerDialog(selectedIndex, areaNames, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed through apply when a view attaches; a newer setUserNumber call replaces it in the
     * queue.
     */
    inner class SetUserNumberCommand(
        val text: String
    ) : ViewCommand<QrInspectionView>("setUserNumber", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.setUserNumber(text)
        }
    }

    /**
     * Holds the presenter's callback until the command runs, so the lambda lives as long as the
     * command stays queued.
     */
    inner class ShowAreaPickerDialogCommand(
        val selectedIndex: Int,
        val areaNames: List<String>,
        val callback: (Int) -> Unit
    ) : ViewCommand<QrInspectionView>("showAreaPickerDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.showAreaPickerDialog(selectedIndex, areaNames, callback)
        }
    }

    /**
     * AddToEndStrategy keeps every call: three updates made while detached replay as three calls
     * in order, so the queue grows with each call.
     */
    override fun updateResponseAreaText(text: String) {
        val command = UpdateResponseAreaTextCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.updateResponseAreaText(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the other text commands, this one is never replaced in the queue by a newer one.
     */
    inner class UpdateResponseAreaTextCommand(
        val text: String
    ) : ViewCommand<QrInspectionView>("updateResponseAreaText", AddToEndStrategy::class.java) {
        override fun apply(mvpView: QrInspectionView) {
            mvpView.updateResponseAreaText(text)
        }
    }

    /**
     * The toolbar, menu, title, visibility, message, keyboard and navigation overrides come from
     * BaseFragmentView and follow the same queue-then-forward pattern.
     */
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
     * The nullable callback is stored as is, and a null reaches the view unchanged.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command classes, so both can be queued at once, and each
     * new call moves its class to the end. After initMenu(a), clearMenu(), initMenu(b), the queue
     * holds clearMenu then initMenu(b), so replay clears before calling initMenu(b).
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

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The two setTitle overloads share the tag but use different command classes, and
     * AddToEndSingleStrategy replaces by class. A resource title and a string title can therefore
     * both be queued, and they replay in the order last called.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility survives: setProgressVisibility(true) then
     * setProgressVisibility(false) while detached replays just false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution: shown to the attached views once and then dropped, so a view that attaches
     * again does not see the message a second time.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as showMessage; both arguments travel in the command.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation commands run once, so a view that attaches again is not sent to the browser a
     * second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are kept separately: showKeyboard(5) then hideKeyboard() while
     * detached replays both, show first and then hide.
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

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once, like the other url-opening commands.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each queued instance is identical and only its position in the queue
     * matters.
     */
    inner class InitToolbarCommand :
        ViewCommand<QrInspectionView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<QrInspectionView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<QrInspectionView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<QrInspectionView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<QrInspectionView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the string overload; its separate class keeps it from replacing a queued
     * SetTitleCommand.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<QrInspectionView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<QrInspectionView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<QrInspectionView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The OneExecution strategy drops it from the queue after its first delivery.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<QrInspectionView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<QrInspectionView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<QrInspectionView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<QrInspectionView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<QrInspectionView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<QrInspectionView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is passed through untouched; the command holds only the id, not a view reference.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<QrInspectionView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<QrInspectionView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * url is forwarded unchanged, and the command is removed after it runs once.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<QrInspectionView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: QrInspectionView) {
            mvpView.openSignInScreen(url)
        }
    }
}
