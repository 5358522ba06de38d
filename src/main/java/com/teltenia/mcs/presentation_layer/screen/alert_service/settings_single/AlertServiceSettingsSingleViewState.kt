/*
 * Records each call made on AlertServiceSettingsSingleView as a Moxy ViewCommand, so a view that
 * attaches later receives the same calls again. Each public method builds its command and passes
 * it to mViewCommands.beforeApply, where the command's strategy updates the stored queue. It then
 * forwards the call to every attached view and calls afterApply. AddToEndSingleStrategy commands
 * keep only the newest instance of their class, so screen state survives view recreation.
 * OneExecutionStateStrategy commands are delivered at most once and then leave the queue. The
 * class also covers the toolbar, menu, message and navigation methods the interface gets from
 * BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel

/**
 * Extends the Moxy view state and implements the view interface, so a presenter can call it as its
 * view whether or not a real view is attached right now.
 */
open class `AlertServiceSettingsSingleView$$State`() : MvpViewState<AlertServiceSettingsSingleView>(),
    AlertServiceSettingsSingleView {
    inner class UpdateNamePickerListCommand(val namePickerList: List<NamePickerModel>) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "updateNamePickerList", AddToEndSingleStrategy::class.java
        ) {
        /**
         * Replay on attach goes through apply, which repeats the original call with the stored
         * argument.
         */
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.updateNamePickerList(namePickerList)
        }
    }

    /**
     * All forwarding methods in this class follow this order. beforeApply runs first, so the
     * command is queued even when no view is attached.
     */
    override fun updateNamePickerList(namePickerList: List<NamePickerModel>) {
        val command = UpdateNamePickerListCommand(namePickerList)
        mViewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply. A one-shot command therefore
        // stays queued and is delivered when a view attaches.
        if (hasNotView()) {
            return
        }

        // mViews can hold several views. Each one gets the call directly here, not through the
        // command's apply.
        for (view in mViews) {
            view.updateNamePickerList(namePickerList)
        }
        // For AddToEndSingleStrategy, afterApply leaves the command in place, so it is still there
        // to replay on the next attach.
        mViewCommands.afterApply(command)
    }

    /**
     * A later setServiceName call replaces this command in the queue. After setServiceName("A")
     * then setServiceName(null), a newly attached view receives only null.
     */
    inner class SetServiceNameCommand(val name: String?) :
        ViewCommand<AlertServiceSettingsSingleView>("setServiceName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setServiceName(name)
        }
    }

    override fun setServiceName(name: String?) {
        val command = SetServiceNameCommand(name)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setServiceName(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * As with the service name, only the newest email value is kept, including null.
     */
    inner class SetEmailCommand(val email: String?) :
        ViewCommand<AlertServiceSettingsSingleView>("setEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setEmail(email)
        }
    }

    override fun setEmail(email: String?) {
        val command = SetEmailCommand(email)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEmail(email)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The stored value is named sms but is replayed through setPhone, so this command carries the
     * phone field's last value.
     */
    inner class SetPhoneCommand(val sms: String?) :
        ViewCommand<AlertServiceSettingsSingleView>("setPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setPhone(sms)
        }
    }

    override fun setPhone(sms: String?) {
        val command = SetPhoneCommand(sms)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPhone(sms)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last enabled flag survives. Calling false then true replays true alone.
     */
    inner class UpdateSaveButtonStateCommand(val enabled: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>("updateSaveButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.updateSaveButtonState(enabled)
        }
    }

    override fun updateSaveButtonState(enabled: Boolean) {
        val command = UpdateSaveButtonStateCommand(enabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateSaveButtonState(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both flags are stored, so replay uses the animationEnabled value of the original call rather
     * than the interface default of true.
     */
    inner class UpdateEmailCheckboxStateCommand(val enabled: Boolean, val animationEnabled: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "updateEmailCheckboxState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.updateEmailCheckboxState(enabled, animationEnabled)
        }
    }

    override fun updateEmailCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        val command = UpdateEmailCheckboxStateCommand(enabled, animationEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateEmailCheckboxState(enabled, animationEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The single strategy compares command classes, so the email, SMS and push checkbox commands
     * each keep their own latest entry side by side.
     */
    inner class UpdateSmsCheckboxStateCommand(val enabled: Boolean, val animationEnabled: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "updateSmsCheckboxState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.updateSmsCheckboxState(enabled, animationEnabled)
        }
    }

    override fun updateSmsCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        val command = UpdateSmsCheckboxStateCommand(enabled, animationEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateSmsCheckboxState(enabled, animationEnabled)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdatePushCheckboxStateCommand(val enabled: Boolean, val animationEnabled: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "updatePushCheckboxState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.updatePushCheckboxState(enabled, animationEnabled)
        }
    }

    /**
     * Like the other checkbox methods, a repeat call replaces the stored push command and moves it
     * to the end of the queue.
     */
    override fun updatePushCheckboxState(enabled: Boolean, animationEnabled: Boolean) {
        val command = UpdatePushCheckboxStateCommand(enabled, animationEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updatePushCheckboxState(enabled, animationEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setError(null) is stored as well and replaces any earlier error text on replay.
     */
    inner class SetErrorCommand(val error: String?) :
        ViewCommand<AlertServiceSettingsSingleView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setError(error)
        }
    }

    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A repeat call removes the stored instance and appends a new one at the queue end. With no
     * arguments, this only changes its replay order relative to other commands.
     */
    inner class InitToolbarCommand : ViewCommand<AlertServiceSettingsSingleView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.initToolbar()
        }
    }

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
     * The callback lambda is stored with the command. It stays referenced while the command is
     * queued and is passed to each view on replay, along with the icon resource id.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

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

    /**
     * clearMenu and initMenu are different classes, so both stay queued. Replay follows the order
     * in which each was last issued: clearMenu issued after initMenu is replayed after it.
     */
    inner class ClearMenuCommand : ViewCommand<AlertServiceSettingsSingleView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.clearMenu()
        }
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

    /**
     * Only the most recent menu resource id is kept and replayed.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<AlertServiceSettingsSingleView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.initMenu(menuRes)
        }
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
     * Holds a title given as a resource id.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<AlertServiceSettingsSingleView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setTitle(titleRes)
        }
    }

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

    /**
     * This class shares the tag "setTitle" with SetTitleCommand but is a different class. A title
     * set by resource id and one set by string can therefore both be held, and they replay in the
     * order last issued.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<AlertServiceSettingsSingleView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * The string overload uses SetTitle1Command, so a later string title replaces an earlier
     * string title but not a stored resource-id title.
     */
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
     * Only the last progress visibility is kept. A view attaching during a load sees the spinner
     * if true was the last call.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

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

    /**
     * Error visibility is stored separately from setError, so the text and its visibility replay
     * as two independent commands.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.setErrorVisibility(isVisible)
        }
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
     * OneExecutionStateStrategy: a message sent while no view is attached waits in the queue and
     * appears on the next attach. After delivery, afterApply removes it, so recreating the view
     * does not show it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * When views are attached, afterApply at the end removes the message right after it is shown.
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

    /**
     * Bottom menu visibility uses the single strategy, so its last value is reapplied on every
     * attach.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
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

    /**
     * A one-shot command holding both the text and the countdown flag. The snackbar appears once,
     * on the current or next attached view.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    /**
     * A one-shot popup. If no view is attached, the message waits until one attaches, and then
     * shows once.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.showBottomPopup(message)
        }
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

    /**
     * The Uri is held until delivery, then dropped, so browser navigation is not repeated when the
     * view is recreated.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.navigateToBrowser(uri)
        }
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
     * hideKeyboard uses AddToEndSingleStrategy, so it stays queued after delivery. Each newly
     * attached view receives it again until it is replaced by another hideKeyboard call.
     */
    inner class HideKeyboardCommand : ViewCommand<AlertServiceSettingsSingleView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.hideKeyboard()
        }
    }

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

    /**
     * The last viewId is kept and replayed on attach, independently of any stored hideKeyboard.
     * Their replay order follows which one was issued last.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "showKeyboard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.showKeyboard(viewId)
        }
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

    /**
     * A one-shot command carrying the URL string. The tab opens once, on the current or next
     * attached view.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.openCustomTabsView(url)
        }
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

    /**
     * A one-shot command, so the sign-in screen opens only once even if the view is recreated
     * afterwards.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<AlertServiceSettingsSingleView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AlertServiceSettingsSingleView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Without an attached view, this returns before afterApply. The command stays queued and opens
     * the screen when a view attaches.
     */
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
}
