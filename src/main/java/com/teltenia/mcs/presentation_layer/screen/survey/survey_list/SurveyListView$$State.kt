/*
 * Records each call made on the survey list view as a command object and passes it on to every
 * attached view. A view that attaches later, or is recreated, can then be brought up to date from
 * the stored commands. Every override runs the same steps in the same order: it builds the
 * command, passes it to mViewCommands.beforeApply, stops if no view is attached, calls the views
 * directly, and finally calls afterApply. Each inner command class holds the call's arguments and
 * names the strategy that decides how the command sits in the shared queue.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.survey.Survey

/**
 * Implements SurveyListView itself, so a presenter calls it like a real view. mViews and
 * mViewCommands come from MvpViewState and are shared by every method below.
 */
class `SurveyListView$$State` : MvpViewState<SurveyListView>(), SurveyListView {

    override fun updateList(list: List<Survey>) {
        val command = UpdateListCommand(list)
        // beforeApply runs first and on every call. With AddToEndSingleStrategy it removes any
        // queued command of the same class and appends this one, so only the latest list is kept
        // for replay.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns here. The command stays queued and afterApply
        // is skipped, so the call reaches a view only when one attaches and the queue is replayed.
        if (hasNotView()) return
        for (view in mViews) {
            view.updateList(list)
        }
        // afterApply lets the strategy adjust the queue once the views have received the call.
        // Under AddToEndSingleStrategy the command is left in place for later replay.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag names the view method it stands for, and the strategy class decides how the queue
     * treats it. apply simply repeats the original call with the stored argument.
     */
    open inner class UpdateListCommand(val list: List<Survey>) : ViewCommand<SurveyListView>("updateList", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.updateList(list)
        }
    }

    override fun showError(errorText: String?) {
        val command = ShowErrorCommand(errorText)
        mViewCommands.beforeApply(command)
        // The error text is queued as given, including null, so the last error shown is shown
        // again to a view that re-attaches.
        if (hasNotView()) return
        for (view in mViews) {
            view.showError(errorText)
        }
        mViewCommands.afterApply(command)
    }

    open inner class ShowErrorCommand(val errorText: String?) : ViewCommand<SurveyListView>("showError", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.showError(errorText)
        }
    }

    override fun setSwipeRefreshVisibility(visible: Boolean) {
        val command = SetSwipeRefreshVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        // Only the last visibility value survives in the queue. For example, calls with true and
        // then false leave a single false command, so a recreated view does not show a stuck
        // refresh spinner.
        if (hasNotView()) return
        for (view in mViews) {
            view.setSwipeRefreshVisibility(visible)
        }
        mViewCommands.afterApply(command)
    }

    open inner class SetSwipeRefreshVisibilityCommand(val visible: Boolean) : ViewCommand<SurveyListView>("setSwipeRefreshVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.setSwipeRefreshVisibility(visible)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    open inner class InitToolbarCommand : ViewCommand<SurveyListView>("initToolbar", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored inside the command. It stays referenced for as long as the
     * command is queued and is handed to every view on replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    open inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<SurveyListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    open inner class ClearMenuCommand : ViewCommand<SurveyListView>("clearMenu", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    open inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SurveyListView>("initMenu", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Both setTitle overloads share the tag "setTitle" but use different command classes. The
     * strategy matches by class, so a resource title and a text title can both be queued, and on
     * replay the one called last is applied last.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    open inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SurveyListView>("setTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept as a separate class from SetTitleCommand so that a text title does not remove a queued
     * resource title, and the reverse also holds.
     */
    open inner class SetTitle1Command(val title: String) : ViewCommand<SurveyListView>("setTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    open inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SurveyListView>("setProgressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Progress and error visibility are stored as separate latest values, so replay restores both
     * flags independently.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    open inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SurveyListView>("setErrorVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        // ShowMessageCommand uses OneExecutionStateStrategy. It is appended to the queue and, once
        // a view has received it, removed in afterApply. A message therefore appears once and is
        // not repeated when the view re-attaches.
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * When no view is attached, this one-shot command waits in the queue and is delivered to the
     * next view that attaches.
     */
    open inner class ShowMessageCommand(val message: String) : ViewCommand<SurveyListView>("showMessage", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    open inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<SurveyListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        // The snackbar is one-shot as well. Its text and countdown flag are delivered once, and
        // two calls made while detached are both kept and shown in order.
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    open inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<SurveyListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        // Popups use the one-shot strategy, so each call produces at most one delivery after a
        // view has received it.
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    open inner class ShowBottomPopupCommand(val message: String) : ViewCommand<SurveyListView>("showBottomPopup", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        // Navigation is one-shot, so recreating the screen does not open the browser again with
        // the same uri.
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    open inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<SurveyListView>("navigateToBrowser", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        // Hiding the keyboard is kept as a latest-state command, so a re-attached view hides it
        // again on replay.
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    open inner class HideKeyboardCommand : ViewCommand<SurveyListView>("hideKeyboard", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        // ShowKeyboardCommand and HideKeyboardCommand are different classes, so both may stay
        // queued. On replay they run in the order they were last called, and the later call
        // decides the final keyboard state.
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    open inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<SurveyListView>("showKeyboard", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        // Opening a custom tab is one-shot, so the url is opened once and not again after the view
        // is recreated.
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    open inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<SurveyListView>("openCustomTabsView", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        // Like the other navigation calls, the sign-in screen opens once per call and is then
        // dropped from the queue after delivery.
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    open inner class OpenSignInScreenCommand(val url: String) : ViewCommand<SurveyListView>("openSignInScreen", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: SurveyListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
