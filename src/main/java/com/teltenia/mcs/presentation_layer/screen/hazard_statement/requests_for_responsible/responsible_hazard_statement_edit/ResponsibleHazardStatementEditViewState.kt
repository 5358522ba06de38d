/*
 * Implements the edit screen's view interface, including the members it inherits from
 * BaseFragmentView, as a relay between the presenter and whatever views are attached. Each call is
 * first wrapped in a ViewCommand that records its arguments and strategy class. Next,
 * mViewCommands.beforeApply lets that strategy decide whether the command joins the replay queue.
 * The call then goes to every view in mViews, and afterwards afterApply lets the strategy prune
 * the queue. With no view attached, a method returns right after beforeApply, so only commands
 * that were queued reach a view, through their apply method, when it next attaches.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRatingType
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardRiskCategoryType
import com.teltenia.mcs.data_layer.model.BitrixUser
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState

/**
 * The backquoted name containing $$ is used as it stands. It inherits mViews, mViewCommands and
 * hasNotView from MvpViewState, and every override below uses that same trio in the same order.
 */
class `ResponsibleHazardStatementEditView$$State` : MvpViewState<ResponsibleHazardStatementEditView>(),
    ResponsibleHazardStatementEditView {

    /**
     * Every method follows this order. The command is built and passed to beforeApply before the
     * view check, so an AddToEndSingle command like this one is still queued when no view is
     * attached and runs once one attaches. Putting the check first would drop the call instead.
     */
    override fun updateView() {
        val command = UpdateViewCommand()
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. Returning here also skips afterApply, so
        // the queue keeps whatever beforeApply put in it.
        if (hasNotView()) {
            return
        }

        // Several views can be attached at once. Each receives the same arguments, and none of
        // their results come back to the caller.
        for (view in mViews) {
            view.updateView()
        }

        // Runs only after every attached view has handled the call. For AddToEndSingle it leaves
        // the command queued, so a view created later still receives it.
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores this list reference, not a copy. If the caller later changes that list, a
     * replay shows the changed contents rather than the ones at call time.
     */
    override fun setResponsibles(responsibles: List<BitrixUser>) {
        val command = SetResponsiblesCommand(responsibles)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setResponsibles(responsibles)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Repeated calls leave one queued visibility. For example, true then false means a reattaching
     * view gets only false.
     */
    override fun setAddResponsibleButtonVisibility(isVisible: Boolean) {
        val command = SetAddResponsibleButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAddResponsibleButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The null defaults are declared on the interface. A caller passing neither argument arrives
     * here with statement and riskValue both null, and that null pair is what gets queued and
     * replayed.
     */
    override fun setRiskValue(statement: HazardStatement?, riskValue: Int?) {
        val command = SetRiskValueCommand(statement, riskValue)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setRiskValue(statement, riskValue)
        }

        mViewCommands.afterApply(command)
    }

    override fun setGuiltyState(state: HazardGuiltyState) {
        val command = SetGuiltyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setGuiltyState(state)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The progress bar's last visibility survives reattachment. A bar left at true stays shown on
     * a new view until a false call replaces it.
     */
    override fun setAttachingFilesProgressBarVisibility(isVisible: Boolean) {
        val command = SetAttachingFilesProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAttachingFilesProgressBarVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy makes beforeApply queue nothing. If no view is attached right now, this setup
     * call is lost and a view attaching afterwards never gets it, so the presenter has to call it
     * while a view is present.
     */
    override fun initAttachFilesFragment(preloadedPhotos: List<MediaFile>) {
        val command = InitAttachFilesFragmentCommand(preloadedPhotos)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initAttachFilesFragment(preloadedPhotos)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Facility is non-null, while division and plot may be null. Each of the three setters has its
     * own command class, so the latest facility, division and plot are each kept separately in the
     * queue.
     */
    override fun setFacility(facility: HazardLocation) {
        val command = SetFacilityCommand(facility)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFacility(facility)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null division is queued like any other value. After a reattach the view receives that null
     * rather than an earlier division.
     */
    override fun setDivision(division: HazardLocation?) {
        val command = SetDivisionCommand(division)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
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

        for (view in mViews) {
            view.setPlot(plot)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A Skip command, so the type list and tooltip flag reach only the views attached right now. A
     * view recreated afterwards does not reopen this dialog from the view state.
     */
    override fun showSelectTypeDialog(types: List<HazardType>, isActiveTooltip: Boolean) {
        val command = ShowSelectTypeDialogCommand(types, isActiveTooltip)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSelectTypeDialog(types, isActiveTooltip)
        }

        mViewCommands.afterApply(command)
    }

    override fun setHazardType(hazardType: HazardType?) {
        val command = SetHazardTypeCommand(hazardType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setHazardType(hazardType)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The first and second classifier setters take the same HazardKind type but use separate
     * command classes, so setting one never replaces the other's queued value.
     */
    override fun setFirstClassifier(hazardKind: HazardKind?) {
        val command = SetFirstClassifierCommand(hazardKind)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFirstClassifier(hazardKind)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSecondClassifier(hazardKind: HazardKind?) {
        val command = SetSecondClassifierCommand(hazardKind)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSecondClassifier(hazardKind)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Probability, severity and frequency each carry a nullable rating string. Each has its own
     * command class, so the latest value of each of the three is kept independently.
     */
    override fun setProbability(rating: String?) {
        val command = SetProbabilityCommand(rating)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProbability(rating)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSeverity(rating: String?) {
        val command = SetSeverityCommand(rating)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSeverity(rating)
        }

        mViewCommands.afterApply(command)
    }

    override fun setFrequency(rating: String?) {
        val command = SetFrequencyCommand(rating)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFrequency(rating)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A single Skip command serves every rating picker, and the HazardRatingType argument tells
     * the view which one to open.
     */
    override fun showSelectRatingDialog(type: HazardRatingType) {
        val command = ShowSelectRatingDialogCommand(type)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSelectRatingDialog(type)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRiskCategory(riskCategory: HazardRiskCategoryType?) {
        val command = SetRiskCategoryCommand(riskCategory)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setRiskCategory(riskCategory)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * rating and ratingCause travel in one command. A later call with a new rating and a null
     * cause replaces both, so a replay shows the null cause.
     */
    override fun setGeneralRating(rating: Int?, ratingCause: String?) {
        val command = SetGeneralRatingCommand(rating, ratingCause)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setGeneralRating(rating, ratingCause)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Skip, like the other dialog openers here. The dialog appears only on views attached at the
     * moment of the call.
     */
    override fun showGeneralRatingCauseDialog() {
        val command = ShowGeneralRatingCauseDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showGeneralRatingCauseDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showDateDialog() {
        val command = ShowDateDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showDateDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * time is passed through unchanged. With SkipStrategy it is not queued, so a view that
     * attaches later does not receive this term from the view state.
     */
    override fun updateEliminationTerm(time: Long) {
        val command = UpdateEliminationTermCommand(time)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateEliminationTerm(time)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEliminationReasonType(reason: HazardEliminationReason?) {
        val command = SetEliminationReasonTypeCommand(reason)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEliminationReasonType(reason)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the last enabled state stays queued. For example, false then true leaves just true for
     * a reattaching view.
     */
    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSaveButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSaveConfirmDialog() {
        val command = ShowSaveConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSaveConfirmDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held by the command only during this call. SkipStrategy keeps
     * nothing, so the callback is never replayed to a later view.
     */
    override fun showNoEditsInfoDialog(callback: () -> Unit) {
        val command = ShowNoEditsInfoDialogCommand(callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showNoEditsInfoDialog(callback)
        }

        mViewCommands.afterApply(command)
    }

    override fun showHelpDialog() {
        val command = ShowHelpDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showHelpDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun setError(error: String) {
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
     * Receives title and message as given. The interface's null defaults apply when a caller
     * leaves them out.
     */
    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?
    ) {
        val command = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(status, title, message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The by-location and by-selected-location button visibilities use separate command classes,
     * so each keeps its own last value in the queue.
     */
    override fun setAddResponsibleByLocationButtonVisibility(isVisible: Boolean) {
        val command = SetAddResponsibleByLocationButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAddResponsibleByLocationButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAddResponsibleBySelectedLocationButtonVisibility(isVisible: Boolean) {
        val command = SetAddResponsibleBySelectedLocationButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAddResponsibleBySelectedLocationButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The facility, division and plot button visibilities and their name setters make six separate
     * commands, each kept independently. The name setters accept null, and a null name is replayed
     * like any other value.
     */
    override fun setBtnResponsibleFacilityVisibility(isVisible: Boolean) {
        val command = SetBtnResponsibleFacilityVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setBtnResponsibleFacilityVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The extra parentheses around name do not change the value handed to the command.
     */
    override fun setResponsibleFacility(name: String?) {
        val command = SetResponsibleFacilityCommand((name))
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setResponsibleFacility(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun setBtnResponsibleDivisionVisibility(isVisible: Boolean) {
        val command = SetBtnResponsibleDivisionVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setBtnResponsibleDivisionVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setResponsibleDivision(name: String?) {
        val command = SetResponsibleDivisionCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setResponsibleDivision(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun setBtnResponsiblePlotVisibility(isVisible: Boolean) {
        val command = SetBtnResponsiblePlotVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setBtnResponsiblePlotVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setResponsiblePlot(name: String?) {
        val command = SetResponsiblePlotCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setResponsiblePlot(name)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * isExpand is queued under AddToEndSingle, so a reattaching view is restored to the last
     * expanded or collapsed state.
     */
    override fun changeVisibilityResponsible(isExpand: Boolean) {
        val command = ChangeVisibilityResponsibleCommand(isExpand)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeVisibilityResponsible(isExpand)
        }

        mViewCommands.afterApply(command)
    }

    override fun setFieldFirstLevelTextViewVisibility(isVisible: Boolean) {
        val command = SetFieldFirstLevelTextViewVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFieldFirstLevelTextViewVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setButtonHintVisibility(isVisible: Boolean) {
        val command = SetButtonHintVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setButtonHintVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * From here on, the methods implement BaseFragmentView members and follow the same queue
     * pattern. Their strategies are fixed by the command classes further down.
     */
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
     * The nullable callback is stored in the queued command and given unchanged to each view that
     * attaches later, so every replay uses the same lambda instance.
     */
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
     * The String overload builds SetTitle1Command, not SetTitleCommand, so the two overloads stay
     * distinct command classes even though they share a name.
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
     * This is the general progress indicator inherited from the base view, separate from the
     * attaching-files progress bar above. Each keeps its own last visibility.
     */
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
     * ShowMessageCommand uses OneExecutionStateStrategy. beforeApply queues it, and afterApply
     * removes it once the attached views have shown it. With no view attached it waits in the
     * queue and is shown once on the next attach.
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
     * The text and isCountdown are queued together and removed together after one showing, the
     * same one-shot behaviour as showMessage.
     */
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
     * The navigation is one-shot. If no view is attached, the Uri waits in the queue and the
     * browser opens once when a view next attaches, instead of the navigation being lost.
     */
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
     * Uses AddToEndSingle, so the last hideKeyboard stays queued and runs again on every reattach.
     */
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
     * viewId is the only argument, and it is queued so a reattaching view is given the same id
     * again.
     */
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
     * One-shot like navigateToBrowser: the url string is delivered once, either now to attached
     * views or to the next view that attaches.
     */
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
     * Same one-shot delivery as openCustomTabsView. A sign-in url sent while detached is shown
     * once after the next attach, then dropped.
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

    /**
     * The first constructor argument is a tag equal to the method name, and the second is the
     * strategy class that mViewCommands consults for this command.
     */
    inner class UpdateViewCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "updateView",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is what the queue calls on replay. It does not touch mViewCommands, so a replay
         * never queues the command a second time.
         */
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.updateView()
        }
    }

    /**
     * Keeps the list exactly as setResponsibles received it, shared with the caller.
     */
    inner class SetResponsiblesCommand(val responsibles: List<BitrixUser>) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setResponsibles",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setResponsibles(responsibles)
        }
    }

    inner class SetAddResponsibleButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setAddResponsibleButtonVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setAddResponsibleButtonVisibility(isVisible)
        }
    }

    /**
     * Both nullable fields are kept as given, and replay calls setRiskValue with exactly this
     * pair.
     */
    inner class SetRiskValueCommand(
        val statement: HazardStatement?,
        val riskValue: Int?
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "setRiskValue",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setRiskValue(statement, riskValue)
        }
    }

    inner class SetGuiltyStateCommand(val state: HazardGuiltyState) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setGuiltyState",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setGuiltyState(state)
        }
    }

    inner class SetAttachingFilesProgressBarVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setAttachingFilesProgressBarVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setAttachingFilesProgressBarVisibility(isVisible)
        }
    }

    /**
     * Built even though SkipStrategy never queues it, because beforeApply and afterApply both take
     * a command object.
     */
    inner class InitAttachFilesFragmentCommand(val preloadedPhotos: List<MediaFile>) : ViewCommand<ResponsibleHazardStatementEditView>(
            "initAttachFilesFragment",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.initAttachFilesFragment(preloadedPhotos)
        }
    }

    inner class SetFacilityCommand(val facility: HazardLocation) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setFacility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setFacility(facility)
        }
    }

    inner class SetDivisionCommand(val division: HazardLocation?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setDivision",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setDivision(division)
        }
    }

    inner class SetPlotCommand(val plot: HazardLocation?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setPlot",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setPlot(plot)
        }
    }

    /**
     * The type list and tooltip flag live only as long as this call, since Skip commands are never
     * stored.
     */
    inner class ShowSelectTypeDialogCommand(
        val types: List<HazardType>,
        val isActiveTooltip: Boolean
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "showSelectTypeDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showSelectTypeDialog(types, isActiveTooltip)
        }
    }

    inner class SetHazardTypeCommand(val hazardType: HazardType?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setHazardType",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setHazardType(hazardType)
        }
    }

    inner class SetFirstClassifierCommand(val hazardKind: HazardKind?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setFirstClassifier",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setFirstClassifier(hazardKind)
        }
    }

    inner class SetSecondClassifierCommand(val hazardKind: HazardKind?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setSecondClassifier",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setSecondClassifier(hazardKind)
        }
    }

    inner class SetProbabilityCommand(val rating: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setProbability",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setProbability(rating)
        }
    }

    inner class SetSeverityCommand(val rating: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setSeverity",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setSeverity(rating)
        }
    }

    inner class SetFrequencyCommand(val rating: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setFrequency",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setFrequency(rating)
        }
    }

    inner class ShowSelectRatingDialogCommand(val type: HazardRatingType) : ViewCommand<ResponsibleHazardStatementEditView>(
            "showSelectRatingDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showSelectRatingDialog(type)
        }
    }

    inner class SetRiskCategoryCommand(val riskCategory: HazardRiskCategoryType?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setRiskCategory",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setRiskCategory(riskCategory)
        }
    }

    /**
     * Pairs the rating with its cause so the two are always replayed together.
     */
    inner class SetGeneralRatingCommand(val rating: Int?, val ratingCause: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setGeneralRating",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setGeneralRating(rating, ratingCause)
        }
    }

    inner class ShowGeneralRatingCauseDialogCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "showGeneralRatingCauseDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showGeneralRatingCauseDialog()
        }
    }

    inner class ShowDateDialogCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "showDateDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showDateDialog()
        }
    }

    /**
     * A Long time field, passed to the view without conversion.
     */
    inner class UpdateEliminationTermCommand(val time: Long) : ViewCommand<ResponsibleHazardStatementEditView>(
            "updateEliminationTerm",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.updateEliminationTerm(time)
        }
    }

    inner class SetEliminationReasonTypeCommand(val reason: HazardEliminationReason?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setEliminationReasonType",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setEliminationReasonType(reason)
        }
    }

    inner class SetSaveButtonEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "setSaveButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setSaveButtonEnabled(isEnabled)
        }
    }

    inner class ShowSaveConfirmDialogCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "showSaveConfirmDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showSaveConfirmDialog()
        }
    }

    /**
     * The stored callback has no return value. The view decides when to invoke it.
     */
    inner class ShowNoEditsInfoDialogCommand(
        val callback: () -> Unit
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "showNoEditsInfoDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showNoEditsInfoDialog(callback)
        }
    }

    inner class ShowHelpDialogCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "showHelpDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showHelpDialog()
        }
    }

    inner class SetErrorCommand(val error: String) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setError(error)
        }
    }

    /**
     * Holds status plus the two optional strings, matching showInfoDialog's parameters in order.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "showInfoDialog",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    inner class SetAddResponsibleByLocationButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setAddResponsibleByLocationButtonVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setAddResponsibleByLocationButtonVisibility(isVisible)
        }
    }

    inner class SetAddResponsibleBySelectedLocationButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setAddResponsibleBySelectedLocationButtonVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setAddResponsibleBySelectedLocationButtonVisibility(isVisible)
        }
    }

    inner class SetBtnResponsibleFacilityVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setBtnResponsibleFacilityVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setBtnResponsibleFacilityVisibility(isVisible)
        }
    }

    inner class SetResponsibleFacilityCommand(val name: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setResponsibleFacility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setResponsibleFacility(name)
        }
    }

    inner class SetBtnResponsibleDivisionVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setBtnResponsibleDivisionVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setBtnResponsibleDivisionVisibility(isVisible)
        }
    }

    inner class SetResponsibleDivisionCommand(val name: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setResponsibleDivision",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setResponsibleDivision(name)
        }
    }

    inner class SetBtnResponsiblePlotVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setBtnResponsiblePlotVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setBtnResponsiblePlotVisibility(isVisible)
        }
    }

    inner class SetResponsiblePlotCommand(val name: String?) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setResponsiblePlot",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setResponsiblePlot(name)
        }
    }

    /**
     * isExpand is the only state this command carries.
     */
    inner class ChangeVisibilityResponsibleCommand(val isExpand: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "changeVisibilityResponsible",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.changeVisibilityResponsible(isExpand)
        }
    }

    inner class SetFieldFirstLevelTextViewVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "setFieldFirstLevelTextViewVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setFieldFirstLevelTextViewVisibility(isVisible)
        }
    }

    /**
     * The last command of the screen's own interface. Everything after it belongs to the base
     * view.
     */
    inner class SetButtonHintVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "setButtonHintVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setButtonHintVisibility(isVisible)
        }
    }

    /**
     * No arguments, so replay simply repeats the toolbar setup on each attaching view.
     */
    inner class InitToolbarCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback returns Boolean and may be null. Replay hands the view the stored value,
     * whatever it is.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ResponsibleHazardStatementEditView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Carries an Int resource id for the title.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Passes the same tag, "setTitle", as SetTitleCommand, but the two are different classes, and
     * AddToEndSingleStrategy compares classes when replacing. A resource title and a String title
     * can therefore both remain queued.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy is what removes this command after it runs, unlike the
     * AddToEndSingle commands above.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<ResponsibleHazardStatementEditView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementEditView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<ResponsibleHazardStatementEditView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ResponsibleHazardStatementEditView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds an android.net.Uri, while the custom-tabs and sign-in commands hold plain strings.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ResponsibleHazardStatementEditView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * No arguments. Being AddToEndSingle, it replays on each reattach.
     */
    inner class HideKeyboardCommand : ViewCommand<ResponsibleHazardStatementEditView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * ShowKeyboardCommand is a separate class from HideKeyboardCommand, so a later showKeyboard
     * call does not displace a queued hideKeyboard.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ResponsibleHazardStatementEditView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ResponsibleHazardStatementEditView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The last one-shot command. Like the others with OneExecutionStateStrategy, it is removed
     * from the queue after its first apply.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ResponsibleHazardStatementEditView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ResponsibleHazardStatementEditView) {
            mvpView.openSignInScreen(url)
        }
    }
}
