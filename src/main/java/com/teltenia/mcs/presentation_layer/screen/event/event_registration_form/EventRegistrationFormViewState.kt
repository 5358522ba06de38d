/*
 * Keeps a queue of EventRegistrationFormView calls and forwards each call to every attached view,
 * following the Moxy view-state pattern. Each override builds a command and passes it to
 * mViewCommands.beforeApply so the command's strategy can update the queue. It returns early when
 * no view is attached; otherwise it calls the method on every view in mViews, then lets afterApply
 * finish the strategy. Form, date and toolbar state use AddToEndSingleStrategy, which keeps only
 * the newest command of a class. Messages, popups and navigation use OneExecutionStateStrategy,
 * which drops a command once it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.event.event_registration_form

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.adapter.event.registration_form_properties.EventRegistrationFormPropertiesAdapterItem

// Records every view call as a command so it can be replayed to views attached later.
class `EventRegistrationFormView$$State` : MvpViewState<EventRegistrationFormView>(),
    EventRegistrationFormView {

    /**
     * Every override below follows this template. The command is queued before the view check, so
     * a call made with no view attached is still recorded and replayed when a view attaches.
     * afterApply runs only after the call has reached the views.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        val command = SetSendButtonEnabledCommand(isEnabled)
        // With AddToEndSingleStrategy this removes any earlier SetSendButtonEnabledCommand and
        // appends this one, so after calls with true and then false only false is replayed.
        mViewCommands.beforeApply(command)

        // With no view attached the command stays queued and no view method is called now.
        if (hasNotView()) {
            return
        }

        // mViews may hold more than one view, and each receives the same arguments.
        mViews.forEach { it.setSendButtonEnabled(isEnabled) }

        mViewCommands.afterApply(command)
    }

    /**
     * An inner class, so each queued command keeps a reference to this state object as well as its
     * argument; the string is the command's tag.
     */
    inner class SetSendButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<EventRegistrationFormView>("setSendButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setSendButtonEnabled(isEnabled)
        }
    }

    /**
     * A null error is recorded like any other value, so setError(null) replaces an earlier message
     * in the queue and is what a reattached view receives.
     */
    override fun setError(error: String?) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setError(error) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorCommand(val error: String?) :
        ViewCommand<EventRegistrationFormView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setError(error)
        }
    }

    /**
     * Only the most recent list is replayed. The command holds the list reference it was given, so
     * if the caller mutates that list object afterwards, the replayed command sees the changed
     * contents.
     */
    override fun updateEventRegistrationFormPropertiesAdapterItemList(list: List<EventRegistrationFormPropertiesAdapterItem>) {
        val command = UpdateEventRegistrationFormPropertiesAdapterItemListCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.updateEventRegistrationFormPropertiesAdapterItemList(list) }

        mViewCommands.afterApply(command)
    }

    inner class UpdateEventRegistrationFormPropertiesAdapterItemListCommand(val list: List<EventRegistrationFormPropertiesAdapterItem>) :
        ViewCommand<EventRegistrationFormView>("updateEventRegistrationFormPropertiesAdapterItemList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.updateEventRegistrationFormPropertiesAdapterItemList(list)
        }
    }

    /**
     * This command uses AddToEndSingleStrategy rather than OneExecutionStateStrategy, so the
     * latest dialog request stays queued and is applied again to a view that attaches later.
     */
    override fun showDatePickerDialog(item: EventRegistrationFormPropertiesAdapterItem.DatePicker) {
        val command = ShowDatePickerDialogCommand(item)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showDatePickerDialog(item) }

        mViewCommands.afterApply(command)
    }

    inner class ShowDatePickerDialogCommand(val item: EventRegistrationFormPropertiesAdapterItem.DatePicker) :
        ViewCommand<EventRegistrationFormView>("showDatePickerDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.showDatePickerDialog(item)
        }
    }

    /**
     * The queue keeps one SetDateToAdapterItemCommand whatever the itemId. After
     * setDateToAdapterItem(1, a) and then setDateToAdapterItem(2, b), a reattached view receives
     * only the call for item 2.
     */
    override fun setDateToAdapterItem(itemId: Long, date: Long?) {
        val command = SetDateToAdapterItemCommand(itemId, date)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setDateToAdapterItem(itemId, date) }

        mViewCommands.afterApply(command)
    }

    inner class SetDateToAdapterItemCommand(val itemId: Long, val date: Long?) :
        ViewCommand<EventRegistrationFormView>("setDateToAdapterItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setDateToAdapterItem(itemId, date)
        }
    }

    /**
     * initToolbar takes no arguments, so repeated calls collapse to a single queued
     * InitToolbarCommand.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<EventRegistrationFormView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback lambda is stored in the command and survives in the queue, so anything it
     * captures stays reachable as long as the command does.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<EventRegistrationFormView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate command classes, and each call moves its command to the
     * end of the queue. Replay therefore keeps their last relative order: initMenu followed by
     * clearMenu replays as init, then clear.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<EventRegistrationFormView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * menuRes is kept as an Int and is resolved only by the view when the command runs.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<EventRegistrationFormView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<EventRegistrationFormView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This setTitle overload gets its own SetTitle1Command class while sharing the tag string with
     * SetTitleCommand. Because the strategy replaces commands by class, a resource title and a
     * text title can both stay queued and replay in the order they were last called.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<EventRegistrationFormView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest value is kept, so a reattached view shows the progress indicator exactly
     * when the last call passed true.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EventRegistrationFormView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EventRegistrationFormView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply. If
     * no view is attached, the early return leaves it queued, so the first view to attach shows
     * the message once and it is not repeated after that.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<EventRegistrationFormView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * As with the other visibility setters, only the last value survives in the queue.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<EventRegistrationFormView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * isCountdown travels with the text. Each call is queued separately, so two snackbars
     * requested while no view is attached are both delivered, in order, when one attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<EventRegistrationFormView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<EventRegistrationFormView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot: after it reaches a view it is removed, so restoring the screen later
     * does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<EventRegistrationFormView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are different classes, so the queue can hold one of each, and
     * replay order follows which was called last.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<EventRegistrationFormView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<EventRegistrationFormView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * url is passed through as given and, like the other navigation calls, the command is dropped
     * after it runs.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<EventRegistrationFormView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Also one-shot, so a sign-in screen requested while no view is attached opens once on the
     * next attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<EventRegistrationFormView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EventRegistrationFormView) {
            mvpView.openSignInScreen(url)
        }
    }
}
