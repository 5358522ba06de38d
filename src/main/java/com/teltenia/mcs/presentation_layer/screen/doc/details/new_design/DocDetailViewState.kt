/*
 * Records and forwards every DocDetailView call, so a presenter can call the screen even while no
 * fragment is attached. Each override wraps its arguments in a ViewCommand and lets that command's
 * Moxy strategy update the stored queue in mViewCommands. If a view is attached, it then calls the
 * same method on each view in mViews, and the strategy acts again after delivery. The inner
 * command classes carry the arguments and a strategy class, and their apply method replays the
 * call on a view that attaches later. Inherited BaseFragmentView members go through the same path.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.doc.DocTaskDetailModel
import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment.Companion.DocSnackbarType
import java.io.File

/**
 * Both the view contract and the holder of its state: the presenter calls these methods as if on
 * the view, and MvpViewState supplies mViewCommands, mViews and hasNotView. Commands are inner
 * classes, so each one belongs to this state instance.
 */
class `DocDetailView$$State` : MvpViewState<DocDetailView>(), DocDetailView {
    override fun showSnackbar(type: DocSnackbarType, text: String, icon: Int) {
        val command = ShowSnackbarCommand(type, text, icon)
        // The strategy runs before the view check on purpose: the command enters the queue even
        // when no view exists, which is how calls made during a fragment rebuild reach the next
        // view.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is never reached, so a
        // OneExecutionStateStrategy command stays queued until a view attaches and the restore
        // delivers it once.
        if (hasNotView()) return
        // Every attached view receives the same arguments.
        mViews.forEach { it.showSnackbar(type, text, icon) }
        // For OneExecutionStateStrategy this removes the command just delivered, so it is not
        // shown again on the next attach; for AddToEndSingleStrategy it leaves the queue
        // unchanged.
        mViewCommands.afterApply(command)
    }

    /**
     * Same record-then-deliver sequence as showSnackbar; SetMembersCommand uses
     * AddToEndSingleStrategy, so a later call replaces the stored list and only the newest one is
     * replayed.
     */
    override fun setMembers(list: List<ItemTaskMember>) {
        val command = SetMembersCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setMembers(list) }
        mViewCommands.afterApply(command)
    }

    /**
     * Delivered once: a view attaching after delivery does not get these screens from the queue.
     */
    override fun setDocumentsScreens(data: List<List<DocForApprovalState>>) {
        val command = SetDocumentsScreensCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setDocumentsScreens(data) }
        mViewCommands.afterApply(command)
    }

    override fun setExperts(list: List<ExpertInfo>) {
        val command = SetExpertsCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setExperts(list) }
        mViewCommands.afterApply(command)
    }

    /**
     * Buttons are one-shot too; if several calls arrive while no view is attached,
     * OneExecutionStateStrategy drops none of them, so every queued list is replayed in order on
     * attach.
     */
    override fun setButtons(list: List<DocTaskDetailsDispositionModel>) {
        val command = SetButtonsCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setButtons(list) }
        mViewCommands.afterApply(command)
    }

    override fun showErrorDialog(name: String) {
        val command = ShowErrorDialogCommand(name)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showErrorDialog(name) }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: two calls made while the fragment is detached queue two commands, so two
     * confirmation dialogs appear after the view reattaches.
     */
    override fun showConfirmDialog(name: String, code: String, title: String) {
        val command = ShowConfirmDialogCommand(name, code, title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showConfirmDialog(name, code, title) }
        mViewCommands.afterApply(command)
    }

    override fun showSigningMethodErrorDialog(hasMethods: Boolean) {
        val command = ShowSigningMethodErrorDialogCommand(hasMethods)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showSigningMethodErrorDialog(hasMethods) }
        mViewCommands.afterApply(command)
    }

    override fun confirmSigningMethod(title: String, disposition: String, method: String) {
        val command = ConfirmSigningMethodCommand(title, disposition, method)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.confirmSigningMethod(title, disposition, method) }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy neither stores nor removes anything, so a file requested while no view is
     * attached is lost, and the caller gets no sign of that.
     */
    override fun showFile(fileName: String, file: File, mimeType: String) {
        val command = ShowFileCommand(fileName, file, mimeType)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showFile(fileName, file, mimeType) }
        mViewCommands.afterApply(command)
    }

    override fun showInfo(data: DocTaskDetailModel) {
        val command = ShowInfoCommand(data)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showInfo(data) }
        mViewCommands.afterApply(command)
    }

    /**
     * Inherited BaseFragmentView methods follow; their strategies come from the command classes
     * below.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback is stored in the queued command and handed to every view that attaches later,
     * so it stays referenced for as long as the command remains in the queue.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * SetTitle1Command is its own class, so AddToEndSingleStrategy does not let it replace a
     * queued SetTitleCommand: after setTitle(res) then setTitle("A") both stay queued and are
     * replayed in that order; a later setTitle(res2) moves its command to the end, and replay then
     * finishes with res2.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are stored separately, each holding only its latest Boolean,
     * so a reattached view gets both flags back.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike the visibility flags above: a message is not shown again after the view is
     * recreated.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so every view that attaches later also gets a hide call.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard use separate command classes, so both can sit in the queue;
     * e.g. showKeyboard(5) then hideKeyboard() replays show then hide, while a later
     * showKeyboard(7) moves its command to the end and replay ends by showing.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so reattaching a view does not open the sign-in screen again.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments as read-only properties and passes ViewCommand a tag string
     * plus a strategy class; the queue acts on the strategy class.
     */
    inner class ShowSnackbarCommand(
        val type: DocSnackbarType,
        val text: String,
        val icon: Int,
    ) : ViewCommand<DocDetailView>("showSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showSnackbar(type, text, icon)
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class, so at most one SetMembersCommand is
     * stored at a time.
     */
    inner class SetMembersCommand(
        val list: List<ItemTaskMember>,
    ) : ViewCommand<DocDetailView>("setMembers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setMembers(list)
    }

    inner class SetDocumentsScreensCommand(
        val data: List<List<DocForApprovalState>>,
    ) : ViewCommand<DocDetailView>("setDocumentsScreens", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setDocumentsScreens(data)
    }

    inner class SetExpertsCommand(
        val list: List<ExpertInfo>,
    ) : ViewCommand<DocDetailView>("setExperts", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setExperts(list)
    }

    inner class SetButtonsCommand(
        val list: List<DocTaskDetailsDispositionModel>,
    ) : ViewCommand<DocDetailView>("setButtons", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setButtons(list)
    }

    inner class ShowErrorDialogCommand(
        val name: String,
    ) : ViewCommand<DocDetailView>("showErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showErrorDialog(name)
    }

    inner class ShowConfirmDialogCommand(
        val name: String,
        val code: String,
        val title: String,
    ) : ViewCommand<DocDetailView>("showConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showConfirmDialog(name, code, title)
    }

    inner class ShowSigningMethodErrorDialogCommand(
        val hasMethods: Boolean,
    ) : ViewCommand<DocDetailView>("showSigningMethodErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showSigningMethodErrorDialog(hasMethods)
    }

    inner class ConfirmSigningMethodCommand(
        val title: String,
        val disposition: String,
        val method: String,
    ) : ViewCommand<DocDetailView>("confirmSigningMethod", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.confirmSigningMethod(title, disposition, method)
    }

    /**
     * Never stored in the queue, so a view attaching later never receives it.
     */
    inner class ShowFileCommand(
        val fileName: String,
        val file: File,
        val mimeType: String,
    ) : ViewCommand<DocDetailView>("showFile", SkipStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showFile(fileName, file, mimeType)
    }

    /**
     * The whole detail model is held while the command is queued, and is replaced when showInfo is
     * called again.
     */
    inner class ShowInfoCommand(
        val data: DocTaskDetailModel,
    ) : ViewCommand<DocDetailView>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showInfo(data)
    }

    /**
     * Commands without arguments still get a new instance on each call; the class match is what
     * keeps only one of them in the queue.
     */
    inner class InitToolbarCommand :
        ViewCommand<DocDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.initToolbar()
    }

    /**
     * The nullable callback is passed through unchanged on replay.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) : ViewCommand<DocDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand :
        ViewCommand<DocDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(
        val menuRes: Int,
    ) : ViewCommand<DocDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.initMenu(menuRes)
    }

    /**
     * Integer resource variant; its class differs from SetTitle1Command even though both use the
     * tag "setTitle".
     */
    inner class SetTitleCommand(
        val titleRes: Int,
    ) : ViewCommand<DocDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setTitle(titleRes)
    }

    inner class SetTitle1Command(
        val title: String,
    ) : ViewCommand<DocDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<DocDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<DocDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.setErrorVisibility(isVisible)
    }

    inner class ShowMessageCommand(
        val message: String,
    ) : ViewCommand<DocDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<DocDetailView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    /**
     * isCountdown is stored with the text, so a queued accent snackbar is replayed with the same
     * flag.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean,
    ) : ViewCommand<DocDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(
        val message: String,
    ) : ViewCommand<DocDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showBottomPopup(message)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri,
    ) : ViewCommand<DocDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * Stays in the queue after delivery, unlike the one-shot commands.
     */
    inner class HideKeyboardCommand :
        ViewCommand<DocDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(
        val viewId: Int,
    ) : ViewCommand<DocDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String,
    ) : ViewCommand<DocDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.openCustomTabsView(url)
    }

    /**
     * Like the other one-shot commands, afterApply removes it from the queue once a view has run
     * it.
     */
    inner class OpenSignInScreenCommand(
        val url: String,
    ) : ViewCommand<DocDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DocDetailView) = mvpView.openSignInScreen(url)
    }
}
