/*
 * Shows one division's food carts in a swipe-to-refresh list and passes user actions to
 * CartListPresenter. The division id goes from getScreen into the fragment arguments, and
 * providePresenter reads it back to build the presenter. The presenter answers through the
 * CartListView methods, which update the bound layout. The adapter is null until onViewCreated, so
 * a showList call before then does nothing.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_list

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
import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.databinding.FragmentFoodCartListBinding
import com.teltenia.mcs.presentation_layer.adapter.food.FoodCartListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import com.teltenia.mcs.presentation_layer.view_holder.FoodCartListViewHolder

import kotlin.math.roundToInt

class CartListFragment : BaseVBFragment<FragmentFoodCartListBinding>(), CartListView,
    FoodCartListViewHolder.ViewHolderListener {

    /**
     * Created in onViewCreated with this fragment as the row click listener, which routes clicks
     * to onItemClick.
     */
    private var foodCartListAdapter: FoodCartListAdapter? = null

    companion object {
        /**
         * getScreen writes this key and providePresenter reads it; if the two ever differ, the
         * presenter gets a null division id.
         */
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"

        /**
         * The factory parameter is unused: the fragment is built directly, with the division id
         * stored in its arguments.
         */
        fun getScreen(divisionId: String): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return CartListFragment().apply {
                        arguments = Bundle().apply { putString(NAVIGATION_DATA_EXTRA, divisionId) }
                    }
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: CartListPresenter

    /**
     * If the argument is missing, the presenter receives null and its init skips the first load.
     */
    @ProvidePresenter
    fun providePresenter(): CartListPresenter {
        return CartListPresenter(arguments?.getString(NAVIGATION_DATA_EXTRA))
    }

    /**
     * Reloads on every resume, including returns from the profile or cart details screens, using
     * the full progress indicator rather than the swipe spinner.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadData()
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodCartListBinding = FragmentFoodCartListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)

        foodCartListAdapter = FoodCartListAdapter(this)

        contentBinding.cartRv.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = foodCartListAdapter
            // The second argument is paddingXL rounded to whole pixels, so a dimension of 23.6 px
            // gives 24.
            addItemDecoration(TopBottomMarginDecoration(0, resources.getDimension(R.dimen.paddingXL).roundToInt()))
        }

        // A swipe starts a REFRESH-mode load, which turns the spinner on when it starts and off
        // when it ends.
        contentBinding.swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only userButton has an action, but true is returned for every item, so any other
            // item is also marked as consumed.
            R.id.userButton -> presenter.onUserButtonClicked()
        }
        return true
    }

    override fun setTitle(title: String) {
        contentBinding.title.text = title

    }

    override fun showList(items: List<FoodCart>) {
        // An empty cart list closes the screen
        if (items.isEmpty()) {
            // If the fragment is detached, activity is null and nothing happens.
            activity?.onBackPressed()
        } else {
            foodCartListAdapter?.submitList(items)
        }
    }

    override fun onItemClick(category: FoodCart) {
        presenter.onItemClick(category)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
