/*
 * Records each call made on the discrepancy create/edit view and forwards it to whichever views
 * are attached at that moment. Each override wraps its arguments in one of the inner command
 * classes and lets that command's strategy update the shared command queue, `mViewCommands`. It
 * then checks for attached views and calls the same method on each of them. The strategy decides
 * what stays queued. AddToEndSingle keeps only the newest call for each tag, Skip keeps nothing,
 * and OneExecutionState keeps a call only until a view has received it. Views that attach later
 * get the queued commands applied in queue order.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit

import android.net.Uri
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.util.Date

/**
 * Passes every view call to the attached views and keeps it as a command,
 * so it can be replayed to views that attach later.
 */
class `CreateEditDiscrepancyView$$State` :
    MvpViewState<CreateEditDiscrepancyView>(),
    CreateEditDiscrepancyView {

    /**
     * Every override follows this same four-step pattern, so changing the order here means
     * changing it everywhere. With AddToEndSingle, calling this again replaces the earlier queued
     * edition state and its item. The new command then moves to the end of the queue.
     */
    override fun setEditionState(item: DiscrepancyModel) {
        val command = SetEditionStateCommand(item)
        // This runs before the view check, so the queue is updated even while no view is attached.
        // A call made while the screen is detached survives in this way until a view attaches
        // again.
        mViewCommands.beforeApply(command)
        // This is true when no view is attached. Returning here also skips afterApply, which is
        // what leaves one-execution commands queued until a view attaches.
        if (hasNotView()) return
        mViews.forEach { it.setEditionState(item) }
        // For AddToEndSingle and Skip commands this leaves the queue unchanged. For
        // OneExecutionState commands it removes the command that was just delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * The creation and edition states use different tags, so both can sit in the queue at once. On
     * replay they run in the order of their latest calls. For example, after setEditionState and
     * then setCreationState, the edition state is applied first and the creation state last.
     */
    override fun setCreationState() {
        val command = SetCreationStateCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setCreationState() }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last value survives. If setSendButtonEnabled(true) is followed by
     * setSendButtonEnabled(false) while detached, the second beforeApply removes the first
     * command, and a later view receives only false.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setSendButtonEnabled(isEnabled) }
        mViewCommands.afterApply(command)
    }

    /**
     * The draft button has its own tag, separate from the send button's, so the states of the two
     * buttons are queued and replayed independently.
     */
    override fun setDraftButtonEnabled(isEnabled: Boolean) {
        val command = SetDraftButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setDraftButtonEnabled(isEnabled) }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the other setters, this command is kept in the queue, so a view that attaches while
     * sending is in progress still shows the progress indicator.
     */
    override fun setSendButtonProgressVisibility(isVisible: Boolean) {
        val command = SetSendButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setSendButtonProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest visibility of the draft button's progress indicator is replayed on attach, with
     * any earlier value replaced.
     */
    override fun setDraftButtonProgressVisibility(isVisible: Boolean) {
        val command = SetDraftButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setDraftButtonProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * A nullable date is stored as given. A null call replaces an earlier non-null date in the
     * queue and is replayed as null.
     */
    override fun setDetectionDate(date: Date?) {
        val command = SetDetectionDateCommand(date)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setDetectionDate(date) }
        mViewCommands.afterApply(command)
    }

    /**
     * The warning type and the warning comment have separate tags, so each keeps its own latest
     * value.
     */
    override fun setWarningType(type: String?) {
        val command = SetWarningTypeCommand(type)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setWarningType(type) }
        mViewCommands.afterApply(command)
    }

    override fun setWarningComment(comment: String?) {
        val command = SetWarningCommentCommand(comment)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setWarningComment(comment) }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent phone value, possibly null, is kept for replay.
     */
    override fun setPhone(phone: String?) {
        val command = SetPhoneCommand(phone)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setPhone(phone) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is queued like a state setter under AddToEndSingle, so a newly attached view receives
     * the last checked value.
     */
    override fun onAnonymousChange(isChecked: Boolean) {
        val command = OnAnonymousChangeCommand(isChecked)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.onAnonymousChange(isChecked) }
        mViewCommands.afterApply(command)
    }

    /**
     * The progress state for the "before" photos is replayed on attach like the other visibility
     * flags.
     */
    override fun setBeforePhotosProgressVisibility(isVisible: Boolean) {
        val command = SetBeforePhotosProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setBeforePhotosProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the given User reference and passes that same reference to views on
     * replay.
     */
    override fun setApplicant(user: User) {
        val command = SetApplicantCommand(user)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setApplicant(user) }
        mViewCommands.afterApply(command)
    }

    /**
     * The custom-type flag is kept under its own tag, separate from the custom comment, so both
     * are replayed.
     */
    override fun onCustomWarningType(isCustom: Boolean) {
        val command = OnCustomWarningTypeCommand(isCustom)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.onCustomWarningType(isCustom) }
        mViewCommands.afterApply(command)
    }

    /**
     * The custom comment and the clear call below use different tags. Clearing therefore does not
     * remove a queued setCustomComment.
     */
    override fun setCustomComment(customComment: String?) {
        val command = SetCustomCommentCommand(customComment)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setCustomComment(customComment) }
        mViewCommands.afterApply(command)
    }

    /**
     * Because the tags differ, the calls setCustomComment("x") then clearCustomCommentField()
     * leave both commands queued. Replay sets "x" and then clears it, so the final result matches
     * the live sequence.
     */
    override fun clearCustomCommentField() {
        val command = ClearCustomCommentFieldCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearCustomCommentField() }
        mViewCommands.afterApply(command)
    }

    /**
     * The department and the location list keep separate tags, so each one replays its own latest
     * argument.
     */
    override fun setDepartment(department: DepartmentModel) {
        val command = SetDepartmentCommand(department)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setDepartment(department) }
        mViewCommands.afterApply(command)
    }

    /**
     * departmentName may be null, and a null call replaces any earlier queued value for this tag.
     */
    override fun setLocations(departmentName: String?) {
        val command = SetLocationsCommand(departmentName)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setLocations(departmentName) }
        mViewCommands.afterApply(command)
    }

    /**
     * The progress state of the coordinates switch is kept with its latest value, separate from
     * the switch's visibility call further down.
     */
    override fun setCoordinatesSwitchProgressBarVisibility(isVisible: Boolean) {
        val command = SetCoordinatesSwitchProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setCoordinatesSwitchProgressBarVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * This command uses SkipStrategy, so beforeApply does not store it. If no view is attached,
     * the request is lost, and views that attach later never receive it.
     */
    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.requestLocationPermission() }
        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy the picker and its onSelect lambda reach only the views attached now. A
     * detached screen never shows this picker afterwards.
     */
    override fun showDateAndTimePicker(
        title: String,
        selectedDate: Long?,
        onSelect: (selection: Long) -> Unit
    ) {
        val command = ShowDateAndTimePickerCommand(title, selectedDate, onSelect)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showDateAndTimePicker(title, selectedDate, onSelect) }
        mViewCommands.afterApply(command)
    }

    /**
     * The dialog's resource ids and callback go only to views that are currently attached. The
     * command is not kept for replay.
     */
    override fun showConfirmationDialog(
        title: Int,
        buttonText: Int,
        cancelButtonText: Int,
        buttonColor: Int,
        callback: () -> Unit
    ) {
        val command = ShowConfirmationDialogCommand(title, buttonText, cancelButtonText, buttonColor, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showConfirmationDialog(title, buttonText, cancelButtonText, buttonColor, callback) }
        mViewCommands.afterApply(command)
    }

    /**
     * title and message may be null because the interface declares null defaults for them. The
     * command is not kept for replay.
     */
    override fun showInfoDialog(title: String?, message: String?, status: InfoDialog.Status) {
        val command = ShowInfoDialogCommand(title, message, status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showInfoDialog(title, message, status) }
        mViewCommands.afterApply(command)
    }

    /**
     * The fragment instance is handed only to views attached at call time, and no queued copy of
     * it is kept.
     */
    override fun initAttachFilesFragment(fragment: Fragment) {
        val command = InitAttachFilesFragmentCommand(fragment)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initAttachFilesFragment(fragment) }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the list reference it was given, and the latest list is replayed on
     * attach.
     */
    override fun setupPhoneNumberAdapter(numbers: List<String>) {
        val command = SetupPhoneNumberAdapterCommand(numbers)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setupPhoneNumberAdapter(numbers) }
        mViewCommands.afterApply(command)
    }

    /**
     * This switch call replays its latest value separately from the progress bar state of the
     * coordinates switch.
     */
    override fun showOrRemoveCoordinatesSwitch(value: Boolean) {
        val command = ShowOrRemoveCoordinatesSwitchCommand(value)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showOrRemoveCoordinatesSwitch(value) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is queued under its own tag, so repeated calls keep one command, which moves to the end
     * of the queue.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest icon and nullable callback are kept together in the queue. The callback therefore
     * stays referenced until a later call replaces it.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu use different tags. Replay follows the order of their last calls, so
     * if clearMenu was called after initMenu, the menu is cleared last.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest menu resource is kept for replay.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload shares the tag "setTitle" with the String overload below, so the two replace
     * each other in the queue.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * This uses a differently named command class but the same "setTitle" tag. Calling
     * setTitle(resId) and then setTitle("text") leaves only the text title queued.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * The general progress flag keeps its latest value for replay.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * The error flag keeps its latest value for replay, under a tag separate from progress.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is a one-execution command. With no view attached, the early return skips afterApply,
     * so the message stays queued and is delivered once to the next attaching view. With a view
     * attached, afterApply removes it right away.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is kept like a state setter, so the latest visibility of the bottom menu is replayed.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * This follows the same one-execution rule as showMessage: a snackbar requested while detached
     * is shown once on the next attach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    /**
     * A popup requested while detached is queued and shown once, then dropped from the queue.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * A navigation to the browser requested while detached is kept and performed once by the next
     * view to attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard use separate tags, so both can be queued and replayed in the
     * order of their latest calls.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId is kept for this tag.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so it opens once, whether now or on the next attach.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * This is one-execution like the other navigation calls. The url is delivered once and then
     * removed from the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command passes its tag, the view method's name, and its strategy class to
     * ViewCommand. The strategy reads the tag to find earlier commands to replace.
     */
    inner class SetEditionStateCommand(val item: DiscrepancyModel) :
        ViewCommand<CreateEditDiscrepancyView>("setEditionState", AddToEndSingleStrategy::class.java) {
        /**
         * apply is called when queued commands are replayed to an attaching view, and it
         * re-invokes the same view method with the stored arguments.
         */
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setEditionState(item)
        }
    }

    /**
     * This command has no arguments, so replay just repeats the call.
     */
    inner class SetCreationStateCommand :
        ViewCommand<CreateEditDiscrepancyView>("setCreationState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setCreationState()
        }
    }

    /**
     * The stored value is replayed as given.
     */
    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }

    inner class SetDraftButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setDraftButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setDraftButtonEnabled(isEnabled)
        }
    }

    inner class SetSendButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setSendButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setSendButtonProgressVisibility(isVisible)
        }
    }

    inner class SetDraftButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setDraftButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setDraftButtonProgressVisibility(isVisible)
        }
    }

    /**
     * The date is stored as given, including null.
     */
    inner class SetDetectionDateCommand(val date: Date?) :
        ViewCommand<CreateEditDiscrepancyView>("setDetectionDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setDetectionDate(date)
        }
    }

    inner class SetWarningTypeCommand(val type: String?) :
        ViewCommand<CreateEditDiscrepancyView>("setWarningType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setWarningType(type)
        }
    }

    inner class SetWarningCommentCommand(val comment: String?) :
        ViewCommand<CreateEditDiscrepancyView>("setWarningComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setWarningComment(comment)
        }
    }

    inner class SetPhoneCommand(val phone: String?) :
        ViewCommand<CreateEditDiscrepancyView>("setPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setPhone(phone)
        }
    }

    /**
     * The strategy is the same as for the setters, even though the name reads like an event.
     */
    inner class OnAnonymousChangeCommand(val isChecked: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("onAnonymousChange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.onAnonymousChange(isChecked)
        }
    }

    inner class SetBeforePhotosProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setBeforePhotosProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setBeforePhotosProgressVisibility(isVisible)
        }
    }

    inner class SetApplicantCommand(val user: User) :
        ViewCommand<CreateEditDiscrepancyView>("setApplicant", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setApplicant(user)
        }
    }

    inner class OnCustomWarningTypeCommand(val isCustom: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("onCustomWarningType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.onCustomWarningType(isCustom)
        }
    }

    inner class SetCustomCommentCommand(val customComment: String?) :
        ViewCommand<CreateEditDiscrepancyView>("setCustomComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setCustomComment(customComment)
        }
    }

    /**
     * The tag here differs from the one used by SetCustomCommentCommand.
     */
    inner class ClearCustomCommentFieldCommand :
        ViewCommand<CreateEditDiscrepancyView>("clearCustomCommentField", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.clearCustomCommentField()
        }
    }

    inner class SetDepartmentCommand(val department: DepartmentModel) :
        ViewCommand<CreateEditDiscrepancyView>("setDepartment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setDepartment(department)
        }
    }

    inner class SetLocationsCommand(val departmentName: String?) :
        ViewCommand<CreateEditDiscrepancyView>("setLocations", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setLocations(departmentName)
        }
    }

    inner class SetCoordinatesSwitchProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setCoordinatesSwitchProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setCoordinatesSwitchProgressBarVisibility(isVisible)
        }
    }

    /**
     * SkipStrategy means this class is never held in the queue, so its apply runs only through
     * live forwarding.
     */
    inner class RequestLocationPermissionCommand :
        ViewCommand<CreateEditDiscrepancyView>("requestLocationPermission", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.requestLocationPermission()
        }
    }

    /**
     * The lambda is held only for the duration of the call, because the Skip strategy never stores
     * the command.
     */
    inner class ShowDateAndTimePickerCommand(val title: String, val selectedDate: Long?, val onSelect: (selection: Long) -> Unit) :
        ViewCommand<CreateEditDiscrepancyView>("showDateAndTimePicker", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showDateAndTimePicker(title, selectedDate, onSelect)
        }
    }

    /**
     * Under SkipStrategy the callback is not retained in the queue after the call.
     */
    inner class ShowConfirmationDialogCommand(
        val title: Int,
        val buttonText: Int,
        val cancelButtonText: Int,
        val buttonColor: Int,
        val callback: () -> Unit
    ) :
        ViewCommand<CreateEditDiscrepancyView>("showConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showConfirmationDialog(title, buttonText, cancelButtonText, buttonColor, callback)
        }
    }

    /**
     * Status is required, while title and message may be null.
     */
    inner class ShowInfoDialogCommand(
        val title: String?,
        val message: String?,
        val status: InfoDialog.Status
    ) :
        ViewCommand<CreateEditDiscrepancyView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showInfoDialog(title, message, status)
        }
    }

    /**
     * Under the Skip strategy the fragment is never replayed to later views.
     */
    inner class InitAttachFilesFragmentCommand(val fragment: Fragment) :
        ViewCommand<CreateEditDiscrepancyView>("initAttachFilesFragment", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.initAttachFilesFragment(fragment)
        }
    }

    /**
     * Under AddToEndSingle, replay passes the same list reference again.
     */
    inner class SetupPhoneNumberAdapterCommand(val numbers: List<String>) :
        ViewCommand<CreateEditDiscrepancyView>("setupPhoneNumberAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setupPhoneNumberAdapter(numbers)
        }
    }

    inner class ShowOrRemoveCoordinatesSwitchCommand(val value: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("showOrRemoveCoordinatesSwitch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showOrRemoveCoordinatesSwitch(value)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<CreateEditDiscrepancyView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback may be null, and it is stored and replayed as is.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CreateEditDiscrepancyView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<CreateEditDiscrepancyView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CreateEditDiscrepancyView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This shares the "setTitle" tag with SetTitle1Command.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CreateEditDiscrepancyView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The shared tag makes a String title replace a queued resource title, and the reverse.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CreateEditDiscrepancyView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * This is one-execution, so the command is removed once a view has received it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CreateEditDiscrepancyView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * isCountdown is stored together with the text for the single delivery.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CreateEditDiscrepancyView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * The message is delivered once and then removed.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CreateEditDiscrepancyView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The uri is delivered once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CreateEditDiscrepancyView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * This is kept like a state setter, so each attaching view receives the latest hide call.
     */
    inner class HideKeyboardCommand :
        ViewCommand<CreateEditDiscrepancyView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The viewId is stored and replayed to views that attach later.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CreateEditDiscrepancyView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url is delivered once.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CreateEditDiscrepancyView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is delivered once, just as in OpenCustomTabsViewCommand.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CreateEditDiscrepancyView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditDiscrepancyView) {
            mvpView.openSignInScreen(url)
        }
    }
}
