/*
 * Records each call the presenter makes on FilterItemTextPickerView as a command object and
 * forwards it to the attached views. Each override builds its command and passes it to
 * mViewCommands.beforeApply, so the command's strategy can store it in the queue. It then returns
 * early when no view is attached; otherwise it calls the same method on every view in mViews and
 * finally calls afterApply. Commands left in the queue are replayed through their apply methods
 * when a view attaches later. A recreated screen therefore gets the latest list, title, toolbar
 * and visibility states without the presenter sending them again.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.FilterItem

/**
 * Acts as the presenter's view: it is both the view-state holder and an implementation of
 * FilterItemTextPickerView. Each interface method is paired with an inner command class whose
 * apply makes that same call on a given view.
 */
class `FilterItemTextPickerView$$State` :
    MvpViewState<FilterItemTextPickerView>(), FilterItemTextPickerView {

    /**
     * Pushes the full item list together with the subset already checked. Under
     * AddToEndSingleStrategy a newer UpdateListCommand displaces any earlier one in the queue, so
     * a view attaching later gets only the latest pair.
     */
    override fun updateList(list: List<FilterItem>, checkedList: List<FilterItem>) {
        val command = UpdateListCommand(list, checkedList)
        // The command is queued before the view check, so the call is remembered even when nothing
        // is attached yet.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here: the command stays queued for replay and
        // afterApply is skipped.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call, in the order held by mViews.
        for (mView in mViews) {
            mView.updateList(list, checkedList)
        }

        // afterApply runs only after all views have been served, so the command's strategy tidies
        // the queue once the call has been delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the two lists at call time; apply replays them unchanged on whatever view attaches
     * later.
     */
    inner class UpdateListCommand(
        val list: List<FilterItem>,
        val checkedList: List<FilterItem>
    ) : ViewCommand<FilterItemTextPickerView>("updateList", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.updateList(list, checkedList)
        }
    }

    /**
     * Only the latest count and text pair is kept for replay, so a view attaching later does not
     * receive intermediate counts.
     */
    override fun updateCheckedButtonText(count: Int, text: String) {
        val command = UpdateCheckedButtonTextCommand(count, text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.updateCheckedButtonText(count, text)
        }

        mViewCommands.afterApply(command)
    }

    inner class UpdateCheckedButtonTextCommand(
        val count: Int,
        val text: String
    ) : ViewCommand<FilterItemTextPickerView>(
        "updateCheckedButtonText",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.updateCheckedButtonText(count, text)
        }
    }

    /**
     * The command stays in the queue after delivery, so a recreated view gets the reset button
     * back in its last visibility state.
     */
    override fun setResetButtonVisibility(visible: Boolean) {
        val command = SetResetButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setResetButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetResetButtonVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<FilterItemTextPickerView>(
        "setResetButtonVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.setResetButtonVisibility(visible)
        }
    }

    /**
     * Takes no arguments, so every InitToolbarCommand is alike. Keeping the latest one means the
     * toolbar setup runs again on each view that attaches.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<FilterItemTextPickerView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback is nullable and is stored and forwarded as given, so a null reaches the view
     * unchanged on both live delivery and replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<FilterItemTextPickerView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate commands, and each new one is moved to the end of the
     * queue. Replay therefore keeps the order of their latest calls: clearMenu then initMenu(x)
     * replays as clearMenu followed by initMenu(x).
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<FilterItemTextPickerView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Only the most recent menuRes is replayed; an earlier InitMenuCommand is dropped from the
     * queue.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<FilterItemTextPickerView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * The two setTitle overloads take either a string resource id or a ready string. They use
     * distinct command classes, SetTitleCommand and SetTitle1Command, which share the tag
     * "setTitle".
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<FilterItemTextPickerView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Command for the String overload; apply replays the exact title text.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<FilterItemTextPickerView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress and error visibility are separate queued states, so both flags are restored
     * independently when a view reattaches.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilterItemTextPickerView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilterItemTextPickerView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the command stays in the queue only until it has been
     * delivered once. A message shown while a view is attached is not shown again after
     * recreation, and one sent while detached waits for the next view.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<FilterItemTextPickerView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Replayed on reattach like the other visibility flags.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilterItemTextPickerView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Also one-shot: isCountdown is passed to the view unchanged, and the snackbar is not replayed
     * after it has been shown once.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<FilterItemTextPickerView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<FilterItemTextPickerView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot too, so opening the browser is not repeated when the screen is
     * recreated.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<FilterItemTextPickerView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Unlike the navigation calls, keyboard hide and show use AddToEndSingleStrategy and so are
     * replayed to a newly attached view.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<FilterItemTextPickerView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the latest viewId is kept for replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<FilterItemTextPickerView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Both URL-opening calls are one-shot: the url is delivered once and then dropped from the
     * queue.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<FilterItemTextPickerView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (mView in mViews) {
            mView.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the url until the single delivery that OneExecutionStateStrategy allows.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<FilterItemTextPickerView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: FilterItemTextPickerView) {
            mvpView.openSignInScreen(url)
        }
    }
}
