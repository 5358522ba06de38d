/*
 * Implements the view interface as a Moxy view state that sits between the presenter and any
 * attached views. Each interface method wraps its arguments in a matching ViewCommand and
 * registers it in mViewCommands under that command's strategy. It then forwards the call directly
 * to every view in mViews, and finally lets the strategy finish with afterApply. A view that
 * attaches later has the queued commands replayed through their apply methods. AddToEndSingle
 * commands keep only the newest of their class, while OneExecution commands stay queued until
 * delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.CommunitySubject

/**
 * Calls made on this object while mViews is empty are recorded but not delivered; they reach a
 * view only when one attaches and the queue replays.
 */
class `CommunitySubjectsListView$$State` : MvpViewState<CommunitySubjectsListView>(), CommunitySubjectsListView {

    /**
     * Holds the list reference exactly as passed, so apply can hand the same list to a view that
     * attaches after the update.
     */
    inner class UpdateSubjectsCommand(val subjects: List<CommunitySubject>) :
        ViewCommand<CommunitySubjectsListView>(
            "updateSubjects",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.updateSubjects(subjects)
        }
    }

    override fun updateSubjects(subjects: List<CommunitySubject>) {
        val command = UpdateSubjectsCommand(subjects)
        // Registering before delivery lets the strategy drop any earlier UpdateSubjectsCommand and
        // append this one: after updates with 3 and then 5 subjects, only the 5-item list is
        // replayed.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here; the command is already queued and reaches
        // the next view that attaches.
        if (hasNotView()) return

        for(view in mViews){
            view.updateSubjects(subjects)
        }

        // Runs only after every attached view got the call; for AddToEndSingleStrategy it leaves
        // the queue as it is, unlike the one-shot commands further down.
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so repeated calls only move a single queued entry to the end of the queue.
     */
    inner class InitToolbarCommand : ViewCommand<CommunitySubjectsListView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the nullable callback as given; a null callback is replayed to later views unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<CommunitySubjectsListView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<CommunitySubjectsListView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.clearMenu()
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so each keeps its own latest
     * entry in the queue.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CommunitySubjectsListView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        // Because the strategy removes and re-appends, calling initMenu, then clearMenu, then
        // initMenu again replays as clearMenu followed by initMenu.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Covers the resource-id overload of setTitle.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CommunitySubjectsListView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Covers the String overload; it shares the "setTitle" tag but is a separate class, and
     * AddToEndSingleStrategy matches by class, so a queued title of one overload does not replace
     * one of the other.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<CommunitySubjectsListView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        // A later title of the same overload replaces the earlier one: setTitle("A") then
        // setTitle("B") leaves only "B" to replay.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunitySubjectsListView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Only the last value survives for late views: true then false leaves a single command
     * carrying false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunitySubjectsListView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Error visibility keeps its own single entry, independent of the progress command above, so
     * both flags are restored on reattach.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: the command is added in beforeApply and removed in
     * afterApply, so a message is shown once rather than on every reattach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<CommunitySubjectsListView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        // An early return here skips afterApply, so the message stays queued and is shown to the
        // next view that attaches, then removed.
        if (hasNotView()) return

        for(view in mViews){
            view.showMessage(message)
        }

        // Removes this message from the queue now that every attached view has received it.
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CommunitySubjectsListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps text and isCountdown together in one command so a delayed delivery shows both values
     * as they were passed.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<CommunitySubjectsListView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Several snackbars sent while no view is attached all stay queued and replay in call order,
     * because the one-shot strategy never merges them.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<CommunitySubjectsListView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Follows the same one-shot path: queued first, delivered to all views, then removed by
     * afterApply.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot navigation, so a view that reattaches after delivery does not open the Uri again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CommunitySubjectsListView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.navigateToBrowser(uri)
        }

        // Deletes the navigation command only after every attached view has handled it.
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<CommunitySubjectsListView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are different classes, so both can stay queued;
     * after showKeyboard(id) and then hideKeyboard, replay runs show first and hide second.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<CommunitySubjectsListView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * A new showKeyboard replaces the queued one, so only the latest viewId is replayed.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CommunitySubjectsListView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url string is passed through untouched; with no view attached it waits in the queue for
     * a single delivery.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CommunitySubjectsListView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CommunitySubjectsListView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Same one-shot flow as openCustomTabsView, but it calls openSignInScreen on the view.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in mViews){
            view.openSignInScreen(url)
        }

        // Ends the one-shot cycle; if the early return above ran, this step is skipped and the
        // command waits for a view.
        mViewCommands.afterApply(command)
    }
}
