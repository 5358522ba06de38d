/*
 * Declares the calls a presenter can make on the food profile screen: showing the profile, editing
 * the phone and email, choosing a report year and month, refresh and highlight state, and one-off
 * actions such as copying text or starting a call. It extends BottomCartView, so the cart calls
 * are part of it too.
 */
package com.teltenia.mcs.presentation_layer.screen.food.profile

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartView

/**
 * This default strategy covers every method below that has no annotation of its own. The latest
 * call of each kind is kept and replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : BottomCartView {

    fun showProfileData(profile: FoodProfileModel)
    /**
     * SkipStrategy marks one-shot actions. They reach only views attached at the moment of the
     * call and are never replayed, so a recreated screen does not repeat them.
     */
    @StateStrategyType(SkipStrategy::class)
    fun copyText(text: String?)
    @StateStrategyType(SkipStrategy::class)
    fun makeCall(phoneNumber: String?)
    @StateStrategyType(SkipStrategy::class)
    fun switchReceiveRequestButton()
    fun setReportYear(year: String)
    fun setReportMonth(month: String)
    fun setRequestReportButtonEnabled(isEnabled: Boolean)
    fun setPhone(phone: String)
    fun setEmail(email: String)
    fun setIsRefreshing(isRefreshing: Boolean)
    fun highlightPhone(highlight: Boolean)
    fun highlightEmail(highlight: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showAlert(alertText: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showChooseReportYearDialog(years: List<String>)

    @StateStrategyType(SkipStrategy::class)
    fun showChooseReportMonthDialog(months: List<String>)

    @StateStrategyType(SkipStrategy::class)
    fun showEditPhoneDialog(userPhone: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showEditConfirmationDialog(title: String, callback: () -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun showEditEmailDialog(userEmail: String?)
}
