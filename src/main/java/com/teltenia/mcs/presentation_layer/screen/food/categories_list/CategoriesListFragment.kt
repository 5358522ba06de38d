/*
 * Shows food categories for a chosen date and meal, and passes each user action to the injected
 * presenter: date and meal buttons, basket and history buttons, swipe refresh, category taps and
 * the user menu item. The presenter answers through the view methods, which fill the pickers,
 * button labels, list and bottom drawer. A date or meal picker opens only when every entry yields
 * a label. Otherwise an error dialog offers a retry instead. The adapter exists only after
 * onViewCreated, so list updates sent earlier are ignored.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodDateModel
import com.teltenia.mcs.data_layer.model.food.FoodMealModel
import com.teltenia.mcs.databinding.FragmentFoodCategoriesListBinding
import com.teltenia.mcs.extension.formatIsoDate
import com.teltenia.mcs.presentation_layer.adapter.food.FoodCategoriesListAdapter
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.decorators.TopBottomMarginDecoration
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceVBDialog
import com.teltenia.mcs.presentation_layer.view_holder.FoodCategoryListViewHolder
import kotlin.math.roundToInt

class CategoriesListFragment :
    BottomCartFragment<FragmentFoodCategoriesListBinding>(),
    CategoriesListView, FoodCategoryListViewHolder.ViewHolderListener {

    companion object {
        /**
         * A new fragment is built on each navigation to this screen, and the given factory is not
         * used.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return CategoriesListFragment()
            }
        }
    }

    /**
     * Assigned through the presenters binder, so it must not be read before Moxy binds the
     * fragment.
     */
    @InjectPresenter
    lateinit var presenter: CategoriesListPresenter
    /**
     * Stays null until onViewCreated, so showCategoriesList calls made before then do nothing.
     */
    private var foodCategoriesListAdapter: FoodCategoriesListAdapter? = null

    override fun getContentBindingInflate():
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentFoodCategoriesListBinding {
        // The base class uses this inflate reference to create contentBinding.
        return FragmentFoodCategoriesListBinding::inflate
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.food_menu)
        // The fragment is passed as the item listener, so category taps come back through
        // onCategoryClick.
        foodCategoriesListAdapter = FoodCategoriesListAdapter(this)

        with(contentBinding) {
            dateButton.setOnClickListener {
                presenter.onDateButtonClicked()
            }
            mealButton.setOnClickListener {
                presenter.onMealsButtonClicked()
            }

            with(categoriesRv) {
                layoutManager = SafeLinearLayoutManager(requireContext())
                adapter = foodCategoriesListAdapter
                // Both margins use the same paddingMD dimension, rounded to whole pixels, for
                // example 16.4 becomes 16.
                addItemDecoration(
                    TopBottomMarginDecoration(
                        resources.getDimension(R.dimen.paddingMD).roundToInt(),
                        resources.getDimension(R.dimen.paddingMD).roundToInt()
                    )
                )
            }

            with(foodBottomDrawer) {
                basketButton.setOnClickListener {
                    presenter.onBasketBtnClicked()
                }
                historyButton.setOnClickListener {
                    presenter.onHistoryBtnClicked()
                }
            }

            swipeRefresh.setOnRefreshListener(presenter::onSwipeRefresh)
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // Only userButton is handled here, and other menu items fall through with no action.
        when(item.itemId) {
            R.id.userButton -> presenter.onUserButtonClicked()
        }
        // Returns true for any item, so every menu selection counts as consumed, even when it is
        // unhandled.
        return true
    }

    override fun showChooseDateDialog(dates: List<FoodDateModel>) {
        // An entry with a null date, or one whose formatting gives null, is dropped from the
        // labels.
        val datesList = dates.mapNotNull { it.date?.formatIsoDate() }
        // A length mismatch means at least one entry had no label, for example 3 dates with one
        // null give 2 labels, and the error dialog is shown.
        if (datesList.size != dates.size) {
            InfoDialog(
                requireContext(),
                InfoDialog.Status.FAILED,
                message = getString(R.string.no_types_error),
                primeBtnTitle = getString(R.string.release_notes_now),
                callback = { presenter.retryGettingAvailableDates() }
            ).show()
        } else {
            // The labels keep the order of dates and have the same length here, so the clicked
            // index points to the matching FoodDateModel.
            SingleChoiceVBDialog(requireContext(),
                datesList,
                titleRes = R.string.menu_for,
                clickItem = { id ->
                    presenter.onDateSelected(dates[id])
                }
            ).show()
        }
    }

    override fun setBottomProgressVisibility(isVisible: Boolean) {
        with(contentBinding.foodBottomDrawer) {
            // The progress bar and the button row are always shown one at a time, never together.
            bottomProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
            bottomButtonsLayout.visibility = if (!isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setCartNumber(cartsQuantity: Int) {
        with(contentBinding.foodBottomDrawer.basketButton) {
            // The label text is updated even when the count is zero or less and the button is
            // hidden.
            visibility = if (cartsQuantity > 0) View.VISIBLE else View.GONE
            text = getString(R.string.cart_with_number, cartsQuantity)
        }
    }

    override fun onCartFragmentResume() {
        presenter.onResume()
    }

    override fun setDate(date: FoodDateModel) {
        // A null date sets the bottom text to null.
        contentBinding.dateButton.textBottom = date.date?.formatIsoDate()
    }

    override fun updateMealButtonVisibility(isVisible: Boolean) {
        contentBinding.mealButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showChooseMealDialog(meals: List<FoodMealModel>) {
        // Despite its name, this holds meal titles, and meals without a title are dropped.
        val datesList = meals.mapNotNull { it.title }
        if (datesList.size != meals.size) {
            InfoDialog(
                requireContext(),
                InfoDialog.Status.FAILED,
                message = getString(R.string.no_types_error),
                primeBtnTitle = getString(R.string.release_notes_now),
                callback = { presenter.retryGettingAvailableDates() }
            ).show()
        } else {
            // Titles keep the order of meals, so the clicked index selects the matching
            // FoodMealModel.
            SingleChoiceVBDialog(requireContext(),
                datesList,
                titleRes = R.string.meal_period,
                clickItem = { id ->
                    presenter.onMealSelected(meals[id])
                }
            ).show()
        }
    }

    override fun setMeal(meal: FoodMealModel?) {
        // With no meal, the label is cleared to an empty string rather than left as the previous
        // title.
        if (meal != null) {
            contentBinding.mealButton.textBottom = meal.title
        } else {
            contentBinding.mealButton.textBottom = ""
        }
    }

    override fun updateCategoriesVisibility(isVisible: Boolean) {
        contentBinding.categoriesRv.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showCategoriesList(categories: List<FoodCategoriesListItemModel>) {
        foodCategoriesListAdapter?.submitList(categories)
    }

    /**
     * Called from the adapter's view holders when a category row is tapped.
     */
    override fun onCategoryClick(category: FoodCategoriesListItemModel) {
        presenter.onCategoryClicked(category)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Lets the presenter start or stop the swipe refresh spinner it triggered.
        contentBinding.swipeRefresh.isRefreshing = isRefreshing
    }
}
