/*
 * Records calls made on HazardStatementEditView and forwards them, so a presenter can talk to its
 * view whether or not one is attached. Each method wraps its arguments in an inner ViewCommand and
 * hands it to mViewCommands.beforeApply, so that command's strategy can update the saved queue. It
 * then calls the same method on each attached view in mViews and finishes with afterApply. When no
 * view is attached the loop is skipped, and only what the strategy kept in the queue reaches a
 * view later, when Moxy replays the queue on attach.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState

// Named as Moxy expects to find the view state of HazardStatementEditView
class `HazardStatementEditView$$State` : MvpViewState<HazardStatementEditView>(),
    HazardStatementEditView {
    /**
     * Has no arguments. Under AddToEndSingle a new instance replaces any earlier FillFieldsCommand
     * in the queue, so a view attaching later calls fillFields once, not once per earlier call.
     */
    inner class FillFieldsCommand :
        ViewCommand<HazardStatementEditView>("fillFields", AddToEndSingleStrategy::class.java) {
        /**
         * Runs only when the queue is replayed to a newly attached view; live calls go through the
         * loop in fillFields instead.
         */
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.fillFields()
        }
    }

    override fun fillFields() {
        val command = FillFieldsCommand()
        // Has to come before the hasNotView check, because recording the command first is what
        // lets a view that attaches later still receive it.
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; returning here leaves the command only in
        // the queue.
        if (hasNotView()) {
            return
        }

        // mViews can hold more than one attached view, and each receives the call directly rather
        // than through apply.
        for (v in mViews) {
            v.fillFields()
        }
        // Lets the strategy react to a delivered command; for AddToEndSingle the queue stays as
        // beforeApply left it.
        mViewCommands.afterApply(command)
    }

    /**
     * isExpand is captured at call time. Calling with true and then false leaves only the false
     * command queued, so replay collapses the responsible section.
     */
    inner class ChangeVisibilityResponsibleCommand(val isExpand: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "changeVisibilityResponsible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.changeVisibilityResponsible(isExpand)
        }
    }

    override fun changeVisibilityResponsible(isExpand: Boolean) {
        val command = ChangeVisibilityResponsibleCommand(isExpand)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.changeVisibilityResponsible(isExpand)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy, beforeApply leaves the queue untouched, so this command object is built
     * but never stored.
     */
    inner class InitAttachFilesFragmentCommand(val preloadedPhotos: List<MediaFile>?) :
        ViewCommand<HazardStatementEditView>(
            "initAttachFilesFragment",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.initAttachFilesFragment(preloadedPhotos)
        }
    }

    /**
     * Takes effect only while a view is attached; a call made before attach drops the preloaded
     * photo list for good.
     */
    override fun initAttachFilesFragment(preloadedPhotos: List<MediaFile>?) {
        val command = InitAttachFilesFragmentCommand(preloadedPhotos)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.initAttachFilesFragment(preloadedPhotos)
        }
        // For Skip this changes nothing, so the queue ends exactly as it was before the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest guilty state stays queued; a recreated view is restored to that state alone.
     */
    inner class SetGuiltyStateCommand(val state: HazardGuiltyState) :
        ViewCommand<HazardStatementEditView>(
            "setGuiltyState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setGuiltyState(state)
        }
    }

    override fun setGuiltyState(state: HazardGuiltyState) {
        val command = SetGuiltyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setGuiltyState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Date and time use separate command classes, so each keeps its own latest entry. An
     * updateDateView call never removes a queued updateTimeView, even when both carry the same
     * time value.
     */
    inner class UpdateDateViewCommand(val time: Long) :
        ViewCommand<HazardStatementEditView>("updateDateView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.updateDateView(time)
        }
    }

    /**
     * The Long is forwarded unchanged; how it is rendered as a date is left to the view.
     */
    override fun updateDateView(time: Long) {
        val command = UpdateDateViewCommand(time)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.updateDateView(time)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replaced only by a later UpdateTimeViewCommand, never by a date update.
     */
    inner class UpdateTimeViewCommand(val time: Long) :
        ViewCommand<HazardStatementEditView>("updateTimeView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.updateTimeView(time)
        }
    }

    /**
     * A recreated view gets the time value from the most recent call only.
     */
    override fun updateTimeView(time: Long) {
        val command = UpdateTimeViewCommand(time)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.updateTimeView(time)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike division and plot, the facility cannot be null here.
     */
    inner class SetFacilityCommand(val facility: HazardLocation) :
        ViewCommand<HazardStatementEditView>("setFacility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setFacility(facility)
        }
    }

    override fun setFacility(facility: HazardLocation) {
        val command = SetFacilityCommand(facility)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setFacility(facility)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null division is still queued as a command and replaces an earlier non-null one, so replay
     * passes null rather than the older value.
     */
    inner class SetDivisionCommand(val division: HazardLocation?) :
        ViewCommand<HazardStatementEditView>("setDivision", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setDivision(division)
        }
    }

    /**
     * Follows the record, check, forward, finish sequence shared by every method in this class.
     */
    override fun setDivision(division: HazardLocation?) {
        val command = SetDivisionCommand(division)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setDivision(division)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same as division: the newest plot, including null, is the one that survives for replay.
     */
    inner class SetPlotCommand(val plot: HazardLocation?) :
        ViewCommand<HazardStatementEditView>("setPlot", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setPlot(plot)
        }
    }

    override fun setPlot(plot: HazardLocation?) {
        val command = SetPlotCommand(plot)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setPlot(plot)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the type list only during the call; Skip never stores it, so a dialog requested while
     * detached is not shown later.
     */
    inner class ShowSelectTypeDialogCommand(val types: List<HazardType>) :
        ViewCommand<HazardStatementEditView>("showSelectTypeDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showSelectTypeDialog(types)
        }
    }

    /**
     * With two attached views, both open the dialog, since the loop calls each one.
     */
    override fun showSelectTypeDialog(types: List<HazardType>) {
        val command = ShowSelectTypeDialogCommand(types)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.showSelectTypeDialog(types)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null hazard type is recorded like any other value and replaces the previous one in the
     * queue.
     */
    inner class SetHazardTypeCommand(val hazardType: HazardType?) :
        ViewCommand<HazardStatementEditView>("setHazardType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setHazardType(hazardType)
        }
    }

    /**
     * Replay passes the last type given, which may be null.
     */
    override fun setHazardType(hazardType: HazardType?) {
        val command = SetHazardTypeCommand(hazardType)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setHazardType(hazardType)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * For a sequence of true, false, true, only the final true command remains queued, and that is
     * what a new view applies.
     */
    inner class SetSaveButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "setSaveButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setSaveButtonEnabled(isEnabled)
        }
    }

    /**
     * The button state comes back after view recreation because this command is kept in the queue.
     */
    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setSaveButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Skip keeps a recreated view from popping the confirmation up again on attach.
     */
    inner class ShowSaveConfirmDialogCommand :
        ViewCommand<HazardStatementEditView>(
            "showSaveConfirmDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showSaveConfirmDialog()
        }
    }

    /**
     * With no view attached the confirmation request is simply lost.
     */
    override fun showSaveConfirmDialog() {
        val command = ShowSaveConfirmDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.showSaveConfirmDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback is held only by this short-lived command; Skip leaves no reference to it in the
     * queue afterwards.
     */
    inner class ShowNoEditsInfoDialogCommand(val callback: () -> Unit) :
        ViewCommand<HazardStatementEditView>(
            "showNoEditsInfoDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showNoEditsInfoDialog(callback)
        }
    }

    /**
     * A view that attaches later neither sees the dialog nor gets the callback.
     */
    override fun showNoEditsInfoDialog(callback: () -> Unit) {
        val command = ShowNoEditsInfoDialogCommand(callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.showNoEditsInfoDialog(callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest error string is queued, so replay shows one message rather than a history of
     * errors.
     */
    inner class SetErrorCommand(val error: String) :
        ViewCommand<HazardStatementEditView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setError(error)
        }
    }

    /**
     * The error string is non-null; the view state adds no extra check before forwarding it.
     */
    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the newest visibility, so a view attaching mid-upload restores the progress bar as
     * last set.
     */
    inner class SetAttachingFilesProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "setAttachingFilesProgressBarVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setAttachingFilesProgressBarVisibility(isVisible)
        }
    }

    /**
     * A false call replaces a queued true, which hides the bar on replay.
     */
    override fun setAttachingFilesProgressBarVisibility(isVisible: Boolean) {
        val command = SetAttachingFilesProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setAttachingFilesProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Accepts null, and a null kind replaces an earlier kind in the queue.
     */
    inner class SetHazardKindCommand(val hazardKind: HazardKind?) :
        ViewCommand<HazardStatementEditView>(
            "setHazardKind",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setHazardKind(hazardKind)
        }
    }

    override fun setHazardKind(hazardKind: HazardKind?) {
        val command = SetHazardKindCommand(hazardKind)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setHazardKind(hazardKind)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One entry at most is queued; the last isVisible value given wins on replay.
     */
    inner class UpdatePersonLayoutVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "updatePersonLayoutVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.updatePersonLayoutVisibility(isVisible)
        }
    }

    override fun updatePersonLayoutVisibility(isVisible: Boolean) {
        val command = UpdatePersonLayoutVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.updatePersonLayoutVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This constructor gives no defaults; a call that relies on the interface defaults reaches
     * here with null title or message.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) : ViewCommand<HazardStatementEditView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    /**
     * Skip means an info dialog requested while no view is attached is dropped rather than shown
     * on attach.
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
     * This and the commands below forward methods that this view inherits through
     * BaseFragmentView, in the same way as the screen's own methods.
     */
    inner class InitToolbarCommand :
        ViewCommand<HazardStatementEditView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Replayed on each attach, so a recreated fragment sets up its toolbar again without the
     * presenter asking.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The queued command keeps the callback alive until a later initToolbarBackButton replaces it,
     * and the same callback is handed to each view that attaches.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<HazardStatementEditView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so both can stay queued. Replay
     * follows the order of their last calls: initMenu then clearMenu replays as menu set, then
     * cleared.
     */
    inner class ClearMenuCommand :
        ViewCommand<HazardStatementEditView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * menuRes is an Int resource id, passed through unchanged.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<HazardStatementEditView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SetTitleCommand and SetTitle1Command share the tag "setTitle" but are different classes.
     * Since AddToEndSingle matches by class, a String title does not remove a queued resource-id
     * title; both replay, in the order of their last calls.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<HazardStatementEditView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the String overload of setTitle; the 1 in the name only separates it from the Int
     * version.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<HazardStatementEditView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Replaces only an earlier SetTitle1Command, never a SetTitleCommand.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replay restores the latest progress visibility to a newly attached view.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stored separately from setError, so visibility and message are each restored from their own
     * last call.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * If no view is attached, the early return skips afterApply, so the message stays queued and
     * is shown once when a view attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<HazardStatementEditView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * With views attached, every attached view shows the message and the command leaves the queue
     * at afterApply.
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
     * Bottom-menu visibility is restored from the last call when a view attaches.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot snackbar: shown once, either now or on the next attach, then dropped from the
     * queue.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<HazardStatementEditView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * isCountdown travels with the text and is replayed together with it if the snackbar was
     * queued while detached.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like showMessage, the popup is kept until delivered once and then removed.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<HazardStatementEditView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A navigation requested while detached waits in the queue and fires on the next attach, then
     * is removed, so it does not repeat on later recreations.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<HazardStatementEditView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingle the hide request stays queued, so every attach replays it.
     */
    inner class HideKeyboardCommand :
        ViewCommand<HazardStatementEditView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in mViews) {
            v.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept separately from HideKeyboardCommand, so both can sit in the queue and replay in the
     * order of their last calls.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<HazardStatementEditView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * viewId is an Int id handed to the view, which resolves it itself.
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
     * Opens the url once; if queued while detached, it opens on the next attach and is then
     * dropped.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<HazardStatementEditView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.openCustomTabsView(url)
        }
    }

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
     * Uses the same one-shot handling as openCustomTabsView, so the sign-in screen is not reopened
     * when the view is recreated.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<HazardStatementEditView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: HazardStatementEditView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * afterApply removes this command only after the loop has delivered it to the attached views.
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
}
