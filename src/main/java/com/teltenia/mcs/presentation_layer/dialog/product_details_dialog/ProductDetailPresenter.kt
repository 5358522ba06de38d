/*
 * Loads a product's full details once, when the presenter is constructed, and reports progress and
 * results to ProductDetailView. The nomenclature id comes from the navigation item and the
 * division id from the navigation data. If either is null, no request is made and the view never
 * receives onLoading. A successful response with a value is stored in product before onLoaded, so
 * the fragment can re-render from it later.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.food.FoodItem
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class ProductDetailPresenter(navData: ProductDetailsNavigationData?) :
    BasePresenter<ProductDetailView>() {

    var product: FoodItem? = null
        private set

    init {
        navData?.item?.let {
            getProductDetail(nomenclatureId = it.id.toString(), divisionId = navData.divisionId)
        }
    }

    private fun getProductDetail(nomenclatureId: String, divisionId: String) {
        // Shown before the request starts; both branches below end by reporting either onLoaded or
        // onError.
        viewState.onLoading()
        // The subscription is registered with addDisposable so the base presenter holds it.
        addDisposable(
            singleWrapper {
                foodManager.getFoodProductDetails(nomenclatureId, divisionId)
            }.subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        product = response.value
                        viewState.onLoaded(response.value)
                    } else {
                        viewState.onError(response.error)
                    }
                },
                {
                    // Throwables that are not ApiError are wrapped in ApiError.AppError using
                    // their localized message.
                    viewState.onError(it as? ApiError ?: ApiError.AppError(it.localizedMessage))
                }
            )
        )
    }

    fun closeBtnPressed() {
        viewState.hide()
    }
}
