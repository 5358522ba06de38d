/*
 * Sits between callers and the consultation detail views. Each method wraps its call in a
 * ViewCommand, passes it to the mViewCommands queue, then forwards the call to every view in
 * mViews. The order is fixed: build the command, beforeApply, return if no view is attached, call
 * each view, then afterApply. The command's strategy class decides what the queue keeps, and kept
 * commands are run through apply() when a view attaches. Methods inherited from BaseFragmentView
 * follow the same pattern with their own strategies.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.hr_consultations.HrAssessmentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Inherits the attached-view collection mViews and the replay queue mViewCommands from
 * MvpViewState; every override below reads mViews and updates mViewCommands.
 */
class `HrConsultationDetailedView$$State` :
    MvpViewState<HrConsultationDetailedView>(),
    HrConsultationDetailedView {
    override fun showHrConsultationDetailed(hrConsulation: HrConsultationModel) {
        val command =
            ShowHrConsultationDetailedCommand(hrConsulation)
        // beforeApply runs before the view check so the strategy records the command even when
        // nothing is attached; under AddToEndStrategy the command is appended to the queue.
        mViewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here skips both the forwarding
        // and afterApply, leaving the queue as beforeApply set it.
        if (hasNotView()) {
            return
        }
        // Live views get a direct call rather than command.apply, so the command object is only
        // used when the queue replays it.
        for (view in mViews) {
            view.showHrConsultationDetailed(hrConsulation)
        }
        // afterApply runs once every view has handled the call; AddToEndStrategy removes nothing
        // here, so the command stays queued.
        mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndStrategy, so repeated calls pile up: loading consultation A then B leaves
     * two commands, and a view attaching later is shown A and then B.
     */
    inner class ShowHrConsultationDetailedCommand(val hrConsulation: HrConsultationModel) :
        ViewCommand<HrConsultationDetailedView>("showHrConsultationDetailed", AddToEndStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showHrConsultationDetailed(
                hrConsulation
            )
        }
    }

    /**
     * Every error string is kept: after three failures a newly attached view receives setError
     * three times, in the order they happened.
     */
    override fun setError(error: String) {
        val command =
            SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(val error: String) :
        ViewCommand<HrConsultationDetailedView>("setError", AddToEndStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.setError(error)
        }
    }

    /**
     * Each assessment update is appended like the consultation itself, so a reattached view
     * replays every rating change in sequence, not just the last one.
     */
    override fun updateRatingView(assessment: HrAssessmentModel) {
        val command =
            UpdateRatingViewCommand(assessment)
        mViewCommands.beforeApply(command)
        // A missing view does not lose the rating, because beforeApply has already queued the
        // command before this check.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateRatingView(assessment)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateRatingViewCommand(val assessment: HrAssessmentModel) :
        ViewCommand<HrConsultationDetailedView>("updateRatingView", AddToEndStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.updateRatingView(
                assessment
            )
        }
    }

    /**
     * No defaults are redeclared here; the interface supplies null for title and message, so
     * showInfoDialog(status) arrives with two nulls that are forwarded unchanged.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val command =
            ShowInfoDialogCommand(
                status, title, message
            )
        // The command still goes through beforeApply even though SkipStrategy stores nothing,
        // keeping the sequence identical to the other methods.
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
     * SkipStrategy keeps nothing in the queue, so a dialog requested while no view is attached is
     * dropped and never shown later.
     */
    inner class ShowInfoDialogCommand(
        val status: InfoDialog.Status,
        val title: String?,
        val message: String?
    ) :
        ViewCommand<HrConsultationDetailedView>("showInfoDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showInfoDialog(
                status, title, message
            )
        }
    }

    /**
     * Every attached view receives the same Intent instance; with no view attached the intent is
     * not stored, because the command uses SkipStrategy.
     */
    override fun openUrlBrowserIntent(intent: Intent) {
        val command =
            OpenUrlBrowserIntentCommand(intent)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openUrlBrowserIntent(intent)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenUrlBrowserIntentCommand(val intent: Intent) :
        ViewCommand<HrConsultationDetailedView>("openUrlBrowserIntent", SkipStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.openUrlBrowserIntent(
                intent
            )
        }
    }

    /**
     * Skipped like the other dialogs: the confirmation appears only on views attached at the
     * moment of the call.
     */
    override fun showCancelConfirmDialog() {
        val command =
            ShowCancelConfirmDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showCancelConfirmDialog()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowCancelConfirmDialogCommand :
        ViewCommand<HrConsultationDetailedView>("showCancelConfirmDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showCancelConfirmDialog()
        }
    }

    /**
     * Follows the same sequence, but beforeApply replaces any earlier UpdateStatusCommand instead
     * of appending another.
     */
    override fun updateStatus(status: HrExtraInfoModel) {
        val command =
            UpdateStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateStatus(status)
        }
        // afterApply under AddToEndSingleStrategy changes nothing, so the single status command
        // stays available to any view that attaches next.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest status is kept, so a view attaching after this call still receives it.
     */
    inner class UpdateStatusCommand(val status: HrExtraInfoModel) :
        ViewCommand<HrConsultationDetailedView>("updateStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.updateStatus(
                status
            )
        }
    }

    /**
     * The request code reaches the view unchanged; under SkipStrategy a request made with no view
     * attached is lost rather than replayed.
     */
    override fun requestPermission(requestCode: Int) {
        val command =
            RequestPermissionCommand(requestCode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.requestPermission(requestCode)
        }
        mViewCommands.afterApply(command)
    }

    inner class RequestPermissionCommand(val requestCode: Int) :
        ViewCommand<HrConsultationDetailedView>("requestPermission", SkipStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.requestPermission(
                requestCode
            )
        }
    }

    /**
     * From here down the methods come from BaseFragmentView and use the same build, beforeApply,
     * check, forward, afterApply sequence.
     */
    override fun initToolbar() {
        val command =
            InitToolbarCommand()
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
     * Under AddToEndSingleStrategy only the most recent toolbar initialisation stays queued, so
     * repeated calls are not replayed twice.
     */
    inner class InitToolbarCommand :
        ViewCommand<HrConsultationDetailedView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.initToolbar()
        }
    }

    /**
     * A later call replaces the queued command, so replay always uses the newest iconRes and
     * callback pair.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command =
            InitToolbarBackButtonCommand(iconRes, callback)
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
     * The queued command holds the callback lambda, so while it stays in the queue a reattached
     * view gets the same callback instance.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<HrConsultationDetailedView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.initToolbarBackButton(
                iconRes,
                callback
            )
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, each keeping only its own latest call
     * in the queue.
     */
    override fun clearMenu() {
        val command =
            ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<HrConsultationDetailedView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command =
            InitMenuCommand(menuRes)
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
     * menuRes is passed as given; a later initMenu replaces the queued one, so only the last menu
     * resource is replayed.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<HrConsultationDetailedView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.initMenu(
                menuRes
            )
        }
    }

    override fun setTitle(titleRes: Int) {
        val command =
            SetTitleCommand(titleRes)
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
     * Both setTitle overloads share the tag setTitle but need separate command classes:
     * SetTitleCommand for a resource id and SetTitle1Command for a string.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<HrConsultationDetailedView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.setTitle(
                titleRes
            )
        }
    }

    override fun setTitle(title: String) {
        val command =
            SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<HrConsultationDetailedView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.setTitle(
                title
            )
        }
    }

    /**
     * Only the latest visibility is kept: calling with true and then false leaves one command, and
     * a reattached view receives false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HrConsultationDetailedView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.setProgressVisibility(
                isVisible
            )
        }
    }

    /**
     * Same single-entry rule as progress visibility; the last isVisible value is what a new view
     * gets.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command =
            SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HrConsultationDetailedView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.setErrorVisibility(
                isVisible
            )
        }
    }

    /**
     * With no view attached the early return skips afterApply, so the message stays queued until a
     * view attaches.
     */
    override fun showMessage(message: String) {
        val command =
            ShowMessageCommand(message)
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
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply, so
     * each message is shown once: immediately if a view is attached, otherwise on the next attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<HrConsultationDetailedView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showMessage(
                message
            )
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command =
            InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<HrConsultationDetailedView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.initBottomMenuVisibility(
                isVisible
            )
        }
    }

    /**
     * text and isCountdown travel together in one command; like showMessage, it is delivered once,
     * either now or when a view next attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command =
            ShowAccentSnackbarCommand(
                text, isCountdown
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<HrConsultationDetailedView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showAccentSnackbar(
                text, isCountdown
            )
        }
    }

    override fun showBottomPopup(message: String) {
        val command =
            ShowBottomPopupCommand(message)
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
     * One-shot like the snackbar: a popup queued while no view is attached is shown on attach and
     * then removed from the queue.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<HrConsultationDetailedView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showBottomPopup(
                message
            )
        }
    }

    /**
     * The Uri is forwarded as is; with no view attached the navigation waits in the queue and runs
     * once when a view attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command =
            NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<HrConsultationDetailedView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.navigateToBrowser(
                uri
            )
        }
    }

    override fun hideKeyboard() {
        val command =
            HideKeyboardCommand()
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
     * Only the latest hideKeyboard call stays queued for replay; it is tracked apart from
     * showKeyboard, which has its own command class.
     */
    inner class HideKeyboardCommand :
        ViewCommand<HrConsultationDetailedView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is passed through unchanged; only the last requested id stays queued, so a reattached
     * view receives that one.
     */
    override fun showKeyboard(viewId: Int) {
        val command =
            ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<HrConsultationDetailedView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.showKeyboard(
                viewId
            )
        }
    }

    /**
     * The url is forwarded unchanged; a call made with no view attached opens once when a view
     * attaches, and is then removed.
     */
    override fun openCustomTabsView(url: String) {
        val command =
            OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<HrConsultationDetailedView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.openCustomTabsView(
                url
            )
        }
    }

    override fun openSignInScreen(url: String) {
        val command =
            OpenSignInScreenCommand(url)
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
     * One-shot like openCustomTabsView: replay of a sign-in request happens at most once per call,
     * even if views attach and detach repeatedly afterwards.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<HrConsultationDetailedView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: HrConsultationDetailedView) {
            mvpView.openSignInScreen(
                url
            )
        }
    }
}
