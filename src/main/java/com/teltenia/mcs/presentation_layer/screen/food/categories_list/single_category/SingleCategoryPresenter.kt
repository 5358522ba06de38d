/*
 * Drives the screen for one food category. It loads either complexes or ordinary menu items into
 * menuItems, keeps the server's cart in cart, and changes item quantities through add, change and
 * delete cart requests. Each cart request shows progress while it runs and stores the returned
 * cart on success. Only then does it run a callback that patches the shown quantity and calls
 * getCarts, so the list changes only after the server confirms. The navigation handlers pass on
 * the date, division and meal from navigationData, using empty strings when these are missing.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.food.FoodCategoryTypeCode
import com.teltenia.mcs.data_layer.model.food.CartComplexSetItem
import com.teltenia.mcs.data_layer.model.food.FoodCartDetails
import com.teltenia.mcs.data_layer.model.food.FoodCartPutRequest
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuDishModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuItem
import com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment.BottomCartPresenter
import com.teltenia.mcs.presentation_layer.screen.food.cart_list.CartListFragment
import com.teltenia.mcs.presentation_layer.screen.food.complex_content.ComplexContentFragment
import com.teltenia.mcs.presentation_layer.screen.food.complex_content.ComplexContentNavData
import com.teltenia.mcs.presentation_layer.screen.food.create_complex.CreateComplexFragment
import com.teltenia.mcs.presentation_layer.screen.food.create_complex.CreateComplexNavData
import com.teltenia.mcs.presentation_layer.screen.food.order_history.OrderHistoryFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.utils.LoadingMode

import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.internal.toImmutableList

/**
 * navigationData may be null. In that case every load and cart request returns without doing
 * anything, the title is empty and the navigation screens get empty strings.
 */
@InjectViewState
class SingleCategoryPresenter(private val navigationData: SingleCategoryNavigationData?) :
    BottomCartPresenter<SingleCategoryView>() {

    /**
     * Last cart returned by the server. A menu load replaces it, and so does each successful add,
     * change or delete. Cart entries are matched to menu items by nomenclatureId. While it is
     * null, increments above one and all decrements send nothing.
     */
    private var cart: FoodCartDetails? = null
    /**
     * List the view currently shows. Each load replaces it and updateDisplayedQuantity patches it.
     * The click handlers look items up here by id, so they use the presenter's quantity rather
     * than the one in the clicked object.
     */
    val menuItems: MutableList<FoodMenuItem> = mutableListOf()

    /**
     * The inherited divisionId is set before getCarts() runs. The first load uses GENERAL mode, so
     * it shows the progress indicator rather than the refresh spinner.
     */
    init {
        viewState.setTitle(navigationData?.category?.name.orEmpty())
        divisionId = navigationData?.divisionId
        getCarts()
        loadDataByCategoryType(LoadingMode.GENERAL)
    }

    fun onUserButtonClicked() {
        router.navigateTo(
            ProfileFragment.getScreen(
                ProfileFragmentNavData()
            )
        )
    }

    fun onIncrementClick(menuItem: FoodMenuItem) {
        val oldItem = menuItems.firstOrNull { it.id == menuItem.id }
        // A missing quantity counts as 0. The result is one more than now: 2 becomes 3, and
        // 0 becomes 1, which takes the add branch.
        val newQuantity = (oldItem?.quantity ?: 0) + 1
        // A quantity above one means the item is already in the cart and only needs updating
        if (newQuantity > 1) {
            // If cart is null or no entry matches, nothing is sent and the shown quantity stays as
            // it was.
            val cartItem = cart?.items?.firstOrNull { it.nomenclatureId == oldItem?.id }
            cartItem?.let {
                // Sends the existing entry's id and its complexItems, so a complex keeps its
                // contents and only the quantity changes.
                putOrder(
                    it.id ?: "",
                    newQuantity,
                    it.nomenclatureId ?: "",
                    it.complexItems
                ) {
                    increment(oldItem, newQuantity)
                }
            }
        } else {
            addItem(newQuantity, oldItem?.id ?: "") {
                increment(oldItem, newQuantity)
            }
        }
    }

    /**
     * Only the two concrete model types are copied with the new quantity. Any other FoodMenuItem
     * leaves the list unchanged, but getCarts() still runs.
     */
    private fun increment(oldItem: FoodMenuItem?, updatedQuantity: Int) {
        when (oldItem) {
            is FoodMenuDishModel -> updateDisplayedQuantity(
                oldItem,
                oldItem.copy(quantity = updatedQuantity)
            )
            is FoodMenuComplexModel -> updateDisplayedQuantity(
                oldItem,
                oldItem.copy(quantity = updatedQuantity)
            )
            else -> Unit
        }
        getCarts()
    }

    fun onDecrementClick(menuItem: FoodMenuItem) {
        val oldItem = menuItems.firstOrNull { it.id == menuItem.id }
        // Lowers the quantity by one but never below zero: 3 becomes 2, 1 becomes 0, and 0 or a
        // missing quantity stays 0.
        val newQuantity = if ((oldItem?.quantity ?: 0) > 0) {
            oldItem?.quantity?.minus(1)
        } else {
            0
        } ?: 0
        val cartItem = cart?.items?.firstOrNull { it.nomenclatureId == oldItem?.id }
        cartItem?.let {
            // At zero the cart entry is deleted instead of being sent with quantity 0. For
            // example, a quantity of 1 leads to deleteItem.
            if (newQuantity < 1) {
                deleteItem(it.id ?: "") {
                    // Like the update branch, the display is set to 0 only after the delete succeeds.
                    decrement(oldItem, 0)
                }
            } else {
                putOrder(
                    it.id ?: "",
                    newQuantity,
                    it.nomenclatureId ?: "",
                    it.complexItems
                ) {
                    decrement(oldItem, newQuantity)
                }
            }
        }
    }

    /**
     * Same steps as increment: replace the shown item with a copy holding the new quantity, then
     * refresh the cart through getCarts().
     */
    private fun decrement(
        oldItem: FoodMenuItem?,
        updatedQuantity: Int
    ) {
        when (oldItem) {
            is FoodMenuDishModel -> updateDisplayedQuantity(
                oldItem,
                oldItem.copy(quantity = updatedQuantity)
            )
            is FoodMenuComplexModel -> updateDisplayedQuantity(
                oldItem,
                oldItem.copy(quantity = updatedQuantity)
            )
            else -> Unit
        }
        getCarts()
    }

    /**
     * Creates a new cart entry with an empty list of complex parts. Hyphens are removed from the
     * date before it is sent. Unlike putOrder and deleteItem, a refused request here also turns on
     * the error view.
     */
    private fun addItem(
        quantity: Int,
        nomenclatureId: String,
        onSuccess: () -> Unit
    ) {
        // Without navigationData no request is made and onSuccess never runs.
        navigationData?.let { navigationObject ->
            singleWrapper {
                foodManager.addItemToCart(
                    navigationObject.date.replace("-", ""),
                    navigationObject.mealId,
                    navigationObject.divisionId,
                    FoodCartPutRequest(
                        emptyList(),
                        navigationObject.divisionId,
                        nomenclatureId,
                        quantity
                    )
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({
                    // Success needs both the flag and a non-null value. A successful response with
                    // no cart is handled as an error.
                    if (it.isSuccessful && it.value != null) {
                        cart = it.value
                        onSuccess.invoke()
                    } else {
                        viewState.showMessage(getHandledMessage(it.error))
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    // A thrown error shows its localized message, or the generic unknown-error
                    // text when it has none.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }).let { addDisposable(it) }
        }
    }

    /**
     * Updates an existing cart entry by its id. The new quantity replaces the old one rather than
     * being added to it, and null complexItems are sent as an empty list.
     */
    private fun putOrder(
        itemId: String,
        quantity: Int,
        nomenclatureId: String,
        complexItems: List<CartComplexSetItem>?,
        onSuccess: () -> Unit
    ) {
        navigationData?.let { navigationObject ->
            singleWrapper {
                foodManager.changeItemFromCart(
                    itemId,
                    navigationObject.date.replace("-", ""),
                    navigationObject.mealId,
                    navigationObject.divisionId,
                    FoodCartPutRequest(
                        complexItems ?: emptyList(),
                        navigationObject.divisionId,
                        nomenclatureId,
                        quantity
                    )
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({
                    if (it.isSuccessful && it.value != null) {
                        cart = it.value
                        onSuccess.invoke()
                    } else {
                        viewState.showMessage(getHandledMessage(it.error))
                    }
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }).let { addDisposable(it) }
        }
    }

    /**
     * Removes a cart entry by its id. The response carries the updated cart, which replaces cart
     * on success.
     */
    private fun deleteItem(
        itemId: String,
        onSuccess: () -> Unit
    ) {
        navigationData?.let { navigationObject ->
            singleWrapper {
                foodManager.deleteItemFromCart(
                    itemId,
                    navigationObject.date.replace("-", ""),
                    navigationObject.mealId,
                    navigationObject.divisionId
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({
                    if (it.isSuccessful && it.value != null) {
                        cart = it.value
                        onSuccess.invoke()
                    } else {
                        viewState.showMessage(getHandledMessage(it.error))
                    }
                }, {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }).let { addDisposable(it) }
        }
    }

    fun onMenuDishClick(dish: FoodMenuDishModel) {
        viewState.openProductDetailsDialog(dish)
    }

    /**
     * Only fixed == false stops here. A complex whose fixed is true or null opens the content
     * screen.
     */
    fun onMenuKitClick(complex: FoodMenuComplexModel) {
        if (complex.fixed == false) {
            return
        }
        router.navigateTo(
            ComplexContentFragment.getScreen(
                complex,
                ComplexContentNavData(
                    navigationData?.date ?: "",
                    navigationData?.divisionId ?: "",
                    navigationData?.mealId ?: "",
                    complex.id ?: ""
                )
            )
        )
    }

    /**
     * The builder opens only when the complex has both items and a price. Otherwise the generic
     * unknown-error message is shown.
     */
    fun onAssembleClick(complex: FoodMenuComplexModel) {
        if (complex.items != null && complex.price != null) {
            router.navigateTo(
                CreateComplexFragment.getScreen(
                    CreateComplexNavData(
                        complex,
                        navigationData?.date ?: "",
                        navigationData?.divisionId ?: "",
                        navigationData?.mealId ?: "",
                        complex.id ?: ""
                    )
                )
            )
        } else {
            viewState.showMessage(getString(R.string.err_unknown))
        }
    }

    /**
     * REFRESH mode drives the swipe spinner instead of the progress indicator.
     */
    fun onSwipeRefresh() {
        loadDataByCategoryType(LoadingMode.REFRESH)
    }

    fun reloadData() {
        loadDataByCategoryType(LoadingMode.GENERAL)
    }

    /**
     * A typeCode of COMPLEX loads complexes. Every other code, including null, loads menu items. A
     * null category id is passed on as an empty string.
     */
    private fun loadDataByCategoryType(loadingMode: LoadingMode) {
        navigationData?.let {
            when (it.category.typeCode) {
                FoodCategoryTypeCode.COMPLEX -> {
                    getComplex(
                        navigationData.date,
                        navigationData.mealId,
                        navigationData.category.id ?: "",
                        navigationData.divisionId,
                        loadingMode
                    )
                }
                else -> {
                    getMenuItems(
                        navigationData.date,
                        navigationData.mealId,
                        navigationData.category.id ?: "",
                        navigationData.divisionId,
                        loadingMode
                    )
                }
            }
        }
    }

    /**
     * loadingMode picks which indicator is shown and hidden. Modes other than GENERAL and REFRESH
     * show no indicator.
     */
    private fun getMenuItems(
        date: String?,
        mealId: String?,
        categoryId: String,
        divisionId: String?,
        loadingMode: LoadingMode
    ) {
        singleWrapper {
            foodManager.getMenuForCategory(
                date,
                mealId,
                categoryId,
                divisionId
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                when (loadingMode) {
                    LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                    LoadingMode.REFRESH -> viewState.setIsRefreshing(true)
                    else -> Unit
                }
            }
            .doAfterTerminate {
                when (loadingMode) {
                    LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                    LoadingMode.REFRESH -> viewState.setIsRefreshing(false)
                    else -> Unit
                }
            }
            .subscribe({
                // On success cart becomes the cart in the response, which may be null. menuItems
                // is then cleared and refilled, and a null menu leaves it empty, so the view shows
                // an empty list.
                if (it.isSuccessful && it.value != null) {
                    cart = it.value?.cart
                    menuItems.clear()
                    it.value?.menu?.let { list -> menuItems.addAll(list) }
                    viewState.showMenuList(menuItems.toImmutableList())
                } else {
                    viewState.showMessage(getHandledMessage(it.error))
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }).let { addDisposable(it) }
    }

    /**
     * Same flow as getMenuItems, but it fills menuItems from the response's complexes. The manager
     * takes categoryId as its first argument here.
     */
    private fun getComplex(
        date: String?,
        mealId: String?,
        categoryId: String,
        divisionId: String?,
        loadingMode: LoadingMode
    ) {
        singleWrapper { foodManager.getComplex(categoryId, date, mealId, divisionId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                when (loadingMode) {
                    LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                    LoadingMode.REFRESH -> viewState.setIsRefreshing(true)
                    else -> Unit
                }
            }
            .doAfterTerminate {
                when (loadingMode) {
                    LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                    LoadingMode.REFRESH -> viewState.setIsRefreshing(false)
                    else -> Unit
                }
            }
            .subscribe({
                if (it.isSuccessful && it.value != null) {
                    cart = it.value?.cart
                    menuItems.clear()
                    it.value?.complexes?.let { menuComplexModels ->
                        menuItems.addAll(menuComplexModels)
                    }
                    viewState.showMenuList(menuItems.toImmutableList())
                } else {
                    viewState.showMessage(getHandledMessage(it.error))
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }).let { addDisposable(it) }
    }

    /**
     * Works on a new list and writes it back to menuItems only after the view has been given it.
     */
    private fun updateDisplayedQuantity(oldItem: FoodMenuItem, newItem: FoodMenuItem) {
        val items: MutableList<FoodMenuItem> = mutableListOf()
        items.addAll(menuItems)
        // Finds the entry by id. If no entry has that id there is nothing to replace.
        val index = menuItems.indexOfFirst { it.id == oldItem.id }
        if (index < 0) return
        // Inserting at index and removing index + 1 replaces one item in place. For example, [A,
        // B, C] with B at 1 becomes [A, B', B, C], and removing index 2 gives [A, B', C].
        items.add(index, newItem)
        items.removeAt(index + 1)
        viewState.showMenuList(items.toImmutableList())
        menuItems.clear()
        menuItems.addAll(items)
    }

    fun onBasketButtonClicked() {
        // Uses App.router rather than the inherited router. A missing division id is passed as an
        // empty string.
        App.router.navigateTo(CartListFragment.getScreen(navigationData?.divisionId ?: ""))
    }

    fun onHistoryButtonClicked() {
        // Passes date, division and meal, each defaulting to an empty string when navigationData
        // is null.
        App.router.navigateTo(
            OrderHistoryFragment.getScreen(
                navigationData?.date ?: "",
                navigationData?.divisionId ?: "",
                navigationData?.mealId ?: ""
            )
        )
    }
}
