/*
 * Records each call on the vacation-request view as a command object and forwards it to whatever
 * views are attached, so a view that attaches later can be brought up to date by replaying the
 * queue. Every override, including the inherited BaseFragmentView ones, follows one path: build a
 * command holding the arguments, file it in mViewCommands by its strategy, return if no view is
 * attached, else call the same method on each attached view and run the strategy's after-delivery
 * step. The inner command classes pair a tag and a strategy class with an apply method that
 * repeats the call on a given view.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog

/**
 * Is itself a VacationNewRequestView, so callers can use it as if it were the screen whether or
 * not a screen currently exists. MvpViewState supplies mViewCommands, the command queue, and
 * mViews, the attached views, which every method here uses.
 */
class `VacationNewRequestView$$State` : MvpViewState<VacationNewRequestView>(), VacationNewRequestView {

    /**
     * Shows the shared pattern in full. A null text is queued and delivered like any other value.
     * Because the command uses AddToEndSingleStrategy, a later updateVacationType call replaces
     * this one in the queue rather than stacking after it.
     */
    override fun updateVacationType(text: String?) {
        val viewCommand = UpdateVacationTypeCommand(text)
        // Filing happens before the attach check, so a call made while no view is attached is
        // still kept and reaches the next view on attach. Moving this below the return would drop
        // such calls without any sign.
        mViewCommands.beforeApply(viewCommand)

        // hasNotView is true when no view is attached. The method then ends with the command
        // queued but undelivered, and afterApply is skipped because nothing was applied.
        if (hasNotView()) return

        // mViews may hold more than one view, and each view receives the call directly rather than
        // through the command's apply.
        mViews.forEach {
            it.updateVacationType(text)
        }

        // Runs the strategy's after-delivery step. For AddToEndSingleStrategy it leaves the
        // command queued so it can be replayed. It has to come after delivery so that a one-off
        // command is removed only once a view has seen it.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The layout flag and the edit-text flag for the transfer reason are separate command classes.
     * A replay therefore restores both, each at the value of its own latest call.
     */
    override fun updateTransferReasonLayoutVisibility(isVisible: Boolean) {
        val viewCommand = UpdateTransferReasonLayoutVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateTransferReasonLayoutVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateTransferReasonEditTextVisibility(isVisible: Boolean) {
        val viewCommand = UpdateTransferReasonEditTextVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateTransferReasonEditTextVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateTransferReason(text: String?) {
        val viewCommand = UpdateTransferReasonCommand(text)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateTransferReason(text)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun clearTransferReasonText() {
        // A one-off command: it leaves the queue once delivered, so a reattach does not clear again.
        val viewCommand = ClearTransferReasonTextCommand()
        // With OneExecutionStateStrategy this step adds the command without dropping earlier ones.
        // Two clears issued while detached are therefore both queued and both run on attach.
        mViewCommands.beforeApply(viewCommand)

        // While detached, the clear waits in the queue and runs during replay in filing order. For
        // example, updateTransferReason("a") followed by a clear replays as set and then clear. A
        // further updateTransferReason("b") is moved to the end, so it replays after the clear.
        if (hasNotView()) return

        mViews.forEach {
            it.clearTransferReasonText()
        }

        // If the view throws while clearing, this line is not reached and the command stays
        // queued.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Start and end texts are nullable and each sits in its own command. A reattached view
     * therefore shows the latest of each, and a null replays as null.
     */
    override fun updateStartDateView(text: String?) {
        val viewCommand = UpdateStartDateViewCommand(text)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateStartDateView(text)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateEndDateView(text: String?) {
        val viewCommand = UpdateEndDateViewCommand(text)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateEndDateView(text)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * daysCount is stored as given. Nothing here checks it against the start and end texts, so the
     * caller must keep all three in step for a replay to show a consistent range.
     */
    override fun updateDateDifferenceView(daysCount: Int) {
        val viewCommand = UpdateDateDifferenceViewCommand(daysCount)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateDateDifferenceView(daysCount)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A null employee is queued and replayed like any other value. Clearing the main signer
     * therefore survives a reattach until a later updateMainSigner call replaces it.
     */
    override fun updateMainSigner(employee: Employee?) {
        val viewCommand = UpdateMainSignerCommand(employee)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateMainSigner(employee)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateApproverPerson(employee: Employee?) {
        val viewCommand = UpdateApproverPersonCommand(employee)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateApproverPerson(employee)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The approver's visibility and the approver person are separate commands. A reattached view
     * receives both, ordered by when each was last called.
     */
    override fun updateApproverVisibility(isVisible: Boolean) {
        val viewCommand = UpdateApproverVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateApproverVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateAlternatePerson(employee: Employee?) {
        val viewCommand = UpdateAlternatePersonCommand(employee)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateAlternatePerson(employee)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateFunctionalManager(employee: Employee?) {
        val viewCommand = UpdateFunctionalManagerCommand(employee)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateFunctionalManager(employee)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun updateFunctionalManagerVisibility(isVisible: Boolean) {
        val viewCommand = UpdateFunctionalManagerVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateFunctionalManagerVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The command keeps the list it is given, with no copy made here, and replay passes that same
     * list to a reattached view. An empty list is stored and replayed like any other.
     */
    override fun updateOtherSignersPersons(employees: List<Employee>) {
        val viewCommand = UpdateOtherSignersPersonsCommand(employees)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.updateOtherSignersPersons(employees)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The send button's enabled state and the button spinner at setButtonProgressVisibility are
     * filed independently. A replay restores each one's latest value with no link between them.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val viewCommand = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setSendButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The start and end picker configs are stored per call. A view that attaches after recreation
     * therefore gets the latest settings for both pickers without the caller resending them.
     */
    override fun setVacationStartDateConfig(config: DatePickerDialog.DialogConfig) {
        val viewCommand = SetVacationStartDateConfigCommand(config)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setVacationStartDateConfig(config)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setVacationEndDateConfig(config: DatePickerDialog.DialogConfig) {
        val viewCommand = SetVacationEndDateConfigCommand(config)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setVacationEndDateConfig(config)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * As with the other layout flags, the last value wins on replay. Calling true and then false
     * while detached replays only false.
     */
    override fun setMaterialAssistancePaymentLayoutVisible(isVisible: Boolean) {
        val viewCommand = SetMaterialAssistancePaymentLayoutVisibleCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setMaterialAssistancePaymentLayoutVisible(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setVacationDelayAgreedLayoutVisible(isVisible: Boolean) {
        val viewCommand = SetVacationDelayAgreedLayoutVisibleCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setVacationDelayAgreedLayoutVisible(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setButtonProgressVisibility(isVisible: Boolean) {
        val viewCommand = SetButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setButtonProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The BaseFragmentView methods from here on work the same way, with their strategies taken
     * from the command classes below. The message, popup, snackbar, browser and sign-in commands
     * run once; the rest are replayed on attach.
     */
    override fun initToolbar() {
        val viewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The callback lambda is kept in the queued command and handed again to each view on replay.
     * Whatever it captures therefore stays reachable while the command is queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val viewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * clearMenu and initMenu are separate commands, so replay runs them in the order of their
     * latest calls. A call to initMenu followed by clearMenu replays with the clear last.
     */
    override fun clearMenu() {
        val viewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun initMenu(menuRes: Int) {
        val viewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setTitle(titleRes: Int) {
        val viewCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The String overload is filed as SetTitle1Command, a class apart from the Int overload's
     * SetTitleCommand, although both carry the tag "setTitle".
     */
    override fun setTitle(title: String) {
        val viewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The progress and error flags are filed apart. A view reattaching after an error receives the
     * latest value of each.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val viewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val viewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Runs once: a message sent while detached is shown on the next attach, and a message that has
     * been delivered is not shown again.
     */
    override fun showMessage(message: String) {
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val viewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * isCountdown travels with the text in one command. Two snackbars issued while detached are
     * both queued and delivered in the order they were called.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val viewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showBottomPopup(message: String) {
        val viewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A navigation queued while detached runs once, when the next view attaches. The browser can
     * therefore open as the user returns to this screen.
     */
    override fun navigateToBrowser(uri: Uri) {
        val viewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * hideKeyboard and showKeyboard use AddToEndSingleStrategy. Unlike the messages, their latest
     * call is replayed on every attach.
     */
    override fun hideKeyboard() {
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Both URL openers run once, and the url is passed on as given; nothing here checks for empty
     * text.
     */
    override fun openCustomTabsView(url: String) {
        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun openSignInScreen(url: String) {
        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command class below holds the arguments of one call, its tag, and the strategy class
     * the queue uses for it. The queue follows the strategy named here, so changing only the
     * annotation in VacationNewRequestView would not change how this command is queued.
     */
    inner class UpdateVacationTypeCommand internal constructor(
        val text: String?
    ) : ViewCommand<VacationNewRequestView>(
        "updateVacationType",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used when the queue replays this command to a view that attaches later. Live calls above
         * bypass it and call the view directly.
         */
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateVacationType(text)
        }
    }

    inner class UpdateTransferReasonLayoutVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "updateTransferReasonLayoutVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateTransferReasonLayoutVisibility(isVisible)
        }
    }

    inner class UpdateTransferReasonEditTextVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "updateTransferReasonEditTextVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateTransferReasonEditTextVisibility(isVisible)
        }
    }

    inner class UpdateTransferReasonCommand internal constructor(
        val text: String?
    ) : ViewCommand<VacationNewRequestView>(
        "updateTransferReason",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateTransferReason(text)
        }
    }

    /**
     * Carries no data, so every instance is interchangeable. Under OneExecutionStateStrategy each
     * clear call still adds its own instance to the queue.
     */
    inner class ClearTransferReasonTextCommand internal constructor(

    ) : ViewCommand<VacationNewRequestView>(
        "clearTransferReasonText",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.clearTransferReasonText()
        }
    }

    inner class UpdateStartDateViewCommand internal constructor(
        val text: String?
    ) : ViewCommand<VacationNewRequestView>(
        "updateStartDateView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateStartDateView(text)
        }
    }

    inner class UpdateEndDateViewCommand internal constructor(
        val text: String?
    ) : ViewCommand<VacationNewRequestView>(
        "updateEndDateView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateEndDateView(text)
        }
    }

    inner class UpdateDateDifferenceViewCommand internal constructor(
        val daysCount: Int
    ) : ViewCommand<VacationNewRequestView>(
        "updateDateDifferenceView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateDateDifferenceView(daysCount)
        }
    }

    inner class UpdateMainSignerCommand internal constructor(
        val employee: Employee?
    ) : ViewCommand<VacationNewRequestView>(
        "updateMainSigner",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateMainSigner(employee)
        }
    }

    inner class UpdateApproverPersonCommand internal constructor(
        val employee: Employee?
    ) : ViewCommand<VacationNewRequestView>(
        "updateApproverPerson",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateApproverPerson(employee)
        }
    }

    inner class UpdateApproverVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "updateApproverVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateApproverVisibility(isVisible)
        }
    }

    inner class UpdateAlternatePersonCommand internal constructor(
        val employee: Employee?
    ) : ViewCommand<VacationNewRequestView>(
        "updateAlternatePerson",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateAlternatePerson(employee)
        }
    }

    inner class UpdateFunctionalManagerCommand internal constructor(
        val employee: Employee?
    ) : ViewCommand<VacationNewRequestView>(
        "updateFunctionalManager",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateFunctionalManager(employee)
        }
    }

    inner class UpdateFunctionalManagerVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "updateFunctionalManagerVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateFunctionalManagerVisibility(isVisible)
        }
    }

    inner class UpdateOtherSignersPersonsCommand internal constructor(
        val employees: List<Employee>
    ) : ViewCommand<VacationNewRequestView>(
        "updateOtherSignersPersons",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.updateOtherSignersPersons(employees)
        }
    }

    inner class SetSendButtonEnabledCommand internal constructor(
        val isEnabled: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "setSendButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }

    inner class SetVacationStartDateConfigCommand internal constructor(
        val config: DatePickerDialog.DialogConfig
    ) : ViewCommand<VacationNewRequestView>(
        "setVacationStartDateConfig",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setVacationStartDateConfig(config)
        }
    }

    inner class SetVacationEndDateConfigCommand internal constructor(
        val config: DatePickerDialog.DialogConfig
    ) : ViewCommand<VacationNewRequestView>(
        "setVacationEndDateConfig",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setVacationEndDateConfig(config)
        }
    }

    inner class SetMaterialAssistancePaymentLayoutVisibleCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "setMaterialAssistancePaymentLayoutVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setMaterialAssistancePaymentLayoutVisible(isVisible)
        }
    }

    inner class SetVacationDelayAgreedLayoutVisibleCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "setVacationDelayAgreedLayoutVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setVacationDelayAgreedLayoutVisible(isVisible)
        }
    }

    inner class SetButtonProgressVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "setButtonProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setButtonProgressVisibility(isVisible)
        }
    }

    inner class InitToolbarCommand internal constructor(

    ) : ViewCommand<VacationNewRequestView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The only command holding two values, one of them a nullable lambda. A null callback is
     * stored and replayed as null.
     */
    inner class InitToolbarBackButtonCommand internal constructor(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<VacationNewRequestView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand internal constructor(

    ) : ViewCommand<VacationNewRequestView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand internal constructor(
        val menuRes: Int
    ) : ViewCommand<VacationNewRequestView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The resource-id variant of setTitle. titleRes is passed through with no check here.
     */
    inner class SetTitleCommand internal constructor(
        val titleRes: Int
    ) : ViewCommand<VacationNewRequestView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command internal constructor(
        val title: String
    ) : ViewCommand<VacationNewRequestView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Together with the snackbar, popup and navigation commands below, this is
     * OneExecutionStateStrategy, so it leaves the queue after delivery.
     */
    inner class ShowMessageCommand internal constructor(
        val message: String
    ) : ViewCommand<VacationNewRequestView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand internal constructor(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<VacationNewRequestView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand internal constructor(
        val message: String
    ) : ViewCommand<VacationNewRequestView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand internal constructor(
        val uri: Uri
    ) : ViewCommand<VacationNewRequestView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Carries no data; because it is AddToEndSingleStrategy, repeated calls leave at most one
     * instance queued.
     */
    inner class HideKeyboardCommand internal constructor(

    ) : ViewCommand<VacationNewRequestView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand internal constructor(
        val viewId: Int
    ) : ViewCommand<VacationNewRequestView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand internal constructor(
        val url: String
    ) : ViewCommand<VacationNewRequestView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Runs once like the other navigation commands. A reattach after the sign-in screen closes
     * does not reopen it.
     */
    inner class OpenSignInScreenCommand internal constructor(
        val url: String
    ) : ViewCommand<VacationNewRequestView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: VacationNewRequestView) {
            mvpView.openSignInScreen(url)
        }
    }
}
