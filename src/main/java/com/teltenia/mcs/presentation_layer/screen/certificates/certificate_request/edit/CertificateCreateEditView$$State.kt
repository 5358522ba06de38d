/*
 * Records each call made on the certificate create/edit view, forwards it to every currently
 * attached view, and keeps a queue so views that attach later can be brought to the same state.
 * Each override wraps its arguments in an inner ViewCommand, passes it to
 * mViewCommands.beforeApply so the command's strategy can update the queue, calls the same method
 * on each view in mViews, then calls afterApply. The strategy class given to a command decides
 * what is kept for replay. AddToEndSingleStrategy keeps only the newest command per tag,
 * SkipStrategy keeps nothing, and OneExecutionStateStrategy keeps a command until it has been
 * applied once. The queue matches on the tag string, so commands that share a tag replace each
 * other.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Presenters call this object in place of a real view. It owns the command queue and the set of
 * attached views inherited from MvpViewState. Besides the certificate-specific methods, it
 * implements the toolbar, menu, message, keyboard and navigation methods that
 * CertificateCreateEditView inherits through BaseFragmentView.
 */
class `CertificateCreateEditView$$State` : MvpViewState<CertificateCreateEditView>(),
    CertificateCreateEditView {

    /**
     * All overrides below follow this sequence. With AddToEndSingleStrategy, calling this with "A"
     * and then "B" while no view is attached leaves only the "B" command, which is applied once
     * when a view attaches.
     */
    override fun setSelectedTypeName(name: String) {
        val command: ViewCommand<CertificateCreateEditView> = SetSelectedTypeNameCommand(name)
        // This must run before the hasNotView check. Otherwise, calls made while the screen is
        // detached would be dropped instead of queued for replay.
        mViewCommands.beforeApply(command)
        // Returning early also skips afterApply. For OneExecutionStateStrategy commands, this
        // leaves them in the queue so they run on the next attach instead of being discarded.
        if (hasNotView()) return
        // Each attached view receives the same argument objects, including the same lambda
        // instances.
        for (view in mViews) {
            view.setSelectedTypeName(name)
        }
        // afterApply lets the strategy prune the queue after delivery. AddToEndSingleStrategy
        // leaves the command in place, so a recreated view is restored with this value.
        mViewCommands.afterApply(command)
    }

    /**
     * The copy count travels as text. Only the most recent value under this tag survives for
     * replay.
     */
    override fun setSelectedCopiesCountValue(count: String) {
        val command: ViewCommand<CertificateCreateEditView> = SetSelectedCopiesCountValueCommand(count)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setSelectedCopiesCountValue(count)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSelectedReceivingAddressName(name: String) {
        val command: ViewCommand<CertificateCreateEditView> = SetSelectedReceivingAddressNameCommand(name)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setSelectedReceivingAddressName(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Visibility flags replace each other per tag. Calling true and then false while detached
     * restores the block hidden, and the visible state is never replayed.
     */
    override fun setCopiesCountBlockVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetCopiesCountBlockVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setCopiesCountBlockVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The addresses block has its own tag, so its flag is stored and restored independently of the
     * copies-count block.
     */
    override fun setAddressesBlockVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetAddressesBlockVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setAddressesBlockVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The request, type and addresses progress bars use three different tags. A restored view
     * therefore gets the last state of each bar separately.
     */
    override fun setRequestProgressBarVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetRequestProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setRequestProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTypeProgressBarVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetTypeProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTypeProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setAddressesProgressBarVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetAddressesProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setAddressesProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The newest enabled or disabled state of the request button is the only one kept for replay.
     */
    override fun setRequestButtonActivity(isActive: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetRequestButtonActivityCommand(isActive)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setRequestButtonActivity(isActive)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setupEditFragment and setupCreateFragment have different tags, so both can stay queued at
     * once. Calling create and then edit replays create first and edit second, because the queue
     * keeps them in the order of their latest calls.
     */
    override fun setupEditFragment() {
        val command: ViewCommand<CertificateCreateEditView> = SetupEditFragmentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupEditFragment()
        }
        mViewCommands.afterApply(command)
    }

    override fun setupCreateFragment() {
        val command: ViewCommand<CertificateCreateEditView> = SetupCreateFragmentCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setupCreateFragment()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, nothing is stored. If no view is attached, the picker is never shown and
     * the callback is never invoked, and a view that attaches later does not reopen it.
     */
    override fun showListPickerDialog(values: List<String>, selectedIndex: Int, callback: (Int) -> Unit, titleRes: Int) {
        val command: ViewCommand<CertificateCreateEditView> = ShowListPickerDialogCommand(values, selectedIndex, callback, titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showListPickerDialog(values, selectedIndex, callback, titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This uses a separate tag from showListPickerDialog but has the same non-replayed behaviour:
     * it is shown only on views attached at the moment of the call.
     */
    override fun showPickerDialog(values: List<String>, selectedIndex: Int, callback: (Int) -> Unit, titleRes: Int) {
        val command: ViewCommand<CertificateCreateEditView> = ShowPickerDialogCommand(values, selectedIndex, callback, titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showPickerDialog(values, selectedIndex, callback, titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback runs only if an attached view shows the dialog and invokes it. A call made
     * while detached is lost.
     */
    override fun showConfirmationDialog(title: String, buttonText: String, callback: () -> Unit) {
        val command: ViewCommand<CertificateCreateEditView> = ShowConfirmationDialogCommand(title, buttonText, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showConfirmationDialog(title, buttonText, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The nullable title, message and onDismiss are passed through unchanged. Because nothing is
     * stored, a reattached view never sees this dialog.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?, onDismiss: (() -> Unit)?) {
        val command: ViewCommand<CertificateCreateEditView> = ShowInfoDialogCommand(status, title, message, onDismiss)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showInfoDialog(status, title, message, onDismiss)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showAdditionalFields, fillAdditionalFields and clearAdditionalFields each have their own
     * tag. The queue can therefore hold one command of each, ordered by their latest calls.
     */
    override fun showAdditionalFields(additionalFields: List<CertificateAdditionalModel>) {
        val command: ViewCommand<CertificateCreateEditView> = ShowAdditionalFieldsCommand(additionalFields)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAdditionalFields(additionalFields)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest fill is replayed. Calling fill(A) and then fill(B) while detached restores
     * only B's values.
     */
    override fun fillAdditionalFields(additionalFields: List<CertificateAdditionalModel>) {
        val command: ViewCommand<CertificateCreateEditView> = FillAdditionalFieldsCommand(additionalFields)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.fillAdditionalFields(additionalFields)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One command is kept under this tag whatever code is passed. Calling it for code X and then
     * for code Y leaves only Y in the queue, so X's file code is not restored through this queue.
     */
    override fun onFileCodeChanged(code: String, fileCode: String?) {
        val command: ViewCommand<CertificateCreateEditView> = OnFileCodeChangedCommand(code, fileCode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.onFileCodeChanged(code, fileCode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: show(A), clear, show(B) leaves the queue as clear followed by show(B). A restored
     * view then clears first and shows B last.
     */
    override fun clearAdditionalFields() {
        val command: ViewCommand<CertificateCreateEditView> = ClearAdditionalFieldsCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearAdditionalFields()
        }
        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command: ViewCommand<CertificateCreateEditView> = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda stays referenced by the queued command for as long as the command
     * remains in the queue, and it is handed again to each view that is restored.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command: ViewCommand<CertificateCreateEditView> = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu have separate tags. Calling clear and then init(m) replays clear
     * before init(m), while init then clear replays init before clear.
     */
    override fun clearMenu() {
        val command: ViewCommand<CertificateCreateEditView> = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command: ViewCommand<CertificateCreateEditView> = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This overload and the String overload share the tag "setTitle". Whichever was called last
     * replaces the other, so a restored view gets only the latest title in either form.
     */
    override fun setTitle(titleRes: Int) {
        val command: ViewCommand<CertificateCreateEditView> = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command: ViewCommand<CertificateCreateEditView> = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the message queued if no view is attached. It is shown once
     * on the next attach and then removed by afterApply, so it is not repeated on later restores.
     */
    override fun showMessage(message: String) {
        val command: ViewCommand<CertificateCreateEditView> = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept under its own tag, so the newest bottom-menu visibility is reapplied on every restore.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The snackbar appears at most once. If it is called while detached, it waits for the next
     * attach instead of being lost.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command: ViewCommand<CertificateCreateEditView> = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command: ViewCommand<CertificateCreateEditView> = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Because the command is one-shot but queued, a navigation requested while detached fires when
     * a view next attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command: ViewCommand<CertificateCreateEditView> = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use different tags and both stay queued. Calling show then
     * hide replays show then hide on every restore, so the keyboard ends hidden.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<CertificateCreateEditView> = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent viewId is kept. Calling this for view 1 and then view 2 restores focus
     * only to view 2.
     */
    override fun showKeyboard(viewId: Int) {
        val command: ViewCommand<CertificateCreateEditView> = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command: ViewCommand<CertificateCreateEditView> = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the custom-tabs command, this is queued until delivered once and is then removed.
     */
    override fun openSignInScreen(url: String) {
        val command: ViewCommand<CertificateCreateEditView> = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command captures one call's arguments so apply can repeat it on any view later.
     * The tag string passed to the ViewCommand constructor is the key the strategy uses to find
     * earlier commands with the same tag.
     */
    inner class SetSelectedTypeNameCommand(val name: String) :
        ViewCommand<CertificateCreateEditView>("setSelectedTypeName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setSelectedTypeName(name)
        }

    }

    inner class SetSelectedCopiesCountValueCommand(val count: String) :
        ViewCommand<CertificateCreateEditView>("setSelectedCopiesCountValue", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setSelectedCopiesCountValue(count)
        }

    }

    inner class SetSelectedReceivingAddressNameCommand(val name: String) :
        ViewCommand<CertificateCreateEditView>("setSelectedReceivingAddressName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setSelectedReceivingAddressName(name)
        }

    }

    inner class SetCopiesCountBlockVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setCopiesCountBlockVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setCopiesCountBlockVisibility(isVisible)
        }

    }

    inner class SetAddressesBlockVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setAddressesBlockVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setAddressesBlockVisibility(isVisible)
        }

    }

    inner class SetRequestProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setRequestProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setRequestProgressBarVisibility(isVisible)
        }

    }

    inner class SetTypeProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setTypeProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setTypeProgressBarVisibility(isVisible)
        }

    }

    inner class SetAddressesProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setAddressesProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setAddressesProgressBarVisibility(isVisible)
        }

    }

    inner class SetRequestButtonActivityCommand(val isActive: Boolean) :
        ViewCommand<CertificateCreateEditView>("setRequestButtonActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setRequestButtonActivity(isActive)
        }

    }

    /**
     * A command with no arguments still replaces an earlier one with the same tag, so repeated
     * setup calls leave a single entry in the queue.
     */
    inner class SetupEditFragmentCommand : ViewCommand<CertificateCreateEditView>("setupEditFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setupEditFragment()
        }

    }

    inner class SetupCreateFragmentCommand : ViewCommand<CertificateCreateEditView>("setupCreateFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setupCreateFragment()
        }

    }

    /**
     * SkipStrategy means this object is built but never stored. It exists only for the beforeApply
     * and afterApply calls.
     */
    inner class ShowListPickerDialogCommand(val values: List<String>, val selectedIndex: Int, val callback: (Int) -> Unit, val titleRes: Int) :
        ViewCommand<CertificateCreateEditView>("showListPickerDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showListPickerDialog(values, selectedIndex, callback, titleRes)
        }

    }

    inner class ShowPickerDialogCommand(val values: List<String>, val selectedIndex: Int, val callback: (Int) -> Unit, val titleRes: Int) :
        ViewCommand<CertificateCreateEditView>("showPickerDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showPickerDialog(values, selectedIndex, callback, titleRes)
        }

    }

    inner class ShowConfirmationDialogCommand(val title: String, val buttonText: String, val callback: () -> Unit) :
        ViewCommand<CertificateCreateEditView>("showConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showConfirmationDialog(title, buttonText, callback)
        }

    }

    /**
     * It holds nullable fields, but because nothing is stored, they are never replayed.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?, val onDismiss: (() -> Unit)?) :
        ViewCommand<CertificateCreateEditView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showInfoDialog(status, title, message, onDismiss)
        }

    }

    inner class ShowAdditionalFieldsCommand(val additionalFields: List<CertificateAdditionalModel>) :
        ViewCommand<CertificateCreateEditView>("showAdditionalFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showAdditionalFields(additionalFields)
        }

    }

    inner class FillAdditionalFieldsCommand(val additionalFields: List<CertificateAdditionalModel>) :
        ViewCommand<CertificateCreateEditView>("fillAdditionalFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.fillAdditionalFields(additionalFields)
        }

    }

    /**
     * Two separate arguments are held, but the tag alone decides replacement. A new call replaces
     * the old one even when the code differs.
     */
    inner class OnFileCodeChangedCommand(val code: String, val fileCode: String?) :
        ViewCommand<CertificateCreateEditView>("onFileCodeChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.onFileCodeChanged(code, fileCode)
        }

    }

    inner class ClearAdditionalFieldsCommand : ViewCommand<CertificateCreateEditView>("clearAdditionalFields", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.clearAdditionalFields()
        }

    }

    inner class InitToolbarCommand : ViewCommand<CertificateCreateEditView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.initToolbar()
        }

    }

    /**
     * The queue holds a reference to the nullable callback until another initToolbarBackButton
     * call replaces the command.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CertificateCreateEditView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

    }

    inner class ClearMenuCommand : ViewCommand<CertificateCreateEditView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.clearMenu()
        }

    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CertificateCreateEditView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.initMenu(menuRes)
        }

    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CertificateCreateEditView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setTitle(titleRes)
        }

    }

    /**
     * It shares the "setTitle" tag with SetTitleCommand, so either command evicts the other from
     * the queue.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CertificateCreateEditView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setTitle(title)
        }

    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    /**
     * It stays queued until applied once and is then removed.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CertificateCreateEditView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showMessage(message)
        }

    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CertificateCreateEditView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CertificateCreateEditView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CertificateCreateEditView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showBottomPopup(message)
        }

    }

    /**
     * The Uri is held only until the command has been applied once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CertificateCreateEditView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    inner class HideKeyboardCommand : ViewCommand<CertificateCreateEditView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.hideKeyboard()
        }

    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CertificateCreateEditView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.showKeyboard(viewId)
        }

    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CertificateCreateEditView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.openCustomTabsView(url)
        }

    }

    /**
     * It is queued while detached and delivered once on the next attach, then removed.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CertificateCreateEditView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CertificateCreateEditView) {
            mvpView.openSignInScreen(url)
        }

    }
}
