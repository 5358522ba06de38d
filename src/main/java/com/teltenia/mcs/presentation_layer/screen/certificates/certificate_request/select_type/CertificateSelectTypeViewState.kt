/*
 * Implements the screen's view interface as a recorder that Moxy places between the presenter and
 * its views. Each call wraps its arguments in a ViewCommand subclass and hands it to the inherited
 * command queue mViewCommands. If any view is attached, the call is forwarded to every entry of
 * the inherited mViews, and the command is then reported as applied. MvpViewState replays the
 * queued commands to views that attach later. Each command's tag string and strategy class decide
 * which earlier queued entries it replaces, whether it is kept at all, and whether it is removed
 * once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

// Moxy locates the view state by this class name; each call is recorded as a command and forwarded to attached views.
class `CertificateSelectTypeView$$State` : MvpViewState<CertificateSelectTypeView>(), CertificateSelectTypeView {
    /**
     * With AddToEndSingleStrategy, a new showError removes the previously queued one, so a view
     * that attaches later sees only the latest message.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<CertificateSelectTypeView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showError(message)
        }
    }
    /**
     * Replayed on attach, so a recreated screen gets the last category list without the presenter
     * having to send it again.
     */
    inner class ShowCategoriesCommand(val categories: List<CertificateGroupModel>) : ViewCommand<CertificateSelectTypeView>(
        "showCategories",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showCategories(categories)
        }
    }
    /**
     * Only the latest state survives. For example, calls with true and then false leave only false
     * queued for replay.
     */
    inner class SetSelectTypeButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<CertificateSelectTypeView>(
        "setSelectTypeButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.setSelectTypeButtonEnabled(isEnabled)
        }
    }
    /**
     * Because SkipStrategy keeps nothing, apply is not reached through replay. The dialog appears
     * only on views attached at the moment of the call.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?) : ViewCommand<CertificateSelectTypeView>(
        "showInfoDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }
    /**
     * Has no arguments, so its tag alone identifies it, and repeated calls collapse into a single
     * queued entry.
     */
    inner class InitToolbarCommand() : ViewCommand<CertificateSelectTypeView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.initToolbar()
        }
    }
    /**
     * Stores the callback lambda itself, so a replay hands the same lambda object to the newly
     * attached view.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<CertificateSelectTypeView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    /**
     * clearMenu and initMenu use different tags, so both can be queued. AddToEndSingle moves the
     * newest call to the end, which fixes the replay order. For example, initMenu(a), then
     * clearMenu(), then initMenu(b) replays as clearMenu followed by initMenu(b).
     */
    inner class ClearMenuCommand() : ViewCommand<CertificateSelectTypeView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.clearMenu()
        }
    }
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CertificateSelectTypeView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.initMenu(menuRes)
        }
    }
    /**
     * Shares the tag "setTitle" with SetTitle1Command, so either overload replaces the other in
     * the queue. For example, setTitle(resId) followed by setTitle("Text") leaves only the String
     * title to replay.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CertificateSelectTypeView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.setTitle(titleRes)
        }
    }
    /**
     * The suffix keeps this String overload's command class apart from the resource-id one, while
     * the shared tag still makes them replace each other.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<CertificateSelectTypeView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.setTitle(title)
        }
    }
    /**
     * Progress and error visibility have separate tags, so the last value of each is replayed
     * independently.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<CertificateSelectTypeView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<CertificateSelectTypeView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * OneExecutionStateStrategy queues the command and removes it once applied. A message sent
     * while detached is therefore shown once, on the next attach, and never again.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<CertificateSelectTypeView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showMessage(message)
        }
    }
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<CertificateSelectTypeView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Both text and isCountdown are captured, so a delayed delivery shows the snackbar exactly as
     * it was requested.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<CertificateSelectTypeView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    /**
     * Same one-shot rule: the popup is delivered once and then dropped from the queue.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<CertificateSelectTypeView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showBottomPopup(message)
        }
    }
    /**
     * A navigation issued while no view is attached runs once when a view next attaches, and is
     * not repeated on later re-attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CertificateSelectTypeView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    /**
     * hideKeyboard and showKeyboard have different tags, so both may be queued. The one called
     * last is moved to the end and wins on replay.
     */
    inner class HideKeyboardCommand() : ViewCommand<CertificateSelectTypeView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.hideKeyboard()
        }
    }
    /**
     * Only the latest viewId is kept. For example, showKeyboard(1) and then showKeyboard(2)
     * replays as showKeyboard(2).
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<CertificateSelectTypeView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * One-shot like the other navigation commands, so the custom tab opens at most once per call.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<CertificateSelectTypeView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.openCustomTabsView(url)
        }
    }
    /**
     * The sign-in URL is delivered once and then removed from the queue.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<CertificateSelectTypeView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CertificateSelectTypeView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Every override below follows this order. beforeApply records the command under its strategy
     * before the view check, so a call made while detached can still be replayed. The early return
     * then skips afterApply, which leaves one-shot commands queued until a view receives them.
     */
    override fun showCategories(categories: List<CertificateGroupModel>) {
        val command = ShowCategoriesCommand(categories)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Forwards each call directly rather than through the command's apply, so every attached
        // view receives it exactly once.
        for (view in mViews) {
            view.showCategories(categories)
        }
        // Reports the delivery to the queue. For one-shot commands this is the step that removes
        // them.
        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSelectTypeButtonEnabled(isEnabled: Boolean) {
        val command = SetSelectTypeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setSelectTypeButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Declared without default values, because a Kotlin override cannot redeclare them. Callers
     * going through the interface still get null for an omitted title or message.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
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
     * Comes from the base view interface and follows the same record-then-forward order.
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
     * A null callback is stored and forwarded as null.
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

    /**
     * Replaces any queued initMenu, so only the latest menu resource is inflated on replay.
     */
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
     * Builds SetTitle1Command, whose shared tag makes it displace a queued resource-id title.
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
     * Forwards the flag exactly as given. The last value is what a re-attached view shows.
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
     * While detached, the message stays queued and is shown on the next attach.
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
     * The Uri is stored unchanged in the command for delayed delivery.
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
     * Together with showKeyboard, the queue order decides the keyboard state a re-attached view
     * ends up with.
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
     * Last one-shot command. If no view is attached, the URL waits in the queue until one
     * attaches.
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
