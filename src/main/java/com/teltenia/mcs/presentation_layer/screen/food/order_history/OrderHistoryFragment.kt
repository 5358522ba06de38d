/*
 * Shows a food order history list and forwards user actions to OrderHistoryPresenter, which pushes
 * results back through the OrderHistoryView methods. The presenter is built from the
 * OrderHistoryNavigationData that getScreen places in the arguments. Each resume resets pagination
 * and reloads the list. Date and status filters each have a pick button and a clear button.
 * Scrolling the nested scroll view to its end asks for more items, and swipe-to-refresh and item
 * taps also go straight to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel
import com.teltenia.mcs.databinding.FragmentFoodOrderHistoryBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.food.FoodOrderListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.dialog.calendar.CalendarFragment
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import com.teltenia.mcs.presentation_layer.view_holder.FoodOrderListViewHolder
import java.util.Calendar

class OrderHistoryFragment : BaseVBFragment<FragmentFoodOrderHistoryBinding>(),
    OrderHistoryView, FoodOrderListViewHolder.ViewHolderListener {

    @InjectPresenter
    lateinit var presenter: OrderHistoryPresenter

    private var listAdapter: FoodOrderListAdapter? = null

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodOrderHistoryBinding = FragmentFoodOrderHistoryBinding::inflate

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    @ProvidePresenter
    fun providePresenter(): OrderHistoryPresenter {
        // If the arguments are absent or lack the key, the presenter receives null navigation
        // data.
        return OrderHistoryPresenter(arguments?.getParcelable(NAVIGATION_DATA_EXTRA))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is reset and reloaded each time
        // the screen comes back into view.
        presenter.clearPagination()
        presenter.loadData(LoadingMode.GENERAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)
        // The fragment itself is passed as the ViewHolderListener, so row taps reach onItemClick
        // below.
        listAdapter = FoodOrderListAdapter(this)
        with(contentBinding) {
            with(orderListRv) {
                layoutManager = SafeLinearLayoutManager(context)
                adapter = listAdapter
            }
            btnCalendar.setOnClickListener {
                presenter.onCalendarBtnClicked()
            }
            btnCalendarClear.setOnClickListener {
                presenter.onCalendarClearClicked()
            }
            btnOrderStatus.setOnClickListener {
                presenter.onStatusBtnClicked()
            }
            btnOrderStatusClear.setOnClickListener {
                presenter.onStatusClearClicked()
            }
            // Notify the presenter once the end of the scrolled content is reached
            nestedScrollview.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
                if (v.getChildAt(0).bottom <= (nestedScrollview.height + scrollY)) {
                    // The check passes once the child's bottom edge fits within the view height
                    // plus the scroll offset. For example, a bottom of 2000, a height of 800 and a
                    // scrollY of 1200 give 2000 <= 2000. It fires on every scroll change that
                    // meets the check, so the presenter may be called more than once.
                    presenter.onScrolledToBottom()
                }
            }
            swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.userButton) {
            presenter.onUserButtonClicked()
        }
        // Returns true for every item, so the selection counts as handled even when it is not the
        // user button.
        return true
    }

    override fun setTitle(title: String) {
        contentBinding.title.setText(title)
    }

    override fun showList(items: List<FoodOrderHistoryItemModel>) {
        contentBinding.tvNoItems.setVisibleOrGone(items.isEmpty())
        listAdapter?.submitList(items)
    }

    override fun showCalendar(callback: (Calendar) -> Unit) {
        App.router.navigateTo(
            CalendarFragment.getScreen { date: Calendar?, _: Calendar? ->
                date?.let {
                    callback(it)
                }
            })
    }

    override fun showStatusList(statuses: List<String>) {
        // The chosen position indexes back into the same statuses list, so the presenter receives
        // both the status text and its index.
        SingleChoiceVBDialog(
            requireContext(),
            values = statuses,
            titleRes = R.string.order_status,
            clickItem = { selectedIndex ->
                presenter.onStatusSelected(statuses[selectedIndex], selectedIndex)
            }
        ).show()
    }

    override fun setDate(date: String) {
        with(contentBinding) {
            etDeliveryDate.setText(date)
            // The clear button appears only while a date is shown, so an empty string hides it.
            if (date.isNotEmpty()) {
                btnCalendarClear.visibility = View.VISIBLE
            } else {
                btnCalendarClear.visibility = View.GONE
            }
        }
    }

    override fun setStatus(status: String) {
        with(contentBinding) {
            etStatus.setText(status)
            // Same rule as setDate: the clear button is shown only for a non-empty status.
            if (status.isNotEmpty()) {
                btnOrderStatusClear.visibility = View.VISIBLE
            } else {
                btnOrderStatusClear.visibility = View.GONE
            }
        }
    }

    override fun onItemClick(item: FoodOrderHistoryItemModel) {
        presenter.onItemClick(item)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }

    companion object {
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"
        /**
         * The date may be null and is stored as is in the navigation data, while the division and
         * meal ids are required.
         */
        fun getScreen(
            date: String?,
            divisionId: String,
            mealId: String,
        ): FragmentScreen =
            FragmentScreen {
                OrderHistoryFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            NAVIGATION_DATA_EXTRA,
                            OrderHistoryNavigationData(
                                date = date,
                                divisionId = divisionId,
                                mealId = mealId
                            )
                        )
                    }
                }
            }
    }
}
