/*
 * Runs the screen for one food complex. When it is built, it sends the view the complex's price,
 * title and name, and a flat list in which each category row comes before that category's dish
 * rows. The add-to-cart action checks the complex's quantity first. If the quantity is 1 or more,
 * the screen just closes. Otherwise it sends one add request built from the navigation data, shows
 * progress while the request runs, and goes back to the menu only when the response succeeds and
 * carries a value. Failures are shown as messages, and the subscription is passed to
 * addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCartPutRequest
import com.teltenia.mcs.data_layer.model.food.FoodComplexItemModel
import com.teltenia.mcs.data_layer.model.food.FoodMenuComplexModel
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.view_holder.ComplexContentViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class ComplexContentPresenter(
    private val kit: FoodMenuComplexModel,
    private val navData: ComplexContentNavData
) : BasePresenter<ComplexContentView>() {

    /**
     * Runs once for each presenter instance. A null price becomes 0.0 and a null name becomes an
     * empty string, so none of these view calls gets a null.
     */
    init {
        val models = getModels(kit.items)

        viewState.setComplexPrice(kit.price ?: 0.0)
        viewState.setTitle(kit.name ?: "")
        viewState.showContent(models)
        viewState.setComplexName(kit.name ?: "")
    }

    fun onUserButtonClicked() {
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    private fun getModels(items: List<FoodComplexItemModel>?): List<ComplexContentViewHolder.Model> {
        // Example: categories holding 2 and 0 dishes give [Category, Dish, Dish, Category]. A null
        // items list, at either level, adds no rows.
        return items?.flatMap { categoryModel ->
            mutableListOf<ComplexContentViewHolder.Model>()
                .apply {
                    add(
                        ComplexContentViewHolder.Model.Category(
                            categoryModel.id ?: "",
                            categoryModel.name ?: ""
                        )
                    )
                    addAll(categoryModel.items?.map {
                        ComplexContentViewHolder.Model.Dish(
                            it
                        )
                    } ?: listOf())
                }
        } ?: listOf()
    }

    fun onAddToCartBtnClick() {

        // A complex already in the cart is not added a second time; the screen closes instead.
        if (kit.quantity >= 1) {
            navigateBackToTheMenu()
        } else {
            singleWrapper {
                // Asks for quantity 1 with an empty first list, keyed by the date, meal and
                // division taken from navData.
                foodManager.addItemToCart(
                    navData.date,
                    navData.mealId,
                    navData.divisionRef,
                    FoodCartPutRequest(
                        listOf(),
                        navData.divisionRef,
                        navData.nomenclatureRef,
                        1
                    )
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe(
                    {
                        // A successful response with a null value is handled like a failure and
                        // goes through getHandledMessage.
                        if (it.isSuccessful && it.value != null) {
                            navigateBackToTheMenu()
                        } else {
                            viewState.showMessage(getHandledMessage(it.error))
                        }
                    },
                    {
                        // If the throwable has no localized message, the generic unknown-error
                        // string is shown.
                        viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    }
                ).also { addDisposable(it) }

        }
    }

    private fun navigateBackToTheMenu() {
        // Both add paths leave the screen here, which returns the user to the menu.
        router.exit()
    }
}
