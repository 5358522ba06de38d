/*
 * Records each call the presenter makes on HazardStatementNewView and forwards it to the views
 * that are attached, so a view that attaches later, or attaches again after being recreated, can
 * be brought back to the current screen state. Each override builds a command object that holds
 * its arguments and hands it to the mViewCommands queue. It returns early when no view is
 * attached; otherwise it calls the same method on each view in mViews and then notifies the queue
 * again. The strategy given to each command decides what the queue keeps: AddToEndSingleStrategy
 * keeps only the newest command of that class, OneExecutionStateStrategy keeps a command until it
 * has reached a view once, and SkipStrategy keeps nothing. When a view attaches, the commands left
 * in the queue are replayed in order through their apply methods.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState

/**
 * Implements HazardStatementNewView itself, so the presenter calls this object instead of a
 * fragment. It also overrides the inherited BaseFragmentView members, such as the toolbar, menu,
 * keyboard and navigation calls, and those share the same queue. Apart from the command queue and
 * the attached views inherited from MvpViewState, nothing here holds screen state.
 */
class `HazardStatementNewView$$State` : MvpViewState<HazardStatementNewView>(), HazardStatementNewView {

    /**
     * Uses a one-execution command. If no view is attached, the command stays queued and is
     * delivered on the next attach. Once a view has received it, the queue drops it, so a
     * recreated view does not get its phone field overwritten again.
     */
    override fun updatePhoneNumber(phoneNumber: String) {
        val command = UpdatePhoneNumberCommand(phoneNumber)
        // Recording happens before the attached-view check, so the queue is updated even when no
        // view exists. If this line moved below the early return, calls made while the screen is
        // detached would be lost.
        mViewCommands.beforeApply(command)

        // With no attached view the method ends here and afterApply is skipped. That is what
        // leaves a one-execution command waiting in the queue for the next view.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not just the first one, and the arguments are passed
        // through unchanged.
        mViews.forEach { view ->
            view.updatePhoneNumber(phoneNumber)
        }
        // This line runs only after the views have received the call. One-execution commands leave
        // the queue here. Add-to-end-single commands stay queued, so they can be replayed.
        mViewCommands.afterApply(command)
    }
    /**
     * The Long is forwarded as is, with no conversion here. Because only the newest command of
     * this class is kept, calls with 1000 and then 2000 while detached leave a single
     * UpdateDateViewCommand(2000) to replay.
     */
    override fun updateDateView(time: Long) {
        val command = UpdateDateViewCommand(time)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateDateView(time)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The time command is a different class from the date command, so both stay in the queue.
     * Replay therefore restores the date field and the time field even when they were set at
     * different moments.
     */
    override fun updateTimeView(time: Long) {
        val command = UpdateTimeViewCommand(time)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateTimeView(time)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The command keeps the passed User object itself, and replay hands that same object to the
     * view.
     */
    override fun updateApplicantView(user: User) {
        val command = UpdateApplicantViewCommand(user)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateApplicantView(user)
        }
        mViewCommands.afterApply(command)
    }
    override fun updateSetMeResponsibleButton(user: User) {
        val command = UpdateSetMeResponsibleButtonCommand(user)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateSetMeResponsibleButton(user)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * This command and the set-me-responsible button command are separate classes, so both can sit
     * in the queue. Replay applies them in queue order, and calling either one again moves it to
     * the end, after the other.
     */
    override fun turnOffSetMeResponsibleSwitch() {
        val command = TurnOffSetMeResponsibleSwitchCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.turnOffSetMeResponsibleSwitch()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Null is a valid argument. It is stored in the command like any other value and replayed as
     * null, so a null call replaces an earlier non-null one for any later view.
     */
    override fun updateSetPpResponsibleButton(employee: EmployeeSearchModel?) {
        val command = UpdateSetPpResponsibleButtonCommand(employee)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateSetPpResponsibleButton(employee)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * A reattached view receives only the last employee passed here, null included, because each
     * new call replaces the stored command whatever its value.
     */
    override fun updateApplicantPpView(employee: EmployeeSearchModel?) {
        val command = UpdateApplicantPpViewCommand(employee)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateApplicantPpView(employee)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Only the newest HazardGuiltyState is kept for replay. The visibility calls that follow are
     * separate command classes, so this class does not recompute them from the state; each is
     * replayed from its own last call.
     */
    override fun setGuiltyState(state: HazardGuiltyState) {
        val command = SetGuiltyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setGuiltyState(state)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Each visibility flag has its own command class. Toggling this one to true and then to false
     * while detached replays only false, and it does not disturb the other flags queued between
     * those calls.
     */
    override fun updatePersonLayoutVisibility(isVisible: Boolean) {
        val command = UpdatePersonLayoutVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updatePersonLayoutVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    override fun updatePpButtonLayoutVisibility(isVisible: Boolean) {
        val command = UpdatePpButtonLayoutVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updatePpButtonLayoutVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    override fun updatePpResponsibleLinearLayoutVisibility(isVisible: Boolean) {
        val command = UpdatePpResponsibleLinearLayoutVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updatePpResponsibleLinearLayoutVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The anonymous-layout flag is replaced on its own, so switching between anonymous and named
     * input repeatedly leaves only the final visibility to replay.
     */
    override fun updateAnonymousLayoutVisible(isVisible: Boolean) {
        val command = UpdateAnonymousLayoutVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateAnonymousLayoutVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The interface gives this method no explicit strategy, so it inherits the interface-level
     * AddToEndSingleStrategy, like the other visibility calls.
     */
    override fun updateChooseEmployeeButtonVisible(isVisible: Boolean) {
        val command = UpdateChooseEmployeeButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateChooseEmployeeButtonVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Both arguments travel in one command, so a later call replaces the resource id and the
     * required flag together. The queue cannot keep an older resId paired with a newer flag.
     */
    override fun updateSelectHazardKindsTitleText(resId: Int, isRequired: Boolean) {
        val command = UpdateSelectHazardKindsTitleTextCommand(resId, isRequired)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateSelectHazardKindsTitleText(resId, isRequired)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * resId is an Int forwarded unchanged; nothing here checks what resource it names.
     */
    override fun updateDescriptionText(resId: Int) {
        val command = UpdateDescriptionTextCommand(resId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.updateDescriptionText(resId)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * setHazardKind, setFacility, setDivision and setPlot each keep their own latest value. Only
     * the facility parameter is non-null, so the hazard kind, division and plot can each be
     * replayed as null.
     */
    override fun setHazardKind(hazardKind: HazardKind?) {
        val command = SetHazardKindCommand(hazardKind)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setHazardKind(hazardKind)
        }
        mViewCommands.afterApply(command)
    }
    override fun setFacility(facility: HazardLocation) {
        val command = SetFacilityCommand(facility)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setFacility(facility)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Each location level is stored separately, so setting the facility does not remove a queued
     * division or plot. On replay they are applied in the order of their last calls, which can
     * differ from the order facility, division, plot.
     */
    override fun setDivision(division: HazardLocation?) {
        val command = SetDivisionCommand(division)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setDivision(division)
        }
        mViewCommands.afterApply(command)
    }
    override fun setPlot(plot: HazardLocation?) {
        val command = SetPlotCommand(plot)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setPlot(plot)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The send button's enabled flag and the create button's progress indicator are independent
     * commands. For example, enabling with true while progress was last set to false replays as an
     * enabled button with no progress, regardless of which call came first.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setSendButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }
    override fun setCreateButtonProgressVisibility(isVisible: Boolean) {
        val command = SetCreateButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setCreateButtonProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * This command carries no data. Repeated calls still leave a single entry, so a reattached
     * view gets showEmployeesCount exactly once per attach.
     */
    override fun showEmployeesCount() {
        val command = ShowEmployeesCountCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showEmployeesCount()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * isKPB is stored in the command and replayed. A later call with the opposite value replaces
     * the first, so only one guilty-fields layout choice survives.
     */
    override fun showGuiltyFields(isKPB: Boolean) {
        val command = ShowGuiltyFieldsCommand(isKPB)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showGuiltyFields(isKPB)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Nothing in this class removes this command once it is queued, and each new call only
     * replaces it with an identical one, so it is replayed on every attach.
     */
    override fun showFixedOnTheSpotLinearLayout() {
        val command = ShowFixedOnTheSpotLinearLayoutCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showFixedOnTheSpotLinearLayout()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The photos container flag is stored apart from the fixed-on-the-spot layout command, so
     * replay can show the layout with its photo container hidden, matching the last calls.
     */
    override fun setFixedOnTheSpotPhotosContainerVisibility(isVisible: Boolean) {
        val command = SetFixedOnTheSpotPhotosContainerVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setFixedOnTheSpotPhotosContainerVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Under SkipStrategy the queue neither stores this command nor removes it later. A dialog
     * requested while no view is attached is dropped, and a recreated view does not show again a
     * dialog that was already displayed. The onDismiss callback is passed through untouched, so if
     * the call is dropped, that callback is never handed to any view.
     */
    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?,
        onDismiss: (() -> Unit)?
    ) {
        val command = ShowInfoDialogCommand(status, title, message, onDismiss)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showInfoDialog(status, title, message, onDismiss)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * This flag is replayed from its last value only, independent of the fixed-on-the-spot layout
     * and photo container commands.
     */
    override fun isFixedOnSpotVisible(isVisible: Boolean) {
        val command = IsFixedOnSpotVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.isFixedOnSpotVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The stop-working switch visibility and its hint visibility are stored apart, so replay
     * restores any combination, such as a visible switch with a hidden hint, exactly as last set.
     */
    override fun isStopWorkingSwitchVisible(isVisible: Boolean) {
        val command = IsStopWorkingSwitchVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.isStopWorkingSwitchVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    override fun setStopWorkingHintVisibility(isVisible: Boolean) {
        val command = SetStopWorkingHintVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setStopWorkingHintVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * From here on the BaseFragmentView members use the same queue, so toolbar and menu setup is
     * replayed into a recreated view along with the form fields.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The back-button callback is held inside the queued command and replayed. The lambda and
     * anything it captures stay referenced for as long as the command remains in the queue.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * clearMenu and initMenu are different command classes, so both stay queued and replay in
     * queue order. For example, initMenu(m) then clearMenu() replays as init then clear, leaving
     * no menu; calling initMenu(m) again moves it to the end, so the menu reappears on replay.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The two setTitle overloads use different command classes, so both may be queued, and replay
     * leaves whichever was appended last. For example, setTitle(res) then setTitle("A") replays as
     * res then "A", leaving "A". A further setTitle(res2) removes the old resource command and
     * appends a new one, so replay then ends with res2.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Progress and error visibility are independent commands, so a reattached view can show both
     * at once if both were last set to true.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * This is one-execution: a message sent while detached waits for the next view, is shown once,
     * and is then removed, so recreating the view does not repeat it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The text and the countdown flag travel together in one command. One-execution commands are
     * appended without replacing each other, so two snackbar calls made while detached both stay
     * queued and are both shown on attach, in call order.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Because navigation is one-execution, attaching again does not reopen the browser. A call
     * made while detached opens it when a view next attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * hideKeyboard and showKeyboard are separate add-to-end-single classes, so both can be queued.
     * On replay the one called last runs last, and its keyboard state is the one a reattached view
     * ends with.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }
    /**
     * viewId is forwarded unchanged; nothing here checks that the id belongs to the attached
     * view's layout.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * The URL is passed through as given. Like the other navigation calls, this is one-execution,
     * so it fires on one attach only.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { view ->
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class passed to ViewCommand match the interface annotations:
     * one-execution for updatePhoneNumber, as annotated there, and the interface-level
     * add-to-end-single default for calls without their own annotation. apply is what replay
     * invokes, using the values captured when the command was built.
     */
    inner class UpdatePhoneNumberCommand(val phoneNumber: String) :
        ViewCommand<HazardStatementNewView>("updatePhoneNumber", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updatePhoneNumber(phoneNumber)
        }
    }
    /**
     * Because this is an inner class, each command holds a reference to the enclosing state object
     * as well as to its own arguments.
     */
    inner class UpdateDateViewCommand(val time: Long) :
        ViewCommand<HazardStatementNewView>("updateDateView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateDateView(time)
        }
    }
    inner class UpdateTimeViewCommand(val time: Long) :
        ViewCommand<HazardStatementNewView>("updateTimeView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateTimeView(time)
        }
    }
    inner class UpdateApplicantViewCommand(val user: User) :
        ViewCommand<HazardStatementNewView>("updateApplicantView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateApplicantView(user)
        }
    }
    inner class UpdateSetMeResponsibleButtonCommand(val user: User) :
        ViewCommand<HazardStatementNewView>("updateSetMeResponsibleButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateSetMeResponsibleButton(user)
        }
    }
    /**
     * This command takes no constructor parameters, so each instance applies the same call. Its
     * replacement in the queue depends only on its class.
     */
    inner class TurnOffSetMeResponsibleSwitchCommand :
        ViewCommand<HazardStatementNewView>("turnOffSetMeResponsibleSwitch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.turnOffSetMeResponsibleSwitch()
        }
    }
    inner class UpdateSetPpResponsibleButtonCommand(val employee: EmployeeSearchModel?) :
        ViewCommand<HazardStatementNewView>("updateSetPpResponsibleButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateSetPpResponsibleButton(employee)
        }
    }
    inner class UpdateApplicantPpViewCommand(val employee: EmployeeSearchModel?) :
        ViewCommand<HazardStatementNewView>("updateApplicantPpView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateApplicantPpView(employee)
        }
    }
    inner class SetGuiltyStateCommand(val state: HazardGuiltyState) :
        ViewCommand<HazardStatementNewView>("setGuiltyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setGuiltyState(state)
        }
    }
    inner class UpdatePersonLayoutVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("updatePersonLayoutVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updatePersonLayoutVisibility(isVisible)
        }
    }
    inner class UpdatePpButtonLayoutVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("updatePpButtonLayoutVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updatePpButtonLayoutVisibility(isVisible)
        }
    }
    inner class UpdatePpResponsibleLinearLayoutVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("updatePpResponsibleLinearLayoutVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updatePpResponsibleLinearLayoutVisibility(isVisible)
        }
    }
    inner class UpdateAnonymousLayoutVisibleCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("updateAnonymousLayoutVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateAnonymousLayoutVisible(isVisible)
        }
    }
    inner class UpdateChooseEmployeeButtonVisibleCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("updateChooseEmployeeButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateChooseEmployeeButtonVisible(isVisible)
        }
    }
    /**
     * Both values are captured together, which is why one call cannot partially update the queued
     * title state.
     */
    inner class UpdateSelectHazardKindsTitleTextCommand(val resId: Int, val isRequired: Boolean) :
        ViewCommand<HazardStatementNewView>("updateSelectHazardKindsTitleText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateSelectHazardKindsTitleText(resId, isRequired)
        }
    }
    inner class UpdateDescriptionTextCommand(val resId: Int) :
        ViewCommand<HazardStatementNewView>("updateDescriptionText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.updateDescriptionText(resId)
        }
    }
    inner class SetHazardKindCommand(val hazardKind: HazardKind?) :
        ViewCommand<HazardStatementNewView>("setHazardKind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setHazardKind(hazardKind)
        }
    }
    inner class SetFacilityCommand(val facility: HazardLocation) :
        ViewCommand<HazardStatementNewView>("setFacility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setFacility(facility)
        }
    }
    inner class SetDivisionCommand(val division: HazardLocation?) :
        ViewCommand<HazardStatementNewView>("setDivision", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setDivision(division)
        }
    }
    inner class SetPlotCommand(val plot: HazardLocation?) :
        ViewCommand<HazardStatementNewView>("setPlot", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setPlot(plot)
        }
    }
    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<HazardStatementNewView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setSendButtonEnabled(isEnabled)
        }
    }
    inner class SetCreateButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("setCreateButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setCreateButtonProgressVisibility(isVisible)
        }
    }
    inner class ShowEmployeesCountCommand :
        ViewCommand<HazardStatementNewView>("showEmployeesCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showEmployeesCount()
        }
    }
    inner class ShowGuiltyFieldsCommand(val isKPB: Boolean) :
        ViewCommand<HazardStatementNewView>("showGuiltyFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showGuiltyFields(isKPB)
        }
    }
    inner class ShowFixedOnTheSpotLinearLayoutCommand :
        ViewCommand<HazardStatementNewView>("showFixedOnTheSpotLinearLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showFixedOnTheSpotLinearLayout()
        }
    }
    inner class SetFixedOnTheSpotPhotosContainerVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("setFixedOnTheSpotPhotosContainerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setFixedOnTheSpotPhotosContainerVisibility(isVisible)
        }
    }
    /**
     * This command is built with SkipStrategy, so the queue never keeps it. Its apply runs only if
     * some code applies this instance directly.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?,
        val onDismiss: (() -> Unit)?
    ) :
        ViewCommand<HazardStatementNewView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showInfoDialog(status, title, message, onDismiss)
        }
    }
    inner class IsFixedOnSpotVisibleCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("isFixedOnSpotVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.isFixedOnSpotVisible(isVisible)
        }
    }
    inner class IsStopWorkingSwitchVisibleCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("isStopWorkingSwitchVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.isStopWorkingSwitchVisible(isVisible)
        }
    }
    inner class SetStopWorkingHintVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("setStopWorkingHintVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setStopWorkingHintVisibility(isVisible)
        }
    }
    inner class InitToolbarCommand :
        ViewCommand<HazardStatementNewView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.initToolbar()
        }
    }
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<HazardStatementNewView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.initToolbarBackButton(iconRes, callback)
        }
    }
    inner class ClearMenuCommand :
        ViewCommand<HazardStatementNewView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.clearMenu()
        }
    }
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<HazardStatementNewView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.initMenu(menuRes)
        }
    }
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<HazardStatementNewView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setTitle(titleRes)
        }
    }
    /**
     * It uses the same "setTitle" tag as SetTitleCommand but is a separate class. Because the
     * queue replaces commands by class, the string and resource title commands can both stay
     * queued.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<HazardStatementNewView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setTitle(title)
        }
    }
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.setErrorVisibility(isVisible)
        }
    }
    /**
     * showMessage, the snackbar, the bottom popup and the browser, custom-tab and sign-in calls
     * all use OneExecutionStateStrategy. Each one reaches a view once and is never replayed after
     * that.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<HazardStatementNewView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showMessage(message)
        }
    }
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementNewView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.initBottomMenuVisibility(isVisible)
        }
    }
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<HazardStatementNewView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showAccentSnackbar(text, isCountdown)
        }
    }
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<HazardStatementNewView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showBottomPopup(message)
        }
    }
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<HazardStatementNewView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.navigateToBrowser(uri)
        }
    }
    /**
     * The keyboard commands use add-to-end-single, unlike the message and navigation calls, so
     * their last state is replayed on every attach.
     */
    inner class HideKeyboardCommand :
        ViewCommand<HazardStatementNewView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.hideKeyboard()
        }
    }
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<HazardStatementNewView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.showKeyboard(viewId)
        }
    }
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<HazardStatementNewView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.openCustomTabsView(url)
        }
    }
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<HazardStatementNewView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HazardStatementNewView) {
            view.openSignInScreen(url)
        }
    }
}
