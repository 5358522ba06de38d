/*
 * Drives the screen where a user builds a meal complex from dishes grouped by category, then sends
 * it to the cart. On creation it builds one selector per category, either from the complex passed
 * in the navigation data or from a fetched custom complex. It renders a flat list where each
 * category header is followed by its dishes. Selection changes go through the selectors, whose
 * reported positions are mapped to indices in that flat list, and the add-to-cart button is
 * re-checked after each change. The final button either adds a new cart entry or changes an
 * existing one, and both requests close the screen on success.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.CartComplexSetItem
import com.teltenia.mcs.data_layer.model.food.FoodCartPutRequest
import com.teltenia.mcs.data_layer.model.food.FoodComplexItemModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.view_holder.CreateComplexViewHolder.Model
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class CreateComplexPresenter(
    private val navData: CreateComplexNavData
) : BasePresenter<CreateComplexView>() {

    private val divisionRef: String = navData.divisionRef
    private val date: String = navData.date
    private val mealId: String = navData.mealId

    /**
     * Ordered category/selector pairs; this order fixes the layout of the flat list. It must be
     * declared above the init block, because Kotlin runs initializers in declaration order and
     * init already fills it.
     */
    private val selectors = mutableListOf<Pair<Model.Category, CreateComplexSelector>>()

    init {
        if (!navData.loadData) {
            navData.complex.items?.forEach { addSelector(it) }

            val models = mutableListOf<Model>()
            selectors.forEach { pair ->
                models.add(pair.first)
                models += pair.second.items
            }

            viewState.renderByState(
                CreateComplexViewState.InitialState(models)
            )

            viewState.setPrice(navData.complex.price ?: 0.0)
            viewState.setComplexName(navData.complex.name ?: "")
            // The complex counts as assembled when the passed complex already has a non-blank
            // itemId.
            viewState.setIfComplexIsAssembled(!navData.complex.itemId.isNullOrBlank())
            checkIfAddToCartAllowed()
        } else loadData()
    }

    /**
     * Initialized only after the init block has run; loadData, which init calls, reads
     * navData.nomenclatureRef instead.
     */
    private val nomenclatureRef = navData.nomenclatureRef

    private fun loadData() {
        val loadData = singleWrapper {
            // The date is sent here with its dashes removed, while the cart requests below send it
            // unchanged.
            foodManager.getComplexCustom(
                navData.nomenclatureRef,
                navData.date.replace("-", ""),
                navData.mealId,
                navData.divisionRef
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({
                // Only a successful result that carries a value rebuilds the list; any other
                // result shows the handled error message.
                if (it.isSuccessful && it.value != null) {
                    val v = it.value

                    v.kit?.items?.forEach { addSelector(it) }

                    val models = mutableListOf<Model>()
                    selectors.forEach { pair ->
                        models.add(pair.first)
                        models += pair.second.items
                    }

                    viewState.renderByState(
                        CreateComplexViewState.InitialState(models)
                    )

                    viewState.setPrice(v.kit?.price ?: 0.0)
                    viewState.setComplexName(v.kit?.name ?: "")
                    // The assembled flag still comes from navData.complex, not from the fetched
                    // kit.
                    viewState.setIfComplexIsAssembled(!navData.complex.itemId.isNullOrBlank())
                    checkIfAddToCartAllowed()
                } else {
                    viewState.showMessage(getHandledMessage(it.error))
                }
            }, { throwable ->
                viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
            })
        addDisposable(loadData)
    }

    fun onUserButtonClicked() {
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    /**
     * Rebuilds the whole flat list and asks every selector to apply the change, then renders it
     * with the selected and unselected indices so the view can update those rows.
     */
    fun onSelectionChanged(selectedItem: Model.Dish) {
        val models = mutableListOf<Model>()

        var selectedItemPos = -1
        var unselectedItemPos = -1

        selectors.forEach {
            models.add(it.first)
            val result = it.second.tryChangeSelection(selectedItem)

            // If more than one selector reports a change, the positions from the last one win; -1
            // means no such row.
            if (result.isChanged) {
                // The offset is the list size right after this category's header. For example, if
                // the first category has 3 dishes, the second header sits at index 4, the size is
                // then 5, and the selector's position 0 maps to flat index 5.
                selectedItemPos = if (result.selectedItemPos >= 0) result.selectedItemPos + models.size else -1
                unselectedItemPos = if (result.unselectedItemPos >= 0) result.unselectedItemPos + models.size else -1
            }
            models += it.second.items
        }
        checkIfAddToCartAllowed()
        viewState.renderByState(
            CreateComplexViewState.SelectionChanged(models, selectedItemPos, unselectedItemPos)
        )
    }

    // The button is enabled only when no category still needs a selection
    private fun checkIfAddToCartAllowed() {
        viewState.setBtnEnabled(selectors.firstOrNull { it.second.isSelectionNeeded() } == null)
    }

    private fun addSelector(
        complex: FoodComplexItemModel
    ) {
        // A null id or name becomes an empty string, a null maxCount gives capacity 0, and the
        // category is required only when isRequired is exactly true.
        val category = Model.Category(
            id = complex.id ?: "",
            name = complex.name ?: "",
            capacity = complex.maxCount ?: 0,
            isRequired = complex.isRequired == true
        )

        val selector = CreateComplexSelector(category.capacity, category.isRequired)
        selector.addItems(
            complex.items?.map {
                // Dishes in a category with capacity above 1 are marked multiselect; a null item
                // list leaves the selector empty.
                Model.Dish(
                    it,
                    it.isSelected,
                    isMultiselect = category.capacity > 1
                )
            } ?: kotlin.collections.listOf()
        )

        selectors.add(Pair(category, selector))
    }

    fun onAddToCartButtonClicked() {
        // An existing cart entry is changed only for loaded data that has a cartId; every other
        // case adds a new entry.
        if (navData.loadData && navData.cartId != null) {
            changeFromCart()
        } else {
            addToCart()
        }
    }

    private fun getSelected(): List<CartComplexSetItem> = run {
        // Each selected dish from every category becomes one entry, always paired with 1, in
        // selector order.
        selectors.flatMap { it.second.getSelectedItems().map { model -> CartComplexSetItem(model.dish.id, 1) } }
    }

    private fun addToCart() {
        val addToCart = singleWrapper {
            foodManager.addItemToCart(
                date,
                mealId,
                divisionRef,
                FoodCartPutRequest(
                    getSelected(),
                    divisionRef,
                    nomenclatureRef,
                    1
                )
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({
                // On success the screen closes and returns to the menu; otherwise the handled
                // error is shown.
                if (it.isSuccessful && it.value != null) {
                    navigateBackToTheMenu()
                } else {
                    viewState.showMessage(getHandledMessage(it.error))
                }
            }, { throwable ->
                viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
            })
        addDisposable(addToCart)
    }

    private fun changeFromCart() {
        val changeFromCart = singleWrapper {
            // The only caller checks cartId for null first, so the empty fallback only satisfies
            // the type.
            foodManager.changeItemFromCart(
                navData.cartId ?: "",
                date,
                mealId,
                divisionRef,
                FoodCartPutRequest(
                    getSelected(),
                    divisionRef,
                    nomenclatureRef,
                    1
                )
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe({
                if (it.isSuccessful && it.value != null) {
                    navigateBackToTheMenu()
                } else {
                    viewState.showMessage(getHandledMessage(it.error))
                }
            }, { throwable ->
                viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
            })
        addDisposable(changeFromCart)
    }

    private fun navigateBackToTheMenu() {
        router.exit()
    }
}
