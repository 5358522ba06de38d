/*
 * Records every call on the select-methods view as a command object, passes it to each attached
 * view, and keeps a queue that is replayed to views attached later. Each public method builds its
 * command and hands it to mViewCommands.beforeApply so the command's strategy can edit the queue.
 * Then, only if at least one view is attached, it calls the same method on every view and finishes
 * with afterApply. The inner command classes hold the call's arguments and a strategy:
 * AddToEndSingleStrategy keeps only the latest command of its class, while
 * OneExecutionStateStrategy lets a command run once and then leave the queue.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface so a presenter can call it whether or not a real view exists;
 * calls go into the inherited command queue and out to the inherited mViews collection.
 */
class `AlertServiceSettingsSelectMethodsView$$State` :
    MvpViewState<AlertServiceSettingsSelectMethodsView>(),
    AlertServiceSettingsSelectMethodsView {

    /**
     * Example: with no view attached, setEmail("a") followed by setEmail(null) leaves only
     * SetEmailCommand(null) queued, because AddToEndSingleStrategy removes the earlier command of
     * the same class; a view attached afterwards receives setEmail(null) once.
     */
    override fun setEmail(email: String?) {
        val command = SetEmailCommand(email)
        // beforeApply runs before the view check so the queue is updated even while no view is
        // attached; without it, a later-attached view would never get this value.
        mViewCommands.beforeApply(command)
        // hasNotView() is true when mViews is empty; then nothing is delivered now and afterApply
        // is skipped, so the command waits in the queue.
        if (!hasNotView()) {
            // Every attached view receives the same argument, which keeps several views in step.
            for (view in mViews) {
                view.setEmail(email)
            }
            // afterApply runs only after delivery; AddToEndSingleStrategy leaves the queue as it
            // is here, while OneExecutionStateStrategy removes the command at this point.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same order as setEmail; the parameter named sms carries the value and is stored
     * in SetPhoneCommand under that name.
     */
    override fun setPhone(sms: String?) {
        val command = SetPhoneCommand(sms)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.setPhone(sms)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The queued command replays animationEnabled exactly as it was passed, so a replay after
     * reattachment animates again whenever the original call passed true.
     */
    override fun updateEmailCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        val command = UpdateEmailCheckboxStateCommand(enabled, animationEnabled)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.updateEmailCheckboxState(enabled, animationEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest SMS checkbox state is kept: an enable followed by a disable leaves just the
     * disable queued.
     */
    override fun updateSmsCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        val command = UpdateSmsCheckboxStateCommand(enabled, animationEnabled)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.updateSmsCheckboxState(enabled, animationEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Push checkbox state is queued the same way, independently of the email and SMS entries,
     * because each has its own command class.
     */
    override fun updatePushCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        val command = UpdatePushCheckboxStateCommand(enabled, animationEnabled)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.updatePushCheckboxState(enabled, animationEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The latest enabled flag wins in the queue, so a newly attached view starts with the current
     * ready-button state.
     */
    override fun updateReadyButtonState(enabled: Boolean) {
        val command = UpdateReadyButtonStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.updateReadyButtonState(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The inherited toolbar, menu, title, progress and error methods below follow the same
     * pattern, and their command classes all use AddToEndSingleStrategy.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.initToolbar()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The callback lambda is stored in the command and stays referenced while queued, so it is
     * handed again to any view attached later; a null callback is passed through as it is.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.initToolbarBackButton(iconRes, callback)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so each keeps its own latest
     * entry; replay follows queue order, which is the order of each class's most recent call.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.clearMenu()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.initMenu(menuRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The resource-id overload stores the Int in SetTitleCommand.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.setTitle(titleRes)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SetTitleCommand and SetTitle1Command share the tag "setTitle" but are different classes, and
     * AddToEndSingleStrategy matches by class, so a title set by resource and one set by string
     * can both stay queued; on replay, the one called later is applied last.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.setTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Example: setProgressVisibility(true) then setProgressVisibility(false) while detached leaves
     * only false queued, so a view attached after loading finishes does not show a stale spinner.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.setProgressVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The error flag is queued separately from progress, so both latest values are restored
     * together.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.setErrorVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy. If no view is attached, the message waits
     * in the queue; once it has been delivered, it is removed, so it is not shown again on a later
     * attachment.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike the one-shot messages around it, this uses AddToEndSingleStrategy, so bottom-menu
     * visibility is restored whenever a view reattaches.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.initBottomMenuVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This is one-shot like showMessage; text and isCountdown are captured together, so a delayed
     * delivery uses the values from the original call.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.showAccentSnackbar(text, isCountdown)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The bottom popup is also one-shot: it is shown at most once per call, even if it is held
     * until a view attaches.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.showBottomPopup(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Navigation is one-shot, so reattaching a view does not reopen the browser, but a call made
     * while detached still runs once when a view attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.navigateToBrowser(uri)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Keyboard commands use AddToEndSingleStrategy, so they stay queued and are repeated on every
     * later attachment; hideKeyboard and showKeyboard are different classes and do not replace
     * each other.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * viewId is replayed as given, and queue order decides whether show or hide is applied last.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.showKeyboard(viewId)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Opening custom tabs is one-shot like navigateToBrowser; the url string is passed on without
     * change.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.openCustomTabsView(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The sign-in screen is opened at most once per call, with the same queuing rules as the other
     * one-shot commands.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in mViews) {
                view.openSignInScreen(url)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command class passes a tag and a strategy class to ViewCommand and stores its arguments
     * as vals, so apply replays the values captured at call time rather than current ones.
     */
    inner class SetEmailCommand(val email: String?) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "setEmail",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.setEmail(email)
        }
    }

    inner class SetPhoneCommand(val sms: String?) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "setPhone",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.setPhone(sms)
        }
    }

    /**
     * Both flags are stored in one command, so a replay never pairs the enabled value of one call
     * with the animation flag of another.
     */
    inner class UpdateEmailCheckboxStateCommand(
        val enabled: Boolean,
        val animationEnabled: Boolean
    ) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "updateEmailCheckboxState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.updateEmailCheckboxState(enabled, animationEnabled)
        }
    }

    inner class UpdateSmsCheckboxStateCommand(
        val enabled: Boolean,
        val animationEnabled: Boolean
    ) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "updateSmsCheckboxState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.updateSmsCheckboxState(enabled, animationEnabled)
        }
    }

    inner class UpdatePushCheckboxStateCommand(
        val enabled: Boolean,
        val animationEnabled: Boolean
    ) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "updatePushCheckboxState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.updatePushCheckboxState(enabled, animationEnabled)
        }
    }

    /**
     * It holds just the enabled flag; this single Boolean is all a reattached view needs to
     * restore the button.
     */
    inner class UpdateReadyButtonStateCommand(val enabled: Boolean) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "updateReadyButtonState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.updateReadyButtonState(enabled)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds a nullable lambda; the lambda and anything it captures stay reachable while this
     * command remains queued.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String overload of setTitle under the same tag as SetTitleCommand, as a distinct
     * class.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The strategy here is OneExecutionStateStrategy, which gives showMessage its deliver-once
     * behaviour.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * It is one-shot too; isCountdown travels with the text, so the snackbar's mode cannot drift
     * from its message.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri itself, so the exact address from the call is what a delayed delivery opens.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * It has no arguments; its presence in the queue alone causes a hide on every later
     * attachment.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Its url is delivered once and then dropped, like the other OneExecutionStateStrategy
     * commands.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<AlertServiceSettingsSelectMethodsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: AlertServiceSettingsSelectMethodsView) {
            mvpView.openSignInScreen(url)
        }
    }
}
