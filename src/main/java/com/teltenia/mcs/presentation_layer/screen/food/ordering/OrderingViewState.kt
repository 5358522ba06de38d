/*
 * Sits between the caller and the order screen views and implements OrderingView, so each call
 * becomes a command that is both recorded and passed on. Each override builds its command and
 * hands it to mViewCommands.beforeApply so the command's strategy can update the stored queue. It
 * returns early when no view is attached; otherwise it calls the same method on every view in
 * mViews and then lets afterApply finish the strategy's work. The inner command classes carry the
 * arguments and a tag naming the method, and their apply repeats the call when the queue is
 * replayed to a newly attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.OrderStandardPaymentModel
import com.teltenia.mcs.data_layer.model.food.PaymentType
import com.teltenia.mcs.presentation_layer.view_holder.AutoBenefitViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.OrderContentViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.SpecialFoodViewHolder

// Records every call as a command by its strategy and forwards it to all attached views.
class `OrderingView$$State` : MvpViewState<OrderingView>(), OrderingView {
    /**
     * Every override follows the same four steps in the same order: record, check for views,
     * deliver, finish. Later overrides differ only in the command class and arguments, so a new
     * OrderingView method needs a matching override and command class here, with the same strategy
     * as its annotation.
     */
    override fun showDeliveryTimeBtn(isVisible: Boolean) {
        val command = ShowDeliveryTimeBtnCommand(isVisible)
        // The queue is updated before any view sees the call. For this AddToEndSingleStrategy
        // command, that means an earlier command of the same kind is removed and the new one is
        // appended, so the queue holds one visibility value for this button.
        mViewCommands.beforeApply(command)

        // Returning here skips both delivery and afterApply, but the command is already in the
        // queue. Calling showDeliveryTimeBtn(false) with no view attached still leaves false as
        // the value a later attached view receives when the queue is replayed.
        if (hasNotView()) {
            return
        }

        // mViews can hold more than one attached view, and each gets the identical call with the
        // identical argument.
        for (view in mViews) {
            view.showDeliveryTimeBtn(isVisible)
        }

        // Runs only after every view has received the call. For AddToEndSingleStrategy it leaves
        // the queue as beforeApply set it; strategies that drop a command once it has been
        // delivered do so at this point.
        mViewCommands.afterApply(command)
    }

    /**
     * Replay order follows the order of the latest calls. For example, showEverything(false), then
     * setIsRefreshing(true), then showEverything(true) leaves the queue as refreshing(true)
     * followed by everything(true), because the second showEverything moved its command to the
     * end.
     */
    override fun showEverything(isVisible: Boolean) {
        val command = ShowEverythingCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEverything(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSpecialFoodSwitch(isVisible: Boolean) {
        val command = ShowSpecialFoodSwitchCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSpecialFoodSwitch(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showQuantitativeBenefitsTypes(isVisible: Boolean) {
        val command = ShowQuantitativeBenefitsTypesCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showQuantitativeBenefitsTypes(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setOrderDateTime(dateTime: String) {
        val command = SetOrderDateTimeCommand(dateTime)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setOrderDateTime(dateTime)
        }

        mViewCommands.afterApply(command)
    }

    override fun setOrderNumber(number: String) {
        val command = SetOrderNumberCommand(number)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setOrderNumber(number)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Double is captured in the command when the call is made. A later setOrderPrice replaces
     * it, so after setOrderPrice(100.0) and then setOrderPrice(80.0), only 80.0 is replayed.
     */
    override fun setOrderPrice(price: Double) {
        val command = SetOrderPriceCommand(price)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setOrderPrice(price)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null location is recorded and replayed like any other value. After
     * setDeliveryLocation("A") and then setDeliveryLocation(null), a newly attached view receives
     * null, not "A".
     */
    override fun setDeliveryLocation(location: String?) {
        val command = SetDeliveryLocationCommand(location)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setDeliveryLocation(location)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDeliveryTime(time: String?) {
        val command = SetDeliveryTimeCommand(time)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setDeliveryTime(time)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list object it was given, without copying it here. A replay therefore
     * shows whatever that list holds at replay time, not necessarily what it held when this call
     * was made.
     */
    override fun setQuantitativeBenefits(types: List<SpecialFoodViewHolder.Model>) {
        val command = SetQuantitativeBenefitsCommand(types)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setQuantitativeBenefits(types)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * All three arguments travel in one command and are replaced together. After a call with
     * selected 3 and unselected 1 and then one with 2 and 4, a newly attached view receives only 2
     * and 4 with the second list.
     */
    override fun quantitativeNomenclatureSelectionChanged(selected: Int, unselected: Int, types: List<SpecialFoodViewHolder.Model>) {
        val command = QuantitativeNomenclatureSelectionChangedCommand(selected, unselected, types)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.quantitativeNomenclatureSelectionChanged(selected, unselected, types)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCost(cost: Double) {
        val command = SetCostCommand(cost)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setCost(cost)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Nullable like the location setter: null is kept in the queue and delivered as is, replacing
     * any earlier non-null amount.
     */
    override fun setPvzp(pvzp: Double?) {
        val command = SetPvzpCommand(pvzp)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPvzp(pvzp)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPaymentTypeName(type: PaymentType) {
        val command = SetPaymentTypeNameCommand(type)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPaymentTypeName(type)
        }

        mViewCommands.afterApply(command)
    }

    override fun setOverall(toPay: Double) {
        val command = SetOverallCommand(toPay)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setOverall(toPay)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The flag and the list are stored as one command, so a replay restores them as a pair. This
     * command is kept apart from setPaymentTypeProgressVisibility and setPaymentTypes, and each of
     * the three keeps its own latest call.
     */
    override fun setPaymentTypeVisibility(isVisible: Boolean, types: List<OrderStandardPaymentModel>) {
        val command = SetPaymentTypeVisibilityCommand(isVisible, types)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPaymentTypeVisibility(isVisible, types)
        }

        mViewCommands.afterApply(command)
    }

    override fun setOrderContent(content: List<OrderContentViewHolder.Model>) {
        val command = SetOrderContentCommand(content)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setOrderContent(content)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAvailablePvzp(available: Double) {
        val command = SetAvailablePvzpCommand(available)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setAvailablePvzp(available)
        }

        mViewCommands.afterApply(command)
    }

    override fun setUsedBenefits(usedBenefits: List<AutoBenefitViewHolder.Model>) {
        val command = SetUsedBenefitsCommand(usedBenefits)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setUsedBenefits(usedBenefits)
        }

        mViewCommands.afterApply(command)
    }

    override fun setOrderBtnEnabled(enabled: Boolean) {
        val command = SetOrderBtnEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setOrderBtnEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun setBeforeCommentProgressVisibility(isVisible: Boolean) {
        val command = SetBeforeCommentProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setBeforeCommentProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setQuantitativeBenefitsName(name: String?) {
        val command = SetQuantitativeBenefitsNameCommand(name)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setQuantitativeBenefitsName(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun setQuantitativeBenefitsRvVisibility(isVisible: Boolean) {
        val command = SetQuantitativeBenefitsRvVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setQuantitativeBenefitsRvVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setQuantitativeBenefitsProgressVisibility(isVisible: Boolean) {
        val command = SetQuantitativeBenefitsProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setQuantitativeBenefitsProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPvzpProgressVisibility(isVisible: Boolean) {
        val command = SetPvzpProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPvzpProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPaymentTypeProgressVisibility(isVisible: Boolean, types: List<OrderStandardPaymentModel>) {
        val command = SetPaymentTypeProgressVisibilityCommand(isVisible, types)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPaymentTypeProgressVisibility(isVisible, types)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Filling and clearing are separate commands, so both can sit in the queue in the order of
     * their latest calls. setPaymentTypes(a) then clearPaymentTypes() replays a and then the
     * clear. A further setPaymentTypes(b) removes a and appends b after the clear, so the replay
     * becomes the clear and then b.
     */
    override fun setPaymentTypes(types: List<OrderStandardPaymentModel>) {
        val command = SetPaymentTypesCommand(types)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPaymentTypes(types)
        }

        mViewCommands.afterApply(command)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        val command = SetIsRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setIsRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so every clear is the same command. Repeated clears leave a single
     * entry, moved to the end of the queue by the most recent call.
     */
    override fun clearPaymentTypes() {
        val command = ClearPaymentTypesCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearPaymentTypes()
        }

        mViewCommands.afterApply(command)
    }

    override fun pvzpnCheckBoxEnabled(enabled: Boolean) {
        val command = PvzpnCheckBoxEnabledCommand(enabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.pvzpnCheckBoxEnabled(enabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched in both beforeApply and afterApply. If no view is
     * attached, the text is dropped for good, and a view recreated later never shows this dialog
     * again.
     */
    override fun showInfoDialog(text: String) {
        val command = ShowInfoDialogCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showInfoDialog(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun showApproveDialog() {
        val command = ShowApproveDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showApproveDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both flags reach the view only if one is attached now. A validation error raised while
     * detached is not stored and will not appear on reattach.
     */
    override fun showEmailPhoneValidationError(hasEmail: Boolean, hasPhone: Boolean) {
        val command = ShowEmailPhoneValidationErrorCommand(hasEmail, hasPhone)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmailPhoneValidationError(hasEmail, hasPhone)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy puts the command in the queue in beforeApply. If no view is
     * attached, the early return keeps it there, so the thank-you dialog is shown when a view next
     * attaches.
     */
    override fun showThankYouDialog() {
        val command = ShowThankYouDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showThankYouDialog()
        }

        // This removes the command once the attached views have received it, so recreating the
        // fragment after the dialog was shown does not open it a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Same one-time delivery as the thank-you dialog: an order error that happens while no view is
     * attached waits in the queue and is shown once on the next attach.
     */
    override fun showOrderErrorDialog() {
        val command = ShowOrderErrorDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showOrderErrorDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The location choices are delivered only to currently attached views. If the picker is
     * requested while detached, it is not reopened later.
     */
    override fun showChooseLocationDialog(locations: List<String>) {
        val command = ShowChooseLocationDialogCommand(locations)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showChooseLocationDialog(locations)
        }

        mViewCommands.afterApply(command)
    }

    override fun showChooseDeliveryTimeDialog(periods: List<String>) {
        val command = ShowChooseDeliveryTimeDialogCommand(periods)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showChooseDeliveryTimeDialog(periods)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Skipped when no view is attached, so a close request made while detached is lost and the
     * screen stays open on reattach. A recreated view is also not closed again by an old request.
     */
    override fun closeScreen() {
        val command = CloseScreenCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.closeScreen()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the dialogs, the error message flag is state: the latest true or false is replayed to
     * every view that attaches later.
     */
    override fun showErrorMsg(show: Boolean) {
        val command = ShowErrorMsgCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorMsg(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command has no argument, so every call is the same command. Once called, it stays in
     * the queue under AddToEndSingleStrategy and is replayed on each later attach.
     */
    override fun showEmptyErrorMsg() {
        val command = ShowEmptyErrorMsgCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showEmptyErrorMsg()
        }

        mViewCommands.afterApply(command)
    }

    override fun showBenefitsErrorMsg() {
        val command = ShowBenefitsErrorMsgCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBenefitsErrorMsg()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The methods from here on come from the base fragment contract, and their strategies are
     * fixed by the command classes below. initToolbar is kept in the queue, so a newly attached
     * view sets up its toolbar during replay.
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

    /**
     * The callback lambda is stored in the command and stays referenced by this state until a
     * newer initToolbarBackButton call replaces it. It is passed to views unchanged, including
     * null.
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
     * Clearing and initializing the menu are separate commands in the queue. Their replay order is
     * the order of their latest calls, so a clear made after initMenu is replayed after it.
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
     * This String overload records a command of a different class from the Int overload above.
     * Both classes carry the same tag, setTitle.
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
     * showMessage uses OneExecutionStateStrategy even though its own declaration is not shown
     * here. A message sent while no view is attached waits in the queue, is shown once, and is
     * then removed in afterApply.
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
     * Also delivered once: text and isCountdown are kept together in the command until a view has
     * received them.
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
     * Opening the browser is a one-time action, so it is queued while detached and dropped after
     * it reaches a view. Recreation therefore does not open the Uri a second time.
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
     * Hiding and showing the keyboard are separate AddToEndSingleStrategy commands. Both can
     * remain in the queue, and each is replayed with its latest argument in the order of the
     * latest calls.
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
     * Queued like the other navigation calls: a url given while no view is attached is delivered
     * on the next attach and then removed.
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
     * Each command passes two values to ViewCommand: a tag naming the method and the strategy
     * class that beforeApply and afterApply consult. apply repeats the original call on the view
     * it is given and is what runs when the queue is replayed.
     */
    inner class ShowDeliveryTimeBtnCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("showDeliveryTimeBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showDeliveryTimeBtn(isVisible)
        }
    }

    inner class ShowEverythingCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("showEverything", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showEverything(isVisible)
        }
    }

    inner class ShowSpecialFoodSwitchCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("showSpecialFoodSwitch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showSpecialFoodSwitch(isVisible)
        }
    }

    inner class ShowQuantitativeBenefitsTypesCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("showQuantitativeBenefitsTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showQuantitativeBenefitsTypes(isVisible)
        }
    }

    inner class SetOrderDateTimeCommand(val dateTime: String) : ViewCommand<OrderingView>("setOrderDateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOrderDateTime(dateTime)
        }
    }

    inner class SetOrderNumberCommand(val number: String) : ViewCommand<OrderingView>("setOrderNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOrderNumber(number)
        }
    }

    inner class SetOrderPriceCommand(val price: Double) : ViewCommand<OrderingView>("setOrderPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOrderPrice(price)
        }
    }

    inner class SetDeliveryLocationCommand(val location: String?) : ViewCommand<OrderingView>("setDeliveryLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setDeliveryLocation(location)
        }
    }

    inner class SetDeliveryTimeCommand(val time: String?) : ViewCommand<OrderingView>("setDeliveryTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setDeliveryTime(time)
        }
    }

    inner class SetQuantitativeBenefitsCommand(val types: List<SpecialFoodViewHolder.Model>) : ViewCommand<OrderingView>("setQuantitativeBenefits", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setQuantitativeBenefits(types)
        }
    }

    /**
     * The command holds every argument of its call as a property, so a replay reproduces the call
     * exactly: here both counts and the list.
     */
    inner class QuantitativeNomenclatureSelectionChangedCommand(val selected: Int, val unselected: Int, val types: List<SpecialFoodViewHolder.Model>) : ViewCommand<OrderingView>("quantitativeNomenclatureSelectionChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.quantitativeNomenclatureSelectionChanged(selected, unselected, types)
        }
    }

    inner class SetCostCommand(val cost: Double) : ViewCommand<OrderingView>("setCost", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setCost(cost)
        }
    }

    inner class SetPvzpCommand(val pvzp: Double?) : ViewCommand<OrderingView>("setPvzp", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPvzp(pvzp)
        }
    }

    inner class SetPaymentTypeNameCommand(val type: PaymentType) : ViewCommand<OrderingView>("setPaymentTypeName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPaymentTypeName(type)
        }
    }

    inner class SetOverallCommand(val toPay: Double) : ViewCommand<OrderingView>("setOverall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOverall(toPay)
        }
    }

    /**
     * The strategy class given here must match the strategy declared for the method in
     * OrderingView. Otherwise the live call and the stored queue would follow different rules.
     */
    inner class SetPaymentTypeVisibilityCommand(val isVisible: Boolean, val types: List<OrderStandardPaymentModel>) : ViewCommand<OrderingView>("setPaymentTypeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPaymentTypeVisibility(isVisible, types)
        }
    }

    inner class SetOrderContentCommand(val content: List<OrderContentViewHolder.Model>) : ViewCommand<OrderingView>("setOrderContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOrderContent(content)
        }
    }

    inner class SetAvailablePvzpCommand(val available: Double) : ViewCommand<OrderingView>("setAvailablePvzp", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setAvailablePvzp(available)
        }
    }

    inner class SetUsedBenefitsCommand(val usedBenefits: List<AutoBenefitViewHolder.Model>) : ViewCommand<OrderingView>("setUsedBenefits", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setUsedBenefits(usedBenefits)
        }
    }

    inner class SetOrderBtnEnabledCommand(val enabled: Boolean) : ViewCommand<OrderingView>("setOrderBtnEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setOrderBtnEnabled(enabled)
        }
    }

    inner class SetBeforeCommentProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("setBeforeCommentProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setBeforeCommentProgressVisibility(isVisible)
        }
    }

    inner class SetQuantitativeBenefitsNameCommand(val name: String?) : ViewCommand<OrderingView>("setQuantitativeBenefitsName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setQuantitativeBenefitsName(name)
        }
    }

    inner class SetQuantitativeBenefitsRvVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("setQuantitativeBenefitsRvVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setQuantitativeBenefitsRvVisibility(isVisible)
        }
    }

    inner class SetQuantitativeBenefitsProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("setQuantitativeBenefitsProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setQuantitativeBenefitsProgressVisibility(isVisible)
        }
    }

    inner class SetPvzpProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("setPvzpProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPvzpProgressVisibility(isVisible)
        }
    }

    inner class SetPaymentTypeProgressVisibilityCommand(val isVisible: Boolean, val types: List<OrderStandardPaymentModel>) : ViewCommand<OrderingView>("setPaymentTypeProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPaymentTypeProgressVisibility(isVisible, types)
        }
    }

    inner class SetPaymentTypesCommand(val types: List<OrderStandardPaymentModel>) : ViewCommand<OrderingView>("setPaymentTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setPaymentTypes(types)
        }
    }

    inner class SetIsRefreshingCommand(val isRefreshing: Boolean) : ViewCommand<OrderingView>("setIsRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setIsRefreshing(isRefreshing)
        }
    }

    /**
     * A command without properties: apply carries no data, so any stored instance replays the same
     * clear.
     */
    inner class ClearPaymentTypesCommand : ViewCommand<OrderingView>("clearPaymentTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.clearPaymentTypes()
        }
    }

    inner class PvzpnCheckBoxEnabledCommand(val enabled: Boolean) : ViewCommand<OrderingView>("pvzpnCheckBoxEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.pvzpnCheckBoxEnabled(enabled)
        }
    }

    /**
     * SkipStrategy is the strategy consulted for this command, so the queue never keeps an info
     * dialog.
     */
    inner class ShowInfoDialogCommand(val text: String) : ViewCommand<OrderingView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showInfoDialog(text)
        }
    }

    inner class ShowApproveDialogCommand : ViewCommand<OrderingView>("showApproveDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showApproveDialog()
        }
    }

    inner class ShowEmailPhoneValidationErrorCommand(val hasEmail: Boolean, val hasPhone: Boolean) : ViewCommand<OrderingView>("showEmailPhoneValidationError", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showEmailPhoneValidationError(hasEmail, hasPhone)
        }
    }

    /**
     * With OneExecutionStateStrategy, this command remains in the queue only between a call made
     * while detached and the next delivery to a view.
     */
    inner class ShowThankYouDialogCommand : ViewCommand<OrderingView>("showThankYouDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showThankYouDialog()
        }
    }

    inner class ShowOrderErrorDialogCommand : ViewCommand<OrderingView>("showOrderErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showOrderErrorDialog()
        }
    }

    inner class ShowChooseLocationDialogCommand(val locations: List<String>) : ViewCommand<OrderingView>("showChooseLocationDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showChooseLocationDialog(locations)
        }
    }

    inner class ShowChooseDeliveryTimeDialogCommand(val periods: List<String>) : ViewCommand<OrderingView>("showChooseDeliveryTimeDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showChooseDeliveryTimeDialog(periods)
        }
    }

    inner class CloseScreenCommand : ViewCommand<OrderingView>("closeScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.closeScreen()
        }
    }

    inner class ShowErrorMsgCommand(val show: Boolean) : ViewCommand<OrderingView>("showErrorMsg", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showErrorMsg(show)
        }
    }

    inner class ShowEmptyErrorMsgCommand : ViewCommand<OrderingView>("showEmptyErrorMsg", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showEmptyErrorMsg()
        }
    }

    inner class ShowBenefitsErrorMsgCommand : ViewCommand<OrderingView>("showBenefitsErrorMsg", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showBenefitsErrorMsg()
        }
    }

    inner class InitToolbarCommand : ViewCommand<OrderingView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The lambda is captured as a property, so the stored command keeps it alive as long as the
     * command sits in the queue.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<OrderingView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<OrderingView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<OrderingView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<OrderingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag setTitle with SetTitleCommand, but holds the String form and replays the
     * String overload.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<OrderingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * One of the base contract commands with OneExecutionStateStrategy. The others in that group
     * are the accent snackbar, bottom popup, browser, custom tabs and sign-in commands.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<OrderingView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderingView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<OrderingView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<OrderingView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<OrderingView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * A plain AddToEndSingleStrategy command without properties, so the latest hide request stays
     * queued and is repeated on each attach.
     */
    inner class HideKeyboardCommand : ViewCommand<OrderingView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<OrderingView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<OrderingView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Carries the url for a one-time navigation. It is applied on replay only while still pending,
     * because afterApply removes it once a view has been reached.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<OrderingView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderingView) {
            mvpView.openSignInScreen(url)
        }
    }
}
