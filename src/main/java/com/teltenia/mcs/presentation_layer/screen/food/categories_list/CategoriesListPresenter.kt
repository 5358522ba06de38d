/*
 * Runs the screen where the user picks a delivery date and a meal and then sees that meal's food
 * categories. The first step loads the division, and every request is skipped while divisionId is
 * null. The dates load fills the date dialog. Choosing a date fills the meal list and may pick a
 * meal by itself. Choosing a meal loads the categories for that date and meal, and a category
 * click passes the same pair on to the single-category screen. Every subscription is handed to
 * addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list

import com.arellomobile.mvp.InjectViewState
import com.google.gson.internal.bind.util.ISO8601Utils
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel
import com.teltenia.mcs.data_layer.model.food.FoodDateModel
import com.teltenia.mcs.data_layer.model.food.FoodMealModel
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryModel
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartPresenter
import com.teltenia.mcs.presentation_layer.screen.food.cart_list.CartListFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category.SingleCategoryFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryFragment
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryPresenter
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.internal.toImmutableList
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Class <CategoriesListPresenter> is responsible for category list loading and showing.
 */
@InjectViewState
class CategoriesListPresenter : BottomCartPresenter<CategoriesListView> {

    /**
     * The division is loaded before any request, since getAvailableDates does nothing while
     * divisionId is still null.
     */
    constructor() : super() {
        loadDivisionId()
        getCarts()
        getAvailableDates(LoadingMode.GENERAL)
    }

    /**
     * Filled only by a successful dates load, and it is the list that the date dialog offers.
     */
    private val dates = mutableListOf<FoodDateModel>()
    /**
     * Holds the meals of the selected date. It is refilled on each date choice and emptied by a
     * non-refresh dates reload.
     */
    private val meals = mutableListOf<FoodMealModel>()
    /**
     * Holds the last successfully loaded categories. The view gets an immutable copy, not this
     * list.
     */
    private val categories = mutableListOf<FoodCategoriesListItemModel>()
    private var selectedDate: FoodDateModel? = null
    private var selectedMeal: FoodMealModel? = null

    /**
     * This is empty until a date is picked, and getCategories refuses to request with it blank.
     * The yyyyMMdd pattern gives eight digits, taken in UTC with the device's default locale.
     */
    private val nonMutableDate: String
        get() = selectedDate?.date?.formatToFoodAPIDate() ?: ""

    /**
     * Empty until a meal is chosen, so getCategories skips its request until both a date and a
     * meal exist.
     */
    private val nonMutableMealId: String
        get() = selectedMeal?.id ?: ""

    fun onUserButtonClicked() {
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    fun onDateButtonClicked() {
        viewState.showChooseDateDialog(dates)
    }

    fun retryGettingAvailableDates() {
        getAvailableDates(LoadingMode.GENERAL)
    }

    /**
     * Choosing a date clears the meal shown and hides the categories, and the when block below
     * then picks the meal. One meal is selected at once. With meals A and B, where the last order
     * had meal B, B is selected after two requests. With no meals, selectedMeal is cleared.
     */
    fun onDateSelected(date: FoodDateModel) {
        selectedDate = date
        viewState.apply {
            setDate(date)
            setMeal(null)
            updateMealButtonVisibility(true)
            updateCategoriesVisibility(false)
        }
        meals.clear()
        date.meals?.run { meals.addAll(this) }
        when {
            meals.size == 1 -> onMealSelected(meals[0])
            meals.size >= 2 -> {
                // preselect the meal of the last order, if it is offered on this date
                getLastOrder {
                    for (k in meals) {
                        if (k.id == it.mealId) {
                            this.onMealSelected(k)
                            break
                        }
                    }
                }
            }
            else -> selectedMeal = null
        }
    }

    fun onMealsButtonClicked() {
        viewState.showChooseMealDialog(meals)
    }

    /**
     * Each meal choice, whether made by the user or automatically, starts a full-progress
     * categories load.
     */
    fun onMealSelected(meal: FoodMealModel) {
        selectedMeal = meal
        viewState.setMeal(meal)
        getCategories(LoadingMode.GENERAL)
    }

    /**
     * Nothing happens without a division. A category missing its id or name gives an error message
     * instead of navigation.
     */
    fun onCategoryClicked(category: FoodCategoriesListItemModel) {
        divisionId?.also {
            if (category.id != null && category.name != null) {
                router.navigateTo(
                    SingleCategoryFragment.getScreen(nonMutableDate, nonMutableMealId, it, category)
                )
            } else {
                viewState.showMessage(getString(R.string.err_unknown))
            }
        }
    }

    /**
     * Refresh reloads the dates while the date or meal choice is incomplete. Otherwise it reloads
     * the categories for the current pair.
     */
    fun onSwipeRefresh() {
        if (selectedDate == null || selectedMeal == null) {
            getAvailableDates(LoadingMode.REFRESH)
        } else {
            getCategories(LoadingMode.REFRESH)
        }
    }

    private fun loadDivisionId() {
        val divisionModel = foodManager.loadDivision()
        // Null when no division is stored, which turns every load in this presenter into a no-op.
        divisionId = divisionModel?.id
    }

    /**
     * Chains two requests: the sorted order history, then the details of its first item. andThen
     * runs only when the details arrive, and a failure in either step is shown as a message.
     */
    private fun getLastOrder(andThen: (OrderDetailedModel) -> Unit) {
        divisionId?.also { divisionId ->
            singleWrapper {
                // The history is sorted by order date, and the detail is fetched for the first
                // item. With no items andThen is never called and no message is shown.
                foodManager.getOrdersHistory(divisionId, sort = OrderHistoryPresenter.Companion.OrderSort.ORDER_DATE.value, date = null, status = null)
            }.subscribe({ orderHistoryResponse ->
                if (orderHistoryResponse.isSuccessful && orderHistoryResponse.value != null) {
                    val lastOrderHistoryData = orderHistoryResponse.value as FoodOrderHistoryModel
                    if (lastOrderHistoryData.items?.isNotEmpty() == true && lastOrderHistoryData.items[0].id != null) {
                        singleWrapper {
                            foodManager.getOrderDetails(divisionId, lastOrderHistoryData.items[0].id!!)
                        }.subscribe({ orderDataResponse ->
                            if (orderDataResponse.isSuccessful && orderDataResponse.value != null) {
                                andThen(orderDataResponse.value as OrderDetailedModel)
                            } else {
                                viewState.showMessage(getHandledMessage(orderDataResponse.error))
                            }
                        }, {
                            viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                        }).also { addDisposable(it) }
                    }
                } else {
                    viewState.showMessage(getHandledMessage(orderHistoryResponse.error))
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }).also { addDisposable(it) }
        }
    }

    /**
     * GENERAL shows the full progress view and REFRESH the swipe indicator. doAfterTerminate hides
     * the same one after success or error.
     */
    private fun getAvailableDates(mode: LoadingMode) {

        divisionId?.also {

            singleWrapper { foodManager.getMeals(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    when (mode) {
                        LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                        LoadingMode.REFRESH -> viewState.setRefreshing(true)
                        else -> {}
                    }
                }
                .doAfterTerminate {
                    when (mode) {
                        LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                        LoadingMode.REFRESH -> viewState.setRefreshing(false)
                        else -> {}
                    }
                }.subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        val fetchedDates = response.value as List<FoodDateModel>
                        with(viewState) {
                            updateCategoriesVisibility(false)
                            // A refresh leaves the meal button and the meal list as they were, so
                            // the current meal stays selectable. The categories are still hidden.
                            if (mode != LoadingMode.REFRESH) {
                                updateMealButtonVisibility(false)
                            }
                        }
                        // The list is replaced in place, with no merging. selectedDate is kept
                        // even if it is missing from the new dates.
                        dates.apply {
                            clear()
                            addAll(fetchedDates)
                        }
                        if (mode != LoadingMode.REFRESH) {
                            meals.clear()
                        }
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }).also { addDisposable(it) }
        }
    }

    private fun getCategories(mode: LoadingMode) {
        divisionId?.also {
            // The request is skipped silently when the date or meal string is blank, so no
            // progress indicator appears.
            if (nonMutableDate.isNotBlank() && nonMutableMealId.isNotBlank()) {
                singleWrapper { foodManager.getCategories(nonMutableDate, nonMutableMealId, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        when (mode) {
                            LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                            LoadingMode.REFRESH -> viewState.setRefreshing(true)
                            else -> {}
                        }
                    }
                    .doAfterTerminate {
                        when (mode) {
                            LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                            LoadingMode.REFRESH -> viewState.setRefreshing(false)
                            else -> {}
                        }
                    }
                    .subscribe({ response ->
                        if (response.isSuccessful && response.value != null) {
                            val fetchedList = response.value as List<FoodCategoriesListItemModel>
                            // The old categories are replaced only on success. A failed load keeps
                            // the previous list and shows a message.
                            categories.apply {
                                clear()
                                addAll(fetchedList)
                            }
                            with(viewState) {
                                showCategoriesList(categories.toImmutableList())
                                updateCategoriesVisibility(true)
                            }
                        } else {
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    }, {
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    }).also { addDisposable(it) }
            }
        }
    }

    /**
     * Parses the ISO 8601 string with its offset and prints the UTC calendar day. A time of 01:00
     * at offset +03:00 therefore prints as the previous day. Unparseable text makes ISO8601Utils
     * throw a ParseException.
     */
    private fun String.formatToFoodAPIDate(): String {
        val parsedDate: Date = ISO8601Utils.parse(this, ParsePosition(0))
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(parsedDate)
    }

    fun onBasketBtnClicked() {
        // Without a division, the cart screen gets an empty string as its id.
        App.router.navigateTo(CartListFragment.getScreen(divisionId ?: ""))
    }

    fun onHistoryBtnClicked() {
        // Passes the raw, unformatted date string, which may be null, along with empty strings for
        // a missing division or meal.
        App.router.navigateTo(
            OrderHistoryFragment.getScreen(selectedDate?.date, divisionId ?: "", selectedMeal?.id ?: "")
        )
    }
}
