/*
 * Shows the food order checkout screen: delivery place and time, order contents, benefits, payment
 * choice and totals. It forwards user actions to OrderingPresenter and lets that presenter drive
 * the views through OrderingView callbacks. Adapters and click listeners are set up in
 * onViewCreated. Once setPaymentTypes stores the payment list, the radio group starts passing the
 * chosen type back to the presenter. Online payment results come back as fragment results on the
 * parent fragment manager and are passed on to onPaymentResult.
 */
package com.teltenia.mcs.presentation_layer.screen.food.ordering

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.OrderStandardPaymentModel
import com.teltenia.mcs.data_layer.model.food.PaymentType
import com.teltenia.mcs.data_layer.model.food.YookassaPaymentStatus
import com.teltenia.mcs.databinding.FragmentOrderingBinding
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.AutoBenefitListAdapter
import com.teltenia.mcs.presentation_layer.adapter.food.OrderContentListAdapter
import com.teltenia.mcs.presentation_layer.adapter.food.QuantitativeBenefitsListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.RedesignAlertDialog
import com.teltenia.mcs.presentation_layer.dialog.RedesignConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.view_holder.AutoBenefitViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.OrderContentViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.SpecialFoodViewHolder

class OrderingFragment : BaseVBFragment<FragmentOrderingBinding>(), OrderingView {

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOrderingBinding = FragmentOrderingBinding::inflate

    /**
     * Each adapter lives in a nullable backing field assigned in onViewCreated, and its accessor
     * uses requireNotNull, so using it before the view exists throws IllegalArgumentException.
     */
    private var _orderContentAdapter: OrderContentListAdapter? = null
    private val orderContentAdapter: OrderContentListAdapter
        get() = requireNotNull(_orderContentAdapter)

    private var _quantitativeBenefitsAdapter: QuantitativeBenefitsListAdapter? = null
    private val quantitativeBenefitsAdapter: QuantitativeBenefitsListAdapter
        get() = requireNotNull(_quantitativeBenefitsAdapter)

    private var _benefitsAdapter: AutoBenefitListAdapter? = null
    private val benefitsAdapter: AutoBenefitListAdapter
        get() = requireNotNull(_benefitsAdapter)

    /**
     * Stays null until setPaymentTypes runs; while it is null or empty, the radio group listener
     * ignores checks.
     */
    private var _paymentTypes: List<OrderStandardPaymentModel>? = null

    @InjectPresenter
    lateinit var presenter: OrderingPresenter

    /**
     * Builds the presenter from the parcelable stored under NAV_DATA by getScreen; requireNotNull
     * throws if the fragment was created without those arguments.
     */
    @ProvidePresenter
    fun providePresenter(): OrderingPresenter {
        val navData = requireNotNull(
            arguments?.getParcelable<OrderingFragmentNavData>(
                NAV_DATA
            )
        )
        return OrderingPresenter(navData.orderModel, navData.divisionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)
        initFragmentResultListener()
        setTitle(R.string.delivery_and_payment)
        // The adapters are created before the recycler views are wired below, because the
        // accessors would throw otherwise; they report selections and hint clicks straight to the
        // presenter.
        _orderContentAdapter = OrderContentListAdapter()
        _quantitativeBenefitsAdapter = QuantitativeBenefitsListAdapter(
            presenter::onQuantitativeNomenclaturesSelectionChanged
        )
        _benefitsAdapter = AutoBenefitListAdapter(presenter::onBenefitHintClicked)

        contentBinding.apply {
            deliveryLocationBtn.setOnClickListener {
                presenter.onDeliveryLocationBtnClicked()
            }
            deliveryTimeBtn.setOnClickListener {
                presenter.onDeliveryTimeBtnClicked()
            }
            quantitativeBenefitsSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.onQuantitativeBenefitsSwitchCheckedStateChanged(isChecked)
            }
            orderContentRV.adapter = orderContentAdapter
            orderContentRV.layoutManager = SafeLinearLayoutManager(context)
            quantitativeBenefitsRV.adapter = quantitativeBenefitsAdapter
            quantitativeBenefitsRV.layoutManager = SafeLinearLayoutManager(context)
            autoBenefitsRV.adapter = benefitsAdapter
            autoBenefitsRV.layoutManager = SafeLinearLayoutManager(context)
            pvzpCheckBox.setOnCheckedChangeListener { _, checked ->
                presenter.onPvzpCheckedStateChanged(checked)
            }
            makeOrderBtn.setOnClickListener {
                presenter.onOrderBtnClicked()
            }
            swipeRefreshLayout.setOnRefreshListener {
                presenter.onSwipeRefresh()
            }
            // Radio button order matches setPaymentTypes: first is CASH, second is CARD, third is
            // YOOKASSA. For example, checking secondPaymentType sends the stored CARD model to the
            // presenter.
            paymentTypesRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (_paymentTypes?.isNotEmpty() == true){
                    when (checkedId) {
                        firstPaymentType.id -> changePaymentType(
                            firstPaymentType,
                            PaymentType.CASH
                        )

                        secondPaymentType.id -> changePaymentType(
                            secondPaymentType,
                            PaymentType.CARD
                        )

                        thirdPaymentType.id -> changePaymentType(
                            thirdPaymentType,
                            PaymentType.YOOKASSA
                        )
                    }
                }
            }
        }
    }

    /**
     * The listener is attached after the super call, when the view hierarchy already has its saved
     * state back, so restoring the comment text does not report a change.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        contentBinding.commentEditText.afterTextChanged(presenter::onCommentChanged)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so any menu item counts as handled even when it is not
        // userButton.
        if (item.itemId == R.id.userButton) {
            presenter.onUserButtonClicked(ProfileFragmentNavData())
        }
        return true
    }

    /**
     * The listener is tied to the view lifecycle, so it stops when the view is destroyed. A
     * missing value or one of another type in the bundle falls back to YookassaPaymentStatus.NONE.
     * The call to the presenter is posted to run as a later message on the main thread.
     */
    private fun initFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "payment_status_listener_key",
            viewLifecycleOwner
        ) { _, data ->
            Handler(Looper.getMainLooper()).post {
                // From API 33 the typed getSerializable is used; older releases use the deprecated
                // untyped call and the cast below.
                val status =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializable("payment_status", YookassaPaymentStatus::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getSerializable("payment_status")
                    } as? YookassaPaymentStatus ?: YookassaPaymentStatus.NONE
                presenter.onPaymentResult(status)
            }
        }
    }

    override fun showDeliveryTimeBtn(isVisible: Boolean) {
        contentBinding.deliveryTimeBtn.setVisibleOrGone(isVisible)
    }

    override fun showEverything(isVisible: Boolean) {
        contentBinding.apply {
            commentLayout.setVisibleOrGone(isVisible)
            quantitativeBenefitsSwitch.setVisibleOrGone(isVisible)
            divider4.setVisibleOrGone(isVisible)
            choosePaymentTypeTV.setVisibleOrGone(isVisible)
            divider5.setVisibleOrGone(isVisible)
            paymentTypesRadioGroup.setVisibleOrGone(isVisible)
            costTitle.setVisibleOrGone(isVisible)
            cost.setVisibleOrGone(isVisible)
            autoBenefitsRV.setVisibleOrGone(isVisible)
            overallTitle.setVisibleOrGone(isVisible)
            overall.setVisibleOrGone(isVisible)
            makeOrderBtn.setVisibleOrGone(isVisible)
        }
        // The PVZP rows are not toggled with the rest, because they also depend on the presenter's
        // PVZP limit.
        pvzpShow(isVisible)
    }

    private fun pvzpShow(show: Boolean) {
        // Elvis binds tighter than the comparison, so this reads (limit ?: 0.0) > 0.0: a null pvzp
        // or a 0.0 limit hides the rows even when show is true, and a limit of 50.0 shows them.
        val pvzp = if (show) presenter.pvzp()?.limit ?: 0.0 > 0.0 else false
        contentBinding.pvzpCheckBox.setVisibleOrGone(pvzp)
        contentBinding.pvzpTitle.setVisibleOrGone(pvzp)
        contentBinding.pvzpUsed.setVisibleOrGone(pvzp)
        contentBinding.availablePvzp.setVisibleOrGone(pvzp)
        contentBinding.divider5.setVisibleOrGone(pvzp)
    }

    override fun pvzpnCheckBoxEnabled(enabled: Boolean) {
        // Posted to run after pending view work. Changing isChecked here fires the checkbox
        // listener, which calls presenter.onPvzpCheckedStateChanged.
        contentBinding.pvzpCheckBox.post { contentBinding.pvzpCheckBox.isChecked = enabled }
    }

    override fun showSpecialFoodSwitch(isVisible: Boolean) {
        contentBinding.quantitativeBenefitsSwitch.setVisibleOrGone(isVisible)
    }

    override fun showQuantitativeBenefitsTypes(isVisible: Boolean) {
        contentBinding.quantitativeBenefitsRV.setVisibleOrGone(isVisible)
    }

    override fun setOrderDateTime(dateTime: String) {
        contentBinding.orderDateTime.text = dateTime
    }

    override fun setOrderNumber(number: String) {
        contentBinding.orderNumber.text = number
    }

    override fun setOrderPrice(price: Double) {
        contentBinding.overallInCard.text = getString(R.string.ruble_price, price.getPrice())
        contentBinding.cost.text = getString(R.string.ruble_price, price.getPrice())
    }

    /**
     * A null location clears the top line and shows the choose prompt in the grey colour; a real
     * location goes under a label in the dark colour.
     */
    override fun setDeliveryLocation(location: String?) {
        contentBinding.deliveryLocationBtn.apply {
            if (location != null) {
                textTop = getString(R.string.delivery_location)
                textBottom = location
                setBottomTextColor(requireContext().getCompatColor(R.color.redesignBaseTextDarkColor))
            } else {
                textTop = ""
                textBottom = getString(R.string.choose_delivery_location)
                setBottomTextColor(requireContext().getCompatColor(R.color.darkGrayTextColor))
            }
        }
    }

    override fun setDeliveryTime(time: String?) {
        if (time == null) setDeliveryTimeBtnToInitialState()
        else setDeliveryTimeBtnText(time)
    }

    private fun setDeliveryTimeBtnToInitialState() {
        contentBinding.deliveryTimeBtn.apply {
            textTop = ""
            textBottom = getString(R.string.delivery_time)
            setBottomTextColor(requireContext().getCompatColor(R.color.darkGrayTextColor))
        }
    }

    private fun setDeliveryTimeBtnText(time: String) {
        contentBinding.deliveryTimeBtn.apply {
            textTop = getString(R.string.delivery_time)
            textBottom = time
            setBottomTextColor(requireContext().getCompatColor(R.color.redesignBaseTextDarkColor))
        }
    }

    override fun setQuantitativeBenefits(types: List<SpecialFoodViewHolder.Model>) {
        quantitativeBenefitsAdapter.submitList(types)
    }

    /**
     * selected and unselected are adapter positions; both are rebound after the new list is
     * submitted.
     */
    override fun quantitativeNomenclatureSelectionChanged(
        selected: Int,
        unselected: Int,
        types: List<SpecialFoodViewHolder.Model>,
    ) {
        quantitativeBenefitsAdapter.submitList(types)
        quantitativeBenefitsAdapter.notifyItemChanged(selected)
        quantitativeBenefitsAdapter.notifyItemChanged(unselected)
    }

    override fun setCost(cost: Double) {
        contentBinding.cost.text = getString(R.string.ruble_price, cost.getPrice())
        contentBinding.overallInCard.text = getString(R.string.ruble_price, cost.getPrice())
    }

    /**
     * A null amount leaves the previous text in place.
     */
    override fun setPvzp(pvzp: Double?) {
        pvzp?.let {
            contentBinding.pvzpUsed.text =
                getString(R.string.minus_price_x, pvzp.getPrice())
        }
    }

    override fun setPaymentTypeName(type: PaymentType) {
        contentBinding.overallTitle.text = getString(type.textRes)
    }

    override fun setOverall(toPay: Double) {
        contentBinding.overall.text = getString(R.string.ruble_price, toPay.getPrice())
        contentBinding.firstToPay.text = getString(R.string.ruble_price, toPay.getPrice())
        contentBinding.secondToPay.text = getString(R.string.ruble_price, toPay.getPrice())
        contentBinding.thirdToPay.text = getString(R.string.ruble_price, toPay.getPrice())
    }

    override fun setOrderContent(content: List<OrderContentViewHolder.Model>) {
        orderContentAdapter.submitList(content)
    }

    /**
     * Only a positive amount updates the text; 0 or less leaves the old value.
     */
    override fun setAvailablePvzp(available: Double) {
        if (available > 0)
            contentBinding.availablePvzp.text =
                getString(R.string.available_x, available.getPrice())
    }

    override fun setOrderBtnEnabled(enabled: Boolean) {
        contentBinding.makeOrderBtn.isEnableButton = enabled
    }

    override fun showApproveDialog() {
        RedesignConfirmationDialog(
            context = requireContext(),
            title = getString(R.string.confirm_order),
            callback = {
                presenter.orderConfirmed()
            }
        ).show()
    }

    /**
     * Each highlight flag is the inverse of the matching flag here: with hasEmail = false and
     * hasPhone = true, the profile opens with only the email highlighted.
     */
    override fun showEmailPhoneValidationError(hasEmail: Boolean, hasPhone: Boolean) {
        RedesignConfirmationDialog(
            context = requireContext(),
            title = getString(R.string.certificates_email_phone),
            confirmText = getString(R.string.goTo),
            callback = {
                presenter.onUserButtonClicked(
                    ProfileFragmentNavData(
                        highlightPhone = !hasPhone,
                        highlightEmail = !hasEmail
                    )
                )
            }
        ).show()
    }

    /**
     * Built with isCancelable = false, unlike the error dialog, so OK, which opens order details,
     * is the intended way out.
     */
    override fun showThankYouDialog() {
        RedesignAlertDialog(
            context = requireContext(),
            title = getString(R.string.thank_you),
            description = getString(R.string.your_order_formed),
            callback = presenter::openOrderDetails,
            isCancelable = false
        ).show()
    }

    /**
     * The order error dialog also leads to order details when confirmed.
     */
    override fun showOrderErrorDialog() {
        RedesignAlertDialog(
            context = requireContext(),
            title = getString(R.string.order_error),
            description = null,
            callback = presenter::openOrderDetails
        ).show()
    }

    override fun showInfoDialog(text: String) {
        RedesignAlertDialog(
            context = requireContext(),
            description = text,
            callback = {}
        ).show()
    }

    override fun showChooseLocationDialog(locations: List<String>) {
        SingleChoiceVBDialog(
            context = requireContext(),
            values = locations,
            titleRes = R.string.delivery_location,
            clickItem = presenter::onDeliveryLocationChanged
        ).show()
    }

    override fun showChooseDeliveryTimeDialog(periods: List<String>) {
        SingleChoiceVBDialog(
            context = requireContext(),
            values = periods,
            titleRes = R.string.delivery_time,
            clickItem = presenter::onDeliveryTimeChanged
        ).show()
    }

    override fun closeScreen() {
        activity?.onBackPressed()
    }

    override fun showErrorMsg(show: Boolean) {
        contentBinding.errorMsg.setVisibleOrGone(show)
    }

    override fun showEmptyErrorMsg() {
        contentBinding.errorMsg.setVisibleOrGone(true)
        contentBinding.errorMsg.text = getString(R.string.benefits_empty_error)
    }

    override fun showBenefitsErrorMsg() {
        contentBinding.errorMsg.setVisibleOrGone(true)
        contentBinding.errorMsg.text = getString(R.string.benefits_amount_error)
    }

    override fun setBeforeCommentProgressVisibility(isVisible: Boolean) {
        contentBinding.beforeCommentProgressBar.setVisibleOrGone(isVisible)
    }

    /**
     * A null name hides the switch and divider4 and sets null as the switch text.
     */
    override fun setQuantitativeBenefitsName(name: String?) {
        contentBinding.quantitativeBenefitsSwitch.setVisibleOrGone(name != null)
        contentBinding.divider4.setVisibleOrGone(name != null)
        contentBinding.quantitativeBenefitsSwitch.text = name
    }

    override fun setQuantitativeBenefitsRvVisibility(isVisible: Boolean) {
        contentBinding.quantitativeBenefitsRV.setVisibleOrGone(isVisible)
    }

    override fun setQuantitativeBenefitsProgressVisibility(isVisible: Boolean) {
        contentBinding.quantitativeProgressBar.setVisibleOrGone(isVisible)
    }

    /**
     * While progress shows, the available PVZP amount and all three payment amounts are hidden.
     * The PVZP checkbox follows the progress only when the presenter has a non-empty delivery
     * time.
     */
    override fun setPvzpProgressVisibility(isVisible: Boolean) {
        contentBinding.availablePvzp.setVisibleOrGone(!isVisible)
        val hasDeliveryTime = !presenter.selectedDeliveryTime.isNullOrEmpty()
        if (hasDeliveryTime) {
            contentBinding.pvzpCheckBox.setVisibleOrGone(!isVisible)
        } else {
            if (isVisible) {
                contentBinding.firstToPay.setVisibleOrGone(false)
            }
        }

        if (isVisible) {
            contentBinding.firstToPay.setVisibleOrGone(false)
        }
        if (isVisible) {
            contentBinding.secondToPay.setVisibleOrGone(false)
        }
        if (isVisible) {
            contentBinding.thirdToPay.setVisibleOrGone(false)
        }
        contentBinding.pvzpProgressBar.setVisibleOrGone(isVisible)
    }

    override fun setPaymentTypeVisibility(
        isVisible: Boolean,
        types: List<OrderStandardPaymentModel>
    ) {
        types.forEach { model ->
            when (model.paymentType) {
                PaymentType.CASH -> {
                    contentBinding.firstPaymentType.setVisibleOrGone(!isVisible)
                    contentBinding.firstToPay.setVisibleOrGone(!isVisible)
                }
                PaymentType.CARD -> {
                    contentBinding.secondPaymentType.setVisibleOrGone(!isVisible)
                    contentBinding.secondToPay.setVisibleOrGone(!isVisible)
                }
                PaymentType.YOOKASSA -> {
                    contentBinding.thirdPaymentType.setVisibleOrGone(!isVisible)
                    contentBinding.thirdToPay.setVisibleOrGone(!isVisible)
                }
                else -> {}
            }
        }
    }

    /**
     * Each payment type in the list has its radio button and amount shown when progress is off and
     * hidden when it is on; types other than the three known ones are skipped.
     */
    override fun setPaymentTypeProgressVisibility(
        isVisible: Boolean,
        types: List<OrderStandardPaymentModel>
    ) {
        types.forEach { model ->
            when (model.paymentType) {
                PaymentType.CASH -> {
                    contentBinding.firstPaymentType.setVisibleOrGone(!isVisible)
                    contentBinding.firstToPay.setVisibleOrGone(!isVisible)
                }
                PaymentType.CARD -> {
                    contentBinding.secondPaymentType.setVisibleOrGone(!isVisible)
                    contentBinding.secondToPay.setVisibleOrGone(!isVisible)
                }
                PaymentType.YOOKASSA -> {
                    contentBinding.thirdPaymentType.setVisibleOrGone(!isVisible)
                    contentBinding.thirdToPay.setVisibleOrGone(!isVisible)
                }
                else -> {}
            }
        }
        contentBinding.paymentTypeProgressBar.setVisibleOrGone(isVisible)
    }

    /**
     * Hides the progress bar and fills in the radio buttons for the known types; other types get
     * no view.
     */
    override fun setPaymentTypes(types: List<OrderStandardPaymentModel>) {
        contentBinding.paymentTypeProgressBar.setVisibleOrGone(false)
        types.forEach { model ->
            when (model.paymentType) {
                PaymentType.CASH -> setupPaymentView(
                    paymentTypeView = contentBinding.firstPaymentType,
                    paymentTypeModel = model,
                    toPay = contentBinding.firstToPay
                )
                PaymentType.CARD -> setupPaymentView(
                    paymentTypeView = contentBinding.secondPaymentType,
                    paymentTypeModel = model,
                    toPay = contentBinding.secondToPay
                )
                PaymentType.YOOKASSA -> setupPaymentView(
                    paymentTypeView = contentBinding.thirdPaymentType,
                    paymentTypeModel = model,
                    toPay = contentBinding.thirdToPay
                )
                else -> {}
            }
        }
        // The heading is hidden when (limit ?: 0.0) is below 0.1, for example when pvzp() is null
        // or the limit is 0.05.
        if (presenter.pvzp()?.limit ?: 0.0 < 0.1)
            contentBinding.choosePaymentTypeTV.setVisibleOrGone(false)
        // Stored last; from here on the radio group listener acts on checks.
        _paymentTypes = types
    }

    override fun setUsedBenefits(usedBenefits: List<AutoBenefitViewHolder.Model>) {
        benefitsAdapter.submitList(usedBenefits)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    /**
     * clearCheck makes the group listener fire with id -1, which matches none of its branches, so
     * no payment type goes to the presenter.
     */
    override fun clearPaymentTypes() {
        contentBinding.paymentTypesRadioGroup.clearCheck()
        contentBinding.firstPaymentType.isChecked = false
        contentBinding.secondPaymentType.isChecked = false
        contentBinding.thirdPaymentType.isChecked = false
    }

    private fun setupPaymentView(
        paymentTypeView: RadioButton,
        paymentTypeModel: OrderStandardPaymentModel,
        toPay: TextView
    ) {
        // A nonzero limit is shown as the amount to pay for that type, for example 300.0. A limit
        // of exactly 0.0 shows the presenter's order amount instead.
        val newToPay =
            if (paymentTypeModel.limit != 0.0) paymentTypeModel
                .limit else presenter.getOrderAmount()

        paymentTypeView.apply {
            text = paymentTypeModel.paymentTypeName
            visibility = View.VISIBLE
        }
        toPay.apply {
            text = getString(R.string.ruble_price, newToPay?.getPrice())
            visibility = View.VISIBLE
        }
    }

    /**
     * The list's non-empty check in the radio group listener runs before this, and that listener
     * is its only caller. If no stored model has the selected type, nothing is sent, but the
     * button is still checked.
     */
    private fun changePaymentType(
        radioButton: RadioButton,
        selectedPaymentType: PaymentType
    ) {
        _paymentTypes!!.find { it.paymentType == selectedPaymentType }
            ?.let { presenter.onPaymentTypeChanged(paymentType = it) }

        radioButton.isChecked = true
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {

        private const val NAV_DATA = "nav_data_ordering"

        /**
         * Puts the nav data in the arguments under NAV_DATA, the key providePresenter reads it
         * back from.
         */
        fun getScreen(navData: OrderingFragmentNavData): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    OrderingFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(NAV_DATA, navData)
                        }
                    }
            }
    }
}
