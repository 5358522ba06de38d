/*
 * Shows the cart for one meal and hands every user action to CartDetailsPresenter, which calls
 * back the view methods below with the title, date, items, price and refresh state. The presenter
 * is built from navigation data that getScreen stores in the fragment arguments. Data is reloaded
 * on every resume. The total price decides whether ordering is offered or a shortfall to the
 * minimum is shown.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCartDetailsItem
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.databinding.FragmentFoodCartBinding
import com.teltenia.mcs.extension.getPrice
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.FoodCartDetailsListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.RedesignConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.product_details_dialog.ProductDetailFragment
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import com.teltenia.mcs.presentation_layer.view_holder.FoodCartDetailsViewHolder

class CartDetailsFragment : BaseVBFragment<FragmentFoodCartBinding>(), CartDetailsView, FoodCartDetailsViewHolder.ViewHolderListener {

    private var listAdapter: FoodCartDetailsListAdapter? = null

    @InjectPresenter
    lateinit var presenter: CartDetailsPresenter

    @ProvidePresenter
    fun providePresenter() = CartDetailsPresenter(arguments?.getParcelable(NAVIGATION_DATA_EXTRA))

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the cart is reloaded after returning from
        // another screen.
        presenter.loadData(LoadingMode.GENERAL)
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodCartBinding {
        return FragmentFoodCartBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)
        // The adapter gets this fragment as its row listener, so increment, decrement and item
        // clicks arrive in the handlers further down.
        listAdapter = FoodCartDetailsListAdapter(this)
        contentBinding.apply {
            deleteButton.setOnClickListener { presenter.onDeleteBtnClicked() }
            basketButton.setOnClickListener { presenter.onCreateOrderClicked() }
            menuRv.apply {
                layoutManager = SafeLinearLayoutManager(requireContext())
                adapter = listAdapter
            }
            swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.userButton -> presenter.onUserButtonClicked()
        }
        // Returns true for every item, so menu items other than userButton are consumed without
        // any action.
        return true
    }

    override fun showDialog(title: String, func: () -> Unit) {
        // The presenter's action is passed as the dialog callback.
        RedesignConfirmationDialog(requireContext(), title, callback = func).show()
    }

    override fun openProductDetailsScreen(fragment: ProductDetailFragment) {
        // The presenter builds the dialog fragment; it is shown through childFragmentManager.
        fragment.show(childFragmentManager)
    }

    override fun setTitle(title: String) {
        contentBinding.title.text = title
    }

    override fun showMenuList(menuItems: List<FoodMenuItem>) {
        listAdapter?.submitList(menuItems)
    }

    override fun showDate(date: String) {
        contentBinding.tvOrderDate.text = date
    }

    override fun showPrice(price: Double) = contentBinding.run {
        // For a price of 80, cartPrice is false and the shortfall shown is 30. The minimum-order
        // hint and disabled basket are shown and the order button is hidden. At 110 or more this
        // is reversed.
        val cartPrice = price >= MIN_ORDER_PRICE
        // The text is set even when the hint is hidden, so at or above the minimum it may hold a
        // zero or negative amount that is never visible.
        tvMinOrder.text = getString(R.string.min_price_sum, (MIN_ORDER_PRICE - price).getPrice())
        btnMinOrder.setVisibleOrGone(!cartPrice)
        basketDisabled.setVisibleOrGone(!cartPrice)
        basketButton.setVisibleOrGone(cartPrice)
        tvCartPrice.text = getString(R.string.ruble_price, price.getPrice())
        // Both price labels receive the same text because only one of the two basket variants is
        // visible.
        tvCartPriceDisabled.text = getString(R.string.ruble_price, price.getPrice())
    }

    override fun onIncrementClick(menuItem: FoodMenuItem) {
        // Only FoodCartDetailsItem rows are forwarded for increment, while decrement and click
        // forward any FoodMenuItem.
        if (menuItem is FoodCartDetailsItem) presenter.onIncrementClick(menuItem)
    }

    override fun onDecrementClick(menuItem: FoodMenuItem) {
        presenter.onDecrementClick(menuItem)
    }

    override fun onItemClick(menuItem: FoodMenuItem) {
        presenter.onItemClick(menuItem)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {

        /**
         * An Int compared against a Double price, in the same units that getPrice formats.
         */
        private const val MIN_ORDER_PRICE = 110
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"

        /**
         * The four values are packed into a Parcelable in the arguments, so they survive
         * recreation of the fragment and reach providePresenter.
         */
        fun getScreen(date: String, mealId: String, divisionId: String, mealTime: String): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    CartDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                NAVIGATION_DATA_EXTRA,
                                CartDetailsNavigationData(date, mealId, divisionId, mealTime)
                            )
                        }
                    }
            }
    }

}
