/*
 * Counts the items across all carts of a division and shows the total in the bottom cart block.
 * onResume only calls getCarts, and getCarts does nothing while divisionId is null. The result is
 * observed on the main thread. The bottom progress indicator turns on at subscription and off
 * after either success or error. A successful response with a value gives the item count, while a
 * failed or empty response and a thrown error each become a message.
 */
package com.teltenia.mcs.presentation_layer.base.food_bottom_cart_fragment

import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Работает с корзиной, отвечает за получении информации о корзине
 */
abstract class BottomCartPresenter<View : BottomCartView> : BaseFragmentPresenter<View>() {

    /**
     * Must be set before onResume or getCarts is called; while it is null no request is sent.
     */
    var divisionId : String? = null

    /**
     * Запрашивает у сервера информацию о корзинах для данного раздела
     */
    fun onResume() {
        getCarts()
    }

    fun getCarts() {
        // A local copy keeps the null check valid for the whole request, even if the property
        // changes while the request runs.
        val divisionId = divisionId
        if (divisionId != null) {
            addDisposable(singleWrapper { foodManager.getAllCarts(divisionId) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setBottomProgressVisibility(true) }
                .doAfterTerminate { viewState.setBottomProgressVisibility(false) }
                .subscribe({ responseCartDtos ->
                    if (responseCartDtos.isSuccessful && responseCartDtos.value != null) {
                        // Item counts are summed over every cart, and a null items list counts as
                        // zero: carts with 2, null and 3 items give 5.
                        var cartNumber = 0
                        responseCartDtos.value.forEach { cart ->
                            cartNumber += cart.items?.size ?: 0
                        }
                        viewState.setCartNumber(cartNumber)
                    } else {
                        // Reached when the response is unsuccessful or when it succeeds with a
                        // null value.
                        viewState.showMessage(getHandledMessage(responseCartDtos.error))
                    }
                }) { throwable ->
                    viewState.showMessage(throwable.localizedMessage ?: getString(R.string.default_error_message))
                }
            )
        }
    }
}
