/*
 * Sits between the presenter and any attached ProfileView. Each method wraps its arguments in a
 * command object and lets the inherited command list store or drop that command according to its
 * strategy. It then forwards the call to every view currently attached. Stored commands are
 * replayed to a view when it attaches, which is how a recreated screen gets back its phone, email,
 * report choices and cart badge. The nested command classes hold the arguments, a tag and a
 * strategy class, and their apply re-invokes the matching view method. Each method follows the
 * same order: beforeApply, view check, dispatch, afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel

/**
 * Implements ProfileView itself, so the presenter calls it as if it were the view. MvpViewState
 * supplies mViews, the set of attached views, and mViewCommands, the list of commands kept for
 * replay.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * beforeApply runs before the view check so the strategy can record the command even with no
     * view attached. Under AddToEndSingleStrategy an earlier profile command is replaced, so a
     * view attaching later gets only the newest profile.
     */
    override fun showProfileData(profile: FoodProfileModel) {
        val command: ViewCommand<ProfileView> = ShowProfileDataCommand(profile)
        this.mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply and leaves the list as
        // beforeApply shaped it. A stored command waits for the next attach, while a skipped one
        // is simply lost.
        if (hasNotView()) return

        // Each attached view receives the call directly with the same arguments that the command
        // holds for later replay.
        for (view in this.mViews) {
            view.showProfileData(profile)
        }
        // afterApply lets the strategy act once delivery is done. For this strategy the stored
        // profile command stays in the list so it can be replayed.
        this.mViewCommands.afterApply(command)
    }

    /**
     * copyText uses SkipStrategy, so beforeApply stores nothing. A copy requested while no view is
     * attached is dropped, and a view attaching later never sees it. A null text is passed through
     * unchanged.
     */
    override fun copyText(text: String?) {
        val command: ViewCommand<ProfileView> = CopyTextCommand(text)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.copyText(text)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * A call request made while the screen is detached is dropped, not delayed, so the presenter
     * cannot count on it running later.
     */
    override fun makeCall(phoneNumber: String?) {
        val command: ViewCommand<ProfileView> = MakeCallCommand(phoneNumber)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.makeCall(phoneNumber)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The command has no arguments and is skipped. Each call reaches only the views attached right
     * now, and one made while detached is lost.
     */
    override fun switchReceiveRequestButton() {
        val command: ViewCommand<ProfileView> = SwitchReceiveRequestButtonCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.switchReceiveRequestButton()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the latest year is kept. Calling setReportYear with a first value and then a second
     * while detached leaves a single SetReportYearCommand holding the second value, and that is
     * all a newly attached view receives.
     */
    override fun setReportYear(year: String) {
        val command: ViewCommand<ProfileView> = SetReportYearCommand(year)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setReportYear(year)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Month and year are separate commands, so each keeps its own latest value and both are
     * replayed on attach.
     */
    override fun setReportMonth(month: String) {
        val command: ViewCommand<ProfileView> = SetReportMonthCommand(month)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setReportMonth(month)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The enabled flag is replayed too, so the report button's state survives recreation without
     * the presenter sending it again.
     */
    override fun setRequestReportButtonEnabled(isEnabled: Boolean) {
        val command: ViewCommand<ProfileView> = SetRequestReportButtonEnabledCommand(isEnabled)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setRequestReportButtonEnabled(isEnabled)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The last phone value set is the one a recreated view shows. A later setPhone replaces the
     * stored command instead of adding a second one.
     */
    override fun setPhone(phone: String) {
        val command: ViewCommand<ProfileView> = SetPhoneCommand(phone)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setPhone(phone)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This parameter is non-null, unlike the nullable value given to showEditEmailDialog. The
     * stored email replaces any earlier one.
     */
    override fun setEmail(email: String) {
        val command: ViewCommand<ProfileView> = SetEmailCommand(email)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setEmail(email)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Worked case: setIsRefreshing(true) then setIsRefreshing(false) while detached leaves only
     * the false command. The attaching view therefore receives just false.
     */
    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command: ViewCommand<ProfileView> = SetIsRefreshingCommand(isRefreshing)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setIsRefreshing(isRefreshing)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Highlight flags are stored like values. After highlightPhone(true), a recreated view is
     * handed true again until the presenter sends false.
     */
    override fun highlightPhone(highlight: Boolean) {
        val command: ViewCommand<ProfileView> = HighlightPhoneCommand(highlight)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.highlightPhone(highlight)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The email highlight has its own command, so its stored flag is independent of the phone
     * highlight.
     */
    override fun highlightEmail(highlight: Boolean) {
        val command: ViewCommand<ProfileView> = HighlightEmailCommand(highlight)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.highlightEmail(highlight)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Alerts are skipped, so an alert raised while no view is attached is never shown. A null text
     * is forwarded as it is.
     */
    override fun showAlert(alertText: String?) {
        val command: ViewCommand<ProfileView> = ShowAlertCommand(alertText)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showAlert(alertText)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The year choices go straight to the attached views. With SkipStrategy the command is not
     * kept afterwards, and an empty list is forwarded like any other.
     */
    override fun showChooseReportYearDialog(years: List<String>) {
        val command: ViewCommand<ProfileView> = ShowChooseReportYearDialogCommand(years)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showChooseReportYearDialog(years)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Like the year dialog, a month dialog requested while detached is lost rather than shown on
     * the next attach.
     */
    override fun showChooseReportMonthDialog(months: List<String>) {
        val command: ViewCommand<ProfileView> = ShowChooseReportMonthDialogCommand(months)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showChooseReportMonthDialog(months)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The edit dialog receives the phone as given, including null. Being skipped, it is not
     * reopened on a recreated view.
     */
    override fun showEditPhoneDialog(userPhone: String?) {
        val command: ViewCommand<ProfileView> = ShowEditPhoneDialogCommand(userPhone)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showEditPhoneDialog(userPhone)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The callback goes straight to the views. Because the command is skipped it is not stored, so
     * this class does not reopen the confirmation on a recreated view or hand the callback to it.
     */
    override fun showEditConfirmationDialog(title: String, callback: () -> Unit) {
        val command: ViewCommand<ProfileView> = ShowEditConfirmationDialogCommand(title, callback)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showEditConfirmationDialog(title, callback)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * As with the phone dialog, this is one-shot and a null email is passed through.
     */
    override fun showEditEmailDialog(userEmail: String?) {
        val command: ViewCommand<ProfileView> = ShowEditEmailDialogCommand(userEmail)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showEditEmailDialog(userEmail)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * From here on, the methods implement the members that come through BottomCartView. They
     * follow the same pattern, with the strategy that each command class names.
     */
    override fun setCartNumber(cartsQuantity: Int) {
        val command: ViewCommand<ProfileView> = SetCartNumberCommand(cartsQuantity)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setCartNumber(cartsQuantity)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The bottom progress flag is stored, so a recreated view receives the last visibility value
     * set.
     */
    override fun setBottomProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<ProfileView> = SetBottomProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setBottomProgressVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * initToolbar takes no arguments, so the stored command only records that the call happened.
     * Repeated calls keep a single command that is replayed once per attach.
     */
    override fun initToolbar() {
        val command: ViewCommand<ProfileView> = InitToolbarCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.initToolbar()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The back-button callback is stored inside the command and replayed to later views. Whatever
     * the lambda captures stays reachable for as long as the command remains in the list.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command: ViewCommand<ProfileView> = InitToolbarBackButtonCommand(iconRes, callback)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * clearMenu is stored separately from initMenu, so both are replayed, in the order of their
     * latest calls.
     */
    override fun clearMenu() {
        val command: ViewCommand<ProfileView> = ClearMenuCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.clearMenu()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The menu resource id is kept, so a recreated view gets the last menu requested.
     */
    override fun initMenu(menuRes: Int) {
        val command: ViewCommand<ProfileView> = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.initMenu(menuRes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * This overload takes a resource id and creates SetTitleCommand. The String overload below
     * creates SetTitle1Command.
     */
    override fun setTitle(titleRes: Int) {
        val command: ViewCommand<ProfileView> = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setTitle(titleRes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The text title creates its own command class even though it shares the setTitle tag with the
     * resource overload.
     */
    override fun setTitle(title: String) {
        val command: ViewCommand<ProfileView> = SetTitle1Command(title)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setTitle(title)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Progress visibility is stored, so a view attaching mid-load receives the last value the
     * presenter set.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<ProfileView> = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setProgressVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Error visibility is likewise replayed until the presenter sends a new value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command: ViewCommand<ProfileView> = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.setErrorVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * showMessage uses OneExecutionStateStrategy: beforeApply queues it and afterApply removes it
     * after the views have run it. With no view, the early return skips afterApply, so the message
     * stays queued and is delivered once when a view attaches.
     */
    override fun showMessage(message: String) {
        val command: ViewCommand<ProfileView> = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showMessage(message)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The bottom menu visibility is stored, so each recreated view receives the last value.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command: ViewCommand<ProfileView> = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The snackbar is one-shot. Text and countdown flag are delivered once, either now or on the
     * next attach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command: ViewCommand<ProfileView> = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * A popup raised while detached waits in the list and is shown once on the next attach.
     */
    override fun showBottomPopup(message: String) {
        val command: ViewCommand<ProfileView> = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showBottomPopup(message)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * A browser request made while detached is delivered once on the next attach instead of being
     * dropped.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command: ViewCommand<ProfileView> = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.navigateToBrowser(uri)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are both stored. Each new call moves its command to the end of
     * the list, so replay follows the order of their latest calls. For example, showKeyboard then
     * hideKeyboard replays as show, then hide.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<ProfileView> = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.hideKeyboard()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The view id travels with the command, so replay asks a recreated view to show the keyboard
     * for the same id.
     */
    override fun showKeyboard(viewId: Int) {
        val command: ViewCommand<ProfileView> = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.showKeyboard(viewId)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The custom tab URL is delivered once and removed from the list after it runs.
     */
    override fun openCustomTabsView(url: String) {
        val command: ViewCommand<ProfileView> = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.openCustomTabsView(url)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Sign-in navigation is one-shot too. A view attaching after it ran does not repeat it.
     */
    override fun openSignInScreen(url: String) {
        val command: ViewCommand<ProfileView> = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.mViews) {
            view.openSignInScreen(url)
        }
        this.mViewCommands.afterApply(command)
    }


    /**
     * Each command class stores its arguments and passes a tag and strategy class to ViewCommand.
     * apply re-runs the view method with the stored values, which is how replay reaches a new
     * view.
     */
    inner class ShowProfileDataCommand(val profile: FoodProfileModel) :
        ViewCommand<ProfileView>("showProfileData", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showProfileData(profile)
    }

    /**
     * Skipped commands are created only to pass through beforeApply and afterApply, and are not
     * kept in the list.
     */
    inner class CopyTextCommand(val text: String?) :
        ViewCommand<ProfileView>("copyText", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.copyText(text)
    }

    inner class MakeCallCommand(val phoneNumber: String?) :
        ViewCommand<ProfileView>("makeCall", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.makeCall(phoneNumber)
    }

    inner class SwitchReceiveRequestButtonCommand :
        ViewCommand<ProfileView>("switchReceiveRequestButton", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.switchReceiveRequestButton()
    }

    /**
     * This command is replaced, not duplicated, when a newer year arrives.
     */
    inner class SetReportYearCommand(val year: String) :
        ViewCommand<ProfileView>("setReportYear", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setReportYear(year)
    }

    inner class SetReportMonthCommand(val month: String) :
        ViewCommand<ProfileView>("setReportMonth", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setReportMonth(month)
    }

    inner class SetRequestReportButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<ProfileView>("setRequestReportButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setRequestReportButtonEnabled(isEnabled)
    }

    inner class SetPhoneCommand(val phone: String) :
        ViewCommand<ProfileView>("setPhone", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setPhone(phone)
    }

    inner class SetEmailCommand(val email: String) :
        ViewCommand<ProfileView>("setEmail", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setEmail(email)
    }

    inner class SetIsRefreshingCommand(val isRefreshing: Boolean) :
        ViewCommand<ProfileView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setIsRefreshing(isRefreshing)
    }

    inner class HighlightPhoneCommand(val highlight: Boolean) :
        ViewCommand<ProfileView>("highlightPhone", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.highlightPhone(highlight)
    }

    inner class HighlightEmailCommand(val highlight: Boolean) :
        ViewCommand<ProfileView>("highlightEmail", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.highlightEmail(highlight)
    }

    inner class ShowAlertCommand(val alertText: String?) :
        ViewCommand<ProfileView>("showAlert", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showAlert(alertText)
    }

    /**
     * The years list is held only for the length of the dispatch, since SkipStrategy keeps
     * nothing.
     */
    inner class ShowChooseReportYearDialogCommand(val years: List<String>) :
        ViewCommand<ProfileView>("showChooseReportYearDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showChooseReportYearDialog(years)
    }

    inner class ShowChooseReportMonthDialogCommand(val months: List<String>) :
        ViewCommand<ProfileView>("showChooseReportMonthDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showChooseReportMonthDialog(months)
    }

    inner class ShowEditPhoneDialogCommand(val userPhone: String?) :
        ViewCommand<ProfileView>("showEditPhoneDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showEditPhoneDialog(userPhone)
    }

    /**
     * Holds the confirmation callback only during dispatch. Since the strategy is SkipStrategy,
     * the lambda is not retained afterwards.
     */
    inner class ShowEditConfirmationDialogCommand(val title: String, val callback: () -> Unit) :
        ViewCommand<ProfileView>("showEditConfirmationDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showEditConfirmationDialog(title, callback)
    }

    inner class ShowEditEmailDialogCommand(val userEmail: String?) :
        ViewCommand<ProfileView>("showEditEmailDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showEditEmailDialog(userEmail)
    }

    /**
     * The cart count is replayed, so a recreated badge shows the last count sent, including zero.
     */
    inner class SetCartNumberCommand(val cartsQuantity: Int) :
        ViewCommand<ProfileView>("setCartNumber", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setCartNumber(cartsQuantity)
    }

    inner class SetBottomProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ProfileView>("setBottomProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setBottomProgressVisibility(isVisible)
    }

    inner class InitToolbarCommand :
        ViewCommand<ProfileView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.initToolbar()
    }

    /**
     * The callback is nullable and stored as is, so a null is replayed as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ProfileView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand :
        ViewCommand<ProfileView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ProfileView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ProfileView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setTitle(titleRes)
    }

    /**
     * Uses the same tag as SetTitleCommand, but it is a separate class for the String overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ProfileView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ProfileView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ProfileView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * Kept only until it has run once, whether that happens immediately or on the next attach.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ProfileView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ProfileView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<ProfileView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<ProfileView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showBottomPopup(message)
    }

    /**
     * The Uri is kept until the command has run once, so it is not reopened on later attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<ProfileView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.navigateToBrowser(uri)
    }

    /**
     * Under AddToEndSingleStrategy the keyboard hide is replayed to a recreated view.
     */
    inner class HideKeyboardCommand :
        ViewCommand<ProfileView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ProfileView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.showKeyboard(viewId)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ProfileView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.openCustomTabsView(url)
    }

    /**
     * Under OneExecutionStateStrategy the URL stays queued while no view is attached and is
     * removed after its single delivery.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ProfileView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: ProfileView) = mvpView.openSignInScreen(url)
    }
}
