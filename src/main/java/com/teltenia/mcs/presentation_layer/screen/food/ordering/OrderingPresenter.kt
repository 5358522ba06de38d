/*
 * Drives the screen where a user finishes a food order by choosing a delivery point and time,
 * adding a comment, picking quantitative and manual benefits and a payment type, and then
 * submitting it. Most user actions send one foodManager request that returns a new
 * OrderDetailedModel. The success handler replaces order and pushes the affected parts to
 * viewState, so the view is rebuilt from order. Local selection fields hold the user's choices
 * between responses. A location must be chosen before a time, because the time list and the save
 * request both read selectedDeliveryLocation.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.DeliveryPointModel
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryModel
import com.teltenia.mcs.data_layer.model.food.FoodProfileModel
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.data_layer.model.food.OrderQuantitativeNomenclatureModel
import com.teltenia.mcs.data_layer.model.food.OrderStandardPaymentModel
import com.teltenia.mcs.data_layer.model.food.PaymentType
import com.teltenia.mcs.data_layer.model.food.YookassaPaymentStatus
import com.teltenia.mcs.extension.getMonthName
import com.teltenia.mcs.extension.parseDateString
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment
import com.teltenia.mcs.presentation_layer.view_holder.AutoBenefitViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.OrderContentViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.SpecialFoodViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar

/**
 * Takes the order to edit and the division id that is passed to every foodManager call; order is a
 * var because each successful change request replaces it with the server's returned copy.
 */
@InjectViewState
class OrderingPresenter(private var order: OrderDetailedModel, val divisionId: String) :
    BasePresenter<OrderingView>() {

    companion object {
        /**
         * Delay in milliseconds between a comment edit and its save request, used by
         * onCommentChanged.
         */
        private const val REQUEST_DELAY = 500L
    }

    /**
     * Holds only the pull-to-refresh request, so a new refresh can cancel the previous one; it is
     * disposed here and in onDestroy rather than through addDisposable.
     */
    private var disposable: Disposable? = null
    /**
     * Working copy of the first quantitative benefit's nomenclatures; it is cleared and refilled
     * from order after responses that replace order, and edited in place when the user taps an
     * item.
     */
    private val quantitativeBenefitNomenclatures = mutableListOf<OrderQuantitativeNomenclatureModel>()
    /**
     * Profile loaded by getProfile; set back to null when that request returns an error response.
     */
    private var user: FoodProfileModel? = null
    /**
     * Delivery time chosen from the selected location's availableDeliveryTimes; updateViewState
     * sets it to null when the matched location no longer lists it.
     */
    var selectedDeliveryTime: String? = null
    /**
     * Mirrors the manual benefit switch; onPaymentTypeChanged reads it to decide whether the pvzp
     * benefit ref is sent again with a new payment.
     */
    private var isPvzpChecked = false
    /**
     * Payment the user picked; after payment requests it is read again from whichever standard
     * payment the returned order marks isSelected.
     */
    private var selectedPaymentType: OrderStandardPaymentModel? = null
    /**
     * Mirrors the quantitative benefit switch and decides whether selectQuantitativeNomenclature
     * shows its list and spinner.
     */
    private var isQuantitativeBenefitChecked = false
    /**
     * Points loaded at start; positions returned by the location dialog index into this list, so
     * its order must match the names passed to showChooseLocationDialog.
     */
    private val availableDeliveryPoints = mutableListOf<DeliveryPointModel>()
    private var selectedDeliveryLocation: DeliveryPointModel? = null
    private var selectedQuantitativeNomenclature: OrderQuantitativeNomenclatureModel? = null
    /**
     * Main-looper handler that runs the delayed comment saves; onDestroy removes its pending
     * callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Starts the asynchronous delivery point load first; the remaining calls show the header,
     * content and totals at once from the constructor's order.
     */
    init {
        getAvailableDeliveryLocations()
        initQuantitativeBenefits()
        viewState.setOrderDateTime(getOrderDateTime())
        viewState.setOrderNumber(order.number ?: "")
        viewState.setOrderPrice(order.orderAmount ?: 0.0)
        viewState.setOrderContent(getOrderContent())
        // The first total comes from the constructor's order; later totals come from each response
        // that replaces order.
        viewState.setOverall(order.standardPaymentsAmount ?: 0.0)
    }

    /**
     * Only the first quantitative benefit of the order is ever read in this presenter.
     */
    private fun getQuantitativeBenefit() = order.quantitativeBenefits?.firstOrNull()

    /**
     * Returns the first manual benefit with isSpecial true, otherwise the first with isSpecial
     * false; entries whose isSpecial is null are never picked, and the result is null when neither
     * kind exists.
     */
    fun pvzp() = order.manuallyBenefits?.firstOrNull { it.isSpecial == true }
        ?: order.manuallyBenefits?.firstOrNull { it.isSpecial == false }

    private fun getPaymentTypes() = order.standardPayments

    fun getOrderAmount() = order.orderAmount

    fun onUserButtonClicked(data: ProfileFragmentNavData) {
        router.navigateTo(ProfileFragment.getScreen(data))
    }

    /**
     * Maps the payment outcome to a dialog; NONE opens the order details screen instead, and any
     * other status does nothing.
     */
    fun onPaymentResult(status: YookassaPaymentStatus) {
        when (status) {
            YookassaPaymentStatus.ERROR -> viewState.showOrderErrorDialog()
            YookassaPaymentStatus.SUCCESS -> viewState.showThankYouDialog()
            YookassaPaymentStatus.NONE -> openOrderDetails()
            else -> {}
        }
    }

    /**
     * Clearing first keeps a repeated call from adding the constructor order's nomenclatures
     * twice.
     */
    private fun initQuantitativeBenefits() {
        quantitativeBenefitNomenclatures.clear()
        val quantitativeBenefit = getQuantitativeBenefit()
        val nomenclatures = quantitativeBenefit?.nomenclatures ?: emptyList()
        quantitativeBenefitNomenclatures.addAll(nomenclatures)
    }

    fun onDeliveryLocationBtnClicked() {
        // Null names become empty strings, so the dialog keeps one entry per point and its
        // positions stay aligned with availableDeliveryPoints.
        viewState.showChooseLocationDialog(availableDeliveryPoints.map { it.name ?: "" })
    }

    /**
     * A position outside availableDeliveryPoints throws IndexOutOfBoundsException. With exactly
     * one time, onDeliveryTimeChanged runs before the resets below, so its save request has
     * already started when they execute. With several times, the time of a past order is reused if
     * this location lists it.
     */
    fun onDeliveryLocationChanged(locationPos: Int) {
        selectedDeliveryLocation = availableDeliveryPoints[locationPos]

        if (selectedDeliveryLocation?.availableDeliveryTimes?.isNotEmpty() == true) {
            if (selectedDeliveryLocation?.availableDeliveryTimes?.size == 1) {
                onDeliveryTimeChanged(0)
            } else {
                getLastOrderTime(null) { _, time ->
                    onDeliveryTimeChanged(time)
                }
            }
        }

        viewState.setDeliveryLocation(selectedDeliveryLocation?.name ?: "")
        viewState.showDeliveryTimeBtn(true)
        // The rest of the form stays hidden until saveDeliveryDateTime succeeds and calls
        // showEverything(true).
        viewState.showEverything(false)
        viewState.setUsedBenefits(emptyList())

        // These resets change only presenter fields and view state; no request is sent for them
        // here.
        isPvzpChecked = false
        isQuantitativeBenefitChecked = false
        selectedQuantitativeNomenclature = null
        quantitativeBenefitNomenclatures.clear()
        selectedPaymentType = null

        // Payment types are pushed again by setPaymentTypes after the next successful save.
        viewState.clearPaymentTypes()
        viewState.pvzpnCheckBoxEnabled(false)
        setOrderBtnEnabledDisabled()
    }

    /**
     * Loads order history and reports the first entry, in ORDER_DATE order, whose deliveryTime is
     * listed by the selected location, together with its index. Example: location times [12:00,
     * 13:00] and history times [null, 14:00, 13:00] give callback("13:00", 1). If nothing matches,
     * the callback never runs.
     */
    private fun getLastOrderTime(status: OrderHistoryPresenter.Companion.OrderStatus?, callback: (String, Int) -> Unit) {
        getOrders(status) { orderHistory ->
            val availableDeliveryTimes = selectedDeliveryLocation?.availableDeliveryTimes
            orderHistory.items?.forEach {
                val deliveryTime = it.deliveryTime

                if (!deliveryTime.isNullOrEmpty()) {
                    val deliveryTimePos = availableDeliveryTimes?.indexOf(deliveryTime) ?: -1
                    if (deliveryTimePos >= 0) {
                        callback(deliveryTime, deliveryTimePos)
                        // The labelled return leaves the whole getOrders lambda, so only the first
                        // match is reported.
                        return@getOrders
                    }
                }
            }
        }
    }

    /**
     * Loads history, then fetches the full details of its first item; a null or empty item list
     * ends without calling the callback or showing a message.
     */
    private fun getLastOrder(status: OrderHistoryPresenter.Companion.OrderStatus?, callback: (OrderDetailedModel) -> Unit) {
        getOrders(status) { orderHistory ->
            if (orderHistory.items.isNullOrEmpty()) {
                return@getOrders
            }

            val disposable = singleWrapper {
                // The first item follows the ORDER_DATE sort that getOrders requests.
                foodManager.getOrderDetails(divisionId, orderHistory.items?.firstOrNull()?.id ?: "")
            }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            callback(response.value)
                        } else {
                            val error = response.error
                            viewState.showMessage(getHandledMessage(error))
                        }
                    },
                    {
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    }
                )

            addDisposable(disposable)
        }
    }

    /**
     * Shared history loader with no date filter, sorted by ORDER_DATE, with the status sent by its
     * enum name or as null. Error responses and exceptions are shown as messages, and the callback
     * is then skipped.
     */
    private fun getOrders(status: OrderHistoryPresenter.Companion.OrderStatus?, callback: (FoodOrderHistoryModel) -> Unit) {
        val disposable = singleWrapper {
            foodManager.getOrdersHistory(
                divisionId,
                sort = OrderHistoryPresenter.Companion.OrderSort.ORDER_DATE.value,
                date = null,
                status = status?.name
            )
        }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        callback(response.value)
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    // Exceptions with no localized message fall back to the err_unknown string, as
                    // in every request handler here.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Does nothing until a selected location has a time list.
     */
    fun onDeliveryTimeBtnClicked() {
        selectedDeliveryLocation?.availableDeliveryTimes?.let {
            viewState.showChooseDeliveryTimeDialog(it)
        }
    }

    /**
     * An index outside the location's time list throws; with no location selected the time becomes
     * null, and the save request is still sent.
     */
    fun onDeliveryTimeChanged(timePos: Int) {
        selectedDeliveryTime = selectedDeliveryLocation?.availableDeliveryTimes?.get(timePos)
        viewState.setDeliveryTime(selectedDeliveryTime)

        // Location and time are saved together because changeDeliveryPointTimeComment receives
        // both.
        saveDeliveryDateTime()
        setOrderBtnEnabledDisabled()
    }

    /**
     * Each call posts a save of that exact text REQUEST_DELAY (500) ms later on the main thread;
     * onDestroy removes any post that is still waiting.
     */
    fun onCommentChanged(comment: String) {
        handler.postDelayed({
            saveComment(comment)
        }, REQUEST_DELAY)
    }

    /**
     * The nomenclature list is pushed on every toggle. Turning the switch off also sends an empty
     * nomenclature ref, and the response then redraws the screen through updateViewState.
     */
    fun onQuantitativeBenefitsSwitchCheckedStateChanged(isChecked: Boolean) {
        isQuantitativeBenefitChecked = isChecked
        viewState.showQuantitativeBenefitsTypes(isChecked)
        viewState.setQuantitativeBenefits(getQuantitativeNomenclatures())

        if (!isChecked) {
            selectQuantitativeNomenclature("")
        }

        setOrderBtnEnabledDisabled()
    }

    private fun getQuantitativeNomenclatures() = quantitativeBenefitNomenclatures.map {
        SpecialFoodViewHolder.Model(
            it.nomenclatureRef ?: "",
            it.nomenclatureName ?: "",
            it.isSelected == true
        )
    }

    /**
     * Hides payment types when the pvzp amount used covers the order. Example: orderAmount 300 and
     * used 300 give visibility false, while used 120 keeps them visible. Null values count as 0,
     * so with neither value present 0 >= 0 hides them.
     */
    private fun handlePaymentTypeVisibility(types: List<OrderStandardPaymentModel>) {
        val orderAmount = order.orderAmount ?: 0.0
        val pvzpUsed = pvzp()?.used ?: 0.0
        val pvzpEqualsOrderAmount = pvzpUsed >= orderAmount

        viewState.setPaymentTypeVisibility(!pvzpEqualsOrderAmount, types)
    }

    /**
     * Sends the pvzp benefit ref when switched on and null when off, each time together with the
     * current payment ref.
     */
    fun onPvzpCheckedStateChanged(isChecked: Boolean) {
        isPvzpChecked = isChecked
        if (isChecked) { //Кнопка включена
            val benefitRef = pvzp()?.benefitsTypeRef
            changeManualBenefits(benefitRef, selectedPaymentType?.paymentTypeRef)
        } else { //Кнопка выключена
            val benefitRef: String? = null
            changeManualBenefits(benefitRef, selectedPaymentType?.paymentTypeRef)
        }

        // Runs right after the request starts, so it uses the current order's values, not the
        // response's.
        handlePaymentTypeVisibility(getPaymentTypes() ?: emptyList())
    }

    /**
     * Single-choice update: a selected item other than the tapped one is copied with isSelected
     * false, and the tapped one with isSelected true. Both positions are recorded so the view can
     * redraw just those rows; -1 means there is no such row.
     */
    fun onQuantitativeNomenclaturesSelectionChanged(selected: SpecialFoodViewHolder.Model) {
        var selectedPos = -1
        var unselectedPos = -1
        quantitativeBenefitNomenclatures.replaceAll {
            var nomenclature = it
            if (nomenclature.nomenclatureRef != selected.id && nomenclature.isSelected == true) {
                // indexOf returns the first element equal to this one.
                unselectedPos = quantitativeBenefitNomenclatures.indexOf(nomenclature)

                nomenclature = nomenclature.copy(isSelected = false)
            } else if (nomenclature.nomenclatureRef == selected.id) {
                selectedPos = quantitativeBenefitNomenclatures.indexOf(nomenclature)
                nomenclature = nomenclature.copy(isSelected = true)
                // Set only when some item's ref matches selected.id; otherwise the earlier choice
                // is kept and sent below.
                selectedQuantitativeNomenclature = nomenclature
            }
            nomenclature
        }

        viewState.quantitativeNomenclatureSelectionChanged(selectedPos, unselectedPos, mapQuantitativeNomenclaturesToModel())

        // The server response rebuilds the list through updateViewState, so this local edit lasts
        // only until it arrives.
        selectQuantitativeNomenclature(selectedQuantitativeNomenclature?.nomenclatureRef ?: "")
    }

    /**
     * Returns early when the same payment is passed again, by equality. The pvzp ref is sent again
     * while its switch is on, so a payment change keeps the manual benefit in the request.
     */
    fun onPaymentTypeChanged(paymentType: OrderStandardPaymentModel) {
        if (selectedPaymentType == paymentType) return

        selectedPaymentType = paymentType
        val benefitRef = if (isPvzpChecked) pvzp()?.benefitsTypeRef else null
        changePayments(benefitRef, paymentType.paymentTypeRef)

        paymentType.paymentType?.let {
            viewState.setPaymentTypeName(it)
        }

        setOrderBtnEnabledDisabled()
    }

    /**
     * Goes straight to the approval dialog; getProfile, reached through the 444 case, shows the
     * same dialog only when both email and phone are present.
     */
    fun onOrderBtnClicked() {
        viewState.showApproveDialog()
    }

    /**
     * Checks the profile's contact data: with email and phone both non-empty it shows the approve
     * dialog, otherwise it reports which are present. Results are observed on the Android main
     * thread.
     */
    private fun getProfile() {
        val disposable = singleWrapper { foodManager.getProfile(divisionId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        user = response.value

                        if (user?.email.isNullOrEmpty() || user?.phone.isNullOrEmpty()) {
                            // Each argument is true when that field is present; a null or empty
                            // field counts as missing.
                            viewState.showEmailPhoneValidationError(user?.email.isNullOrEmpty().not(), user?.phone.isNullOrEmpty().not())
                        } else {
                            viewState.showApproveDialog()
                        }
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                        user = null
                        // An error response reports both fields as missing.
                        viewState.showEmailPhoneValidationError(false, false)
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * The submit request carries only the division and order ids; the selections were sent by the
     * earlier change requests.
     */
    fun orderConfirmed() {
        submitOrder()
    }

    fun onBenefitHintClicked(hint: String) {
        viewState.showInfoDialog(hint)
    }

    fun openOrderDetails() {
        App.router.replaceScreen(OrderDetailsFragment.getScreen(order.id ?: "", divisionId))
    }

    /**
     * Enabled when the order amount or standardPaymentsAmount is 0 (nulls count as 0) or when the
     * order marks some standard payment selected. Example: amount 450, standardPaymentsAmount 200
     * and no selected payment give disabled; once a response marks a payment isSelected, it
     * becomes enabled.
     */
    private fun setOrderBtnEnabledDisabled() {
        val orderPriceOrUserBenefitIsZero = (order.orderAmount ?: 0.0) == 0.0 || (order.standardPaymentsAmount ?: 0.0) == 0.0
        val isPaymentTypeSelected = order.standardPayments?.any { it.isSelected == true } ?: false

        viewState.setOrderBtnEnabled(orderPriceOrUserBenefitIsZero || isPaymentTypeSelected)
    }

    fun onSwipeRefresh() {
        refreshOrderInfo()
    }

    /**
     * Builds "day month, meal", e.g. the 5th gives "5 <month name>, <mealName>"; when orderDate is
     * null or parses to null, day and month are empty strings.
     */
    private fun getOrderDateTime(): String {
        val orderDate: Calendar? = order.orderDate?.parseDateString()
        val day = orderDate?.get(Calendar.DAY_OF_MONTH) ?: ""
        val month = orderDate?.getMonthName() ?: ""
        val mealName = order.mealName

        return "$day $month, $mealName"
    }

    /**
     * Null names and prices become "" and 0.0, quantity is passed unchanged, and a null item list
     * gives an empty list.
     */
    private fun getOrderContent() = order.items?.map {
        OrderContentViewHolder.Model(
            it.name ?: "",
            it.price ?: 0.0,
            it.quantity
        )
    } ?: emptyList()

    private fun getUsedBenefits() = order.usedBenefits?.map {
        AutoBenefitViewHolder.Model(it)
    } ?: emptyList()

    /**
     * Full redraw from order after a refresh or a quantitative benefit change. It also derives
     * each local selection (location, time, nomenclature, pvzp switch, payment) again from order,
     * so later requests start from matching state.
     */
    private fun updateViewState() {
        viewState.setOrderDateTime(getOrderDateTime())
        viewState.setOrderNumber(order.number ?: "")
        viewState.setOrderContent(getOrderContent())

        viewState.setOrderPrice(order.orderAmount ?: 0.0)
        viewState.setDeliveryLocation(order.deliveryPointName)

        // Matched by id against the points loaded at start; null when that load has not finished
        // or the point is absent.
        selectedDeliveryLocation = availableDeliveryPoints.firstOrNull { it.id == order.deliveryPointRef }
        viewState.setDeliveryTime(order.deliveryTime)

        // The time is cleared only when a location is matched and its time list lacks it; with no
        // matched location the old time stays.
        selectedDeliveryLocation?.availableDeliveryTimes?.let {
            if (!it.contains(selectedDeliveryTime)) {
                selectedDeliveryTime = null
            }
        }

        viewState.setQuantitativeBenefitsName(getQuantitativeBenefit()?.benefitsTypeName)
        viewState.setQuantitativeBenefits(getQuantitativeNomenclatures())
        selectedQuantitativeNomenclature = quantitativeBenefitNomenclatures.firstOrNull { it.isSelected == true }

        // The switch follows the server's isSelected flag; the used amount is shown only when it
        // is selected, while the limit is always shown.
        isPvzpChecked = pvzp()?.isSelected == true
        if (isPvzpChecked) {
            viewState.setPvzp(pvzp()?.used)
        }
        viewState.setAvailablePvzp(pvzp()?.limit ?: 0.0)

        setPaymentTypes()
        selectedPaymentType = order.standardPayments?.firstOrNull { it.isSelected == true }

        viewState.setUsedBenefits(getUsedBenefits())
        setOrderBtnEnabledDisabled()
    }

    private fun setPaymentTypes() {
        // A null payment list is shown as empty.
        viewState.setPaymentTypes(getPaymentTypes() ?: emptyList())
    }

    /**
     * Same mapping as getQuantitativeNomenclatures, read after the list was edited in place.
     */
    private fun mapQuantitativeNomenclaturesToModel() = quantitativeBenefitNomenclatures.map {
        SpecialFoodViewHolder.Model(
            it.nomenclatureRef ?: "",
            it.nomenclatureName ?: "",
            it.isSelected == true
        )
    }

    /**
     * Loads delivery points for this order and selects one automatically: a single point at once,
     * or else the point of the latest past order if it is in the list. An empty list leaves
     * nothing selected.
     */
    private fun getAvailableDeliveryLocations() {
        val disposable = singleWrapper { foodManager.getAvailableDeliveryPoints(divisionId, order.id ?: "") }
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doFinally { viewState.setProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        val deliveryPoints: List<DeliveryPointModel> = response.value
                        // The contents are replaced because availableDeliveryPoints is a val list.
                        availableDeliveryPoints.clear()
                        availableDeliveryPoints.addAll(deliveryPoints)

                        if (deliveryPoints.isNotEmpty()) {
                            if (deliveryPoints.size == 1) {
                                onDeliveryLocationChanged(0)
                            } else {
                                // Preselect the delivery point of the last order
                                getLastOrder(null) { lastOrder ->
                                    val deliveryPointPos = deliveryPoints.indexOfFirst { it.id == lastOrder.deliveryPointRef }
                                    // If the last order's point is not offered, nothing is
                                    // selected and the user chooses in the dialog.
                                    if (deliveryPointPos >= 0) {
                                        onDeliveryLocationChanged(deliveryPointPos)
                                    }
                                }
                            }
                        }
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Sends location and time. On success it shows the form and reloads nomenclatures, pvzp limit,
     * payment types, used benefits and total, then sets the button and finally the error message,
     * because handleErrorMsg may disable the button that setOrderBtnEnabledDisabled just enabled.
     */
    private fun saveDeliveryDateTime() {
        val disposable = singleWrapper {
            foodManager.changeDeliveryPointTimeComment(
                divisionId, order.id ?: "", selectedDeliveryLocation?.id, selectedDeliveryTime
            )
        }
            .doOnSubscribe { viewState.setBeforeCommentProgressVisibility(true) }
            .doFinally { viewState.setBeforeCommentProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        // From here on order is the server's copy with the new location and time.
                        order = response.value

                        viewState.showEverything(true)
                        viewState.setQuantitativeBenefitsName(getQuantitativeBenefit()?.benefitsTypeName)

                        quantitativeBenefitNomenclatures.clear()
                        val nomenclatures = getQuantitativeBenefit()?.nomenclatures ?: emptyList()
                        quantitativeBenefitNomenclatures.addAll(nomenclatures)

                        viewState.setAvailablePvzp(pvzp()?.limit ?: 0.0)
                        setPaymentTypes()

                        viewState.setUsedBenefits(getUsedBenefits())

                        viewState.setOverall(order.standardPaymentsAmount ?: 0.0)
                        setOrderBtnEnabledDisabled()

                        handleErrorMsg()
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Picks the warning from the payment and benefit lists. All three empty gives
     * showEmptyErrorMsg; null lists never count as empty in that test. With no standard payments
     * but some benefits, the order amount is compared with the usedBenefits limits plus the limits
     * of manual benefits whose isSelected is false.
     */
    private fun handleErrorMsg() {
        if (order.standardPayments?.isEmpty() == true &&
            order.manuallyBenefits?.isEmpty() == true &&
            order.usedBenefits?.isEmpty() == true) {

            viewState.showEmptyErrorMsg()
        } else if (order.standardPayments?.isEmpty() == true &&
            (order.manuallyBenefits.isNullOrEmpty().not() || order.usedBenefits.isNullOrEmpty().not())) {

            val usedBenefitsLimit = order.usedBenefits?.sumOf { it.limit ?: 0.0 } ?: 0.0
            val manuallyBenefitsLimit = order.manuallyBenefits?.sumOf {
                // Selected manual benefits, and those with a null isSelected, add nothing.
                if (it.isSelected == false) it.limit ?: 0.0 else 0.0
            } ?: 0.0

            // Example: amount 500, used limits 200 and unselected manual limits 250 give 500 >
            // 450, so the benefits error shows; with amount 450 the message is hidden.
            if ((order.orderAmount ?: 0.0) > usedBenefitsLimit + manuallyBenefitsLimit) {
                viewState.showBenefitsErrorMsg()
                // Callers that also set the button call handleErrorMsg last, so this disable
                // overrides their result.
                viewState.setOrderBtnEnabled(false)
            } else {
                viewState.showErrorMsg(false)
            }
        } else {
            viewState.showErrorMsg(false)
        }
    }

    /**
     * Sends only the comment and leaves location and time to the parameter defaults of
     * changeDeliveryPointTimeComment; on success only order and the error message are updated, not
     * the rest of the view.
     */
    private fun saveComment(comment: String) {
        val disposable = singleWrapper {
            foodManager.changeDeliveryPointTimeComment(
                divisionId, order.id ?: "", comment = comment
            )
        }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        order = response.value
                        handleErrorMsg()
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Sends the first quantitative benefit's ref and the chosen nomenclature ref. The list is
     * hidden while the request runs, and the spinner is shown only when the switch is on. On
     * success the list is shown again only if the switch is still on, and updateViewState then
     * redraws from the new order.
     */
    private fun selectQuantitativeNomenclature(nomenclatureRef: String) {
        val disposable = singleWrapper {
            foodManager.changeQuantitativeBenefits(
                divisionId, order.id ?: "", getQuantitativeBenefit()?.benefitsTypeRef ?: "", nomenclatureRef
            )
        }
            .doOnSubscribe {
                viewState.setQuantitativeBenefitsRvVisibility(false)
                if (isQuantitativeBenefitChecked) {
                    viewState.setQuantitativeBenefitsProgressVisibility(true)
                }
            }
            .doFinally { viewState.setQuantitativeBenefitsProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        order = response.value

                        if (isQuantitativeBenefitChecked) {
                            viewState.setQuantitativeBenefitsRvVisibility(true)
                        }

                        quantitativeBenefitNomenclatures.clear()
                        val nomenclatures = getQuantitativeBenefit()?.nomenclatures ?: emptyList()
                        quantitativeBenefitNomenclatures.addAll(nomenclatures)
                        updateViewState()
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Handles the pvzp switch with the same endpoint as changePayments but a different spinner; it
     * keeps the previous selectedPaymentType when the returned order marks no payment selected.
     */
    private fun changeManualBenefits(benefitRef: String?, paymentRef: String?) {
        val disposable = singleWrapper {
            foodManager.changePayments(divisionId, order.id ?: "", benefitRef, paymentRef)
        }
            .doOnSubscribe { viewState.setPvzpProgressVisibility(true) }
            .doFinally { viewState.setPvzpProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        order = response.value

                        selectedPaymentType = order.standardPayments?.firstOrNull { it.isSelected == true } ?: selectedPaymentType

                        // The used amount is pushed whatever the switch state; with no pvzp
                        // benefit it is null.
                        viewState.setPvzp(pvzp()?.used)
                        setPaymentTypes()
                        viewState.setOverall(order.standardPaymentsAmount ?: 0.0)
                        setOrderBtnEnabledDisabled()

                        handleErrorMsg()
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Handles payment type changes, and both spinner calls receive the current payment list.
     * Unlike changeManualBenefits, selectedPaymentType becomes null when the returned order marks
     * no payment selected.
     */
    private fun changePayments(benefitRef: String?, paymentRef: String?) {
        val disposable = singleWrapper {
            foodManager.changePayments(divisionId, order.id ?: "", benefitRef, paymentRef)
        }
            .doOnSubscribe { viewState.setPaymentTypeProgressVisibility(true, getPaymentTypes() ?: emptyList()) }
            .doFinally { viewState.setPaymentTypeProgressVisibility(false, getPaymentTypes() ?: emptyList()) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        order = response.value

                        setPaymentTypes()
                        viewState.setOverall(order.standardPaymentsAmount ?: 0.0)
                        selectedPaymentType = order.standardPayments?.firstOrNull { it.isSelected == true }
                        setOrderBtnEnabledDisabled()

                        handleErrorMsg()
                    } else {
                        val error = response.error
                        // On failure the selection is set back from the unreplaced order, as the
                        // exception handler below also does, so tapping the same type again is not
                        // stopped by the equality check in onPaymentTypeChanged.
                        selectedPaymentType = order.standardPayments?.firstOrNull { it.isSelected == true }
                        // 444: the profile lacks contact data, reload it to ask the user
                        if (error?.apiCode == 444) {
                            getProfile()
                            // Redraws payment types from the order that this failure did not
                            // replace and disables the order button.
                            setPaymentTypes()
                            viewState.setOrderBtnEnabled(false)
                        }
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    selectedPaymentType = order.standardPayments?.firstOrNull { it.isSelected == true }
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    /**
     * On success a YOOKASSA payment opens the returned confirmationUrl in a web view, and nothing
     * happens when that URL is null; any other type shows the thank-you dialog. The choice uses
     * the local selectedPaymentType, not order.
     */
    private fun submitOrder() {
        val disposable = singleWrapper { foodManager.submitOrder(divisionId, order.id ?: "") }
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doFinally { viewState.setProgressVisibility(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        val paymentType = selectedPaymentType?.paymentType

                        if (paymentType == PaymentType.YOOKASSA) {
                            response.value?.confirmationUrl?.let {
                                router.navigateTo(WebViewFragment.getScreen(it, true))
                            }
                        } else {
                            viewState.showThankYouDialog()
                        }
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )

        addDisposable(disposable)
    }

    private fun refreshOrderInfo() {
        // Disposing first cancels a refresh that is still running, so an older response cannot
        // overwrite a newer one.
        disposable?.dispose()

        disposable = singleWrapper { foodManager.getOrderDetails(divisionId, order.id ?: "") }
            .doOnSubscribe { viewState.setIsRefreshing(true) }
            .doFinally { viewState.setIsRefreshing(false) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        order = response.value

                        // This runs before updateViewState sets the payment types again.
                        viewState.clearPaymentTypes()
                        updateViewState()

                        // updateViewState does not push the total, so it is set here after the
                        // redraw.
                        viewState.setOverall(order.standardPaymentsAmount ?: 0.0)
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops comment saves that are still waiting, so none run after the presenter is
        // destroyed; the refresh request is disposed next because it is kept outside
        // addDisposable.
        handler.removeCallbacksAndMessages(null)
        disposable?.dispose()
    }
}
