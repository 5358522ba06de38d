/*
 * Implements CreateEditActView as a buffer between a presenter and the views attached to it. Each
 * method wraps its arguments in a ViewCommand and lets the queue's strategy decide whether to keep
 * the command. It then forwards the call to every attached view and lets the strategy finish.
 * AddToEndSingleStrategy commands replace an earlier command of the same class and are replayed to
 * any view that attaches. SkipStrategy commands are never queued. OneExecutionStateStrategy
 * commands stay queued until one delivery completes. The base-view methods (toolbar, menu,
 * messages, keyboard, navigation) go through the same beforeApply, view check, forward, afterApply
 * order.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit

import android.net.Uri

import androidx.fragment.app.Fragment

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

import java.util.Date

/**
 * mViewCommands (the queue) and mViews (the attached views) are inherited from MvpViewState. A
 * presenter calls these methods instead of calling a view directly, so calls made while no view is
 * attached are kept unless their strategy is SkipStrategy.
 */
class `CreateEditActView$$State` : MvpViewState<CreateEditActView>(), CreateEditActView {

    override fun setEditionState(act: ActModel) {
        // run makes the queue the receiver, so beforeApply and afterApply below are calls on
        // mViewCommands.
        mViewCommands.run {
            SetEditionStateCommand(act).let {
                // The strategy sees the command before any view does, so an AddToEndSingleStrategy
                // command is already in the queue when a view attaches later.
                beforeApply(it)
                // run and let are inline, so this return leaves setEditionState itself. With no
                // view attached, forwarding and afterApply are both skipped, and the command stays
                // wherever beforeApply put it.
                if (hasNotView()) return
                // Every attached view gets the call, not only the first one.
                mViews.forEach { view -> view.setEditionState(act) }
                // afterApply lets the strategy clean up after delivery. Only the
                // OneExecutionStateStrategy commands further down are removed from the queue at
                // this step.
                afterApply(it)
            }
        }
    }

    /**
     * SetCreationStateCommand and SetEditionStateCommand are different classes, so neither
     * replaces the other. If both were called, both are replayed, in the order of their latest
     * calls.
     */
    override fun setCreationState() {
        mViewCommands.run {
            SetCreationStateCommand().let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setCreationState() }
                afterApply(it)
            }
        }
    }

    /**
     * For example, setSendButtonEnabled(false) followed by setSendButtonEnabled(true) leaves only
     * SetSendButtonEnabledCommand(true) queued, so a view attaching afterwards shows the button
     * enabled.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        mViewCommands.run {
            SetSendButtonEnabledCommand(isEnabled).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setSendButtonEnabled(isEnabled) }
                afterApply(it)
            }
        }
    }

    /**
     * The draft button has its own command class, so its queued state is independent of the send
     * button's.
     */
    override fun setDraftButtonEnabled(isEnabled: Boolean) {
        mViewCommands.run {
            SetDraftButtonEnabledCommand(isEnabled).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setDraftButtonEnabled(isEnabled) }
                afterApply(it)
            }
        }
    }

    /**
     * A view that attaches while a request is running gets the spinner back if the latest call
     * passed true. A later false replaces that queued true.
     */
    override fun setSendButtonProgressVisibility(isVisible: Boolean) {
        mViewCommands.run {
            SetSendButtonProgressVisibilityCommand(isVisible).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setSendButtonProgressVisibility(isVisible) }
                afterApply(it)
            }
        }
    }

    override fun setDraftButtonProgressVisibility(isVisible: Boolean) {
        mViewCommands.run {
            SetDraftButtonProgressVisibilityCommand(isVisible).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setDraftButtonProgressVisibility(isVisible) }
                afterApply(it)
            }
        }
    }

    /**
     * Like the button spinners, only the latest visibility value is kept for replay.
     */
    override fun setBeforePhotosProgressVisibility(isVisible: Boolean) {
        mViewCommands.run {
            SetBeforePhotosProgressVisibilityCommand(isVisible).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setBeforePhotosProgressVisibility(isVisible) }
                afterApply(it)
            }
        }
    }

    /**
     * Null is queued like any other value. Calling setDate(d) and then setDate(null) replaces the
     * queued d, so a reattached view receives null.
     */
    override fun setDate(date: Date?) {
        mViewCommands.run {
            SetDateCommand(date).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setDate(date) }
                afterApply(it)
            }
        }
    }

    /**
     * Deadline and date use separate command classes, so each keeps its own latest value.
     */
    override fun setDeadline(date: Date?) {
        mViewCommands.run {
            SetDeadlineCommand(date).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setDeadline(date) }
                afterApply(it)
            }
        }
    }

    /**
     * Each text field below keeps one queued command holding its latest value, including null.
     */
    override fun setViolationType(type: String?) {
        mViewCommands.run {
            SetViolationTypeCommand(type).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setViolationType(type) }
                afterApply(it)
            }
        }
    }
    override fun setReason(reason: String?) {
        mViewCommands.run {
            SetReasonCommand(reason).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setReason(reason) }
                afterApply(it)
            }
        }
    }
    /**
     * The count arrives as a String and is passed to views unchanged.
     */
    override fun setViolationCount(count: String?) {
        mViewCommands.run {
            SetViolationCountCommand(count).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setViolationCount(count) }
                afterApply(it)
            }
        }
    }
    override fun setViolationText(text: String?) {
        mViewCommands.run {
            SetViolationTextCommand(text).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setViolationText(text) }
                afterApply(it)
            }
        }
    }
    override fun setInjunction(injunction: String?) {
        mViewCommands.run {
            SetInjunctionCommand(injunction).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setInjunction(injunction) }
                afterApply(it)
            }
        }
    }

    /**
     * Unlike setArea, this takes a non-null model. Only the latest department is replayed.
     */
    override fun setDepartment(department: DepartmentModel) {
        mViewCommands.run {
            SetDepartmentCommand(department).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setDepartment(department) }
                afterApply(it)
            }
        }
    }

    /**
     * The override has no default of its own and takes the null default from the interface. So
     * setArea() queues SetAreaCommand(null), which replaces any earlier area on replay.
     */
    override fun setArea(area: DepartmentAreaModel?) {
        mViewCommands.run {
            SetAreaCommand(area).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setArea(area) }
                afterApply(it)
            }
        }
    }

    /**
     * Both names travel in one command, so a later call replaces the pair as a whole. For example,
     * setLocations("A", "B") followed by setLocations("A", null) replays ("A", null).
     */
    override fun setLocations(departmentName: String?, areaName: String?) {
        mViewCommands.run {
            SetLocationsCommand(departmentName, areaName).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setLocations(departmentName, areaName) }
                afterApply(it)
            }
        }
    }

    override fun setRepresentative(representative: String?) {
        mViewCommands.run {
            SetRepresentativeCommand(representative).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setRepresentative(representative) }
                afterApply(it)
            }
        }
    }

    /**
     * The command holds the list it was given and passes that list to each view attached later, on
     * every replay.
     */
    override fun setupViolationAdapter(violations: List<String>) {
        mViewCommands.run {
            SetupViolationAdapterCommand(violations).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setupViolationAdapter(violations) }
                afterApply(it)
            }
        }
    }

    override fun setupInjunctionAdapter(injunctions: List<String>) {
        mViewCommands.run {
            SetupInjunctionAdapterCommand(injunctions).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setupInjunctionAdapter(injunctions) }
                afterApply(it)
            }
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue. The fragment reaches only views attached right now,
     * so this call has no effect unless a view is attached.
     */
    override fun initAttachFilesFragment(fragment: Fragment) {
        mViewCommands.run {
            InitAttachFilesFragmentCommand(fragment).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.initAttachFilesFragment(fragment) }
                afterApply(it)
            }
        }
    }

    /**
     * setTitle(Int) and setTitle(String) use different command classes that share the tag
     * "setTitle". AddToEndSingleStrategy matches by class, so one of each may stay queued, and the
     * one called last is replayed last.
     */
    override fun setTitle(titleRes: Int) {
        mViewCommands.run {
            SetTitleCommand(titleRes).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setTitle(titleRes) }
                afterApply(it)
            }
        }
    }

    /**
     * The queue never holds dialogs. Without an attached view the call is dropped and the dialog
     * is never shown later.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        mViewCommands.run {
            ShowInfoDialogCommand(status, title, message).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showInfoDialog(status, title, message) }
                afterApply(it)
            }
        }
    }

    /**
     * The onSelect lambda is forwarded to each attached view. The state drops it once this call
     * returns, because SkipStrategy keeps no command.
     */
    override fun showDateAndTimePicker(title: String, selectedDate: Long?, onSelect: (Long) -> Unit) {
        mViewCommands.run {
            ShowDateAndTimePickerCommand(title, selectedDate, onSelect).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showDateAndTimePicker(title, selectedDate, onSelect) }
                afterApply(it)
            }
        }
    }

    /**
     * The quantity list and onSelect are passed through untouched. The view decides which Int it
     * passes back.
     */
    override fun showSelectQuantityDialog(quantity: List<String>, onSelect: (Int) -> Unit) {
        mViewCommands.run {
            ShowSelectQuantityDialogCommand(quantity, onSelect).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showSelectQuantityDialog(quantity, onSelect) }
                afterApply(it)
            }
        }
    }

    /**
     * The parameter names differ from the interface, but the positions match it: title, approve
     * text, cancel text, color, callback.
     */
    override fun showConfirmationDialog(title: Int, buttonText: Int, cancelButtonText: Int, buttonColor: Int, callback: () -> Unit) {
        mViewCommands.run {
            ShowConfirmationDialogCommand(title, buttonText, cancelButtonText, buttonColor, callback).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showConfirmationDialog(title, buttonText, cancelButtonText, buttonColor, callback) }
                afterApply(it)
            }
        }
    }

    /**
     * This is the same pattern as showDateAndTimePicker but with its own command class and tag.
     */
    override fun showDatePicker(title: String, selectedDate: Long?, onSelect: (Long) -> Unit) {
        mViewCommands.run {
            ShowDatePickerCommand(title, selectedDate, onSelect).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showDatePicker(title, selectedDate, onSelect) }
                afterApply(it)
            }
        }
    }

    /**
     * initToolbar stays queued, so it runs again on each view that attaches.
     */
    override fun initToolbar() {
        mViewCommands.run {
            InitToolbarCommand().let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.initToolbar() }
                afterApply(it)
            }
        }
    }

    /**
     * The callback may be null. Because the command is queued, the lambda is held for as long as
     * the command stays in the queue.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        mViewCommands.run {
            InitToolbarBackButtonCommand(iconRes, callback).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.initToolbarBackButton(iconRes, callback) }
                afterApply(it)
            }
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so both can stay queued. For
     * example, initMenu(m) followed by clearMenu() replays the init first and then the clear,
     * leaving the menu empty.
     */
    override fun clearMenu() {
        mViewCommands.run {
            ClearMenuCommand().let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.clearMenu() }
                afterApply(it)
            }
        }
    }

    override fun initMenu(menuRes: Int) {
        mViewCommands.run {
            InitMenuCommand(menuRes).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.initMenu(menuRes) }
                afterApply(it)
            }
        }
    }

    /**
     * This is queued as SetTitle1Command, so it does not replace a queued SetTitleCommand. See
     * setTitle(Int).
     */
    override fun setTitle(title: String) {
        mViewCommands.run {
            SetTitle1Command(title).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setTitle(title) }
                afterApply(it)
            }
        }
    }

    /**
     * Progress and error visibility are kept separately, so a replay can show both at once if both
     * were last set true.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        mViewCommands.run {
            SetProgressVisibilityCommand(isVisible).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setProgressVisibility(isVisible) }
                afterApply(it)
            }
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        mViewCommands.run {
            SetErrorVisibilityCommand(isVisible).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.setErrorVisibility(isVisible) }
                afterApply(it)
            }
        }
    }

    /**
     * OneExecutionStateStrategy: with a view attached, the message is shown and then removed in
     * afterApply. With no view attached, the early return skips afterApply, so the command waits
     * in the queue, runs when a view next attaches, and is then dropped.
     */
    override fun showMessage(message: String) {
        mViewCommands.run {
            ShowMessageCommand(message).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showMessage(message) }
                afterApply(it)
            }
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        mViewCommands.run {
            InitBottomMenuVisibilityCommand(isVisible).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.initBottomMenuVisibility(isVisible) }
                afterApply(it)
            }
        }
    }

    /**
     * The snackbar is delivered once, either now or on the next attach, and is not shown again
     * after that.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        mViewCommands.run {
            ShowAccentSnackbarCommand(text, isCountdown).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showAccentSnackbar(text, isCountdown) }
                afterApply(it)
            }
        }
    }

    override fun showBottomPopup(message: String) {
        mViewCommands.run {
            ShowBottomPopupCommand(message).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showBottomPopup(message) }
                afterApply(it)
            }
        }
    }

    /**
     * Navigation is one-shot: it runs once on an attached view and is never repeated on reattach.
     */
    override fun navigateToBrowser(uri: Uri) {
        mViewCommands.run {
            NavigateToBrowserCommand(uri).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.navigateToBrowser(uri) }
                afterApply(it)
            }
        }
    }

    /**
     * hideKeyboard uses AddToEndSingleStrategy, so it stays queued and runs again whenever a view
     * attaches.
     */
    override fun hideKeyboard() {
        mViewCommands.run {
            HideKeyboardCommand().let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.hideKeyboard() }
                afterApply(it)
            }
        }
    }

    /**
     * showKeyboard has its own command class, so it and hideKeyboard can both stay queued. Replay
     * runs them in the order of their latest calls.
     */
    override fun showKeyboard(viewId: Int) {
        mViewCommands.run {
            ShowKeyboardCommand(viewId).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.showKeyboard(viewId) }
                afterApply(it)
            }
        }
    }

    /**
     * This command is delivered once, like the other OneExecutionStateStrategy commands.
     */
    override fun openCustomTabsView(url: String) {
        mViewCommands.run {
            OpenCustomTabsViewCommand(url).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.openCustomTabsView(url) }
                afterApply(it)
            }
        }
    }

    override fun openSignInScreen(url: String) {
        mViewCommands.run {
            OpenSignInScreenCommand(url).let {
                beforeApply(it)
                if (hasNotView()) return
                mViews.forEach { view -> view.openSignInScreen(url) }
                afterApply(it)
            }
        }
    }

    /**
     * The tag string names the command, and the strategy class tells the queue how to handle it.
     * apply is what replay calls on a view that attaches after the command was queued.
     */
    inner class SetEditionStateCommand(val act: ActModel)
        : ViewCommand<CreateEditActView>("setEditionState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setEditionState(act)
        }
    }

    /**
     * This command has no arguments, but it is still a class of its own, so repeated calls keep
     * one copy.
     */
    inner class SetCreationStateCommand : ViewCommand<CreateEditActView>("setCreationState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setCreationState()
        }
    }

    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean)
        : ViewCommand<CreateEditActView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }

    inner class SetDraftButtonEnabledCommand(val isEnabled: Boolean)
        : ViewCommand<CreateEditActView>("setDraftButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setDraftButtonEnabled(isEnabled)
        }
    }

    inner class SetSendButtonProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CreateEditActView>("setSendButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setSendButtonProgressVisibility(isVisible)
        }
    }

    inner class SetDraftButtonProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CreateEditActView>("setDraftButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setDraftButtonProgressVisibility(isVisible)
        }
    }

    inner class SetBeforePhotosProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CreateEditActView>("setBeforePhotosProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setBeforePhotosProgressVisibility(isVisible)
        }
    }

    /**
     * The date is held as given, so replay passes the same Date object, or null.
     */
    inner class SetDateCommand(val date: Date?)
        : ViewCommand<CreateEditActView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setDate(date)
        }
    }

    inner class SetDeadlineCommand(val date: Date?)
        : ViewCommand<CreateEditActView>("setDeadline", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setDeadline(date)
        }
    }

    inner class SetViolationTypeCommand(val type: String?)
        : ViewCommand<CreateEditActView>("setViolationType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setViolationType(type)
        }
    }

    inner class SetReasonCommand(val reason: String?)
        : ViewCommand<CreateEditActView>("setReason", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setReason(reason)
        }
    }

    inner class SetViolationCountCommand(val count: String?)
        : ViewCommand<CreateEditActView>("setViolationCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setViolationCount(count)
        }
    }

    inner class SetViolationTextCommand(val text: String?)
        : ViewCommand<CreateEditActView>("setViolationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setViolationText(text)
        }
    }

    inner class SetInjunctionCommand(val injunction: String?)
        : ViewCommand<CreateEditActView>("setInjunction", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setInjunction(injunction)
        }
    }

    inner class SetDepartmentCommand(val department: DepartmentModel)
        : ViewCommand<CreateEditActView>("setDepartment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setDepartment(department)
        }
    }

    /**
     * The area field is nullable, so a queued null replays as a cleared area.
     */
    inner class SetAreaCommand(val area: DepartmentAreaModel?)
        : ViewCommand<CreateEditActView>("setArea", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setArea(area)
        }
    }

    /**
     * Both names are stored together, matching setLocations, so they always replay as a pair.
     */
    inner class SetLocationsCommand(val departmentName: String?, val areaName: String?)
        : ViewCommand<CreateEditActView>("setLocations", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setLocations(departmentName, areaName)
        }
    }

    inner class SetRepresentativeCommand(val representative: String?)
        : ViewCommand<CreateEditActView>("setRepresentative", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setRepresentative(representative)
        }
    }

    inner class SetupViolationAdapterCommand(val violations: List<String>)
        : ViewCommand<CreateEditActView>("setupViolationAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setupViolationAdapter(violations)
        }
    }

    inner class SetupInjunctionAdapterCommand(val injunctions: List<String>)
        : ViewCommand<CreateEditActView>("setupInjunctionAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setupInjunctionAdapter(injunctions)
        }
    }

    /**
     * SkipStrategy: the queue does not keep this command, so the fragment is not held here after
     * the call.
     */
    inner class InitAttachFilesFragmentCommand(val fragment: Fragment)
        : ViewCommand<CreateEditActView>("initAttachFilesFragment", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.initAttachFilesFragment(fragment)
        }
    }

    /**
     * This shares the tag "setTitle" with SetTitle1Command but is a different class.
     */
    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<CreateEditActView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The field is named message, and the view receives it as the interface's description
     * argument.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?)
        : ViewCommand<CreateEditActView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    /**
     * The callback is a field of the command, but SkipStrategy means no copy of the command is
     * kept in the queue.
     */
    inner class ShowDateAndTimePickerCommand(val title: String, val selectedDate: Long?, val onSelect: (Long) -> Unit)
        : ViewCommand<CreateEditActView>("showDateAndTimePicker", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showDateAndTimePicker(title, selectedDate, onSelect)
        }
    }

    inner class ShowSelectQuantityDialogCommand(val quantity: List<String>, val onSelect: (Int) -> Unit)
        : ViewCommand<CreateEditActView>("showSelectQuantityDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showSelectQuantityDialog(quantity, onSelect)
        }
    }

    /**
     * The five values keep the interface's order when passed to the view.
     */
    inner class ShowConfirmationDialogCommand(val title: Int, val buttonText: Int, val cancelButtonText: Int, val buttonColor: Int, val callback: () -> Unit)
        : ViewCommand<CreateEditActView>("showConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showConfirmationDialog(title, buttonText, cancelButtonText, buttonColor, callback)
        }
    }

    inner class ShowDatePickerCommand(val title: String, val selectedDate: Long?, val onSelect: (Long) -> Unit)
        : ViewCommand<CreateEditActView>("showDatePicker", SkipStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showDatePicker(title, selectedDate, onSelect)
        }
    }

    inner class InitToolbarCommand : ViewCommand<CreateEditActView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        : ViewCommand<CreateEditActView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<CreateEditActView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<CreateEditActView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This handles the String form of setTitle. Its class differs from SetTitleCommand even though
     * the tag is the same.
     */
    inner class SetTitle1Command(val title: String)
        : ViewCommand<CreateEditActView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CreateEditActView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CreateEditActView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The queue holds this until one delivery finishes, and afterApply then removes it.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<CreateEditActView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CreateEditActView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        : ViewCommand<CreateEditActView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<CreateEditActView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The uri stays in the queue only until it has been delivered to a view once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CreateEditActView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * This is kept in the queue and replayed on every attach, unlike the one-shot commands around
     * it.
     */
    inner class HideKeyboardCommand : ViewCommand<CreateEditActView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<CreateEditActView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<CreateEditActView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like opening custom tabs, this is removed from the queue after its first completed delivery.
     */
    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<CreateEditActView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateEditActView) {
            mvpView.openSignInScreen(url)
        }
    }
}
