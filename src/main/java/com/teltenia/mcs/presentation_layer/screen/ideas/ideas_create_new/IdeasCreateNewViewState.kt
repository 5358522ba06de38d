/*
 * Records each call made on IdeasCreateNewView and forwards it to every attached view, so a view
 * that attaches later can be brought up to date. Each override builds a command object and hands
 * it to mViewCommands before touching any view. It returns early when no view is attached,
 * otherwise calls the same method on each view in mViews, and then lets the queue's strategy act
 * after the call. AddToEndSingleStrategy commands keep only their latest instance for replay,
 * while OneExecutionStateStrategy commands are dropped once executed, so messages, snackbars and
 * navigation are not repeated.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_create_new

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator

/**
 * Implements the view interface itself so a presenter can call it as if it were the view; mViews
 * and mViewCommands are inherited from MvpViewState.
 */
class `IdeasCreateNewView$$State`: MvpViewState<IdeasCreateNewView>(), IdeasCreateNewView {

    /**
     * The flag is queued even when no view is attached, so it is replayed on attach; for example,
     * calling with false and then true while detached leaves only the true command queued.
     */
    override fun setSaveDraftButtonEnabled(isEnabled: Boolean) {
        val command = SetSaveDraftButtonEnabledCommand(isEnabled)

        // beforeApply must come first: it places the command in the replay queue under its
        // strategy, whether or not any view is attached right now.
        mViewCommands.beforeApply(command)

        // With no views there is nothing to call, so the method stops here with the command
        // already queued and afterApply skipped.
        if (hasNotView()) {
            return
        }

        // mViews can hold more than one view, and each receives the same value in iteration order.
        for (view in mViews) {
            view.setSaveDraftButtonEnabled(isEnabled)
        }

        // afterApply runs only after every view has been called; under AddToEndSingleStrategy it
        // leaves the command queued for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the argument so the call can be re-run on a newly attached view through apply; as an
     * inner class, each instance belongs to this state object.
     */
    inner class SetSaveDraftButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setSaveDraftButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setSaveDraftButtonEnabled(isEnabled)
        }
    }

    /**
     * Follows the same flow as the draft button: a second call replaces the first in the queue
     * rather than adding to it.
     */
    override fun setPublishButtonEnabled(isEnabled: Boolean) {
        val command = SetPublishButtonEnabledCommand(isEnabled)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPublishButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPublishButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setPublishButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setPublishButtonEnabled(isEnabled)
        }
    }

    /**
     * A null company is queued and forwarded like any other value, so a cleared selection is
     * replayed on reattach as well.
     */
    override fun setClassificator(company: IdNameModel?) {
        val command = SetClassificatorCommand(company)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setClassificator(company)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the reference it was given, so any change made to that object before
     * replay is what the view sees.
     */
    inner class SetClassificatorCommand(val company: IdNameModel?) :
        ViewCommand<IdeasCreateNewView>(
            "setClassificator",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setClassificator(company)
        }
    }

    /**
     * Facility selection has its own command class, so its latest value is kept apart from the
     * classificator, workshop and plot values.
     */
    override fun setFacility(company: IdNameModel?) {
        val command = SetFacilityCommand(company)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setFacility(company)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetFacilityCommand(val company: IdNameModel?) :
        ViewCommand<IdeasCreateNewView>(
            "setFacility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setFacility(company)
        }
    }

    /**
     * The workshop button flag is a separate command kind from setWorkshop, so each keeps its own
     * latest value in the queue.
     */
    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        val command = SetChoiceWorkshopButtonEnabledCommand(isEnabled)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setChoiceWorkshopButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetChoiceWorkshopButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setChoiceWorkshopButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setChoiceWorkshopButtonEnabled(isEnabled)
        }
    }

    /**
     * Queued before the view check like every other setter; with several views attached, each gets
     * the same company reference.
     */
    override fun setWorkshop(company: IdNameModel?) {
        val command = SetWorkshopCommand(company)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setWorkshop(company)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetWorkshopCommand(val company: IdNameModel?) :
        ViewCommand<IdeasCreateNewView>(
            "setWorkshop",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setWorkshop(company)
        }
    }

    /**
     * The place button flag is kept and replayed independently of setPlot.
     */
    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        val command = SetChoicePlaceButtonEnabledCommand(isEnabled)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setChoicePlaceButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetChoicePlaceButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setChoicePlaceButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setChoicePlaceButtonEnabled(isEnabled)
        }
    }

    /**
     * Like the other selection setters, a null value is stored and replayed unchanged.
     */
    override fun setPlot(company: IdNameModel?) {
        val command = SetPlotCommand(company)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPlot(company)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetPlotCommand(val company: IdNameModel?) :
        ViewCommand<IdeasCreateNewView>(
            "setPlot",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setPlot(company)
        }
    }

    /**
     * The list reference itself is stored, and only the last list passed survives in the queue;
     * for example, calls with two and then three collaborators replay just the three-item list.
     */
    override fun updateCollaborators(collaborators: List<IdeaCollaborator>) {
        val command = UpdateCollaboratorsCommand(collaborators)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateCollaborators(collaborators)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * An empty list is a valid argument and is replayed like any other list.
     */
    inner class UpdateCollaboratorsCommand(val collaborators: List<IdeaCollaborator>) :
        ViewCommand<IdeasCreateNewView>(
            "updateCollaborators",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.updateCollaborators(collaborators)
        }
    }

    /**
     * Only the latest visibility is replayed, so a view attaching after a true and then a false
     * call sees the progress hidden.
     */
    override fun setButtonsProgressVisible(isVisible: Boolean) {
        val command = SetButtonsProgressVisibleCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setButtonsProgressVisible(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetButtonsProgressVisibleCommand(val isVisible: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setButtonsProgressVisible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setButtonsProgressVisible(isVisible)
        }
    }

    /**
     * The command carries no arguments, yet it is still queued, so a view attaching later also
     * gets its toolbar set up.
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

    inner class InitToolbarCommand :
        ViewCommand<IdeasCreateNewView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda travels with the command to every view, including views attached later;
     * a null callback is passed through unchanged.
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

    /**
     * Holding the callback keeps whatever it captures reachable for as long as the command stays
     * queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeasCreateNewView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Queued like the setters, so a clear request is replayed on attach.
     */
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

    inner class ClearMenuCommand :
        ViewCommand<IdeasCreateNewView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.clearMenu()
        }
    }

    /**
     * The menu resource id is forwarded as an Int without any check here.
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

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasCreateNewView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This overload takes a resource id and is stored as SetTitleCommand.
     */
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasCreateNewView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This overload takes text instead of a resource id, so it uses its own command class,
     * SetTitle1Command, because the Int overload already uses SetTitleCommand.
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
     * It is passed the same name string as SetTitleCommand but is a separate class that holds a
     * String.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasCreateNewView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * This is the screen-wide progress, distinct from setButtonsProgressVisible, and each keeps
     * its own latest value.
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

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * The error visibility is kept for replay, so a reattached view shows the same error state.
     */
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Unlike the state setters, this command uses OneExecutionStateStrategy: afterApply removes it
     * once the views have shown it, so a later attach does not show the message again. While no
     * view is attached, it waits in the queue until one attaches.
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

    /**
     * The message text is held only until the command has run once.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasCreateNewView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * A persistent setting, so it uses AddToEndSingleStrategy rather than the one-shot strategy
     * used by the messages.
     */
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both text and isCountdown are held until delivery, after which the snackbar command leaves
     * the queue.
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasCreateNewView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * A one-shot popup: if several calls arrive while detached, each stays queued and each is
     * shown on attach, because this strategy does not replace earlier commands.
     */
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

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasCreateNewView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot, so reattaching never reopens the browser for a command that has
     * already run.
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

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasCreateNewView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, so the last hide request is replayed on each attach.
     * Because showKeyboard is a separate command kind, calling showKeyboard and then hideKeyboard
     * leaves both queued in that order, so a replay shows the keyboard and then hides it.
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

    inner class HideKeyboardCommand :
        ViewCommand<IdeasCreateNewView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * The viewId is stored as given and replayed on attach, so the target view id must still exist
     * in the reattached layout.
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasCreateNewView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot like navigateToBrowser, but it takes the address as a String rather than a Uri.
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

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasCreateNewView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Queued until delivered once, so a sign-in screen opened before attach is opened on attach,
     * and only once.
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
     * Holds the url until the command has run once.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasCreateNewView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasCreateNewView) {
            mvpView.openSignInScreen(url)
        }
    }
}
