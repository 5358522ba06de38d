/*
 * Loads the carts for one division through foodManager, shows them in the view, and navigates to
 * the profile or cart details screens. Each load runs in GENERAL or REFRESH mode, and the mode
 * only chooses which indicator is shown while it runs. A successful load replaces the shared items
 * list and sends a read-only copy to the view. Failures become messages.
 */
package com.teltenia.mcs.presentation_layer.screen.food.cart_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodCart
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.food.cart_details.CartDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData

import io.reactivex.android.schedulers.AndroidSchedulers

import okhttp3.internal.toImmutableList

@InjectViewState
class CartListPresenter(
    private val divisionId: String?,
) : BaseFragmentPresenter<CartListView>() {

    /**
     * Holds the most recent successful result and is cleared and refilled on each success.
     */
    private val items = mutableListOf<FoodCart>()

    init {
        // With a null division id no load happens here, but a later loadData() still requests
        // carts with "".
        if (divisionId != null) {
            loadData(Mode.GENERAL)
        }
    }

    fun onUserButtonClicked() {
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    fun loadData() {
        loadData(Mode.GENERAL)
    }

    private fun loadData(mode: Mode) {
        singleWrapper {
            foodManager.getAllCarts(divisionId ?: "")
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                when (mode) {
                    Mode.GENERAL -> {
                        viewState.setProgressVisibility(true)
                    }
                    Mode.REFRESH -> {
                        viewState.setIsRefreshing(true)
                    }
                }
            }
            .doAfterTerminate {
                when (mode) {
                    Mode.GENERAL -> {
                        viewState.setProgressVisibility(false)
                    }
                    Mode.REFRESH -> {
                        viewState.setIsRefreshing(false)
                    }
                }
            }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        val value = response.value as List<FoodCart>
                        items.clear()
                        items.addAll(value)
                        viewState.showList(items.toImmutableList())
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                },
                { throwable: Throwable ->
                    viewState.showMessage(throwable.localizedMessage ?: getString(R.string.err_unknown))
                }
            )
            .also(::addDisposable)
    }

    fun onItemClick(cart: FoodCart) {
        // Each missing cart field, and a null division id, becomes "" before navigating.
        App.router.navigateTo(
            CartDetailsFragment.getScreen(
                date = cart.date ?: "",
                mealId = cart.mealId ?: "",
                divisionId = divisionId ?: "",
                mealTime = cart.mealTitle ?: ""
            )
        )
    }

    fun onSwipeRefresh() {
        loadData(Mode.REFRESH)
    }

    private enum class Mode {
        GENERAL, REFRESH
    }
}
