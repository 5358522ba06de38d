/*
 * Declares what an order screen must be able to show: visibility toggles, text and amount setters,
 * list contents, progress indicators, and dialog or navigation requests, all called through Moxy's
 * view state. Each method's strategy decides whether a call is replayed to a view that attaches
 * later.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.OrderStandardPaymentModel
import com.teltenia.mcs.data_layer.model.food.PaymentType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.view_holder.AutoBenefitViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.OrderContentViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.SpecialFoodViewHolder

/**
 * Default strategy for every method below that has no annotation of its own. The view state keeps
 * only the latest call of each such method and replays it to any view that attaches later, so a
 * recreated fragment gets back its flags, texts and lists.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderingView : BaseFragmentView {

    fun showDeliveryTimeBtn(isVisible: Boolean)

    fun showEverything(isVisible: Boolean)

    fun showSpecialFoodSwitch(isVisible: Boolean)

    fun showQuantitativeBenefitsTypes(isVisible: Boolean)

    fun setOrderDateTime(dateTime: String)

    fun setOrderNumber(number: String)

    fun setOrderPrice(price: Double)

    fun setDeliveryLocation(location: String?)

    fun setDeliveryTime(time: String?)

    fun setQuantitativeBenefits(types: List<SpecialFoodViewHolder.Model>)

    fun quantitativeNomenclatureSelectionChanged(selected: Int, unselected: Int, types: List<SpecialFoodViewHolder.Model>)

    fun setCost(cost: Double)

    fun setPvzp(pvzp: Double?)

    fun setPaymentTypeName(type: PaymentType)

    fun setOverall(toPay: Double)

    fun setPaymentTypeVisibility(isVisible: Boolean, types: List<OrderStandardPaymentModel>)

    fun setOrderContent(content: List<OrderContentViewHolder.Model>)

    fun setAvailablePvzp(available: Double)

    fun setUsedBenefits(usedBenefits: List<AutoBenefitViewHolder.Model>)

    fun setOrderBtnEnabled(enabled: Boolean)

    fun setBeforeCommentProgressVisibility(isVisible: Boolean)

    fun setQuantitativeBenefitsName(name: String?)

    fun setQuantitativeBenefitsRvVisibility(isVisible: Boolean)

    fun setQuantitativeBenefitsProgressVisibility(isVisible: Boolean)

    fun setPvzpProgressVisibility(isVisible: Boolean)

    fun setPaymentTypeProgressVisibility(isVisible: Boolean, types: List<OrderStandardPaymentModel>)

    fun setPaymentTypes(types: List<OrderStandardPaymentModel>)

    fun setIsRefreshing(isRefreshing: Boolean)

    fun clearPaymentTypes()

    fun pvzpnCheckBoxEnabled(enabled: Boolean)

    /**
     * SkipStrategy calls go only to views attached at that moment and are never stored. A dialog
     * requested while no view is attached is lost, and one already shown is not repeated after
     * recreation.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(text: String)

    @StateStrategyType(SkipStrategy::class)
    fun showApproveDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showEmailPhoneValidationError(hasEmail: Boolean, hasPhone: Boolean)

    /**
     * OneExecutionStateStrategy stores the call until it has reached a view once and then drops
     * it. The result dialog survives a moment with no attached view but still appears only a
     * single time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showThankYouDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderErrorDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showChooseLocationDialog(locations: List<String>)

    @StateStrategyType(SkipStrategy::class)
    fun showChooseDeliveryTimeDialog(periods: List<String>)

    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()

    fun showErrorMsg(show: Boolean)

    fun showEmptyErrorMsg()

    fun showBenefitsErrorMsg()
}
