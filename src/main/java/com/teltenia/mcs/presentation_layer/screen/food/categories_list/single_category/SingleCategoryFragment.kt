/*
 * Shows one food category's menu as a list, with a title, an item count, swipe-to-refresh and a
 * bottom drawer holding basket and history buttons. getScreen builds the fragment and stores a
 * SingleCategoryNavigationData in its arguments. That same bundle entry feeds the presenter's
 * constructor and, later, the product-detail dialog. Clicks from the toolbar, the drawer and the
 * list's view holders are passed to the presenter. The presenter calls back through the
 * SingleCategoryView methods to fill the list, title, cart button, refresh state and progress
 * state.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuDishModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.data_layer.model.food.toFoodItem
import com.teltenia.mcs.databinding.FragmentFoodSingleCategoryBinding
import com.teltenia.mcs.presentation_layer.adapter.food.FoodSingleCategoryListAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import com.teltenia.mcs.presentation_layer.dialog.product_details_dialog.ProductDetailFragment
import com.teltenia.mcs.presentation_layer.view_holder.FoodSingleCategoryListViewHolder
import kotlin.math.roundToInt

class SingleCategoryFragment :
    BaseVBFragment<FragmentFoodSingleCategoryBinding>(), SingleCategoryView,
    FoodSingleCategoryListViewHolder.ViewHolderListener {

    @InjectPresenter
    lateinit var presenter: SingleCategoryPresenter

    /**
     * Moxy calls this to create the presenter. If the arguments or the extra are missing, the
     * presenter receives null.
     */
    @ProvidePresenter
    fun providePresenter() =
        SingleCategoryPresenter(arguments?.getParcelable(NAVIGATION_DATA_EXTRA))

    /**
     * Stays null until onViewCreated runs, so a showMenuList call made earlier skips submitList
     * instead of throwing.
     */
    private var foodSingleCategoryListAdapter: FoodSingleCategoryListAdapter? = null

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodSingleCategoryBinding = FragmentFoodSingleCategoryBinding::inflate

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)

        foodSingleCategoryListAdapter = FoodSingleCategoryListAdapter(this)
        contentBinding.apply {
            foodBottomDrawer.basketButton.setOnClickListener {
                presenter.onBasketButtonClicked()
            }

            foodBottomDrawer.historyButton.setOnClickListener {
                presenter.onHistoryButtonClicked()
            }

            menuRv.layoutManager =
                SafeLinearLayoutManager(requireContext())
            menuRv.adapter = foodSingleCategoryListAdapter
            // Only a bottom margin is set. paddingXL is read in pixels and rounded to an Int, so
            // 24.6px becomes 25.
            menuRv.addItemDecoration(
                TopBottomMarginDecoration(
                    bottomMargin = menuRv.resources.getDimension(R.dimen.paddingXL).roundToInt()
                )
            )

            // The method reference binds the presenter instance right here, so the lateinit
            // presenter must already be injected. Otherwise UninitializedPropertyAccessException
            // is thrown.
            swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The method returns true for every item, so any selection counts as handled, even when it
        // is not userButton.
        if (item.itemId == R.id.userButton) {
            presenter.onUserButtonClicked()
        }
        return true
    }

    override fun showMenuList(menuItems: List<FoodMenuItem>) {
        // Shows how many items the list holds, so a list of 5 items displays "5".
        contentBinding.categoryQuantity.text = "${menuItems.size}"

        foodSingleCategoryListAdapter?.submitList(menuItems)
    }

    override fun openProductDetailsDialog(dish: FoodMenuDishModel) {
        // Reads the navigation data from the arguments again. If it is absent, no dialog opens and
        // the click does nothing.
        val navigationData =
            arguments?.getParcelable<SingleCategoryNavigationData>(NAVIGATION_DATA_EXTRA)
        navigationData?.let {
            ProductDetailFragment.getInstance(
                dish.toFoodItem(),
                navigationData.divisionId,
                navigationData.date,
                navigationData.mealId
            ).show(childFragmentManager)
        }
    }

    override fun setTitle(title: String) {
        contentBinding.categoryTitle.text = title
    }

    override fun onMenuDishClick(dish: FoodMenuDishModel) {
        presenter.onMenuDishClick(dish)
    }

    override fun onMenuKitClick(complex: FoodMenuComplexModel) {
        // Uses the quantity from the presenter's menuItems entry with the same id in preference to
        // the clicked model's own. For example, a complex with quantity 0 whose matching entry has
        // quantity 2 is passed on with 2. If there is no match, the complex keeps its own
        // quantity.
        val complexQuantity =
            presenter.menuItems.firstOrNull { it.id == complex.id }?.quantity ?: complex.quantity
        val toFoodItem = complex.copy(quantity = complexQuantity)
        presenter.onMenuKitClick(toFoodItem)
    }

    override fun onIncrementClick(menuItem: FoodMenuItem) {
        presenter.onIncrementClick(menuItem)
    }

    override fun onDecrementClick(menuItem: FoodMenuItem) {
        presenter.onDecrementClick(menuItem)
    }

    override fun onAssembleClick(complex: FoodMenuComplexModel) {
        presenter.onAssembleClick(complex)
    }

    override fun setBottomProgressVisibility(isVisible: Boolean) {
        contentBinding.foodBottomDrawer.apply {
            // Progress and buttons are mutually exclusive: true shows the bar and hides the
            // buttons, and false does the reverse.
            bottomProgressBar.isVisible = isVisible
            bottomButtonsLayout.isVisible = !isVisible
        }
    }

    override fun setCartNumber(cartsQuantity: Int) {
        val cartButton = contentBinding.foodBottomDrawer.basketButton
        // The button is hidden when the count is zero or below, but its text is still updated. A
        // count of 3 shows the button with cart_with_number formatted with 3.
        cartButton.isVisible = cartsQuantity > 0
        cartButton.text = getString(R.string.cart_with_number, cartsQuantity)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, including each return from another screen. So the cart
        // count and the list are requested again whenever the fragment comes back to the
        // foreground.
        presenter.getCarts()
        presenter.reloadData()
    }

    companion object {

        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"

        /**
         * Packs the four values into one Parcelable under NAVIGATION_DATA_EXTRA. The
         * FragmentFactory argument is ignored, and each createFragment call builds a new fragment.
         */
        fun getScreen(
            date: String,
            mealId: String,
            divisionId: String,
            category: FoodCategoriesListItemModel
        ): FragmentScreen {

            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    SingleCategoryFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                NAVIGATION_DATA_EXTRA,
                                SingleCategoryNavigationData(date, mealId, divisionId, category)
                            )
                        }
                    }
            }
        }
    }
}
