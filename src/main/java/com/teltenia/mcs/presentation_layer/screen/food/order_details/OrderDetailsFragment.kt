/*
 * Shows one food order: its status, payment state, items, prices, comment, cancellation reason and
 * feedback questions. The presenter is built from navigation data that the companion screen
 * factories put into the fragment arguments. onViewCreated wires four lists and the button clicks,
 * each of which only forwards to the presenter. onResume asks the presenter to load the order, and
 * the presenter then pushes results back through the OrderDetailsView setters below. Visibility of
 * most blocks is decided here from the values passed in, not by the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_details

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.extensions.setTintList
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.OnlinePaymentStatus
import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion
import com.teltenia.mcs.data_layer.model.food.OrderItemModel
import com.teltenia.mcs.databinding.FragmentFoodOrderHistoryDetailsBinding
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.FoodOrderDetailsListAdapter
import com.teltenia.mcs.presentation_layer.adapter.food.OrderPricesAdapter
import com.teltenia.mcs.presentation_layer.adapter.food.OrderRatedListAdapter
import com.teltenia.mcs.presentation_layer.adapter.food.OrderRatingListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.RedesignConfirmationDialog
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import com.teltenia.mcs.presentation_layer.view_holder.FoodOrderDetailsViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.OrderPricesViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.OrderRatingListViewHolder

/**
 * Страница заказа
 */
class OrderDetailsFragment:
        BaseVBFragment<FragmentFoodOrderHistoryDetailsBinding>(),
        OrderDetailsView,
        OrderRatingListViewHolder.ViewHolderListener,
        FoodOrderDetailsViewHolder.ViewHolderListener {

    /**
     * Assigned by the generated binder before use; onResume, the click handlers and
     * onRatingChanged all rely on it being set.
     */
    @InjectPresenter
    lateinit var presenter: OrderDetailsPresenter

    /**
     * Reads the navigation data stored by getScreen or getScreenByObjectId. If the fragment has no
     * arguments, the presenter receives null.
     */
    @ProvidePresenter
    fun providePresenter(): OrderDetailsPresenter {
        return OrderDetailsPresenter(
            arguments?.getParcelable(NAVIGATION_DATA_EXTRA)
        )
    }

    /**
     * The adapters stay null until onViewCreated, so the list setters use safe calls and do
     * nothing if invoked earlier.
     */
    private var listAdapter: FoodOrderDetailsListAdapter? = null
    private var orderPricesAdapter: OrderPricesAdapter? = null
    private var orderRatedListAdapter: OrderRatedListAdapter? = null
    private var orderRatingListAdapter: OrderRatingListAdapter? = null

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodOrderHistoryDetailsBinding = FragmentFoodOrderHistoryDetailsBinding::inflate

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back from another screen reloads the
        // order.
        presenter.loadOrder(LoadingMode.GENERAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)

        listAdapter = FoodOrderDetailsListAdapter(this)
        orderPricesAdapter = OrderPricesAdapter()
        orderRatedListAdapter = OrderRatedListAdapter()
        orderRatingListAdapter = OrderRatingListAdapter(listener = this)

        contentBinding.menuRv.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = listAdapter
        }
        contentBinding.rvPricesRv.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = orderPricesAdapter
        }
        contentBinding.ratesRv.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = orderRatedListAdapter
        }
        contentBinding.ratingRv.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = orderRatingListAdapter
        }

        contentBinding.btnEditOrder.setOnClickListener {
            presenter.onEditBtnClicked()
        }
        contentBinding.btnCancelOrder.setOnClickListener {
            presenter.onCancelBtnClicked()
        }
        contentBinding.btnRate.setOnClickListener {
            presenter.onRateClicked()
        }
        contentBinding.payButton.setOnClickListener {
            presenter.onPayButtonClick()
        }
        // Pull-to-refresh goes to the presenter, which is expected to stop the spinner through
        // setIsRefreshing.
        contentBinding.swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
    }

    /**
     * The confirmation action comes from the presenter as func and is handed to the dialog as its
     * callback, so this fragment does not know what confirming does.
     */
    override fun showDialog(title: String, func:  () -> Unit) {
        RedesignConfirmationDialog(
            requireContext(),
            title,
            callback = func
        ).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, including ids other than userButton, so all menu clicks
        // count as handled here.
        when (item.itemId) {
            R.id.userButton -> presenter.onUserButtonClicked()
        }
        return true
    }

    override fun setTitle(title: String) {
        contentBinding.title.text = title
    }

    override fun setOrderStatus(statusValue: OrderHistoryPresenter.Companion.OrderStatus) {
        contentBinding.apply {
            // The single colour resource of the status tints both the icon and the status text
            // below.
            statusIconIv.setTintList(
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), statusValue.colorRes)))
            statusIconIv.setImageDrawable(requireContext().getCompatDrawable(statusValue.iconRes))
            tvOrder.text = getString(statusValue.textRes)
            tvOrder.setTextColor(ContextCompat.getColor(requireContext(), statusValue.colorRes))
        }
    }

    override fun setOrderPaymentStatus(paymentStatus: OnlinePaymentStatus?) {
        // When the status is null, only the pay button is hidden and the method returns early.
        // tvPaymentStatus keeps whatever text and colours an earlier call gave it.
        if (paymentStatus == null) {
            contentBinding.payButton.isVisible = false
            return
        }

        contentBinding.payButton.isVisible = true
        contentBinding.tvPaymentStatus.apply {
            setText(paymentStatus.textRes)
            setTextColor(ContextCompat.getColor(requireContext(), paymentStatus.textColorRes))
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), paymentStatus.backgroundColorRes)
        }

        // Only ERROR and PENDING keep the pay button shown. Any other status hides it again right
        // after the line above made it visible. For example, ERROR gives a light blue background,
        // blue text and stroke, and the repeat-pay label.
        when (paymentStatus) {
            OnlinePaymentStatus.ERROR -> setupPayButton(R.color.colorLightBlue, R.color.colorTextBlue, R.string.order_repeat_pay)
            OnlinePaymentStatus.PENDING -> setupPayButton(R.color.yellowHalfTransparentSecondary, R.color.yellowSecondary, R.string.order_pay)
            else -> contentBinding.payButton.isVisible = false
        }
    }

    /**
     * textColor is applied both to the button's stroke and to its text, so the two always match.
     */
    private fun setupPayButton(
        @ColorRes backgroundTint: Int,
        @ColorRes textColor: Int,
        @StringRes textRes: Int
    ) {
        contentBinding.payButton.apply {
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), backgroundTint)
            setText(textRes)
            setStrokeColorResource(textColor)
            setTextColor(ContextCompat.getColor(requireContext(), textColor))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setOrderNumber(number: String) {
        contentBinding.tvOrderNumber.text = number
    }

    @SuppressLint("SetTextI18n")
    override fun setOrderAddress(address: String) {
        contentBinding.tvAddress.text = address
    }

    @SuppressLint("SetTextI18n")
    override fun setOrderComment(comment: String?) {
        // A blank value such as "  " counts as no comment, and both the label and the text are
        // then hidden.
        val hasComment = !comment.isNullOrBlank()
        contentBinding.tvComment.setVisibleOrGone(hasComment)
        contentBinding.tvCommentLabel.setVisibleOrGone(hasComment)
        contentBinding.tvComment.text = comment ?: ""
    }

    @SuppressLint("SetTextI18n")
    override fun setOrderPayment(payment: String) {
        // Only an empty string hides the field; a blank string stays visible.
        contentBinding.tvPayment.setVisibleOrGone(payment.isNotEmpty())
        contentBinding.tvPayment.text = payment
    }

    override fun showMenuList(menuItems: List<OrderItemModel>) {
        listAdapter?.submitList(menuItems)
    }

    @SuppressLint("SetTextI18n")
    override fun setAmount(amount: Double) {
        // The amount is formatted by getPrice and inserted into the ruble_price string resource;
        // setOrderCartPayment below does the same.
        contentBinding.tvCost.text = getString(R.string.ruble_price, amount.getPrice())
    }

    override fun setPrices(prices: List<OrderPricesViewHolder.Model>) {
        orderPricesAdapter?.submitList(prices)
    }

    @SuppressLint("SetTextI18n")
    override fun setOrderCartPayment(price: Double) {
        contentBinding.cartPayment.text = getString(R.string.ruble_price, price.getPrice())
    }

    override fun showOrderCartPayment(show: Boolean) {
        // Toggles the value and its label together.
        contentBinding.cartPayment.isVisible = show
        contentBinding.cartPaymentLabel.isVisible = show
    }

    @SuppressLint("SetTextI18n")
    override fun setCancellationReason(reason: String?) {
        // A null or blank reason hides the whole cancellation card, not only the text.
        val hasReason = !reason.isNullOrBlank()
        contentBinding.cancellationReasonCardView.setVisibleOrGone(hasReason)
        contentBinding.tvCancelCause.text = reason ?: ""
    }

    override fun showRatingForm(items: List<OrderFeedbackQuestion>) {
        // An empty list hides the rating form. The rated card is hidden in both cases, so at most
        // one of the two cards is shown.
        contentBinding.rateOrderCardView.setVisibleOrGone(items.isNotEmpty())
        contentBinding.ratedOrderCardView.setVisibleOrGone(false)
        // An empty list is not submitted, so the adapter keeps any items it held before.
        if (items.isNotEmpty()) orderRatingListAdapter?.submitList(items)
    }

    override fun showRated(items: List<OrderFeedbackQuestion>) {
        // The rated card is shown even for an empty list. In that case the adapter keeps its
        // earlier items.
        contentBinding.ratedOrderCardView.setVisibleOrGone(true)
        contentBinding.rateOrderCardView.setVisibleOrGone(false)
        if (items.isNotEmpty()) orderRatedListAdapter?.submitList(items)
    }

    override fun showEditBtn(show: Boolean) {
        contentBinding.btnEditOrder.setVisibleOrGone(show)
    }

    override fun showCancelBtn(show: Boolean) {
        contentBinding.btnCancelOrder.setVisibleOrGone(show)
    }

    override fun validateRateBtn(show: Boolean) {
        // Changes only whether the rate button can be pressed, not whether it is visible.
        contentBinding.btnRate.isEnableButton = show
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }

    /**
     * Called by the rating list adapter, which got this fragment as its listener in onViewCreated.
     * Each changed answer is passed to the presenter.
     */
    override fun onRatingChanged(item: OrderFeedbackQuestion) {
        presenter.onRatingChanged(item)
    }

    companion object {
        /**
         * Поле для ключа аргументов фрагмента
         */
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"

        /**
         * Получение экрана страницы заказа
         * @param orderId идентификатор заказа
         * @param divisionId идентификатор подразделения
         * @return экран страницы заказа
         */
        fun getScreen(orderId: String, divisionId: String): FragmentScreen {
            // Each call returns a new screen object; the fragment and its arguments are created
            // only when the router asks for them.
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return OrderDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                NAVIGATION_DATA_EXTRA,
                                OrderDetailsNavigationData(orderId, divisionId)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Получение экрана страницы заказа по составному идентификатору
         * @param objectId идентификатор подразделения и второй идентификатор заказа
         * @return экран страницы заказа
         */
        fun getScreenByObjectId(objectId: String): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    // The id is split on "/" and divisionId comes from the first part. For
                    // "12/345", divisionId is "12" and orderId is "345". For "a/b/c", orderId is
                    // the last part, "c", and "b" is dropped. Input with no "/" gives an empty
                    // string for both ids.
                    val (divisionId, orderId) = objectId.split("/")
                        .let {
                            if (it.size >= 2) {
                                Pair(it.first(), it.last())
                            } else {
                                Pair("", "")
                            }
                        }
                    return OrderDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                NAVIGATION_DATA_EXTRA,
                                OrderDetailsNavigationData(orderId, divisionId)
                            )
                        }
                    }
                }
            }
        }
    }
}
