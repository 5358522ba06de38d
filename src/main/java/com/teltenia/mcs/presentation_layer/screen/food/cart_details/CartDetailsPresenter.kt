/*
 * Drives the cart details screen for one date, meal and division taken from the navigation data:
 * it loads the cart, lets the user change quantities, remove items, delete the whole order or turn
 * the cart into an order, and routes to detail or editing screens. Every server call goes through
 * singleWrapper, switches to the main thread, toggles a progress indicator around the request and
 * registers its disposable with addDisposable. Successful cart responses all go to
 * onSuccessResponse, which refreshes the shared items list and foodCartDetailsResponse. The
 * quantity and click handlers read that state, so they act on whatever the last response held.
 * With null navigationData no request is ever made.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_details

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCartDetails
import com.teltenia.mcs.data_layer.model.food.FoodCartDetailsItem
import com.teltenia.mcs.data_layer.model.food.FoodCartPutRequest
import com.teltenia.mcs.data_layer.model.food.FoodCreateOrderRequest
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.data_layer.model.food.OrderDetailedModel
import com.teltenia.mcs.data_layer.model.food.toFoodItem
import com.teltenia.mcs.data_layer.model.food.toFoodMenuComplexModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.product_details_dialog.ProductDetailFragment
import com.teltenia.mcs.presentation_layer.screen.food.categories_list.CategoriesListFragment
import com.teltenia.mcs.presentation_layer.screen.food.create_complex.CreateComplexFragment
import com.teltenia.mcs.presentation_layer.screen.food.create_complex.CreateComplexNavData
import com.teltenia.mcs.presentation_layer.screen.food.ordering.OrderingFragment
import com.teltenia.mcs.presentation_layer.screen.food.ordering.OrderingFragmentNavData
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.internal.toImmutableList

/**
 * Receives the navigation data once through its constructor; a null value leaves the presenter
 * idle, since the initial load and every request are wrapped in navigationData?.let.
 */
@InjectViewState
class CartDetailsPresenter(
    private val navigationData: CartDetailsNavigationData?
) : BaseFragmentPresenter<CartDetailsView>() {

    /**
     * Last successful cart response, kept so onItemClick can look up the full cart item by id;
     * null until the first load succeeds.
     */
    private var foodCartDetailsResponse: FoodCartDetails? = null
    /**
     * Sorted list of the current cart items; filled only in onSuccessResponse and searched by id
     * in the increment and decrement handlers.
     */
    private val items = mutableListOf<FoodMenuItem>()

    init {
        navigationData?.let {
            // Joins date and meal time with a space and trims, so an empty mealTime leaves no
            // trailing space.
            viewState.showDate((it.date + " " + it.mealTime).trim())
            // The first load uses the general progress indicator rather than the swipe-refresh
            // one.
            loadData(LoadingMode.GENERAL)
        }
    }

    fun onUserButtonClicked() {
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    /**
     * Загружает данные корзины
     */
    fun loadData(mode: LoadingMode) {
        navigationData?.let {
            val disposable = singleWrapper {
                // Dashes are stripped from the date before every request, so a dash-separated
                // year-month-day value is sent as digits only.
                foodManager.getCartDetails(
                    date = it.date.replace("-", ""),
                    mealId = it.mealId,
                    divisionId = it.divisionId
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only GENERAL and REFRESH show an indicator; any other LoadingMode loads
                    // without one.
                    when (mode) {
                        LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                        LoadingMode.REFRESH -> viewState.setIsRefreshing(true)
                        else -> {}
                    }
                }
                .doAfterTerminate {
                    // Mirrors the start branch so the same indicator is hidden whether the request
                    // succeeded or failed.
                    when (mode) {
                        LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                        LoadingMode.REFRESH -> viewState.setIsRefreshing(false)
                        else -> {}
                    }
                }
                .subscribe(
                    { response ->
                        response.value.let { value ->
                            if (response.isSuccessful && value != null) {
                                onSuccessResponse(value)
                            } else {
                                // A failed or empty load leaves the screen: the handled error text
                                // is shown and the router returns to the category list.
                                closePage(getHandledMessage(response.error))
                            }
                        }
                    },
                    { e ->
                        Log.e("loadData", "Error loading cart details: ${e.localizedMessage}")
                        // Falls back to the default error string when the exception carries no
                        // message.
                        closePage(e.localizedMessage ?: getString(R.string.default_error_message))
                    }
                )
            // Registered with the base presenter so the request can be disposed with it; every
            // other request here does the same.
            addDisposable(disposable)
        }
    }

    fun onDeleteBtnClicked() {
        // The order is deleted only after the user confirms the dialog.
        viewState.showDialog(getString(R.string.delete_order_hint)) {
            deleteOrder()
        }
    }

    /**
     * Удаляет заказ
     */
    private fun deleteOrder() {
        navigationData?.let {
            val disposable = singleWrapper {
                foodManager.deleteOrder(
                    date = it.date.replace("-", ""),
                    mealId = it.mealId,
                    divisionId = it.divisionId
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            /**
                             * Вернемся назад
                             */
                            closePage(getString(R.string.order_deleted))
                        } else {
                            // Unlike loadData, a failed delete keeps the user on this screen and
                            // only shows the message.
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    },
                    { e ->
                        viewState.showMessage(e.localizedMessage
                            ?: getString(R.string.err_unknown))
                    }
                )
            addDisposable(disposable)
        }
    }

    /**
     * Заменяет блюдо/комплекс в корзине
     */
    private fun putOrder(item: FoodCartDetailsItem) {
        navigationData?.let {
            val disposable = singleWrapper {
                // Sends the whole item back with its new quantity; a null id or nomenclature
                // becomes an empty string and missing complex items an empty list.
                foodManager.changeItemFromCart(
                    itemId = item.id ?: "",
                    date = it.date.replace("-", ""),
                    mealId = it.mealId,
                    divisionId = it.divisionId,
                    body = FoodCartPutRequest(
                        cartComplexSetItems = item.complexItems ?: emptyList(),
                        divisionRef = it.divisionId,
                        nomenclatureRef = item.nomenclatureId ?: "",
                        quantity = item.quantity
                    )
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            // The server replies with the updated cart, which replaces the local
                            // list and price.
                            onSuccessResponse(response.value!!)
                        } else {
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    },
                    { e ->
                        viewState.showMessage(e.localizedMessage
                            ?: getString(R.string.err_unknown))
                    }
                )
            addDisposable(disposable)
        }
    }

    /**
     * Удаляет блюдо/комплекс из корзины
     */
    private fun deleteItem(itemId: String) {
        navigationData?.let {
            val disposable = singleWrapper {
                foodManager.deleteItemFromCart(
                    itemId = itemId,
                    date = it.date.replace("-", ""),
                    mealId = it.mealId,
                    divisionId = it.divisionId
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            // Same refresh path as putOrder; if this was the last item, the empty
                            // cart makes onSuccessResponse call closePage.
                            onSuccessResponse(response.value!!)
                        } else {
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    },
                    { e ->
                        viewState.showMessage(e.localizedMessage
                            ?: getString(R.string.err_unknown))
                    }
                )
            addDisposable(disposable)
        }
    }

    fun onCreateOrderClicked() {
        // The cart becomes an order only after the user confirms the dialog.
        viewState.showDialog(getString(R.string.create_order_hint)) {
            createOrder()
        }
    }

    /**
     * Создает заказ
     */
    private fun createOrder() {
        navigationData?.let {
            val disposable = singleWrapper {
                // The division id is passed both as a call argument and inside the request body,
                // together with the meal and the dash-free date.
                foodManager.createOrder(
                    divisionId = it.divisionId,
                    body = FoodCreateOrderRequest(
                        divisionId = it.divisionId,
                        mealId = it.mealId,
                        date = it.date.replace("-", "")
                    )
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            // The created order model is handed to the ordering screen.
                            navigateToOrderingFragment(response.value!!)
                        } else {
                            viewState.showMessage(getHandledMessage(response.error))
                        }
                    },
                    { e ->
                        viewState.showMessage(e.localizedMessage
                            ?: getString(R.string.err_unknown))
                    }
                )
            addDisposable(disposable)
        }
    }
/** * Переходить на экран оформления заказа */
    private fun navigateToOrderingFragment(order: OrderDetailedModel) {
        val data = OrderingFragmentNavData(
            orderModel = order,
            divisionId = navigationData?.divisionId ?: ""
        )
        // replaceScreen swaps this screen for the ordering one instead of pushing on top, so going
        // back does not return to this cart.
        router.replaceScreen(OrderingFragment.getScreen(data))
    }

    /**
     * Обрабатывает успешный ответ сервера и обновляет данные
     */
    private fun onSuccessResponse(response: FoodCartDetails) {
        // An empty or missing item list means the cart holds nothing; closePage shows the no-order
        // text and routes back to the category list.
        if (response.items.isNullOrEmpty()) {
            /**
             * Вернемся на предыдущий экран
             */
            closePage(getString(R.string.na_order))
        }

        foodCartDetailsResponse = response
        // Cleared before refilling so items never mixes entries from an older response.
        items.clear()
        response.items?.let { items.addAll(it) }
        // Sorted by name, so the list follows names rather than server order; items with a null
        // name sort first.
        items.sortBy { it.name }

        // The view receives an immutable list rather than the mutable items field.
        viewState.showMenuList(items.toImmutableList())
        // The price is updated only when amount is present; otherwise the previously shown price
        // stays.
        response.amount?.let { viewState.showPrice(it) }
    }

    /**
     * Закрывает текущий и возвращается на категории блюд
     */
    private fun closePage(errorMsg: String?) {
        // A null message navigates back without showing anything.
        errorMsg?.let {
            viewState.showMessage(it)
        }
        // backTo returns to the category list screen in the back stack rather than opening a new
        // one.
        router.backTo(CategoriesListFragment.getScreen())
    }

    fun onIncrementClick(menuItem: FoodCartDetailsItem) {
        // Looks the item up in items by id instead of using the passed object, so the new quantity
        // builds on the latest server state, e.g. a stored quantity of 2 is sent as 3; entries
        // that are not FoodCartDetailsItem are ignored.
        val item = items.find { it.id == menuItem.id }?.let { itemToUpdate ->
            (itemToUpdate as? FoodCartDetailsItem)?.copy(
                quantity = itemToUpdate.quantity + 1
            )
        }

        (item as? FoodCartDetailsItem)?.let { itemToPut ->
            putOrder(itemToPut)
        }
    }

    fun onDecrementClick(menuItem: FoodMenuItem) {
        // Quantity never goes below zero: a stored 1 becomes 0 and a stored 0 stays 0.
        val item = items.find { it.id == menuItem.id }?.let { itemToUpdate ->
            (itemToUpdate as? FoodCartDetailsItem)?.copy(
                quantity = if ((itemToUpdate.quantity) > 0) {
                    itemToUpdate.quantity - 1
                } else 0
            )
        }
        (item as? FoodCartDetailsItem)?.let { itemToPut ->
            if (itemToPut.quantity > 0) {
                // A quantity still above zero is sent as an update of the same cart entry.
                putOrder(itemToPut)
            } else {
                // Reaching zero removes the entry instead of sending a zero quantity; e.g. a
                // stored quantity of 1 ends up here.
                deleteItem(itemToPut.id ?: "")
            }
        }
    }

    fun onSwipeRefresh(){
        // Uses the swipe-refresh indicator instead of the full progress view.
        loadData(LoadingMode.REFRESH)
    }

    /**
     * Обрабатывает нажатие по элементу списка.
     * @param menuItem нажатый объект
     *
     * В зависимости от того, является ли объект комплексом или блюдом,
     * открывает экран редактирования комплекса или экран с деталями блюда
     */
    fun onItemClick(menuItem: FoodMenuItem) {
        // Searched in the stored response rather than in items; an id with no match, or no loaded
        // response, does nothing.
        val clickedItem =
            foodCartDetailsResponse?.items?.firstOrNull { it.id == menuItem.id }
        clickedItem?.let {
            // Only an explicit true counts as a complex; null or false opens the dish details.
            if (it.complex == true) {

                val model = it.toFoodMenuComplexModel()

                // Navigates with App.router rather than the presenter's router; the cart entry id
                // goes along as cartId, and missing navigation values become empty strings.
                App.router.navigateTo(
                    CreateComplexFragment.getScreen(
                        CreateComplexNavData(
                            complex = model,
                            date = navigationData?.date ?: "",
                            divisionRef = navigationData?.divisionId ?: "",
                            mealId = navigationData?.mealId ?: "",
                            nomenclatureRef = it.nomenclatureId ?: "",
                            loadData = true,
                            cartId = it.id
                        )
                    )
                )
            } else {
                openProductDetails(it)
            }
        }
    }

    /**
     * Осуществляет переход на экран с деталями блюда
     * @param menuItem блюдо из корзины
     */
    private fun openProductDetails(menuItem: FoodCartDetailsItem) {
        // The cart entry is converted to the product model the details dialog expects.
        val foodItem = menuItem.toFoodItem()
        val divisionId = navigationData?.divisionId ?: ""
        val date = navigationData?.date ?: ""
        val mealId = navigationData?.mealId ?: ""

        // The dialog fragment is built here and handed to the view to show, with missing
        // navigation values passed as empty strings.
        viewState.openProductDetailsScreen(
            ProductDetailFragment.getInstance(
                product = foodItem, divisionId = divisionId, date = date, mealId = mealId
            )
        )
    }

}
