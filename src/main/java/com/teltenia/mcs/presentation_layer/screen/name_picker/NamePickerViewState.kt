/*
 * Stands between the presenter and the attached NamePickerView instances, and records each view
 * call as a command object so it can be replayed to views that attach later. Every override
 * follows the same path: build a command, pass it to mViewCommands.beforeApply, return if no view
 * is attached, call the same method on each view in mViews, and then call afterApply. The strategy
 * class on each command decides what stays queued. AddToEndSingleStrategy keeps only the newest
 * command of its type, and OneExecutionStateStrategy drops a command once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.name_picker

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel

/**
 * Implements NamePickerView itself, so a presenter can call this object as if it were the view;
 * mViews and mViewCommands are inherited from MvpViewState.
 */
class `NamePickerView$$State`  : MvpViewState<NamePickerView>(), NamePickerView{
    override fun updateFiltersList(namePickerModelList: List<NamePickerModel>) {
        val command = UpdateFiltersListCommand(namePickerModelList)
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost: it waits in mViewCommands until a view attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips both the dispatch and afterApply, so the command stays in the queue
        // for the next view that attaches.
        if (hasNotView()) {
            return
        }
        // When several views are attached, each one gets the same call, in mViews iteration order.
        for (view in mViews) {
            view.updateFiltersList(namePickerModelList)
        }
        // afterApply runs only after every view has been updated; an AddToEndSingleStrategy
        // command stays queued afterwards, so a view that attaches later still gets the newest
        // filter list.
        mViewCommands.afterApply(command)
    }

    override fun updateApplyButtonState(enabled: Boolean) {
        val command = UpdateApplyButtonStateCommand(enabled)
        // Only the last enabled value stays queued: after calls with true and then false, a view
        // that attaches later is shown false.
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateApplyButtonState(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list for replay; each new filters update replaces the previous one in the queue,
     * so three updates in a row leave one command carrying the third list.
     */
    inner class UpdateFiltersListCommand(val namePickerModelList: List<NamePickerModel>) :
        ViewCommand<NamePickerView>("updateFiltersList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.updateFiltersList(namePickerModelList)
        }
    }
    inner class UpdateApplyButtonStateCommand(val enabled: Boolean) :
        ViewCommand<NamePickerView>("updateApplyButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.updateApplyButtonState(enabled)
        }
    }

    /**
     * Toolbar setup stays in the queue, so each newly attached view, for example after it is
     * recreated, runs initToolbar again.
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
        ViewCommand<NamePickerView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.initToolbar()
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
     * callback may be null; it is stored and passed on unchanged, so a replay hands the view the
     * same null or lambda.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<NamePickerView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.initToolbarBackButton(iconRes, callback)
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

    /**
     * clearMenu and initMenu are separate command types, and each replaces only its own earlier
     * entry at the end of the queue: clearMenu, then initMenu, then clearMenu again leaves the
     * queue as [initMenu, clearMenu], and a new view replays them in that order.
     */
    inner class ClearMenuCommand :
        ViewCommand<NamePickerView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.clearMenu()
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
     * menuRes is a resource id passed through as given; only the most recent one is replayed.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<NamePickerView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.initMenu(menuRes)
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<NamePickerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The String overload of setTitle needs its own command class, SetTitle1Command, next to
     * SetTitleCommand for the resource-id overload.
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
     * Uses the same "setTitle" tag as SetTitleCommand, but it is a separate command class.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<NamePickerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the last visibility value stays queued, so a view that attaches later shows progress
     * only if the latest call passed true.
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
        ViewCommand<NamePickerView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Works the same way as progress visibility: the newest value replaces the earlier one and is
     * replayed on attach.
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
        ViewCommand<NamePickerView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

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
     * OneExecutionStateStrategy makes the message one-shot. If no view is attached, it waits in
     * the queue; the first attach runs it and afterApply removes it, so a second attach does not
     * show it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<NamePickerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.showMessage(message)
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
     * Bottom menu visibility is kept as state, so it is reapplied to every view that attaches,
     * with the latest value winning.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NamePickerView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.initBottomMenuVisibility(isVisible)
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
     * Holds text and isCountdown for a single delivery; like showMessage, the snackbar is not
     * shown again after it has run once.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<NamePickerView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.showAccentSnackbar(text, isCountdown)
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
     * Runs once per call; two popups requested while no view is attached both stay queued and both
     * appear on the next attach, in call order.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<NamePickerView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.showBottomPopup(message)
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
     * Navigation is one-shot: a uri queued while no view is attached opens once on the next
     * attach, not on every later reattach.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<NamePickerView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.navigateToBrowser(uri)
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
     * hideKeyboard and showKeyboard are separate command types, so both can sit in the queue; on
     * replay the more recent of the two runs last, because each new call moves its type to the
     * end.
     */
    inner class HideKeyboardCommand :
        ViewCommand<NamePickerView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.hideKeyboard()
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
     * Each new showKeyboard replaces the queued one, so only the last requested viewId is
     * replayed.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<NamePickerView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.showKeyboard(viewId)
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

    /**
     * The url is delivered once and then dropped from the queue, like navigateToBrowser.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<NamePickerView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.openCustomTabsView(url)
        }
    }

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
     * A separate one-shot type from OpenCustomTabsViewCommand, so both can be pending; two sign-in
     * calls made while no view is attached both run on attach, in call order.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<NamePickerView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NamePickerView) {
            mvpView.openSignInScreen(url)
        }
    }

}
