/*
 * Implements IdeaEditView as a recorder placed between the presenter and the real views. Each call
 * is wrapped in a ViewCommand and passed to the inherited queue through beforeApply. It is then
 * forwarded to every view in mViews and passed to afterApply. The queue's strategy decides what
 * survives: AddToEndSingle commands stay queued as the newest one of their class, while
 * OneExecution commands are dropped after they are delivered. The inner command classes capture
 * the arguments and repeat the same call in apply. The same pattern covers the screen's own
 * methods and the ones IdeaEditView gets through BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest

// Records each call as a command and forwards it to all attached views,
// so views attached later get the saved state replayed.
class `IdeaEditView$$State`: MvpViewState<IdeaEditView>(), IdeaEditView {
    /**
     * beforeApply runs before the view check, so the command is queued even while no view is
     * attached; an earlier UpdateIdeaViewCommand is removed, so only the newest request is
     * replayed.
     */
    override fun updateIdeaView(request: UpdateIdeaRequest) {
        val updateIdeaViewCommand = UpdateIdeaViewCommand(request)
        mViewCommands.beforeApply(updateIdeaViewCommand)
        // With no view attached, nothing is delivered now and afterApply is skipped; for
        // AddToEndSingle that changes nothing, since the command stays queued either way.
        if( hasNotView() ) {
            return
        }
        // Every attached view receives the same request object, in the order of mViews.
        for( view in mViews) {
            view.updateIdeaView(request)
        }
        // For this strategy afterApply leaves the command in the queue, which is what lets a later
        // view get it on attach.
        mViewCommands.afterApply(updateIdeaViewCommand)
    }

    /**
     * A null company is queued and forwarded like any other value, so a later null replaces an
     * earlier selection in the replay queue.
     */
    override fun setClassificator(company: IdNameModel?) {
        val setClassificatorCommand = SetClassificatorCommand(company)
        mViewCommands.beforeApply(setClassificatorCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setClassificator(company)
        }
        mViewCommands.afterApply(setClassificatorCommand)
    }

    /**
     * Facility, workshop and plot each have their own command class, so replacing one leaves the
     * others alone. Example: setFacility(a), setWorkshop(b), setFacility(null) leaves the queue
     * holding SetWorkshopCommand(b) and then SetFacilityCommand(null), because the replaced
     * command is added again at the end.
     */
    override fun setFacility(company: IdNameModel?) {
        val setFacilityCommand = SetFacilityCommand(company)
        mViewCommands.beforeApply(setFacilityCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setFacility(company)
        }
        mViewCommands.afterApply(setFacilityCommand)
    }

    /**
     * Only the last enabled state survives: true followed by false leaves one command carrying
     * false for a re-attached view.
     */
    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        val setChoiceWorkshopButtonEnabledCommand = SetChoiceWorkshopButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(setChoiceWorkshopButtonEnabledCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setChoiceWorkshopButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(setChoiceWorkshopButtonEnabledCommand)
    }

    override fun setWorkshop(company: IdNameModel?) {
        val setWorkshopCommand = SetWorkshopCommand(company)
        mViewCommands.beforeApply(setWorkshopCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setWorkshop(company)
        }
        mViewCommands.afterApply(setWorkshopCommand)
    }

    /**
     * Queued separately from setChoiceWorkshopButtonEnabled, so on replay each button gets its own
     * last state.
     */
    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        val setChoicePlaceButtonEnabledCommand = SetChoicePlaceButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(setChoicePlaceButtonEnabledCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setChoicePlaceButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(setChoicePlaceButtonEnabledCommand)
    }

    override fun setPlot(company: IdNameModel?) {
        val setPlotCommand = SetPlotCommand(company)
        mViewCommands.beforeApply(setPlotCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setPlot(company)
        }
        mViewCommands.afterApply(setPlotCommand)
    }

    /**
     * The command keeps the list reference as given and nothing here copies it, so a replay shows
     * whatever that list holds at replay time.
     */
    override fun updateCollaborators(collaborators: List<IdeaCollaborator>) {
        val updateCollaboratorsCommand = UpdateCollaboratorsCommand(collaborators)
        mViewCommands.beforeApply(updateCollaboratorsCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.updateCollaborators(collaborators)
        }
        mViewCommands.afterApply(updateCollaboratorsCommand)
    }

    /**
     * Queued as OneExecution. If no view is attached, the early return skips afterApply, so the
     * command waits and reaches the next view that attaches. When views are attached, afterApply
     * removes it, so a view recreated afterwards does not get this file list again.
     */
    override fun updateAttachedFiles(files: List<MediaFile>) {
        val updateAttachedFilesCommand = UpdateAttachedFilesCommand(files)
        mViewCommands.beforeApply(updateAttachedFilesCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.updateAttachedFiles(files)
        }
        mViewCommands.afterApply(updateAttachedFilesCommand)
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        val setSaveButtonEnabledCommand = SetSaveButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(setSaveButtonEnabledCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setSaveButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(setSaveButtonEnabledCommand)
    }

    /**
     * Kept apart from setSaveButtonEnabled. A re-attached view gets the last value of each, in the
     * order they were last set.
     */
    override fun setButtonProgressVisible(isVisible: Boolean) {
        val setButtonProgressVisibleCommand = SetButtonProgressVisibleCommand(isVisible)
        mViewCommands.beforeApply(setButtonProgressVisibleCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setButtonProgressVisible(isVisible)
        }
        mViewCommands.afterApply(setButtonProgressVisibleCommand)
    }

    /**
     * With no arguments, a repeat call only moves the single InitToolbarCommand to the end of the
     * queue.
     */
    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * The queued command holds the callback lambda, so it stays referenced for as long as the
     * command stays in the view state.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are queued as separate classes, so replay follows the
     * order of their latest calls. Example: initMenu(m) and then clearMenu() replays the init
     * first and the clear second.
     */
    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(clearMenuCommand)
    }

    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * The two setTitle overloads use different command classes, so both can stay queued. Example:
     * setTitle(res) then setTitle("x") replays the resource form first and the string form second.
     */
    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(setTitleCommand)
    }

    override fun setTitle(title: String) {
        val setTitle1Command = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitle1Command)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(setTitle1Command)
    }

    /**
     * The progress and error visibility flags are queued independently, each keeping only its
     * newest value.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    /**
     * OneExecution: when views are attached, the message is shown once and removed; when none are,
     * it waits for the next attach and is not shown again after that.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * AddToEndSingle, so the last visibility is reapplied to any view that attaches later.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * Both arguments are captured together. As a OneExecution command, the snackbar is not shown
     * again to a recreated view once it has been delivered.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    /**
     * Delivered once like showMessage: queued while no view is attached and removed after
     * delivery.
     */
    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(showBottomPopupCommand)
    }

    /**
     * A OneExecution command, so after delivery the browser is not reopened when the view is
     * recreated.
     */
    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * hideKeyboard and showKeyboard are kept as separate classes. showKeyboard(id) followed by
     * hideKeyboard() therefore replays both, show first and then hide.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(hideKeyboardCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * Delivered once; if no view is attached, the URL waits in the queue until one attaches.
     */
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * Same one-time delivery as openCustomTabsView: the command is removed after it is applied to
     * attached views.
     */
    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)
        if( hasNotView() ) {
            return
        }
        for( view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(openSignInScreenCommand)
    }


    /**
     * Each command pairs a tag with a strategy class and captures the arguments. apply repeats the
     * original call on one view when the queue replays it. As an inner class, each command also
     * refers to this view state.
     */
    inner class UpdateIdeaViewCommand(
        val request: UpdateIdeaRequest
    ): ViewCommand<IdeaEditView>(
        "updateIdeaView",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is called for each queued command when a view is restored, using the captured
         * request rather than a fresh one.
         */
        override fun apply(mvpView: IdeaEditView) {
            mvpView.updateIdeaView(request)
        }
    }

    /**
     * The captured company may be null, and it is replayed as null.
     */
    inner class SetClassificatorCommand(
        val company: IdNameModel?
    ): ViewCommand<IdeaEditView>(
        "setClassificator",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setClassificator(company)
        }
    }

    inner class SetFacilityCommand(
        val company: IdNameModel?
    ): ViewCommand<IdeaEditView>(
        "setFacility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setFacility(company)
        }
    }

    inner class SetChoiceWorkshopButtonEnabledCommand(
        val isEnabled: Boolean
    ): ViewCommand<IdeaEditView>(
        "setChoiceWorkshopButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setChoiceWorkshopButtonEnabled(isEnabled)
        }
    }

    inner class SetWorkshopCommand(
        val company: IdNameModel?
    ): ViewCommand<IdeaEditView>(
        "setWorkshop",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setWorkshop(company)
        }
    }

    inner class SetChoicePlaceButtonEnabledCommand(
        val isEnabled: Boolean
    ): ViewCommand<IdeaEditView>(
        "setChoicePlaceButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setChoicePlaceButtonEnabled(isEnabled)
        }
    }

    inner class SetPlotCommand(
        val company: IdNameModel?
    ): ViewCommand<IdeaEditView>(
        "setPlot",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setPlot(company)
        }
    }

    /**
     * Keeps the same list reference that updateCollaborators received.
     */
    inner class UpdateCollaboratorsCommand(
        val collaborators: List<IdeaCollaborator>
    ): ViewCommand<IdeaEditView>(
        "updateCollaborators",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.updateCollaborators(collaborators)
        }
    }

    /**
     * The only IdeaEditView-specific command using OneExecutionStateStrategy, which makes the
     * queue remove it after delivery instead of keeping it for replay.
     */
    inner class UpdateAttachedFilesCommand(
        val files: List<MediaFile>
    ): ViewCommand<IdeaEditView>(
        "updateAttachedFiles",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.updateAttachedFiles(files)
        }
    }

    inner class SetSaveButtonEnabledCommand(
        val isEnabled: Boolean
    ): ViewCommand<IdeaEditView>(
        "setSaveButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setSaveButtonEnabled(isEnabled)
        }
    }

    inner class SetButtonProgressVisibleCommand(
        val isVisible: Boolean
    ): ViewCommand<IdeaEditView>(
        "setButtonProgressVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setButtonProgressVisible(isVisible)
        }
    }

    inner class InitToolbarCommand:
        ViewCommand<IdeaEditView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the nullable callback next to the icon resource, so replay restores both together.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ): ViewCommand<IdeaEditView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand:
        ViewCommand<IdeaEditView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ):
        ViewCommand<IdeaEditView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ):
        ViewCommand<IdeaEditView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand, but AddToEndSingle matches commands by
     * class, so the two do not replace each other.
     */
    inner class SetTitle1Command(
        val title: String
    ):
        ViewCommand<IdeaEditView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ):
        ViewCommand<IdeaEditView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ):
        ViewCommand<IdeaEditView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecution, so afterApply drops it once an attached view has shown the message.
     */
    inner class ShowMessageCommand(
        val message: String
    ):
        ViewCommand<IdeaEditView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ):
        ViewCommand<IdeaEditView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Stores text and isCountdown so a delayed delivery uses the values from the original call.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ):
        ViewCommand<IdeaEditView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ):
        ViewCommand<IdeaEditView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until delivery; after the command is applied it leaves the queue.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ):
        ViewCommand<IdeaEditView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand:
        ViewCommand<IdeaEditView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Replays with the same viewId that was passed to showKeyboard.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ):
        ViewCommand<IdeaEditView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ):
        ViewCommand<IdeaEditView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The last OneExecution command: it is queued until some view applies it, then removed.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ):
        ViewCommand<IdeaEditView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeaEditView) {
            mvpView.openSignInScreen(url)
        }
    }
}
