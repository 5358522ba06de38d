/*
 * Shows one food order, lets the user edit, cancel, pay for or rate it, and loads the order
 * through foodManager using the division and order ids from the navigation data. Every server call
 * follows the same pattern: it goes through singleWrapper, is observed on the main thread, toggles
 * a progress indicator while running and is registered with addDisposable. A successful load,
 * change or cancel stores the returned order in detailedOrder and redraws the screen through
 * updateOrder(order). When a loaded order is COMPLETED, its feedback is fetched next, so rating
 * runs only after an order is present. Rating answers live in feedbackRequestData, which is
 * rebuilt from the feedback questions and patched as the user rates; its contents enable or
 * disable the rate button.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.CreateOrderFeedbackRequest
import com.teltenia.mcs.data_layer.model.food.CreateOrderFeedbackRequestData
import com.teltenia.mcs.data_layer.model.food.DeliveryPointModel
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.data_layer.model.food.OrderFeedback
import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.data_layer.model.food.PaymentType
import com.teltenia.mcs.extension.getMonthName
import com.teltenia.mcs.extension.length
import com.teltenia.mcs.extension.parseDateString
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter.Companion.OrderStatus
import com.teltenia.mcs.presentation_layer.screen.food.ordering.OrderingFragment
import com.teltenia.mcs.presentation_layer.screen.food.ordering.OrderingFragmentNavData
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import com.teltenia.mcs.presentation_layer.view_holder.OrderPricesViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.PrivilegesViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar

/**
 * When navigationData is null, every request sends empty strings for both the division id and the
 * order id.
 */
@InjectViewState
class OrderDetailsPresenter(
        private val navigationData: OrderDetailsNavigationData?
) : BaseFragmentPresenter<OrderDetailsView>() {

    /**
     * Holds the last order from a successful load, change or cancel; edit, pay and rating do
     * nothing while it is still null.
     */
    private var detailedOrder: OrderDetailedModel? = null
    /**
     * Filled only by availableDeliveries, which clears it and then copies in the latest successful
     * response.
     */
    private val deliveryPoints = mutableListOf<DeliveryPointModel>()
    /**
     * Holds the last feedback from getFeedback or createFeedback; its templateRef is required
     * before a rating can be sent.
     */
    private var feedback: OrderFeedback? = null
    /**
     * Holds one entry per feedback question, in question order, and is what createFeedback
     * submits.
     */
    private var feedbackRequestData: List<CreateOrderFeedbackRequestData> = emptyList()

    fun onUserButtonClicked() {
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    fun onEditBtnClicked() {
        // The lambda runs only after the user confirms the dialog, and detailedOrder is read at
        // that moment rather than when the button is pressed.
        viewState.showDialog(getString(R.string.edit_order_hint)) {
            detailedOrder?.let {
                // replaceScreen swaps this details screen for the ordering screen, handing it the
                // current order and division id.
                router.replaceScreen(OrderingFragment.getScreen(
                        OrderingFragmentNavData(it, navigationData?.divisionId.orEmpty())
                ))
            }
        }
    }

    fun onCancelBtnClicked() {
        viewState.showDialog(getString(R.string.cancel_order_hint)) {
            cancelOrderOrder()
        }
    }

    fun onRateClicked() {
        viewState.showDialog(getString(R.string.order_rate_hint)) {
            // Nothing is sent unless feedback has been loaded and has a templateRef; if it is
            // sent, the current answers go with it.
            feedback?.templateRef?.let { createFeedback(it, feedbackRequestData) }
        }
    }

    fun onPayButtonClick() {
        // If the order has no confirmation URL, the tap does nothing.
        detailedOrder?.confirmationUrl?.let { url ->
            router.navigateTo(WebViewFragment.getScreen(url, false))
        }
    }

    fun onSwipeRefresh() {
        loadOrder(LoadingMode.REFRESH)
    }

    /**
     * The mode picks the indicator: GENERAL uses the full progress view, REFRESH uses the swipe
     * spinner and any other mode shows none. doAfterTerminate hides the same indicator after both
     * success and error.
     */
    fun loadOrder(mode: LoadingMode) {
        singleWrapper { foodManager.getOrderDetails(
                navigationData?.divisionId.orEmpty(), navigationData?.id.orEmpty()
        ) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    when (mode) {
                        LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                        LoadingMode.REFRESH -> viewState.setIsRefreshing(true)
                        else -> {}
                    }
                }
                .doAfterTerminate {
                    when (mode) {
                        LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                        LoadingMode.REFRESH -> viewState.setIsRefreshing(false)
                        else -> {}
                    }
                }
                .subscribe( { wrappedResponse ->
                    if (wrappedResponse.isSuccessful && wrappedResponse.value != null) {
                        detailedOrder = wrappedResponse.value
                        updateOrder(detailedOrder!!)

                        // Feedback is requested only after the order has been stored and rendered,
                        // so handleRating later finds detailedOrder set.
                        if (detailedOrder!!.status == OrderStatus.COMPLETED) {
                            getFeedback()
                        }
                    } else
                        viewState.showMessage(wrappedResponse.error.getHandledMessage())
                }, {
                    // A stream failure shows its localized message, or the generic unknown-error
                    // text when that message is null.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
                .also(::addDisposable)
    }

    /**
     * Replaces the answer of the entry whose questionRef matches the item; if no entry matches,
     * nothing changes. For example, [q1:"", q2:"4"] with q1 rated "5" becomes [q1:"5", q2:"4"] and
     * the button is enabled. A null answer is stored as "", which disables the button again.
     */
    fun onRatingChanged(item: OrderFeedbackQuestion) {
        feedbackRequestData = feedbackRequestData.map {
            if (item.questionRef == it.questionRef)
                it.copy(answer = item.answer ?: "")
            else it
        }

        validateRateBtn()
    }

    /**
     * Sends a new delivery point, time and comment. Note that the call passes deliveryTime before
     * comment, and the returned order is redrawn through the other updateOrder.
     */
    private fun updateOrder(deliveryRef: String, comment: String, deliveryTime: String) {
        singleWrapper { foodManager.changeDeliveryPointTimeComment(
                navigationData?.divisionId.orEmpty(),
                navigationData?.id.orEmpty(), deliveryRef,
                deliveryTime, comment)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe( { wrappedResponse ->
                    if (wrappedResponse.isSuccessful && wrappedResponse.value != null) {
                        detailedOrder = wrappedResponse.value
                        updateOrder(detailedOrder!!)
                    } else
                        viewState.showMessage(wrappedResponse.error.getHandledMessage())
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
                .also(::addDisposable)
    }

    /**
     * On success, the returned order is rendered like any loaded order, so the edit and cancel
     * buttons follow its new status.
     */
    private fun cancelOrderOrder() {
        singleWrapper { foodManager.cancelOrder(
                navigationData?.divisionId.orEmpty(), navigationData?.id.orEmpty()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe( { wrappedResponse ->
                    if (wrappedResponse.isSuccessful && wrappedResponse.value != null) {
                        detailedOrder = wrappedResponse.value
                        updateOrder(detailedOrder!!)
                    } else
                        viewState.showMessage(wrappedResponse.error.getHandledMessage())
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
                .also(::addDisposable)
    }

    /**
     * Replaces deliveryPoints on success; a stream failure is logged as well as shown, with the
     * default error text as the fallback message.
     */
    private fun availableDeliveries() {
        singleWrapper { foodManager.getAvailableDeliveryPoints(
                navigationData?.divisionId.orEmpty(), navigationData?.id.orEmpty()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ wrappedResponse ->
                    if (wrappedResponse.isSuccessful && wrappedResponse.value != null) {
                        deliveryPoints.clear()
                        deliveryPoints.addAll(wrappedResponse.value)
                    } else
                        viewState.showMessage(wrappedResponse.error.getHandledMessage())
                }, {
                    Log.e("availableDeliveries", "Error fetching available delivery points: ${it.localizedMessage}")
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                })
                .also(::addDisposable)
    }

    /**
     * This call passes the order id before the division id, which is the reverse of the
     * order-details request.
     */
    private fun getFeedback() {
        singleWrapper { foodManager.getOrderFeedback(
                navigationData?.id.orEmpty(), navigationData?.divisionId.orEmpty()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe( { wrappedResponse ->
                    if (wrappedResponse.isSuccessful && wrappedResponse.value != null) {
                        feedback = wrappedResponse.value
                        handleRating(feedback)
                    } else
                        viewState.showMessage(wrappedResponse.error.getHandledMessage())
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
                .also(::addDisposable)
    }

    /**
     * The server reply replaces feedback; if that reply carries a feedbackRef, handleRating
     * switches the form to the rated view.
     */
    private fun createFeedback(templateRef: String, ratingsList: List<CreateOrderFeedbackRequestData>) {
        singleWrapper { foodManager.createOrderFeedback(
                navigationData?.id.orEmpty(), navigationData?.divisionId.orEmpty(),
                CreateOrderFeedbackRequest(templateRef = templateRef, ratingsList)) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe( { wrappedResponse ->
                    if (wrappedResponse.isSuccessful && wrappedResponse.value != null) {
                        feedback = wrappedResponse.value
                        handleRating(feedback)
                    } else
                        viewState.showMessage(wrappedResponse.error.getHandledMessage())
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
                .also(::addDisposable)
    }

    private fun updateOrder(order: OrderDetailedModel) {
        val usedBenefitsList = usedBenefits(order)

        // If the date is missing or cannot be parsed, day is null and the title falls back to the
        // raw date string.
        val dt = order.orderDate?.parseDateString()
        val day = dt?.get(Calendar.DAY_OF_MONTH)
        val month = dt?.getMonthName()

        // For example, day 5 with month name M and delivery time "12:00" gives "5 M 12:00"; trim
        // removes the edge spaces left by empty parts.
        val title = when (day) {
            null -> "${order.orderDate.orEmpty()} ${order.deliveryTime}".trim()
            else -> "$day ${month.orEmpty()} ${order.deliveryTime}".trim()
        }

        viewState.setTitle(title)
        // When the status is null, the view keeps whatever status it showed before.
        if (order.status != null) viewState.setOrderStatus(order.status)
        viewState.setOrderPaymentStatus(order.statusPayment)
        viewState.setOrderNumber(order.number.orEmpty())
        viewState.setOrderAddress(order.deliveryPointName.orEmpty())
        viewState.setOrderComment(order.comment)

        // Benefit names are joined with "+", so A and B give "A+B" and an order without benefits
        // shows an empty string.
        viewState.setOrderPayment(usedBenefitsList.joinToString("+") { it.name })

        viewState.showMenuList(order.items.orEmpty())

        // A missing amount or card payment is shown as 0.0.
        viewState.setAmount(order.orderAmount ?: 0.0)
        viewState.setPrices(getPrices(order))
        viewState.setOrderCartPayment(order.standardPaymentsAmount ?: 0.0)
        viewState.setCancellationReason(order.cancellationReason)

        // Editing is offered only while the order is in ORDER status.
        viewState.showEditBtn(order.status == OrderStatus.ORDER)
        viewState.showCancelBtn(isCancelOrderButtonVisible(order))
        // The card-payment row is hidden when the YOOKASSA standard payment is selected; a missing
        // payment list or entry counts as not selected, so the row stays visible.
        val isYookassaSelected = order.standardPayments?.find { it.paymentType == PaymentType.YOOKASSA }?.isSelected ?: false
        viewState.showOrderCartPayment(isYookassaSelected.not())
    }

    // ヘルパーメソッド: キャンセルボタンの表示制御を行う
    private fun isCancelOrderButtonVisible(order: OrderDetailedModel): Boolean {
        return when (order.status) {
            // An unknown status keeps cancelling available, and only a completed order or one
            // cancelled by either side hides the button.
            null -> true
            OrderStatus.COMPLETED,
            OrderStatus.CANCELED_BY_OPERATOR,
            OrderStatus.CANCELED_BY_CLIENT -> false
            else -> true
        }
    }

    /**
     * Returns an empty list when the order has no usedBenefits. Used is cut to an Int with toInt,
     * so 2.7 becomes 2, and a missing limit or used becomes 0.
     */
    private fun usedBenefits(order: OrderDetailedModel): List<PrivilegesViewHolder.Model> {
        val usedBenefits: MutableList<PrivilegesViewHolder.Model> = mutableListOf()
        val benefits = order.usedBenefits ?: return usedBenefits

        usedBenefits.addAll(benefits.map { PrivilegesViewHolder.Model(
                it.benefitsTypeName.orEmpty(), it.limit?.toInt() ?: 0, it.used?.toInt() ?: 0) })

        return usedBenefits
    }

    /**
     * Unlike usedBenefits, this keeps used as a Double, so the price rows show fractional amounts.
     */
    private fun getPrices(order: OrderDetailedModel): List<OrderPricesViewHolder.Model> {
        val prices: MutableList<OrderPricesViewHolder.Model> = mutableListOf()
        val benefits = order.usedBenefits ?: return prices

        prices.addAll(benefits.map { OrderPricesViewHolder.Model(it.benefitsTypeName.orEmpty(), it.used ?: 0.0) })

        return prices
    }

    /**
     * Does nothing until an order is loaded. The answers are rebuilt from the questions even when
     * the order is not completed, but the form or rated view is shown only for completed orders.
     */
    private fun handleRating(feedback: OrderFeedback?) {
        if (detailedOrder == null) return

        val isCompleted = detailedOrder?.status == OrderStatus.COMPLETED
        val ratingList = feedback?.questions.orEmpty()
        onRatingListChanged(ratingList)

        if (isCompleted) {
            // With no feedbackRef the order has not been rated yet, so the editable form is shown;
            // otherwise the saved answers are displayed.
            if (feedback?.feedbackRef == null)
                viewState.showRatingForm(ratingList)
            else {
                viewState.showRated(feedback.questions?.getRatedList().orEmpty())
            }
        }
    }

    /**
     * Returns a new list holding every question, in the same order.
     */
    private fun List<OrderFeedbackQuestion>.getRatedList(): List<OrderFeedbackQuestion> {
        val list = mutableListOf<OrderFeedbackQuestion>()
        forEach {
            list.add(it)
        }
        return list
    }

    /**
     * A null questionRef or answer becomes "", so a question without an answer keeps the rate
     * button disabled.
     */
    private fun onRatingListChanged(items: List<OrderFeedbackQuestion>) {
        feedbackRequestData = items.map {
            CreateOrderFeedbackRequestData(questionRef = it.questionRef.orEmpty(), answer = it.answer.orEmpty())
        }

        validateRateBtn()
    }

    private fun validateRateBtn() {
        // Every answer must be non-blank; all returns true on an empty list, so feedback without
        // questions enables the button.
        viewState.validateRateBtn(feedbackRequestData.all { it.answer.isNullOrBlank().not() })
    }

    /**
     * Builds year, month and day with no separators, and returns "" when there is no date or it
     * cannot be parsed.
     */
    private fun getDate(): String {
        detailedOrder?.orderDate?.parseDateString()?.let {
            val year = it.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so index 2 becomes month 3, which is then padded to
            // "03"; day 7 likewise becomes "07".
            val month = it.get(Calendar.MONTH) + 1
            val day = it.get(Calendar.DAY_OF_MONTH)

            val monthText = if (month.length() == 1) "0$month" else month
            val dayText = if (day.length() == 1) "0$day" else day

            return "$year$monthText$dayText"
        }

        return ""
    }

}
