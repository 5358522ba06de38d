/*
 * Forwards each call from a presenter to the attached SurveyPassingView instances and keeps a
 * queue of commands so a view that attaches later receives the same state. Each public method
 * wraps its arguments in an inner ViewCommand and passes it to mViewCommands.beforeApply so its
 * strategy can edit the queue. It returns early when no view is attached; otherwise it calls each
 * view in mViews directly, then calls afterApply. The tag and strategy given to each ViewCommand
 * decide what survives: AddToEndSingleStrategy keeps only the newest command per tag,
 * AddToEndStrategy keeps all, and OneExecutionStateStrategy drops a command once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_passing

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion

// Moxy finds the view state by this generated class name
class `SurveyPassingView$$State` : MvpViewState<SurveyPassingView>(),
    SurveyPassingView {

    /**
     * Stores the list passed in, and on replay the view receives that same list object.
     */
    inner class UpdateQuestionsListCommand(val list: List<SurveyQuestion>) : ViewCommand<SurveyPassingView>(
        "updateQuestionsList",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue is replayed to a view that attached after the original call; the
         * live path in updateQuestionsList calls the views directly instead.
         */
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.updateQuestionsList(list)
        }
    }

    override fun updateQuestionsList(list: List<SurveyQuestion>) {
        val command = UpdateQuestionsListCommand(list)
        // Must run before the no-view check: with AddToEndSingleStrategy it removes any earlier
        // "updateQuestionsList" command and queues this one, so a detached screen still gets the
        // latest list on attach.
        mViewCommands.beforeApply(command)

        // With no view attached, the command only waits in the queue and afterApply is skipped.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call now, with the same arguments the command stored.
        for (view in mViews) {
            view.updateQuestionsList(list)
        }

        // For this strategy the queue is left as it is, so the command stays for future attaches.
        mViewCommands.afterApply(command)
    }


    /**
     * Uses AddToEndStrategy, so each call adds an entry: after three calls, a newly attached view
     * receives all three in order and ends with the last title and description.
     */
    inner class SetSurveyInfoCommand(
        val title: String,
        val description: String
    ) :
        ViewCommand<SurveyPassingView>("setSurveyInfo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setSurveyInfo(title, description)
        }
    }

    /**
     * Unlike the other survey calls, the queue grows by one entry per call here, since no earlier
     * entry is removed.
     */
    override fun setSurveyInfo(title: String, description: String) {
        val command = SetSurveyInfoCommand(
            title,
            description
        )
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSurveyInfo(title, description)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Only the latest button state is queued: setEndSurveyButtonEnabled(false) followed by
     * setEndSurveyButtonEnabled(true) leaves one command, and a new view replays only true.
     */
    inner class SetEndSurveyButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<SurveyPassingView>(
        "setEndSurveyButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setEndSurveyButtonEnabled(isEnabled)
        }
    }

    override fun setEndSurveyButtonEnabled(isEnabled: Boolean) {
        val command = SetEndSurveyButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setEndSurveyButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * A null error is queued like any other value and replaces the previous error command, so
     * replay delivers null rather than an older message.
     */
    inner class SetErrorCommand(val error: String?) : ViewCommand<SurveyPassingView>(
        "setError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setError(error)
        }
    }

    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The commands from here on cover methods SurveyPassingView inherits from BaseFragmentView, so
     * the view state implements the whole interface.
     */
    inner class InitToolbarCommand : ViewCommand<SurveyPassingView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.initToolbar()
        }
    }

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
     * Keeps the callback lambda as passed, including null; the queue holds it until a later
     * initToolbarBackButton call replaces the command.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<SurveyPassingView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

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
     * clearMenu and initMenu use different tags, so neither removes the other: clearMenu,
     * initMenu(m), clearMenu leaves initMenu(m) followed by clearMenu, and replay calls them in
     * that order.
     */
    inner class ClearMenuCommand : ViewCommand<SurveyPassingView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.clearMenu()
        }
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


    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SurveyPassingView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.initMenu(menuRes)
        }
    }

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


    /**
     * Shares the tag "setTitle" with SetTitle1Command, so both overloads fill one slot:
     * setTitle(res) followed by setTitle("Results") leaves only the String command queued, and the
     * reverse order leaves only the resource one.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SurveyPassingView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setTitle(titleRes)
        }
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
     * A separate class for the String overload of setTitle, carrying the same tag as
     * SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<SurveyPassingView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setTitle(title)
        }
    }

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


    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SurveyPassingView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Repeated calls collapse to the latest value: a view attaching after
     * setProgressVisibility(true) and then setProgressVisibility(false) receives only false.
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


    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SurveyPassingView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Has its own tag, separate from progress visibility, so the latest value of each is replayed
     * in the order they were last set.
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


    /**
     * With OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it
     * once the views have run it, so the message is shown once rather than on every attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SurveyPassingView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, leaving the message queued, so it appears once on the
        // next attach instead of being lost.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }


    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SurveyPassingView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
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


    /**
     * Both text and isCountdown travel with this one-shot command; like showMessage, it runs once,
     * either now or at the next attach.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) :
        ViewCommand<SurveyPassingView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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


    /**
     * One-shot like showMessage: a popup requested while detached is shown on the next attach and
     * then dropped.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SurveyPassingView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.showBottomPopup(message)
        }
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
     * Navigation requests are one-shot, so once a view has executed one, a later reattach does not
     * repeat it.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SurveyPassingView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.navigateToBrowser(uri)
        }
    }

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
     * hideKeyboard and showKeyboard have separate tags, so both can sit in the queue:
     * showKeyboard(a), hideKeyboard, showKeyboard(b) leaves hideKeyboard then showKeyboard(b), and
     * replay runs them in that order.
     */
    inner class HideKeyboardCommand :
        ViewCommand<SurveyPassingView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.hideKeyboard()
        }
    }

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


    /**
     * viewId is passed through unchanged, and only the newest showKeyboard call is kept.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<SurveyPassingView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.showKeyboard(viewId)
        }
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


    /**
     * openCustomTabsView and openSignInScreen are each one-shot with their own tag, so a request
     * made while detached still runs once a view attaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<SurveyPassingView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.openCustomTabsView(url)
        }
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


    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<SurveyPassingView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SurveyPassingView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Same queue handling as the other one-shot methods; the url reaches each attached view
     * unchanged.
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
